/*
 * Static helpers that download the more-app list JSON from API_MORE_APP through ManagerStorage,
 * cache the raw text in shared preferences under KEY_SAVE_DATA_MORE_APP, and render it.
 * loadMoreApp fills a horizontal RecyclerView from the cache, or from a fresh download when the
 * cache is empty. When it fills from the cache, requestUpdateListMoreApp refreshes that cache only
 * once every several calls, using a counter kept in preferences. loadNative inflates one of five
 * native-ad layouts into a container for a single app chosen from the cached list. DialogHouseAds
 * reads the same cache key, so every view here depends on that one stored string.
 */
package g3.modulehouseads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import g3.modulehouseads.adapter.MoreAppAdapter;
import g3.modulehouseads.model.ListMoreAppHouseAds;
import g3.modulehouseads.model.MoreAppHouseAds;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.managerstorage.ManagerStorage;
import lib.managerstorage.OnGetStringFromUrlListener;
import lib.myfirebase.MyFirebase;
import lib.mylibutils.MyLog;

import mylibsutil.util.SCREEN;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

public class InstanceHouseAds {

    /**
     * A path, not a full URL; ManagerStorage resolves it when fetching.
     */
    public static String API_MORE_APP = "/API/AllApp/list_more_app_v2.json";
    public static final String KEY_SAVE_DATA_MORE_APP = "KEY_SAVE_DATA_MORE_APP";
    /**
     * Number of cached loads allowed before requestUpdateListMoreApp downloads again.
     */
    public static final int COUNT_DATA_MORE_APP = 5;
    /**
     * Preference key for the persisted number of cached loads since the last successful refresh.
     */
    public static final String KEY_SAVE_COUNT_REQUEST_UPDATE_LIST_MORE_APP = "KEY_SAVE_COUNT_REQUEST_UPDATE_LIST_MORE_APP";
    /**
     * Mutable, so a caller can change the name color before loadMoreApp builds the adapter.
     */
    public static String colorTextName = "#FFFFFF";

    public static void loadMoreApp(Activity activity, RecyclerView listMoreAppsRecyclerView, Function0<Unit> fillDataCallBack) {
        // Item size is the screen width divided by 3.6 and truncated, so a width of 1080 gives 300
        // and a width of 720 gives 200.
        int whItemImageAppsMoreGame = (int) (SCREEN.width / 3.6f);
        listMoreAppsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        String str = SharePrefUtils.getString(KEY_SAVE_DATA_MORE_APP, "");
        // With no cache the list stays empty until the download succeeds; with a cache it is drawn
        // at once.
        if (str.isEmpty()) {
            requestListMoreApp(activity, listMoreAppsRecyclerView, whItemImageAppsMoreGame, fillDataCallBack);
        } else {
            fillDataMoreApp(activity, listMoreAppsRecyclerView, whItemImageAppsMoreGame, fillDataCallBack);
            MyLog.d("ControlMoreApp", "loadMoreApp from cache");
            // Runs after the list is drawn, so data refreshed here appears only on a later load.
            requestUpdateListMoreApp(activity);
        }
    }

    public static void requestListMoreApp(Activity activity, RecyclerView listMoreAppsRecyclerView, int whItemImageAppsMoreGame, Function0<Unit> fillDataCallBack) {
        MyLog.d("ControlMoreApp", "call requestListMoreApp");
        ManagerStorage.getStringFromUrl(activity, API_MORE_APP, new OnGetStringFromUrlListener() {
            @Override
            public void OnSuccessListener(String data) {
                SharePrefUtils.putString(KEY_SAVE_DATA_MORE_APP, data);
                MyLog.d("ControlMoreApp", "requestListMoreApp save data loadMoreApp");
                fillDataMoreApp(activity, listMoreAppsRecyclerView, whItemImageAppsMoreGame, fillDataCallBack);
            }

            @Override
            public void OnFailListener() {

            }
        });
    }

