/*
 * Fills the dialog's three package-visible view fields from its layout and clears them again on
 * unbind. ButterKnife.bind on the dialog uses the two-argument constructor with the window's decor
 * view as the source.
 */
package g3.magic.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.magic.R;

public class DialogConfirmSure_ViewBinding implements Unbinder {
  private DialogConfirmSure target;

  public DialogConfirmSure_ViewBinding(DialogConfirmSure target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogConfirmSure_ViewBinding(DialogConfirmSure target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has a different view type, so the layout must
    // contain all three views.
    target.dialog_sure_btn_no = Utils.findRequiredViewAsType(source, R.id.dialog_sure_btn_no, "field 'dialog_sure_btn_no'", TextView.class);
    target.dialog_sure_btn_yes = Utils.findRequiredViewAsType(source, R.id.dialog_sure_btn_yes, "field 'dialog_sure_btn_yes'", TextView.class);
    target.dialog_sure_cb_show = Utils.findRequiredViewAsType(source, R.id.dialog_sure_cb_show, "field 'dialog_sure_cb_show'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DialogConfirmSure target = this.target;
    // A second unbind fails fast, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_sure_btn_no = null;
    target.dialog_sure_btn_yes = null;
    target.dialog_sure_cb_show = null;
  }
}
