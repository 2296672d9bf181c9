/*
 * Opens the control panel from the home screen's fly button and checks that its bound views and a
 * permission message are present. Its review, card photo and card video buttons must each start
 * their screen, and back must finish it.
 */
package cn.com.syretix.gosky.features.controlpanel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.com.syretix.gosky.HostTest;
import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.features.browser.ReviewActivity;
import cn.com.syretix.gosky.features.browser.remote.remotegridview.RemotePhotoGridActivity;
import cn.com.syretix.gosky.features.browser.remote.remotegridview.RemoteVideoGridActivity;
import cn.com.syretix.gosky.features.main.MainActivity;

public class ControlPanelActivityTest extends HostTest {

    @Test
    public void flyOpensThePanelWhoseButtonsOpenTheirScreens() {
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.main_fly_button);
        ControlPanelActivity panel = follow(home, ControlPanelActivity.class);
        // Non-null fields show that the panel's view binding ran during setup.
        assertNotNull(panel.mVideoView);
        assertNotNull(panel.mFlashView);
        assertNotNull(panel.permissionDeniedMsgAccessStorage);

        click(panel, R.id.control_panel_review_button);
        follow(panel, ReviewActivity.class);
        // No device runs in this test; performClick fires the listener even on a view that is not
        // shown.
        click(panel, R.id.control_panel_card_photo_button);
        follow(panel, RemotePhotoGridActivity.class);
        click(panel, R.id.control_panel_card_video_button);
        follow(panel, RemoteVideoGridActivity.class);
        click(panel, R.id.control_panel_back_button);
        assertTrue(panel.isFinishing());
    }
}
