/*
 * Builds and immediately shows a save-confirmation AppDialog for the photo editor as part of
 * construction, so creating an instance is enough to display it. The positive button routes to the
 * editor's save action and the negative button to its menu navigation. The activity reference is
 * kept so these callbacks can reach it.
 */
package g3.magic.dialog;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import g3.magic.R;
import g3.magic.activity.PhotoEditorActivity;
import g3.magic.widget.AppDialog;

public class DialogConfirm {
    private PhotoEditorActivity editorActivity;
    private AlertDialog mDialog;
    private int styleDialog = -1;

    public DialogConfirm(final PhotoEditorActivity activity) {
        this.editorActivity = activity;
        this.styleDialog = -1;
        setUpDialog();
    }

    public DialogConfirm(final PhotoEditorActivity activity, int style) {
        this.editorActivity = activity;
        this.styleDialog = style;
        setUpDialog();
    }

    /**
     * Does nothing when constructed with a null activity, so no dialog appears.
     */
    private void setUpDialog() {
        if (editorActivity == null) {
            return;
        }

        // Title and positive button share the same save label. A cancel label is set alongside the
        // no label, giving three choices.
        AppDialog appDialog = new AppDialog();
        appDialog.setTitle(R.string.text_button_save);
        appDialog.setContent(R.string.message_confirm_save);
        appDialog.setPositiveButtonText(R.string.text_button_save);
        appDialog.setNegativeButtonText(R.string.text_button_no);
        appDialog.setCancelButtonText(R.string.text_button_cancel_dialog);
        appDialog.setCancel(true);
        appDialog.setShowDestroyButton(true);
        // Each callback re-checks the activity field before calling into it. The icon click has no
        // action.
        appDialog.setAction(new AppDialog.IAction2() {
            @Override
            public void onPositive() {
                if (editorActivity != null) {
                    editorActivity.OnSaveClick();
                }
            }

            @Override
            public void onNegative() {
                if (editorActivity != null) {
                    editorActivity.gotoMenuScreen();
                }
            }

            @Override
            public void onIconClick() {

            }


        });
        // The dialog is built against the editor activity, which hosts its window. It is shown
        // only if not already visible.
        Dialog dialog = appDialog.build(editorActivity);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public AlertDialog getDialog(){
        return mDialog;
    }
}
