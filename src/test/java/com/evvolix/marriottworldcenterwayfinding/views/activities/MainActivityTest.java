/*
 * Robolectric tests that drive the main screen through its own views and check what each action
 * leaves behind. Each test calls Venue.startMain and acts through tap, which clicks a view and
 * then drains the main looper so any posted work runs before the assertions. Results are read from
 * the support and framework fragment managers, shared preferences through CommonUtils, and
 * Robolectric shadows of WebView, Toast, Dialog and started activities. The field main is shared
 * state: each test sets it, and every helper except tap reads it, so startMain must run before
 * those helpers.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvolix.marriottworldcenterwayfinding.AppConfig;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.Venue;
import com.evvolix.marriottworldcenterwayfinding.utility.CommonUtils;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentLocationNotFound;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentNotBeaconFound;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.TermsDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.TutorialDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.fragments.*;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The activity under test. slide, pref, content, find and count all read it, so a test must
     * assign it before calling any of them.
     */
    private MainActivity main;

    /**
     * Runs before every test, so each one begins from whatever state Venue.setUp establishes
     * rather than the previous test's.
     */
    @Before
    public void setUp() throws Exception {
        Venue.setUp();
    }

    @Test
    public void firstRunShowsTermsAndTutorialUntilDone() throws Exception {
        main = Venue.startMain();
        // find returns null when no fragment of the type is attached, so both first-run dialogs
        // must be present right after the first start.
        TermsDialogFragment terms = find(TermsDialogFragment.class);
        TutorialDialogFragment tutorial = find(TutorialDialogFragment.class);
        assertTrue(terms.getDialog().isShowing() && tutorial.getDialog().isShowing());
        WebView web = terms.getView().findViewById(R.id.web_view);
        // The terms dialog's WebView must have loaded AppConfig.URL_TERMS, as recorded by the
        // WebView shadow.
        assertEquals(AppConfig.URL_TERMS, shadowOf(web).getLastLoadedUrl());
        tap(terms.getView().findViewById(R.id.accept_button));
        tap(tutorial.getView().findViewById(R.id.close_button));
        // Accepting the terms and closing the tutorial must each store their flag as true.
        assertTrue(pref("shownTerms") && pref("shownTutorialMain"));
        assertNull(find(TermsDialogFragment.class));

        // A second start within the same test sees both stored flags, so neither dialog is
        // attached this time.
        main = Venue.startMain();
        assertNull(find(TermsDialogFragment.class));
        assertNull(find(TutorialDialogFragment.class));
    }

    @Test
    public void drawersOpenAndCloseFromTheirButtons() throws Exception {
        main = Venue.startMain();
        // Each pair is {button id, drawer id}. The same button must open its drawer and then close
        // it again.
        for (int[] ids : new int[][]{{R.id.left_menu_image_button, R.id.left_navigation_view},
                {R.id.right_menu_image_button, R.id.right_navigation_view}}) {
            View drawer = main.findViewById(ids[1]);
            tap(main.findViewById(ids[0]));
            // The drawer state changes through an animation, so slide steps it frame by frame
            // instead of checking right after the tap.
            slide(drawer, true);
            tap(main.findViewById(ids[0]));
            slide(drawer, false);
        }
        // The general-info container starts GONE and toggles between GONE and VISIBLE on each tap
        // of drawer_left_info.
        View info = main.findViewById(R.id.drawer_left_general_info_container);
        assertEquals(View.GONE, info.getVisibility());
        tap(main.findViewById(R.id.drawer_left_info));
        assertEquals(View.VISIBLE, info.getVisibility());
        tap(main.findViewById(R.id.drawer_left_info));
        assertEquals(View.GONE, info.getVisibility());
    }

    @Test
    public void menuEntriesSwapScreensOnceAndRunActionsEveryTime() throws Exception {
        main = Venue.startMain();
        assertTrue(content() instanceof NavigateFragment);
        // Each row is {menu entry id, fragment class expected in content_frame, URL its WebView
        // must load, or null when the screen is not checked for a WebView}. The last row returns
        // to NavigateFragment, which is why the final assertion below expects it.
        Object[][] entries = {
                {R.id.drawer_left_view_map, ViewMapFragment.class, null},
                {R.id.drawer_left_meeting, MeetingsAndEventsFragment.class, AppConfig.URL_MEETINGS_AND_EVENTS},
                {R.id.drawer_left_get_social, SocialFragment.class, AppConfig.URL_SOCIAL},
                {R.id.drawer_left_general_info, GeneralInformationFragment.class, AppConfig.URL_GENERAL_INFO},
                {R.id.drawer_right_notifications_alerts, NotificationsAndAlerts.class, null},
                {R.id.drawer_right_user_settings, UserSettingsFragment.class, null},
                {R.id.drawer_left_navigate, NavigateFragment.class, null}};
        for (Object[] e : entries) {
            tap(main.findViewById((Integer) e[0]));
            Fragment shown = content();
            assertEquals(e[1], shown.getClass());
            if (e[2] != null) {
                WebView web = shown.getView().findViewById(R.id.web_view);
                assertEquals(e[2], shadowOf(web).getLastLoadedUrl());
            }
            // Tapping the same entry a second time must keep the very same fragment instance,
            // which assertSame checks by identity, not just by class.
            tap(main.findViewById((Integer) e[0]));
            assertSame("re-selecting keeps the screen", shown, content());
        }
        // These two entries leave the screen unchanged but show a dialog on every tap. Tapping
        // each twice gives the counts of 2 checked below.
        for (int id : new int[]{R.id.drawer_left_near_me, R.id.drawer_right_save_location}) {
            tap(main.findViewById(id));
            tap(main.findViewById(id));
        }
        // These dialogs are counted through the framework fragment manager, which count reads, not
        // the support one.
        assertEquals(2, count(DialogFragmentNotBeaconFound.class));
        assertEquals(2, count(DialogFragmentLocationNotFound.class));
        assertTrue(content() instanceof NavigateFragment);
    }

    @Test
    public void doubleBackExitsWithinTwoSeconds() throws Exception {
        main = Venue.startMain();
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        assertFalse("flag resets after 2 s", main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackOpensMailChooserOrTellsNoMailApp() throws Exception {
        main = Venue.startMain();
        View feedback = main.findViewById(R.id.drawer_left_feedback);
        while (shadowOf(main).getNextStartedActivity() != null) ; // the permission request
        tap(feedback);
        // With no app resolving ACTION_SEND for text/plain, the tap starts nothing and shows an
        // alert titled "Cannot Send Mail".
        assertNull(shadowOf(main).getNextStartedActivity());
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Cannot Send Mail", ((TextView) alert.findViewById(R.id.alertTitle)).getText().toString());

        // Registering one activity that resolves ACTION_SEND with text/plain makes the next tap
        // start a chooser wrapping the send intent.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new android.content.pm.ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
        tap(feedback);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Wayfinding Feedback (Lakeside Convention Center)", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void qrCodeScanStartsScannerAndShowsItsResult() throws Exception {
        main = Venue.startMain();
        tap(main.findViewById(R.id.drawer_left_qr_code));
        IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", scan.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "room-3101"));
        assertEquals("Scanned: room-3101", ShadowToast.getTextOfLatestToast());
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accessibilitySwitchesStoreAndFollowEachOther() throws Exception {
        main = Venue.startMain();
        SwitchCompat drawer = main.findViewById(R.id.drawer_right_handicap_accessible_directions_only);
        assertFalse(drawer.isChecked());
        drawer.performClick();
        assertTrue(pref("handicapAccessibleDirectionsOnly"));
        tap(main.findViewById(R.id.drawer_right_user_settings));
        SwitchCompat settings = content().getView().findViewById(R.id.handicap_switch);
        assertTrue("shows the stored value", settings.isChecked());
        settings.performClick();
        assertFalse(pref("handicapAccessibleDirectionsOnly"));
        assertFalse("drawer switch follows", drawer.isChecked());
    }

    /**
     * Asserting the performClick result makes the test fail if the view has no click listener. The
     * idle call then runs work the click posted.
     */
    private void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Advances the DrawerLayout animation by calling computeScroll and moving the looper 16 ms per
     * frame. It stops once isDrawerOpen matches open, or after 200 frames (3.2 s of looper time),
     * and the final assertion fails if the drawer never got there.
     */
    private void slide(View drawer, boolean open) {
        DrawerLayout layout = main.findViewById(R.id.activity_main);
        for (int i = 0; i < 200 && layout.isDrawerOpen(drawer) != open; i++) {
            layout.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(open, layout.isDrawerOpen(drawer));
    }

    private boolean pref(String key) {
        // Reads a stored boolean through CommonUtils, using main as the context.
        return CommonUtils.getInstance().getBooleanFromSharedPreference(main, key);
    }

    private Fragment content() {
        // The fragment currently placed in content_frame, which is the screen the menu entries
        // swap.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private <T> T find(Class<T> type) {
        // Returns the first attached support fragment of the type, or null when there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private int count(Class<?> type) {
        int n = 0;
        // Counts fragments in the framework android.app manager, not the support manager that find
        // and content use.
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) if (type.isInstance(f)) n++;
        return n;
    }
}
