/*
 * Attaches the ten panel views of ListBackground to its fields. Each view is looked up by id in
 * the given root view and checked against the field's type, and a view missing from the layout
 * makes construction fail with an error that names the field. unbind releases the target and every
 * bound view, and it throws IllegalStateException if called a second time.
 */
package g3.magic.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.magic.R;

public class ListBackground_ViewBinding implements Unbinder {
  private ListBackground target;

  /**
   * Lookups run in field order, so the first missing id stops binding and leaves the fields after
   * it unset.
   */
  public ListBackground_ViewBinding(ListBackground target, View source) {
    this.target = target;

    target.backgroundCancel = Utils.findRequiredViewAsType(source, R.id.image_bkg_cancel, "field 'backgroundCancel'", ImageView.class);
    target.backgroundApply = Utils.findRequiredViewAsType(source, R.id.image_bkg_apply, "field 'backgroundApply'", LinearLayout.class);
    target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", RelativeLayout.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linear_container_bkg, "field 'linearContainer'", LinearLayout.class);
    target.mListBkg = Utils.findRequiredViewAsType(source, R.id.recycle_list_bkg, "field 'mListBkg'", RecyclerView.class);
    target.mListColor = Utils.findRequiredViewAsType(source, R.id.recycle_list_color, "field 'mListColor'", RecyclerView.class);
    target.textReload = Utils.findRequiredViewAsType(source, R.id.text_reload_bkg, "field 'textReload'", TextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading_bkg, "field 'progressLoading'", ProgressBar.class);
    target.btn_blur_background = Utils.findRequiredViewAsType(source, R.id.btn_blur_background, "field 'btn_blur_background'", LinearLayout.class);
    target.btnChooseColor = Utils.findRequiredViewAsType(source, R.id.btnChooseColor, "field 'btnChooseColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListBackground target = this.target;
    // After unbind, every view field of the target is null, so any later panel method that touches
    // a view will fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundCancel = null;
    target.backgroundApply = null;
    target.layoutBackground = null;
    target.linearContainer = null;
    target.mListBkg = null;
    target.mListColor = null;
    target.textReload = null;
    target.progressLoading = null;
    target.btn_blur_background = null;
    target.btnChooseColor = null;
  }
}
