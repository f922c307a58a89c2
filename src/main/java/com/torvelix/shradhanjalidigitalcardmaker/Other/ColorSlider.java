/*
 * Draws the list passed to setColors as equal-width circles across the padded width. A touch or
 * drag becomes the index of the circle under the finger, which is marked and passed with its
 * colour to the listener. setSelection marks a swatch from code without calling the listener.
 */
package com.torvelix.shradhanjalidigitalcardmaker.Other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of colour swatches. A touch selects the swatch under the finger and reports its position
 * and colour to the listener. The selected swatch is drawn with a ring around it.
 */
public class ColorSlider extends View {

    public interface ColorChangeListener {
        void onColorChanged(int position, int color);
    }

    /**
     * Empty until setColors is called; with no colours onDraw draws nothing and touches are not
     * taken.
     */
    private int[] colors = new int[0];
    /**
     * -1 marks no swatch; otherwise it is always an index inside colors.
     */
    private int selection = -1;
    private ColorChangeListener listener;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setColors(int[] colors) {
        this.colors = colors == null ? new int[0] : colors;
        // A shorter list drops a selection that would now point past its end.
        if (selection >= this.colors.length) {
            selection = -1;
        }
        invalidate();
    }

    /** Marks the swatch at the given position; -1 (or any position out of range) marks none. */
    public void setSelection(int position) {
        selection = position >= 0 && position < colors.length ? position : -1;
        invalidate();
    }

    public void setListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors.length == 0) {
            return;
        }
        // Each swatch gets an equal share of the inner width: 400 px with no padding and 8 colours
        // gives 50 px slots centred at 25, 75 and so on, with radius min(50, inner height) / 2.
        float width = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / colors.length;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float radius = Math.min(width, bottom - top) / 2f;
        float cy = (top + bottom) / 2f;
        for (int i = 0; i < colors.length; i++) {
            float cx = getPaddingLeft() + width * i + width / 2f;
            fillPaint.setColor(colors[i]);
            if (i == selection) {
                // The selected swatch is drawn larger, at 90% of the radius against 70%, and
                // ringed. A light colour (luminance above 0.5) gets a black ring and a dark one a
                // gray ring, so the ring stays visible.
                canvas.drawCircle(cx, cy, radius * 0.9f, fillPaint);
                ringPaint.setColor(Color.luminance(colors[i]) > 0.5f ? Color.BLACK : Color.GRAY);
                canvas.drawCircle(cx, cy, radius * 0.9f, ringPaint);
            } else {
                canvas.drawCircle(cx, cy, radius * 0.7f, fillPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Keeps a scrolling parent from taking over a sideways drag across the swatches.
            getParent().requestDisallowInterceptTouchEvent(true);
            float width = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / colors.length;
            int position = (int) ((event.getX() - getPaddingLeft()) / width);
            // Clamped so a finger past either end selects the first or last swatch: x = -10 gives
            // 0, and x = 420 with 50 px slots gives 8, which becomes 7 for 8 colours.
            position = Math.max(0, Math.min(colors.length - 1, position));
            // A drag reports only when it reaches a new swatch, but a fresh press always reports,
            // even on the swatch already selected.
            if (position != selection || action == MotionEvent.ACTION_DOWN) {
                selection = position;
                invalidate();
                if (listener != null) {
                    listener.onColorChanged(position, colors[position]);
                }
            }
        }
        return true;
    }
}
