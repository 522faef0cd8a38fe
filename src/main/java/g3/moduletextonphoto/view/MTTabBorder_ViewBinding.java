/*
 * Attaches MTTabBorder's eight bound views by looking up each ID under the source view and casting
 * it to the field's type, and detaches them in unbind. A missing or wrongly typed view fails at
 * construction, with the quoted field name in the message.
 */
package g3.moduletextonphoto.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import g3.moduletextonphoto.R;

public class MTTabBorder_ViewBinding implements Unbinder {
  private MTTabBorder target;

  /**
   * source is the view root of the activity passed to ButterKnife.bind in MTTabBorder's
   * constructor.
   */
  public MTTabBorder_ViewBinding(MTTabBorder target, View source) {
    this.target = target;

    target.mListColor = Utils.findRequiredViewAsType(source, R.id.listColorBorder, "field 'mListColor'", RecyclerView.class);
    target.tabBorder = Utils.findRequiredViewAsType(source, R.id.tabBorder, "field 'tabBorder'", LinearLayout.class);
    target.btnColorBackground = Utils.findRequiredViewAsType(source, R.id.btnColorBackground, "field 'btnColorBackground'", CircleImageView.class);
    target.seekBarAlphaBackground = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaBackground, "field 'seekBarAlphaBackground'", SeekBar.class);
    target.seekBarRadiusBorder = Utils.findRequiredViewAsType(source, R.id.seekBarRadiusBorder, "field 'seekBarRadiusBorder'", SeekBar.class);
    target.seekBarWidth = Utils.findRequiredViewAsType(source, R.id.seekBarWidth, "field 'seekBarWidth'", SeekBar.class);
    target.seekBarHeight = Utils.findRequiredViewAsType(source, R.id.seekBarHeight, "field 'seekBarHeight'", SeekBar.class);
    target.viewClickBorder = Utils.findRequiredViewAsType(source, R.id.viewClickBorder, "field 'viewClickBorder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MTTabBorder target = this.target;
    // target is nulled first, so a second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so MTTabBorder methods that touch these views fail
    // with NullPointerException.
    target.mListColor = null;
    target.tabBorder = null;
    target.btnColorBackground = null;
    target.seekBarAlphaBackground = null;
    target.seekBarRadiusBorder = null;
    target.seekBarWidth = null;
    target.seekBarHeight = null;
    target.viewClickBorder = null;
  }
}
