/*
 * Keeps the stickers in a list whose order is the drawing order, last on top, plus one
 * handlingSticker that touches, icons and the public edit methods act on. onTouchDown checks the
 * current sticker's icons first and otherwise picks the topmost sticker under the finger, then
 * saves that sticker's matrix in downMatrix. Each later move rebuilds the matrix from downMatrix
 * plus the whole change since the gesture began, so per-event errors do not add up. Child views
 * are drawn first, and this view's own layers are drawn only while setEnableDraw(true) is in
 * force.
 */
package g3.magic.module.stickerview.customview.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import g3.magic.module.stickerview.customview.sticker.event.OnTouchStickerViewListener;

/**
 * Shows the photo (bitmapOrigin), the stickers over it and, when showPeople is on, the cut-out
 * people over the stickers. One finger drags the touched sticker, two fingers zoom and rotate it.
 * The current sticker gets a border and the icons of setIcons on its corners; a touch on an icon
 * goes to the icon's event (delete, zoom and rotate, flip, focus, reset rotation).
 */
public class StickerView extends FrameLayout {
    /**
     * In DRAG mode a move drags the sticker. In ZOOM_WITH_TWO_FINGER it scales and turns the
     * sticker about the pinch midpoint. In ICON it forwards moves to the touched icon, and in NONE
     * moves are ignored.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM_WITH_TWO_FINGER = 2, ICON = 3;
    /**
     * Two taps count as a double tap when their ups are less than this many milliseconds apart.
     * lastClickTime is shared, so the earlier tap may have been on another sticker.
     */
    private static final int DOUBLE_TAP_TIMEOUT = 300;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    private final int touchSlop;

    private boolean showIcons;
    private boolean showBorder;
    private boolean bringToFrontCurrentSticker;
    private boolean locked;
    private boolean constrained;
    private boolean enableDraw;
    private boolean showPeople;
    private Bitmap bitmapOrigin;
    private Bitmap bitmapPeople;

    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    /**
     * True when the finger came down on the sticker that was already current; a tap then also asks
     * to edit a text sticker.
     */
    private boolean wasCurrent;
    private int currentMode = NONE;
    /**
     * Gesture anchors: the down point, and the distance and angle from midPoint to the finger (or
     * between the two fingers) when the gesture or the pinch began.
     */
    private float downX, downY, oldDistance, oldRotation;
    private PointF midPoint = new PointF();
    private long lastClickTime;

