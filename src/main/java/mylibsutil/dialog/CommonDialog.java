/*
 * Builds and shows a one-button message dialog in a single call.
 */
package mylibsutil.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class CommonDialog {
    /**
     * Shows a message with one button, in the given dialog theme; the listener may be null to just
     * dismiss.
     */
    public static void showInfoDialog(Context context, boolean cancelable, int messageRes, String positiveButton,
                                      DialogInterface.OnClickListener positiveListener, int themeRes) {
        // show() both builds and displays the dialog and nothing is returned, so the caller cannot
        // dismiss it. Only the button, or back and outside touches when cancelable, close it.
        new AlertDialog.Builder(context, themeRes)
                .setCancelable(cancelable)
                .setMessage(messageRes)
                .setPositiveButton(positiveButton, positiveListener)
                .show();
    }
}