    public static void requestUpdateListMoreApp(Activity activity) {
        int countCallRequest = SharePrefUtils.getInt(KEY_SAVE_COUNT_REQUEST_UPDATE_LIST_MORE_APP, 0);
        String str = SharePrefUtils.getString(KEY_SAVE_DATA_MORE_APP, "");
        MyLog.d("ControlMoreApp", "call requestUpdateListMoreApp countRequestUpdate = " + countCallRequest);
        // refresh the cached list only every COUNT_DATA_MORE_APP calls
        if (countCallRequest >= COUNT_DATA_MORE_APP || str.length() == 0) {
            ManagerStorage.getStringFromUrl(activity, API_MORE_APP, new OnGetStringFromUrlListener() {
                @Override
                public void OnSuccessListener(String data) {
                    SharePrefUtils.putString(KEY_SAVE_DATA_MORE_APP, data);
                    // The counter is reset only on success; after a failed download it stays at or
                    // above the limit, so the next call tries again.
                    SharePrefUtils.putInt(KEY_SAVE_COUNT_REQUEST_UPDATE_LIST_MORE_APP, 0);
                    MyLog.d("ControlMoreApp", "requestUpdateListMoreApp save data str = " + data);
                }

                @Override
                public void OnFailListener() {

                }
            });
        } else {
            // No download this time; the counter is only incremented and saved.
            countCallRequest += 1;
            SharePrefUtils.putInt(KEY_SAVE_COUNT_REQUEST_UPDATE_LIST_MORE_APP, countCallRequest);
        }
    }

