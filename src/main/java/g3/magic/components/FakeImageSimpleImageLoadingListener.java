/*
 * Image-loading listener that only stores a target ImageView for subclasses to use.
 */
package g3.magic.components;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class FakeImageSimpleImageLoadingListener extends SimpleImageLoadingListener {
    protected ImageView fakeImageView;

    public FakeImageSimpleImageLoadingListener(ImageView fakeImageView) {
        this.fakeImageView = fakeImageView;
    }
}
