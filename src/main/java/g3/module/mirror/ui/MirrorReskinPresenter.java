/*
 * Holds the state of the mirror editing screen and sends it to two layout managers, one for mirror
 * effects and one for 3D shapes. initData fills the mirror and shape lists by walking ranges of
 * drawable ids. The setters for ratio, mode and effects push each change into both managers, then
 * rebuild the view with the manager that matches the current mode. setMirrorLayoutManager and
 * setShapeLayoutManager must be called before any of those setters, because they dereference both
 * managers without null checks. The previous mode, tracked in setCurrentMode, decides which
 * manager resizes in updateSizeByRatio.
 */
package g3.module.mirror.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.g3.basemvp.BasePresenter;

import g3.module.mirror.R;
import g3.module.mirror.bean.MirrorEffect;
import g3.module.mirror.bean.RatioImage;
import g3.module.mirror.manage.BaseLayoutManager;
import g3.module.mirror.manage.MirrorManagerLayout;
import g3.module.mirror.manage.MirrorUtils;
import g3.module.mirror.manage.ShapeManagerLayout;
import g3.module.mirror.util.StorageUtils;

import java.util.ArrayList;

public class MirrorReskinPresenter extends BasePresenter<MirrorView> {

    private static final String TAG = "MirrorPresenter: ";
    /**
     * The three change flags are set only from outside; hasChange reports whether any of them is
     * true, and setCurrentMode reads two of them to decide whether to show or hide the masks.
     */
    private boolean hasChangeMirror = false;
    private boolean hasChangeShape = false;
    private boolean hasChangeRatio = false;
    private int idStartMirror = R.drawable.mirror_m_00;
    private int idEndMirror = R.drawable.mirror_m_15;

    private int idStartShapeMask = R.drawable.mirror_frame_01;
    private int idEndShapeMask = R.drawable.mirror_frame_26;
    private int idStartShape = R.drawable.mirror_shape_001;
    private int idEndShape = R.drawable.mirror_shape_026;
    private MirrorMagicView.Mode currentMode;
    /**
     * Starts at MODE_NONE so the first setCurrentMode call can tell that no mode has been chosen
     * yet.
     */
    private MirrorMagicView.Mode prevMode = MirrorMagicView.Mode.MODE_NONE;
    private ArrayList<MirrorEffect> listMirrors = new ArrayList<>();
    private ArrayList<MirrorEffect> listShape3d = new ArrayList<>();
    private ArrayList<RatioImage> listRatio = new ArrayList<>();
    private MirrorEffect mCurrentMirrorEffect;
    private MirrorEffect mCurrentShapeEffect;
    private RatioImage mCurrentRatio;
    private MirrorManagerLayout mirrorLayoutManager;
    private ShapeManagerLayout shapeLayoutManager;

    public ArrayList<RatioImage> getListRatio() {
        return listRatio;
    }

    public void setListRatio(ArrayList<RatioImage> listRatio) {
        this.listRatio = listRatio;
    }

    public ArrayList<MirrorEffect> getListMirrors() {
        return listMirrors;
    }

    public void setListMirrors(ArrayList<MirrorEffect> listMirrors) {
        this.listMirrors = listMirrors;
    }

    public ArrayList<MirrorEffect> getListShape3d() {
        return listShape3d;
    }

    public void setListShape3d(ArrayList<MirrorEffect> listShape3d) {
        this.listShape3d = listShape3d;
    }

    public MirrorEffect getmCurrentShapeEffect() {
        return mCurrentShapeEffect;
    }

    public void setHasChangeMirror(boolean hasChangeMirror) {
        this.hasChangeMirror = hasChangeMirror;
    }

    public void setHasChangeShape(boolean hasChangeShape) {
        this.hasChangeShape = hasChangeShape;
    }

    public void setHasChangeRatio(boolean hasChangeRatio) {
        this.hasChangeRatio = hasChangeRatio;
    }

    public boolean hasChange() {
        return hasChangeMirror || hasChangeRatio || hasChangeShape;
    }


    @Override
    public void subscribe() {

    }

    /**
     * Shows the effect's mask drawable in the mirror manager's mask view; effect must be non-null.
     */
    private void addMaskShape(MirrorEffect effect) {
        mirrorLayoutManager.getMaskView().setImageResource(effect.getIdResourceMask());
    }

