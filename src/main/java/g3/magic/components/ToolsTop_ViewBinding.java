/*
 * Wires ToolsTop's four view fields to views found by id inside a source view, and clears them on
 * unbind.
 */
package g3.magic.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.magic.R;

public class ToolsTop_ViewBinding implements Unbinder {
    private ToolsTop target;

    public ToolsTop_ViewBinding(ToolsTop target, View source) {
        this.target = target;

        // Throws if a required id is missing or has the wrong view type; the string names the
        // field in that error.
        target.layoutTopPhotoEditor = Utils.findRequiredViewAsType(source, R.id.layoutTopPhotoEditor, "field 'layoutTopPhotoEditor'", LinearLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_top_back, "field 'btnBack'", ImageView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_top_save, "field 'btnSave'", LinearLayout.class);
        target.text_title_main_editor = Utils.findRequiredViewAsType(source, R.id.text_title_main_editor, "field 'text_title_main_editor'", TextView.class);
    }

    @Override
    public void unbind() {
        ToolsTop target = this.target;
        // Target is set to null before the fields are cleared, so calling unbind again throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTopPhotoEditor = null;
        target.btnBack = null;
        target.btnSave = null;
        target.text_title_main_editor = null;
    }
}
