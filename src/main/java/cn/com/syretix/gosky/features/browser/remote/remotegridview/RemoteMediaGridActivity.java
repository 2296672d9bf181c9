/*
 * Grid screen for the device's files. A subclass fetches the list in reloadMediaList and passes it
 * to reloadGridView, which swaps it into the adapter on the main thread. Taps toggle files in a
 * selection set, and select all, download and delete act on that set in grid order. Download and
 * delete ask for confirmation where needed, show a progress dialog in mHud and run through
 * MediaManager, whose background callbacks are posted back to the main thread before they touch
 * views. mDownloading lets back cancel a running download.
 */
package cn.com.syretix.gosky.features.browser.remote.remotegridview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.common.BWCommonCallbacks;
import cn.com.syretix.gosky.common.BWError;
import cn.com.syretix.gosky.common.MainThread;
import cn.com.syretix.gosky.features.base.NavigationActivity;
import cn.com.syretix.gosky.features.browser.remote.mediamanager.MediaManager;
import cn.com.syretix.gosky.features.browser.remote.mediamanager.RemoteFile;
import cn.com.syretix.gosky.helper.ProgressHUDHelper;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of the files on the device's card, with select all, download and delete at the bottom.
 * Subclasses say which files through reloadMediaList(), and may call reloadGridView and
 * showAlertDialog from any thread.
 */
public abstract class RemoteMediaGridActivity extends NavigationActivity {