    public static void fillDataMoreApp(Activity activity, RecyclerView listMoreAppsRecyclerView, int whItemImageAppsMoreGame, Function0<Unit> fillDataCallBack) {
        // The callback runs before the cache is checked, so it fires even when nothing is drawn.
        if (fillDataCallBack != null)
            fillDataCallBack.invoke();
        String str = SharePrefUtils.getString(KEY_SAVE_DATA_MORE_APP, "");
        if (!str.isEmpty()) {
            Gson gson = new Gson();
            // As in loadNative, a parse error is caught here and nothing is drawn.
            try {
                ListMoreAppHouseAds listMoreAppHouseAds = gson.fromJson(str, ListMoreAppHouseAds.class);
                // A new adapter is built on every call, which replaces whatever list the
                // RecyclerView showed before.
                MoreAppAdapter moreAppAdapter = new MoreAppAdapter(activity, listMoreAppHouseAds.getList_app(), whItemImageAppsMoreGame, colorTextName);
                listMoreAppsRecyclerView.setAdapter(moreAppAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * type selects the layout: 0 small with icon, 1 with the small cover, 2 with icon and large
     * cover, 3 with icon, 4 full with icon and large cover at full width. Nothing happens when the
     * cache is empty, cannot be parsed, or has no apps.
     */
    public static void loadNative(Activity activity, LinearLayout houseAdsLayout, int type) {
        String str = SharePrefUtils.getString(KEY_SAVE_DATA_MORE_APP, "");
        if (!str.isEmpty()) {
            ListMoreAppHouseAds listMoreAppHouseAds = null;
            MoreAppHouseAds model = null;
            try {
                Gson gson = new Gson();
                listMoreAppHouseAds = gson.fromJson(str, ListMoreAppHouseAds.class);
                ArrayList<MoreAppHouseAds> list = listMoreAppHouseAds.getList_app();
                // Same choice as DialogHouseAds: the first app not installed, otherwise the last
                // one in the list.
                for (MoreAppHouseAds moreApp : list) {
                    model = moreApp;
                    if (!UtilLib.getInstance().appInstalledOrNot(model.getPackage_name(), activity)) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (model == null)
                return;
            // Clears the container first, so calling this again replaces the ad instead of
            // stacking a second one.
            houseAdsLayout.removeAllViews();
            View v = null;
            if (type == 0) { //house_ads_native_ad_small_layout.xml
                v = View.inflate(activity, R.layout.house_ads_native_ad_small_layout, null);
                houseAdsLayout.addView(v);
                houseAdsLayout.requestLayout();
                ImageView imgIcon = v.findViewById(R.id.houseAdsIcon);
                // Glide.with throws for an activity that is already destroyed, so loading images
                // is skipped in that case while the text is still bound.
                if (!activity.isDestroyed()) {
                    Glide.with(activity).asBitmap().load(model.getUrl_icon()).transition(GenericTransitionOptions.with(R.anim.anim_fade_in)).into(imgIcon);
                }
            } else if (type == 1) { //house_ads_native_ad_180_layout.xml
                v = View.inflate(activity, R.layout.house_ads_native_ad_180_layout, null);
                houseAdsLayout.addView(v);
                houseAdsLayout.requestLayout();
                ImageView imgCover = v.findViewById(R.id.houseAdsMedia);
                if (!activity.isDestroyed()) {
                    Glide.with(activity).asBitmap().load(model.getSmall_cover()).transition(GenericTransitionOptions.with(R.anim.anim_fade_in)).into(imgCover);
                }
            } else if (type == 2) { //house_ads_native_ad_lager_layout.xml
                v = View.inflate(activity, R.layout.house_ads_native_ad_lager_layout, null);
                houseAdsLayout.addView(v);
                houseAdsLayout.requestLayout();
                ImageView imgIcon = v.findViewById(R.id.houseAdsIcon);
                ImageView imgCover = v.findViewById(R.id.houseAdsMedia);
                if (!activity.isDestroyed()) {
                    // Unlike the other types, these two loads omit asBitmap and use Glide's
                    // default drawable loading.
                    Glide.with(activity).load(model.getUrl_icon()).transition(GenericTransitionOptions.with(R.anim.anim_fade_in)).into(imgIcon);
                    Glide.with(activity).load(model.getLager_cover()).transition(GenericTransitionOptions.with(R.anim.anim_fade_in)).into(imgCover);
                }
            } else if (type == 3) { //house_ads_native_ad_50_layout.xml
                v = View.inflate(activity, R.layout.house_ads_native_ad_50_layout, null);
                houseAdsLayout.addView(v);
                houseAdsLayout.requestLayout();
                ImageView imgIcon = v.findViewById(R.id.houseAdsIcon);
                if (!activity.isDestroyed()) {
                    Glide.with(activity).asBitmap().load(model.getUrl_icon()).transition(GenericTransitionOptions.with(R.anim.anim_fade_in)).into(imgIcon);
                }
            } else if (type == 4) { //house_ads_native_ad_full_layout.xml
                v = View.inflate(activity, R.layout.house_ads_native_ad_full_layout, null);
                houseAdsLayout.addView(v);
                houseAdsLayout.requestLayout();
                ImageView imgIcon = v.findViewById(R.id.houseAdsIcon);
                ImageView imgCover = v.findViewById(R.id.houseAdsMedia);
                if (!activity.isDestroyed()) {
                    Glide.with(activity).asBitmap().load(model.getUrl_icon()).transition(GenericTransitionOptions.with(R.anim.anim_fade_in)).into(imgIcon);
                    Glide.with(activity).asBitmap().load(model.getLager_cover()).transition(GenericTransitionOptions.with(R.anim.anim_fade_in)).into(imgCover);
                }
                // Only the full layout is set to the container's width; the other layouts keep
                // their inflated size.
                v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }


            MoreAppHouseAds finalModel = model;
            // Each layout must contain ad_layout_install, houseAdsHeadline, houseAdsBody and
            // ad_call_to_action, because they are looked up and used without null checks.
            v.findViewById(R.id.ad_layout_install).setOnClickListener(v1 -> {
                UtilLib.getInstance().showDetailApp(activity, finalModel.getPackage_name());
                MyFirebase.sendEvent(activity, finalModel.getKey_send_event_firebase());
            });

            TextView txtHeadline = v.findViewById(R.id.houseAdsHeadline);
            TextView txtBody = v.findViewById(R.id.houseAdsBody);
            // The _vi fields are used when MoreAppAdapter.isLocaleVn() returns true, the _en
            // fields otherwise; the same test picks the body and button text below.
            if (MoreAppAdapter.isLocaleVn()) {
                txtHeadline.setText(model.getName_vi());
            } else {
                txtHeadline.setText(model.getName_en());
            }
            if (MoreAppAdapter.isLocaleVn()) {
                txtBody.setText(model.getDescription_vi());
            } else {
                txtBody.setText(model.getDescription_en());
            }

            // The button label comes from the model as well, so each promoted app can have its own
            // call-to-action text.
            TextView call_to_action = v.findViewById(R.id.ad_call_to_action);
            if (MoreAppAdapter.isLocaleVn()) {
                call_to_action.setText(model.getTxt_on_button_action_vi());
            } else {
                call_to_action.setText(model.getTxt_on_button_action_en());
            }
        }
    }
}
