/*
 * Stand-in for the PhotoView library (com.github.chrisbanes:PhotoView), own code: that library is
 * not served here. Only the members the app calls exist; touch gestures are not part of it.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose image can be zoomed and turned. The drawable is first fitted into the view,
 * centred (scale 1); the zoom and rotation set through this class are applied on top of that fit
 * through the image matrix. A new image or a new view size starts again from the plain fit.
 */
public class PhotoView extends ImageView {

    /** Fits the drawable into the view, centred. */
    private final Matrix mBaseMatrix = new Matrix();
    /** The zoom and rotation on top of the fit. */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mValues = new float[9];

    private float mMinScale = 1.0f;
    /** The library's double-tap step; kept as set, since this stand-in has no gestures. */
    private float mMidScale = 1.75f;
    private float mMaxScale = 3.0f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set a drawable before this class's fields exist.
        if (mSuppMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    public float getMinimumScale() {
        return mMinScale;
    }

    public void setMinimumScale(float minimumScale) {
        mMinScale = minimumScale;
    }

    public void setMediumScale(float mediumScale) {
        mMidScale = mediumScale;
    }

    public float getMaximumScale() {
        return mMaxScale;
    }

    public void setMaximumScale(float maximumScale) {
        mMaxScale = maximumScale;
    }

    /**
     * The zoom over the fitted image: 1 is the plain fit, 2 twice as large. A rotation leaves it
     * unchanged.
     */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        return (float) Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X]
                + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale) {
        setScale(scale, false);
    }

    public void setScale(float scale, boolean animate) {
        setScale(scale, getWidth() / 2f, getHeight() / 2f, animate);
    }

    /**
     * Zooms to scale about the view point (focalX, focalY), which stays in place; the rotation is
     * kept. The change is applied at once, animate or not.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        float current = getScale();
        if (current > 0) {
            mSuppMatrix.postScale(scale / current, scale / current, focalX, focalY);
            applyMatrix();
        }
    }

    /**
     * Turns the image clockwise by degrees about the view's centre, on top of its present turn.
     */
    public void setRotationBy(float degrees) {
        mSuppMatrix.postRotate(degrees % 360, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    private void resetMatrix() {
        mBaseMatrix.reset();
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom());
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        mSuppMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
