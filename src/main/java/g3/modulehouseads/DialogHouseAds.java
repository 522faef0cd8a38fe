/*
 * Shows a full-screen, non-cancelable promotion for one app taken from the more-app JSON that
 * InstanceHouseAds caches in shared preferences. All loading happens in the constructor: it parses
 * the cache, picks an app, binds the icon, cover, localized headline and body, and makes the
 * install area open that app's detail page and send a Firebase event. If the cache is empty,
 * cannot be parsed or lists no apps, the constructor closes the dialog and fires the dismiss
 * listener instead. onCreate then sizes the window, blocks cancelling and shows the close button
 * only after two seconds.
 */
package g3.modulehouseads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import g3.modulehouseads.adapter.MoreAppAdapter;
import g3.modulehouseads.model.ListMoreAppHouseAds;
import g3.modulehouseads.model.MoreAppHouseAds;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.myfirebase.MyFirebase;

import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

public class DialogHouseAds extends Dialog {
    private static final String TAG = "DialogHouseAds";
    /**
     * Set to true in the constructor when the chosen app is not installed on the device; callers
     * read it through isLoadAds().
     */
    private boolean isLoadAds = false;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * In this class it is only stored and returned by its accessors.
     */
    private Function1<LinearLayout, Unit> callBackLoadHouseAds;

    public DialogHouseAds(Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.onDismissListener = onDismissListener;
        // The fullscreen theme is applied to both the dialog and the host activity.
        activity.setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_house_ads);
        // Shares its cache key with InstanceHouseAds, so an empty string means no list has been
        // downloaded yet.
        String data = SharePrefUtils.getString(InstanceHouseAds.KEY_SAVE_DATA_MORE_APP, "");
        Log.d(TAG, "DialogHouseAds Init");
        if (!data.isEmpty()) {
            ListMoreAppHouseAds listMoreAppHouseAds = null;
            MoreAppHouseAds model = null;
            try {
                Gson gson = new Gson();
                // A malformed string, or a JSON object with no list, makes this try block throw;
                // the catch below treats that like an empty cache.
                listMoreAppHouseAds = gson.fromJson(data, ListMoreAppHouseAds.class);
                ArrayList<MoreAppHouseAds> list = listMoreAppHouseAds.getList_app();
                // pick the first app that is not installed yet, otherwise the last one
                for (MoreAppHouseAds moreApp : list) {
                    model = moreApp;
                    if (!UtilLib.getInstance().appInstalledOrNot(model.getPackage_name(), activity)) {
                        isLoadAds = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // closeDialog both dismisses and calls the caller's listener, so the caller
                // carries on even though no ad is shown.
                closeDialog();
                return;
            }
            // Still null only when the list has no entries.
            if (model == null) {
                closeDialog();
                return;
            }
            ImageView imgIcon = findViewById(R.id.houseAdsIcon);
            Glide.with(activity).asBitmap().load(model.getUrl_icon()).transition(GenericTransitionOptions.with(R.anim.anim_fade_in)).into(imgIcon);
            ImageView imgCover = findViewById(R.id.houseAdsMedia);
            Glide.with(activity).asBitmap().load(model.getLager_cover()).transition(GenericTransitionOptions.with(R.anim.anim_fade_in)).into(imgCover);
            TextView txtHeadline = findViewById(R.id.houseAdsHeadline);
            if (MoreAppAdapter.isLocaleVn()) {
                txtHeadline.setText(model.getName_vi());
            } else {
                txtHeadline.setText(model.getName_en());
            }
            TextView txtBody = findViewById(R.id.houseAdsBody);
            if (MoreAppAdapter.isLocaleVn()) {
                txtBody.setText(model.getDescription_vi());
            } else {
                txtBody.setText(model.getDescription_en());
            }
            // Copied into an effectively final local so the click lambda can capture it.
            MoreAppHouseAds finalModel = model;
            findViewById(R.id.ad_layout_install).setOnClickListener(v -> {
                UtilLib.getInstance().showDetailApp(activity, finalModel.getPackage_name());
                MyFirebase.sendEvent(activity, finalModel.getKey_send_event_firebase());
            });
        } else {
            closeDialog();
        }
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
        // Makes the dialog window fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The back key cannot dismiss the dialog, so the close button is the only way out.
        setCancelable(false);
        isLoadAds = false;
        ImageView close = findViewById(R.id.houseAdsClose);
        close.setVisibility(View.INVISIBLE);
        close.setOnClickListener(v -> closeDialog());
        // The close button stays invisible for 2000 ms after creation, then becomes tappable.
        new Handler().postDelayed(() -> close.setVisibility(View.VISIBLE), 2000);
    }

    /**
     * Calls the listener directly in addition to dismiss(), so the listener runs on every close
     * path.
     */
    private void closeDialog() {
        dismiss();
        if (onDismissListener != null) {
            onDismissListener.onDismiss(DialogHouseAds.this);
        }
    }

    public boolean isLoadAds() {
        return isLoadAds;
    }

    public void setLoadAds(boolean loadAds) {
        isLoadAds = loadAds;
    }
}
