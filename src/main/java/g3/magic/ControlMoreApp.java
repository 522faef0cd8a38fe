/*
 * Shows a cross-promotion list of apps, built from a JSON string cached in shared preferences
 * under KEY_SAVE_DATA_MORE_APP. The list appears either as a horizontal RecyclerView or as a
 * single house-ad view placed into a given LinearLayout. loadMoreApp fills the list from the cache
 * at once when the cache exists, then lets requestUpdateListMoreApp decide whether to refresh it
 * in the background. With an empty cache it calls requestListMoreApp instead, which downloads
 * AppConst.API_MORE_APP, saves the result and then fills the list. fillDataMoreApp and loadNative
 * only read the cached string, so a download must have succeeded once before anything appears. A
 * second preference key counts calls so that a cached list is downloaded again only on every sixth
 * call.
 */
package g3.magic;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;

import g3.magic.adapter.MoreAppAdapter;
import g3.magic.obj.ListMoreApp;
import g3.magic.obj.MoreApp;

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

public class ControlMoreApp {
    public static void loadMoreApp(
            final Activity activity,
            final RecyclerView listMoreAppsRecyclerView,
            final Function0<Unit> fillDataCallBack,
            final SpinKitView loadingView
    ){
        // The item size handed to the adapter is the screen width divided by 3.7 and truncated by
        // the int cast; for example, a width of 1080 gives 1080 / 3.7 = 291.89, which becomes 291.
        int whItem = (int) (SCREEN.width / 3.7f);
        listMoreAppsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // A non-empty cache is shown right away. The update request that follows only rewrites the
        // cache and does not rebuild this adapter, so newer data shows up on a later call.
        String dataMoreApp = SharePrefUtils.getString("KEY_SAVE_DATA_MORE_APP","");
        if(!dataMoreApp.isEmpty()){
            fillDataMoreApp(activity,listMoreAppsRecyclerView,whItem, fillDataCallBack, loadingView);
            MyLog.d(TAG,"loadMoreApp from cache");
            requestUpdateListMoreApp(activity);
            return;
        }

        // With no cache, nothing is bound until the download succeeds, and the loading view keeps
        // its current state until then.
        requestListMoreApp(activity,listMoreAppsRecyclerView,whItem, fillDataCallBack, loadingView);
    }


    public static void requestListMoreApp(
            Activity activity,
            RecyclerView listMoreAppsRecyclerView,
            int whItem,
            Function0<Unit> fillDataCallBack,
            SpinKitView view
    ){
        MyLog.d(TAG,"call requestListMoreApp");
        // The download is stored first and then fillDataMoreApp re-reads it from preferences, so
        // the list is always built from what was just saved.
        ManagerStorage.getStringFromUrl(activity, AppConst.API_MORE_APP, new OnGetStringFromUrlListener() {
            @Override
            public void OnSuccessListener(String s) {
                SharePrefUtils.putString("KEY_SAVE_DATA_MORE_APP",s);
                MyLog.d(TAG,"requestListMoreApp save data loadMoreApp");
                fillDataMoreApp(activity,listMoreAppsRecyclerView,whItem, fillDataCallBack, view);
            }

            // On failure nothing is saved or bound. The cache stays empty, so the next loadMoreApp
            // call downloads again.
            @Override
            public void OnFailListener() {

            }
        });

    }

    /**
     * Throttles background refreshes of an existing cache by using a persisted call counter; it
     * never touches any view.
     */
    public static void requestUpdateListMoreApp(
            Activity activity
    ){
        int countRequestUpdate = SharePrefUtils.getInt("KEY_SAVE_COUNT_REQUEST_UPDATE_LIST_MORE_APP", 0);
        String dataMoreApp = SharePrefUtils.getString("KEY_SAVE_DATA_MORE_APP","");
        MyLog.d(TAG,"call requestUpdateListMoreApp countRequestUpdate = "+countRequestUpdate);
        // Trace with cached data: stored counts 0 to 4 are incremented and the method returns
        // without a request, so a stored 4 becomes 5. The next call sees 5, fails the test and
        // fetches. With an empty cache it always fetches, whatever the count.
        if(countRequestUpdate < 5 && dataMoreApp.length() != 0){
            countRequestUpdate++;
            SharePrefUtils.putInt("KEY_SAVE_COUNT_REQUEST_UPDATE_LIST_MORE_APP",countRequestUpdate);
            return;
        }

        ManagerStorage.getStringFromUrl(activity, AppConst.API_MORE_APP, new OnGetStringFromUrlListener() {
            @Override
            public void OnSuccessListener(String s) {
                SharePrefUtils.putString("KEY_SAVE_DATA_MORE_APP",s);
                // The counter is reset only on success. After a failed fetch it stays at 5, so
                // every following call fetches again until one succeeds.
                SharePrefUtils.putInt("KEY_SAVE_COUNT_REQUEST_UPDATE_LIST_MORE_APP",0);
                MyLog.d(TAG,"requestUpdateListMoreApp save data str = "+s);
            }

            @Override
            public void OnFailListener() {

            }
        });
    }

