/*
 * Builds a grid of one, two or four ImageViews inside a container, each showing the same bitmap,
 * and sizes each image to cover its cell so the user can drag it to choose the visible part.
 * createView inflates a layout chosen by the effect's frame count and stores the cell views
 * (viewRootImageN) and image views (viewImageN) in fields. The sizing methods then write layout
 * params, and a task delayed by 10 ms resets translations, asks the subclass for the drag
 * direction and scaling, attaches the touch listener and sets the bitmaps. updateSizeByRatio
 * repeats the sizing for the current effect against the root view, and instanceof checks on the
 * subclass switch between shape and mirror geometry.
 */
package g3.module.mirror.manage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import g3.module.mirror.R;
import g3.module.mirror.bean.MirrorEffect;
import g3.module.mirror.bean.RatioImage;

/**
 * Subclasses supply the orientation test, the drag direction through mCurrentTypeDrag, and
 * per-view scaling. The fields below are shared by the creation, sizing and touch paths.
 */
public abstract class BaseLayoutManager {

    private static final String TAG = "BaseLayoutManager: ";

    /**
     * Only checked for null in updateSizeByRatio; its contents are not read here.
     */
    private RatioImage mCurrentRatio;

    /**
     * Effect used in every mode except ShapeManagerLayout; getCurrentMirrorByMode picks between
     * this and shapeEffect.
     */
    protected MirrorEffect mirrorEffect;
    protected MirrorEffect shapeEffect;

    /**
     * Bitmap drawn into every cell. It must be non-null before two- or four-frame sizing, which
     * reads its width and height and divides by them.
     */
    protected Bitmap mCurrentBittmap;

    private ViewGroup rootView;
    private ImageView maskView;


    /**
     * Obtained on the first ACTION_DOWN and reused afterwards. The move handlers read velocities
     * from it, so they rely on a DOWN having arrived first.
     */
    private VelocityTracker mVelocityTracker = null;

    /**
     * Layout root that receives the touch listener. It is not assigned by the single-frame branch,
     * and setOnTouchView does nothing while it is null.
     */
    protected ViewGroup viewRoot = null;

    /**
     * Cells whose size defines the visible window for each image.
     */
    protected ViewGroup viewRootImage1 = null;
    protected ViewGroup viewRootImage2 = null;
    protected ViewGroup viewRootImage3 = null;
    protected ViewGroup viewRootImage4 = null;

    /**
     * Images sized larger than or equal to their cells; their translation selects which part
     * shows. Slots 3 and 4 are only assigned by the four-frame layout.
     */
    protected ImageView viewImage1 = null;
    protected ImageView viewImage2 = null;
    protected ImageView viewImage3 = null;
    protected ImageView viewImage4 = null;

    /**
     * Holds one of the four direction constants, set by the subclass in setUpViewDragTypeMirror.
     * With 0, no move branch matches and dragging has no effect.
     */
    protected int mCurrentTypeDrag = 0;

    /**
     * In the REVERSE variants the second image, or pair of images, moves opposite to viewImage1
     * within the same range.
     */
    protected final static int VERTICAL = 1;
    protected final static int VERTICAL_REVERSE = 2;
    protected final static int HORIZOTAL = 3;
    protected final static int HORIZOTAL_REVERSE = 4;

    /**
     * Horizontal speed in pixels per second (velocity is computed over 1000 ms). At or above it, a
     * HORIZOTAL_REVERSE drag in mirror or two-frame mode jumps to its end position.
     */
    protected static final int MAX_VELOCITY = 5000;

    public ViewGroup getRootView() {
        return rootView;
    }

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public ImageView getMaskView() {
        return maskView;
    }

    public void setMaskView(ImageView maskView) {
        this.maskView = maskView;
    }

    public RatioImage getmCurrentRatio() {
        return mCurrentRatio;
    }

    public void setmCurrentRatio(RatioImage mCurrentRatio) {
        this.mCurrentRatio = mCurrentRatio;
    }

    public MirrorEffect getMirrorEffect() {
        return mirrorEffect;
    }

    public void setMirrorEffect(MirrorEffect mirrorEffect) {
        this.mirrorEffect = mirrorEffect;
    }

    public MirrorEffect getShapeEffect() {
        return shapeEffect;
    }

    public void setShapeEffect(MirrorEffect shapeEffect) {
        this.shapeEffect = shapeEffect;
    }

    public void setCurrentBitmap(Bitmap photo) {
        mCurrentBittmap = photo;
    }

