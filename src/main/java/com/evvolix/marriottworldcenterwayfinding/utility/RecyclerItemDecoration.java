package com.evvolix.marriottworldcenterwayfinding.utility;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A one-pixel divider between items in the given colour. orientation is the list's
 * (LinearLayoutManager.VERTICAL or HORIZONTAL).
 */
public class RecyclerItemDecoration extends DividerItemDecoration {

    public RecyclerItemDecoration(Context context, int orientation, int colorRes) {
        super(context, orientation);
        // The divider's intrinsic size is its thickness, so a plain colour needs one set.
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(ContextCompat.getColor(context, colorRes));
        divider.setSize(1, 1);
        setDrawable(divider);
    }
}
