/*
 * Clears a dialog's window background; a dialog without a window is left untouched.
 */
package mylibsutil.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class UtilDialog {
    /**
     * Makes the dialog's window background transparent, so only its content view shows.
     */
    public static void setBackGroundTras(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
