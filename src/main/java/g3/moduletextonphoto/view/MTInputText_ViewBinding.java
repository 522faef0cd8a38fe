/*
 * Fills MTInputText's five view fields by looking up each required id in the source view and
 * checking its type. unbind sets them back to null. Only one unbind is allowed per instance,
 * because the first call drops the reference to the target.
 */
package g3.moduletextonphoto.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.moduletextonphoto.R;

public class MTInputText_ViewBinding implements Unbinder {
  private MTInputText target;

  public MTInputText_ViewBinding(MTInputText target, View source) {
    this.target = target;

    target.layoutAddText = Utils.findRequiredViewAsType(source, R.id.layoutInputText, "field 'layoutAddText'", RelativeLayout.class);
    target.btnCloseAddText = Utils.findRequiredViewAsType(source, R.id.btnCloseInputText, "field 'btnCloseAddText'", LinearLayout.class);
    target.btnDoneAddText = Utils.findRequiredViewAsType(source, R.id.btnDoneInputText, "field 'btnDoneAddText'", LinearLayout.class);
    target.editTextAddText = Utils.findRequiredViewAsType(source, R.id.editTextInputText, "field 'editTextAddText'", EditText.class);
    target.btnPickStatus = Utils.findRequiredViewAsType(source, R.id.btnPickStatus, "field 'btnPickStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MTInputText target = this.target;
    // A second unbind throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAddText = null;
    target.btnCloseAddText = null;
    target.btnDoneAddText = null;
    target.editTextAddText = null;
    target.btnPickStatus = null;
  }
}
