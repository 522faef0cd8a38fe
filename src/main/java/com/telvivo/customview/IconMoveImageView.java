/*
 * Lets an image be dragged along one axis by a single finger. The touch listener installed in init
 * records where the finger went down and, on each move, shifts the view by the finger's offset
 * from that point. The axis comes from the typeMove layout attribute, compared against two integer
 * resources read beforehand, and can be changed later through setTypeMove. Lifting any finger ends
 * the drag until the next first-finger press.
 */
package com.telvivo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.telvivo.R;

import mylibsutil.util.L;

public class IconMoveImageView extends ImageView implements View.OnTouchListener {
    private final String TAG = "IconMove";
    private int TYPE_ICON_MOVE_UP_DOWN;
    private int TYPE_ICON_MOVE_LEFT_RIGHT;
    /**
     * Stays -1 until init reads the attribute; a value equal to neither resource makes moves do
     * nothing.
     */
    private int typeMove = -1;

    public IconMoveImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
    public IconMoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    public IconMoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs ){
        // The resources must be read before the attribute lookup below, because the up-down value
        // is its default.
        TYPE_ICON_MOVE_UP_DOWN      = context.getResources().getInteger(R.integer.TYPE_ICON_MOVE_UP_DOWN);
        TYPE_ICON_MOVE_LEFT_RIGHT   = context.getResources().getInteger(R.integer.TYPE_ICON_MOVE_LEFT_RIGHT);
        L.e(TAG, "TYPE_ICON_MOVE_UP_DOWN = "     + TYPE_ICON_MOVE_UP_DOWN);
        L.e(TAG, "TYPE_ICON_MOVE_LEFT_RIGHT = "  + TYPE_ICON_MOVE_LEFT_RIGHT);
        setOnTouchListener(this);

        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.IconMoveImageView);
            // With no typeMove attribute in the layout, the view moves up and down.
            typeMove = (a.getInteger(R.styleable.IconMoveImageView_typeMove, TYPE_ICON_MOVE_UP_DOWN));
            L.e(TAG, "typeMove = " + typeMove);
        } finally {
            if (a != null) a.recycle();
        }
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private int mode = NONE;
    private PointF start  = new PointF();
    private PointF mid    = new PointF();
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking strips the pointer index, so the multi-finger variants of these actions match
        // the cases below.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_UP:
            // Lifting a second finger also ends the drag, so further moves do nothing until a new
            // first press.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Event coordinates are relative to the view, so once the view has shifted the
                    // finger lies back near start; adding the offset on each move keeps the touch
                    // point under the finger. Example: start x 40, finger at 55, view x 200 gives
                    // view x 215.
                    float offX = event.getX() - start.x;
                    float offY = event.getY() - start.y;
                    if(typeMove == TYPE_ICON_MOVE_LEFT_RIGHT){
                        view.setX(view.getX() + offX);
                    }
                    if(typeMove == TYPE_ICON_MOVE_UP_DOWN){
                        view.setY(view.getY() + offY);
                        return true;
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Distance between the first two pointers by Pythagoras, so the event needs at least two
     * pointers; (0,0) and (30,40) give 50.
     */
    private float spacing(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the average of the first two pointers into point; (0,0) and (30,40) give (15,20).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
    /**
     * Angle in degrees of the line from the second pointer to the first; atan2 gives a range of
     * -180 to 180, and a difference of (10,10) gives 45.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    public int getTypeMove() {
        return typeMove;
    }

    /**
     * Takes effect on the next move event and is compared against the same integer resources.
     */
    public void setTypeMove(int typeMove) {
        this.typeMove = typeMove;
    }
}
