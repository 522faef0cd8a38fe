/*
 * Links each @BindView field of ToolsMasterBottom to its view and later releases it, in the form
 * ButterKnife uses for a target's binding class. The constructor finds every view by id under the
 * given source and casts it to the field's type. unbind clears the same fields, so the target no
 * longer holds the views, and it may be called only once.
 */
package g3.magic.components;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.magic.R;

public class ToolsMasterBottom_ViewBinding implements Unbinder {
    /**
     * The bound object, set to null by unbind to mark the binding as cleared.
     */
    private ToolsMasterBottom target;

    /**
     * Every lookup is required: ButterKnife's Utils throws if an id is missing under source or its
     * view has a different type, and the quoted field name goes into that error message. The
     * lookups do not depend on each other, so their order does not matter.
     */
    public ToolsMasterBottom_ViewBinding(ToolsMasterBottom target, View source) {
        this.target = target;

        target.horizontalScrollViewToolMasterBottom = Utils.findRequiredViewAsType(source, R.id.horizontalScrollViewToolMasterBottom, "field 'horizontalScrollViewToolMasterBottom'", HorizontalScrollView.class);
        target.layoutToolsMaster = Utils.findRequiredViewAsType(source, R.id.layoutToolsMaster, "field 'layoutToolsMaster'", LinearLayout.class);
        target.btnFrame = Utils.findRequiredViewAsType(source, R.id.btnFrame, "field 'btnFrame'", LinearLayout.class);
        target.btnSticker = Utils.findRequiredViewAsType(source, R.id.btnSticker, "field 'btnSticker'", LinearLayout.class);
        target.btnOverlay = Utils.findRequiredViewAsType(source, R.id.btnOverlay, "field 'btnOverlay'", LinearLayout.class);
        target.btnFilterNew = Utils.findRequiredViewAsType(source, R.id.btnFilterNew, "field 'btnFilterNew'", LinearLayout.class);
        target.btnEffect = Utils.findRequiredViewAsType(source, R.id.btnEffect, "field 'btnEffect'", LinearLayout.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", LinearLayout.class);
        // The field and id names differ here: btnColor binds to R.id.btnBackground, just as
        // iconColor binds to R.id.iconBackground. OnCustomClick also matches this button by
        // R.id.btnBackground.
        target.btnColor = Utils.findRequiredViewAsType(source, R.id.btnBackground, "field 'btnColor'", LinearLayout.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
        target.btnBlur = Utils.findRequiredViewAsType(source, R.id.btnBlur, "field 'btnBlur'", LinearLayout.class);
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
        target.btnBorder = Utils.findRequiredViewAsType(source, R.id.btnBorder, "field 'btnBorder'", LinearLayout.class);
        target.btnBorderLayout = Utils.findRequiredViewAsType(source, R.id.btnBorderLayout, "field 'btnBorderLayout'", LinearLayout.class);
        target.btnCrop = Utils.findRequiredViewAsType(source, R.id.btnCrop, "field 'btnCrop'", LinearLayout.class);
        target.btnTriggerAds = Utils.findRequiredViewAsType(source, R.id.btnTriggerAds, "field 'btnTriggerAds'", LinearLayout.class);
        target.iconFrame = Utils.findRequiredViewAsType(source, R.id.iconFrame, "field 'iconFrame'", ImageView.class);
        target.iconSticker = Utils.findRequiredViewAsType(source, R.id.iconSticker, "field 'iconSticker'", ImageView.class);
        target.iconOverlay = Utils.findRequiredViewAsType(source, R.id.iconOverlay, "field 'iconOverlay'", ImageView.class);
        target.iconFilterNew = Utils.findRequiredViewAsType(source, R.id.iconFilterNew, "field 'iconFilterNew'", ImageView.class);
        target.iconEffect = Utils.findRequiredViewAsType(source, R.id.iconEffect, "field 'iconEffect'", ImageView.class);
        target.iconText = Utils.findRequiredViewAsType(source, R.id.iconText, "field 'iconText'", ImageView.class);
        target.iconColor = Utils.findRequiredViewAsType(source, R.id.iconBackground, "field 'iconColor'", ImageView.class);
        target.iconShare = Utils.findRequiredViewAsType(source, R.id.iconShare, "field 'iconShare'", ImageView.class);
        target.iconBlur = Utils.findRequiredViewAsType(source, R.id.iconBlur, "field 'iconBlur'", ImageView.class);
        target.iconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'iconLayout'", ImageView.class);
        target.iconCrop = Utils.findRequiredViewAsType(source, R.id.iconCrop, "field 'iconCrop'", ImageView.class);
        target.iconTriggerAds = Utils.findRequiredViewAsType(source, R.id.iconTriggerAds, "field 'iconTriggerAds'", ImageView.class);
        target.txtSticker = Utils.findRequiredViewAsType(source, R.id.txtSticker, "field 'txtSticker'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException. The stored target is dropped before the fields
     * are cleared, so any later call fails at the null check.
     */
    @Override
    public void unbind() {
        ToolsMasterBottom target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null the views can be garbage collected, and any ToolsMasterBottom
        // method that then touches them throws NullPointerException.
        target.horizontalScrollViewToolMasterBottom = null;
        target.layoutToolsMaster = null;
        target.btnFrame = null;
        target.btnSticker = null;
        target.btnOverlay = null;
        target.btnFilterNew = null;
        target.btnEffect = null;
        target.btnText = null;
        target.btnColor = null;
        target.btnShare = null;
        target.btnBlur = null;
        target.btnLayout = null;
        target.btnBorder = null;
        target.btnBorderLayout = null;
        target.btnCrop = null;
        target.btnTriggerAds = null;
        target.iconFrame = null;
        target.iconSticker = null;
        target.iconOverlay = null;
        target.iconFilterNew = null;
        target.iconEffect = null;
        target.iconText = null;
        target.iconColor = null;
        target.iconShare = null;
        target.iconBlur = null;
        target.iconLayout = null;
        target.iconCrop = null;
        target.iconTriggerAds = null;
        target.txtSticker = null;
    }
}