    /**
     * Three thumbnails a row.
     */
    private static final int SPAN_COUNT = 3;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.info_text_View)
    TextView infoTextView;
    @BindView(R.id.bottom_view)
    View mBottomView;
    @BindView(R.id.select_all_button)
    ImageButton mSelectAllButton;
    @BindView(R.id.download_button)
    ImageButton mDownloadButton;
    @BindView(R.id.delete_button)
    ImageButton mDeleteButton;

    @BindString(R.string.media_list_download_aborted)
    String detailDownloadAborted;
    @BindString(R.string.media_list_download_failed)
    String detailDownloadFailed;
    @BindString(R.string.media_list_select_one_file)
    String detailSelectOneFile;
    @BindString(R.string.media_browser_deletion_confirm_title)
    String titleDeletionConfirm;
    @BindString(R.string.media_browser_deletion_confirm_detail)
    String detailDeletionConfirm;
    @BindString(R.string.media_browser_local_file_overwrite_confirm_title)
    String titleLocalOverwriteConfirm;
    @BindString(R.string.media_browser_local_file_overwrite_confirm_detail)
    String detailLocalOverwriteConfirm;
    @BindString(R.string.media_browser_local_file_resume_confirm_title)
    String titleLocalResumeConfirm;
    @BindString(R.string.media_browser_local_file_resume_confirm_detail_format)
    String detailLocalResumeConfirmFormat;
    @BindString(R.string.media_list_prepare_to_download)
    String detailPrepareToDownload;
    @BindString(R.string.media_list_cancel_download)
    String detailCancelDownload;
    @BindString(R.string.media_list_downloaded)
    String detailDownload;
    @BindString(R.string.media_list_exiting)
    String titleExiting;
    @BindString(R.string.media_list_prepare_to_delete)
    String detailPrepareToDelete;
    @BindString(R.string.media_list_deleting)
    String detailDeleting;
    @BindString(R.string.media_list_deleted)
    String detailDeleted;

    /**
     * Holds whichever progress dialog is showing, for download or delete; starting a new one
     * replaces the reference.
     */
    AlertDialog mHud;
    List<RemoteFile> mRemoteMediaList = new ArrayList<>();

    /**
     * Selection is by RemoteFile object: RemoteFile keeps Object's equality, so only the very same
     * objects stay selected across a reload.
     */
    private final Set<RemoteFile> mSelectedFiles = new HashSet<>();
    private final MediaGridAdapter mAdapter = new MediaGridAdapter();
    /**
     * True from the start of a download until its result is handled, and only touched on the main
     * thread.
     */
    private boolean mDownloading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_media_grid);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mRecyclerView.setAdapter(mAdapter);
        // Pull to refresh fetches the list again through the subclass.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadMediaList();
            }
        });
        mNavigationLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button goes through onBackPressed, so a running download is cancelled
                // there too.
                onBackPressed();
            }
        });

        // Fetches the first list as soon as the screen is built.
        reloadMediaList();
    }

    /**
     * Fetches the list from the device and shows it through reloadGridView.
     */
    public abstract void reloadMediaList();

    /**
     * Shows the list; a selection of files that are no longer in it is dropped.
     */
    public void reloadGridView(final List<RemoteFile> list) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // retainAll runs before the swap, so the selection never names a file the grid no
                // longer shows; this keeps select all's size comparison right.
                mSelectedFiles.retainAll(list);
                // The adapter keeps the passed list itself, not a copy.
                mAdapter.mFiles = list;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posted so that subclasses can call it from a MediaManager callback thread; the dialog has
     * only an OK button, which dismisses it.
     */
    public void showAlertDialog(final Context context, final String title, final String detail) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(detail)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The download thread stops after its current chunk. Its onResult still arrives later and
        // skips the result dialog if the activity is finishing by then.
        if (mDownloading) {
            MediaManager.getInstance().cancelDownload();
            ProgressHUDHelper.dismissProgressHUD(mHud);
            Toast.makeText(this, titleExiting, Toast.LENGTH_SHORT).show();
        }
        super.onBackPressed();
    }

    @OnClick(R.id.select_all_button)
    void clickedSelectAllButton(View view) {
        // Equal sizes mean every shown file is selected, so the button toggles: all off, or else
        // all on. On an empty grid it just clears.
        if (mSelectedFiles.size() == mAdapter.mFiles.size()) {
            mSelectedFiles.clear();
        } else {
            mSelectedFiles.addAll(mAdapter.mFiles);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.download_button)
    void clickedDownloadButton(View view) {
        final List<RemoteFile> files = getSelectedFiles();
        if (files.isEmpty()) {
            showAlertDialog(this, null, detailSelectOneFile);
            return;
        }
        // Both confirmations lead to the same download: for each file, MediaManager resumes a
        // partial copy and rewrites a complete one.
        Runnable download = new Runnable() {
            @Override
            public void run() {
                downloadFiles(files);
            }
        };
        // Overwrite is asked before resume. With a complete A and half of B selected, only the
        // overwrite dialog shows.
        for (RemoteFile file : files) {
            if (file.isOnPhone()) {
                confirm(titleLocalOverwriteConfirm, detailLocalOverwriteConfirm, download);
                return;
            }
        }
        for (RemoteFile file : files) {
            if (file.isPartlyOnPhone()) {
                // Names only the first partly downloaded file in grid order.
                confirm(titleLocalResumeConfirm, String.format(detailLocalResumeConfirmFormat, file.getName()), download);
                return;
            }
        }
        // No selected file is on the phone, even in part, so no confirmation is needed.
        download.run();
    }

    @OnClick(R.id.delete_button)
    void clickedDeleteButton(View view) {
        final List<RemoteFile> files = getSelectedFiles();
        if (files.isEmpty()) {
            showAlertDialog(this, null, detailSelectOneFile);
            return;
        }
        confirm(titleDeletionConfirm, detailDeletionConfirm, new Runnable() {
            @Override
            public void run() {
                // Shown before the request, so the dialog is up while the background thread works.
                mHud = ProgressHUDHelper.createIndeterminateProgressHUD(RemoteMediaGridActivity.this,
                        detailPrepareToDelete, detailDeleting).show();
                MediaManager.getInstance().deleteRemoteFiles(files, new BWCommonCallbacks.BWCompletionCallback() {
                    @Override
                    public void onResult(final BWError error) {
                        // The callback arrives on MediaManager's thread, so the HUD and the
                        // dialogs are handled on the main thread.
                        MainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                ProgressHUDHelper.dismissProgressHUD(mHud);
                                showAlertDialog(RemoteMediaGridActivity.this, null,
                                        error == null ? detailDeleted : error.getDescription());
                                // Fetches the list again even after a failure, because deletions
                                // before the failing file have already happened.
                                reloadMediaList();
                            }
                        });
                    }
                });
            }
        });
    }

    private void downloadFiles(List<RemoteFile> files) {
        // Set before the HUD shows, so a back press during the download cancels it.
        mDownloading = true;
        mHud = ProgressHUDHelper.createIndeterminateProgressHUD(this, detailPrepareToDownload, "")
                .setNegativeButton(detailCancelDownload, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only raises MediaManager's cancel flag. The download thread ends after
                        // its current chunk, and onResult reports the batch as aborted.
                        MediaManager.getInstance().cancelDownload();
                    }
                })
                .show();
        MediaManager.getInstance().downloadFiles(files, new MediaManager.DownloadCallback() {
            @Override
            public void onProgress(final RemoteFile file, final long localLength) {
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Integer percent of the size; for example, 512000 of 2048000 bytes gives
                        // 25%. Math.max keeps a size of 0 from dividing by zero. One post arrives
                        // per chunk written.
                        mHud.setMessage(file.getName() + "  " + localLength * 100 / Math.max(file.getSize(), 1) + "%");
                    }
                });
            }

            @Override
            public void onResult(final BWError error) {
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first, so any later back press just leaves the screen.
                        mDownloading = false;
                        ProgressHUDHelper.dismissProgressHUD(mHud);
                        // After back the screen is closing, so no result dialog is shown on it.
                        if (isFinishing()) {
                            return;
                        }
                        // A cancel outranks an error: a cancelled batch reports aborted even if it
                        // also failed. The flag read here is MediaManager's shared one.
                        String detail = MediaManager.getInstance().isDownloadCancelled() ? detailDownloadAborted
                                : error != null ? detailDownloadFailed : detailDownload;
                        showAlertDialog(RemoteMediaGridActivity.this, null, detail);
                        // Rebinds the rows so the on-phone marks reflect the new local lengths.
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Runs onConfirmed on the main thread only when OK is pressed; Cancel just closes the dialog.
     */
    private void confirm(String title, String detail, final Runnable onConfirmed) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(detail)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirmed.run();
                    }
                })
                .show();
    }

    /**
     * Walks the grid list rather than the set, so the result keeps grid order instead of HashSet
     * order and leaves out selected files the grid no longer shows.
     */
    private List<RemoteFile> getSelectedFiles() {
        List<RemoteFile> files = new ArrayList<>();
        for (RemoteFile file : mAdapter.mFiles) {
            if (mSelectedFiles.contains(file)) {
                files.add(file);
            }
        }
        return files;
    }

    private class MediaGridAdapter extends RecyclerView.Adapter<MediaViewHolder> {

        List<RemoteFile> mFiles = new ArrayList<>();

        @Override
        public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MediaViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_remote_media, parent, false));
        }

        @Override
        public void onBindViewHolder(MediaViewHolder holder, int position) {
            final RemoteFile file = mFiles.get(position);
            // The thumbnail is loaded straight from the file's device URL.
            holder.thumbnailView.setImageURI(file.getUrl());
            holder.nameView.setText(file.getName());
            holder.selectedMark.setVisibility(mSelectedFiles.contains(file) ? View.VISIBLE : View.GONE);
            holder.onPhoneMark.setVisibility(file.isOnPhone() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // remove returns false when the file was not selected, so one tap toggles it.
                    // notifyDataSetChanged then rebinds every row to refresh the marks.
                    if (!mSelectedFiles.remove(file)) {
                        mSelectedFiles.add(file);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mFiles.size();
        }
    }

    /**
     * Looks up the four child views of one grid cell once, when the cell is created.
     */
    static class MediaViewHolder extends RecyclerView.ViewHolder {

        final SimpleDraweeView thumbnailView;
        final TextView nameView;
        final View selectedMark;
        final View onPhoneMark;

        MediaViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.media_thumbnail);
            nameView = itemView.findViewById(R.id.media_name);
            selectedMark = itemView.findViewById(R.id.media_selected_mark);
            onPhoneMark = itemView.findViewById(R.id.media_on_phone_mark);
        }
    }
}
