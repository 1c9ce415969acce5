/*
 * Shows a step-by-step walking route over a floor map image. getImageMap fetches the map for
 * currentFloorNum in the background, and its completion calls initUI. initUI rebuilds the
 * direction list from AppController.routePath and arranges for drawRoute to paint once the photo
 * view is laid out. drawRoute turns the same routePath into step nodes, shifts and rotates the map
 * so the current step sits at the center with the next leg pointing up, marks the path and steps,
 * and zooms in. The previous and next buttons move the 1-based nodeIndex shared by the directions
 * and the step nodes, and either redraw in place or load another floor's map first, while
 * bottomViewsState picks which bottom controls are shown.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.adapters.DirectionAdapter;
import com.evvolix.marriottworldcenterwayfinding.base.BaseActivity;
import com.evvolix.marriottworldcenterwayfinding.models.Coords;
import com.evvolix.marriottworldcenterwayfinding.models.DataPath;
import com.evvolix.marriottworldcenterwayfinding.models.Location;
import com.evvolix.marriottworldcenterwayfinding.utility.RecyclerItemClickListener;
import com.evvolix.marriottworldcenterwayfinding.utility.RecyclerItemDecoration;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.LegendDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.SelectFloorDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.TutorialDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.selectors.SelectFloorAction;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * As a SelectFloorAction, a floor passed to onSelectedFloor becomes the current floor and its map
 * is reloaded.
 */
public class RouteActivity extends BaseActivity implements SelectFloorAction {

    @BindView(R.id.button_bar_container)      LinearLayout buttonBarContainer;
    @BindView(R.id.departure_image_button)    ImageButton departureImageButton;
    @BindView(R.id.destination_image_button)  FancyButton destinationImageButton;
    @BindView(R.id.next_step_button)          FancyButton nextStepButton;
    @BindView(R.id.rating_bar_container)      LinearLayout ratingBarContainer;
    @BindView(R.id.send_feedback_button)      FancyButton sendFeedbackButton;
    @BindView(R.id.step_number_text_view)     TextView stepNumberTextView;
    @BindView(R.id.step_text_view)            TextView stepTextView;
    @BindView(R.id.photo_view)                PhotoView mPhotoView;
    @BindView(R.id.floor_text_view)           TextView floorTextView;
    @BindView(R.id.recycler_view)             RecyclerView mRecyclerView;
    @BindView(R.id.rating_bar)                SimpleRatingBar mRatingBar;
    @BindView(R.id.tv_direction)              TextView tvDirection;
    @BindView(R.id.iv_dirction)               ImageView ivDirection;

    /**
     * drawRoute casts this to BitmapDrawable to take its bitmap for the destination marker, so the
     * resource must decode to one.
     */
    @BindDrawable(R.drawable.ic_destination_marker)  Drawable drawableDestinationMarker;
    @BindDrawable(R.drawable.dotted)                 Drawable drawableDottedLine;

