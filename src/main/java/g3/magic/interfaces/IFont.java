/*
 * Callback that receives a Typeface once a font is ready.
 */
package g3.magic.interfaces;

import android.graphics.Typeface;

public interface IFont {
    void OnFont(Typeface typeface);
}
