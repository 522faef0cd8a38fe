/*
 * Connects a background-thumbnail row holder to its item view: it looks up the image and
 * selection-frame views by id, checks each against its type and stores them in the holder, and
 * unbind drops those references and the target.
 */
package g3.magic.components;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import g3.magic.R;

public class ListBackground$ListBackgroundAdapter$Holder_ViewBinding implements Unbinder {
  private ListBackground.ListBackgroundAdapter.Holder target;

  public ListBackground$ListBackgroundAdapter$Holder_ViewBinding(
      ListBackground.ListBackgroundAdapter.Holder target, View source) {
    this.target = target;

    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imgBackground'", RoundedImageView.class);
    target.rlFrameState = Utils.findRequiredViewAsType(source, R.id.rlFrameState, "field 'rlFrameState'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ListBackground.ListBackgroundAdapter.Holder target = this.target;
    // Nulling the target is the guard against a second unbind, so any later call throws here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.rlFrameState = null;
  }
}
