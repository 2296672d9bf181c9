/*
 * Two static screen helpers: one reads a fragment's orientation, the other sets or clears the
 * window's keep-screen-on flag.
 */
package cn.com.syretix.gosky.utilities;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.view.WindowManager;

public class Utilities {

    /**
     * Takes the platform android.app.Fragment, not the support one.
     */
    public static boolean isLandscape(Fragment fragment) {
        return fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Sets or clears FLAG_KEEP_SCREEN_ON on the UI thread, so callbacks on any thread may call it.
     */
    public static void keepScreenOn(final Activity activity, final boolean keepOn) {
        // runOnUiThread runs at once when called on the UI thread and posts otherwise, so the flag
        // may change only after this returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (keepOn) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }
}
