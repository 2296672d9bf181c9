/*
 * Starts DeviceStandIn with function codes 0 and 1, launches MainActivity and checks both home
 * buttons and their labels. It then waits until the app has opened a message link and renders the
 * window to a PNG. NATIVE graphics mode makes Bitmap and Canvas draw real pixels, so the saved
 * image shows the laid-out screen.
 */
package cn.com.syretix.gosky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cn.com.syretix.gosky.features.main.MainActivity;
import standin.DeviceStandIn;

/**
 * Starts the app: the device stand-in, then the launcher screen, saved to target/screens/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends HostTest {

    @Test
    public void startsOnTheHomeScreenLinkedToTheDevice() throws Exception {
        final DeviceStandIn device = startDevice((byte) 0, (byte) 1);
        MainActivity home = launch(MainActivity.class);

        Button fly = home.findViewById(R.id.main_fly_button);
        Button help = home.findViewById(R.id.main_help_button);
        assertTrue(fly.isShown() && help.isShown());
        assertEquals("Fly", fly.getText().toString());
        assertEquals("Help", help.getText().toString());
        // The test does not assume the link exists when launch returns; waitFor polls until the
        // device has counted one connection.
        waitFor(() -> device.connections() > 0);

        View screen = home.getWindow().getDecorView();
        // Uses the decor view's laid-out size from setup(); a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/home.png");
        // The path is relative to the working directory; mkdirs makes target/screens on a fresh
        // build.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
