package com.evvolix.marriottworldcenterwayfinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvolix.marriottworldcenterwayfinding.gimbal.GimbalModel;
import com.evvolix.marriottworldcenterwayfinding.views.activities.MainActivity;
import com.evvolix.marriottworldcenterwayfinding.views.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.VenueServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the server stand-in reached through the JVM's proxy setting, a clean app state, and
 * waits that run the main looper while replies and downloads arrive.
 */
public final class Venue {

    private static VenueServer server;

    /** Starts the server stand-in once and clears what an earlier test left in the app's shared state. */
    public static void setUp() throws IOException {
        if (server == null) server = VenueServer.start();
        server.useAsProxy();
        AppController.locationImageBaseUrl = null;
        AppController.categories = null;
        AppController.locations = null;
        AppController.beacons = null;
        AppController.destinations = null;
        AppController.mapImageUrls = null;
        AppController.routePath = null;
        AppController.detailLocation = null;
        GimbalModel.getInstance().setBeaconSighting(null);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Runs the main looper, with its clock, for the given time. */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A dialog's content is laid out at least 280dp wide, and each of its texts is tall enough for all its lines. */
    public static void assertWide(View dialog) {
        assertTrue(dialog.getWidth() >= 280 * dialog.getResources().getDisplayMetrics().density);
        assertLinesShow(dialog);
    }

    private static void assertLinesShow(View view) {
        if (view instanceof TextView && ((TextView) view).getLayout() != null) {
            TextView text = (TextView) view;
            assertTrue(text.getText() + " is cut off", text.getHeight()
                    >= text.getLayout().getHeight() + text.getCompoundPaddingTop() + text.getCompoundPaddingBottom());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertLinesShow(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class (skipping others) and returns its intent. */
    public static Intent waitForStart(final Class<? extends Activity> type) throws Exception {
        final Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                        found[0] = i;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Starts the app from its launcher as a user would and returns the main screen once the venue is loaded. */
    public static MainActivity startMain() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = waitForStart(MainActivity.class);
        assertNotNull(main);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(700);
        return activity;
    }
}
