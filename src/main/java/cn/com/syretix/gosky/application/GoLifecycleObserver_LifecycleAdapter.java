/*
 * Relays process lifecycle events to GoLifecycleObserver: ON_START reaches onMoveToForeground,
 * ON_STOP reaches onMoveToBackground, and every other event is dropped.
 */
package cn.com.syretix.gosky.application;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class GoLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final GoLifecycleObserver mReceiver;

    GoLifecycleObserver_LifecycleAdapter(GoLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The observer has no catch-all handler, so the onAny pass does nothing.
        if(onAny) {
            return;
        }

        if(event == Lifecycle.Event.ON_START) {
            // When a logger is supplied it must approve each call, keyed by method name; with no
            // logger the method always runs.
            if(!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.mReceiver.onMoveToForeground();
            }

        } else if(event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onMoveToBackground", 1))) {
            this.mReceiver.onMoveToBackground();
        }

    }
}
