/*
 * Decides how the mirrored image views may be dragged for a given shape effect, loads a mask
 * bitmap from a file path, and flips chosen image views horizontally according to the shape id.
 * Shape ids 1 to 18 work with two image views, and ids 19 to 26 work with four views (viewImage1
 * to viewImage4). The views, the drag-type field and the bitmap field are inherited, so each
 * method only reads or writes that shared state. None of these methods resets a view's scale, so
 * each flip adds to whatever scale the views already have.
 */
package g3.module.mirror.manage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import g3.module.mirror.bean.MirrorEffect;
import g3.module.mirror.enums.ShapeType;

/**
 * Layout manager for the shape effects; every hook below reads or writes fields held by
 * BaseLayoutManager.
 */
public class ShapeManagerLayout extends BaseLayoutManager {

    private static final String TAG = "MirrorManagerLayout: ";
    /**
     * Kept from the constructor; none of the methods below reads it.
     */
    private Context context;

    public ShapeManagerLayout(Context context) {
        this.context = context;
    }

    /**
     * Sets mCurrentTypeDrag from the effect's type number and from whether viewImage1 is wider
     * than viewRootImage1; a null effect or a type number outside shapes 1 to 26 leaves the
     * previous drag type unchanged.
     */
    @Override
    public void setUpViewDragTypeMirror(MirrorEffect mCurrentMirrorEffect) {
        if (mCurrentMirrorEffect != null) {
            // Group one covers shapes 1 to 19 and 21, so 20 is left out here and is handled with
            // 22 to 26 below.
            if (ShapeType.SHAPE_1.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_2.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_3.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_4.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_5.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_6.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_7.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_8.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_9.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_10.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_11.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_12.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_13.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_14.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_15.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_16.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_17.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_18.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_19.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_21.id() == mCurrentMirrorEffect.getTypeNumer()) {
                // When the image fits within the root width, the drag type depends on the shape: 1
                // to 18 give 1, while 19 and 21 give 2.
                if (viewImage1.getLayoutParams().width <= viewRootImage1.getLayoutParams().width) {
                    if (ShapeType.SHAPE_1.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_2.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_3.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_4.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_5.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_6.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_7.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_8.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_9.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_10.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_11.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_12.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_13.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_14.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_15.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_16.id() == mCurrentMirrorEffect.getTypeNumer() ||
                            ShapeType.SHAPE_17.id() == mCurrentMirrorEffect.getTypeNumer() || ShapeType.SHAPE_18.id() == mCurrentMirrorEffect.getTypeNumer()) {
                        mCurrentTypeDrag = 1;
                    } else {
                        mCurrentTypeDrag = 2;
                    }

                } else {
                    // An image wider than its root always gets drag type 4, whatever the shape in
                    // this group.
                    mCurrentTypeDrag = 4;
                }
                if (viewImage1.getLayoutParams().width > viewRootImage1.getLayoutParams().width) {
                    mCurrentTypeDrag = 4;
                }
            }
            // Group two (20 and 22 to 26) has only two results: for example, an image width of
            // 1200 against a root width of 1080 gives 4, and 1080 against 1080 gives 2.
            if (ShapeType.SHAPE_20.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_22.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_23.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_24.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_25.id() == mCurrentMirrorEffect.getTypeNumer() ||
                    ShapeType.SHAPE_26.id() == mCurrentMirrorEffect.getTypeNumer()) {
                if (viewImage1.getLayoutParams().width > viewRootImage1.getLayoutParams().width) {
                    mCurrentTypeDrag = 4;
                } else {
                    mCurrentTypeDrag = 2;
                }

            }


        }

    }

