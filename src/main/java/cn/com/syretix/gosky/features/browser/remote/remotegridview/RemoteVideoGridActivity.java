/*
 * Shows the remote video list in the shared media grid, following the same pattern as the photo
 * screen but with the video title, fetch text and video list call. onCreate sets the navigation
 * title and clears Fresco's caches. reloadMediaList keeps the screen on, shows a progress HUD and
 * asks MediaManager for the remote video files. Each outcome turns keep-screen-on off and posts
 * HUD dismissal and the end of the refresh spinner to the main thread. A successful result
 * replaces mRemoteMediaList and redraws the grid, then redraws it again once checkRemoteFiles
 * finishes. A failure logs the error and shows the connection alert.
 */
package cn.com.syretix.gosky.features.browser.remote.remotegridview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import butterknife.BindString;

import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.common.BWCommonCallbacks;
import cn.com.syretix.gosky.common.BWError;
import cn.com.syretix.gosky.common.MainThread;
import cn.com.syretix.gosky.features.browser.remote.mediamanager.MediaManager;
import cn.com.syretix.gosky.features.browser.remote.mediamanager.MediaManagerHelper;
import cn.com.syretix.gosky.features.browser.remote.mediamanager.RemoteFile;
import cn.com.syretix.gosky.helper.ProgressHUDHelper;
import cn.com.syretix.gosky.utilities.Utilities;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.List;

public class RemoteVideoGridActivity extends RemoteMediaGridActivity {

    private static final String TAG = RemoteVideoGridActivity.class.getSimpleName();

    /**
     * Title and detail of the alert shown when the video list fetch fails.
     */
    @BindString(R.string.media_list_connection_failed_title)
    String titleConnectionFailed;
    @BindString(R.string.media_list_connection_failed_detail)
    String detailConnectionFailed;

    /**
     * Text shown in the progress HUD while the video list is loading.
     */
    @BindString(R.string.media_list_fetching_video_list)
    String titleFetchVideoList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The navigation title view is available here because super.onCreate has already run.
        mNavigationTitle.setText(R.string.navigation_title_browser_remote_video);

        // Empties Fresco's caches so the grid does not show images left from an earlier listing.
        Fresco.getImagePipeline().clearCaches();
    }

    @Override
    public void reloadMediaList() {
        Utilities.keepScreenOn(this, true);
        // Repeated on each reload, so a swipe refresh fetches images again.
        Fresco.getImagePipeline().clearCaches();
        // mHud keeps the HUD so the callbacks can dismiss it later.
        mHud = ProgressHUDHelper.createIndeterminateProgressHUD(this, titleFetchVideoList, null).show();

        MediaManager.getInstance().getRemoteVideoFileList(new BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>>() {
            @Override
            public void onSuccess(List<RemoteFile> mRemoteMediaList) {
                Utilities.keepScreenOn(RemoteVideoGridActivity.this, false);
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHUDHelper.dismissProgressHUD(mHud);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
                // The parameter shadows the field of the same name, so the activity reference must
                // be qualified.
                RemoteVideoGridActivity.this.mRemoteMediaList = mRemoteMediaList;
                // Shows the fetched list right away, without waiting for the file check.
                reloadGridView(mRemoteMediaList);
                // On completion the grid is redrawn from mRemoteMediaList, regardless of the error
                // passed in.
                MediaManagerHelper.checkRemoteFiles(mRemoteMediaList, new BWCommonCallbacks.BWCompletionCallback() {
                    @Override
                    public void onResult(BWError error) {
                        reloadGridView(RemoteVideoGridActivity.this.mRemoteMediaList);
                    }
                });
            }

            @Override
            public void onFailure(BWError error) {
                // The error text goes only to the log; the dialog below shows fixed strings.
                Log.e(TAG, "getRemoteVideoFileList error: " + error.getDescription());
                Utilities.keepScreenOn(RemoteVideoGridActivity.this, false);
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHUDHelper.dismissProgressHUD(mHud);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
                // Uses the connection-failed strings bound on this activity.
                showAlertDialog(RemoteVideoGridActivity.this, titleConnectionFailed, detailConnectionFailed);
            }
        });
    }


}
