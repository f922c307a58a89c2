/*
 * A movable, rotatable, resizable image sticker: it inflates its own layout into itself and wires
 * the image to dragging, the zoom handle to resizing, the rotate handle to rotating, and the close
 * and flip handles to clicks. Position and size live in the RelativeLayout.LayoutParams margins,
 * width and height, so the parent must be a RelativeLayout. The three gesture handlers share the
 * offset and centre fields, each resetting them on ACTION_DOWN, so only one gesture is tracked at
 * a time. Handles start hidden and are shown when the image is touched; listener hears of
 * selection and deletion.
 */
package app.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvelix.shradhanjalidigitalcardmaker.R;

@SuppressLint("ClickableViewAccessibility")    public class  StickerView extends RelativeLayout {

    Context context;
    RelativeLayout root, parentLayout;
    public ImageView stickerImage, closeButton, rotateButton, zoomButton, outlineView, flipButton;
    float scaleX = 1, scaleY = 1;

    public interface StickerListener {
        public void onStickerSelected(StickerView stickerView);
        public void onStickerDeleted(StickerView stickerView);
    }

    public StickerListener listener;
    float startRotation, initialWidth, initialHeight;
    float startLeftMargin, startTopMargin;
    /**
     * In a drag the offsets hold finger minus margin, in a rotation the start vector from the
     * sticker centre, and in a resize the finger's starting raw position.
     */
    int touchOffsetX, touchOffsetY, centerX, centerY, stickerWidth, stickerHeight;
    Bitmap stickerBitmap;

    public StickerView(Context mContext, StickerListener mListener) {
        super(mContext);
        this.context = mContext;
        this.listener = mListener;
        root = this;
        touchOffsetX = touchOffsetY = centerX = centerY = 0;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_image_sticker, this, true);
        // Starts at 300×300 px before any resize.
        root.setLayoutParams(new RelativeLayout.LayoutParams(300, 300));
        stickerImage = (ImageView) findViewById(R.id.imgSticker);
        closeButton = (ImageView) findViewById(R.id.imgClose);
        flipButton = (ImageView) findViewById(R.id.imgFlip);
        rotateButton = (ImageView) findViewById(R.id.imgRotate);
        zoomButton = (ImageView) findViewById(R.id.imgZoom);
        outlineView = (ImageView) findViewById(R.id.imgOutring);

        stickerImage.setOnTouchListener(createDragListener());
        zoomButton.setOnTouchListener(createZoomListener());
        rotateButton.setOnTouchListener(createRotateListener());
        closeButton.setOnClickListener(createClickListener());
        flipButton.setOnClickListener(createClickListener());

