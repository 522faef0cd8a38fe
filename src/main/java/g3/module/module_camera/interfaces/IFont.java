/*
 * Callback that delivers a Typeface once a font is ready.
 */
package g3.module.module_camera.interfaces;

import android.graphics.Typeface;

public interface IFont {

    public void OnFont(Typeface typeface);
}
