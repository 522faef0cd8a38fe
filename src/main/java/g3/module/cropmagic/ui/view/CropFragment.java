/*
 * Fragment hosting a CropImageView whose layout is chosen by a CropPreset; it forwards options and
 * images to that view and passes the finished crop to an OnCropListener. The two-argument
 * constructor stores the host CropMagicView as both the receiver of options and the crop listener.
 * onCreateView inflates the preset layout and finds the crop view, and onViewCreated then
 * registers this fragment for load and crop results and sends the view's starting options to the
 * host. Several setters return early while the crop view is still null, before onCreateView.
 * onDetach unregisters the callbacks.
 */
package g3.module.cropmagic.ui.view;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.libs.crop.CropImage;
import com.libs.crop.CropImageView;

import g3.module.cropmagic.R;
import g3.module.cropmagic.ui.CropImageViewOptions;
import g3.module.cropmagic.ui.CropPreset;
import g3.module.cropmagic.ui.OnCropListener;

public final class CropFragment extends Fragment
    implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnGetCroppedImageCompleteListener {

  //region: Fields and Consts
  private Bitmap            mBitmap;
  /**
   * Null when the no-argument constructor is used, in which case the host never gets option
   * updates.
   */
  private CropMagicView     cropMagicView;
  private CropImageView     mCropImageView;
  private CropPreset        mDemoPreset;
  /**
   * Receives the cropped bitmap in onGetCroppedImageComplete; set by the constructor or by
   * setiCrop.
   */
  private OnCropListener    iCrop;
  //endregion

  public CropFragment() {
    // Required empty public constructor
  }

  public CropFragment(CropMagicView cropMagicView, CropPreset demoPreset){
    this.cropMagicView = cropMagicView;
    this.mDemoPreset = demoPreset;
    // The host view is also the crop listener, so a CropMagicView is passed wherever an
    // OnCropListener is expected.
    setiCrop(cropMagicView);
  }


  public void setImageUri(Uri imageUri) {
    // The load runs asynchronously; its outcome, including any failure, arrives in
    // onSetImageUriComplete.
    mCropImageView.setImageUriAsync(imageUri);
  }

  public void setImageBitmap(Bitmap bitmap) {
    // No asynchronous load follows this call, so the progress bar is switched off before the
    // bitmap is set.
    mCropImageView.setShowProgressBar(false);
    mCropImageView.setImageBitmap(bitmap);

  }

  public void setCropImageViewOptions(CropImageViewOptions options) {
    if (mCropImageView == null) {
      return;
    }
    mCropImageView.setScaleType(options.scaleType);
    mCropImageView.setCropShape(options.cropShape);
    mCropImageView.setGuidelines(options.guidelines);
    // The pair gives the two ratio terms, first then second, for example 4 and 3.
    mCropImageView.setAspectRatio(options.aspectRatio.first,
                                  options.aspectRatio.second);
    mCropImageView.setFixedAspectRatio(options.fixAspectRatio);
    mCropImageView.setShowCropOverlay(options.showCropOverlay);
    mCropImageView.setShowProgressBar(options.showProgressBar);
    mCropImageView.setAutoZoomEnabled(options.autoZoomEnabled);
    mCropImageView.setMaxZoom(options.maxZoomLevel);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Set the initial rectangle to use.
   */
  public void setInitialCropRect() {
    if( mCropImageView == null){
          return;
    }
    // A fixed window: left 100, top 300, right 500, bottom 1200, so 400 wide and 900 tall whatever
    // the image size.
    mCropImageView.setCropRect(new Rect(100, 300, 500, 1200));
  }
  /**
   * Set the initial rectangle to use.
   */
  public void setInitialCropRect(Bitmap bitmap) {
    if( mCropImageView == null ||
        bitmap == null){
      return;
    }
    // Covers the whole passed bitmap: a 1080 by 720 bitmap gives Rect(0, 0, 1080, 720).
    mCropImageView.setCropRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
  }

  /**
   * Reset crop window to initial rectangle.
   */
  public void resetCropRect() {
    if( mCropImageView == null){
      return;
    }
    mCropImageView.resetCropRect();
  }

  /**
   * Reads the crop view's current options and passes them to the host view.
   */
  private void updateCurrentCropViewOptions() {
    // Read from the live view; called from onViewCreated, it reports the settings the inflated
    // layout gave the view.
    CropImageViewOptions options = new CropImageViewOptions();
    options.scaleType = mCropImageView.getScaleType();
    options.cropShape = mCropImageView.getCropShape();
    options.guidelines = mCropImageView.getGuidelines();
    options.aspectRatio = mCropImageView.getAspectRatio();
    options.fixAspectRatio = mCropImageView.isFixAspectRatio();
    options.showCropOverlay = mCropImageView.isShowCropOverlay();
    options.showProgressBar = mCropImageView.isShowProgressBar();
    options.autoZoomEnabled = mCropImageView.isAutoZoomEnabled();
    options.maxZoomLevel = mCropImageView.getMaxZoom();
    // Skipped if the fragment was built with the no-argument constructor, because cropMagicView
    // stays null.
    if (cropMagicView != null) cropMagicView.setCurrentOptions(options);
  }



  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = null;
    // With no preset, the rectangle layout is used; CUSTOM uses that layout as well.
    if( mDemoPreset != null) {
      switch (mDemoPreset) {
        case RECT:
          view = inflater.inflate(R.layout.fragment_main_rect_magic, container, false);
          break;
        case CIRCULAR:
          view = inflater.inflate(R.layout.fragment_main_oval_magic, container, false);
          break;
        case CUSTOMIZED_OVERLAY:
          view = inflater.inflate(R.layout.fragment_main_customized_magic, container, false);
          break;
        case MIN_MAX_OVERRIDE:
          view = inflater.inflate(R.layout.fragment_main_min_max_magic, container, false);
          break;
        case SCALE_CENTER_INSIDE:
          view = inflater.inflate(R.layout.fragment_main_scale_center_magic, container, false);
          break;
        case CUSTOM:
          view = inflater.inflate(R.layout.fragment_main_rect_magic, container, false);
          break;
          default:
            // Reached only by a CropPreset value that is not listed above.
            throw new IllegalStateException("Unknown preset: " + mDemoPreset);
      }
    }else {
      view = inflater.inflate(R.layout.fragment_main_rect_magic, container, false);
    }
       // Each layout must contain R.id.cropImageView; otherwise the field stays null and the
       // guarded setters do nothing.
       mCropImageView = view.findViewById(R.id.cropImageView);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //noinspection ConstantConditions
    if (mCropImageView != null) {
      // Registered only once the view exists; onDetach clears both listeners.
      mCropImageView.setOnSetImageUriCompleteListener(this);
      mCropImageView.setOnGetCroppedImageCompleteListener(this);
      updateCurrentCropViewOptions();
    }
    if(mBitmap != null ) setImageBitmap(mBitmap);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (mCropImageView != null) {
      mCropImageView.setOnSetImageUriCompleteListener(null);
      mCropImageView.setOnGetCroppedImageCompleteListener(null);
    }
  }

  @Override
  public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
    if (error != null) {
      // Load failures are only logged; no listener is told.
      Log.e("AIC", "Failed to downloadFrameFromURL image by URI" + " error = " + error);
    }
  }

  @Override
  public void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error) {
    if (error == null) {
      // With an oval crop shape, the result is reshaped to an oval bitmap before delivery, while
      // other shapes pass unchanged; with no listener the result is dropped.
      if(iCrop != null) iCrop.OnCropComplete(mCropImageView.getCropShape() == CropImageView.CropShape.OVAL ? CropImage.toOvalBitmap(bitmap) : bitmap);

    } else {
      // Crop failures are only logged, and the listener is not called.
      Log.e("AIC", "Failed to crop image" + " error + " + error);
    }
  }

  public OnCropListener getiCrop() {
    return iCrop;
  }

  public void setiCrop(OnCropListener iCrop) {
    this.iCrop = iCrop;
  }
  public CropImageView getCropView() {
    return mCropImageView;
  }
}
