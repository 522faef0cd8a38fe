/*
 * Binds the view_color image of one text-color list row to its holder's viewColor field and clears
 * that field on unbind.
 */
package g3.moduletextonphoto.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.moduletextonphoto.R;

public class MTTabColor$ListColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MTTabColor.ListColorAdapter.ViewHolder target;

  public MTTabColor$ListColorAdapter$ViewHolder_ViewBinding(
      MTTabColor.ListColorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewColor = Utils.findRequiredViewAsType(source, R.id.view_color, "field 'viewColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    MTTabColor.ListColorAdapter.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind call throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewColor = null;
  }
}
