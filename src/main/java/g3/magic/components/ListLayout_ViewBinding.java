/*
 * Fills ListLayout's six @BindView fields from a root view and clears them in unbind. Each lookup
 * requires a view with that id and type.
 */
package g3.magic.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.magic.R;

/**
 * Implements ButterKnife's Unbinder for ListLayout. Unlike ListFrame, layoutListLayout is bound
 * here too.
 */
public class ListLayout_ViewBinding implements Unbinder {
  private ListLayout target;

  @UiThread
  public ListLayout_ViewBinding(ListLayout target, View source) {
    this.target = target;

    // Setting this field here is what lets ListLayout.onBackPressed read layoutListLayout without
    // a null check.
    target.layoutListLayout = Utils.findRequiredViewAsType(source, R.id.layoutListLayout, "field 'layoutListLayout'", RelativeLayout.class);
    target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.layoutCancel, "field 'layoutCancel'", ImageView.class);
    target.layoutApply = Utils.findRequiredViewAsType(source, R.id.layoutApply, "field 'layoutApply'", LinearLayout.class);
    target.loadingListLayout = Utils.findRequiredViewAsType(source, R.id.loadingListLayout, "field 'loadingListLayout'", ProgressBar.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
    target.layoutBottomLayout = Utils.findRequiredViewAsType(source, R.id.layoutBottomLayout, "field 'layoutBottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListLayout target = this.target;
    // Can only be unbound once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so ListLayout stops holding those views.
    target.layoutListLayout = null;
    target.layoutCancel = null;
    target.layoutApply = null;
    target.loadingListLayout = null;
    target.listLayout = null;
    target.layoutBottomLayout = null;
  }
}
