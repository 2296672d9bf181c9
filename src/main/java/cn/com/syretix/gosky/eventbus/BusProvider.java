/*
 * Holds one Otto Bus for the whole process, created when the class loads and handed out unchanged.
 */
package cn.com.syretix.gosky.eventbus;

import com.squareup.otto.Bus;

/**
 * The app's one bus. It takes posts on the main thread only.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    public static Bus getBus() {
        return BUS;
    }
}
