/*
 * Robolectric tests of the route screen, reached the way the app reaches it. route starts the main
 * screen, calls getPath for two named destinations and waits until AppController.routePath is
 * filled. open then builds RouteActivity with the start and end floor as extras and waits until a
 * direction and steps exist. tap waits for the floor label, and shows checks both the direction
 * text and the icon resource handed to Glide. Tests cover stepping across floors, the resize
 * cycle, rotation, the legend and floor picker, location images and feedback mail, the tutorial, a
 * failed map load, the angle and node-threshold rules, and directions parsed from a hand-built XML
 * reply.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.Venue;
import com.evvolix.marriottworldcenterwayfinding.controller.ApiClient;
import com.evvolix.marriottworldcenterwayfinding.controller.ResponseGetPath;
import com.evvolix.marriottworldcenterwayfinding.models.Coords;
import com.evvolix.marriottworldcenterwayfinding.models.Destination;
import com.evvolix.marriottworldcenterwayfinding.models.MapImageUrl;
import com.evvolix.marriottworldcenterwayfinding.utility.MWCUtils;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.LegendDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.SelectFloorDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.TutorialDialogFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import okhttp3.ResponseBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The route screen, reached as the app does: the venue loaded, a route asked of the server, the screen opened.
 * One-floor routes run Cafe to Shop: Robolectric's legacy Canvas.drawBitmap throws when the destination
 * marker falls wholly outside the map bitmap (Lobby to Cafe or Shop), which a device just clips.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    /**
     * Prefix of the image_url extras that ShowImageActivity receives. It is StartupTest's expected
     * locationImageBaseUrl with a trailing slash, followed by a file name.
     */
    private static final String IMAGES = "http://maps-api.example/images/locations/";

    @Before
    public void setUp() throws Exception {
        Venue.setUp();
    }

    /** Starts the app, asks for the route (BaseActivity.getPath) and opens it as NavigateFragment.onPathReady does. */
    static RouteActivity route(String from, String to) throws Exception {
        MainActivity main = Venue.startMain();
        Destination a = MWCUtils.getInstance().getDestination(from), b = MWCUtils.getInstance().getDestination(to);
        main.getPath(a, b);
        // getPath answers asynchronously, so the route is ready only once AppController.routePath
        // is non-null.
        Venue.waitUntil("the route", () -> AppController.routePath != null);
        // Each destination's floor number becomes the matching extra, for example 1 and 3 for
        // Lobby to Room-3120.
        return open(a.getFloorNumber(), b.getFloorNumber());
    }

    /**
     * Expects AppController.routePath to be set already, either by route or directly by a test, as
     * the directions test does.
     */
    static RouteActivity open(int startFloor, int endFloor) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class)
                .putExtra("startFloorNum", startFloor).putExtra("endFloorNum", endFloor);
        RouteActivity r = Robolectric.buildActivity(RouteActivity.class, i).setup().get();
        // Setup returns before the map and steps are ready, so this waits until both the direction
        // text and the step list are non-empty.
        Venue.waitUntil("the map", () -> r.tvDirection.length() > 0 && !r.stepArray.isEmpty());
        return r;
    }

    /** Taps a view, then waits for the floor label (a new floor's map loads first). */
    static void tap(RouteActivity r, int id, int floor) throws Exception {
        r.findViewById(id).performClick();
        // A tap that moves to another floor loads that floor's map before the label reads "Floor
        // n", so the wait covers both same-floor and cross-floor steps.
        Venue.waitUntil("floor " + floor, () -> r.floorTextView.getText().toString().equals("Floor " + floor));
        Venue.settle(40);
    }

    /** The step shown: direction text and the icon resource Glide was asked to load. */
    static void shows(RouteActivity r, String direction, int icon) throws Exception {
        assertEquals(direction, r.tvDirection.getText().toString());
        // ivDirection's tag holds the GenericRequest Glide made. Its private model field is the
        // resource id passed to load, read here through reflection.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(icon, model.get(r.ivDirection.getTag()));
    }

    static <T extends Fragment> T dialog(RouteActivity r, Class<T> type) {
        // Returns the first attached support fragment of the type, or null. The tests use it for
        // dialogs and for checking that a dialog was dismissed.
        for (Fragment f : r.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void stepsThroughTheRouteAcrossFloors() throws Exception {
        // Lobby to Room-3120 has 3 steps: steps 1 and 2 on floor 1, step 3 on floor 3. Only step 1
        // shows the departure button. Next on the last step keeps floor 3 and sets "Step 3". Prev
        // then goes back to step 2 on floor 1, and two more prevs stop at step 1.
        RouteActivity r = route("Lobby", "Room-3120");
        assertEquals("Floor 1", r.floorTextView.getText().toString());
        assertEquals("1", r.stepNumberTextView.getText().toString());
        shows(r, "Proceed from Main Lobby", R.drawable.ic_direction_up);
        assertEquals(View.VISIBLE, r.departureImageButton.getVisibility());
        assertEquals(3, r.mRecyclerView.getAdapter().getItemCount());
        tap(r, R.id.next_step_button, 1);
        shows(r, "Take the escalator to Floor 3", R.drawable.ic_direction_stair);
        assertEquals("2", r.stepNumberTextView.getText().toString());
        assertEquals(View.INVISIBLE, r.departureImageButton.getVisibility());
        tap(r, R.id.next_step_button, 3);
        shows(r, "Proceed from the escalator and walk to Room-3120", R.drawable.ic_direction_final);
        // the last step keeps its views after floor 3's map loads
        assertEquals(View.VISIBLE, r.sendFeedbackButton.getVisibility());
        assertEquals(View.VISIBLE, r.mRatingBar.getVisibility());
        tap(r, R.id.next_step_button, 3);
        assertEquals("Step 3", r.stepTextView.getText().toString());
        tap(r, R.id.prev_step_button, 1);
        shows(r, "Take the escalator to Floor 3", R.drawable.ic_direction_stair);
        tap(r, R.id.prev_step_button, 1);
        tap(r, R.id.prev_step_button, 1);
        assertEquals("1", r.stepNumberTextView.getText().toString());
        shows(r, "Proceed from Main Lobby", R.drawable.ic_direction_up);
        assertEquals(View.VISIBLE, r.departureImageButton.getVisibility());
    }

    @Test
    public void resizeShowsTheListThenTheBareMapThenTheStepAgain() throws Exception {
        // Cafe to Shop stays on floor 1. From its last step, each resize tap moves on to the next
        // of three states: the step list with both bars hidden, the bare map with everything
        // hidden, then the step view again with the bars and feedback button showing.
        RouteActivity r = route("Cafe", "Shop");
        tap(r, R.id.next_step_button, 1);
        tap(r, R.id.resize_image_view, 1);
        assertEquals(View.VISIBLE, r.mRecyclerView.getVisibility());
        assertEquals(View.GONE, r.buttonBarContainer.getVisibility());
        assertEquals(View.GONE, r.ratingBarContainer.getVisibility());
        View row = r.mRecyclerView.getChildAt(0);
        assertEquals("1", ((TextView) row.findViewById(R.id.step_number_text_view)).getText().toString());
        assertEquals("Proceed from Corner Cafe", ((TextView) row.findViewById(R.id.direction_text_view)).getText().toString());
        tap(r, R.id.resize_image_view, 1);
        assertEquals(View.GONE, r.mRecyclerView.getVisibility());
        assertEquals(View.GONE, r.buttonBarContainer.getVisibility());
        assertEquals(View.GONE, r.ratingBarContainer.getVisibility());
        tap(r, R.id.resize_image_view, 1);
        assertEquals(View.VISIBLE, r.buttonBarContainer.getVisibility());
        assertEquals(View.VISIBLE, r.ratingBarContainer.getVisibility());
        assertEquals(View.VISIBLE, r.sendFeedbackButton.getVisibility());
    }

    @Test
    public void rotateLegendAndFloorPicker() throws Exception {
        RouteActivity r = route("Lobby", "Room-3120");
        float[] v = new float[9];
        for (int turn = 1; turn <= 2; turn++) {
            tap(r, R.id.rotate_button, 1);
            new Matrix(r.mPhotoView.getImageMatrix()).getValues(v);
            // The rotation angle is read from the image matrix as atan2(skew Y, scale X) in
            // degrees, so one tap gives 45 and two taps give 90.
            assertEquals(45 * turn, Math.round(Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]))));
        }
        tap(r, R.id.legend_button, 1);
        LegendDialogFragment legend = dialog(r, LegendDialogFragment.class);
        Venue.assertWide(legend.getView());
        legend.getView().findViewById(R.id.close_button).performClick();
        Venue.settle(40);
        assertNull(dialog(r, LegendDialogFragment.class));

        // The floor picker lists three floors. Row 1 is "Conference Level", and choosing it loads
        // floor 2 and dismisses the picker.
        tap(r, R.id.floor_image_btn, 1);
        View picker = dialog(r, SelectFloorDialogFragment.class).getView();
        Venue.assertWide(picker);
        RecyclerView floors = picker.findViewById(R.id.floor_recycler_view);
        assertEquals(3, floors.getChildCount());
        View second = floors.getChildAt(1);
        assertEquals("Conference Level", ((TextView) second.findViewById(R.id.text_view)).getText().toString());
        long t = SystemClock.uptimeMillis();
        float x = second.getX() + 5, y = second.getY() + 5;
        // The row is chosen with a down/up touch pair 5 px inside its top-left corner, sent to the
        // RecyclerView itself, rather than with performClick.
        floors.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        floors.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Venue.waitUntil("floor 2's map", () -> r.floorTextView.getText().toString().equals("Floor 2"));
        assertNull(dialog(r, SelectFloorDialogFragment.class));
    }

    @Test
    public void locationImagesAndFeedback() throws Exception {
        RouteActivity r = route("Cafe", "Shop");
        tap(r, R.id.departure_image_button, 1);
        Intent image = Venue.waitForStart(ShowImageActivity.class);
        assertEquals(IMAGES + "cafe.png", image.getStringExtra("image_url"));
        ShowImageActivity shown = Robolectric.buildActivity(ShowImageActivity.class, image).setup().get();
        Venue.waitUntil("the image", () -> shown.imageView.getDrawable() != null);

        tap(r, R.id.next_step_button, 1);
        assertEquals(View.INVISIBLE, r.departureImageButton.getVisibility());
        assertEquals(View.INVISIBLE, r.nextStepButton.getVisibility());
        assertEquals(View.VISIBLE, r.destinationImageButton.getVisibility());
        assertEquals(View.VISIBLE, r.sendFeedbackButton.getVisibility());
        assertEquals(View.VISIBLE, r.mRatingBar.getVisibility());
        tap(r, R.id.destination_image_button, 1);
        assertEquals(IMAGES + "shop.png", Venue.waitForStart(ShowImageActivity.class).getStringExtra("image_url"));

        // With no mail app, sending feedback shows "Problem Sending Email". Once an app resolves
        // ACTION_SEND, the chooser's text starts with the 4-star rating and the destination name
        // Shop.
        r.mRatingBar.setRating(4);
        tap(r, R.id.send_feedback_button, 1);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals("Problem Sending Email", title.getText().toString());

        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        shadowOf(r.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
        tap(r, R.id.send_feedback_button, 1);
        Intent chooser = Venue.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String body = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("I submitted a 4 star rating for directions from my location to Shop because"));
    }

    @Test
    public void tutorialOnTheFirstRouteOnly() throws Exception {
        RouteActivity r = route("Cafe", "Shop");
        TutorialDialogFragment tutorial = dialog(r, TutorialDialogFragment.class);
        tutorial.getView().findViewById(R.id.close_button).performClick();
        Venue.settle(40);
        assertNull(dialog(r, TutorialDialogFragment.class));
        assertNull(dialog(open(1, 1), TutorialDialogFragment.class));
    }

    @Test
    public void aMapThatFailsToLoadEndsTheLoading() throws Exception {
        MainActivity main = Venue.startMain();
        // The route is fetched as in route, but floor 1's map entry is then replaced by one whose
        // URL the test expects to fail loading.
        main.getPath(MWCUtils.getInstance().getDestination("Cafe"), MWCUtils.getInstance().getDestination("Shop"));
        Venue.waitUntil("the route", () -> AppController.routePath != null);
        AppController.mapImageUrls.set(0, new Gson().fromJson("{'FloorNumber':1,'Url':'/maps/gone.png'}", MapImageUrl.class));
        // Built without floor extras. The test expects a toast and a dismissed dialog, not a map.
        Robolectric.buildActivity(RouteActivity.class, new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class)).setup();
        Venue.waitUntil("the toast", () -> "The map could not be loaded.".equals(ShadowToast.getTextOfLatestToast()));
        // Once the failure toast appears, the latest dialog must no longer be showing, so the
        // failure ends the loading display.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void angleTurnAndContinueEdges() {
        RouteActivity r = new RouteActivity();
        assertEquals(0, r.calculateAngle(new Coords(0, 0, "1"), new Coords(1, 0, "1"), new Coords(2, 0, "1")));
        assertEquals(90, r.calculateAngle(new Coords(0, 0, "1"), new Coords(1, 0, "1"), new Coords(1, 1, "1")));
        assertEquals(45, r.calculateAngle(new Coords(0, 0, "1"), new Coords(1, 0, "1"), new Coords(0, 1, "1")));
        assertEquals(0, r.calculateAngle(new Coords(1, 1, "1"), new Coords(1, 1, "1"), new Coords(2, 0, "1")));
        assertArrayEquals(new boolean[]{false, true, true, false},
                new boolean[]{r.checkTurnNode(20), r.checkTurnNode(21), r.checkTurnNode(139), r.checkTurnNode(140)});
        assertArrayEquals(new boolean[]{false, true, true, false},
                new boolean[]{r.checkContinueNode(150), r.checkContinueNode(151), r.checkContinueNode(9), r.checkContinueNode(10)});
    }

    static String entry(String type, String body) {
        // Wraps a body in an anyType element whose xsi:type names the entry kind, as in the
        // ArrayOfAnyType reply.
        return "<anyType xsi:type=\"" + type + "\">" + body + "</anyType>";
    }

    static String floor(int n, String nodes) {
        // Builds a FloorPathInfo entry, turning the space-separated nodes into separate string
        // elements. For example "[0;0;2]" becomes one string, and two nodes become two.
        return entry("FloorPathInfo", "<FloorNumber>" + n + "</FloorNumber><PathNodes><string>"
                + nodes.replace(" ", "</string><string>") + "</string></PathNodes>");
    }

    /**
     * A reply with continue and exit lines over two Directions entries, a straight node, an unused middle floor,
     * and as many lines as steps.
     */
    @Test
    public void directionsMergeContinueLinesAndStepAtTurnsAndFloorChanges() throws Exception {
        // Started only so the venue data is loaded. The route is set below without a request.
        Venue.startMain();
        String xml = "<ArrayOfAnyType xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + entry("Directions", "<Text>Exit Lobby now;Continue ahead;Turn left at Cafe</Text>")
                + entry("Directions", "<Text>Continue past Shop;Turn right to Spa;Take the elevator to Floor 3;Exit the elevator to Room-3120;Arrive at Room-3120</Text>")
                + entry("Directions", "<Text>No lines here</Text>")
                + floor(1, "[100;100;1] [150;100;1] [200;100;1] [200;50;1] [250;50;1]") + floor(2, "[0;0;2]")
                + floor(3, "[250;50;3] [300;50;3]") + "</ArrayOfAnyType>";
        // Parses the XML with the WayFindingPro Retrofit client's own converter for
        // ResponseGetPath, so it goes through the same parsing as a server reply, then stores the
        // data paths as the current route.
        AppController.routePath = ((ResponseGetPath) ApiClient.getWayFindingProClient()
                .responseBodyConverter(ResponseGetPath.class, new Annotation[0])
                .convert(ResponseBody.create(null, xml))).getDataPaths();
        RouteActivity r = open(1, 3);
        tap(r, R.id.departure_image_button, 1);
        assertEquals(IMAGES + "lobby.png", Venue.waitForStart(ShowImageActivity.class).getStringExtra("image_url"));
        // Expected result of the reply: six steps. The Continue lines are joined onto the previous
        // step as "then go straight", the exit lines read "Proceed from …", and "No lines here"
        // adds no step.
        String[] lines = {"Proceed from Main Lobby then go straight", "Turn left at Cafe then go straight",
                "Turn right to Spa", "Take the elevator to Floor 3", "Proceed from the elevator to Room-3120", "Arrive at Room-3120"};
        int[] icons = {R.drawable.ic_direction_up, R.drawable.ic_direction_left, R.drawable.ic_direction_right,
                R.drawable.ic_direction_elevator, R.drawable.ic_direction_up, R.drawable.ic_direction_final};
        assertEquals(6, r.mRecyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            // Steps 1 to 4 stay on floor 1, and steps 5 and 6 are on floor 3, so the expected
            // floor switches at i == 4.
            if (i > 0) tap(r, R.id.next_step_button, i < 4 ? 1 : 3);
            shows(r, lines[i], icons[i]);
        }
        // Next on the last step keeps floor 3 and sets the step text to "Step 6".
        tap(r, R.id.next_step_button, 3);
        assertEquals("Step 6", r.stepTextView.getText().toString());
    }
}
