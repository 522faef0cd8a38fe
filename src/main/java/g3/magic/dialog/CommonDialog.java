/*
 * Static helpers that build an AppCompat AlertDialog with the app's dialog style, make it
 * cancelable, and show it at once. They return nothing, so callers cannot dismiss or reuse the
 * dialog afterwards. The helpers differ only in how the message is passed (string resource id or
 * literal text) and how many buttons they add. Button clicks go to the caller's listeners.
 */
package g3.magic.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import g3.magic.R;

public class CommonDialog {
    /**
     * Shows a one-button notice. The null listener means tapping the button only closes the
     * dialog, because AlertDialog buttons dismiss the dialog after any click.
     */
    public static void netWorkNotConnect(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(R.string.message_not_connect_network);
        builder.setPositiveButton(R.string.text_button_yes,null);
        builder.create().show();
    }

    /**
     * Two-button confirm whose message is a string resource id while the button labels are literal
     * strings. A null listener leaves that button only closing the dialog.
     */
    public static void showDialogConfirm(final Activity activity, int confirmMessage,
                                         String positiveBtn, String negativeBtn,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(confirmMessage);

        builder.setPositiveButton(positiveBtn,positiveListener);
        builder.setNegativeButton(negativeBtn, negativeListener);
        builder.create().show();
    }

    /**
     * Same as the Activity overload, but it takes the message as text and accepts any Context.
     * That context must be able to host a window, such as an Activity, for show() to succeed.
     */
    public static void showDialogConfirm(final Context context, String confirmMessage,
                                         String positiveBtn, String negativeBtn,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(confirmMessage);

        builder.setPositiveButton(positiveBtn,positiveListener);
        builder.setNegativeButton(negativeBtn, negativeListener);
        builder.create().show();
    }

    /**
     * Single-button variant used for plain information; the caller's listener runs after the tap
     * dismisses it.
     */
    public static void showInfoDialog(final Activity activity,
                                      int confirmMessage,
                                      String positiveBtn,
                                      DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(confirmMessage);
        builder.setPositiveButton(positiveBtn, positiveListener);
        builder.create().show();
    }
}