    /**
     * Replaces the shared bitmap with the decoded file; BitmapFactory.decodeFile returns null if
     * the file cannot be decoded.
     */
    public void genBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        mCurrentBittmap = BitmapFactory.decodeFile(path);
    }

    public Bitmap getmCurrentBittmap() {
        return mCurrentBittmap;
    }

    /**
     * Clears the container, inflates the layout for model.getNumberFrame() attached to the
     * container, and stores the views it finds. Frame counts other than 1, 2 and 4 leave the
     * container empty. The method returns at once if the container, the model or the context is
     * null.
     */
    public void createView(ViewGroup containerView, MirrorEffect model) {

        if (containerView == null || model == null || containerView.getContext() == null)
            return;

        // Old children go first so only one layout is present; each inflate call below attaches to
        // the container.
        containerView.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(containerView.getContext());

        // typeView is passed on to the subclass hooks that decide orientation and scaling.
        int typeView = model.getTypeNumer();

        int numberFrame = model.getNumberFrame();

        switch (numberFrame) {
            case 1: {
                View item = inflater.inflate(R.layout.mirror_layout_one_item, containerView, true);

                // With a single frame only viewImage1 is bound, and no sizing or touch handling is
                // set up.
                viewImage1 = item.findViewById(R.id.viewImage1);
                viewImage1.setImageBitmap(getmCurrentBittmap());
                Glide.with(containerView.getContext()).load(getmCurrentBittmap()).into(viewImage1);
            }

            break;
            case 2: {
                View item = null;
                // The subclass decides from typeView whether the two cells sit side by side or
                // stacked.
                if (isTwoHorizotalLayoutItem(typeView))
                    item = inflater.inflate(R.layout.mirror_layout_two_item_horizotal, containerView, true);
                else
                    item = inflater.inflate(R.layout.mirror_layout_two_item_vertical, containerView, true);

                viewRoot = item.findViewById(R.id.viewRoot);

                viewRootImage1 = item.findViewById(R.id.viewRootImage1);
                viewRootImage2 = item.findViewById(R.id.viewRootImage2);

                viewImage1 = item.findViewById(R.id.viewImage1);
                viewImage2 = item.findViewById(R.id.viewImage2);

                // Sizes are written before the delayed setup runs, because the reverse offsets and
                // the drag limits there are computed from these layout params.
                setSizeForTwoItem(typeView, containerView);

                setSizeAndTouchScaleTwoItem(typeView);
            }

            break;

            case 4: {
                View item = null;
                // Shape mode uses its own four-cell layout, which setSizeForFourItem sizes as four
                // full-height columns.
                if (this instanceof ShapeManagerLayout) {
                    item = inflater.inflate(R.layout.shape_layout_four_item, containerView, true);
                } else {
                    item = inflater.inflate(R.layout.mirror_layout_four_item, containerView, true);
                }

                setUpViewFourItem(typeView, item, containerView);
            }
            break;
        }
    }

    /**
     * Re-sizes cells and images against getRootView(), so setRootView must have been called, then
     * re-runs the drag setup. Nothing happens while no ratio is set. Frame counts other than 2 and
     * 4 skip the sizing but still request layout.
     */
    public void updateSizeByRatio() {
        RatioImage mRatioImage = getmCurrentRatio();

        // This local shadows the field; in shape mode it holds shapeEffect.
        MirrorEffect mirrorEffect = getCurrentMirrorByMode();

        if (mRatioImage != null) {

            if (mirrorEffect.getNumberFrame() == 2) {
                setSizeForTwoItem(mirrorEffect.getTypeNumer(), getRootView());

                setSizeAndTouchScaleTwoItem(mirrorEffect.getTypeNumer());
            } else if (mirrorEffect.getNumberFrame() == 4) {
                setSizeForFourItem(getRootView());
                setSizeAndTouchScaleFourItem(mirrorEffect.getTypeNumer());
            }

            // Layout params were changed in place, which does not start a layout pass by itself,
            // so each stored view is asked to re-layout. Null slots, such as images 3 and 4 in
            // two-frame mode, are skipped.
            requestlayoutInvalidate(viewRootImage1, viewRootImage2, viewRootImage3, viewRootImage4, viewImage1, viewImage2, viewImage3, viewImage4);

            // The delayed task scheduled above also calls this, so mCurrentTypeDrag is set now and
            // again when that task runs.
            setUpViewDragTypeMirror(mirrorEffect);
        }
    }

    private MirrorEffect getCurrentMirrorByMode() {
        return (this instanceof ShapeManagerLayout) ? shapeEffect : mirrorEffect;
    }

    /**
     * Calls requestLayout on each non-null view; no explicit invalidate is made.
     */
    public void requestlayoutInvalidate(View... views) {

        for (View view : views) {
            if (view != null)
                view.requestLayout();
        }

    }

    /**
     * Returns true when typeView places two images side by side. It also chooses the branch for
     * the four-frame reverse offsets.
     */
    protected abstract boolean isTwoHorizotalLayoutItem(int typeView);

    /**
     * Called at the end of the delayed four-frame setup, after the sizes and translations are in
     * place.
     */
    protected abstract void setScaleViewTypeFourView(int typeView);

    /**
     * Called at the end of the delayed two-frame setup, after the sizes and translations are in
     * place.
     */
    protected abstract void setScaleViewTypeTwoView(int typeView);

    /**
     * Must set mCurrentTypeDrag for the given effect; the touch setup and the reverse offsets read
     * it right afterwards.
     */
    protected abstract void setUpViewDragTypeMirror(MirrorEffect currentMirror);

    /**
     * Installs a listener on viewRoot that records the finger position and viewImage1's
     * translation on DOWN. On each MOVE it passes that start state to the two-frame or four-frame
     * mover. typeMove and numberFrame are captured at install time, so a new drag type needs a new
     * call, which replaces the previous listener.
     */
    protected void setOnTouchView(final int typeMove, final int numberFrame) {
        if (viewRoot != null) {

            // These values are only logged.
            final int aWidth = viewImage1.getLayoutParams().width;
            final int aHeight = viewImage1.getLayoutParams().width;


            Log.d(TAG, "View Image 1 width = " + aWidth);
            Log.d(TAG, "View Image 2 width = " + aHeight);
            Log.d(TAG, "View Image 1 getX = " + viewImage1.getX());


            viewRoot.setOnTouchListener(new View.OnTouchListener() {

                // Per-listener start state of the current gesture: finger position and viewImage1
                // translation at ACTION_DOWN.
                float pX = 0, pY = 0;
                float dXOld = 0, dYOld = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    final int pointerIndex = event.getActionIndex();
                    final int pointerId = event.getPointerId(pointerIndex);

                    // Masking removes the pointer-index bits so the cases compare against plain
                    // action codes; pointer down and up events match no case.
                    final int action = event.getAction();

                    switch (action & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN: {

                            pX = event.getX();
                            pY = event.getY();
                            // Only viewImage1's translation is kept as the base, and the movers
                            // derive the other images from it. E.g. a drag that starts at x=300
                            // with translation -40 and moves to x=260 gives dX=-40 and, for
                            // two-frame HORIZOTAL, dxx=-80.
                            dXOld = viewImage1.getTranslationX();
                            dYOld = viewImage1.getTranslationY();
                            // The tracker is reused across gestures by clearing old samples
                            // instead of obtaining a new one.
                            if (mVelocityTracker == null)
                                mVelocityTracker = VelocityTracker.obtain();
                            else
                                mVelocityTracker.clear();

                            mVelocityTracker.addMovement(event);

                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {

                            mVelocityTracker.addMovement(event);

                            // Units of 1000 give pixels per second, the unit of MAX_VELOCITY.
                            mVelocityTracker.computeCurrentVelocity(1000);


                            // Any frame count other than 2 goes to the four-frame mover.
                            if (numberFrame == 2) {
                                moveTwoImageView(pointerId, typeMove, event, pX, dXOld, pY, dYOld);
                            } else {
                                moveFourImageView(pointerId, typeMove, event, pX, dXOld, pY, dYOld);
                            }

                            break;
                        }
                        // Samples are cleared and the tracker is kept for the next gesture.
                        case MotionEvent.ACTION_CANCEL:
                            mVelocityTracker.clear();
                            break;
                        case MotionEvent.ACTION_UP:
                            mVelocityTracker.clear();

                            break;


                    }

                    // Returning true consumes the gesture so later MOVE events keep arriving at
                    // this listener.
                    return true;
                }
            });
        }
    }

    /**
     * Applies one drag step to the four images. Each branch computes a candidate translation for
     * viewImage1 and applies it only while it lies between minus the overflow (image size minus
     * cell size) and 0, so no image edge comes inside its cell. A step outside that range is
     * ignored rather than clamped.
     */
    protected void moveFourImageView(final int pointerId, final int typeMove, MotionEvent event, float pX, float dXOld, float pY, float dYOld) {
        float xVelocity = mVelocityTracker.getXVelocity(pointerId);
        float yVelocity = mVelocityTracker.getYVelocity(pointerId);

        Log.d(TAG, "X velocity: " + xVelocity);
        Log.d(TAG, "Y velocity: " + yVelocity);

        // Overflow width is how far the image may shift before its far edge reaches the cell edge.
        // E.g. image 600 and cell 400 give 200, so translations run from -200 to 0.
        final int aWidth = viewImage1.getLayoutParams().width - viewRootImage1.getLayoutParams().width;

        if (typeMove == HORIZOTAL) {

            float dX = event.getX() - pX;

            // Subtracting the delta makes horizontal four-frame drags move the images against the
            // finger.
            float dxx = dXOld - dX;


            Log.d(TAG, "dX = " + dX);
            Log.d(TAG, "dxx = " + dxx);
            Log.d(TAG, "aWidth = " + aWidth);

            if (dxx >= -aWidth && dxx <= 0) {


                viewImage1.setTranslationX(dxx);
                viewImage3.setTranslationX(dxx);

                // Shape mode moves images 2 and 4 the opposite way; with dxx in [-aWidth, 0],
                // their translation lies in [0, aWidth].
                if (this instanceof ShapeManagerLayout) {
                    viewImage2.setTranslationX(-dxx);
                    viewImage4.setTranslationX(-dxx);
                } else {
                    viewImage4.setTranslationX(dxx);
                    viewImage2.setTranslationX(dxx);
                }

            }
        } else if (typeMove == HORIZOTAL_REVERSE) {


            float dX = event.getX() - pX;

            float dxx = dXOld - dX;

            if (dxx >= -aWidth && dxx <= 0) {

                viewImage1.setTranslationX(dxx);

                // Mirror of viewImage1 within the same range: with image width W, cell width C and
                // new translation t1, -W + C - t1 gives -(W - C) when t1 is 0 and 0 when t1 is -(W
                // - C). viewImage2 has viewImage1's width because the sizing code sets all four
                // the same.
                final float dxxx = -viewImage2.getLayoutParams().width + viewRootImage1.getLayoutParams().width - viewImage1.getTranslationX();

                Log.d(TAG, "dX = " + dX);
                Log.d(TAG, "dxx = " + dxx);
                Log.d(TAG, "aWidth = " + aWidth);

                viewImage4.setTranslationX(dxxx);

                if (this instanceof ShapeManagerLayout) {
                    viewImage2.setTranslationX(dxx);
                    viewImage3.setTranslationX(dxxx);
                } else {
                    viewImage2.setTranslationX(dxxx);
                    viewImage3.setTranslationX(dxx);

                    // In mirror mode a fast rightward fling snaps to the end: images 1 and 3 go to
                    // -aWidth and images 2 and 4 go to 0, the same state as a full drag.
                    if (xVelocity >= MAX_VELOCITY) {
                        viewImage2.setTranslationX(0);
                        viewImage4.setTranslationX(0);

                        viewImage1.setTranslationX(-aWidth);
                        viewImage3.setTranslationX(-aWidth);

                    } else {
                        viewImage2.setTranslationX(dxxx);
                        viewImage4.setTranslationX(dxxx);
                    }
                }

            }

        } else if (typeMove == VERTICAL) {

            // VERTICAL follows the finger (dYOld + dY), unlike the horizontal branches of this
            // method.
            final int aHeight = viewImage1.getLayoutParams().height - viewRootImage1.getLayoutParams().height;

            float dY = event.getY() - pY;
            float dyy = dYOld + dY;

            if (dyy >= -aHeight && dyy <= 0) {

                Log.d(TAG, "dY = " + dY);
                Log.d(TAG, "dyy = " + dyy);
                Log.d(TAG, "aHeight = " + aHeight);

                viewImage1.setTranslationY(dyy);
                viewImage2.setTranslationY(dyy);

                // Shape mode moves images 3 and 4 opposite to images 1 and 2.
                if (this instanceof ShapeManagerLayout) {
                    viewImage3.setTranslationY(-dyy);
                    viewImage4.setTranslationY(-dyy);

                } else {
                    viewImage3.setTranslationY(dyy);
                    viewImage4.setTranslationY(dyy);
                }
            }
        } else if (typeMove == VERTICAL_REVERSE) {

            float dY = event.getY() - pY;
            final int aHeight = viewImage1.getLayoutParams().height - viewRootImage1.getLayoutParams().height;

            float dyy = dYOld - dY;

            if (dyy >= -aHeight && dyy <= 0) {

                Log.d(TAG, "dY = " + dY);
                Log.d(TAG, "dyy = " + dyy);
                Log.d(TAG, "aHeight = " + aHeight);

                // Mirror mode pairs images 1 and 2 against 3 and 4, shape mode pairs 1 and 3
                // against 2 and 4; any other subclass leaves the images unchanged.
                if (this instanceof MirrorManagerLayout) {
                    viewImage1.setTranslationY(dyy);
                    viewImage2.setTranslationY(dyy);

                    final float dyyy = -viewImage2.getLayoutParams().height + viewRootImage1.getLayoutParams().height - viewImage1.getTranslationY();

                    viewImage3.setTranslationY(dyyy);
                    viewImage4.setTranslationY(dyyy);
                } else if (this instanceof ShapeManagerLayout) {

                    viewImage1.setTranslationY(dyy);

                    viewImage3.setTranslationY(dyy);

                    final float dyyy = -viewImage2.getLayoutParams().height + viewRootImage1.getLayoutParams().height - viewImage1.getTranslationY();

                    viewImage2.setTranslationY(dyyy);
                    viewImage4.setTranslationY(dyyy);
                }

            }
        }

    }

    /**
     * Applies one drag step to the two images using the same range rule as the four-frame mover. A
     * step is applied only when viewImage1's new translation lies in [-a, 0], where a is image
     * size minus cell size on the drag axis.
     */
    protected void moveTwoImageView(final int pointerId, final int typeMove, MotionEvent event, float pX, float dXOld, float pY, float dYOld) {

        float xVelocity = mVelocityTracker.getXVelocity(pointerId);
        float yVelocity = mVelocityTracker.getYVelocity(pointerId);

        Log.d(TAG, "X velocity: " + xVelocity);
        Log.d(TAG, "Y velocity: " + yVelocity);

        if (typeMove == HORIZOTAL) {
            float dX = event.getX() - pX;


            int a = viewImage1.getLayoutParams().width - viewRootImage1.getLayoutParams().width;

            // Here HORIZOTAL follows the finger and both images move together.
            float dxx = dXOld + dX;

            Log.d(TAG, "dX = " + dX);
            Log.d(TAG, "dxx = " + dxx);
            Log.d(TAG, "a = " + a);

            if (dxx >= -a && dxx <= 0) {
                viewImage1.setTranslationX(dxx);
                viewImage2.setTranslationX(dxx);
            }
        } else if (typeMove == HORIZOTAL_REVERSE) {


            float dX = event.getX() - pX;

            int a = viewImage1.getLayoutParams().width - viewRootImage1.getLayoutParams().width;

            // Reverse drags invert the finger delta for viewImage1 and mirror viewImage2 within
            // the range.
            float dxx = dXOld - dX;

            Log.d(TAG, "a = " + a);

            if (dxx >= -a && dxx <= 0) {

                viewImage1.setTranslationX(dxx);

                float dxxx = -viewImage2.getLayoutParams().width + viewRootImage1.getLayoutParams().width - viewImage1.getTranslationX();


                Log.d(TAG, "dx = " + dX);
                Log.d(TAG, "dxx = " + dxx);
                Log.d(TAG, "dxxx = " + dxxx);

                // A fling at or above MAX_VELOCITY jumps to the end state and overrides the
                // translation just set on viewImage1.
                if (xVelocity >= MAX_VELOCITY) {
                    viewImage2.setTranslationX(0);
                    viewImage1.setTranslationX(-a);
                } else {
                    viewImage2.setTranslationX(dxxx);
                }

            }

        } else if (typeMove == VERTICAL) {

            int a = viewImage1.getLayoutParams().height - viewRootImage1.getLayoutParams().height;

            float dY = event.getY() - pY;
            float dyy = dYOld + dY;

            Log.d(TAG, "dY = " + dY);
            Log.d(TAG, "dyy = " + dyy);
            Log.d(TAG, "aHeight = " + a);


            if (dyy >= -a && dyy <= 0) {

                viewImage1.setTranslationY(dyy);
                viewImage2.setTranslationY(dyy);

            }
        } else if (typeMove == VERTICAL_REVERSE) {

            float dY = event.getY() - pY;


            int a = viewImage1.getLayoutParams().height - viewRootImage1.getLayoutParams().height;

            float dyy = dYOld - dY;

            Log.d(TAG, "dY = " + dY);
            Log.d(TAG, "dyy = " + dyy);
            Log.d(TAG, "aHeight = " + a);

            if (dyy >= -a && dyy <= 0) {

                viewImage1.setTranslationY(dyy);

                // E.g. image height 900, cell 600 and t1 -100 give dyyy = -900 + 600 + 100 = -200.
                float dyyy = -viewImage2.getLayoutParams().height + viewRootImage1.getLayoutParams().height - viewImage1.getTranslationY();

                viewImage2.setTranslationY(dyyy);

            }
        }

    }

    /**
     * Stores all four cells and images from the inflated item, then sizes them and schedules the
     * delayed setup, in that order because the setup reads the sizes.
     */
    protected void setUpViewFourItem(int typeView, View item, ViewGroup containerView) {

        viewRoot = item.findViewById(R.id.viewRoot);

        viewRootImage1 = item.findViewById(R.id.viewRootImage1);
        viewRootImage2 = item.findViewById(R.id.viewRootImage2);
        viewRootImage3 = item.findViewById(R.id.viewRootImage3);
        viewRootImage4 = item.findViewById(R.id.viewRootImage4);

        viewImage1 = item.findViewById(R.id.viewImage1);
        viewImage2 = item.findViewById(R.id.viewImage2);
        viewImage3 = item.findViewById(R.id.viewImage3);
        viewImage4 = item.findViewById(R.id.viewImage4);


        setSizeForFourItem(containerView);

        setSizeAndTouchScaleFourItem(typeView);
    }

    /**
     * The work is posted on viewImage1 with a 10 ms delay, so callers return before translations,
     * drag type, listener and bitmaps are applied.
     */
    private void setSizeAndTouchScaleTwoItem(int typeView) {

        viewImage1.postDelayed(() -> {
            // Translations are reset to 0 so a previous drag does not carry over into the new
            // sizes.
            viewImage1.setTranslationX(0);
            viewImage1.setTranslationY(0);

            viewImage2.setTranslationX(0);
            viewImage2.setTranslationY(0);


            // The drag type must be set before the listener is installed, because setOnTouchView
            // captures it.
            setUpViewDragTypeMirror(getCurrentMirrorByMode());

            setOnTouchView(mCurrentTypeDrag, 2);

            if (isTwoHorizotalLayoutItem(typeView)) {
                if (mCurrentTypeDrag == HORIZOTAL_REVERSE) {
                    // In reverse mode viewImage2 starts at -a, the mirror of viewImage1 at 0,
                    // matching what the mover computes for t1 = 0.
                    viewImage2.setTranslationX(-(viewImage1.getLayoutParams().width - viewRootImage1.getLayoutParams().width));

                }
            } else {
                if (mCurrentTypeDrag == VERTICAL_REVERSE) {
                    viewImage2.setTranslationY(-(viewImage1.getLayoutParams().height - viewRootImage1.getLayoutParams().height));

                }
            }


            setScaleViewTypeTwoView(typeView);

            viewImage1.setImageBitmap(mCurrentBittmap);
            viewImage2.setImageBitmap(mCurrentBittmap);
        }, 10);
    }

    private void setSizeAndTouchScaleFourItem(int typeView) {

        // Same delayed sequence as the two-item version, for four images.
        viewImage1.postDelayed(() -> {
            viewImage1.setTranslationX(0);
            viewImage1.setTranslationY(0);

            viewImage2.setTranslationX(0);
            viewImage2.setTranslationY(0);

            viewImage3.setTranslationX(0);
            viewImage3.setTranslationY(0);

            viewImage4.setTranslationX(0);
            viewImage4.setTranslationY(0);


            setUpViewDragTypeMirror(getCurrentMirrorByMode());

            setOnTouchView(mCurrentTypeDrag, 4);

            // In horizontal layouts any drag type other than HORIZOTAL_REVERSE takes the else
            // branch, which in mirror mode applies vertical offsets to images 3 and 4.
            if (isTwoHorizotalLayoutItem(typeView)) {
                if (mCurrentTypeDrag == HORIZOTAL_REVERSE) {
                    Log.d(TAG, "mCurrentTypeDrag HORIZOTAL_REVERSE");

                    // The image given the mirrored start offset depends on the mode: image 2 in
                    // mirror mode, image 3 in shape mode; image 4 gets it in both.
                    if (this instanceof MirrorManagerLayout) {
                        Log.d(TAG, "MirrorManagerLayout HORIZOTAL_REVERSE");
                        viewImage2.setTranslationX(-(viewImage1.getLayoutParams().width - viewRootImage1.getLayoutParams().width));

                    } else {
                        Log.d(TAG, "ShapeManagerLayout HORIZOTAL_REVERSE");
                        viewImage3.setTranslationX(-(viewImage1.getLayoutParams().width - viewRootImage1.getLayoutParams().width));
                    }
                    viewImage4.setTranslationX(-(viewImage1.getLayoutParams().width - viewRootImage1.getLayoutParams().width));

                } else {
                    Log.d(TAG, "mCurrentTypeDrag VERTICAL_REVERSE");

                    if (this instanceof MirrorManagerLayout) {
                        Log.d(TAG, "MirrorManagerLayout VERTICAL_REVERSE");
                        // setSizeForFourItem gives all cells the same height, so viewRootImage2
                        // yields the same overflow as viewRootImage1.
                        viewImage3.setTranslationY(-(viewImage1.getLayoutParams().height - viewRootImage2.getLayoutParams().height));
                        viewImage4.setTranslationY(-(viewImage1.getLayoutParams().height - viewRootImage2.getLayoutParams().height));
                    }

                }
            } else {
                if (mCurrentTypeDrag == VERTICAL_REVERSE) {
                    if (this instanceof MirrorManagerLayout) {
                        Log.d(TAG, "MirrorManagerLayout VERTICAL_REVERSE");
                        viewImage2.setTranslationY(-(viewImage1.getLayoutParams().height - viewRootImage2.getLayoutParams().height));
                        viewImage4.setTranslationY(-(viewImage1.getLayoutParams().height - viewRootImage2.getLayoutParams().height));

                    } else {
                        Log.d(TAG, "ShapeManagerLayout VERTICAL_REVERSE");
                        viewImage3.setTranslationY(-(viewImage1.getLayoutParams().height - viewRootImage2.getLayoutParams().height));
                        viewImage4.setTranslationY(-(viewImage1.getLayoutParams().height - viewRootImage2.getLayoutParams().height));

                    }
                }
            }


            setScaleViewTypeFourView(typeView);

            viewImage1.setImageBitmap(mCurrentBittmap);
            viewImage2.setImageBitmap(mCurrentBittmap);
            viewImage3.setImageBitmap(mCurrentBittmap);
            viewImage4.setImageBitmap(mCurrentBittmap);
        }, 10);
    }

    /**
     * Splits the container's layout-param size into two cells, halving the width when horizontal
     * and the height otherwise. It then scales the image to cover a cell while keeping the
     * bitmap's aspect ratio. The container's params must hold pixel sizes, since MATCH_PARENT and
     * WRAP_CONTENT are negative constants.
     */
    protected void setSizeForTwoItem(int typeView, ViewGroup mContainerView) {

        int widthRoot = mContainerView.getLayoutParams().width;
        int heightRoot = mContainerView.getLayoutParams().height;

        int widthBitmap = mCurrentBittmap.getWidth();
        int heightBitmap = mCurrentBittmap.getHeight();

        int widthItem = 0;
        int heightItem = 0;

        int widthImage = 0;
        int heightImage = 0;

        Log.d(TAG, "widthRoot: " + widthRoot);
        Log.d(TAG, "heightRoot: " + heightRoot);
        Log.d(TAG, "widthBitmap: " + widthBitmap);
        Log.d(TAG, "heightBitmap: " + heightBitmap);

        boolean isHorizotal = isTwoHorizotalLayoutItem(typeView);

        Log.d(TAG, "isHorizotal: " + isHorizotal);

        if (isHorizotal) {
            //horizotal
            widthItem = widthRoot / 2;


            // For a tall cell the image first matches the cell height, and matches the width
            // instead if that leaves it too narrow. E.g. container 800x600 and bitmap 400x300 give
            // cell 400x600 and width 600*400/300 = 800 ≥ 400, so the image is 800x600.
            if (heightRoot > widthItem) {
                widthImage = heightRoot * widthBitmap / heightBitmap;

                if (widthImage >= widthItem) {
                    heightImage = heightRoot;
                } else {
                    heightImage = widthItem * heightBitmap / widthBitmap;
                    widthImage = widthItem;
                }
            } else {

                // For a wide or square cell the image matches the width, then the height if that
                // leaves it shorter than the cell. Integer multiply-then-divide truncates the
                // result.
                heightImage = widthItem * heightBitmap / widthBitmap;

                widthImage = widthItem;

                if (heightImage < heightRoot) {
                    widthImage = heightRoot * widthBitmap / heightBitmap;
                    heightImage = heightRoot;
                }
            }
            heightItem = heightRoot;
        } else {
            //vertical

            heightItem = heightRoot / 2;
            widthItem = widthRoot;

            // In the vertical case the cell is full width and half height. E.g. container 600x800
            // and bitmap 300x400 give cell 600x400 and height 600*400/300 = 800 ≥ 400, so the
            // image is 600x800.
            heightImage = widthRoot * heightBitmap / widthBitmap;

            if (heightImage < heightItem) {
                widthImage = heightItem * widthBitmap / heightBitmap;
                heightImage = heightItem;
            } else {
                widthImage = widthRoot;

            }
        }

        //        for item
        viewRootImage1.getLayoutParams().width = widthItem;
        viewRootImage1.getLayoutParams().height = heightItem;

        viewRootImage2.getLayoutParams().width = widthItem;
        viewRootImage2.getLayoutParams().height = heightItem;


        //        for scale
        viewImage1.getLayoutParams().height = heightImage;
        viewImage1.getLayoutParams().width = widthImage;

        viewImage2.getLayoutParams().height = heightImage;
        viewImage2.getLayoutParams().width = widthImage;

    }

    /**
     * Shape mode splits the container into four full-height columns, the other modes into a 2x2
     * grid. The image is then scaled to cover one cell by the same rule as the two-item case.
     */
    protected void setSizeForFourItem(ViewGroup mContainerView) {

        int widthRoot = mContainerView.getLayoutParams().width;
        int heightRoot = mContainerView.getLayoutParams().height;

        int widthBitmap = mCurrentBittmap.getWidth();
        int heightBitmap = mCurrentBittmap.getHeight();

        int widthItem = 0;
        int heightItem = 0;

        int widthImage = 0;
        int heightImage = 0;


        Log.d(TAG, "widthRoot: " + widthRoot);
        Log.d(TAG, "heightRoot: " + heightRoot);
        Log.d(TAG, "widthBitmap: " + widthBitmap);
        Log.d(TAG, "heightBitmap: " + heightBitmap);


        if (this instanceof ShapeManagerLayout) {
            widthItem = widthRoot / 4;
            heightItem = heightRoot;
        } else {
            widthItem = widthRoot / 2;
            heightItem = heightRoot / 2;
        }


        //        for item
        viewRootImage1.getLayoutParams().width = widthItem;
        viewRootImage1.getLayoutParams().height = heightItem;

        viewRootImage2.getLayoutParams().width = widthItem;
        viewRootImage2.getLayoutParams().height = heightItem;

        viewRootImage3.getLayoutParams().width = widthItem;
        viewRootImage3.getLayoutParams().height = heightItem;

        viewRootImage4.getLayoutParams().width = widthItem;
        viewRootImage4.getLayoutParams().height = heightItem;

        //        for scale
        widthImage = heightItem * widthBitmap / heightBitmap;

        if (heightItem > widthItem) {

            if (widthImage >= widthItem) {
                heightImage = heightItem;
            } else {
                heightImage = widthItem * heightBitmap / widthBitmap;
                widthImage = widthItem;
            }

        } else {
            heightImage = widthItem * heightBitmap / widthBitmap;
            widthImage = widthItem;

            if (heightImage < heightItem) {
                widthImage = heightItem * widthBitmap / heightBitmap;
                heightImage = heightItem;
            } else {
                widthImage = widthItem;
                heightImage = widthItem * heightBitmap / widthBitmap;

            }
        }

        // All four images share one size, which the move code relies on when it derives one
        // image's translation from another's size.
        viewImage1.getLayoutParams().width = widthImage;
        viewImage2.getLayoutParams().width = widthImage;
        viewImage3.getLayoutParams().width = widthImage;
        viewImage4.getLayoutParams().width = widthImage;

        viewImage1.getLayoutParams().height = heightImage;
        viewImage2.getLayoutParams().height = heightImage;
        viewImage3.getLayoutParams().height = heightImage;
        viewImage4.getLayoutParams().height = heightImage;

    }


}
