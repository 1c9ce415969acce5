/*
 * Drives saving, viewing and sharing locations, and near-me, through the main screen's drawers as
 * a user would. GimbalService is created before MainActivity starts and destroyed after each test.
 * Radio.report sets the sighted beacon; before a report, saving and near-me show their not-found
 * dialogs. The helpers open a drawer, tap an item, wait for the n-th dialog of a type to be laid
 * out and check it with Venue.assertWide. They then read texts, list entries or started intents
 * from the result.
 */
package com.evvolix.marriottworldcenterwayfinding.utility;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.Venue;
import com.evvolix.marriottworldcenterwayfinding.gimbal.GimbalService;
import com.evvolix.marriottworldcenterwayfinding.views.activities.MainActivity;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentLocationNotFound;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentLocationSaved;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentNotBeaconFound;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentShareLocation;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentViewSavedLocations;
import com.ralrelix.proximity.core.sighting.Radio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Save, view, share and near-me, tapped in the main screen's drawers, against the venue stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a common phone, where the dialogs measure their texts at more than one width
public class MyLocationsManagerTest {

    /**
     * Created before the main screen starts, so that Radio reports reach GimbalModel while the
     * screen runs.
     */
    private ServiceController<GimbalService> gimbal;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Resets AppController's lists and the model's sighting, so no beacon is known when a test
        // starts.
        Venue.setUp();
        gimbal = Robolectric.buildService(GimbalService.class).create();
        main = Venue.startMain();
    }

    @After
    public void tearDown() {
        // Destroying the service stops it from feeding the model once the test is over.
        gimbal.destroy();
    }

    @Test
    public void saveLocationShowsBeaconAndTimeOrNotFoundWhoseTryAgainSaves() throws Exception {
        // No beacon has been reported yet, so saving shows the not-found dialog first.
        tapRight(R.id.drawer_right_save_location);
        View notFound = shown(DialogFragmentLocationNotFound.class, 1);
        Radio.report("LOBBY-01");
        // After the report, Try again saves instead, so the saved dialog is the first of its type.
        notFound.findViewById(R.id.btn_try_again_dialog_location_not_found).performClick();
        View saved = shown(DialogFragmentLocationSaved.class, 1);
        assertEquals("Lobby", text(saved, R.id.tv_location_name));
        // The time text must parse with this pattern, or parse throws. The 120000 ms window (two
        // minutes) allows for the test's own run time and for the minute rounding of the text.
        Date time = new SimpleDateFormat("MMM dd, yyyy, hh:mm aa").parse(text(saved, R.id.tv_location_time));
        assertTrue(Math.abs(new Date().getTime() - time.getTime()) < 120000);
    }

    @Test
    public void viewSavedLocationsListsSavedNames() throws Exception {
        tapRight(R.id.drawer_right_view_my_saved_locations);
        // Before any save, the saved-locations list is empty.
        assertEquals(new ArrayList<String>(), names(1));
        Radio.report("LOBBY-01");
        tapRight(R.id.drawer_right_save_location);
        shown(DialogFragmentLocationSaved.class, 1);
        Radio.report("BALLROOM-01");
        tapRight(R.id.drawer_right_save_location);
        // n is 2 because the dialog from the first save is still among the fragments.
        shown(DialogFragmentLocationSaved.class, 2);
        tapRight(R.id.drawer_right_view_my_saved_locations);
        List<String> names = names(2);
        // The list's order is not part of the check, so the names are sorted first.
        names.sort(null);
        assertEquals(Arrays.asList("Ballroom", "Lobby"), names);

        // the phone turns while the list shows: the recreated list shows the same names
        ActivityController<MainActivity> screen = ReflectionHelpers.getField(shadowOf(main), "controller");
        // The recreate call goes through the controller that Robolectric keeps in the activity's
        // shadow, read by reflection. main must be reassigned because recreate destroys the old
        // instance. Both saved-locations dialogs are restored with the new activity, so names(2)
        // reads the second one again.
        main = screen.recreate().get();
        names = names(2);
        names.sort(null);
        assertEquals(Arrays.asList("Ballroom", "Lobby"), names);
    }

    @Test
    public void shareLocationSendsLowerCasedNameByEmailAndSms() throws Exception {
        Radio.report("LOBBY-01");
        tapRight(R.id.drawer_right_share_location);
        View share = shown(DialogFragmentShareLocation.class, 1);
        assertEquals("Lobby", text(share, R.id.tv_location_name_dialog_share_location));
        share.findViewById(R.id.ll_send_email).performClick();
        // Email goes through a chooser, and the send intent sits in the chooser's EXTRA_INTENT.
        Intent email = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The shared link ends with the location's name lower-cased: "Lobby" becomes "lobby".
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith("destinationSlug=lobby"));
        share.findViewById(R.id.ll_text_message).performClick();
        Intent sms = started(Intent.ACTION_VIEW);
        // The SMS intent carries a bare "sms:" with no number, and its body holds the same link as
        // the email.
        assertEquals("sms:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("destinationSlug=lobby"));
    }

    @Test
    public void nearMeShowsNoBeaconDialogThenShareDialog() throws Exception {
        tapLeft(R.id.drawer_left_near_me);
        // With no beacon reported, near-me shows the no-beacon dialog; after a report, the same
        // tap shows the share dialog for Lobby.
        shown(DialogFragmentNotBeaconFound.class, 1);
        Radio.report("LOBBY-01");
        tapLeft(R.id.drawer_left_near_me);
        assertEquals("Lobby", text(shown(DialogFragmentShareLocation.class, 1), R.id.tv_location_name_dialog_share_location));
    }

    /** Rules: saving a beacon twice keeps one entry; malformed entries (bad JSON, missing keys) are skipped. */
    @Test
    public void savedLocationsKeepOneEntryPerBeaconAndSkipMalformedEntries() throws Exception {
        Radio.report("LOBBY-01");
        tapRight(R.id.drawer_right_save_location);
        shown(DialogFragmentLocationSaved.class, 1);
        // Saving the same beacon again opens a second saved dialog but must not add a second
        // entry.
        tapRight(R.id.drawer_right_save_location);
        shown(DialogFragmentLocationSaved.class, 2);
        // Reads the entries straight from the activity's private preferences, under the
        // MyLocationsManager.SAVED_LOCATIONS key.
        Set<String> saved = main.getPreferences(Context.MODE_PRIVATE).getStringSet(MyLocationsManager.SAVED_LOCATIONS, null);
        assertEquals(1, saved.size());
        DialogFragmentViewSavedLocations dialog = new DialogFragmentViewSavedLocations();
        // Two malformed strings go in next to the real entry: one is bad JSON, the other lacks
        // keys. The list must show just Lobby, so both are dropped without the dialog failing.
        dialog.setArguments(new LinkedHashSet<>(Arrays.asList("{not json", "{\"Friendly_name\":\"Half\"}", saved.iterator().next())));
        dialog.show(main.getFragmentManager(), "");
        // n is 1 because this is the first saved-locations dialog in this test.
        assertEquals(Arrays.asList("Lobby"), names(1));
    }

    private void tapRight(int item) {
        tap(R.id.right_menu_image_button, R.id.right_navigation_view, item);
    }

    private void tapLeft(int item) {
        tap(R.id.left_menu_image_button, R.id.left_navigation_view, item);
    }

    /** Opens a drawer with its menu button, as a user would, and taps one of its items. */
    private void tap(int menuButton, int drawer, int item) {
        DrawerLayout layout = main.findViewById(R.id.activity_main);
        main.findViewById(menuButton).performClick();
        // The drawer animates through computeScroll and the looper clock, so slide advances both
        // before the open check.
        slide(layout);
        assertTrue(layout.isDrawerOpen(main.findViewById(drawer)));
        // The item is tapped once the drawer is open, then the drawer is left to settle again
        // before the next step.
        main.findViewById(item).performClick();
        slide(layout);
    }

    private static void slide(DrawerLayout layout) {
        // 50 steps of 16 ms move the looper clock 800 ms, and each step calls computeScroll so the
        // drawer's scroller advances.
        for (int i = 0; i < 50; i++) {
            layout.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Waits until the n-th dialog of the type is showing and returns its view. */
    private View shown(Class<?> type, int n) throws Exception {
        List<View> views = new ArrayList<>();
        // The list is rebuilt on each poll, so a view counted earlier is not kept once its
        // fragment is gone.
        Venue.waitUntil(type.getSimpleName(), () -> {
            views.clear();
            for (Fragment f : main.getFragmentManager().getFragments()) {
                // Only laid-out views count, so the width and line checks below see measured
                // sizes.
                if (type.isInstance(f) && f.getView() != null && f.getView().isLaidOut()) views.add(f.getView());
            }
            return views.size() >= n;
        });
        // Checks the n-th view, counted in fragment-manager order: it must be at least 280dp wide
        // with no text cut off.
        Venue.assertWide(views.get(n - 1));
        return views.get(n - 1);
    }

    private List<String> names(int n) throws Exception {
        ListView list = shown(DialogFragmentViewSavedLocations.class, n).findViewById(R.id.lv_saved_locations_dialog_saved_locations);
        List<String> names = new ArrayList<>();
        // Names are read from the adapter rather than from child views, so entries scrolled out of
        // sight still count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add((String) list.getAdapter().getItem(i));
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next started activity with the action (others skipped). */
    private static Intent started(String action) {
        // Skipped intents are taken off the started-activity queue, so a later call cannot find
        // them.
        for (Intent i = Venue.nextStarted(); i != null; i = Venue.nextStarted()) {
            if (action.equals(i.getAction())) return i;
        }
        throw new AssertionError("nothing started with " + action);
    }
}
