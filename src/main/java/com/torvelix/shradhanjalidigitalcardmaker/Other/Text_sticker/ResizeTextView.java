/*
 * Keeps maxTextSize as a ceiling. Whenever the text, the view size or the ceiling changes, it
 * binary-searches for the largest pixel size at which a StaticLayout of the text fits the inner
 * box and no single word is wider than a line. With the cache enabled, results are reused for the
 * same text and box. When an outline is set, onDraw strokes the same layout in the outline colour
 * first, and the normal drawing then fills the text on top.
 */
package com.torvelix.shradhanjalidigitalcardmaker.Other.Text_sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.HashMap;

/**
 * An editable text that shrinks its text size, starting from the size set with setTextSize, until
 * the text fits its width and height. It can also draw an outline behind the text.
 */
public class ResizeTextView extends AppCompatEditText {

    private static final float MIN_TEXT_SIZE = 8f;

    /**
     * Stays false while the superclass constructor runs, before this class's field initializers
     * have run and while sizeCache is still null; setTextSize then passes straight to the
     * superclass, and no fitting is done.
     */
    private boolean initialized;
    private float maxTextSize;
    private boolean sizeCacheEnabled;
    /**
     * Keyed by text, inner width and inner height; it is cleared when the ceiling or the line
     * spacing changes, because the same key could then need a different size.
     */
    private final HashMap<String, Float> sizeCache = new HashMap<>();
    private int outlineWidth;
    private int outlineColor;

    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        initialized = true;
    }

    public void setEnableSizeCache(boolean enable) {
        sizeCacheEnabled = enable;
        sizeCache.clear();
    }

    /** The size given here is the largest the text may take; resizeText shrinks it to fit. */
    @Override
    public void setTextSize(int unit, float size) {
        if (!initialized) {
            super.setTextSize(unit, size);
            return;
        }
        // Stored in pixels, so an sp size is scaled by the display's font scale before it becomes
        // the ceiling.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        sizeCache.clear();
        resizeText();
    }

    /** Line spacing as multiplier and extra pixels. */
    public void setSpacing(float multiplier, int add) {
        // TextView.setLineSpacing takes the extra pixels first and the multiplier second, the
        // reverse of this method's order.
        setLineSpacing(add, multiplier);
        sizeCache.clear();
    }

    /** An outline (stroke) of the given width drawn behind the text; width 0 draws none. */
    public void setOutline(int width, int color, int alpha) {
        outlineWidth = width;
        // The alpha argument replaces any alpha already in color.
        outlineColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        invalidate();
    }

    public void setShadow(float radius, int dx, int dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    public void clearShadow() {
        setShadowLayer(0, 0, 0, 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (initialized) {
            resizeText();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            resizeText();
        }
    }

    /** Sets the largest text size, up to the size set, at which the text fits the view. */
    public void resizeText() {
        if (!initialized) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Before layout the box is 0 wide, so nothing is fitted; onSizeChanged fits again once the
        // view has a size.
        if (width <= 0 || height <= 0 || maxTextSize <= 0) {
            return;
        }
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            // An empty field is fitted to its hint, or to a single space when there is no hint, so
            // the hint shows at a size that fits.
            text = getHint() != null && getHint().length() > 0 ? getHint() : " ";
        }
        String key = text + "|" + width + "|" + height;
        Float size = sizeCacheEnabled ? sizeCache.get(key) : null;
        if (size == null) {
            size = fitSize(text, width, height);
            if (sizeCacheEnabled) {
                sizeCache.put(key, size);
            }
        }
        if (size != getTextSize()) {
            // Calls the superclass directly, because this class's setTextSize would make the
            // fitted size the new ceiling.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private float fitSize(CharSequence text, int width, int height) {
        // A copy, so trying sizes never changes the paint the view draws with.
        TextPaint paint = new TextPaint(getPaint());
        float low = Math.min(MIN_TEXT_SIZE, maxTextSize);
        float high = maxTextSize;
        // Text that already fits at the ceiling needs only one layout.
        if (fits(paint, text, high, width, height)) {
            return high;
        }
        // High only ever moves to sizes that are too big, and low moves up only to sizes that fit.
        // With a ceiling of 40 and a floor of 8: mid 24 fits (low 24), mid 32 does not (high 32),
        // mid 28 fits, and so on until the two are within 0.5 px. The floor is returned even when
        // it does not fit.
        while (high - low > 0.5f) {
            float mid = (low + high) / 2f;
            if (fits(paint, text, mid, width, height)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    private boolean fits(TextPaint paint, CharSequence text, float size, int width, int height) {
        paint.setTextSize(size);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .setUseLineSpacingFromFallbacks(isFallbackLineSpacing())
                .build();
        if (layout.getHeight() > height) {
            return false;
        }
        // A word that had to be broken inside does not fit either.
        String[] words = text.toString().split("\\s+");
        // Leading whitespace yields an empty first word, which measures 0 and passes.
        for (String word : words) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (outlineWidth > 0 && layout != null) {
            TextPaint paint = getPaint();
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(outlineWidth);
            paint.setColor(outlineColor);
            canvas.save();
            // The stroke pass is placed where TextView puts its layout: after the left compound
            // padding, and below the top padding plus the gravity offset.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + verticalOffset(layout));
            layout.draw(canvas);
            canvas.restore();
            // The paint is shared with the normal drawing, so its style, width and colour are put
            // back before super.onDraw fills the text over the stroke.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }

    private int verticalOffset(Layout layout) {
        int box = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int gap = box - layout.getHeight();
        // Text taller than the box is drawn from the top whatever the gravity. Otherwise bottom
        // gravity shifts the text by the whole gap and center by half of it: a 100 px box holding
        // 60 px of text gives 40 or 20.
        if (gap <= 0) {
            return 0;
        }
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (gravity == Gravity.BOTTOM) {
            return gap;
        }
        return gravity == Gravity.CENTER_VERTICAL ? gap / 2 : 0;
    }
}
