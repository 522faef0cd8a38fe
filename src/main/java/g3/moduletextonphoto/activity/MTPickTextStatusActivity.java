/*
 * Screen for choosing a text status. Categories of ready-made texts appear as ViewPager tabs, and
 * the chosen text goes back to the caller as the KEY_STATUS_RESULT extra. Data comes from
 * SingletonDataStatusClass if it is already loaded, otherwise from JSON cached in shared
 * preferences under a locale-specific key, otherwise from the network; fetched data is stored in
 * both places. With no data and no connection, the screen shows a message and closes. Users can
 * also search in MTSearchStatusActivity, whose result is passed straight back, or write their own
 * text, which is checked and then handed to MTDialogCate.
 */
package g3.moduletextonphoto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.RestClient;
import com.google.gson.Gson;

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;
import g3.moduletextonphoto.R;
import g3.moduletextonphoto.R2;
import g3.moduletextonphoto.dialog.MTDialogCate;
import g3.moduletextonphoto.entities.MTCateOther;
import g3.moduletextonphoto.entities.MTData;
import g3.moduletextonphoto.entities.MTListStatusText;
import g3.moduletextonphoto.fragment.MTListStatusTextFragment;
import g3.moduletextonphoto.interfaces.MTOnStatusClickListener;
import g3.moduletextonphoto.interfaces.MTStatusService;
import g3.moduletextonphoto.utils.MTAppUtils;
import g3.moduletextonphoto.view.MTCustomTabPageIndicator;
import g3.moduletextonphoto.view.SingletonDataStatusClass;

import java.util.ArrayList;
import java.util.Objects;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

import retrofit2.Call;
import retrofit2.Response;

public class MTPickTextStatusActivity extends AppCompatActivity implements MTOnStatusClickListener {
    /**
     * Request code for the search screen. onActivityResult forwards only results that carry it.
     */
    public static final int SEARCH_STATUS_CODE = 12323;
    private static final String TAG = "StatusOnlineActivity";

