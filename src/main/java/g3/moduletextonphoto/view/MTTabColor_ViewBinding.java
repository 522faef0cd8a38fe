/*
 * Connects an MTTabColor to the views of its color tab, one field per view id, and clears those
 * fields again on unbind.
 */
package g3.moduletextonphoto.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.moduletextonphoto.R;

public class MTTabColor_ViewBinding implements Unbinder {
  private MTTabColor target;

  /**
   * Each lookup fails at once if the source has no view with that id or the view is of another
   * class; the library button is taken as a plain View, so any class passes.
   */
  public MTTabColor_ViewBinding(MTTabColor target, View source) {
    this.target = target;

    target.tabColor = Utils.findRequiredViewAsType(source, R.id.item_text_tools_tabColor, "field 'tabColor'", LinearLayout.class);
    target.viewClickColor = Utils.findRequiredViewAsType(source, R.id.viewClickColor, "field 'viewClickColor'", RelativeLayout.class);
    target.mListColor = Utils.findRequiredViewAsType(source, R.id.recycle_list_color1, "field 'mListColor'", RecyclerView.class);
    target.btnChooseColorLibBackground = Utils.findRequiredView(source, R.id.btnChooseColorLibBackgroundTextOn, "field 'btnChooseColorLibBackground'");
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    MTTabColor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabColor = null;
    target.viewClickColor = null;
    target.mListColor = null;
    target.btnChooseColorLibBackground = null;
  }
}
