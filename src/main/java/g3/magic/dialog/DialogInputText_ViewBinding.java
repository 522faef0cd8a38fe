/*
 * Fills the dialog's annotated view fields by looking up each id under a source view and casting
 * it to the field's type, and clears them again on unbind. The one-argument constructor searches
 * the dialog window's decor view. A required lookup throws when an id is missing or has the wrong
 * type, so the layout must contain every bound id.
 */
package g3.magic.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.magic.R;

public class DialogInputText_ViewBinding implements Unbinder {
  private DialogInputText target;

  public DialogInputText_ViewBinding(DialogInputText target) {
    // The decor view is the window's root, so every view in the dialog's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public DialogInputText_ViewBinding(DialogInputText target, View source) {
    this.target = target;

    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edit_txt_dialog_text, "field 'edtInput'", EditText.class);
    target.btnB = Utils.findRequiredViewAsType(source, R.id.image_text_bold, "field 'btnB'", ImageView.class);
    target.btnI = Utils.findRequiredViewAsType(source, R.id.image_text_italic, "field 'btnI'", ImageView.class);
    target.btnU = Utils.findRequiredViewAsType(source, R.id.image_text_underline, "field 'btnU'", ImageView.class);
    target.btnStrike = Utils.findRequiredViewAsType(source, R.id.image_text_strike, "field 'btnStrike'", ImageView.class);
    target.btnLe = Utils.findRequiredViewAsType(source, R.id.image_text_align_left, "field 'btnLe'", ImageView.class);
    target.btnCe = Utils.findRequiredViewAsType(source, R.id.image_text_align_center, "field 'btnCe'", ImageView.class);
    target.btnRi = Utils.findRequiredViewAsType(source, R.id.image_text_align_right, "field 'btnRi'", ImageView.class);
    target.textViewSize = Utils.findRequiredViewAsType(source, R.id.image_text_size, "field 'textViewSize'", TextView.class);
    target.listFont = Utils.findRequiredViewAsType(source, R.id.list_font, "field 'listFont'", ListView.class);
    // viewColor is declared as a plain View, so it needs no cast.
    target.viewColor = Utils.findRequiredView(source, R.id.viewColor, "field 'viewColor'");
    target.btnDownloadMoreFont = Utils.findRequiredViewAsType(source, R.id.btnDownloadMoreFont, "field 'btnDownloadMoreFont'", TextView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", LinearLayout.class);
  }

  /**
   * Works only once: the target is nulled first, so a second call throws. Every field is set to
   * null so the dialog no longer holds its views.
   */
  @Override
  public void unbind() {
    DialogInputText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInput = null;
    target.btnB = null;
    target.btnI = null;
    target.btnU = null;
    target.btnStrike = null;
    target.btnLe = null;
    target.btnCe = null;
    target.btnRi = null;
    target.textViewSize = null;
    target.listFont = null;
    target.viewColor = null;
    target.btnDownloadMoreFont = null;
    target.layoutAd = null;
  }
}
