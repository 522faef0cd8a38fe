// Stand-in for the renamed GPUImage fork's RenameGPUImageView (GPUImageView: a GLSurfaceView
// showing a filtered image). A FrameLayout with an ImageView that shows the unfiltered image of
// its RenameGPUImage, keeping the width/height ratio it is given.
package jp.co.cyberagent.android.renamegpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class RenameGPUImageView extends FrameLayout {
    private final RenameGPUImage gpuImage;
    private final ImageView imageView;
    private float ratio;

    public RenameGPUImageView(Context context) {
        this(context, null);
    }

    public RenameGPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new RenameGPUImage(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gpuImage.setOnRender(() -> imageView.setImageBitmap(gpuImage.getCurrentBitmap()));
    }

    public RenameGPUImage getGPUImage() {
        return gpuImage;
    }

    public void setFilter(RenameGPUImageFilter filter) {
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

    public void setScaleType(RenameGPUImage.ScaleType scaleType) {
        imageView.setScaleType(scaleType == RenameGPUImage.ScaleType.CENTER_INSIDE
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

    public Bitmap capture() {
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
