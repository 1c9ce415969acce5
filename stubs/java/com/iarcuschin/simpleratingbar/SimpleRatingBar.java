/*
 * Stand-in for the SimpleRatingBar library (com.iarcuschin:simpleratingbar), own code: that
 * library is not served here. The app reads getRating(), which the framework's RatingBar provides.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A star rating bar that the user sets by touch; getRating() returns the stars given.
 */
public class SimpleRatingBar extends RatingBar {

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
