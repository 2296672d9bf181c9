/*
 * Shows the remote photo list in the shared media grid. onCreate sets the title and empties
 * Fresco's image caches. reloadMediaList starts a fetch of the remote image list; while it runs,
 * the screen is kept on and an indeterminate progress HUD is shown. Both callbacks turn
 * keep-screen-on off, then post HUD dismissal and the end of the swipe-refresh animation to the
 * main thread. On success the list is stored in the inherited mRemoteMediaList and the grid is
 * redrawn twice: once at once, and again after MediaManagerHelper.checkRemoteFiles reports back.
 * On failure a connection alert is shown.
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

public class RemotePhotoGridActivity extends RemoteMediaGridActivity {

    private static final String TAG = RemotePhotoGridActivity.class.getSimpleName();

    /**
     * Title and detail of the alert shown when the photo list cannot be fetched.
     */
    @BindString(R.string.media_list_connection_failed_title)
    String titleConnectionFailed;
    @BindString(R.string.media_list_connection_failed_detail)
    String detailConnectionFailed;

    /**
     * Holds the photo-list fetch text shown in the progress HUD while the list loads.
     */
    @BindString(R.string.media_list_fetching_photo_list)
    String titleFetchPhotoList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which has already bound the inherited navigation title view.
        mNavigationTitle.setText(R.string.navigation_title_browser_remote_photo);

        // Clears Fresco's memory and disk caches so thumbnails left from an earlier listing are
        // not shown.
        Fresco.getImagePipeline().clearCaches();
    }

    @Override
    public void reloadMediaList() {
        Utilities.keepScreenOn(this, true);
        // Clearing again on every reload makes a pull-to-refresh load images afresh instead of
        // reusing cached ones.
        Fresco.getImagePipeline().clearCaches();
        // The HUD is stored in mHud so that either callback can dismiss it.
        mHud = ProgressHUDHelper.createIndeterminateProgressHUD(this, titleFetchPhotoList, null).show();

        MediaManager.getInstance().getRemoteImageFileList(new BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>>() {
            @Override
            public void onSuccess(List<RemoteFile> mRemoteMediaList) {
                Utilities.keepScreenOn(RemotePhotoGridActivity.this, false);
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHUDHelper.dismissProgressHUD(mHud);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
                // The parameter has the same name as the field, so the qualified name is needed to
                // store the list on the activity.
                RemotePhotoGridActivity.this.mRemoteMediaList = mRemoteMediaList;
                // The grid is drawn from the fetched list at once, before the file check below
                // completes.
                reloadGridView(mRemoteMediaList);
                // When the check completes, the grid is redrawn from the stored list whatever
                // error is passed; the error is not inspected.
                MediaManagerHelper.checkRemoteFiles(mRemoteMediaList, new BWCommonCallbacks.BWCompletionCallback() {
                    @Override
                    public void onResult(BWError error) {
                        reloadGridView(RemotePhotoGridActivity.this.mRemoteMediaList);
                    }
                });
            }

            @Override
            public void onFailure(BWError error) {
                // Logs the error description; the user sees only the generic connection alert
                // below.
                Log.e(TAG, "getRemoteImageFileList error: " + error.getDescription());
                Utilities.keepScreenOn(RemotePhotoGridActivity.this, false);
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHUDHelper.dismissProgressHUD(mHud);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
                // Runs after the HUD dismissal has been posted, using the connection-failed
                // strings bound on this class.
                showAlertDialog(RemotePhotoGridActivity.this, titleConnectionFailed, detailConnectionFailed);
            }
        });
    }
}
