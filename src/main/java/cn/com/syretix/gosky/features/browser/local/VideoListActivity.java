/*
 * Reuses PhotoListActivity's whole screen and only swaps in the video folder and the video title
 * through its two overrides.
 */
package cn.com.syretix.gosky.features.browser.local;

import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.features.browser.remote.mediamanager.RemoteFile;

/**
 * Lists the videos downloaded to the phone.
 */
public class VideoListActivity extends PhotoListActivity {

    @Override
    protected String getMediaType() {
        return RemoteFile.VIDEO;
    }

    @Override
    protected int getNavigationTitle() {
        return R.string.navigation_title_browser_local_video;
    }
}
