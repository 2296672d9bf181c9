/*
 * Base for the Robolectric tests. Each test gets a temporary card folder with photo and video
 * subfolders, an optional DeviceStandIn serving it, and helpers to launch, follow and click
 * activities while driving the main looper. Every launched ActivityController goes into screens,
 * so moveToBackground can close them all. Teardown does that before stopping the device and
 * resetting process-wide library state. waitFor bridges the looper's virtual clock and work done
 * on real threads.
 */
package cn.com.syretix.gosky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import com.squareup.leakcanary.internal.LeakCanaryInternals;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.DeviceStandIn;

/**
 * The host's part, as the phone's OS would do it: the lifecycle provider, starting screens, and
 * the app going to the background at the end. Tests start the device stand-in on a card folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {

    @Rule
    public TemporaryFolder folders = new TemporaryFolder();

    protected File card;
    private DeviceStandIn device;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUpHost() throws IOException {
        card = folders.newFolder("card");
        new File(card, "photo").mkdir();
        new File(card, "video").mkdir();
        // Registers ProcessLifecycleOwner's initializer as a starting process would; without it
        // ProcessLifecycleOwner is never set up here.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    @After
    public void tearDownHost() throws Exception {
        // Screens close while the device is still up, so the app goes to the background against a
        // live device.
        moveToBackground();
        if (device != null) {
            device.stop();
        }
        // Each test is a new app process on a phone; here the JVM stays, so what the libraries do
        // once a process is forgotten for the next test's GoSkyApplication.
        LeakCanaryInternals.installedRefWatcher = null;
        // LifecycleDispatcher's init returns early once sInitialized is true, so it is cleared
        // here so that the next test's setupContentProvider can register again.
        Field initialized = Class.forName("android.arch.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false);
    }

    /**
     * Call at most once per test: teardown stops only the device stored last.
     */
    protected DeviceStandIn startDevice(byte... functions) throws IOException {
        device = new DeviceStandIn(card, functions);
        device.start();
        return device;
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    /** Starts the screen that the activity asked for last, and checks that it is the given one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        // The intent is consumed, so each started screen can be followed once; if nothing was
        // started the result is null and getComponent fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The original intent is passed on, so the launched screen gets whatever extras its caller
        // set.
        return launch(screen, intent);
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted before the test checks its result.
        idle();
    }

    /** Closes every screen and waits past ProcessLifecycleOwner's delay, so ON_STOP arrives. */
    protected void moveToBackground() {
        for (ActivityController<?> screen : screens) {
            screen.close();
        }
        screens.clear();
        // idleFor advances Robolectric's looper clock, so the one-second wait costs no real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // Real time, because the device and network work run on the wall clock, not on the
        // looper's.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling each turn runs what worker threads posted to the main looper; in this mode
            // nothing posted runs until the test idles.
            idle();
            if (condition.call()) {
                return;
            }
            // The condition is checked once more after the final sleep, and only then does a late
            // result fail as timed out.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, as
        // showing it on a phone would.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Closing it later in moveToBackground runs the rest of its lifecycle through destroy.
        screens.add(controller);
        return controller.get();
    }
}
