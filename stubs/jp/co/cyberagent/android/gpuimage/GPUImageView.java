// Stand-in for GPUImageView of the GPUImage GL renderer (jp.co.cyberagent.android:gpuimage): a
// GLSurfaceView showing a filtered image. A FrameLayout with an ImageView that shows the unfiltered
// image of its GPUImage, keeping the width/height ratio it is given.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageView extends FrameLayout {
    private final GPUImage gpuImage;
    private final ImageView imageView;
    private float ratio;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GPUImage(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The view changes only when GPUImage calls this render hook, which puts its current
        // bitmap in a plain ImageView. The library's view draws the filtered image on a GL surface
        // instead.
        gpuImage.setOnRender(() -> imageView.setImageBitmap(gpuImage.getCurrentBitmap()));
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.setImage(bitmap);
    }

    public void setImage(File file) {
        gpuImage.setImage(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public void setImage(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            gpuImage.setImage(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            gpuImage.setImage((Bitmap) null);
        }
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        // Here only the ImageView's fit changes: CENTER_INSIDE becomes FIT_CENTER and CENTER_CROP
        // stays CENTER_CROP. The library instead hands the scale type to its GPUImage, so the
        // rendering itself is scaled.
        imageView.setScaleType(scaleType == GPUImage.ScaleType.CENTER_INSIDE
                ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
    }

    /** Width / height of the view; 0 lets it take the size its parent gives. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void requestRender() {
        gpuImage.requestRender();
    }

    public Bitmap capture() throws InterruptedException {
        return gpuImage.getBitmapWithFilterApplied();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || width / ratio <= height) {
                height = Math.round(width / ratio);
            } else {
                width = Math.round(height * ratio);
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
