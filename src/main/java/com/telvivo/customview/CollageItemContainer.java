/*
 * Wraps one photo cell of a collage or frame, clipping its drawing to a path and holding an
 * ImageViewCollage child that shows the picture. Its behaviour depends on two settings read
 * together: the global ConfigCollage.typePhotoEditor and the per-cell isFreeTouch flag. In frame
 * mode or free-touch mode, the container itself moves, rotates, pinch-scales and flips the child
 * through view properties and the shared scale field. In a fixed collage cell, those edits are
 * passed to the child's own methods. findItem must run after the child views exist and before any
 * other call that touches them, and it reads isFreeTouch, so setFreeTouch has to come first.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvivo.ConfigCollage;
import com.telvivo.R;
import com.telvivo.UtilityLibCollage;
import com.telvivo.enums.MODE;
import com.telvivo.enums.TYPE_PHOTO_EDITOR;
import com.telvivo.model.ItemCollage;

import java.util.Random;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class CollageItemContainer extends FrameLayout implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    public static final float MAX_ZOOM = 8;
    public static final float MIN_ZOOM = 0.1F;
    private final String TAG = "ViewItemCollage";
    /**
     * Filled from the right and bottom edges passed to onLayout; onDraw and drawBorder use them as
     * the size of the clip shape.
     */
    private int widthView = 0; // bề rộng Collage
    private int heightView = 0; // chiều cao Collage
    private float radius = 0;
    private float space = 0;
    private String pathFile;
    /**
     * onDraw clips to pathDefine if set, else to pathOneShape, else to a rounded rectangle it
     * rebuilds into pathDefault.
     */
    private Path pathDefault, pathDefine, pathDefineWithCorner, pathOneShape;
    /**
     * Background colours of the image child while the add-photo icon is pressed (colorDown) and
     * released (colorUp); randomColor may replace colorUp.
     */
    private int colorDown = Color.RED, colorUp = Color.WHITE;

    private ImageView iconAddPhoto, maskBlack;
    private ImageViewCollage imageViewCollage;

    /**
     * Kept in step by the overridden setX/setY, so these hold the last position requested, whether
     * set directly or through the posted setRealPx/setRealPy.
     */
    private float realPx = 0, realPy = 0; /// tọa độ TRUE DO MÌNH SETx hay setY
    /**
     * Read by findItem, so it must be set before findItem runs to affect touch handling and
     * whether the add icon is kept.
     */
    private boolean isFreeTouch = false;

    public void setPathFile(String pathFile) {
        this.pathFile = pathFile;
    }

    public String getPathFile() {
        return pathFile;
    }

    public void setFreeTouch(boolean freeTouch) {
        isFreeTouch = freeTouch;
    }

    public CollageItemContainer(Context context) {
        super(context);
        init(context);
    }

    public CollageItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CollageItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CollageItemContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The right and bottom edges are stored as-is; for a cell laid out at its parent's origin
        // they equal its width and height.
        widthView = right;
        heightView = bottom;
    }

    private void init(Context context) {
        // Forces a software layer, so the clipPath calls in onDraw are drawn by the software
        // renderer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void randomColor() {
        Random rand = new Random();
        // nextInt(255) yields 0 to 254 per channel.
        int r = rand.nextInt(255);
        int g = rand.nextInt(255);
        int b = rand.nextInt(255);
        colorUp = Color.rgb(r, g, b);
        imageViewCollage.setBackgroundColor(colorUp);
    }

    public void findItem() {
        imageViewCollage = findViewById(R.id.imageViewCollage);
        imageViewCollage.setFreeTouch(isFreeTouch);
        iconAddPhoto = findViewById(R.id.iconAddPhoto);
        maskBlack = findViewById(R.id.maskBlack);
        // The touch listener and scale detector are attached only in frame mode or free-touch
        // mode; in a fixed collage cell, touches never reach onTouch here.
        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME || isFreeTouch) {
            setOnTouchListener(this);
            scaleDetector = new ScaleGestureDetector(getContext(), this);
            // A free-touch collage cell gets a random placeholder colour until a photo is set.
            if (isFreeTouch && ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) randomColor();
        }

        // A fixed collage cell has no add-photo icon, so it is detached and nulled; later code
        // checks for null before using it.
        if (!isFreeTouch && ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            removeView(iconAddPhoto);
            iconAddPhoto = null;
        }


        imageViewCollage.setCollageItemContainer(this);
    }

    public Bitmap getBitmapCollage() {
        return imageViewCollage.getBitmapOrigin();
    }


    public void setImageBitmap(final Bitmap bitmap) {
        // Posted to the child so the resize runs after pending layout, when the container's layout
        // params hold its intended size.
        imageViewCollage.post(new Runnable() {
            @Override
            public void run() {
                final Bitmap resizedBitmap = autoResizeBitmap(bitmap, CollageItemContainer.this);
                // The full-size bitmap is kept on the child; only the resized copy is displayed,
                // and later resets (resetPositionImageViewCollageForFrame, onLayoutChange) resize
                // again from this original.
                imageViewCollage.setBitmapOrigin(bitmap);
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        imageViewCollage.requestLayout();
                        imageViewCollage.invalidate();
                    }
                });


                // A null result means the bitmap was null, so nothing is displayed, though the
                // null original has already been stored.
                if (resizedBitmap == null) return;

                if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {

                    // Free-touch collage cells and frames both show the photo as a background
                    // sized to the bitmap and centred; a fixed collage cell sets it as the child's
                    // image instead.
                    if (isFreeTouch) {
                        // nếu là COLLAGE và free
                        fillBackground(resizedBitmap);
                        if (iconAddPhoto != null) {
                            removeView(iconAddPhoto);
                            iconAddPhoto = null;
                        }
                    } else {
                        // Nếu TYPE_COLLAGE thì
                        imageViewCollage.setImageBitmap(resizedBitmap);
                        imageViewCollage.requestLayout();
                        imageViewCollage.invalidate();
                    }

                } else {
                    L.d("GIOI", "6");
                    // nếu là frame thì
                    fillBackground(resizedBitmap);
                    if (iconAddPhoto != null) {
                        removeView(iconAddPhoto);
                        iconAddPhoto = null;
                    }
                }
            }
        });
    }

    public void resetPositionImageViewCollageForFrame() {
        // xảy ra trường hợp width của CollageItem luôn =0 do nó chưa change lên, nên khi setImageBitmap thì nó set getWidth() [0] cho posision
        if (imageViewCollage.getWidth() <= 0 || imageViewCollage.getHeight() <= 0 || imageViewCollage.getBitmapOrigin() == null)
            return;
        fillBackground(autoResizeBitmap(imageViewCollage.getBitmapOrigin(), CollageItemContainer.this));

        L.e(TAG, "resetPositionImageViewCollageForFrame");
    }


    /**
     * Shows the bitmap as the child's background at the bitmap's own pixel size, centred in the
     * container, and clears any earlier flip, rotation and pinch state so gestures start again
     * from scale 1.
     */
    private void fillBackground(final Bitmap bitmap) {
        final BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        final int widthBitmap = bitmap.getWidth();
        final int heightBitmap = bitmap.getHeight();
        // The image is cleared so only the background drawable shows.
        imageViewCollage.setImageBitmap(null);
        imageViewCollage.setScaleX(1);
        imageViewCollage.setScaleY(1);
        imageViewCollage.setRotation(0);
        imageViewCollage.getLayoutParams().width = widthBitmap;
        imageViewCollage.getLayoutParams().height = heightBitmap;
        // Centring example: container 400x300 with bitmap 600x300 gives x = 200 - 300 = -100 and y
        // = 150 - 150 = 0, so the overflow is split evenly and cropped by the clip.
        imageViewCollage.setX(getLayoutParams().width / 2f - widthBitmap / 2f);
        imageViewCollage.setY(getLayoutParams().height / 2f - heightBitmap / 2f);
        imageViewCollage.setBackgroundDrawable(drawable);
        // Resets the shared gesture scale so zoom buttons and pinch resume from 1 with no
        // remembered pinch direction.
        scale = 1;
        lastScaleFactor = 0;
    }


    /**
     * Re-fits the stored original to the container's current layout size and sets the result as
     * the child's image on the handler; nothing happens if no original is stored.
     */
    public void onLayoutChange() {
        final Bitmap bitmapScale = autoResizeBitmap(imageViewCollage.getBitmapOrigin(), CollageItemContainer.this);
        if (bitmapScale == null) return;

        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                imageViewCollage.setImageBitmap(bitmapScale);
                imageViewCollage.requestLayout();
            }
        });

        L.e(TAG, "onLayoutChange");
    }


    /**
     * Scales the bitmap to cover the container while keeping aspect ratio: it fits the width
     * first, then fits the height if that falls short. Example: container 400x300 and bitmap
     * 800x400 give h = 400*400/800 = 200, which is below 300, so h = 300 and w = 800*300/400 =
     * 600, giving 600x300. Returns null if either argument is null.
     */
    private Bitmap autoResizeBitmap(Bitmap bitmapOrigin, CollageItemContainer CollageItemContainer) {
        if (bitmapOrigin == null || CollageItemContainer == null) return null;
        float w = CollageItemContainer.getLayoutParams().width;
        float h = bitmapOrigin.getHeight() * w / bitmapOrigin.getWidth();
        if (h < CollageItemContainer.getLayoutParams().height) {
            h = CollageItemContainer.getLayoutParams().height;
            w = bitmapOrigin.getWidth() * h / bitmapOrigin.getHeight();
        }
        L.e("WH", "w,h = " + w + "\t" + h);
        // The height is passed before the width, and both are truncated to int.
        return UtilLib.getInstance().getResizedBitmap(bitmapOrigin, (int) h, (int) w);
    }


    private ItemCollage itemCollage;

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // The tag must be an ItemCollage or null; any other type throws ClassCastException, and
        // the cast value replaces itemCollage.
        itemCollage = (ItemCollage) tag;

    }

    @Override
    protected void onDraw(Canvas canvas_new) {
        if (pathDefine != null) {

            canvas_new.clipPath(pathDefine);
        } else {
            if (pathOneShape != null) {
                canvas_new.clipPath(pathOneShape);
                L.e(TAG, "onDraw pathOneShape");
            } else {
                // The fallback clip is rebuilt on every draw from the current size and radius, so
                // setRadius only needs invalidate to take effect.
                pathDefault = new Path();
                RectF rec = new RectF(0, 0, widthView, heightView);
                pathDefault.addRoundRect(rec, radius, radius, Path.Direction.CW);
                pathDefault.close();

                canvas_new.clipPath(pathDefault);
            }
        }
        super.onDraw(canvas_new);
    }

    public void drawBorder() {
        // Traces a cross-shaped outline inset by radius at each corner, then adds a full circle of
        // that radius in each of the four corners, approximating a rounded rectangle made of
        // separate contours.
        pathDefault = new Path();
        pathDefault.moveTo(radius, 0);
        pathDefault.lineTo(widthView - radius, 0);
        pathDefault.lineTo(widthView - radius, radius);
        pathDefault.lineTo(widthView, radius);
        pathDefault.lineTo(widthView, heightView - radius);
        pathDefault.lineTo(widthView - radius, heightView - radius);
        pathDefault.lineTo(widthView - radius, heightView);
        pathDefault.lineTo(radius, heightView);
        pathDefault.lineTo(radius, heightView - radius);
        pathDefault.lineTo(0, heightView - radius);
        pathDefault.lineTo(0, radius);
        pathDefault.lineTo(radius, radius);
        pathDefault.addArc(0, 0, 2 * radius, 2 * radius, 0, 360);
        pathDefault.addArc(0, heightView - 2 * radius, 0 + 2 * radius, heightView - 2 * radius + 2 * radius, 0, 360);
        pathDefault.addArc(widthView - 2 * radius, 0, widthView - 2 * radius + 2 * radius, 0 + 2 * radius, 0, 360);
        pathDefault.addArc(widthView - 2 * radius, heightView - 2 * radius, widthView - 2 * radius + 2 * radius, heightView - 2 * radius + 2 * radius, 0, 360);
    }


    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void flipV() {
        if (imageViewCollage == null) return;
        // Frame and free-touch cells flip by negating the view scale; the zoom and pinch code keep
        // that sign when they rescale.
        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME || isFreeTouch) {
            imageViewCollage.setScaleY(imageViewCollage.getScaleY() * -1);
        } else {
            imageViewCollage.flipV();
        }

    }

    public void flipH() {
        if (imageViewCollage == null) return;
        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME || isFreeTouch) {
            imageViewCollage.setScaleX(imageViewCollage.getScaleX() * -1);
        } else {
            imageViewCollage.flipH();
        }
    }

    public void rotateL() {
        if (imageViewCollage == null) return;
        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME || isFreeTouch) {
            // -2
            float newRotate = imageViewCollage.getRotation() - 2;
            if (newRotate < -360) newRotate = 0;
            imageViewCollage.setRotation(newRotate);

        } else {
            imageViewCollage.rotateL();
        }

    }

    public void rotateR() {
        if (imageViewCollage == null) return;
        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME || isFreeTouch) {
            // + 2
            float newRotate = imageViewCollage.getRotation() + 2;
            // Mirror of rotateL: going past 360 snaps to 0.
            if (newRotate > 360) newRotate = 0;
            imageViewCollage.setRotation(newRotate);
        } else {
            imageViewCollage.rotateR();
        }
    }

    public void zoomIn() {
        if (imageViewCollage == null) return;
        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME || isFreeTouch) {
            // Steps the shared scale by 0.02 up to MAX_ZOOM (8). The sign checks below reapply it
            // with any current flip intact: a view at scaleX -1.5 becomes -1.52.
            float newScale = scale + 0.02f;
            if (newScale > MAX_ZOOM) newScale = MAX_ZOOM;
            scale = newScale;

            if (imageViewCollage.getScaleX() < 0)
                imageViewCollage.setScaleX(-scale);
            else imageViewCollage.setScaleX(scale);

            if (imageViewCollage.getScaleY() < 0)
                imageViewCollage.setScaleY(-scale);
            else imageViewCollage.setScaleY(scale);
        } else {
            imageViewCollage.zoomIn();
        }
    }

    public void zoomOut() {
        if (imageViewCollage == null) return;
        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME || isFreeTouch) {
            // Steps down by 0.02, never below MIN_ZOOM (0.1).
            float newScale = scale - 0.02f;
            if (newScale < MIN_ZOOM) newScale = MIN_ZOOM;
            scale = newScale;

            if (imageViewCollage.getScaleX() < 0)
                imageViewCollage.setScaleX(-scale);
            else imageViewCollage.setScaleX(scale);

            if (imageViewCollage.getScaleY() < 0)
                imageViewCollage.setScaleY(-scale);
            else imageViewCollage.setScaleY(scale);
        } else {
            imageViewCollage.zoomOut();
        }
    }

    /**
     * Magnitude of the child's zoom in frame or free-touch mode, shared by the zoom buttons,
     * onScale and the pinch branch of onTouch; flips are kept in the sign of the view scale, not
     * here.
     */
    private float scale = 1;
    /**
     * The factor from the last accepted onScale, or 0 after a reset or a skipped event.
     */
    private float lastScaleFactor = 0;


    /**
     * Current gesture state: DRAG after one finger goes down, ZOOM after a second finger lands far
     * enough away, NONE after any finger lifts.
     */
    private MODE mode = MODE.NONE;

    // Remember some things for zooming
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDist = 1f;


    /**
     * Finger angle when the second pointer went down; the ZOOM branch rotates by the difference
     * from it.
     */
    private float d = 0f;
    private float newRot = 0f;

    /**
     * Child position and rotation captured at ACTION_DOWN, so moves apply offsets to the start
     * values instead of adding up per event.
     */
    private PointF positionTouch = new PointF();
    private float rotationOld = 0;


    private ScaleGestureDetector scaleDetector;


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (ConfigCollage.insideListenerManagerCollage != null)
            ConfigCollage.insideListenerManagerCollage.OnTouchImageViewCollage(v, event);

        // While the add-photo icon is visible, a touch only gives press feedback and asks for a
        // photo on release; no drag or pinch happens.
        if (iconAddPhoto != null && iconAddPhoto.isShown()) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Unlike the other listener calls in this branch, this one has no null check.
                    ConfigCollage.insideListenerManagerCollage.OnViewItemCollageIsSelected(this);
                    iconAddPhoto.setScaleX(0.8f);
                    iconAddPhoto.setScaleY(0.8f);
                    imageViewCollage.setBackgroundColor(colorDown);
                    break;
                case MotionEvent.ACTION_UP:
                    // Set the view back to its original size
                    iconAddPhoto.setScaleX(1f);
                    iconAddPhoto.setScaleY(1f);
                    imageViewCollage.setBackgroundColor(colorUp);
                    if (ConfigCollage.insideListenerManagerCollage != null)
                        ConfigCollage.insideListenerManagerCollage.OnChangePhotoForImageViewCollage();
                    break;
            }

            return true;

        } else {

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:

                    ConfigCollage.insideListenerManagerCollage.OnTouchDownWithIconAdd(false);
                    ConfigCollage.insideListenerManagerCollage.OnViewItemCollageIsSelected(this);

                    start.set(event.getX(), event.getY());
                    positionTouch.set(imageViewCollage.getX(), imageViewCollage.getY());
                    rotationOld = imageViewCollage.getRotation();
                    mode = MODE.DRAG;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = UtilityLibCollage.spacing(event);
                    // Zoom starts only when the two fingers are more than 10 px apart; a closer
                    // second finger leaves the mode as DRAG.
                    if (oldDist > 10f) {
                        UtilityLibCollage.midPoint(mid, event);
                        mode = MODE.ZOOM;
                    }
                    //tính toán độ xoay mới
                    d = UtilityLibCollage.rotation(event);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any finger ends the gesture, so dropping from two fingers to one
                    // does not resume dragging until a new ACTION_DOWN.
                    mode = MODE.NONE;
                    break;
                case MotionEvent.ACTION_MOVE:

                    if (mode == MODE.DRAG) {
                        // The drag offset is measured from the first touch point and added to the
                        // child's position at ACTION_DOWN, then applied as translation.
                        float dx = event.getX() - start.x;
                        float dy = event.getY() - start.y;
                        imageViewCollage.setTranslationX(positionTouch.x + dx);
                        imageViewCollage.setTranslationY(positionTouch.y + dy);

                    } else if (mode == MODE.ZOOM) {
                        newRot = UtilityLibCollage.rotation(event);
                        // Example: start angle d = 30, current angle 45 and rotationOld = 10 set
                        // the rotation to 10 + 15 = 25.
                        float r = newRot - d; // r là số Angle cần xoay
                        imageViewCollage.setRotation(rotationOld + r);


                        // Applies the scale from the last onScale call; the detector is fed after
                        // this switch, so the scale applied here comes from the previous event.
                        if (imageViewCollage.getScaleX() < 0)
                            imageViewCollage.setScaleX(-scale);
                        else imageViewCollage.setScaleX(scale);

                        if (imageViewCollage.getScaleY() < 0)
                            imageViewCollage.setScaleY(-scale);
                        else imageViewCollage.setScaleY(scale);
                    }

                    // Both the container and the child are asked to lay out and redraw, the
                    // container through a posted runnable.
                    postRequestLayoutAndInvalidate();
                    imageViewCollage.requestLayout();
                    imageViewCollage.invalidate();
                    break;

            }
            // Every event in this branch reaches the detector, which calls onScale while two
            // fingers pinch.
            scaleDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        float scaleFactor = detector.getScaleFactor();

        L.e(TAG, " scaleFactor = " + scaleFactor);
        // A factor is accepted when there is no previous factor or it has the same sign as the
        // previous one; otherwise it is dropped and the memory cleared. Accepted factors multiply
        // the scale, clamped to 0.1 to 8: scale 1 with factor 1.1 becomes 1.1.
        if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));

            lastScaleFactor = scaleFactor;

        } else lastScaleFactor = 0;

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }


    public void showHideLayoutMaskBlack(boolean isShowMaskBlack, boolean isAnimation) {
        // Visibility and animation change only when the mask's state actually changes, so repeat
        // calls do not restart the fade.
        if (isShowMaskBlack) {
            if (maskBlack.getVisibility() != View.VISIBLE) {
                maskBlack.setVisibility(View.VISIBLE);

                if (isAnimation) {

                    Animation animFadeIn = AnimationUtils.loadAnimation(getContext(),
                            R.anim.fade_in_libcollage);
                    maskBlack.startAnimation(animFadeIn);

                }
            }

        } else if (maskBlack.getVisibility() != View.GONE) {
            // The view goes GONE before the fade-out animation starts.
            maskBlack.setVisibility(View.GONE);
            // Load the animation like this
            if (isAnimation) {
                Animation animFadeOut = AnimationUtils.loadAnimation(getContext(),
                        R.anim.fade_out_libcollage);
                maskBlack.startAnimation(animFadeOut);
            }
        }
    }

    public void postRequestLayoutAndInvalidate() {
        // Posted so the layout and redraw run after the current touch event finishes.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
                invalidate();
            }
        });
    }


    @Override
    public void setX(float x) {
        // Records the requested position before applying it, so getRealPx returns what was asked
        // even if layout later moves the view.
        realPx = x;
        super.setX(x);
    }

    @Override
    public void setY(float y) {
        realPy = y;
        super.setY(y);
    }


    public Path getPathDefault() {
        return pathDefault;
    }

    public void setPathDefault(Path pathDefault) {
        this.pathDefault = pathDefault;
    }

    public Path getPathDefine() {
        return pathDefine;
    }

    public void setPathDefine(Path pathDefine) {
        this.pathDefine = pathDefine;
    }


    public ImageViewCollage getImageViewCollage() {
        return imageViewCollage;
    }

    public void setImageViewCollage(ImageViewCollage imageViewCollage) {
        this.imageViewCollage = imageViewCollage;
    }

    public Path getPathDefineWithCorner() {
        return pathDefineWithCorner;
    }

    public void setPathDefineWithCorner(Path pathDefineWithCorner) {
        this.pathDefineWithCorner = pathDefineWithCorner;
    }

    public float getSpace() {
        return space;
    }

    public void setSpace(float space) {
        this.space = space;
    }

    public ItemCollage getItemCollage() {
        return itemCollage;
    }

    public void setItemCollage(ItemCollage itemCollage) {
        this.itemCollage = itemCollage;
    }

    public Path getPathOneShape() {
        return pathOneShape;
    }

    public void setPathOneShape(Path pathOneShape) {
        this.pathOneShape = pathOneShape;
    }

    public float getRealPx() {
        return realPx;
    }

    public void setRealPx(final float realPx) {
        this.realPx = realPx;
        // The field is updated at once, but the move is posted so it runs after pending layout on
        // the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                setX(realPx);
            }
        });
    }

    public float getRealPy() {
        return realPy;
    }

    public void setRealPy(final float realPy) {
        this.realPy = realPy;
        // As with setRealPx, the field changes now and the move is applied later.
        post(new Runnable() {
            @Override
            public void run() {
                setY(realPy);
            }
        });
    }
}
