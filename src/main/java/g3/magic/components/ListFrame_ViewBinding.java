/*
 * Fills ListFrame's @BindView fields from a root view and clears them again when unbound. Each
 * lookup requires the view with that id to exist and have the given type.
 */
package g3.magic.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.magic.R;

/**
 * Implements ButterKnife's Unbinder for ListFrame; ButterKnife.bind in ListFrame.findID leads
 * here.
 */
public class ListFrame_ViewBinding implements Unbinder {
  private ListFrame target;

  @UiThread
  public ListFrame_ViewBinding(ListFrame target, View source) {
    this.target = target;

    // The string names the field so that a failed lookup can say which field it was filling.
    target.layoutBottomListFrame = Utils.findRequiredViewAsType(source, R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'", LinearLayout.class);
    target.frameCancel = Utils.findRequiredViewAsType(source, R.id.frameCancel, "field 'frameCancel'", ImageView.class);
    target.frameApply = Utils.findRequiredViewAsType(source, R.id.frameApply, "field 'frameApply'", LinearLayout.class);
    target.loadingListFrame = Utils.findRequiredViewAsType(source, R.id.loadingListFrame, "field 'loadingListFrame'", ProgressBar.class);
    // The field's name differs from the layout id it binds to: horizontal_recycler_view.
    target.recyclerViewListFrame = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFrame target = this.target;
    // unbind works once only; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets ListFrame stop holding the views after teardown.
    target.layoutBottomListFrame = null;
    target.frameCancel = null;
    target.frameApply = null;
    target.loadingListFrame = null;
    target.recyclerViewListFrame = null;
  }
}
