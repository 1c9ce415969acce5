/*
 * Robolectric tests of how the venue data loads at startup, through SplashActivity and through
 * BaseLoadingActivity's getters. Requests are steered with the http.proxyPort system property. It
 * points either at a port that was free and then closed, so connections are expected to fail, or
 * at a local HttpServer started by serve that answers with fixed bodies. Pooled OkHttp connections
 * are evicted before and after every test so a changed port takes effect. Probe records each
 * callback in arrival order so tests can check which loaders succeeded or failed.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.app.Dialog;
import android.widget.TextView;

import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.Venue;
import com.evvolix.marriottworldcenterwayfinding.base.BaseLoadingActivity;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.*;

/** The launcher loads the venue (BaseLoadingActivity's rules) and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /** Records which BaseLoadingActivity callbacks arrive. */
    public static class Probe extends BaseLoadingActivity {
        /**
         * Callback names in arrival order. Tests compare the list's order, its size, or how often
         * "failure" appears.
         */
        final List<String> calls = new ArrayList<>();
        public void onCategoriesReady() { calls.add("categories"); }
        public void onLocationsReady() { calls.add("locations"); }
        public void onBeaconsReady() { calls.add("beacons"); }
        public void onDestinationsReady() { calls.add("destinations"); }
        public void onMapImageUrlsReady() { calls.add("maps"); }
        public void onNetworkingFailure() { calls.add("failure"); }
    }

    /**
     * Set only by serve and stopped in tearDown. It stays null in tests that never serve.
     */
    private HttpServer local;

    @Before
    public void setUp() throws Exception {
        Venue.setUp();
        // Without eviction, a connection pooled by an earlier test would ignore the new proxy
        // port.
        dropConnections();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the server before evicting, so no pooled connection to it survives. Venue.setUp
        // then runs again after this test has changed the proxy port.
        if (local != null) local.stop(0);
        dropConnections();
        Venue.setUp();
    }

    /** Pooled connections would reach the previous proxy whatever the proxy setting says now. */
    private static void dropConnections() {
        // Covers both Retrofit clients. Each call factory is cast to OkHttpClient to reach its
        // connection pool.
        for (Retrofit r : Arrays.asList(ApiClient.getMapsApiClient(), ApiClient.getWayFindingProClient())) {
            ((OkHttpClient) r.callFactory()).connectionPool().evictAll();
        }
    }

    private static void proxyTo(int port) {
        // Changes only the port. Only connections opened after this, and after eviction, use it.
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static int closedPort() throws IOException {
        // Port 0 lets the system pick a free port. The socket closes when the try block ends, so
        // the returned port has no listener and connecting to it is expected to fail.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherLoadsVenueAndOpensMain() throws Exception {
        assertNotNull(Venue.startMain());
        assertEquals(5, AppController.categories.size());
        assertEquals(10, AppController.locations.size());
        assertEquals(3, AppController.beacons.size());
        assertEquals(10, AppController.destinations.size());
        assertEquals("Lobby Level", AppController.mapImageUrls.get(0).getFloorName());
        assertEquals("http://maps-api.example/images/locations", AppController.locationImageBaseUrl);
    }

    @Test
    public void unreachableServerShowsAlert() throws Exception {
        // With the proxy on a closed port, the splash screen shows an alert whose message contains
        // "could not be loaded". It starts no other activity even after settling.
        proxyTo(closedPort());
        Robolectric.buildActivity(SplashActivity.class).setup();
        Venue.waitUntil("the alert", new Callable<Boolean>() {
            public Boolean call() { return ShadowDialog.getLatestDialog() != null; }
        });
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(text(alert, android.R.id.message).contains("could not be loaded"));
        Venue.settle(200);
        assertNull(Venue.nextStarted());
    }

    @Test
    public void loadedFieldsAnswerAtOnceWithoutRequest() throws Exception {
        // Non-null lists, even empty ones, count as loaded. Each getter then calls its callback
        // right away in call order. The proxy points at a closed port, so any request would add
        // "failure", and the size stays 5 after settling.
        AppController.categories = new ArrayList<>();
        AppController.locations = new ArrayList<>();
        AppController.beacons = new ArrayList<>();
        AppController.destinations = new ArrayList<>();
        AppController.mapImageUrls = new ArrayList<>();
        proxyTo(closedPort());
        Probe p = Robolectric.buildActivity(Probe.class).create().get();
        p.getCategories();
        p.getLocations();
        p.getBeacons();
        p.getDestinations();
        p.getMapImageUrls();
        assertEquals(Arrays.asList("categories", "locations", "beacons", "destinations", "maps"), p.calls);
        Venue.settle(300);
        assertEquals(5, p.calls.size());
    }

    /** Answers the map list request with maps, every other request with the status and body given. */
    private void serve(final String maps, final int status, final String other) throws IOException {
        // Binding to port 0 on the loopback address gives a free port, which proxyTo then uses.
        local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        local.createContext("/", new HttpHandler() {
            public void handle(HttpExchange x) throws IOException {
                // The map list request is recognised by its path suffix. All other requests get
                // the given status and body.
                boolean isMaps = x.getRequestURI().getPath().endsWith("get_map_image_urls");
                byte[] b = (isMaps ? maps : other).getBytes("UTF-8");
                // The declared length is the UTF-8 byte count of the body, not the character
                // count.
                x.sendResponseHeaders(isMaps ? 200 : status, b.length);
                x.getResponseBody().write(b);
                x.close();
            }
        });
        local.start();
        proxyTo(local.getAddress().getPort());
    }

    @Test
    public void falseSuccessFailsAndMapListIsCutFromBrackets() throws Exception {
        serve("<string>[{\"FloorNumber\":4,\"Url\":\"/maps/4.png\",\"FloorName\":\"West [A]\"}]</string>",
                200, "{\"success\":false,\"message\":\"no\"}");
        final Probe p = Robolectric.buildActivity(Probe.class).create().get();
        p.getCategories();
        p.getLocations();
        p.getBeacons();
        p.getMapImageUrls();
        Venue.waitUntil("four answers", new Callable<Boolean>() {
            public Boolean call() { return p.calls.size() == 4; }
        });
        assertEquals(3, Collections.frequency(p.calls, "failure"));
        assertTrue(p.calls.contains("maps"));
        assertNull(AppController.categories);
        assertNull(AppController.locations);
        assertNull(AppController.beacons);
        assertEquals(1, AppController.mapImageUrls.size());
        assertEquals("West [A]", AppController.mapImageUrls.get(0).getFloorName());
        assertEquals(4, AppController.mapImageUrls.get(0).getFloorNumber());
    }

    /** An error status has no body to read, and a map reply without a list has none to parse: both fail. */
    @Test
    public void errorStatusAndMapReplyWithoutListFail() throws Exception {
        // Every request except the map list gets 401. The map reply has no bracketed list. All
        // five loaders report failure, and destinations and mapImageUrls stay null.
        serve("<string>no maps</string>", 401, "Invalid token");
        final Probe p = Robolectric.buildActivity(Probe.class).create().get();
        p.getCategories();
        p.getLocations();
        p.getBeacons();
        p.getDestinations();
        p.getMapImageUrls();
        Venue.waitUntil("five answers", new Callable<Boolean>() {
            public Boolean call() { return p.calls.size() == 5; }
        });
        assertEquals(Collections.nCopies(5, "failure"), p.calls);
        assertNull(AppController.destinations);
        assertNull(AppController.mapImageUrls);
    }
}
