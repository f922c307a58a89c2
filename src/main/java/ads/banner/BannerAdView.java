package ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.qf0;

import adclient.AdViewDelegate;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

/**
 * ViewGroup that hosts a single ad view, centring it and sizing itself to the ad.
 */
public final class BannerAdView extends ViewGroup {

    /** Delegate that backs the ad getters and setters. */
    @NotOnlyInitialized
    private AdViewDelegate adView;

    protected BannerAdView() {super(null); adView = new AdViewDelegate();}

    /** Returns the {@link AdListener} for this View. */
    public AdListener getAdListener() { return adView.getAdListener(); }

    /** Returns the ad size. */
    public AdSize getAdSize() { return adView.getAdSize(); }

    /** Returns the ad unit ID. */
    public String getAdUnitId() { return adView.getAdUnitId(); }

    /**
     * This method overrides {@link ViewGroup#onLayout}. Its purpose is to position the ad.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the first child is laid out.
        final View child = getChildAt(0);

        // A missing or GONE child is skipped. An INVISIBLE child is still positioned, so its space
        // stays reserved.
        if (child == null || child.getVisibility() == GONE) { return; }

        final int width = child.getMeasuredWidth();
        final int height = child.getMeasuredHeight();

        // Centre the child.
        final int childXPos = (right - left - width) / 2;
        // Offsets are relative to this view, hence right - left. Integer division truncates: a
        // 321-wide view with a 320-wide child gives an offset of 0. A child larger than the view
        // gets a negative offset and overhangs both sides equally.
        final int childYPos = (bottom - top - height) / 2;

        child.layout(childXPos, childYPos, childXPos + width, childYPos + height);
    }

    /**
     * This method overrides {@link ViewGroup#onMeasure}. It measures the visible child, or
     * falls back to the ad size when there is none.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;

        // Only the first child is measured.
        final View child = getChildAt(0);

        if (child != null && child.getVisibility() != GONE) {
            // Measure the child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else {
            AdSize size = null;
            // A NullPointerException from the delegate is caught, so measuring goes on with a 0 by
            // 0 size instead of failing.
            try {
                size = getAdSize();
            } catch (NullPointerException e) {
                qf0.e("Unable to retrieve ad size.", e);
            }

            // With no size, width and height stay 0, so only the suggested minimums and the
            // measure specs decide the result.
            if (size != null) {
                final Context context = getContext();
                // AdSize scales its size to pixels using this context's display density.
                width = size.getWidthInPixels(context);
                height = size.getHeightInPixels(context);
            }
        }

        // Width is the maximum of the width of this view and the width of the ad.
        width = Math.max(width, getSuggestedMinimumWidth());

        // Height is the maximum of the height of this view and the height of the ad.
        height = Math.max(height, getSuggestedMinimumHeight());

        // Report our final dimensions.
        setMeasuredDimension(
                View.resolveSize(width, widthMeasureSpec),
                View.resolveSize(height, heightMeasureSpec));
    }

    /** Sets the {@link AdListener} for this View. */
    public void setAdListener(AdListener adListener) { adView.setAdListener(adListener); }
    /** Sets the ad size. */
    public void setAdSize(AdSize size) { adView.setAdSize(size); }
    /** Sets the ad unit ID. */
    public void setAdUnitId(String adUnitId) { adView.setAdUnitId(adUnitId); }
}