    public static void fillDataMoreApp(
            Activity activity,
            RecyclerView listMoreAppsRecyclerView,
            int whItem,
            Function0<Unit> fillDataCallBack,
            SpinKitView loadingView
    ){
        // The callback runs before the cache is checked, so it fires even when nothing ends up
        // being parsed or shown.
        if(fillDataCallBack != null){
            fillDataCallBack.invoke();
        }
        String dataMoreApp = SharePrefUtils.getString("KEY_SAVE_DATA_MORE_APP","");
        if(!dataMoreApp.isEmpty()){
            ListMoreApp listMoreApp = new Gson().fromJson(dataMoreApp,ListMoreApp.class);
            listMoreAppsRecyclerView.setAdapter(new MoreAppAdapter(activity,listMoreApp.getList_app(),whItem,"#383838"));
            // The loading view is hidden only when cached data existed and an adapter was set.
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one house ad, for the first listed app not installed on the device, into
     * linearLayoutAds. adsSize picks the layout: 0 small, 1 small cover, 2 and 6 large, 3 the 50
     * layout, 4 full size.
     */
    public static void loadNative(Activity activity, LinearLayout linearLayoutAds,
                                  int adsSize) {
        Log.d("dialogHouseAds","adsSize=$" +adsSize);
        // When offline it returns before removeAllViews, so whatever the container already holds
        // stays in place.
        if (!UtilLib.getInstance().haveNetworkConnection(activity)){
            return;
        }
        String dataMoreApp = SharePrefUtils.getString("KEY_SAVE_DATA_MORE_APP","");
        if(!dataMoreApp.isEmpty()){
            MoreApp moreApp = null;
            try {
                ListMoreApp listMoreApp = new Gson().fromJson(dataMoreApp,ListMoreApp.class);
                ArrayList<MoreApp> moreAppArrayList = listMoreApp.getList_app();
                // The loop stops at the first app that is not installed. If every app is
                // installed, moreApp ends as the last entry. An empty list leaves it null, and a
                // parse or lookup exception returns without changing the container.
                for (int i = 0, n = moreAppArrayList.size(); i < n; i++){
                    moreApp = moreAppArrayList.get(i);
                    if(!UtilLib.getInstance().appInstalledOrNot(moreApp.getPackage_name(),activity)){
                        break;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                return;
            }

            if(moreApp == null){
                return;
            }
            // Old children are removed only after an app has been chosen, so early returns leave
            // the previous ad visible.
            linearLayoutAds.removeAllViews();
            View adView = null;
            if (adsSize == 0) {// small
                adView = View.inflate(activity, R.layout.house_ads_native_ad_small_layout, null);
                linearLayoutAds.addView(adView);
                linearLayoutAds.requestLayout();
                ImageView houseAdsIcon = adView.findViewById(R.id.houseAdsIcon);
                Glide.with(activity)
                        .asBitmap()
                        .load(moreApp.getUrl_icon())
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .into(houseAdsIcon);
            }
            //smallCover
            else if (adsSize == 1) {
                adView = View.inflate(activity, R.layout.house_ads_native_ad_180_layout, null);
                linearLayoutAds.addView(adView);
                linearLayoutAds.requestLayout();
                ImageView houseAdsSmallCover = adView.findViewById(R.id.houseAdsMedia);
                Glide.with(activity)
                        .asBitmap()
                        .load(moreApp.getSmall_cover())
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .into(houseAdsSmallCover);
            }
            //sizeLager
            else if (adsSize == 2){
                adView = View.inflate(activity, R.layout.house_ads_native_ad_lager_layout, null);
                linearLayoutAds.addView(adView);
                linearLayoutAds.requestLayout();
                ImageView houseAdsIcon = adView.findViewById(R.id.houseAdsIcon);

                Glide.with(activity)
                        .load(moreApp.getUrl_icon())
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .into(houseAdsIcon);
                ImageView houseAdsMedia = adView.findViewById(R.id.houseAdsMedia);
                Glide.with(activity)
                        .load(moreApp.getLager_cover())
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .into(houseAdsMedia);
            }
            //large
            else if  (adsSize == 6) {
                // Uses the same large layout as size 2, but each image view is null-checked before
                // Glide loads into it.
                adView = View.inflate(activity, R.layout.house_ads_native_ad_lager_layout, null);
                linearLayoutAds.addView(adView);
                linearLayoutAds.requestLayout();
                ImageView houseAdsIcon = adView.findViewById(R.id.houseAdsIcon);
                if (houseAdsIcon != null){
                    Glide.with(activity)
                            .load(moreApp.getUrl_icon())
                            .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                            .into(houseAdsIcon);
                }

                ImageView houseAdsMedia = adView.findViewById(R.id.houseAdsMedia);
                if (houseAdsMedia != null){
                    Glide.with(activity)
                            .load(moreApp.getLager_cover())
                            .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                            .into(houseAdsMedia);
                }

            }
            else if(adsSize == 3){  //smallNativeView
                adView = View.inflate(activity, R.layout.house_ads_native_ad_50_layout, null);
                linearLayoutAds.addView(adView);
                linearLayoutAds.requestLayout();
                ImageView houseAdsIcon = adView.findViewById(R.id.houseAdsIcon);
                Glide.with(activity)
                        .asBitmap()
                        .load(moreApp.getUrl_icon())
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .into(houseAdsIcon);
            }
            else if(adsSize == 4) { //adFullSize
                adView = View.inflate(activity, R.layout.house_ads_native_ad_full_layout, null);
                linearLayoutAds.addView(adView);
                linearLayoutAds.requestLayout();
                ImageView houseAdsIcon = adView.findViewById(R.id.houseAdsIcon);
                Glide.with(activity)
                        .asBitmap()
                        .load(moreApp.getUrl_icon())
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .into(houseAdsIcon);

                ImageView houseAdsMedia = adView.findViewById(R.id.houseAdsMedia);
                Glide.with(activity)
                        .asBitmap()
                        .load(moreApp.getLager_cover())
                        .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                        .into(houseAdsMedia);

                // These layout params are set after addView and make the full-size ad span the
                // container width with its content height.
                adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // The copy is needed because the click lambda may capture only an effectively final
            // local, and moreApp is reassigned inside the loop.
            MoreApp finalMoreApp = moreApp;
            // A tap opens the app's detail page through UtilLib and sends a Firebase event named
            // by that app's own key.
            adView.findViewById(R.id.ad_layout_install).setOnClickListener(view -> {
                UtilLib.getInstance().showDetailApp(activity, finalMoreApp.getPackage_name());
                MyFirebase.sendEvent(activity, finalMoreApp.getKey_send_event_firebase());

            });

            // The headline, body and button text each have a Vietnamese and an English field;
            // AppUtils.isLocaleVn() picks one for each view separately.
            TextView houseAdsHeadline = adView.findViewById(R.id.houseAdsHeadline);
            TextView houseAdsBody = adView.findViewById(R.id.houseAdsBody);
            if(AppUtils.isLocaleVn()){
                houseAdsHeadline.setText(moreApp.getName_vi());
            }else {
                houseAdsHeadline.setText(moreApp.getName_en());
            }

            if(AppUtils.isLocaleVn()){
                houseAdsBody.setText(moreApp.getDescription_vi());
            }else {
                houseAdsBody.setText(moreApp.getDescription_en());
            }

            TextView adCallToAction = adView.findViewById(R.id.ad_call_to_action);
            if(AppUtils.isLocaleVn()){
                adCallToAction.setText(moreApp.getTxt_on_button_action_vi());
            }else {
                adCallToAction.setText(moreApp.getTxt_on_button_action_en());
            }
        }
    }

    /**
     * Log tag shared by the MyLog calls in this class.
     */
    private static final String TAG = "ControlMoreApp";
}
