/*
 * A mutable bag of public fields with no behaviour; callers change the fields directly and apply
 * them to a view themselves.
 */
package g3.module.cropmagic.ui;

import android.util.Pair;

import com.libs.crop.CropImageView;

/**
 * The settings a crop fragment pushes to its CropImageView; the defaults are the view's own.
 */
public class CropImageViewOptions {
    public CropImageView.ScaleType scaleType = CropImageView.ScaleType.FIT_CENTER;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public Pair<Integer, Integer> aspectRatio = new Pair<>(1, 1);
    /**
     * Left at false, unlike the other flags, which start true.
     */
    public boolean fixAspectRatio;
    public boolean showCropOverlay = true;
    public boolean showProgressBar = true;
    public boolean autoZoomEnabled = true;
    public int maxZoomLevel = 4;
}
