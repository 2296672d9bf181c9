/*
 * Binds a RemoteMediaGridActivity's views, button click handlers and sixteen string resources onto
 * its fields, after the parent binding has handled the navigation-level fields. The constructor
 * looks up each required view under the source view, casts it where a type is needed, and keeps
 * the three button views so their listeners can be removed later. unbind reverses this: it nulls
 * the target's view fields, detaches the listeners, then calls the parent's unbind. A second call
 * to unbind throws IllegalStateException because target has already been cleared. Subclass
 * bindings call this constructor first, then add their own fields.
 */
package cn.com.syretix.gosky.features.browser.remote.remotegridview;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.features.base.NavigationActivity_ViewBinding;

public class RemoteMediaGridActivity_ViewBinding extends NavigationActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private RemoteMediaGridActivity target;

    /**
     * Held only so unbind can detach the click listener set on each button; the target's own
     * button fields are nulled separately.
     */
    private View selectAllButtonView;
    private View downloadButtonView;
    private View deleteButtonView;

    @UiThread
    public RemoteMediaGridActivity_ViewBinding(RemoteMediaGridActivity target) {
        // The window's decor view is the lookup root, so every id is searched across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemoteMediaGridActivity_ViewBinding(final RemoteMediaGridActivity target, View source) {
        // The parent binds the navigation-level fields first, so inherited views exist before this
        // class binds its own.
        super(target, source);

        this.target = target;

        View view;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has the wrong type, so the field is never left null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");

        // One lookup serves both the field and the click handler, and the description names both
        // so a missing view reports every binding that depends on it.
        view = Utils.findRequiredView(source, R.id.select_all_button, "field 'mSelectAllButton' and method 'clickedSelectAllButton'");
        target.mSelectAllButton = Utils.castView(view, R.id.select_all_button, "field 'mSelectAllButton'", ImageButton.class);
        selectAllButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap calls clickedSelectAllButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickedSelectAllButton(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.download_button, "field 'mDownloadButton' and method 'clickedDownloadButton'");
        target.mDownloadButton = Utils.castView(view, R.id.download_button, "field 'mDownloadButton'", ImageButton.class);
        downloadButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickedDownloadButton(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.delete_button, "field 'mDeleteButton' and method 'clickedDeleteButton'");
        target.mDeleteButton = Utils.castView(view, R.id.delete_button, "field 'mDeleteButton'", ImageButton.class);
        deleteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickedDeleteButton(clickedView);
            }
        });

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_text_View, "field 'infoTextView'", TextView.class);

        // Strings are read once from the source view's context and copied into plain fields, so
        // later code uses them without a Resources lookup.
        Resources res = source.getContext().getResources();
        target.detailDownloadAborted = res.getString(R.string.media_list_download_aborted);
        target.detailDownloadFailed = res.getString(R.string.media_list_download_failed);
        target.detailSelectOneFile = res.getString(R.string.media_list_select_one_file);
        target.titleDeletionConfirm = res.getString(R.string.media_browser_deletion_confirm_title);
        target.detailDeletionConfirm = res.getString(R.string.media_browser_deletion_confirm_detail);
        target.titleLocalOverwriteConfirm = res.getString(R.string.media_browser_local_file_overwrite_confirm_title);
        target.detailLocalOverwriteConfirm = res.getString(R.string.media_browser_local_file_overwrite_confirm_detail);
        target.titleLocalResumeConfirm = res.getString(R.string.media_browser_local_file_resume_confirm_title);
        // Only the raw resource text is stored; no format arguments are applied here.
        target.detailLocalResumeConfirmFormat = res.getString(R.string.media_browser_local_file_resume_confirm_detail_format);
        target.detailPrepareToDownload = res.getString(R.string.media_list_prepare_to_download);
        target.detailCancelDownload = res.getString(R.string.media_list_cancel_download);
        target.detailDownload = res.getString(R.string.media_list_downloaded);
        target.titleExiting = res.getString(R.string.media_list_exiting);
        target.detailPrepareToDelete = res.getString(R.string.media_list_prepare_to_delete);
        target.detailDeleting = res.getString(R.string.media_list_deleting);
        target.detailDeleted = res.getString(R.string.media_list_deleted);
    }

    @Override
    public void unbind() {
        // A local copy lets the target's fields still be cleared after this.target is set to null
        // below.
        RemoteMediaGridActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a repeated unbind fail at the check above.
        this.target = null;

        target.mRecyclerView = null;

        target.mBottomView = null;
        target.mSelectAllButton = null;
        target.mDownloadButton = null;
        target.mDeleteButton = null;
        target.mSwipeRefreshLayout = null;

        target.infoTextView = null;

        // Removing each listener drops the anonymous handler, which holds a reference to the
        // target activity.
        selectAllButtonView.setOnClickListener(null);
        selectAllButtonView = null;
        downloadButtonView.setOnClickListener(null);
        downloadButtonView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;

        // The parent's cleanup runs last, after this class has released its own fields.
        super.unbind();
    }
}
