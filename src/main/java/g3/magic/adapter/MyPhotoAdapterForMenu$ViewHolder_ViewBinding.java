/*
 * Fills a photo-card holder with its photo, background and frame views, looked up by id inside the
 * card view, and clears them on unbind. A missing id or a view of the wrong class throws
 * IllegalStateException.
 */
package g3.magic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import g3.magic.R;

public class MyPhotoAdapterForMenu$ViewHolder_ViewBinding implements Unbinder {
  private MyPhotoAdapterForMenu.ViewHolder target;

  public MyPhotoAdapterForMenu$ViewHolder_ViewBinding(MyPhotoAdapterForMenu.ViewHolder target, View source) {
    this.target = target;

    target.imgPhotoFrame = Utils.findRequiredViewAsType(source, R.id.image, "field 'imgPhotoFrame'", RoundedImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imageBg, "field 'imgBg'", ImageView.class);
    // This lookup is untyped, so the view is stored as a plain View with no class check.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a repeated unbind fail fast instead of resetting the fields
    // again.
    MyPhotoAdapterForMenu.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoFrame = null;
    target.imgBg = null;
    target.bg = null;
  }
}