    public RatioImage getmCurrentRatio() {
        return mCurrentRatio;
    }

    /**
     * Forwards the ratio to both managers before storing it, so they agree with getmCurrentRatio;
     * it does not resize anything by itself.
     */
    public void setmCurrentRatio(RatioImage mCurrentRatio) {
        mirrorLayoutManager.setmCurrentRatio(mCurrentRatio);
        shapeLayoutManager.setmCurrentRatio(mCurrentRatio);
        this.mCurrentRatio = mCurrentRatio;
    }

    /**
     * Clears only the current selections; the lists, change flags and managers stay as they were.
     */
    @Override
    public void unSubscribe() {
        mCurrentMirrorEffect = null;
        mCurrentRatio = null;
        mCurrentShapeEffect = null;
    }

    public void initData() {
        initDataMirror();
        initDataShape();
    }

    /**
     * The loop treats every integer from the first to the last shape drawable id as a resource and
     * moves the mask id forward in step, so both ranges must be consecutive and of equal length;
     * with 26 consecutive ids it yields "3D-1" to "3D-26", paired with masks frame_01 to frame_26.
     */
    private void initDataShape() {
        int id = idStartShapeMask;
        int numer = 1;
        listShape3d.clear();
        for (int idShap = idStartShape; idShap <= idEndShape; idShap++) {
            MirrorEffect effect = new MirrorEffect(numer, "3D-" + numer, idShap, false);
            listShape3d.add(effect);
            // Setting the mask after the add is fine, because the list holds the same object.
            effect.setIdResourceMask(id++);
            MirrorUtils.genTypeAndNumberForShapeEffect(effect);
            numer++;
        }
    }

    /**
     * Numbering starts at 0 here, unlike the shapes, so 16 consecutive mirror drawables give "M-0"
     * to "M-15".
     */
    private void initDataMirror() {

        int i = 0;
        listMirrors.clear();
        for (int itemResource = idStartMirror; itemResource <= idEndMirror; itemResource++) {
            MirrorEffect effect = new MirrorEffect(i, "M-" + i, itemResource, false);
            MirrorUtils.genTypeAndNumberForMirrorEffect(effect);
            listMirrors.add(effect);
            i++;
        }


    }

    /**
     * prevMode takes the new mode on the first real call and the old current mode after that; for
     * example, calling MODE_SHAPE then MODE_RATIO leaves prevMode SHAPE and currentMode RATIO.
     */
    public void setCurrentMode(MirrorMagicView.Mode currentMode) {
        if (prevMode == MirrorMagicView.Mode.MODE_NONE) {
            prevMode = currentMode;
        } else {
            prevMode = this.currentMode;
        }
        this.currentMode = currentMode;
        // Entering mirror mode hides both masks only after a mirror change; any other mode, ratio
        // included, shows them only after a shape change, and otherwise the visibility is left as
        // it is.
        if (currentMode == MirrorMagicView.Mode.MODE_MIRROR) {
            if (hasChangeMirror) {
                mirrorLayoutManager.getMaskView().setVisibility(View.GONE);
                shapeLayoutManager.getMaskView().setVisibility(View.GONE);
            }
        } else {
            if (hasChangeShape) {
                mirrorLayoutManager.getMaskView().setVisibility(View.VISIBLE);
                shapeLayoutManager.getMaskView().setVisibility(View.VISIBLE);
            }
        }
    }

    public MirrorMagicView.Mode getCurrentMode() {
        return currentMode;
    }

    /**
     * Stores the effect in both managers, then rebuilds with the mirror manager in mirror or ratio
     * mode and with the shape manager in shape mode; in any other mode, or before a mode is set,
     * the effect is only stored.
     */
    public void setmCurrentMirrorEffect(MirrorEffect mCurrentMirrorEffect) {
        this.mCurrentMirrorEffect = mCurrentMirrorEffect;
        mirrorLayoutManager.setMirrorEffect(mCurrentMirrorEffect);
        shapeLayoutManager.setMirrorEffect(this.mCurrentMirrorEffect);

        if (MirrorMagicView.Mode.MODE_MIRROR == getCurrentMode() || MirrorMagicView.Mode.MODE_RATIO == getCurrentMode()) {
            Log.d(TAG, "Mode: mirror ");
            mirrorLayoutManager.createView(mirrorLayoutManager.getRootView(), mCurrentMirrorEffect);

        } else if (MirrorMagicView.Mode.MODE_SHAPE == getCurrentMode()) {
            shapeLayoutManager.createView(shapeLayoutManager.getRootView(), mCurrentMirrorEffect);
            Log.d(TAG, "Mode: shape 3d ");

        }

    }

