/*
 * Checks that MessageCenter learns the device's function codes while a screen is in the foreground
 * and that only the matching card button shows. In the background the link closes and the codes
 * are forgotten. When the device comes up late, the app keeps retrying until it links.
 */
package cn.com.syretix.gosky.features.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import cn.com.syretix.gosky.HostTest;
import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.features.browser.ReviewActivity;
import cn.com.syretix.gosky.features.main.MainActivity;
import standin.DeviceStandIn;

public class DeviceLinkTest extends HostTest {

    private final MessageCenter messageCenter = MessageCenter.getInstance();

    @Test
    public void linksWhileTheAppIsInTheForeground() throws Exception {
        final DeviceStandIn device = startDevice((byte) 0);
        final ReviewActivity review = launch(ReviewActivity.class);

        // The photo button becoming visible is the sign that the function list has arrived.
        waitFor(() -> review.findViewById(R.id.review_card_photo_button).getVisibility() == View.VISIBLE);
        assertTrue(messageCenter.isDeviceSupportFunction((byte) 0));
        assertFalse(messageCenter.isDeviceSupportFunction((byte) 1));
        assertEquals(View.GONE, review.findViewById(R.id.review_card_video_button).getVisibility());

        moveToBackground();
        // openLinks falls to zero only once the app closes its end, as the device is not stopped
        // yet.
        waitFor(() -> device.openLinks() == 0);
        assertFalse(messageCenter.isDeviceSupportFunction((byte) 0));
    }

    @Test
    public void keepsTryingUntilTheDeviceComesUp() throws Exception {
        launch(MainActivity.class);
        // 1.5 seconds of real time with no device running must leave function 1 unknown.
        Thread.sleep(1500);
        assertFalse(messageCenter.isDeviceSupportFunction((byte) 1));

        // The device starts after the screen, so only a later attempt by the app can reach it.
        startDevice((byte) 1);
        waitFor(() -> messageCenter.isDeviceSupportFunction((byte) 1));
    }
}
