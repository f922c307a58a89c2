/*
 * Checks StickerView inside a 1000 by 1000 RelativeLayout. Touches sent through the parent drag
 * the sticker by changing its layout margins and select it, the flip button mirrors its image, and
 * the close button hides it. A listener records selection and deletion events, so the tests can
 * check which were reported and in what order.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    /**
     * Names of the listener callbacks, in the order they fired.
     */
    private final List<String> events = new ArrayList<>();
    private StickerView sticker;
    private RelativeLayout parent;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new RelativeLayout(activity);
        activity.setContentView(parent, new RelativeLayout.LayoutParams(1000, 1000));
        sticker = new StickerView(activity, new StickerView.StickerListener() {
            public void onStickerSelected(StickerView v) { events.add("selected"); }
            public void onStickerDeleted(StickerView v) { events.add("deleted"); }
        });
        parent.addView(sticker);
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        // Measuring and laying out gives the sticker real bounds, without which the parent would
        // find no child under the touch point.
        parent.layout(0, 0, 1000, 1000);
    }

    /** Sends the touch through the parent, which hands it to the view under the finger, as the editors' window does. */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void aDragMovesItWithinItsBounds() {
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 250, 150);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        // The finger moved 200 across and 100 down, and the margins show the same shift.
        assertEquals(200, params.leftMargin);
        assertEquals(100, params.topMargin);
        assertEquals(List.of("selected"), events);
        assertEquals(View.VISIBLE, sticker.closeButton.getVisibility());

        // A move far outside the parent is dropped rather than clamped, so the margins stay where
        // the last valid move left them.
        touch(MotionEvent.ACTION_MOVE, 5000, -5000);
        assertEquals(200, params.leftMargin);
        assertEquals(100, params.topMargin);
    }

    @Test
    public void flipMirrorsItAndCloseHidesItAndTellsTheListener() {
        sticker.flipButton.performClick();
        // Flipping sets the image's horizontal scale to -1, and a second flip restores it to 1.
        assertEquals(-1f, sticker.stickerImage.getScaleX(), 0f);
        sticker.flipButton.performClick();
        assertEquals(1f, sticker.stickerImage.getScaleX(), 0f);

        sticker.closeButton.performClick();
        assertEquals(View.GONE, sticker.getVisibility());
        assertSame("deleted", events.get(events.size() - 1));
    }
}
