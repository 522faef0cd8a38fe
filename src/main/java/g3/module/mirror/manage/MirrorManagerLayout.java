/*
 * Sets up a mirror layout on top of BaseLayoutManager by turning each MirrorType id into a drag
 * mode and into flips of the image views. setUpViewDragTypeMirror compares the layout widths of
 * viewImage1 and viewRootImage1 and stores a mode in the inherited mCurrentTypeDrag. The two
 * setScale methods mirror viewImage1 to viewImage4 with negative scale factors. The id they
 * compare is the effect's type number, which MirrorUtils sets from the effect id. Both
 * width-compared views must already have layout params when the drag mode is worked out.
 */
package g3.module.mirror.manage;

import android.content.Context;

import g3.module.mirror.bean.MirrorEffect;
import g3.module.mirror.enums.MirrorType;

public class MirrorManagerLayout extends BaseLayoutManager {
    private static final String TAG = "MirrorManagerLayout: ";
    private Context context;

    public MirrorManagerLayout(Context context) {
        this.context = context;
    }

    /**
     * A null effect, or a type in neither list below (M_0, for example), leaves the previous
     * mCurrentTypeDrag in place.
     */
    @Override
    protected void setUpViewDragTypeMirror(MirrorEffect e) {
        if (e == null)
            return;
        if (MirrorType.M_1.id() == e.getTypeNumer() ||
                MirrorType.M_2.id() == e.getTypeNumer() ||
                MirrorType.M_3.id() == e.getTypeNumer() ||
                MirrorType.M_4.id() == e.getTypeNumer() ||
                MirrorType.M_5.id() == e.getTypeNumer() ||
                MirrorType.M_6.id() == e.getTypeNumer() ||
                MirrorType.M_7.id() == e.getTypeNumer() ||
                MirrorType.M_8.id() == e.getTypeNumer() ||
                MirrorType.M_11.id() == e.getTypeNumer() ||
                MirrorType.M_12.id() == e.getTypeNumer() ||
                MirrorType.M_13.id() == e.getTypeNumer() ||
                MirrorType.M_14.id() == e.getTypeNumer() ||
                MirrorType.M_15.id() == e.getTypeNumer()) {
            // When viewImage1 is no wider than viewRootImage1, M_1 and M_2 get mode 1 and the rest
            // of this group get mode 2; a wider viewImage1 gives mode 4. For example, with M_3,
            // widths 500 and 500 give 2, while 600 and 500 give 4.
            if (viewImage1.getLayoutParams().width <= viewRootImage1.getLayoutParams().width) {
                if (MirrorType.M_1.id() == e.getTypeNumer() ||
                        MirrorType.M_2.id() == e.getTypeNumer()) {
                    mCurrentTypeDrag = 1;

                } else {
                    mCurrentTypeDrag = 2;
                }

            } else {
                mCurrentTypeDrag = 4;
            }
        }
        if (MirrorType.M_9.id() == e.getTypeNumer() ||
                MirrorType.M_10.id() == e.getTypeNumer()) {

            // M_9 and M_10 have their own pair of modes: 1 when viewImage1 fits inside
            // viewRootImage1, otherwise 3.
            if (viewImage1.getLayoutParams().width <= viewRootImage1.getLayoutParams().width) {
                mCurrentTypeDrag = 1;
            } else {
                mCurrentTypeDrag = 3;
            }
        }

    }

    /**
     * Lists M_3, M_4, M_10 and M_12, which are exactly the ids from M_1 to M_15 that
     * isTwoHorizotalLayoutItem leaves out.
     */
    private boolean isTwoVerticalLayoutItem(int typeId) {
        return MirrorType.M_3.id() == typeId ||
                MirrorType.M_4.id() == typeId ||
                MirrorType.M_10.id() == typeId ||
                MirrorType.M_12.id() == typeId;
    }