    /**
     * In shape or ratio mode it loads the effect's mask first, then has the shape manager build
     * into the mirror manager's root view; in mirror mode the mirror manager builds into the shape
     * manager's root view.
     */
    public void setmCurrentShapeEffect(MirrorEffect mCurrentShapeEffect) {
        this.mCurrentShapeEffect = mCurrentShapeEffect;
        shapeLayoutManager.setShapeEffect(mCurrentShapeEffect);
        mirrorLayoutManager.setShapeEffect(this.mCurrentShapeEffect);

        if (MirrorMagicView.Mode.MODE_SHAPE == getCurrentMode() || MirrorMagicView.Mode.MODE_RATIO == getCurrentMode()) {
            Log.d(TAG, "Mode: shape 3d ");
            addMaskShape(mCurrentShapeEffect);
            shapeLayoutManager.createView(mirrorLayoutManager.getRootView(), mCurrentShapeEffect);

        } else if (MirrorMagicView.Mode.MODE_MIRROR == getCurrentMode()) {
            mirrorLayoutManager.createView(shapeLayoutManager.getRootView(), mCurrentShapeEffect);
            Log.d(TAG, "Mode: mirror ");
        }

    }

    public MirrorEffect getmCurrentMirrorEffect() {
        return mCurrentMirrorEffect;
    }




    public void setMirrorLayoutManager(MirrorManagerLayout mirrorLayoutManager) {
        this.mirrorLayoutManager = mirrorLayoutManager;
    }

    public MirrorManagerLayout getMirrorLayoutManager() {
        return mirrorLayoutManager;
    }

    public void setShapeLayoutManager(ShapeManagerLayout shapeLayoutManager) {
        this.shapeLayoutManager = shapeLayoutManager;
    }

    public ShapeManagerLayout getShapeLayoutManager() {
        return shapeLayoutManager;
    }

    /**
     * Makes a new StorageUtils for each call and returns whatever string its saveImage returns.
     */
    public String saveImage(Context context, Bitmap bitmap, String nameOutPut) {
        StorageUtils storageUtils = new StorageUtils();
        return storageUtils.saveImage(context, bitmap, nameOutPut);
    }


    private BaseLayoutManager getCurrentLayoutManager() {
        return getLayoutManagerByMode(currentMode);
    }


    /**
     * Only MODE_MIRROR maps to the mirror manager; ratio, none and null all map to the shape
     * manager.
     */
    private BaseLayoutManager getLayoutManagerByMode(MirrorMagicView.Mode mode) {
        if (MirrorMagicView.Mode.MODE_MIRROR == mode) {
            return mirrorLayoutManager;
        } else {
            return shapeLayoutManager;
        }
    }


    /**
     * Uses the mode that was active before the current one, so after switching from shape to ratio
     * the shape manager resizes; every prevMode except MODE_SHAPE falls back to the mirror
     * manager.
     */
    public void updateSizeByRatio() {
        if (prevMode == MirrorMagicView.Mode.MODE_SHAPE) {
            getLayoutManagerByMode(MirrorMagicView.Mode.MODE_SHAPE).updateSizeByRatio();
        } else if (prevMode == MirrorMagicView.Mode.MODE_MIRROR) {
            getLayoutManagerByMode(MirrorMagicView.Mode.MODE_MIRROR).updateSizeByRatio();
        } else {
            getLayoutManagerByMode(MirrorMagicView.Mode.MODE_MIRROR).updateSizeByRatio();
        }
    }

    public boolean hasChangeMirror() {
        return hasChangeMirror;
    }

    public boolean isHasChangeShape() {
        return hasChangeShape;
    }
}
