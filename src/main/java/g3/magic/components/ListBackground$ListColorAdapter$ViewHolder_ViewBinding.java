/*
 * Connects a color-swatch row holder to its inflated item view. The constructor looks up three
 * required views by id, checks each against its expected type and stores them in the holder's
 * fields. unbind nulls those fields and the stored target, and a second unbind call throws
 * IllegalStateException.
 */
package g3.magic.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.magic.R;

public class ListBackground$ListColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListBackground.ListColorAdapter.ViewHolder target;

  public ListBackground$ListColorAdapter$ViewHolder_ViewBinding(
      ListBackground.ListColorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewColor = Utils.findRequiredViewAsType(source, R.id.view_color, "field 'viewColor'", RelativeLayout.class);
    target.viewColorSelect = Utils.findRequiredViewAsType(source, R.id.viewColorSelect, "field 'viewColorSelect'", ImageView.class);
    target.itemColorCollage = Utils.findRequiredViewAsType(source, R.id.itemColorCollage, "field 'itemColorCollage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListBackground.ListColorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes the null check above reject any later
    // call.
    this.target = null;

    target.viewColor = null;
    target.viewColorSelect = null;
    target.itemColorCollage = null;
  }
}
