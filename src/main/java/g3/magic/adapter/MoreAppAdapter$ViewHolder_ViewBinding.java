/*
 * Fills a more-apps card holder with its icon, background, root layout and name views, each looked
 * up by id inside the card view, and clears them again on unbind. Any missing id or wrong view
 * class stops the binding with an exception.
 */
package g3.magic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import g3.magic.R;

public class MoreAppAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreAppAdapter.ViewHolder target;

  public MoreAppAdapter$ViewHolder_ViewBinding(MoreAppAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPhotoFrame = Utils.findRequiredViewAsType(source, R.id.image, "field 'imgPhotoFrame'", RoundedImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imageBg, "field 'imgBg'", ImageView.class);
    // This lookup is untyped. The field stores the plain View the layout holds under this id, with
    // no class check.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", LinearLayout.class);
    target.txtNameApp = Utils.findRequiredViewAsType(source, R.id.txtNameApp, "field 'txtNameApp'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the target and setting it to null first makes a second unbind call throw
    // IllegalStateException.
    MoreAppAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoFrame = null;
    target.imgBg = null;
    target.bg = null;
    target.layoutRoot = null;
    target.txtNameApp = null;
  }
}
