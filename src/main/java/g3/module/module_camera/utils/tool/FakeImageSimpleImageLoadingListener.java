/*
 * Image-loading listener that keeps a caller-supplied ImageView in a protected field for
 * subclasses; it overrides no callbacks, so every event uses SimpleImageLoadingListener's empty
 * defaults.
 */
package g3.module.module_camera.utils.tool;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class FakeImageSimpleImageLoadingListener extends SimpleImageLoadingListener {

    protected ImageView fakeImageView;



    public FakeImageSimpleImageLoadingListener(ImageView fakeImageView) {
        this.fakeImageView = fakeImageView;
    }




}
