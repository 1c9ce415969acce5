/*
 * Robolectric tests that drive the main screen's Navigate and View Map pages the way a user would,
 * and read back rows, floor labels, map pixels, toasts and started intents. Each test first seeds
 * AppController's static categories, locations or map URLs, then starts MainActivity through
 * Venue.startMain and stores it in main, which every helper reaches through shown. The helpers
 * call Venue.settle after each click or tap and before reading views. Venue.waitUntil is used
 * where a map download or server answer has to arrive first.
 */
package com.evvolix.marriottworldcenterwayfinding.views.fragments;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.Venue;
import com.evvolix.marriottworldcenterwayfinding.models.Category;
import com.evvolix.marriottworldcenterwayfinding.models.Location;
import com.evvolix.marriottworldcenterwayfinding.models.MapImageUrl;
import com.evvolix.marriottworldcenterwayfinding.views.activities.MainActivity;
import com.evvolix.marriottworldcenterwayfinding.views.activities.RouteActivity;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentRoomFinder;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.SelectFloorDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.SelectLocationDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;

/** The main screen's Navigate page, its floor maps (also on View Map) and Find My Room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // tall enough to show every row
public class NavigateFragmentTest {

    /**
     * Set only by Venue.startMain inside each test; shown reads its fragment manager, so calling
     * any helper before that throws a NullPointerException.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Venue.setUp();
    }

    /**
     * Returns the first fragment of the type in main's fragment manager, or null; the tests assert
     * null to prove that a dialog has closed.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static void tap(RecyclerView list, int position) throws Exception {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that is
        // not bound, and the next line would then throw.
        list.scrollToPosition(position);
        Venue.settle(40);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // getX and getY are relative to the list, so this is the row's centre in the coordinates
        // dispatchTouchEvent expects.
        float x = item.getX() + item.getWidth() / 2f, y = item.getY() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart reach the list as a tap through its touch
        // handling, not through performClick.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Venue.settle(100);
    }

    private static List<String> rows(View screen, int listId, int textId) throws Exception {
        Venue.settle(40);
        RecyclerView list = screen.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // Reads only the children that are laid out, not the adapter's items; the tall qualifier
        // on the class keeps every row on screen so that nothing is dropped.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    private static void click(View screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        Venue.settle(100);
    }

    /** Waits for the floor's map and label, returns the map's centre pixel. */
    private static int map(final View screen, int mapId, final String label) throws Exception {
        final ImageView map = screen.findViewById(mapId);
        Venue.waitUntil(label, new Callable<Boolean>() {
            public Boolean call() {
                return map.getDrawable() != null && label.equals(((TextView) screen.findViewById(R.id.floor_text_view)).getText().toString());
            }
        });
        // Returns the ARGB colour at (200, 150), so each map bitmap must be at least 201 by 151
        // pixels, or getPixel throws.
        return ((BitmapDrawable) map.getDrawable()).getBitmap().getPixel(200, 150);
    }

    /** The same map colour, whichever bitmap format the download was decoded in. */
    private static void assertSameColour(int expected, int actual) {
        // Shifts 0, 8 and 16 compare blue, green and red and skip alpha. For example, 0xFF3366CC
        // against 0xFF3468C8 differs by 4, 2 and 1, which passes the limit of 15.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Math.abs((expected >> shift & 255) - (actual >> shift & 255)) < 16);
        }
    }

    /** Opens the floor picker on a floor screen, checks the marked row, picks a row. */
    private void pickFloor(View screen, int marked, int row) throws Exception {
        click(screen, R.id.floor_image_btn);
        View picker = shown(SelectFloorDialogFragment.class).getView();
        assertEquals(Arrays.asList("Lobby Level", "Conference Level", "Guest Level"), rows(picker, R.id.floor_recycler_view, R.id.text_view));
        RecyclerView list = picker.findViewById(R.id.floor_recycler_view);
        // Exactly one of the three rows, the current floor's, should show its check image.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == marked, list.getChildAt(i).findViewById(R.id.image_view).getVisibility() == View.VISIBLE);
        }
        tap(list, row);
        // Picking a row is expected to close the picker.
        assertNull(shown(SelectFloorDialogFragment.class));
    }

    @Test
    public void categoriesThenSortedFilteredLocationsThenBack() throws Exception {
        // Gson's lenient parsing accepts the single quotes. Of the three categories, the test
        // expects only SERVICES and Shopping to be listed, with counts 2 and 1.
        AppController.categories = new Gson().fromJson("[{'category':'SERVICES','icon':'fa-info'},{'category':'Shopping','icon':'fa-shopping-bag'},"
                + "{'category':'guest ROOMS','icon':'fa-bed'}]", new TypeToken<ArrayList<Category>>() {}.getType());
        main = Venue.startMain();
        View screen = shown(NavigateFragment.class).getView();
        assertEquals(Arrays.asList("SERVICES", "Shopping"), rows(screen, R.id.main_recycler_view, R.id.name_text_view));
        assertEquals(Arrays.asList("2", "1"), rows(screen, R.id.main_recycler_view, R.id.count_text_view));

        // Added after the list was built and spelled 'Services', yet expected under SERVICES. So
        // the sub-list is built on tap and matches the category regardless of case.
        AppController.locations.add(new Gson().fromJson("{'name':'Bar','location':'atrium Bar','category':'Services'}", Location.class));
        tap((RecyclerView) screen.findViewById(R.id.main_recycler_view), 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sub_container).getVisibility());
        assertEquals("SERVICES", ((TextView) screen.findViewById(R.id.category_name_text_view)).getText().toString());
        // The lowercase "atrium Bar" sorts before "Day Spa", so the expected order ignores case.
        assertEquals(Arrays.asList("atrium Bar", "Day Spa", "Main Lobby"), rows(screen, R.id.sub_recycler_view, R.id.text_view));

        ((SearchView) screen.findViewById(R.id.search_view)).setQuery(" LOBBY ", false);
        // The padded, upper-case query still finds "Main Lobby", so the search is expected to trim
        // and ignore case.
        assertEquals(Arrays.asList("Main Lobby"), rows(screen, R.id.sub_recycler_view, R.id.text_view));
        ((SearchView) screen.findViewById(R.id.search_view)).setQuery("", false);
        assertEquals(3, rows(screen, R.id.sub_recycler_view, R.id.text_view).size());

        click(screen, R.id.back_btn);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.main_container).getVisibility());
        // The sub-list is expected to become INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.sub_container).getVisibility());
    }

    @Test
    public void floorMapsAndFloorPicker() throws Exception {
        main = Venue.startMain();
        View navigate = shown(NavigateFragment.class).getView();
        int floor1 = map(navigate, R.id.map_image_view, "Floor 1");
        // Row 0 (Floor 1) is marked, and tapping row 2 moves to Floor 3; the label "Floor 3" is
        // then awaited.
        pickFloor(navigate, 0, 2);
        int floor3 = map(navigate, R.id.map_image_view, "Floor 3");
        pickFloor(navigate, 2, 1);
        int floor2 = map(navigate, R.id.map_image_view, "Floor 2");
        // Three distinct centre colours show that each floor drew its own bitmap rather than a
        // stale one.
        assertEquals(3, new HashSet<>(Arrays.asList(floor1, floor2, floor3)).size());

        main.findViewById(R.id.drawer_left_view_map).performClick();
        Venue.settle(300);
        View viewMap = shown(ViewMapFragment.class).getView();
        // View Map opens on Floor 1 again, with row 0 marked, whatever floor Navigate was last on.
        assertSameColour(floor1, map(viewMap, R.id.view_map_photo_view, "Floor 1"));
        pickFloor(viewMap, 0, 2);
        assertSameColour(floor3, map(viewMap, R.id.view_map_photo_view, "Floor 3"));
    }

    /** Floor 3's map is missing on the server: Navigate and View Map each end their loading and say so. */
    @Test
    public void aFloorMapThatFailsToLoadEndsTheLoading() throws Exception {
        main = Venue.startMain();
        View navigate = shown(NavigateFragment.class).getView();
        map(navigate, R.id.map_image_view, "Floor 1");
        // Index 2 is the Floor 3 entry; only its URL is swapped for one the server cannot serve.
        AppController.mapImageUrls.set(2, new Gson().fromJson("{'FloorNumber':3,'Url':'/maps/gone.png','FloorName':'Guest Level'}", MapImageUrl.class));
        pickFloor(navigate, 0, 2);
        Venue.waitUntil("the toast", () -> "The map could not be loaded.".equals(ShadowToast.getTextOfLatestToast()));
        // The most recently shown dialog must be closed once the load fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the failure the label is expected to stay on the floor that was already shown.
        assertEquals("Floor 1", ((TextView) navigate.findViewById(R.id.floor_text_view)).getText().toString());

        main.findViewById(R.id.drawer_left_view_map).performClick();
        Venue.settle(300);
        View viewMap = shown(ViewMapFragment.class).getView();
        map(viewMap, R.id.view_map_photo_view, "Floor 1");
        pickFloor(viewMap, 0, 2);
        // Two toasts in all means View Map reported its own failure as well.
        Venue.waitUntil("the second toast", () -> ShadowToast.shownToastCount() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void findRoom(int startRow, String room) throws Exception {
        // Opens the start-location picker from Navigate. Tapping startRow opens the room finder,
        // and the room text is set before the find button is clicked.
        click(shown(NavigateFragment.class).getView(), R.id.find_my_room_btn);
        tap((RecyclerView) shown(SelectLocationDialogFragment.class).getView().findViewById(R.id.location_recycler_view), startRow);
        View finder = shown(DialogFragmentRoomFinder.class).getView();
        ((EditText) finder.findViewById(R.id.et_room_number)).setText(room);
        click(finder, R.id.btn_find_room);
    }

    @Test
    public void findMyRoom() throws Exception {
        main = Venue.startMain();
        findRoom(0, "");
        // With an empty room number, the finder is expected to stay open with this toast.
        assertEquals("Please endter the room number to find.", ShadowToast.getTextOfLatestToast());
        View finder = shown(DialogFragmentRoomFinder.class).getView();
        ((EditText) finder.findViewById(R.id.et_room_number)).setText("9999");
        click(finder, R.id.btn_find_room);
        // Only the start of the message is checked; the finder stays open, so the same view is
        // reused below.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry, but we couldn't locate room 9999."));
        ((EditText) finder.findViewById(R.id.et_room_number)).setText("3120");
        click(finder, R.id.btn_find_room);
        assertNull(shown(DialogFragmentRoomFinder.class));
        Intent route = Venue.waitForStart(RouteActivity.class);
        // Start row 0 is expected to give start floor 1, and room 3120 end floor 3. The default of
        // -1 makes a missing extra fail.
        assertEquals(1, route.getIntExtra("startFloorNum", -1));
        assertEquals(3, route.getIntExtra("endFloorNum", -1));

        findRoom(9, "3120"); // from room 3120 to itself: the server finds no path
        Venue.waitUntil("the toast", new Callable<Boolean>() {
            public Boolean call() { return "Sorry. Path does not exist.".equals(ShadowToast.getTextOfLatestToast()); }
        });
        // Drains every intent started since the last check, so that no RouteActivity start slips
        // by unnoticed.
        for (Intent i = Venue.nextStarted(); i != null; i = Venue.nextStarted()) {
            assertFalse(String.valueOf(i.getComponent()).contains("RouteActivity"));
        }
    }
}
