/*
 * Leaves layout to the normal scale type until the first touch. It then copies the matrix that
 * scale type drew with, switches to MATRIX, and applies each pinch (a postScale about the focus)
 * and each one-finger drag (a postTranslate) to that copy. Zoom stays between the starting scale
 * and MAX_ZOOM times it. Setting a new image or scale type drops the matrix, and the next touch
 * copies a fresh one.
 */
package com.torvelix.shradhanjalidigitalcardmaker.PhotoView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture can be zoomed with two fingers and moved with one. The scale type
 * set from outside is used until the first gesture, and again after a new image is set.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_ZOOM = 5f;

    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private ScaleType baseScaleType;
    private boolean zoomed;
    /**
     * The scale the base scale type had when the matrix was taken over; zooming out stops here.
     */
    private float baseScale = 1f;
    private float lastX;
    private float lastY;
    /**
     * Id of the finger a drag follows; move deltas are taken from this pointer alone, so adding a
     * second finger does not make the picture jump.
     */
    private int activePointer = MotionEvent.INVALID_POINTER_ID;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps the step so the scale lands on a bound instead of passing it: with base
                // 0.5, current 2.4 and factor 1.2 the target is 2.88, above 2.5, so the factor
                // becomes 2.5 / 2.4.
                float target = current * factor;
                if (target < baseScale) {
                    factor = baseScale / current;
                } else if (target > baseScale * MAX_ZOOM) {
                    factor = baseScale * MAX_ZOOM / current;
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
        // An explicit scale type also ends any zoom, and the next touch takes a new matrix.
        baseScaleType = scaleType;
        zoomed = false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image is laid out by the base scale type again, not by the old zoom.
        if (zoomed) {
            zoomed = false;
            super.setScaleType(baseScaleType);
        }
    }

    /** Takes over the matrix the base scale type draws with, so the first gesture starts there. */
    private void startMatrix() {
        if (!zoomed) {
            zoomed = true;
            baseScaleType = getScaleType();
            matrix.set(getImageMatrix());
            baseScale = currentScale();
            // The superclass method is called so that this class's override does not clear zoomed
            // and record MATRIX as the base type.
            super.setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only the x scale is read; pinches scale both axes by the same factor.
        return values[Matrix.MSCALE_X];
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // With no image the view handles touches as a plain ImageView.
            return super.onTouchEvent(event);
        }
        startMatrix();
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointer = event.getPointerId(0);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointer);
                if (index < 0) {
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                // There is no pan while a pinch runs, but the last point still moves, so the drag
                // resumes from the finger's new place without a jump.
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    setImageMatrix(matrix);
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (event.getPointerId(index) == activePointer) {
                    // When the followed finger lifts, the drag switches to the other of the first
                    // two pointers and restarts from its position.
                    int other = index == 0 ? 1 : 0;
                    activePointer = event.getPointerId(other);
                    lastX = event.getX(other);
                    lastY = event.getY(other);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointer = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
