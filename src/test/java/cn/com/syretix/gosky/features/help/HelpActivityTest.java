/*
 * Walks the help pages from the home screen's help button. The first page hides previous, the last
 * hides next, one step back shows both, and back finishes the activity.
 */
package cn.com.syretix.gosky.features.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

import cn.com.syretix.gosky.HostTest;
import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.features.main.MainActivity;

public class HelpActivityTest extends HostTest {

    @Test
    public void pagesThroughTheHelp() {
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.main_help_button);
        HelpActivity help = follow(home, HelpActivity.class);
        assertPage(help, 0, View.INVISIBLE, View.VISIBLE);

        // Turns getPageNumbers() - 1 times from page 0, ending on the last page, which the test
        // expects to be index 5, so six pages.
        for (int page = 1; page < HelpPageFragment.getPageNumbers(); page++) {
            turnPage(help, R.id.help_next_pageButton);
        }
        assertPage(help, 5, View.VISIBLE, View.INVISIBLE);
        turnPage(help, R.id.help_prev_pageButton);
        assertPage(help, 4, View.VISIBLE, View.VISIBLE);

        click(help, R.id.help_backButton);
        assertTrue(help.isFinishing());
    }

    /** Clicks and draws the frames of the page's slide, as the screen would. */
    private void turnPage(HelpActivity help, int button) {
        click(help, button);
        // A 1x1 bitmap is enough, because only the drawing calls matter, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Drawing makes the pager advance its smooth scroll, and 40 frames of 50 ms give 2000 ms
        // of looper time for the slide to settle and the scroll callbacks to set the buttons.
        for (int frame = 0; frame < 40; frame++) {
            idle();
            help.getWindow().getDecorView().draw(canvas);
        }
    }

    private static void assertPage(HelpActivity help, int page, int prevVisibility, int nextVisibility) {
        assertEquals(page, help.mViewPager.getCurrentItem());
        assertEquals(prevVisibility, help.prevPageButton.getVisibility());
        assertEquals(nextVisibility, help.nextPageButton.getVisibility());
    }
}