    private OnStickerOperationListener onStickerOperationListener;
    private OnTouchStickerViewListener onTouchStickerViewListener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!enableDraw) {
            return;
        }
        if (bitmapOrigin != null) {
            canvas.drawBitmap(bitmapOrigin, 0, 0, null);
        }
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (showPeople && bitmapPeople != null) {
            canvas.drawBitmap(bitmapPeople, 0, 0, null);
        }
        if (handlingSticker == null || locked) {
            return;
        }
        float[] c = handlingSticker.getMappedBoundPoints();
        if (showBorder) {
            // The lines join left-top to right-top, left-top to left-bottom, right-top to
            // right-bottom and right-bottom to left-bottom, so the border follows the sticker's
            // rotation.
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        }
        if (showIcons) {
            for (BitmapStickerIcon icon : icons) {
                int corner = icon.getGravity();
                // Gravity n picks the corner at indexes 2n and 2n+1 of the 8 values, so gravity
                // has to stay within 0 to 3.
                icon.draw(canvas, c[2 * corner], c[2 * corner + 1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns a drag into a pinch of the current sticker, measured from
                // the moment it lands. During an icon gesture the extra finger is ignored.
                if (handlingSticker != null && event.getPointerCount() >= 2 && currentMode != ICON) {
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(handlingSticker.getMatrix());
                    currentMode = ZOOM_WITH_TWO_FINGER;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                handleCurrentMode(event);
                invalidate();
                if (onTouchStickerViewListener != null) onTouchStickerViewListener.onTouchMove();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (currentMode == ZOOM_WITH_TWO_FINGER && handlingSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
                // Lifting either finger ends the pinch, and the finger left on screen does not go
                // back to dragging. In an icon gesture this also means the icon gets no up call.
                currentMode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                if (onTouchStickerViewListener != null) onTouchStickerViewListener.onTouchUp();
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentMode = NONE;
                return true;
        }
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {
        currentMode = DRAG;
        downX = event.getX();
        downY = event.getY();
        // Icons are tested first, so a touch on an icon that overlaps another sticker goes to the
        // icon, and the current sticker stays current.
        currentIcon = findCurrentIconTouched(downX, downY);
        if (currentIcon != null) {
            currentMode = ICON;
        } else {
            Sticker touched = findHandlingSticker(downX, downY);
            wasCurrent = touched != null && touched == handlingSticker;
            handlingSticker = touched;
        }
        // A down on empty space deselects the current sticker and returns false, so the rest of
        // that gesture does not reach this view.
        if (handlingSticker == null) {
            currentMode = NONE;
            invalidate();
            return false;
        }
        midPoint = handlingSticker.getMappedCenterPoint();
        // These anchors serve the zoom icon: zoomAndRotateCurrentSticker compares later finger
        // positions with this distance and angle from the sticker's centre.
        oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
        oldRotation = angle(midPoint.x, midPoint.y, downX, downY);
        downMatrix.set(handlingSticker.getMatrix());
        if (currentIcon != null) {
            currentIcon.onActionDown(this, event);
        } else {
            // Moving the sticker to the end of the list draws it on top and makes it the first one
            // findHandlingSticker finds.
            if (bringToFrontCurrentSticker && stickers.remove(handlingSticker)) {
                stickers.add(handlingSticker);
            }
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerTouchDown(handlingSticker);
            }
        }
        invalidate();
        return true;
    }

    private void onTouchUp(MotionEvent event) {
        long now = SystemClock.uptimeMillis();
        if (currentMode == ICON && currentIcon != null && handlingSticker != null) {
            currentIcon.onActionUp(this, event);
        } else if (currentMode == DRAG && handlingSticker != null && onStickerOperationListener != null) {
            // The gesture counts as a tap when the up is within the touch slop of the down on both
            // axes. Only the end point is checked, so a finger that wanders and comes back still
            // taps.
            boolean moved = Math.abs(event.getX() - downX) >= touchSlop || Math.abs(event.getY() - downY) >= touchSlop;
            if (moved) {
                onStickerOperationListener.onStickerDragFinished(handlingSticker);
            } else {
                onStickerOperationListener.onStickerClicked(handlingSticker);
                // A tap on the text sticker that was already chosen asks to edit its text.
                if (wasCurrent && handlingSticker instanceof TextSticker) {
                    onStickerOperationListener.onStickerEditTextClick(handlingSticker);
                }
                // For example, ups at 1000 ms and 1250 ms are 250 apart, under 300, so this is a
                // double tap; a third up at 1400 ms is 150 after the second and counts again.
                if (now - lastClickTime < DOUBLE_TAP_TIMEOUT) {
                    onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                }
                lastClickTime = now;
            }
        }
        currentMode = NONE;
        currentIcon = null;
        invalidate();
    }

    private void handleCurrentMode(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        switch (currentMode) {
            case DRAG:
                // Each move starts again from downMatrix and adds the total offset since the down.
                // A finger at (150, 120) after a down at (100, 100) shifts the sticker by (50,
                // 20).
                moveMatrix.set(downMatrix);
                moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                handlingSticker.setMatrix(moveMatrix);
                // The constraint shifts the sticker's matrix after setMatrix, so downMatrix keeps
                // the unconstrained start, and the sticker follows the finger again once its
                // centre is back inside.
                if (constrained) constrainSticker(handlingSticker);
                break;
            case ZOOM_WITH_TWO_FINGER:
                if (event.getPointerCount() < 2) break;
                // The scale is the ratio of finger spread: fingers 200 px apart at the start and
                // 300 px apart now give 1.5.
                float scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance;
                float rotation = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - oldRotation;
                moveMatrix.set(downMatrix);
                moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                moveMatrix.postRotate(rotation, midPoint.x, midPoint.y);
                handlingSticker.setMatrix(moveMatrix);
                break;
            case ICON:
                if (currentIcon != null) currentIcon.onActionMove(this, event);
                break;
        }
    }

    /**
     * Scales and turns the current sticker about its centre as the finger on the zoom icon moves
     * away from or around that centre.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        // A down exactly on the sticker's centre leaves oldDistance at 0, and this guard keeps the
        // division from running.
        if (handlingSticker == null || oldDistance == 0) {
            return;
        }
        // For example, a down 100 px from the centre, with the finger now 150 px away and 30
        // degrees further round, gives scale 1.5 and a 30-degree turn.
        float scale = distance(midPoint.x, midPoint.y, event.getX(), event.getY()) / oldDistance;
        float rotation = angle(midPoint.x, midPoint.y, event.getX(), event.getY()) - oldRotation;
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        moveMatrix.postRotate(rotation, midPoint.x, midPoint.y);
        handlingSticker.setMatrix(moveMatrix);
        invalidate();
    }

    /** Keeps the sticker's centre inside the view. */
    private void constrainSticker(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        float dx = 0, dy = 0;
        // Only the centre is held inside, so a sticker can still hang half out of the view. A
        // centre at (-30, 500) is moved by (30, 0).
        if (center.x < 0) dx = -center.x;
        if (center.x > getWidth()) dx = getWidth() - center.x;
        if (center.y < 0) dy = -center.y;
        if (center.y > getHeight()) dy = getHeight() - center.y;
        sticker.getMatrix().postTranslate(dx, dy);
    }

    /** Flips the current sticker about its centre: 1 horizontally, 2 vertically, 3 both. */
    public void flipCurrentSticker(int direction) {
        if (handlingSticker == null) {
            return;
        }
        // The pivot is the centre in the sticker's own frame. preScale applies before the
        // placement, so the flip happens about the sticker's own axes even when the sticker is
        // turned.
        float cx = handlingSticker.getWidth() / 2f, cy = handlingSticker.getHeight() / 2f;
        if ((direction & 1) != 0) handlingSticker.getMatrix().preScale(-1, 1, cx, cy);
        if ((direction & 2) != 0) handlingSticker.getMatrix().preScale(1, -1, cx, cy);
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerFlipped(handlingSticker);
        invalidate();
    }

    /** Turns the current sticker back upright about its centre, keeping its place and size. */
    public void resetTextRotation() {
        if (handlingSticker == null) {
            return;
        }
        PointF center = handlingSticker.getMappedCenterPoint();
        // This undoes the angle getCurrentAngle reports. A horizontally flipped sticker with no
        // turn reads 180 degrees, so this call rotates it by -180.
        handlingSticker.getMatrix().postRotate(-handlingSticker.getCurrentAngle(), center.x, center.y);
        invalidate();
    }

    /** Asks the listener to refine the current (body) sticker's cut. */
    public void focusBody() {
        if (handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerClickFocus(handlingSticker);
        }
    }

    private BitmapStickerIcon findCurrentIconTouched(float x, float y) {
        if (handlingSticker == null || !showIcons) {
            return null;
        }
        float[] c = handlingSticker.getMappedBoundPoints();
        for (BitmapStickerIcon icon : icons) {
            int corner = icon.getGravity();
            // An icon is hit when the touch lies within the larger of its radius and the touch
            // slop of its corner. Icons are tried in list order, so where two overlap the earlier
            // one wins.
            if (distance(c[2 * corner], c[2 * corner + 1], x, y) <= Math.max(icon.getRadius(), touchSlop)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findHandlingSticker(float x, float y) {
        // The search runs from the end because the last sticker is drawn on top.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** Adds the sticker at the centre, scaled to fit half the view, and makes it current. */
    public StickerView addSticker(final Sticker sticker) {
        runWhenLaidOut(() -> {
            // The fit scale makes the sticker fill half the view on its tighter side, and it may
            // enlarge it: a 200 x 100 sticker in a 1000 x 800 view gets min(2.5, 4), which is 2.5.
            // Math.max(1, ...) keeps an empty drawable from causing a division by zero.
            float scale = Math.min(getWidth() / 2f / Math.max(1, sticker.getWidth()),
                    getHeight() / 2f / Math.max(1, sticker.getHeight()));
            sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            sticker.getMatrix().postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
            addStickerImmediately(sticker);
        });
        return this;
    }

    /**
     * Adds a text sticker centred, then scaled and turned about the centre and moved by (tX, tY).
     */
    public void addCustomTextSticker(final TextSticker sticker, final float scale, final float degrees, final float tX, final float tY) {
        runWhenLaidOut(() -> {
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            // Unlike addSticker, there is no fit scale. The given scale applies to the sticker's
            // own size, then comes the rotation about the view centre, then the offset (tX, tY) in
            // view pixels.
            sticker.getMatrix().setTranslate(cx - sticker.getWidth() / 2f, cy - sticker.getHeight() / 2f);
            sticker.getMatrix().postScale(scale, scale, cx, cy);
            sticker.getMatrix().postRotate(degrees, cx, cy);
            sticker.getMatrix().postTranslate(tX, tY);
            addStickerImmediately(sticker);
        });
    }

    private void runWhenLaidOut(Runnable add) {
        if (getWidth() > 0 && getHeight() > 0) {
            add.run();
        } else {
            // The posted add runs once, later, on the UI thread, and it does not check the size
            // again.
            post(add);
        }
    }

    private void addStickerImmediately(Sticker sticker) {
        stickers.add(sticker);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(sticker);
        invalidate();
    }

    /** Puts the sticker in the current one's place; the same sticker, changed, is redrawn. */
    public boolean replace(Sticker sticker) {
        if (handlingSticker == null || sticker == null) {
            return false;
        }
        if (sticker != handlingSticker) {
            // The new sticker takes the old one's matrix and list slot, so it keeps the place and
            // the stacking order. The old sticker gets no onStickerDeleted and is not released.
            sticker.setMatrix(handlingSticker.getMatrix());
            stickers.set(stickers.indexOf(handlingSticker), sticker);
            handlingSticker = sticker;
        }
        invalidate();
        return true;
    }

    public boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) {
            return false;
        }
        if (handlingSticker == sticker) handlingSticker = null;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerDeleted(sticker);
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        return remove(handlingSticker);
    }

    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    public List<Sticker> getStickers() {
        // This is a read-only view of the live list, so it reflects later adds, removes and
        // reordering.
        return Collections.unmodifiableList(stickers);
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setNullCurrentSticker() {
        handlingSticker = null;
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isConstrained() {
        return constrained;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public boolean isBringToFrontCurrentSticker() {
        return bringToFrontCurrentSticker;
    }

    public void setBringToFrontCurrentSticker(boolean bringToFrontCurrentSticker) {
        this.bringToFrontCurrentSticker = bringToFrontCurrentSticker;
    }

    public boolean isEnableDraw() {
        return enableDraw;
    }

    public void setEnableDraw(boolean enableDraw) {
        this.enableDraw = enableDraw;
        invalidate();
    }

    public void setBitmapOrigin(Bitmap bitmapOrigin) {
        this.bitmapOrigin = bitmapOrigin;
        invalidate();
    }

    public void setBitmapPeople(Bitmap bitmapPeople) {
        this.bitmapPeople = bitmapPeople;
        invalidate();
    }

    public void setShowPeople(boolean showPeople) {
        this.showPeople = showPeople;
        invalidate();
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    public void setOnTouchStickerViewListener(OnTouchStickerViewListener listener) {
        this.onTouchStickerViewListener = listener;
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        // Angles are in degrees from the positive x axis. Because y grows downward on screen, a
        // positive change turns clockwise.
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerEditTextClick(Sticker sticker);

        void onStickerClickFocus(Sticker sticker);
    }
}
