/*
 * Stand-in for the Fancy Buttons library (com.github.medyo:fancybuttons), own code: that library
 * is not served here. The app only places it in layouts, clicks it and shows or hides it.
 */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain button showing its text, taken from android:text in the layout.
 */
public class FancyButton extends Button {

    public FancyButton(Context context) {
        super(context);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
