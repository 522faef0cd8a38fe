/*
 * Wires the photo editor activity's view fields to views in its layout, with one lookup per field
 * in the constructor and one reset per field in unbind. Each lookup searches a root view by
 * resource id, checks the view's class and stores it straight into the activity's field. The
 * activity must already have its content set before the binding is built. Binding and unbinding
 * form a one-shot pair, and unbind works only once per binding.
 */
package g3.magic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvivo.ManagerCollage;
import g3.magic.module.stickerview.customview.sticker.customview.ScaleImageView;
import com.xiaopo.flying.photo.ZoomLayout;
import com.xiaopo.flying.sticker.StickerView;

import g3.magic.R;
import g3.magic.custom.FrameView;
import g3.magic.custom.TutPinchZoomOverlay;

public class PhotoEditorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PhotoEditorActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set. Otherwise the
   * required lookups below find nothing and throw.
   */
  public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the subtree of source by id. It throws IllegalStateException naming the
   * field when the id is absent or the view is not of the requested class. The first failure
   * aborts the constructor, and fields assigned before it stay set.
   */
  public PhotoEditorActivity_ViewBinding(PhotoEditorActivity target, View source) {
    this.target = target;

    target.managerCollage = Utils.findRequiredViewAsType(source, R.id.managerCollage, "field 'managerCollage'", ManagerCollage.class);
    target.photoTutZoom = Utils.findRequiredViewAsType(source, R.id.photo_zoom_tutorial, "field 'photoTutZoom'", TutPinchZoomOverlay.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", FrameLayout.class);
    target.photoMain = Utils.findRequiredViewAsType(source, R.id.photo_main, "field 'photoMain'", ScaleImageView.class);
    target.photoFilter = Utils.findRequiredViewAsType(source, R.id.photo_filter_overlay, "field 'photoFilter'", ScaleImageView.class);
    target.layoutZoom = Utils.findRequiredViewAsType(source, R.id.layout_zoom_photo, "field 'layoutZoom'", ZoomLayout.class);
    target.photoOverlayCreateFrame = Utils.findRequiredViewAsType(source, R.id.photoOverlayCreateFrame, "field 'photoOverlayCreateFrame'", ImageView.class);
    target.rlViewZoom = Utils.findRequiredViewAsType(source, R.id.rlViewZoom, "field 'rlViewZoom'", RelativeLayout.class);
    target.layoutRootSticker = Utils.findRequiredViewAsType(source, R.id.root_layout_sticker_view, "field 'layoutRootSticker'", RelativeLayout.class);
    target.rootCollage = Utils.findRequiredViewAsType(source, R.id.root_collage, "field 'rootCollage'", FrameLayout.class);
    target.viewBackgroundCollage = Utils.findRequiredViewAsType(source, R.id.viewBackgroundCollage, "field 'viewBackgroundCollage'", RelativeLayout.class);
    target.ViewBGIntroText = Utils.findRequiredViewAsType(source, R.id.ViewBGIntroText, "field 'ViewBGIntroText'", RelativeLayout.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.rlTopTextOnReskin = Utils.findRequiredViewAsType(source, R.id.rlTopTextOnReskin, "field 'rlTopTextOnReskin'", RelativeLayout.class);
    target.btnCloseTexOnReskin = Utils.findRequiredViewAsType(source, R.id.btnCloseTexOnReskin, "field 'btnCloseTexOnReskin'", ImageView.class);
    target.btnApplyTexOnReskin = Utils.findRequiredViewAsType(source, R.id.btnApplyTexOnReskin, "field 'btnApplyTexOnReskin'", ImageView.class);
    target.seekBarAlphaForStickerView = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaStickerView, "field 'seekBarAlphaForStickerView'", SeekBar.class);
    target.frameView = Utils.findRequiredViewAsType(source, R.id.frameView, "field 'frameView'", FrameView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layoutAds, "field 'layoutAds'", LinearLayout.class);
    target.viewCreateFrame = Utils.findRequiredViewAsType(source, R.id.viewCreateFrame, "field 'viewCreateFrame'", FrameLayout.class);
    target.text_title_main_editor = Utils.findRequiredViewAsType(source, R.id.text_title_main_editor, "field 'text_title_main_editor'", TextView.class);
    target.loadingFrame = Utils.findRequiredViewAsType(source, R.id.loadingFrame, "field 'loadingFrame'", LinearLayout.class);
    // This lookup is untyped. The field receives whatever View the layout holds under this id,
    // with no class check.
    target.viewSelectImage = Utils.findRequiredView(source, R.id.viewSelectImage, "field 'viewSelectImage'");
    target.llViewTabOverlayFrame = Utils.findRequiredViewAsType(source, R.id.llViewTabOverlayFrame, "field 'llViewTabOverlayFrame'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrowModeFrame, "field 'imgArrow'", ImageView.class);
    target.txtSizeOverlay = Utils.findRequiredViewAsType(source, R.id.txtSizeOverlay, "field 'txtSizeOverlay'", TextView.class);
    target.seekBarOverlayFrame = Utils.findRequiredViewAsType(source, R.id.seekBarOverlayFrame, "field 'seekBarOverlayFrame'", SeekBar.class);
    target.text_title_sticker_tools_sticker = Utils.findRequiredViewAsType(source, R.id.text_title_sticker_tools_sticker, "field 'text_title_sticker_tools_sticker'", TextView.class);
    target.layoutAllTabPhotoEditor = Utils.findRequiredViewAsType(source, R.id.layoutAllTabPhotoEditor, "field 'layoutAllTabPhotoEditor'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any field is reset. A repeated call then finds null
    // and throws, rather than passing silently.
    PhotoEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference frees the activity from its view hierarchy while the activity
    // object stays alive. After this, any code that reads these fields gets null.
    target.managerCollage = null;
    target.photoTutZoom = null;
    target.mainView = null;
    target.photoMain = null;
    target.photoFilter = null;
    target.layoutZoom = null;
    target.photoOverlayCreateFrame = null;
    target.rlViewZoom = null;
    target.layoutRootSticker = null;
    target.rootCollage = null;
    target.viewBackgroundCollage = null;
    target.ViewBGIntroText = null;
    target.stickerView = null;
    target.rlTopTextOnReskin = null;
    target.btnCloseTexOnReskin = null;
    target.btnApplyTexOnReskin = null;
    target.seekBarAlphaForStickerView = null;
    target.frameView = null;
    target.layoutAds = null;
    target.viewCreateFrame = null;
    target.text_title_main_editor = null;
    target.loadingFrame = null;
    target.viewSelectImage = null;
    target.llViewTabOverlayFrame = null;
    target.imgArrow = null;
    target.txtSizeOverlay = null;
    target.seekBarOverlayFrame = null;
    target.text_title_sticker_tools_sticker = null;
    target.layoutAllTabPhotoEditor = null;
  }
}
