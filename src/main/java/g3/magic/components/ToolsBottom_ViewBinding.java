/*
 * Binds ToolsBottom's views for ButterKnife. The constructor finds each of the eighteen annotated
 * views in the source view by id and assigns it straight to the matching field of ToolsBottom,
 * which is why those fields cannot be private. unbind sets the same fields back to null and can
 * run only once.
 */
package g3.magic.components;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.magic.R;

public class ToolsBottom_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private ToolsBottom target;

    /**
     * ButterKnife.bind in ToolsBottom.findID builds this with the activity's decor view as source.
     * findRequiredViewAsType throws IllegalStateException if an id is missing or the view has the
     * wrong type, so a layout without these views fails at bind time.
     */
    public ToolsBottom_ViewBinding(ToolsBottom target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message.
        target.layoutToolsClick = Utils.findRequiredViewAsType(source, R.id.layoutToolsClick, "field 'layoutToolsClick'", FrameLayout.class);
        target.btnChangePhoto = Utils.findRequiredViewAsType(source, R.id.btnChangePhoto, "field 'btnChangePhoto'", LinearLayout.class);
        target.btnFlipV = Utils.findRequiredViewAsType(source, R.id.btnFlipV, "field 'btnFlipV'", LinearLayout.class);
        target.btnFlipH = Utils.findRequiredViewAsType(source, R.id.btnFlipH, "field 'btnFlipH'", LinearLayout.class);
        target.btnZoomIn = Utils.findRequiredViewAsType(source, R.id.btnZoomIn, "field 'btnZoomIn'", LinearLayout.class);
        target.btnZoomOut = Utils.findRequiredViewAsType(source, R.id.btnZoomOut, "field 'btnZoomOut'", LinearLayout.class);
        target.btnRotateL = Utils.findRequiredViewAsType(source, R.id.btnRotateL, "field 'btnRotateL'", LinearLayout.class);
        target.btnRotateR = Utils.findRequiredViewAsType(source, R.id.btnRotateR, "field 'btnRotateR'", LinearLayout.class);
        target.btnRotate360 = Utils.findRequiredViewAsType(source, R.id.btnRotate360, "field 'btnRotate360'", LinearLayout.class);
        target.layoutTools = Utils.findRequiredViewAsType(source, R.id.layoutTools, "field 'layoutTools'", RelativeLayout.class);
        target.iconChangePhoto = Utils.findRequiredViewAsType(source, R.id.iconChangePhoto, "field 'iconChangePhoto'", ImageView.class);
        target.iconFlipV = Utils.findRequiredViewAsType(source, R.id.iconFlipV, "field 'iconFlipV'", ImageView.class);
        target.iconFlipH = Utils.findRequiredViewAsType(source, R.id.iconFlipH, "field 'iconFlipH'", ImageView.class);
        target.iconZoomIn = Utils.findRequiredViewAsType(source, R.id.iconZoomIn, "field 'iconZoomIn'", ImageView.class);
        target.iconZoomOut = Utils.findRequiredViewAsType(source, R.id.iconZoomOut, "field 'iconZoomOut'", ImageView.class);
        target.iconRotateL = Utils.findRequiredViewAsType(source, R.id.iconRotateL, "field 'iconRotateL'", ImageView.class);
        target.iconRotateR = Utils.findRequiredViewAsType(source, R.id.iconRotateR, "field 'iconRotateR'", ImageView.class);
        target.toolsApply = Utils.findRequiredViewAsType(source, R.id.toolsApply, "field 'toolsApply'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ToolsBottom target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any ToolsBottom method that touches these fields would throw
        // NullPointerException, so unbind should come only once the panel is no longer used.
        target.layoutToolsClick = null;
        target.btnChangePhoto = null;
        target.btnFlipV = null;
        target.btnFlipH = null;
        target.btnZoomIn = null;
        target.btnZoomOut = null;
        target.btnRotateL = null;
        target.btnRotateR = null;
        target.btnRotate360 = null;
        target.layoutTools = null;
        target.iconChangePhoto = null;
        target.iconFlipV = null;
        target.iconFlipH = null;
        target.iconZoomIn = null;
        target.iconZoomOut = null;
        target.iconRotateL = null;
        target.iconRotateR = null;
        target.toolsApply = null;
    }
}
