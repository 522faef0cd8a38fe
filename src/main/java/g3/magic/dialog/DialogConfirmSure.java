/*
 * A yes/no confirmation dialog with a checkbox whose state is stored in shared preferences under
 * one key. show(listener) reads that flag first: when it is false the dialog is displayed and Yes
 * continues, otherwise the listener runs at once with no dialog. Both the checkbox and the Yes
 * button write the key, so the most recent of those writes decides whether later calls skip the
 * dialog.
 */
package g3.magic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3.magic.R;

import lib.mylibutils.OnContinueListener;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

public class DialogConfirmSure extends Dialog {
    private static final String TAG = DialogConfirmSure.class.getSimpleName();
    private static final String CHECK_SHOW_AGAIN = "CHECK_SHOW_AGAIN";
    @BindView(R.id.dialog_sure_btn_no)
    TextView dialog_sure_btn_no;
    @BindView(R.id.dialog_sure_btn_yes)
    TextView dialog_sure_btn_yes;
    @BindView(R.id.dialog_sure_cb_show)
    CheckBox dialog_sure_cb_show;

    private OnContinueListener onContinueListener;

    public DialogConfirmSure(Activity activity) {
        super(activity);
        // The window feature must be requested before setContentView, and ButterKnife binding must
        // come after it, because the views are looked up in the inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.mylibsutil_bg_null);
        setContentView(R.layout.dialog_sure);

        setCancelable(true);
        ButterKnife.bind(this);

        // Yes dismisses the dialog, saves the checkbox state, then continues, so the stored flag
        // matches the box at the moment of confirming.
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(dialog_sure_btn_yes, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                dismiss();
                SharePrefUtils.putBoolean(CHECK_SHOW_AGAIN,dialog_sure_cb_show.isChecked());
                if(onContinueListener!=null){
                    onContinueListener.onContinueListener();
                }
            }
        });

        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(dialog_sure_btn_no, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                dismiss();
            }
        });
        // Toggles the box by hand and stores the new value immediately, so the flag is saved even
        // if the dialog is then closed with No or by cancelling.
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(dialog_sure_cb_show, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                if(dialog_sure_cb_show.isChecked()){
                    dialog_sure_cb_show.setChecked(false);
                    SharePrefUtils.putBoolean(CHECK_SHOW_AGAIN,false);
                }else{
                    dialog_sure_cb_show.setChecked(true);
                    SharePrefUtils.putBoolean(CHECK_SHOW_AGAIN,true);
                }
            }
        });
    }
    /**
     * The listener is kept for the Yes button and is also run directly when the stored flag is
     * true.
     */
    public void show(OnContinueListener onContinueListener) {
        this.onContinueListener=onContinueListener;
        if(!SharePrefUtils.getBoolean(CHECK_SHOW_AGAIN,false)){
            show();
        }else{
            onContinueListener.onContinueListener();
        }
    }
}
