/*
 * Displays one photo cell of a collage and lets the user pan and pinch-zoom it through an image
 * matrix, and rotate it in frame mode. Touch handling is only wired in collage mode. A press
 * inside the cell's polygon selects the cell through the shared listener, refills the image if
 * flagged, and starts a drag; a second finger switches to zoom. Every handled event ends in
 * updateMatrix, which can clamp the matrix so the image covers the view. bitmapOrigin is the
 * source used to rebuild display-sized copies and bitmapCurrent is what is shown; flips and
 * rotations change the origin, and each setImageBitmap resets the matrix.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvivo.ConfigCollage;
import com.telvivo.ManagerCollage;
import com.telvivo.UtilityLibCollage;
import com.telvivo.enums.BITMAP_TRANSFORM;
import com.telvivo.enums.TYPE_PHOTO_EDITOR;

import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class ImageViewCollage extends AppCompatImageView implements View.OnTouchListener {
    private final String TAG = "ImageViewCollage";
    private final float  LIMIT_ZOOM_OUT = 0.1f;
    /**
     * Source bitmap from which resized display copies are rebuilt; flips and rotations are applied
     * to it so later refills keep them.
     */
    private Bitmap bitmapOrigin;
    /**
     * Bitmap currently shown; it is set by every setImageBitmap call and is used to measure the
     * scaled image against the view.
     */
    private Bitmap bitmapCurrent;
    private float rotateOld = 0;
    private CollageItemContainer collageItemContainer;
    /**
     * Polygon of the cell in view coordinates; a first press outside it is rejected.
     */
    public PointF[] listPointOfPath = null;
    private boolean isFreeTouch = false;

    // Touch
    private Matrix  matrix      = new Matrix();
    /**
     * Copy of matrix taken at the start of a drag or zoom; each move recomputes from it, so
     * offsets are totals since the gesture began rather than summed steps.
     */
    private Matrix  savedMatrix = new Matrix();
    private static final int NONE   = 0;
    private static final int DRAG   = 1;
    private static final int ZOOM   = 2;
    private        int mode     = NONE;
    private PointF  start        = new PointF();
    private PointF  mid          = new PointF();
    private float   oldDist      = 1f;
    private float oldRotation    = 0;
    private float newRot         = 0;
    /**
     * Both pointers' coordinates, captured when a second finger lands; a non-null value allows the
     * rotation step on moves.
     */
    private float[] lastEvent    = null;

    private int     widthImageView   = 0;
    private int     heightImageView  = 0;
    /**
     * One-shot flag: layout changes and rotations set it, and autoFillBitmap clears it after a
     * single check.
     */
    private boolean isAutoFillBitmap = false;

    public ImageViewCollage(Context context) {
        super(context);
        init();
    }
    public ImageViewCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public ImageViewCollage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        allowTouchAndScaleMatrix();
    }

    /**
     * Outside collage mode the listener is not installed here, so the view keeps its scale type
     * and this class handles no gestures.
     */
    private void allowTouchAndScaleMatrix() {
        if(ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            setOnTouchListener(this);
            setScaleType(ScaleType.MATRIX);
        }
    }

    /**
     * In collage mode, free touch detaches gestures and fits the whole image. Outside that mode
     * only the flag is stored, and it only decides whether setImageBitmap also sets the
     * background.
     */
    public void setFreeTouch(boolean freeTouch) {
        isFreeTouch = freeTouch;
        if(ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            if (isFreeTouch) {
                setOnTouchListener(null);
                setScaleType(ScaleType.FIT_CENTER);
            } else {
                allowTouchAndScaleMatrix();
            }
        }
    }

    // <<<<<<<<<<<<<<<<<<<< TOUCH IMAGE VIEW >>>>>>>>>>>>>>>>>>>>
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The shared listener sees every event, including presses outside the cell that are
        // rejected below.
        if(ConfigCollage.insideListenerManagerCollage != null) {
            ConfigCollage.insideListenerManagerCollage.OnTouchImageViewCollage(view, event);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if(!isAreaTouch(event)){
                    L.e("CLICK","Click ngoai vung");
                    // Returning false here skips updateMatrix and leaves this press unconsumed by
                    // the listener.
                    return false;
                }

                // Click vào ImageView --> lấy ImageView gán vào CollageItemContainer
                // Set lại TYPE_ICON
                if(ConfigCollage.insideListenerManagerCollage != null) {
                    ConfigCollage.insideListenerManagerCollage.OnViewItemCollageIsSelected(collageItemContainer);
                    ConfigCollage.insideListenerManagerCollage.OnTouchDownWithIconAdd(false);
                }

                // This runs before savedMatrix is copied: a refill calls setImageBitmap, which
                // resets matrix, so the drag then starts from the identity matrix.
                autoFillBitmap();

                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger of a pinch stops both zoom and drag until the next press.
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = UtilityLibCollage.spacing(event);
                // Fingers closer than 10 px do not start a zoom, which keeps oldDist away from
                // tiny values that would make the scale ratio jump.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    UtilityLibCollage.midPoint(mid, event);
                    mode = ZOOM;
                }

                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                oldRotation = UtilityLibCollage.rotation(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // Example: a press at (100,100) with the finger now at (130,90) gives a
                    // translation of (30,-10), applied to the saved matrix.
                    float transX = event.getX() - start.x;
                    float transY = event.getY() - start.y;
                    matrix.postTranslate(transX, transY);
                } else if (mode == ZOOM) {
                    float newDist = UtilityLibCollage.spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // The ratio is taken against the distance at the pinch start and applied
                        // to the saved matrix around the start midpoint; fingers 100 px apart
                        // spreading to 150 give scale 1.5.
                        float scale = (newDist / oldDist);

                        L.e(TAG, " scale = " + scale);

                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }

                    // Rotation is only applied in frame mode, and it is posted onto the matrix as
                    // scaled above.
                    if (lastEvent != null && event.getPointerCount() >= 2 && ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
                        newRot      = UtilityLibCollage.rotation(event);
                        float r     = newRot - oldRotation;

                        float[] values = new float[9];
                        matrix.getValues(values);
                        float tx    = values[Matrix.MTRANS_X];
                        float ty    = values[Matrix.MTRANS_Y];
                        float mSx   = values[Matrix.MSCALE_X];

                        // The pivot is the view's centre scaled by the x scale and offset by the
                        // translation; the halves use integer division, and the x scale serves for
                        // both axes. Example: width 400, scale 2 and tx 10 give pivot x 410.
                        float triggerX = ((getWidth() / 2 ) * (mSx) );
                        float triggerY = ((getHeight() / 2 ) * (mSx) );

                        matrix.postRotate(r, tx + triggerX, ty + triggerY);
                        rotateOld = r;
                        L.e(TAG,"rotateOld : " + rotateOld);
                    }
                }
                break;
        }

        // Runs for every event that reaches here, so the lock clamp is applied after each step of
        // a gesture.
        updateMatrix();

        return true; // indicate event was handled
    }

    private boolean isAreaTouch(MotionEvent ev){

        PointF pointF = new PointF(ev.getX(),ev.getY());
        return (ManagerCollage.isPointInPath(listPointOfPath, pointF));
    }

    public void updateMatrix() {
        // Clamping is only done in collage mode with the lock on; otherwise the matrix is applied
        // unchanged.
        if(bitmapCurrent != null && ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            if (ConfigCollage.isLock){
                float[] f = new float[9];
                matrix.getValues(f);

                // Kích thước Bitmap hiện tại
                float width  = bitmapCurrent.getWidth()    * f[Matrix.MSCALE_X];
                float height = bitmapCurrent.getHeight()   * f[Matrix.MSCALE_Y];

                // Kích thước dịch chuyển
                float extraWidth    = width  - getWidth();
                float extraHeight   = height - getHeight();

                // Example: a bitmap 800 wide at scale 1.5 is 1200 wide, and a view 1000 wide gives
                // extraWidth 200; a translation of -300 becomes -200, and any positive translation
                // becomes 0 below.
                if (f[Matrix.MTRANS_X] < 0.0f && Math.abs(f[Matrix.MTRANS_X]) > extraWidth) {
                    f[Matrix.MTRANS_X] = -extraWidth;
                }

                if (f[Matrix.MTRANS_X] > 0.0f) {
                    f[Matrix.MTRANS_X] = 0.0f;
                }

                if (f[Matrix.MTRANS_Y] < 0.0f && Math.abs(f[Matrix.MTRANS_Y]) > extraHeight) {
                    f[Matrix.MTRANS_Y] = -extraHeight;
                }

                if (f[Matrix.MTRANS_Y] > 0.0f) {
                    f[Matrix.MTRANS_Y] = 0.0f;
                }

                // If the scaled image is smaller than the view on either axis, the scale snaps
                // back to 1 while the clamped translation is kept.
                if (width < getWidth() || height < getHeight()) {
                    f[Matrix.MSCALE_X] = 1;
                    f[Matrix.MSCALE_Y] = 1;
                }

                matrix.setValues(f);
            }

        }
        setImageMatrix(matrix);
    }

    // <<<<<<<<<<<<<<<<<<<< AUTO SCALE IMAGE VIEW WITH BITMAP >>>>>>>>>>>>>>>>>>>>
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            isAutoFillBitmap = true;
            // right and bottom are edges in the parent's coordinates; they are stored here as the
            // fill target.
            widthImageView   = right;
            heightImageView  = bottom;
            L.e(TAG, "ImageViewCollage onLayout widthImageView = " + widthImageView);
            L.e(TAG, "ImageViewCollage onLayout heightImageView = " + heightImageView);
            L.e(TAG, " ");
        }
    }

    /**
     * Runs at most once each time the flag is armed. If the shown image, at its current matrix
     * scale, is narrower or shorter than the view, a copy of bitmapOrigin is resized to cover the
     * view while keeping its aspect. The width is first set to the view width, and if the height
     * then falls short, the height is set to the view height instead. Example: origin 400x300 and
     * view 1000x1000 give 1000x750, then 1333x1000. bitmapOrigin must be set whenever the shown
     * image is too small.
     */
    public void autoFillBitmap(){
        if(!isAutoFillBitmap) return;

        float[] mMatrixValues = new float[9];
        matrix.getValues(mMatrixValues);
        if(bitmapCurrent != null) {
            float width = bitmapCurrent.getWidth() * mMatrixValues[Matrix.MSCALE_X];
            float height = bitmapCurrent.getHeight() * mMatrixValues[Matrix.MSCALE_Y];
            L.e(TAG, "autoFillBitmap width = " + width);
            L.e(TAG, "autoFillBitmap height = " + height);
            L.e(TAG, " ");
            if (width < widthImageView || height < heightImageView) {
                float w = widthImageView;
                float h = bitmapOrigin.getHeight() * w / bitmapOrigin.getWidth();
                if (h < heightImageView) {
                    h = heightImageView;
                    w = bitmapOrigin.getWidth() * h / bitmapOrigin.getHeight();
                }
                L.e(TAG, "autoFillBitmap w = " + w);
                L.e(TAG, "autoFillBitmap h = " + h);
                L.e(TAG, " ");
                // setImageBitmap resets the matrix, so the refilled image starts unscaled at the
                // top-left.
                setImageBitmap(UtilLib.getInstance().getResizedBitmap(bitmapOrigin, (int) h, (int) w));
            }
        }
        // The flag is cleared even when no bitmap is shown yet, so a later bitmap is not refilled
        // until the flag is armed again.
        isAutoFillBitmap = false;
    }

    // <<<<<<<<<<<<<<<<<<<< ACTION BUTTON >>>>>>>>>>>>>>>>>>>>>>
    // <<<<<<<<<<<<< FLIP >>>>>>>>>>>>>
    public void flipV(){
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.FLIP_V);
    }
    public void flipH(){
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.FLIP_H);
    }

    // <<<<<<<<<<<<< ROTATION >>>>>>>>>>>>>
    public void rotateL(){
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.ROTATE_L);
    }
    public void rotateR(){
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.ROTATE_R);
    }

    // <<<<<<<<<<<<<<<< ZOOM >>>>>>>>>>>>>>>>
    public void zoomIn(){
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.ZOOM_IN);
    }
    public void zoomOut(){
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.ZOOM_OUT);
    }


    /**
     * Flips change both bitmaps and then restore the previous scale and translation, because
     * showing the flipped bitmap resets the matrix. Rotations change only bitmapOrigin, rebuild
     * the shown copy from it and force a refill. Zooms change the matrix scale by 0.02.
     */
    private void setBITMAP_TRANSFORM(BITMAP_TRANSFORM type){
        switch (type){
            case FLIP_V:
                saveScaleAndTranslate();
                this.bitmapCurrent = flipBitmap(bitmapCurrent, BITMAP_TRANSFORM.FLIP_V);
                this.bitmapOrigin  = flipBitmap(bitmapOrigin, BITMAP_TRANSFORM.FLIP_V);
                setImageBitmap(this.bitmapCurrent);
                updateScaleAndTranslate();
                break;
            case FLIP_H:
                saveScaleAndTranslate();
                bitmapCurrent = flipBitmap(bitmapCurrent, BITMAP_TRANSFORM.FLIP_H);
                bitmapOrigin  = flipBitmap(bitmapOrigin, BITMAP_TRANSFORM.FLIP_H);
                setImageBitmap(bitmapCurrent);
                updateScaleAndTranslate();
                break;
            case ROTATE_L:
                bitmapOrigin = rotateBitmap(bitmapOrigin, BITMAP_TRANSFORM.ROTATE_L);
                autoScaleBitmapToFillView();
                isAutoFillBitmap = true;
                autoFillBitmap();
                break;
            case ROTATE_R:
                bitmapOrigin = rotateBitmap(bitmapOrigin, BITMAP_TRANSFORM.ROTATE_R);
                autoScaleBitmapToFillView();
                isAutoFillBitmap = true;
                autoFillBitmap();
                break;
            case ZOOM_IN:
                zoom(0.02f);
                break;
            case ZOOM_OUT:
                zoom(-0.02f);
                break;
            default: break;
        }
    }

    /**
     * Shrinks bitmapOrigin to cover the view when it is larger on either axis, using the same
     * cover rule as autoFillBitmap; a smaller origin is shown as is. Example: origin 2000x1000 and
     * view 1000x800 give 1000x500, then 1600x800.
     */
    private void autoScaleBitmapToFillView() {
        if (bitmapOrigin != null) {
            float width = bitmapOrigin.getWidth();
            float height = bitmapOrigin.getHeight();
            if (width > widthImageView || height > heightImageView) {
                float w = widthImageView;
                float h = bitmapOrigin.getHeight() * w / bitmapOrigin.getWidth();
                if (h < heightImageView) {
                    h = heightImageView;
                    w = bitmapOrigin.getWidth() * h / bitmapOrigin.getHeight();
                }
                setImageBitmap(UtilLib.getInstance().getResizedBitmap(bitmapOrigin    , (int) h, (int) w));
            } else {
                setImageBitmap(bitmapOrigin);
            }

        }
    }

    /**
     * The step is added to the scale, not multiplied, so 1.0 becomes 1.02 or 0.98. The translation
     * is left as it is, so the image grows or shrinks from the matrix origin.
     */
    private void zoom(float percent){
        float[] mMatrixValues = new float[9];
        matrix.getValues(mMatrixValues);

        mMatrixValues[Matrix.MSCALE_X] += percent;
        mMatrixValues[Matrix.MSCALE_Y] += percent;

        // Nếu là PHOTO_COLLAGE --> Không cho phép Bitmap nhỏ hơn kích thước của ImageView
        if(ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE){
            if(bitmapCurrent != null) {
                float width  = bitmapCurrent.getWidth()  * mMatrixValues[Matrix.MSCALE_X];
                float height = bitmapCurrent.getHeight() * mMatrixValues[Matrix.MSCALE_Y];
                // Collage mode never lets the image shrink below the view; a step that would do so
                // resets the scale to 1.
                if(width < widthImageView || height < heightImageView){
                    mMatrixValues[Matrix.MSCALE_X] = 1;
                    mMatrixValues[Matrix.MSCALE_Y] = 1;
                }
            }
        } else if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME){
            // Frame mode keeps the x scale at 0.1 or more and applies the floor to both axes.
            float minScale = 0.1f;
            if(mMatrixValues[Matrix.MSCALE_X] < minScale ){
                mMatrixValues[Matrix.MSCALE_X] = minScale;
                mMatrixValues[Matrix.MSCALE_Y] = minScale;
            }
        }
        L.e("TEST_ZOOM","values[Matrix.MSCALE_X]   = "+mMatrixValues[Matrix.MSCALE_X]);

        matrix.setValues(mMatrixValues);
        setImageMatrix(matrix);
    }

    /**
     * rotate the bitmap by 90 degrees.
     */
    private Bitmap rotateBitmap(Bitmap original, BITMAP_TRANSFORM type) {
        Matrix matrix = new Matrix();
        if(type == BITMAP_TRANSFORM.ROTATE_R) {
            matrix.postRotate(90);
        }
        if(type == BITMAP_TRANSFORM.ROTATE_L) {
            matrix.postRotate(-90);
        }
        // A 90-degree turn returns a bitmap with its width and height swapped.
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, false);
    }

    /**
     * flip the bitmap.
     */
    private Bitmap flipBitmap(Bitmap original, BITMAP_TRANSFORM type) {
        // flip image left-right, up-down
        Matrix matrix = new Matrix();
        if(type == BITMAP_TRANSFORM.FLIP_V) {
            matrix.postScale(1f, -1f);
        }
        if(type == BITMAP_TRANSFORM.FLIP_H) {
            matrix.postScale(-1f, 1f);
        }

        // Scaling one axis by -1 mirrors the pixels along that axis.
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, false);
    }


    /**
     * Scale and translation are saved before a flip and written back after it; the skew entries of
     * the matrix are not saved.
     */
    private PointF pointScale = new PointF();
    private PointF pointTranslate = new PointF();
    private void saveScaleAndTranslate(){
        float[] mMatrixValues = new float[9];
        matrix.getValues(mMatrixValues);
        pointScale.set(mMatrixValues[Matrix.MSCALE_X],mMatrixValues[Matrix.MSCALE_Y]);
        pointTranslate.set(mMatrixValues[Matrix.MTRANS_X],mMatrixValues[Matrix.MTRANS_Y]);
    }
    private void updateScaleAndTranslate(){
        float[] mMatrixValues = new float[9];
        matrix.getValues(mMatrixValues);
        mMatrixValues[Matrix.MTRANS_X] = pointTranslate.x;
        mMatrixValues[Matrix.MTRANS_Y] = pointTranslate.y;
        mMatrixValues[Matrix.MSCALE_X] = pointScale.x;
        mMatrixValues[Matrix.MSCALE_Y] = pointScale.y;
        matrix.setValues(mMatrixValues);
        setImageMatrix(matrix);
    }


    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Every new bitmap becomes bitmapCurrent, and the matrix returns to identity, which
        // discards any pan, zoom or rotation.
        super.setImageBitmap(bitmap);
        bitmapCurrent = null;
        bitmapCurrent = bitmap;

        matrix.reset();
        setImageMatrix(matrix);

        // In collage mode without free touch, the same bitmap is also set as the background,
        // stretched to the view behind the matrix-drawn image.
        if(!isFreeTouch && ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE){
            setBackgroundDrawable(new BitmapDrawable(getResources(),bitmap));
        }

        L.e(TAG, "setImageBitmap");
    }

    @Override
    public void setBackgroundDrawable(Drawable bitmap) {
        super.setBackgroundDrawable(bitmap);
    }


    public Bitmap getBitmapOrigin() {
        return bitmapOrigin;
    }

    public void setBitmapOrigin(Bitmap bitmapOrigin) {
        this.bitmapOrigin = bitmapOrigin;
    }

    public CollageItemContainer getCollageItemContainer() {
        return collageItemContainer;
    }

    public void setCollageItemContainer(CollageItemContainer collageItemContainer) {
        this.collageItemContainer = collageItemContainer;
    }

    public PointF[] getListPointOfPath() {
        return listPointOfPath;
    }

    /**
     * Read by isAreaTouch on each first press to decide whether the press belongs to this cell.
     */
    public void setListPointOfPath(PointF[] listPointOfPath) {
        this.listPointOfPath = listPointOfPath;
    }

    public boolean isAutoFillBitmap() {
        return isAutoFillBitmap;
    }

    /**
     * Setting true makes the next autoFillBitmap call, such as the one on the next press, check
     * the size and refill.
     */
    public void setAutoFillBitmap(boolean autoFillBitmap) {
        isAutoFillBitmap = autoFillBitmap;
    }
}
