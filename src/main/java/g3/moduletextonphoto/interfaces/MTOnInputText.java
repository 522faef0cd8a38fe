/*
 * Callbacks for finishing text input, which pass the editable, a type code and the new text, and
 * for hiding input.
 */
package g3.moduletextonphoto.interfaces;

import android.text.Editable;

import androidx.annotation.Nullable;

public interface MTOnInputText {
    void OnDoneInputText(@Nullable Editable s, int type, String newText);

    void OnHideInputText(boolean isReturn);
}
