/*
 * Builds a spinner dialog for callers to show, and dismisses it again; the caller keeps the shown
 * AlertDialog and passes it back later.
 */
package cn.com.syretix.gosky.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A progress HUD: the platform's dialog with an indeterminate ProgressBar, the label as its title
 * and the detail as its message.
 */
public class ProgressHUDHelper {

    public static AlertDialog.Builder createIndeterminateProgressHUD(Context context, String label, String detail) {
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // Not cancelable, so back and outside touches leave the HUD up until dismissProgressHUD.
        return new AlertDialog.Builder(context)
                .setTitle(label)
                .setMessage(detail)
                .setView(progressBar)
                .setCancelable(false);
    }

    public static void dismissProgressHUD(AlertDialog hud) {
        // A null or already hidden dialog is skipped, so repeated calls do nothing.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }
}
