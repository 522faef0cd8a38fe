/*
 * Copies views from an inflated layout into the view fields of an MTTabStyles instance, and later
 * clears them again. The constructor needs a view tree under source that holds every listed id.
 * unbind is the only way to release those references, and it may be called once. The binding keeps
 * its own reference to the target, which unbind uses both as the object to clear and as the sign
 * that the bindings are still live.
 */
package g3.moduletextonphoto.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.moduletextonphoto.R;

public class MTTabStyles_ViewBinding implements Unbinder {
  /**
   * Set only between construction and the first unbind call; null here means the bindings were
   * already cleared.
   */
  private MTTabStyles target;

  /**
   * Each lookup searches source by resource id and casts the result to the listed widget class. A
   * missing view, or one of another type, makes ButterKnife throw with the quoted field name in
   * its message, and fields assigned before that failure stay set.
   */
  public MTTabStyles_ViewBinding(MTTabStyles target, View source) {
    this.target = target;

    target.tabStyles = Utils.findRequiredViewAsType(source, R.id.tabStyle, "field 'tabStyles'", LinearLayout.class);
    target.btnColorStrokeStyle = Utils.findRequiredViewAsType(source, R.id.btnColorStrokeStyle, "field 'btnColorStrokeStyle'", TextView.class);
    target.btnStrokeDownStyle = Utils.findRequiredViewAsType(source, R.id.btnStrokeDownStyle, "field 'btnStrokeDownStyle'", LinearLayout.class);
    target.btnStrokeUpStyle = Utils.findRequiredViewAsType(source, R.id.btnStrokeUpStyle, "field 'btnStrokeUpStyle'", LinearLayout.class);
    target.btnColorShadowStyle = Utils.findRequiredViewAsType(source, R.id.btnColorShadowStyle, "field 'btnColorShadowStyle'", TextView.class);
    target.btnShadowDownStyle = Utils.findRequiredViewAsType(source, R.id.btnShadowDownStyle, "field 'btnShadowDownStyle'", LinearLayout.class);
    target.btnShadowUpStyle = Utils.findRequiredViewAsType(source, R.id.btnShadowUpStyle, "field 'btnShadowUpStyle'", LinearLayout.class);
    target.btnBoldStyle = Utils.findRequiredViewAsType(source, R.id.btnBoldStyle, "field 'btnBoldStyle'", LinearLayout.class);
    target.btnItalicStyle = Utils.findRequiredViewAsType(source, R.id.btnItalicStyle, "field 'btnItalicStyle'", LinearLayout.class);
    target.btnUnderlineStyle = Utils.findRequiredViewAsType(source, R.id.btnUnderlineStyle, "field 'btnUnderlineStyle'", LinearLayout.class);
    target.btnStrikeStyle = Utils.findRequiredViewAsType(source, R.id.btnStrikeStyle, "field 'btnStrikeStyle'", LinearLayout.class);
    target.btnRandomStyles = Utils.findRequiredViewAsType(source, R.id.btnRandomStyles, "field 'btnRandomStyles'", TextView.class);
    target.btnClearStyles = Utils.findRequiredViewAsType(source, R.id.btnClearStyles, "field 'btnClearStyles'", TextView.class);
    target.txtValueStroke = Utils.findRequiredViewAsType(source, R.id.txtValueStroke, "field 'txtValueStroke'", TextView.class);
    target.txtValueShadow = Utils.findRequiredViewAsType(source, R.id.txtValueShadow, "field 'txtValueShadow'", TextView.class);
    target.recyclerViewStyles = Utils.findRequiredViewAsType(source, R.id.recyclerViewStyles, "field 'recyclerViewStyles'", RecyclerView.class);
    target.viewClickStyle = Utils.findRequiredViewAsType(source, R.id.viewClickStyle, "field 'viewClickStyle'", RelativeLayout.class);
    target.btnGravityRight = Utils.findRequiredViewAsType(source, R.id.btnGravityRight, "field 'btnGravityRight'", LinearLayout.class);
    target.btnGravityLeft = Utils.findRequiredViewAsType(source, R.id.btnGravityLeft, "field 'btnGravityLeft'", LinearLayout.class);
    target.btnGravityCenter = Utils.findRequiredViewAsType(source, R.id.btnGravityCenter, "field 'btnGravityCenter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MTTabStyles target = this.target;
    // A second unbind finds the target already nulled and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the next call hits the check above; the local copy still
    // reaches the target for the nulling below.
    this.target = null;

    // After this the target holds none of the views found in the constructor, so reading any of
    // these fields yields null until a new binding is made.
    target.tabStyles = null;
    target.btnColorStrokeStyle = null;
    target.btnStrokeDownStyle = null;
    target.btnStrokeUpStyle = null;
    target.btnColorShadowStyle = null;
    target.btnShadowDownStyle = null;
    target.btnShadowUpStyle = null;
    target.btnBoldStyle = null;
    target.btnItalicStyle = null;
    target.btnUnderlineStyle = null;
    target.btnStrikeStyle = null;
    target.btnRandomStyles = null;
    target.btnClearStyles = null;
    target.txtValueStroke = null;
    target.txtValueShadow = null;
    target.recyclerViewStyles = null;
    target.viewClickStyle = null;
    target.btnGravityRight = null;
    target.btnGravityLeft = null;
    target.btnGravityCenter = null;
  }
}