    /**
     * Reference height for scaling. Sizes are given for a 1280-pixel-tall screen, and resizeLayout
     * scales them to the real one.
     */
    public static final int ORIGIN_HEIGHT_SCREEN = 1280;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R2.id.root_title_bar)
    ViewGroup rootHeader;
    @BindView(R2.id.image_back)
    View buttonBackHome;
    @BindView(R2.id.text_title)
    TextView textTitle;


    @BindView(R2.id.image_write_status)
    ImageView btnWriteStatus;
    @BindView(R2.id.image_search)
    ImageView image_search;

    private ViewPager mViewPager;
    private MTCustomTabPageIndicator mTabPageIndicator;

    /**
     * Category tabs read by the pager adapter. It must be set before showListStatus, because the
     * adapter reads its size and entries.
     */
    private ArrayList<MTListStatusText> listCateStatus;

    /**
     * Extra category passed to every page fragment and to the write dialog.
     */
    private MTCateOther cateOther;

    //ads config
    private String keyAdvanced = System.currentTimeMillis() + "";


    /**
     * Last data read from the cache or the network. setupValues copies it into the fields above.
     */
    private MTData data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and fullscreen flags are set before setContentView, as requestWindowFeature
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mt_activity_pick_text_status);
        // Binding has to come before the touch handler and resizeLayout below, because both use
        // the bound views.
        ButterKnife.bind(this);

        SCREEN.init(MTPickTextStatusActivity.this);
        mViewPager = findViewById(R.id.pager_list_status);
        mTabPageIndicator = findViewById(R.id.indicator_tab_status);

        MTAppUtils.setOnCustomTouchViewScaleNotOther(image_search, (view, event) -> gotoSearchStatus());

        mViewPager.setClipToPadding(false);
        mViewPager.setPadding(0, 0, 0, 0);
        mViewPager.setPageMargin(0);
        mViewPager.setPageMarginDrawable(new ColorDrawable(0));
        textTitle.setText(getString(R.string.mt_text_pick_text));
        // Sizing runs before any data is loaded, so the header is laid out even if the screen
        // closes for lack of data.
        resizeLayout();
        listCateStatus = SingletonDataStatusClass.readResolve().getListStatusText();
        cateOther = SingletonDataStatusClass.readResolve().getCateOther();
        // The singleton is reused only when the list has items and the other category exists.
        // Otherwise the cache and network path runs.
        if (listCateStatus == null || listCateStatus.isEmpty() || cateOther == null) {
            loadStatusFromCache();
        } else {
            showListStatus();
        }

        InstanceConnectLibWithAds.loadAdsNative(
                findViewById(R.id.layout_ad_pick_text), InstanceConnectLibWithAds.nativeSmall);


    }

    /**
     * Stores the JSON under MT_STATUS_DATA_VI for a Vietnamese locale and under MT_STATUS_DATA
     * otherwise. These are the same keys loadDataFromJson reads.
     */
    private void cacheFramesData(String json) {
        if (ExtraUtils.isLocaleVn()) {
            SharePrefUtils.putString("MT_STATUS_DATA_VI", json);
        } else {
            SharePrefUtils.putString("MT_STATUS_DATA", json);
        }
    }

    /**
     * The cache comes first, and the network is tried only when nothing is cached. With no
     * connection, a message shows and the activity finishes.
     */
    private void loadStatusFromCache() {
        data = loadDataFromJson();

        if (data == null) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                getListStatus();
            } else {
                T.show(R.string.mt_txt_no_internet);
                finish();
            }
        } else {
            setupValues();
        }
    }

    /**
     * Copies data into the fields, publishes both to the singleton with the locale flag, then
     * builds the tabs. Does nothing when data is null.
     */
    private void setupValues() {
        if (data != null) {
            listCateStatus = (ArrayList<MTListStatusText>) data.getListStatusText();
            cateOther = data.getCateOther();

            SingletonDataStatusClass.getInstance().setListStatusText(listCateStatus, ExtraUtils.isLocaleVn());
            SingletonDataStatusClass.getInstance().setCateOther(cateOther, ExtraUtils.isLocaleVn());
            showListStatus();
        }
    }

    /**
     * Builds a new adapter on every call and attaches the indicator to the pager. The write button
     * animates in and gets its click handler only here, so it has no action until data exists.
     */
    private void showListStatus() {

        final StatusTextPagerAdapter mAdapter = new StatusTextPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mAdapter);
        mTabPageIndicator.setViewPager(mViewPager);

        mTabPageIndicator.setVisibility(View.VISIBLE);
        Animation animBottom = AnimationUtils.loadAnimation(this, R.anim.mt_slide_in_bottom2);
        btnWriteStatus.startAnimation(animBottom);
        btnWriteStatus.setOnClickListener(v -> {
            showTextStatusDialog();
        });

    }


    /**
     * Returns null when the cached string for the current language is blank; otherwise it returns
     * what Gson parses from that string. A stored value that is not valid JSON makes Gson throw.
     */
    private MTData loadDataFromJson() {
        String json;
        if (ExtraUtils.isLocaleVn()) {
            json = SharePrefUtils.getString("MT_STATUS_DATA_VI", "");
        } else {
            json = SharePrefUtils.getString("MT_STATUS_DATA", "");
        }
        MTData data;
        if (ExtraUtils.isBlank(json)) {
            data = null;
        } else {
            data = new Gson().fromJson(json, MTData.class);
        }
        return data;
    }

    /**
     * Shows a loading message, then requests the list for the current language. Both callbacks
     * hide that message before doing anything else.
     */
    private void getListStatus() {
        L.d(TAG, "LIST STATUS SIZE: " + "STARTING.... ");
        UtilLib.getInstance().showLoadingWithMessage(this, getString(R.string.mt_message_loading_status));

        retrofit2.Callback iCallback = new retrofit2.Callback<NetResponse<MTData>>() {
            @Override
            public void onResponse(Call<NetResponse<MTData>> call, Response<NetResponse<MTData>> response) {
                UtilLib.getInstance().hideLoading();
                NetResponse<MTData> responses = response.body();
                if (responses == null) {
                    // No body: the failure path below, the cached list or the screen closes.
                    onFailure(call, new IllegalStateException("empty response"));
                    return;
                }

                // The data is shown first and then serialized back with Gson, so the cache holds a
                // form that loadDataFromJson can parse.
                data = responses.getData();
                setupValues();

                L.d(TAG, "SUCCESS > GET LIST STATUS");
                String json = new Gson().toJson(data);
                cacheFramesData(json);

            }

            @Override
            public void onFailure(Call<NetResponse<MTData>> call, Throwable t) {
                UtilLib.getInstance().hideLoading();


                L.d(TAG, "LIST STATUS FAILED: " + t.getMessage());
                // A failed fetch falls back to the cached JSON, and the screen closes only if that
                // is empty too.
                data = loadDataFromJson();

                if (data != null) {
                    setupValues();
                } else {
                    T.show(R.string.mt_txt_no_internet);
                    finish();
                }

            }
        };

        // Uses the same locale check as the cache keys, so fetched data is cached under the key
        // matching its language.
        if (ExtraUtils.isLocaleVn()) {
            getStatusService().getListStatusVi().enqueue(iCallback);
        } else {
            getStatusService().getListStatusEng().enqueue(iCallback);
        }

    }

    /**
     * Fetches the service from RestClient on every call instead of keeping it in a field.
     */
    public MTStatusService getStatusService() {
        return RestClient.getInstance(MTStatusService.class).getCustomService();
    }


    /**
     * Pages map one-to-one onto listCateStatus: position N gives a fragment and a title from the
     * N-th category. FragmentPagerAdapter keeps created fragments, so getItem runs only when the
     * fragment manager lacks that page.
     */
    private class StatusTextPagerAdapter extends FragmentPagerAdapter {
        public StatusTextPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment reports taps back to this activity through onClickText.
            return MTListStatusTextFragment.newInstance(listCateStatus.get(position), cateOther)
                    .setListener(getListener());
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return listCateStatus.get(position).getName();
        }

        @Override
        public int getCount() {
            return listCateStatus.size();
        }
    }

    @Override
    public void onClickText(String contentStatus) {
        returnStatus(contentStatus);
    }


    /**
     * Ends the screen with RESULT_OK and the chosen text. Both a tapped text and a search result
     * take this path.
     */
    private void returnStatus(String contentStatus) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("KEY_STATUS_RESULT", contentStatus);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == SEARCH_STATUS_CODE) {
            // A search result is sent straight back to this screen's own caller.
            returnStatus(Objects.requireNonNull(data.getExtras()).getString("KEY_STATUS_RESULT").toString());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private MTOnStatusClickListener getListener() {
        return this;
    }

    /**
     * Scales header sizes from the 1280-pixel reference. With 1920 usable pixels (screen height
     * minus the navigation bar), 80 × 1920 / 1280 gives 120 pixels for the back button side and
     * the title height. The write button is a square one sixth of the screen width, for example
     * 180 on a 1080-wide screen.
     */
    private void resizeLayout() {
        DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo(this);
        int widthScreen = displayMetrics.widthPixels;
        int realScreenHeight = displayMetrics.heightPixels;

        int mHeight = realScreenHeight - MTAppUtils.getNavigateBarHeight(this);
        // Resize the back button
        int mHeightImage = (int) ((80.0F * mHeight) / ORIGIN_HEIGHT_SCREEN);
        setSquareSize(buttonBackHome, mHeightImage);
        buttonBackHome.setOnClickListener(v -> {
            // The back button does not finish directly. It goes through showInterstitialWithTime
            // with the 90-second setting, and finish runs inside the callback passed to it.
            InstanceConnectLibWithAds.showInterstitialWithTime(() -> {
                finish();
                return null;
            }, InstanceConnectLibWithAds.time90s);
        });
        textTitle.getLayoutParams().height = mHeightImage;
        int widthBtn = displayMetrics.widthPixels / 6;
        setSquareSize(btnWriteStatus, widthBtn);
    }

    private void setSquareSize(View view, int size) {
        view.getLayoutParams().width = size;
        view.getLayoutParams().height = size;
    }

    private void gotoSearchStatus() {
        Intent intent = new Intent(this, MTSearchStatusActivity.class);
        startActivityForResult(intent, SEARCH_STATUS_CODE);
    }

    /**
     * Builds the write dialog: a touch outside does not cancel it, and its window is 93% of the
     * screen width, wraps its content in height and dims what is behind it by 0.6.
     */
    private void showTextStatusDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AppTheme);
        dialogBuilder.setCancelable(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.mt_dialog_write_text_status, null, false);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Button handlers are wired before the window attributes are set and the dialog is shown.
        onDialogStatusClick(alertDialog, dialogView);

        alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo(this);

        int widthScreen = displayMetrics.widthPixels;
        int heightScreen = displayMetrics.heightPixels;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = (int) (widthScreen * 0.93);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.6f;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.show();
    }

    private void onDialogStatusClick(Dialog dialog, View dialogView) {
        TextView titleContent = dialogView.findViewById(R.id.text_status_title);

        EditText edtStatus = dialogView.findViewById(R.id.ed_status);
        Button mBtnCancel = dialogView.findViewById(R.id.btn_dialog_cancel);
        Button mBtnOk = dialogView.findViewById(R.id.btn_dialog_ok);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // The text is trimmed first. Blank input or input under 2 characters keeps the dialog open
        // with a message, so "a" is rejected, while "ab" closes the dialog and opens MTDialogCate
        // with the current categories.
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String statusContent = edtStatus.getText().toString().trim();
                if (ExtraUtils.isBlank(statusContent)) {
                    T.show(R.string.mt_txt_status_empty);
                    edtStatus.requestFocus();
                } else if (statusContent.length() < 2){
                    T.show(R.string.mt_msg_min_status_text);
                    edtStatus.requestFocus();
                } else {
                    dialog.dismiss();
                    new MTDialogCate(MTPickTextStatusActivity.this, listCateStatus, cateOther, statusContent).show();


                }
            }
        });
    }

}
