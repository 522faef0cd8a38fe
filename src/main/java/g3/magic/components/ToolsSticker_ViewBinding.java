/*
 * Wires ToolsSticker's six view fields to views found by id inside a source view, and clears them
 * again on unbind. The constructor does the lookups, and unbind releases them once.
 */
package g3.magic.components;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.magic.R;

public class ToolsSticker_ViewBinding implements Unbinder {
    private ToolsSticker target;

    public ToolsSticker_ViewBinding(ToolsSticker target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.layoutApply = Utils.findRequiredViewAsType(source, R.id.image_sticker_apply, "field 'layoutApply'", LinearLayout.class);
        target.imageAddSticker = Utils.findRequiredViewAsType(source, R.id.image_add_sticker, "field 'imageAddSticker'", LinearLayout.class);
        target.layoutToolSticker = Utils.findRequiredViewAsType(source, R.id.layout_tool_sticker, "field 'layoutToolSticker'", LinearLayout.class);
        target.layoutListener = Utils.findRequiredViewAsType(source, R.id.layoutListener, "field 'layoutListener'", LinearLayout.class);
        target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_sticker_tools_sticker, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ToolsSticker target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops ToolsSticker's references to the views so they can be
        // collected.
        target.layoutApply = null;
        target.imageAddSticker = null;
        target.layoutToolSticker = null;
        target.layoutListener = null;
        target.seekBarAlphaForStickerView = null;
        target.tvTitle = null;
    }
}
