/*
 * Binds BlurActivity's seven view fields to their views by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view. unbind nulls each field;
 * since it first clears target, a second call throws IllegalStateException.
 */
package g3.magic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.magic.R;
import g3.magic.custom.ParallelogramView;

public class BlurActivity_ViewBinding implements Unbinder {
  private BlurActivity target;

  public BlurActivity_ViewBinding(BlurActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlurActivity_ViewBinding(BlurActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.blurPhoto = Utils.findRequiredViewAsType(source, R.id.image_blur_photo, "field 'blurPhoto'", ImageView.class);
    target.overlayPhoto = Utils.findRequiredViewAsType(source, R.id.image_photo_overlay, "field 'overlayPhoto'", ImageView.class);
    target.overlayBorder = Utils.findRequiredViewAsType(source, R.id.view_border_overlay, "field 'overlayBorder'", ParallelogramView.class);
    target.rootOverlay = Utils.findRequiredViewAsType(source, R.id.root_overlay, "field 'rootOverlay'", FrameLayout.class);
    target.containerBlur = Utils.findRequiredViewAsType(source, R.id.frame_container_blur, "field 'containerBlur'", FrameLayout.class);
    target.layoutBorderSize = Utils.findRequiredViewAsType(source, R.id.linear_border_blur, "field 'layoutBorderSize'", LinearLayout.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ad_blur, "field 'layoutAds'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlurActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blurPhoto = null;
    target.overlayPhoto = null;
    target.overlayBorder = null;
    target.rootOverlay = null;
    target.containerBlur = null;
    target.layoutBorderSize = null;
    target.layoutAds = null;
  }
}