    /**
     * Replaces the shared bitmap with the image decoded from the given file path.
     */
    @Override
    public void genBitmap(String pathLocalMask) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // the stored bitmap can become null.
        mCurrentBittmap = BitmapFactory.decodeFile(pathLocalMask);
    }

    /**
     * Returns the bitmap from the last genBitmap call, or null if it has not run yet or decoding
     * failed.
     */
    @Override
    public Bitmap getmCurrentBittmap() {
        return mCurrentBittmap;
    }

    /**
     * For the four-view shapes, flips exactly two views by setting scaleX to -1; ids 20 and 23
     * flip the same pair (views 3 and 4), as do 21 and 25 (views 2 and 4), and any other id
     * changes nothing.
     */
    @Override
    protected void setScaleViewTypeFourView(int id) {
        if (ShapeType.SHAPE_19.id() == id) {
            viewImage1.setScaleX(-1);
            viewImage3.setScaleX(-1);
        } else if (ShapeType.SHAPE_20.id() == id) {
            viewImage3.setScaleX(-1);
            viewImage4.setScaleX(-1);
        } else if (ShapeType.SHAPE_21.id() == id) {
            viewImage2.setScaleX(-1);
            viewImage4.setScaleX(-1);
        } else if (ShapeType.SHAPE_22.id() == id) {
            viewImage1.setScaleX(-1);
            viewImage2.setScaleX(-1);
        } else if (ShapeType.SHAPE_23.id() == id) {
            viewImage3.setScaleX(-1);
            viewImage4.setScaleX(-1);
        } else if (ShapeType.SHAPE_24.id() == id) {
            viewImage2.setScaleX(-1);
            viewImage3.setScaleX(-1);
        } else if (ShapeType.SHAPE_25.id() == id) {
            viewImage2.setScaleX(-1);
            viewImage4.setScaleX(-1);
        } else if (ShapeType.SHAPE_26.id() == id) {
            viewImage1.setScaleX(-1);
            viewImage3.setScaleX(-1);
        }

    }


    /**
     * For the two-view shapes, SHAPE_1, SHAPE_3 up to SHAPE_17 flip viewImage2, while SHAPE_2,
     * SHAPE_4 up to SHAPE_18 flip viewImage1; other ids change nothing, and the other view keeps
     * its current scale.
     */
    @Override
    protected void setScaleViewTypeTwoView(int id) {
        if (ShapeType.SHAPE_1.id() == id) {
            viewImage2.setScaleX(-1);
        } else if (ShapeType.SHAPE_2.id() == id) {
            viewImage1.setScaleX(-1);
        } else if (ShapeType.SHAPE_3.id() == id) {
            viewImage2.setScaleX(-1);
        } else if (ShapeType.SHAPE_4.id() == id) {
            viewImage1.setScaleX(-1);
        } else if (ShapeType.SHAPE_5.id() == id) {
            viewImage2.setScaleX(-1);
        } else if (ShapeType.SHAPE_6.id() == id) {
            viewImage1.setScaleX(-1);
        } else if (ShapeType.SHAPE_7.id() == id) {
            viewImage2.setScaleX(-1);
        } else if (ShapeType.SHAPE_8.id() == id) {
            viewImage1.setScaleX(-1);
        } else if (ShapeType.SHAPE_9.id() == id) {
            viewImage2.setScaleX(-1);
        } else if (ShapeType.SHAPE_10.id() == id) {
            viewImage1.setScaleX(-1);
        } else if (ShapeType.SHAPE_11.id() == id) {
            viewImage2.setScaleX(-1);
        } else if (ShapeType.SHAPE_12.id() == id) {
            viewImage1.setScaleX(-1);
        } else if (ShapeType.SHAPE_13.id() == id) {
            viewImage2.setScaleX(-1);
        } else if (ShapeType.SHAPE_14.id() == id) {
            viewImage1.setScaleX(-1);
        } else if (ShapeType.SHAPE_15.id() == id) {
            viewImage2.setScaleX(-1);
        } else if (ShapeType.SHAPE_16.id() == id) {
            viewImage1.setScaleX(-1);
        } else if (ShapeType.SHAPE_17.id() == id) {
            viewImage2.setScaleX(-1);
        } else if (ShapeType.SHAPE_18.id() == id) {
            viewImage1.setScaleX(-1);
        }
    }

    /**
     * Answers true for every id, including ids of the four-view shapes.
     */
    @Override
    protected boolean isTwoHorizotalLayoutItem(int id) {
        return true;

    }


}
