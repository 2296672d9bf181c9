/*
 * Starts the shared MessageCenter when the whole app comes to the foreground and stops it when the
 * app goes to the background, following the process lifecycle that GoSkyApplication registers it
 * with.
 */
package cn.com.syretix.gosky.application;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import cn.com.syretix.gosky.features.comm.MessageCenter;

public class GoLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // app moved to foreground

        MessageCenter.getInstance().start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onMoveToBackground() {
        // app moved to background

        MessageCenter.getInstance().stop();
    }

}