    /**
     * True for the other ids from M_1 to M_15. That includes M_5 to M_8 and M_13 to M_15, which
     * MirrorUtils gives four frames, so a true result alone does not mean two frames. M_0 and any
     * unknown id give false.
     */
    @Override
    protected boolean isTwoHorizotalLayoutItem(int typeId) {
        return MirrorType.M_1.id() == typeId ||
                MirrorType.M_2.id() == typeId ||
                MirrorType.M_9.id() == typeId ||
                MirrorType.M_11.id() == typeId ||
                MirrorType.M_5.id() == typeId ||
                MirrorType.M_6.id() == typeId ||
                MirrorType.M_7.id() == typeId ||
                MirrorType.M_8.id() == typeId ||
                MirrorType.M_13.id() == typeId ||
                MirrorType.M_14.id() == typeId ||
                MirrorType.M_15.id() == typeId;
    }

    /**
     * Flips views for M_5 to M_8 and M_13 to M_15 by setting scaleX or scaleY to -1; other ids do
     * nothing. Scales are only ever set to -1 here, never back to 1, so a view left out keeps
     * whatever scale it had before.
     */
    @Override
    protected void setScaleViewTypeFourView(int typeId) {
        if (MirrorType.M_5.id() == typeId) {
            viewImage1.setScaleX(-1);
            viewImage4.setScaleY(-1);
            viewImage4.setScaleY(-1);
            viewImage3.setScaleX(-1);
            viewImage3.setScaleY(-1);
        } else if (MirrorType.M_6.id() == typeId) {
            viewImage2.setScaleX(-1);
            viewImage4.setScaleY(-1);
            viewImage4.setScaleX(-1);
            viewImage3.setScaleY(-1);
        } else if (MirrorType.M_7.id() == typeId) {
            viewImage1.setScaleY(-1);
            viewImage1.setScaleX(-1);
            viewImage2.setScaleY(-1);
            viewImage3.setScaleX(-1);
        } else if (MirrorType.M_8.id() == typeId) {
            viewImage1.setScaleY(-1);
            viewImage2.setScaleY(-1);
            viewImage2.setScaleX(-1);
            viewImage4.setScaleX(-1);
        } else if (MirrorType.M_13.id() == typeId) {
            viewImage1.setScaleX(-1);
            viewImage3.setScaleX(-1);
        } else if (MirrorType.M_14.id() == typeId) {
            viewImage1.setScaleX(-1);
            viewImage4.setScaleX(-1);
        } else if (MirrorType.M_15.id() == typeId) {
            viewImage2.setScaleX(-1);
            viewImage3.setScaleX(-1);
        }
    }

    /**
     * Two-view types: M_1 flips viewImage2 horizontally, M_2 flips viewImage1, M_9 and M_10 flip
     * both views horizontally, and M_11 and M_12 flip viewImage1 horizontally and viewImage2
     * vertically.
     */
    @Override
    protected void setScaleViewTypeTwoView(int typeId) {
        if (MirrorType.M_1.id() == typeId) {
            viewImage2.setScaleX(-1);
        } else if (MirrorType.M_2.id() == typeId) {
            viewImage1.setScaleX(-1);
        } else if (MirrorType.M_3.id() == typeId) {
            // M_3 and M_4 add a vertical flip on top of the horizontal ones, on viewImage2 for M_3
            // and on viewImage1 for M_4.
            viewImage1.setScaleX(-1);
            viewImage2.setScaleX(-1);
            viewImage2.setScaleY(-1);
        } else if (MirrorType.M_4.id() == typeId) {
            viewImage1.setScaleX(-1);
            viewImage1.setScaleY(-1);
            viewImage2.setScaleX(-1);
        } else if (MirrorType.M_9.id() == typeId) {
            viewImage1.setScaleX(-1);
            viewImage2.setScaleX(-1);
        } else if (MirrorType.M_10.id() == typeId) {
            viewImage1.setScaleX(-1);
            viewImage2.setScaleX(-1);
        } else if (MirrorType.M_11.id() == typeId) {
            viewImage1.setScaleX(-1);
            viewImage2.setScaleY(-1);
        } else if (MirrorType.M_12.id() == typeId) {
            viewImage1.setScaleX(-1);
            viewImage2.setScaleY(-1);
        }
    }

}