        // New stickers start with their handles hidden.
        hideControls();
    }

    private View.OnClickListener createClickListener() {
        return view -> {
            onControlClick(view);
        };
    }

    private View.OnTouchListener createDragListener() {
        return (view, event) -> {
            return onDragTouch(view, event);
        };
    }

    private View.OnTouchListener createRotateListener() {
        return (view, event) -> {
            return onRotateTouch(view, event);
        };
    }

    private View.OnTouchListener createZoomListener() {
        return (view, event) -> {
            return onZoomTouch(view, event);
        };
    }

    private void onControlClick(View view) {
        if (view == closeButton) {
            setVisibility(GONE);
            listener.onStickerDeleted(StickerView.this);
        } else if (view == flipButton) {
            // Mirrors only the image, not the handles, by toggling its scaleX between 1 and -1.
            stickerImage.setScaleX(stickerImage.getScaleX() == 1 ? -1 : 1);
        }
    }

    /**
     * Drags the sticker by moving its left and top margins with the finger's raw screen
     * coordinates.
     */
    private boolean onDragTouch(View view, MotionEvent event) {
        LayoutParams layoutParams = (LayoutParams) root.getLayoutParams();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                listener.onStickerSelected(this);
                root.performClick();
                showControls();
                // Storing finger minus margin keeps the same grab point on later moves instead of
                // jumping the sticker's corner to the finger.
                touchOffsetX = (int) (event.getRawX() - layoutParams.leftMargin);
                touchOffsetY = (int) (event.getRawY() - layoutParams.topMargin);
                break;

            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                parentLayout = (RelativeLayout) getParent();

                // A move is kept only if at least a third of the sticker stays inside the parent
                // on that axis; e.g. a 300 px sticker in a 1080 px parent needs a left margin
                // between -200 and 980. Each axis is checked separately, so the sticker can slide
                // along an edge. Any exception here is swallowed and that move is skipped.
                try {
                    if (x - touchOffsetX > -(root.getWidth() * 2 / 3) && x - touchOffsetX < parentLayout.getWidth() - root.getWidth() / 3) {
                        layoutParams.leftMargin = x - touchOffsetX;
                    }
                    if (y - touchOffsetY > -(root.getHeight() * 2 / 3) && y - touchOffsetY < parentLayout.getHeight() - root.getHeight() / 3) {
                        layoutParams.topMargin = y - touchOffsetY;
                    }

                    layoutParams.rightMargin = -1000;
                    layoutParams.bottomMargin = -1000;
                    root.setLayoutParams(layoutParams);
                } catch (Exception e) {
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;
        }
        root.invalidate();
        // Returning false lets the image's own onTouchEvent run for each event as well.
        return false;
    }


    /**
     * Rotates the whole sticker by the angle the finger has turned around its centre, working in
     * coordinates relative to the parent's on-screen position.
     */
    private boolean onRotateTouch(View view, MotionEvent event) {
        LayoutParams layoutParams = (LayoutParams) root.getLayoutParams();
        parentLayout = (RelativeLayout) getParent();

        int location[] = new int[2];
        parentLayout.getLocationOnScreen(location);
        int x2 = (int) event.getRawX() - location[0];
        int y2 = (int) event.getRawY() - location[1];
        int x = x2, y = y2;
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startRotation = root.getRotation();
                // The centre comes from the margins, which are relative to the parent like x and
                // y; the y offset is flipped so atan2 works with y pointing up.
                centerX = layoutParams.leftMargin + getWidth() / 2;
                centerY = layoutParams.topMargin + getHeight() / 2;
                touchOffsetX = x - centerX;
                touchOffsetY = centerY - y;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                double a1 = Math.atan2(touchOffsetY, touchOffsetX);
                double a2 = Math.atan2(centerY - y, x - centerX);
                // a1 - a2 is positive for a clockwise turn on screen, matching setRotation.
                // Example: start right of the centre (a1 = 0), move directly below it (a2 = -90),
                // angle = 90, so the sticker turns a quarter clockwise from startRotation.
                int angle = (int) (Math.toDegrees(a1) - Math.toDegrees(a2));
                if (angle < 0) {
                    angle += 360;
                }
                root.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // Adding startRotation makes each drag continue from the current angle; % 360
                // keeps the sum under 360.
                root.setRotation((angle + startRotation) % 360);
                break;
        }

        root.invalidate();
        return true;
    }

    /**
     * Resizes the sticker from the zoom handle, growing it equally around its centre and keeping
     * its aspect ratio, with a 150 px lower limit per side.
     */
    private boolean onZoomTouch(View view, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        LayoutParams layoutParams = (LayoutParams) root.getLayoutParams();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = x;
                touchOffsetY = y;
                stickerWidth = root.getWidth();
                stickerHeight = root.getHeight();
                initialWidth = (float) root.getWidth();
                initialHeight = (float) root.getHeight();
                scaleX = 1;
                scaleY = 1;

                final int[] location = new int[2];
                root.getLocationOnScreen(location);

                startLeftMargin = layoutParams.leftMargin;
                startTopMargin = layoutParams.topMargin;
                break;

            // Each of these calls performLongClick on the sticker, so a long-click listener on it
            // runs when a resize touch lifts or a second finger goes down or up.
            case MotionEvent.ACTION_UP:
                root.performLongClick();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                root.performLongClick();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                root.performLongClick();
                break;

            case MotionEvent.ACTION_MOVE:
                // The drag vector (mx, my) is moved into the sticker's rotated frame: aa is its
                // angle in 0..360 and xx its component along the sticker's rotated x axis.
                double aa1 = Math.atan2(y - touchOffsetY, x - touchOffsetX);
                float aa = (float) Math.toDegrees(aa1);

                if (aa < 0) {
                    aa += 360;
                }

                int mx = x - touchOffsetX;
                int my = y - touchOffsetY;
                double distance = Math.sqrt((mx * mx) + (my * my));

                int xx = (int) (distance * Math.cos(Math.toRadians(aa - root.getRotation())));
                distance = Math.sqrt((my * my) + (xx * xx));
                int yy = (int) (distance * Math.sin(Math.toRadians(aa - root.getRotation())));

                // Sizes change by twice the drag because the sticker grows on both sides. Example
                // with no rotation: start 300×300, drag 50 px right gives xx = 50, yy = 0, width
                // 400, height 300; widthScale 1.33 wins, so the size becomes 400×400.
                final int width = stickerWidth + (2 * xx);
                final int height = stickerHeight + (2 * yy);

                float widthScale = width / initialWidth;
                float heightScale = height / initialHeight;
                float scaledWidth, scaledHeight;

                // Keep the aspect ratio, following the larger of the two scales
                if (widthScale > heightScale) {
                    scaledHeight = initialHeight * widthScale;
                    scaledWidth = width;
                } else {
                    scaledWidth = initialWidth * heightScale;
                    scaledHeight = height;
                }

                // Margins shift by half the growth so the centre stays put: in the example both
                // diffs are 50, so the left and top margins move back by 50 and the centre stays
                // at start + 150.
                final int diffWidth = (int) (xx + (float) ((scaledWidth - width) * 0.5));
                final int diffHeight = (int) (yy + (float) ((scaledHeight - height) * 0.5));

                final int newWidth = (int) scaledWidth;
                final int newHeight = (int) scaledHeight;

                // Each side changes only while it stays above 150 px, so a resize can't shrink the
                // sticker below that.
                if (newWidth > 150) {
                    layoutParams.width = newWidth;
                    layoutParams.leftMargin = (int) (startLeftMargin - diffWidth);
                }

                if (newHeight > 150) {
                    layoutParams.height = newHeight;
                    layoutParams.topMargin = (int) (startTopMargin - diffHeight);
                }

                root.setLayoutParams(layoutParams);
                root.invalidate();
                break;
        }

        root.invalidate();
        invalidate();

        return true;
    }

    public void hideControls() {
        closeButton.setVisibility(GONE);
        flipButton.setVisibility(GONE);
        rotateButton.setVisibility(GONE);
        zoomButton.setVisibility(GONE);
        outlineView.setVisibility(GONE);
    }

    /**
     * Returns the bitmap last passed to setImageBitmap, or null before one is set.
     */
    public Bitmap getStickerbitmap() {
        return this.stickerBitmap;
    }

    public void showControls() {
        closeButton.setVisibility(VISIBLE);
        flipButton.setVisibility(VISIBLE);
        rotateButton.setVisibility(VISIBLE);
        zoomButton.setVisibility(VISIBLE);
        outlineView.setVisibility(VISIBLE);
    }

    public void setImageBitmap(Bitmap mBitmap) {
        this.stickerBitmap = mBitmap;
        this.stickerImage.setImageBitmap(this.stickerBitmap);
    }
}
