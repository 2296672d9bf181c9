/*
 * Posts a runnable to the main looper's queue through a new Handler, so it runs later on the UI
 * thread and is queued even when called from that thread.
 */
package cn.com.syretix.gosky.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main looper, for callbacks that arrive on a background thread.
 */
public class MainThread {

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
