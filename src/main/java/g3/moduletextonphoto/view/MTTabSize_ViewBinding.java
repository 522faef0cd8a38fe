/*
 * Attaches an MTTabSize to its panel, backdrop and size SeekBar by view id and releases them on
 * unbind.
 */
package g3.moduletextonphoto.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.moduletextonphoto.R;

public class MTTabSize_ViewBinding implements Unbinder {
  private MTTabSize target;

  /**
   * A lookup fails if an id is absent or its view is not the expected class, such as a non-SeekBar
   * under seek_bar_text_size.
   */
  public MTTabSize_ViewBinding(MTTabSize target, View source) {
    this.target = target;

    target.tabSize = Utils.findRequiredViewAsType(source, R.id.tabSize, "field 'tabSize'", LinearLayout.class);
    target.viewClickSize = Utils.findRequiredViewAsType(source, R.id.viewClickSize, "field 'viewClickSize'", RelativeLayout.class);
    target.seekBarTextSize = Utils.findRequiredViewAsType(source, R.id.seek_bar_text_size, "field 'seekBarTextSize'", SeekBar.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, since target is nulled on the first call.
    MTTabSize target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSize = null;
    target.viewClickSize = null;
    target.seekBarTextSize = null;
  }
}
