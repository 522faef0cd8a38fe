/*
 * Attaches an MTTabFont to its panel, grid, add button and backdrop by view id, which is how
 * ButterKnife.bind in MTTabFont fills those fields, and nulls them on unbind.
 */
package g3.moduletextonphoto.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.moduletextonphoto.R;

public class MTTabFont_ViewBinding implements Unbinder {
  private MTTabFont target;

  /**
   * An id missing from source, or bound to a view of the wrong class, makes the lookup fail, so
   * the font tab layout must contain all four.
   */
  public MTTabFont_ViewBinding(MTTabFont target, View source) {
    this.target = target;

    target.tabFont = Utils.findRequiredViewAsType(source, R.id.tabFont, "field 'tabFont'", RelativeLayout.class);
    target.listTabFont = Utils.findRequiredViewAsType(source, R.id.list_tab_font, "field 'listTabFont'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.viewClickFont = Utils.findRequiredViewAsType(source, R.id.viewClickFont, "field 'viewClickFont'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A second call throws because target is already null.
    MTTabFont target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabFont = null;
    target.listTabFont = null;
    target.ivAdd = null;
    target.viewClickFont = null;
  }
}
