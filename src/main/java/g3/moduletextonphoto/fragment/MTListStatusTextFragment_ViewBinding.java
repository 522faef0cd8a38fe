/*
 * Binds the grid, error image and ad layout of MTListStatusTextFragment by finding their ids in
 * the given root view, and sets those fields back to null on unbind.
 */
package g3.moduletextonphoto.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.moduletextonphoto.R;

public class MTListStatusTextFragment_ViewBinding implements Unbinder {
  private MTListStatusTextFragment target;

  public MTListStatusTextFragment_ViewBinding(MTListStatusTextFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, each lookup throws, and the message names
    // the field.
    target.mGridStatus = Utils.findRequiredViewAsType(source, R.id.grid_status, "field 'mGridStatus'", GridView.class);
    target.imageLoadError = Utils.findRequiredViewAsType(source, R.id.image_load_error, "field 'imageLoadError'", ImageView.class);
    target.mLayoutAdmob = Utils.findRequiredViewAsType(source, R.id.layoutAds, "field 'mLayoutAdmob'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MTListStatusTextFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGridStatus = null;
    target.imageLoadError = null;
    target.mLayoutAdmob = null;
  }
}
