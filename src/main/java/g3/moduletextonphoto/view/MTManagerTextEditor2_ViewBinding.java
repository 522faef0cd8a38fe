/*
 * Fills MTManagerTextEditor2's bottom toolbar fields: the root layout, found under id
 * layoutBottomEditText, and seven button layouts. Each lookup is required and type-checked, so a
 * missing id or wrong view class fails while binding. unbind clears all eight fields and can run
 * only once per instance.
 */
package g3.moduletextonphoto.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.moduletextonphoto.R;

public class MTManagerTextEditor2_ViewBinding implements Unbinder {
  private MTManagerTextEditor2 target;

  public MTManagerTextEditor2_ViewBinding(MTManagerTextEditor2 target, View source) {
    this.target = target;

    target.layoutRootEditorTextTools = Utils.findRequiredViewAsType(source, R.id.layoutBottomEditText, "field 'layoutRootEditorTextTools'", RelativeLayout.class);
    target.ed_btnAdd = Utils.findRequiredViewAsType(source, R.id.ed_btnAdd, "field 'ed_btnAdd'", LinearLayout.class);
    target.ed_btnEditText = Utils.findRequiredViewAsType(source, R.id.ed_btnEditText, "field 'ed_btnEditText'", LinearLayout.class);
    target.ed_btnBorder = Utils.findRequiredViewAsType(source, R.id.ed_btnBorder, "field 'ed_btnBorder'", LinearLayout.class);
    target.ed_btnFont = Utils.findRequiredViewAsType(source, R.id.ed_btnFont, "field 'ed_btnFont'", LinearLayout.class);
    target.ed_btnSize = Utils.findRequiredViewAsType(source, R.id.ed_btnSize, "field 'ed_btnSize'", LinearLayout.class);
    target.ed_btnColor = Utils.findRequiredViewAsType(source, R.id.ed_btnColor, "field 'ed_btnColor'", LinearLayout.class);
    target.ed_btnStyle = Utils.findRequiredViewAsType(source, R.id.ed_btnStyle, "field 'ed_btnStyle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MTManagerTextEditor2 target = this.target;
    // A second unbind throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs, any manager code that touches these fields would get null.
    target.layoutRootEditorTextTools = null;
    target.ed_btnAdd = null;
    target.ed_btnEditText = null;
    target.ed_btnBorder = null;
    target.ed_btnFont = null;
    target.ed_btnSize = null;
    target.ed_btnColor = null;
    target.ed_btnStyle = null;
  }
}
