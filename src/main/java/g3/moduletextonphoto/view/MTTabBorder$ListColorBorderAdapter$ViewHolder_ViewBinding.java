/*
 * Binds the view_color image of one border-color list row to its holder's viewColor field, and on
 * unbind clears that field and forgets the holder.
 */
package g3.moduletextonphoto.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.moduletextonphoto.R;

public class MTTabBorder$ListColorBorderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MTTabBorder.ListColorBorderAdapter.ViewHolder target;

  public MTTabBorder$ListColorBorderAdapter$ViewHolder_ViewBinding(
      MTTabBorder.ListColorBorderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewColor = Utils.findRequiredViewAsType(source, R.id.view_color, "field 'viewColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    MTTabBorder.ListColorBorderAdapter.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewColor = null;
  }
}