    /**
     * currentFloorNum is the floor whose map is loaded and whose path segments and markers
     * drawRoute paints.
     */
    private int startFloorNum, endFloorNum, currentFloorNum;
    /**
     * nodeIndex is the 1-based current step and indexes both directions and stepArray;
     * totalNodeCount is the number of directions and caps it. bottomViewsState is 0 (first step),
     * 1 (middle step), 2 (last step), 3 (bars hidden, list shown) or 4 (bars and list hidden);
     * prevBottomViewsState holds the state to return to from 4.
     */
    private int imageViewWidth, imageViewHeight, nodeIndex, bottomViewsState, prevBottomViewsState, totalNodeCount;
    private boolean isScaleAnimation;
    private ArrayList<String> directions = new ArrayList<>();
    private Bitmap imageMap;
    private DirectionAdapter directionAdapter;
    private String departureName, destinationName;
    /**
     * Canvas over the bitmap currently shown in the photo view; each drawRoute replaces it with
     * one for a freshly shifted and rotated copy.
     */
    private Canvas c;
    /**
     * Set once per map load; the photo view's zoom limits are 2, 5 and 8 times it, and drawRoute
     * zooms to 5 times it.
     */
    private float scale;
    /**
     * Step nodes of the route in path order, rebuilt by each drawRoute and read by the step
     * buttons to find each step's floor.
     */
    ArrayList<Coords> stepArray = new ArrayList<>();
    private String strDirections = "";
    /**
     * Parity carried by drawDashedLine from one segment to the next, so the two dash colors keep
     * alternating across the joints.
     */
    private int colorOffset = 0;
    /**
     * Set by the step buttons so that a map loaded for a new step is drawn at once in initUI; the
     * layout listener clears it.
     */
    private boolean drawOnMapLoad = false;
    /**
     * Kept so a later initUI can remove the listener that an earlier one added.
     */
    private View.OnLayoutChangeListener mapLayoutListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_route);
        ButterKnife.bind(this);
        Intent i = getIntent();
        // Missing extras default to floor 1; the start floor's map is the one shown first.
        startFloorNum = i.getIntExtra("startFloorNum", 1);
        endFloorNum   = i.getIntExtra("endFloorNum", 1);
        currentFloorNum = startFloorNum;

        initData();
    }

    private void initData() {
        // Steps count from 1, so the route opens at the first step with the first-step controls
        // (state 0).
        nodeIndex = 1;
        totalNodeCount = 0;
        bottomViewsState = 0;
        isScaleAnimation = false;
        // All UI setup waits for the map bitmap to arrive.
        getImageMap();
    }

    private void initUI() {

        // The tutorial appears only while this shared-preference flag is unset; the same key is
        // handed to the dialog.
        if (!commonUtils.getBooleanFromSharedPreference(this,"shownTutorialWayFind")) {
            getSupportFragmentManager().executePendingTransactions();

            DialogFragment dialogFragment = TutorialDialogFragment.newInstance("shownTutorialWayFind", R.drawable.world_center_tutorial_2);
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "");
        }
        // Runs on every map load, so the direction list and its adapter are rebuilt each time from
        // AppController.routePath.
        loadDirections();

        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // initUI runs for every map load; the count check keeps a single divider decoration.
        if (mRecyclerView.getItemDecorationCount() == 0) mRecyclerView.addItemDecoration(new RecyclerItemDecoration(this, LinearLayoutManager.VERTICAL, R.color.colorWhiteTransparent));
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        }));

        floorTextView.setText("Floor " + String.valueOf(currentFloorNum));
        // A map that loads for a later step keeps that step's views.
        setViewsStatus();

        // Getting width & height of the photo view.
        imageViewWidth = mPhotoView.getWidth();
        imageViewHeight = mPhotoView.getHeight();

        // Replaces the listener of an earlier map load rather than adding another.
        mPhotoView.removeOnLayoutChangeListener(mapLayoutListener);
        // Each layout pass of the photo view records its size and redraws; imageViewWidth and
        // imageViewHeight give drawRoute the center its zoom pivots on.
        mPhotoView.addOnLayoutChangeListener(mapLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {

                Log.e("TAG:", String.valueOf(bottom-top));
                imageViewWidth = right-left; //width is ready
                imageViewHeight = bottom - top;//height is ready
                // Cleared here, so the next initUI draws at once only if a step button sets it
                // again.
                drawOnMapLoad = false;
                drawRoute();

            }
        });

        // On the first load drawOnMapLoad is false, so the first draw waits for the layout callback
        // and uses the measured view size.
        if (drawOnMapLoad) drawRoute();
    }

    private void getImageMap() {
        // The HUD stays up until onPostExecute, on success and on failure alike.
        progressHUD.setLabel("Loading map").show();

        AsyncTask<Void, Void, Bitmap> mTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {

                // Inside a background worker that blocks on the Glide load below. AsyncTask reuses
                // its worker thread, which keeps the Looper of an earlier load.
                if (Looper.myLooper() == null) Looper.prepare();

                Bitmap bitmap = null;
                try {
                    // get() blocks this worker until Glide has decoded the floor's map, whose path
                    // from mwcUtils for currentFloorNum is appended to the fixed server address.
                    bitmap = Glide.
                            with(RouteActivity.this).
                            load("http://api.mapserver.example"+mwcUtils.getMapImageUrlByFloorNumber(currentFloorNum).getUrl()).
                            asBitmap().
                            into(-1, -1).
                            get();
                } catch (ExecutionException | InterruptedException e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                }

                // Stays null when the load fails or is interrupted; onPostExecute then dismisses
                // the loading HUD and says so.
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap value) {
                progressHUD.dismiss();
                if(value != null) {
                    // Kept unchanged as the source that every drawRoute copies, shifts and
                    // rotates.
                    imageMap = value;

                    // Scale that fits the map into the photo view.
                    scale = (float)mPhotoView.getHeight()*imageMap.getWidth()/(float)(mPhotoView.getWidth()*imageMap.getHeight());
                    // Example: a 1080 by 1920 view and a 2000 by 1000 map give scale =
                    // 1920*2000/(1080*1000), about 3.56, so the limits below are about 28.4, 17.8
                    // and 7.1.
                    mPhotoView.setMaximumScale(8*scale);
                    mPhotoView.setMediumScale(5*scale);
                    mPhotoView.setMinimumScale(2*scale);

                    // A blank bitmap of the map's size is shown until drawRoute paints the route
                    // frame.
                    Bitmap bmp = Bitmap.createBitmap(imageMap.getWidth(), imageMap.getHeight(), Bitmap.Config.RGB_565);
                    c = new Canvas(bmp);
                    mPhotoView.setImageBitmap(bmp);

                    // Only a successful load continues to initUI and so to drawing.
                    initUI();
                } else {
                    commonUtils.showToast(RouteActivity.this, "The map could not be loaded.");
                }
            }
        };

        mTask.execute();
    }

    /**
     * Returns the angle at targetPoint, in whole degrees, between the legs to headPoint and
     * tailPoint, using the law of cosines on squared lengths. Example: head (0,0), target (10,0)
     * and tail (10,10) give a 100, b 100, c 200, d 0 and 90. A straight run (0,0), (10,0), (20,0)
     * gives d -1 and 180, which the final modulo turns into 0.
     */
    int calculateAngle(Coords headPoint, Coords targetPoint, Coords tailPoint){

        float a = (float) (Math.pow((targetPoint.x - headPoint.x), 2) + Math.pow((targetPoint.y - headPoint.y), 2));
        float b = (float) (Math.pow((targetPoint.x - tailPoint.x), 2) + Math.pow((targetPoint.y - tailPoint.y), 2));
        float c = (float) (Math.pow((tailPoint.x - headPoint.x), 2) + Math.pow((tailPoint.y - headPoint.y), 2));

        //a.headPoint - targetPoint
        //c.headPoint - tailPoint
        //b.targetPoint - tailPoint

        if (4 * a * b == 0)
            return 0;

        double d = (a + b - c)/Math.sqrt(4 * a * b);

        float angleInRadian = (float) Math.acos(d);
        float angleInDegree = angleInRadian*180/(float) Math.PI;
        int measure = Math.round(Math.abs(angleInDegree));
        return measure%180;
    }

    /**
     * A node counts as a turn when its angle lies strictly between 20 and 140 degrees: a 90-degree
     * corner qualifies, but a straight run, reported as 0, does not.
     */
    boolean checkTurnNode(int angle){
        return (angle>20 && angle<140);
    }

    /**
     * Near-straight angles are above 150 or below 10, which includes the 0 that calculateAngle
     * reports for a straight run; angles from 10 to 20 and from 140 to 150 are neither turns nor
     * continuations.
     */
    boolean checkContinueNode(int angle){
        return (angle>150 || angle<10);
    }

    /**
     * Rebuilds the step nodes from AppController.routePath and paints one frame. The map is copied
     * onto a new bitmap with the current step moved to the center and the canvas rotated so the
     * next leg points up. On top come the current floor's dashed path, numbered step circles, the
     * destination marker and a red circle for the current step. Needs imageMap loaded and
     * nodeIndex within 1 to stepArray.size().
     */
    private  void drawRoute(){
        Runtime.getRuntime().gc();
        // line path, circle, text path
        Paint pLine = new Paint();
        pLine.setStyle(Paint.Style.STROKE);
        pLine.setStrokeWidth(5);
        pLine.setAntiAlias(true);

        Paint pCircle = new Paint();
        pCircle.setColor(Color.BLACK);
        pCircle.setAntiAlias(true);

        Paint pText = new Paint();
        pText.setColor(Color.WHITE);
        pText.setTextSize(16);
        pText.setAntiAlias(true);
        pText.setTextAlign(Paint.Align.CENTER);

        // get lists to work from routePath global variable
        ArrayList<String> stringNodeList = new ArrayList<>();
        // Only FloorPathInfo entries for the start or end floor contribute nodes, appended in
        // routePath order.
        for (DataPath dataPath : AppController.routePath) {
            if (dataPath.getType().equals("FloorPathInfo") &&
                    (dataPath.getFloorNumber() == startFloorNum || dataPath.getFloorNumber() == endFloorNum)
                    ) {
                stringNodeList.addAll(dataPath.getArr().getList());
            }
        }

        ArrayList<Coords> nodesList = new ArrayList<>();
        for (String node : stringNodeList) {
            // Each node string loses its first and last characters, then splits on ';' into x, y
            // and a floor name; a middle part 120;340;2 gives x 120, y 340 and floor 2.
            String[] parts = node.substring(1, node.length() - 1).split(";");
            nodesList.add(new Coords(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]), parts[2]));
        }

        // Rebuilt on every draw, so the step buttons always read the nodes of the latest
        // routePath.
        stepArray = new ArrayList<>();
        // check StepNode
        for (int i=0; i<nodesList.size(); i++){
            // First and last nodes are always steps. An interior node whose two neighbours share
            // its floor is a step only at a turn angle, and a floor change on either side makes it
            // a step as well.
            if (i>0){
                if (i==nodesList.size()-1) {
                    nodesList.get(i).stepNode = true;
                }else {

                    if (
                            nodesList.get(i - 1).name.equals(nodesList.get(i).name) &&
                                    nodesList.get(i - 1).name.equals(nodesList.get(i + 1).name)
                            ) {
                        int angle = calculateAngle(nodesList.get(i - 1), nodesList.get(i), nodesList.get(i + 1));
                        nodesList.get(i).stepNode = checkTurnNode(angle);
                        nodesList.get(i).continueNode = checkContinueNode(angle);
                    } else {
                        nodesList.get(i).stepNode = true;
                    }
                }
            }else
                nodesList.get(i).stepNode = true;
        }

        // init coordination of step nodes
        for (Coords node: nodesList){
            if (node.stepNode)
                stepArray.add(node);
        }

        // center w.r.t step node
        float currX = stepArray.get(nodeIndex-1).x;
        float currY = stepArray.get(nodeIndex-1).y;

        int imgW = imageMap.getWidth();
        int imgH = imageMap.getHeight();

        // diffX and diffY move the current step onto the bitmap's center: a 2000 by 1000 map with
        // the step at (500, 300) gives diffX 500 and diffY 200, and every later coordinate adds
        // the same offsets.
        float diffX = imgW/2 - currX;
        float diffY = imgH/2 - currY;

        Log.e(TAG, String.valueOf(currX)+ " : "+String.valueOf(currY) );
        Log.e(TAG, String.valueOf(diffX)+ " : "+String.valueOf(diffY) );

        // rotate step node; the last step has no next one and keeps the heading of the leg that
        // reaches it
        double angle = nodeIndex < stepArray.size()
                ? angleBetweenLines(stepArray.get(nodeIndex-1), stepArray.get(nodeIndex))
                : angleBetweenLines(stepArray.get(Math.max(nodeIndex-2, 0)), stepArray.get(nodeIndex-1));

        // A new bitmap and canvas per draw, so no earlier frame's rotation or markers remain.
        Bitmap bmp = Bitmap.createBitmap(imageMap.getWidth(), imageMap.getHeight(), Bitmap.Config.RGB_565);
        c = new Canvas(bmp);
        // Rotating by angle - 90 about the center turns the heading to the next step straight up:
        // a northward leg (90) needs no rotation, and an eastward one (0) turns 90 degrees
        // counter-clockwise. The rotation is never restored, so all later drawing on this canvas
        // turns with the map.
        c.rotate((float)angle -90, imgW/2, imgH/2);
        c.drawBitmap(imageMap, diffX , diffY, null);
        mPhotoView.setImageBitmap(bmp);



        // draw dashed line
        for (int i=0; i<nodesList.size()-1; i++){
            // Only segments with both ends on the shown floor are drawn, so a segment linking two
            // floors is skipped.
            if (Integer.valueOf(nodesList.get(i).name) == currentFloorNum &&
                    Integer.valueOf(nodesList.get(i+1).name) == currentFloorNum
                    && i<nodesList.size()-1) {

                float currentPosX = nodesList.get(i).x + diffX;
                float currentPosY = nodesList.get(i).y + diffY;

                float toX = nodesList.get(i + 1).x + diffX;
                float toY = nodesList.get(i + 1).y + diffY;

                drawDashedLine(c, currentPosX, currentPosY, toX, toY, pLine);

            }
        }

        // draw routes
        for (int i=0; i<stepArray.size(); i++){

            // Markers are drawn only for steps on the shown floor, numbered from 1 by their
            // position in stepArray.
            if (Integer.valueOf(stepArray.get(i).name) == currentFloorNum ){

                // circle
                String nodeText = String.valueOf(i+1);
                if (i<stepArray.size()-1) {

                    // The current step is skipped here and drawn last, in red, on top of the path.
                    if (i != nodeIndex - 1) {

                        Rect r = new Rect();
                        pText.getTextBounds(nodeText, 0, nodeText.length(), r);

                        pCircle.setColor(Color.BLACK);

                        c.drawCircle(stepArray.get(i).x + diffX, stepArray.get(i).y + diffY, r.height() + 2, pCircle);

                        c.save();
                        // Rotating by 90 - angle around the marker cancels the map rotation, so
                        // the number reads upright.
                        c.rotate((float) (90 - angle), stepArray.get(i).x + diffX, stepArray.get(i).y + diffY);
                        c.drawText(nodeText, stepArray.get(i).x + diffX, stepArray.get(i).y + diffY + r.height() / 2, pText);
                        c.restore();

                    }
                }else{
                    // destination
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(((BitmapDrawable)drawableDestinationMarker).getBitmap(), 28, 35, false);
                    // The marker, scaled to 28 by 35, is turned upright and placed with its bottom
                    // center on the final step.
                    c.save();
                    c.rotate((float)(90-angle), stepArray.get(i).x + diffX, stepArray.get(i).y + diffY);
                    c.drawBitmap(resizedBitmap, stepArray.get(i).x + diffX - resizedBitmap.getWidth()/2, stepArray.get(i).y + diffY - resizedBitmap.getHeight(), null);
                    c.restore();

                }
            }
        }

        // current circle
        String nodeText = String.valueOf(nodeIndex);

        // The red circle's radius, like the black ones', is the label's text height plus 2 pixels.
        Rect r = new Rect();
        pText.getTextBounds(nodeText, 0, nodeText.length(), r);

        pCircle.setColor(Color.RED);

        c.drawCircle(stepArray.get(nodeIndex - 1).x + diffX, stepArray.get(nodeIndex - 1).y + diffY, r.height() + 2, pCircle);

        c.save();
        c.rotate((float)(90-angle), currX + diffX, currY + diffY);
        c.drawText(nodeText, currX + diffX, currY + diffY + r.height() / 2, pText);
        c.restore();


        // The logged point is the bitmap center, since the offsets put the current step there; the
        // zoom that follows uses five times scale, the photo view's medium scale, pivoting on the
        // view center.
        Log.e(TAG, String.valueOf(stepArray.get(nodeIndex - 1).x + diffX )+ " : "+String.valueOf(stepArray.get(nodeIndex - 1).y + diffY) );

        // zoom
        mPhotoView.setScale(scale*5, imageViewWidth/2, imageViewHeight/2, isScaleAnimation);

    }

    /**
     * Builds the direction strings from the Directions entries of AppController.routePath and
     * folds each "continue" step into the one before it. It then sets the departure and
     * destination names and totalNodeCount used by the step buttons.
     */
    private void loadDirections() {
        strDirections = "";
        directions = new ArrayList<>();
        for (DataPath dataPath : AppController.routePath) {
            // Only entries containing ';' are used; each is itself ';'-separated, so joining them
            // with ';' and dropping the trailing one yields a single list.
            if (dataPath.getType().equals("Directions") && dataPath.getDirection().contains(";")) {
                strDirections += dataPath.getDirection() + ";";
            }
        }
        strDirections = strDirections.substring(0, strDirections.length() - 1);

        // Continue
        String[] tempDirections = strDirections.split(";");

        // The second space-separated word of the first direction is taken as the start location
        // name and shown through mwcUtils.
        String startLocationName = tempDirections[0].split(" ")[1];
        directions.add("Proceed from " + mwcUtils.getStringLocationByName(startLocationName));

        for (int i = 1; i < tempDirections.length; i++) {
            // A "continue" step is not a step of its own. It replaces the previous entry, adding "
            // then go straight" to it; an entry that already has it stays as it is.
            if (tempDirections[i].toLowerCase().contains("continue")) {
                // Example: "Turn left", "Continue", "Continue" become the single entry "Turn left
                // then go straight"; the first Continue adds the suffix and the second finds it
                // already there.
                String previous = directions.remove(directions.size() - 1);
                // At i == 1 the removed entry is the built "Proceed from" line, so that line is
                // rebuilt with the suffix instead of taking the raw first direction.
                if (i == 1) {
                    directions.add("Proceed from " + mwcUtils.getStringLocationByName(startLocationName) + " then go straight");
                } else if (previous.endsWith(" then go straight")) {
                    directions.add(previous);
                } else {
                    directions.add(tempDirections[i-1] + " then go straight");
                }
            } else if (tempDirections[i].toLowerCase().contains("exit")) {
                // An exit step is reworded to read "Proceed from ...", which setDirectionView
                // shows with the up arrow.
                tempDirections[i] = tempDirections[i].replace("Exit", "Proceed from");
                directions.add(tempDirections[i]);
            } else {
                directions.add(tempDirections[i]);
            }
        }

        // There is one step per remaining direction, and stepArray is read with the same
        // nodeIndex, so the step buttons rely on it having at least this many step nodes.
        totalNodeCount = directions.size();
        String departure[] = directions.get(0).replace(" then go straight", "").split(" ");
        // Departure and destination names are the last word of the first and last directions
        // (the departure without an added " then go straight"). getImageUrl matches them against
        // location names.
        departureName = departure[departure.length - 1];
        String destination[] = directions.get(directions.size() - 1).split(" ");
        destinationName = destination[destination.length - 1];
        // A new adapter each time, since initUI, and with it this method, runs on every map load.
        directionAdapter = new DirectionAdapter(this, directions);
        mRecyclerView.setAdapter(directionAdapter);

        // Shows the direction for the current nodeIndex, which keeps its step across map loads.
        setDirectionView();
    }

    private void loadImage(ImageView imageView, int resource){
        Glide.with(this)
                .load(resource)
                .crossFade()
                .centerCrop()
                .into(imageView);
    }

    /**
     * Returns the heading in degrees from head to tail, between -180 and 180, with 0 pointing
     * right and 90 pointing up on screen; the y difference is negated because bitmap y grows
     * downward. Example: head (0,10) and tail (0,0) give atan2(10, 0), which is 90.
     */
    private double angleBetweenLines (Coords head, Coords tail)
    {
        double radToDeg = 180/Math.PI;

        return Math.atan2(head.y - tail.y, tail.x - head.x) * radToDeg;
    }

    @OnClick(R.id.legend_button)
    public void onLegend() {
        LegendDialogFragment legendFragment = LegendDialogFragment.newInstance();
        legendFragment.setCancelable(false);
        legendFragment.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.floor_button)
    public void onFloor() {
        SelectFloorDialogFragment floorFragment = SelectFloorDialogFragment.newInstance(currentFloorNum, 1);
        floorFragment.setCancelable(false);
        floorFragment.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.rotate_button)
    public void onRotate() {

        mPhotoView.setRotationBy(45);

    }

    @OnClick(R.id.close_button)
    public void onClose() {
        finish();
    }

    @OnClick(R.id.prev_step_button)
    public void onPrevStep() {
        // Clamped at 1. The first step brings back the first-step controls (state 0); any other
        // step gets the middle-step ones.
        nodeIndex--;
        if (nodeIndex == 0) nodeIndex = 1;

        bottomViewsState = nodeIndex > 1 ? 1 : 0;
        setDirectionView();
        drawOnMapLoad = true;
        // If the new step is on another floor, the map for that floor is loaded. Since drawOnMapLoad
        // is true, initUI draws the route once it arrives.
        if (Integer.valueOf(stepArray.get(nodeIndex - 1).name)==currentFloorNum) {
            drawRoute();
        }else{

            currentFloorNum = Integer.valueOf(stepArray.get(nodeIndex - 1).name);
            getImageMap();
        }
        // Runs after drawRoute or after merely starting a map load, so a step on another floor
        // shows its number and controls before its map arrives.
        setViewsStatus();
    }

    @OnClick(R.id.next_step_button)
    public void onNextStep() {
        // Clamped at totalNodeCount, the number of directions; reaching it switches to the
        // last-step controls (state 2) with the destination, rating and feedback views.
        nodeIndex++;
        if (nodeIndex > totalNodeCount) nodeIndex = totalNodeCount;

        bottomViewsState = nodeIndex < totalNodeCount ? 1 : 2;
        setDirectionView();
        drawOnMapLoad = true;
        // As in onPrevStep, the floor of the step in stepArray decides between an immediate redraw
        // and loading that floor's map.
        if (Integer.valueOf(stepArray.get(nodeIndex - 1).name)==currentFloorNum) {
            drawRoute();
        }else{
            currentFloorNum = Integer.valueOf(stepArray.get(nodeIndex - 1).name);
            getImageMap();
        }
        setViewsStatus();
    }

    @OnClick(R.id.departure_image_button)
    public void onDepartureImage() {
        // Nothing happens when no location matches departureName.
        String imageUrl = getImageUrl(departureName);
        if (imageUrl != null) {
            showImage(imageUrl);
        }
    }

    @OnClick(R.id.destination_image_button)
    public void onDestinationImage() {
        String imageUrl = getImageUrl(destinationName);
        if (imageUrl != null) {
            showImage(imageUrl);
        }
    }

    @OnClick(R.id.resize_button)
    public void onResize() {
        // Cycles from any of states 0 to 2 to 3, then to 4, then back to the saved state: 3 hides
        // the button and rating bars and shows the direction list, and 4 hides all three.
        if (bottomViewsState < 3) {
            prevBottomViewsState = bottomViewsState;
            bottomViewsState = 3;
        } else if (bottomViewsState == 3) {
            bottomViewsState = 4;
        } else if (bottomViewsState == 4) {
            bottomViewsState = prevBottomViewsState;
        }

        setViewsStatus();
    }

    @OnClick(R.id.send_feedback_button)
    public void onSendFeedback() {
        String strType = "text/plain";
        String strSubject = "Wayfinding Feedback";
        // The rating is truncated to a whole number, so 3.5 stars reads as 3.
        String strBody = "I submitted a " + (int)mRatingBar.getRating() + " star rating for directions from my location to " + destinationName + " because..." + "\n\nSent from my phone";

        // A false result from sendEmail shows an alert about opening the email application.
        if (!commonUtils.sendEmail(this, strType, strSubject, strBody))
            commonUtils.showAlertDialog(this, "Problem Sending Email", "There was problem opening the Email application.");
    }

    private String getImageUrl(String name) {
        // The first location whose name equals the given one, ignoring case, decides the URL; null
        // is returned when none matches.
        for (Location location : AppController.locations) {
            if (name.equalsIgnoreCase(location.getName())) {
                return AppController.locationImageBaseUrl + "/" + location.getImage();
            }
        }

        return null;
    }

    /**
     * Shows the direction at nodeIndex and picks its icon by the first keyword found, in the order
     * proceed, left, right, take with elevator, take with escalator. A direction with none of
     * these leaves the icon as it was, and the last direction always gets the final icon instead.
     */
    public void setDirectionView(){

        String direction = directions.get(nodeIndex - 1);
        tvDirection.setText(direction);

        if (direction.toLowerCase().contains("proceed"))
            loadImage(ivDirection, R.drawable.ic_direction_up);
        else if (direction.toLowerCase().contains("left"))
            loadImage(ivDirection, R.drawable.ic_direction_left);
        else if (direction.toLowerCase().contains("right"))
            loadImage(ivDirection, R.drawable.ic_direction_right);
        else if (direction.toLowerCase().contains("take") && direction.toLowerCase().contains("elevator"))
            loadImage(ivDirection, R.drawable.ic_direction_elevator);
        else if (direction.toLowerCase().contains("take") && direction.toLowerCase().contains("escalator"))
            loadImage(ivDirection, R.drawable.ic_direction_stair);

        if (nodeIndex - 1 == directions.size() - 1)
            loadImage(ivDirection, R.drawable.ic_direction_final);

    }

    private void showImage(String imageUrl) {
        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putExtra("image_url", imageUrl);
        startActivity(intent);
    }

    /**
     * The step labels follow nodeIndex; the switch then shows or hides the bottom controls for
     * bottomViewsState, and any other value changes no visibility.
     */
    private void setViewsStatus() {
        stepNumberTextView.setText(String.valueOf(nodeIndex));
        stepTextView.setText("Step " + nodeIndex);

        switch (bottomViewsState) {
            // First step: departure photo button and next button shown, destination photo,
            // feedback and rating hidden.
            case 0:
                buttonBarContainer.setVisibility(View.VISIBLE);
                departureImageButton.setVisibility(View.VISIBLE);
                destinationImageButton.setVisibility(View.INVISIBLE);
                nextStepButton.setVisibility(View.VISIBLE);
                sendFeedbackButton.setVisibility(View.INVISIBLE);
                ratingBarContainer.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.GONE);
                break;
            case 1:
                buttonBarContainer.setVisibility(View.VISIBLE);
                departureImageButton.setVisibility(View.INVISIBLE);
                destinationImageButton.setVisibility(View.INVISIBLE);
                nextStepButton.setVisibility(View.VISIBLE);
                sendFeedbackButton.setVisibility(View.INVISIBLE);
                ratingBarContainer.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.GONE);
                break;
            // Last step: destination photo, feedback button and rating bar shown, next button
            // hidden.
            case 2:
                buttonBarContainer.setVisibility(View.VISIBLE);
                departureImageButton.setVisibility(View.INVISIBLE);
                destinationImageButton.setVisibility(View.VISIBLE);
                nextStepButton.setVisibility(View.INVISIBLE);
                sendFeedbackButton.setVisibility(View.VISIBLE);
                ratingBarContainer.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.VISIBLE);
                break;
            case 3:
                buttonBarContainer.setVisibility(View.GONE);
                ratingBarContainer.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 4:
                buttonBarContainer.setVisibility(View.GONE);
                ratingBarContainer.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * This and onDataFailure are overridden with empty bodies and do nothing in this activity.
     */
    @Override
    public void onPathReady() {

    }

    @Override
    public void onDataFailure() {

    }

    /**
     * Splits the segment into n = d / 20 (truncated) equal pieces of alternating yellow and dark
     * blue; the loop draws n - 1 of them and the last runs to the exact end point. For example, d
     * 100 gives n 5: four loop pieces, then a fifth of length 20. Below 40 pixels n is 0 or 1, the
     * loop draws nothing, and the segment is one solid piece.
     */
    public void drawDashedLine(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint) {

        float dx = x2 - x1;
        float dy = y2 - y1;
        float d = (float) Math.sqrt(dx*dx+dy*dy);

        float xa = x1, ya = y1, xb, yb;
        int n = (int)(d/20);

        for (int i = 1; i < n; i++) {

            xb = xa + dx/n;
            yb = ya + dy/n;

            // Each piece's color comes from the carried colorOffset plus the piece number.
            if ((colorOffset + i) % 2 == 0)
                paint.setColor(Color.YELLOW);
            else
                paint.setColor(Color.argb(255,0,41,121));

            canvas.drawLine(xa, ya, xb, yb, paint);

            xa = xb;
            ya = yb;
        }

        // draw the rest with draw_line to account for non integer division
        // for n
        if ((colorOffset + n) % 2 == 0) {
            paint.setColor(Color.YELLOW);
            // colorOffset records the last piece's color, so the next segment's first piece (i =
            // 1) gets the other one. Example: offset 0 and n 5 give blue, yellow, blue, yellow and
            // a final blue, then offset 1, so the next segment starts yellow.
            colorOffset = 0;
        }
        else {
            paint.setColor(Color.argb(255,0,41,121));
            colorOffset = 1;
        }
        canvas.drawLine(xa, ya, x2, y2, paint);
    }

    /**
     * The chosen floor becomes current and its map is loaded; the route is then drawn after the
     * photo view lays out, or at once in initUI if a step change left drawOnMapLoad set.
     */
    @Override
    public void onSelectedFloor(int floor) {
        currentFloorNum = floor;
        getImageMap();
    }
}
