/*
 * Opens the Grand Ballroom's detail screen by tapping list items on the main screen, then waits
 * for its two member-data rows. One test expands a row and opens a link. Another shows the floor
 * map dialog, then the failure toast when the map file is missing. A third routes while the server
 * is unreachable, after a start is picked by hand. Taps are real touch events on list items
 * scrolled into view, and dialogs are found in the support fragment manager once their views
 * exist.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.Venue;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiClient;
import com.evvolix.marriottworldcenterwayfinding.gimbal.GimbalService;
import com.evvolix.marriottworldcenterwayfinding.models.MapImageUrl;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.SelectStartDestinationDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.ViewOnMapDialogFragment;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.ralrelix.proximity.core.sighting.Radio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The detail screen of the Grand Ballroom (floor 2), opened from Navigate: Meeting Rooms, then its second entry. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private ServiceController<GimbalService> gimbal;
    private DetailActivity detail;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        Venue.setUp();
        gimbal = Robolectric.buildService(GimbalService.class).create();
        MainActivity main = Venue.startMain();
        // The positions are zero-based: 2 is the third category on the main list and 1 the second
        // entry on the sub list.
        tap(main.findViewById(R.id.main_recycler_view), 2);
        tap(main.findViewById(R.id.sub_recycler_view), 1);
        // The detail activity is built from the intent the sub-list tap started, so it gets that
        // intent's extras.
        detail = Robolectric.buildActivity(DetailActivity.class, Venue.waitForStart(DetailActivity.class)).setup().get();
        rows = detail.findViewById(R.id.details_recycler_view);
        // Two rows, Capacity and Links, show that the member data has arrived.
        Venue.waitUntil("member data", () -> rows.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        gimbal.destroy();
    }

    @Test
    public void showsMemberDataWithExpandingRowsAndOpensLinks() throws Exception {
        assertEquals("Grand Ballroom", ((TextView) detail.findViewById(R.id.location_text_view)).getText().toString());
        assertEquals(2, ((ViewFlipper) detail.findViewById(R.id.view_flipper)).getChildCount());
        View capacity = rows.getChildAt(0);
        TextView description = capacity.findViewById(R.id.description_text_view);
        assertEquals("Capacity", ((TextView) capacity.findViewById(R.id.label_text_view)).getText().toString());
        // A click toggles a row: the first click shows the description, the second sets it to
        // GONE.
        capacity.findViewById(R.id.item_container).performClick();
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("Up to 800 guests", description.getText().toString());
        capacity.findViewById(R.id.item_container).performClick();
        assertEquals(View.GONE, description.getVisibility());

        View links = rows.getChildAt(1);
        assertEquals("Links", ((TextView) links.findViewById(R.id.label_text_view)).getText().toString());
        // Expanding the Links row lays out its inner list, so that the first link can be tapped.
        links.findViewById(R.id.item_container).performClick();
        RecyclerView linkList = links.findViewById(R.id.links_recycler_view);
        tap(linkList, 0);
        // LinkActivity gets the URL in its "link" extra.
        assertEquals("http://content.example/venue/meetings/ballroom", Venue.waitForStart(LinkActivity.class).getStringExtra("link"));
    }

    @Test
    public void viewOnMapShowsTheFloorMapUntilTapped() throws Exception {
        detail.findViewById(R.id.view_on_map_btn).performClick();
        PhotoView map = (PhotoView) dialog(ViewOnMapDialogFragment.class).getView();
        // The map loads asynchronously; a BitmapDrawable means the download finished.
        Venue.waitUntil("the floor map", () -> map.getDrawable() instanceof BitmapDrawable);
        // Comparing the pixel at (10, 10) with floor-2.png from the project directory given by
        // basedir shows that the image loaded is floor 2's.
        Bitmap floor2 = BitmapFactory.decodeFile(new File(System.getProperty("basedir", "."), "stubs/server/venue/maps/floor-2.png").getPath());
        assertEquals(floor2.getPixel(10, 10), ((BitmapDrawable) map.getDrawable()).getBitmap().getPixel(10, 10));
        // A tap on the map closes the dialog; settle lets the dismissal run before the fragments
        // are checked.
        map.performClick();
        Venue.settle(100);
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) assertFalse(f instanceof ViewOnMapDialogFragment);

        // the floor's map is missing on the server: the loading ends and says so
        AppController.mapImageUrls.set(1, new Gson().fromJson("{'FloorNumber':2,'Url':'/maps/gone.png','FloorName':'Conference Level'}", MapImageUrl.class));
        // Index 1 was replaced with a floor-2 entry whose Url names a missing file, so this View
        // on map must end in the toast.
        detail.findViewById(R.id.view_on_map_btn).performClick();
        Venue.waitUntil("the toast", () -> "The map could not be loaded.".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void routeMeLooksUpBeaconThenRoutesFromPickedStart() throws Exception {
        // The beacon is sighted, so Route me looks it up on the server.
        Radio.report("LOBBY-01");
        // the server becomes unreachable: the proxy setting names a closed port
        String port = System.getProperty("http.proxyPort");
        ((OkHttpClient) ApiClient.getMapsApiClient().callFactory()).connectionPool().evictAll();
        // Pooled connections are evicted so none of them reaches the working proxy. Port 0 binds a
        // free port, which is closed when the try ends, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            detail.findViewById(R.id.route_me_btn).performClick();
            // With no reply, the lookup ends in this toast, and the start picker is offered next.
            Venue.waitUntil("the toast", () -> "Sorry. Beacon does not exist.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The port is restored in finally, so later tests reach the server even if the wait
            // fails.
            System.setProperty("http.proxyPort", port);
        }
        // the start: the first location, the Main Lobby on floor 1
        tap(dialog(SelectStartDestinationDialogFragment.class).getView().findViewById(R.id.location_recycler_view), 0);
        // The picked start, position 0, is on floor 1, and the Grand Ballroom is on floor 2.
        Intent route = Venue.waitForStart(RouteActivity.class);
        assertEquals(1, route.getIntExtra("startFloorNum", 0));
        assertEquals(2, route.getIntExtra("endFloorNum", 0));
    }

    /** Waits until a dialog of the type shows its view. */
    private Fragment dialog(Class<? extends Fragment> type) throws Exception {
        // Keeps the last matching fragment that has a view, and waits until there is one.
        Fragment[] found = new Fragment[1];
        Venue.waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Scrolls the list to the item at the position and taps it with a finger. */
    private static void tap(RecyclerView list, int position) throws Exception {
        // Scrolling makes the list create the item's view; the wait lets layout run until it
        // exists.
        list.scrollToPosition(position);
        Venue.waitUntil("item " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        View item = list.getLayoutManager().findViewByPosition(position);
        // The touch point is the item's centre in the list's coordinates, because the events go to
        // the list.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP event 50 ms after the DOWN, at the same point, reads as a tap rather than a
        // scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
