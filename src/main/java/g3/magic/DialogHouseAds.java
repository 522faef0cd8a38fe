/*
 * A full-screen dialog that the user cannot cancel, advertising one app from the cached JSON list
 * stored under KEY_SAVE_DATA_MORE_APP. The constructor does all the binding: it parses the cache,
 * picks the first app not installed, fills the icon, cover, localized headline and body, and wires
 * the install button. If the cache is empty, cannot be parsed or lists no apps, it calls
 * closeDialog instead. onCreate runs on the first show; it sizes the window, resets isLoadAds and
 * reveals the close button after two seconds.
 */
package g3.magic;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import g3.magic.obj.ListMoreApp;
import g3.magic.obj.MoreApp;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.myfirebase.MyFirebase;

import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

public class DialogHouseAds extends Dialog {
    private DialogInterface.OnDismissListener onDismissListener;
    private Function1<LinearLayout, Unit> callBackLoadHouseAds;

    /**
     * setContentView runs here, so findViewById works before the dialog is shown. Because of the
     * closeDialog calls below, the listener may be notified before the constructor even returns.
     */
    public DialogHouseAds(Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        super(activity, R.style.full_screen_dialog);
        this.onDismissListener = onDismissListener;
        setContentView(R.layout.dialog_house_ads);
        String dataMoreApp = SharePrefUtils.getString("KEY_SAVE_DATA_MORE_APP", "");
        Log.d(TAG, "DialogHouseAds Init");
        if (!dataMoreApp.isEmpty()) {
            MoreApp moreApp = null;
            try {
                ListMoreApp listMoreApp = new Gson().fromJson(dataMoreApp, ListMoreApp.class);
                ArrayList<MoreApp> moreAppArrayList = listMoreApp.getList_app();
                // isLoadAds becomes true only when a not-installed app is found. If every app is
                // installed, the last entry is still bound, but isLoadAds stays false.
                for (int i = 0, n = moreAppArrayList.size(); i < n; i++) {
                    moreApp = moreAppArrayList.get(i);
                    if (!UtilLib.getInstance().appInstalledOrNot(moreApp.getPackage_name(), activity)) {
                        isLoadAds = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                closeDialog();
                return;
            }

            // Empty app list: nothing to show
            if (moreApp == null) {
                closeDialog();
                return;
            }

            ImageView houseAdsIcon = findViewById(R.id.houseAdsIcon);
            Glide.with(activity)
                    .asBitmap()
                    .load(moreApp.getUrl_icon())
                    .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                    .into(houseAdsIcon);


            ImageView houseAdsMedia = findViewById(R.id.houseAdsMedia);
            Glide.with(activity)
                    .asBitmap()
                    .load(moreApp.getLager_cover())
                    .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                    .into(houseAdsMedia);

            TextView houseAdsHeadline = findViewById(R.id.houseAdsHeadline);
            if (AppUtils.isLocaleVn()) {
                houseAdsHeadline.setText(moreApp.getName_vi());
            } else {
                houseAdsHeadline.setText(moreApp.getName_en());
            }

            TextView houseAdsBody = findViewById(R.id.houseAdsBody);
            if (AppUtils.isLocaleVn()) {
                houseAdsBody.setText(moreApp.getDescription_vi());
            } else {
                houseAdsBody.setText(moreApp.getDescription_en());
            }

            MoreApp finalMoreApp = moreApp;
            LinearLayout linkButton = findViewById(R.id.ad_layout_install);
            linkButton.setOnClickListener(view -> {
                UtilLib.getInstance().showDetailApp(activity, finalMoreApp.getPackage_name());
                MyFirebase.sendEvent(activity, finalMoreApp.getKey_send_event_firebase());

            });
            return;
        }
        // An empty cache dismisses the dialog straight away and notifies the listener.
        closeDialog();
    }

    public Function1<LinearLayout, Unit> getCallBackLoadHouseAds() {
        return callBackLoadHouseAds;
    }

    public void setCallBackLoadHouseAds(Function1<LinearLayout, Unit> callBackLoadHouseAds) {
        this.callBackLoadHouseAds = callBackLoadHouseAds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        // onCreate runs on the first show, so this overwrites a true value set in the constructor;
        // isLoadAds() reflects the constructor's result only when read before show().
        isLoadAds = false;
        ImageView houseAdsClose = findViewById(R.id.houseAdsClose);
        // The close button starts invisible and becomes visible after 2000 ms, through a Handler
        // on the current thread's looper. With setCancelable(false), the back key cannot dismiss
        // the dialog in the meantime.
        houseAdsClose.setVisibility(View.INVISIBLE);
        houseAdsClose.setOnClickListener(view -> closeDialog());
        new Handler().postDelayed(() -> houseAdsClose.setVisibility(View.VISIBLE), 2000);
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * The listener is not registered through setOnDismissListener but is called by hand after
     * dismiss(), so only paths that go through closeDialog notify it.
     */
    private void closeDialog() {
        dismiss();
        if (onDismissListener != null) {
            onDismissListener.onDismiss(DialogHouseAds.this);
        }
    }


    private boolean isLoadAds = false;

    public boolean isLoadAds() {
        return isLoadAds;
    }

    public void setLoadAds(boolean loadAds) {
        this.isLoadAds = loadAds;
    }

    private static final String TAG = "DialogHouseAds";
}
