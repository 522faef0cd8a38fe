// Stands in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper 2.8.0, not served).
// The app only names its Guidelines option; the crop screen (CropImageActivity) draws with
// com.libs.crop.CropImageView.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {OFF, ON_TOUCH, ON}
}
