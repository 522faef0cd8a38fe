/*
 * Shows every status text as one searchable list and returns the row the user taps to whatever
 * opened this screen. onCreate binds the views, sizes the back button and sets up the clear-icon
 * touch handler, then loads the category data. That data comes from SingletonDataStatusClass, or,
 * when the singleton's data is incomplete, from a Gson-parsed JSON string in SharePrefUtils. The
 * categories feed an MTSearchStatusAdapter. Its filter is run by a delayed text watcher, and its
 * callback shows the no-content view. A row tap puts the chosen text into a result intent and
 * closes the screen.
 */
package g3.moduletextonphoto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;
import g3.moduletextonphoto.R;
import g3.moduletextonphoto.R2;
import g3.moduletextonphoto.adapter.MTSearchStatusAdapter;
import g3.moduletextonphoto.entities.MTCateOther;
import g3.moduletextonphoto.entities.MTData;
import g3.moduletextonphoto.entities.MTListStatusText;
import g3.moduletextonphoto.entities.MTSearchContent;
import g3.moduletextonphoto.utils.MTAppConst;
import g3.moduletextonphoto.utils.MTAppUtils;
import g3.moduletextonphoto.view.SingletonDataStatusClass;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;

public class MTSearchStatusActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private static final String  TAG = "SearchStatusActivity";
    /**
     * Reference screen height for the back button's 90 px base size. Sizes are scaled by the real
     * usable height divided by this value.
     */
    private static final int     ORIGIN_HEIGHT_SCREEN = 1280;
    @BindView(R2.id.image_back_search)     View            buttonBackHome;
    @BindView(R2.id.list_view_status)      ListView        listStatus;
    @BindView(R2.id.edt_search_status)     EditText        edtSearch;
    @BindView(R2.id.root_title_search)     LinearLayout    rootHeader;
    @BindView((R2.id.viewNoContent)) View viewNoContent;
    private ArrayList<MTListStatusText> listCateStatus;
    private MTSearchStatusAdapter       mListAdater;
    private MTCateOther cateOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, so this call has to stay
        // ahead of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mt_activity_search_status);
        // The bound fields stay null until this runs, so every later step that touches a view must
        // come after it.
        ButterKnife.bind(this);
        resizeLayout();
        setClearText();
        // This may call finish() when no status data can be found. The steps below still run in
        // this same onCreate call.
        loadAllStatus();
        addSearchListener();
        loadAds();
    }
    private void resizeLayout() {
        DisplayMetrics size = ExtraUtils.getDisplayInfo(this);
        int viewScreenWidth = size.widthPixels;
        int viewScreenHeight = (size.heightPixels - MTAppUtils.getNavigateBarHeight(this));
        // Example: a 2400 px screen with a 160 px navigation bar gives 2240 usable px, and 90 *
        // 2240 / 1280 = 157.5, which is cut to 157 px square.
        int squareSizeButtonBack = (int) (90 * viewScreenHeight / (float) ORIGIN_HEIGHT_SCREEN);
        setSquareSize(buttonBackHome, squareSizeButtonBack);
        buttonBackHome.setOnClickListener(v -> finish());
    }
    private void setSquareSize(View view, int size) {
        view.getLayoutParams().width = size;
        view.getLayoutParams().height = size;
    }
    private void setClearText() {
        // Treats a touch release over the right-hand compound drawable as a tap on a clear icon.
        // Example: width 600, right padding 20 and icon width 48 give a threshold of 532, so a
        // release at x = 550 empties the field.
        View.OnTouchListener listener = (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (motionEvent.getX() > edtSearch.getWidth()
                        - (edtSearch.getPaddingRight()
                        + edtSearch.getCompoundDrawables()[2].getIntrinsicWidth())) {
                    edtSearch.setText("");
                }
                // Returns false in both branches so the EditText still handles the touch itself,
                // for focus and cursor placement.
                return false;
            }
            return false;
        };
        edtSearch.setOnTouchListener(listener);
    }
    private MTData loadStatusDataFromJson() {
        String json;
        // Vietnamese locales read the "_VI" key and all other locales read the default key.
        if (ExtraUtils.isLocaleVn()) {
            json = SharePrefUtils.getString("MT_STATUS_DATA_VI", "");
        } else {
            json = SharePrefUtils.getString("MT_STATUS_DATA", "");
        }
        // A blank or missing string gives null, and the caller then keeps whatever values it
        // already holds.
        if (!ExtraUtils.isBlank(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, MTData.class);
        }
        return null;
    }
    private void getValuesFromCached() {
        MTData foregroundData = loadStatusDataFromJson();
        if (foregroundData != null) {
            cateOther = foregroundData.getCateOther();
            // Gson builds a List field as an ArrayList by default, which is what lets this cast
            // succeed.
            listCateStatus = (ArrayList<MTListStatusText>) foregroundData.getListStatusText();
        }
    }
    private void loadAllStatus() {
        getStatusData();
        // Null here means neither source supplied a list. An empty but non-null list still gets an
        // adapter, which then shows zero rows.
        if (listCateStatus != null) {
            mListAdater = new MTSearchStatusAdapter(this, listCateStatus);
            mListAdater.setCallBack(new MTSearchStatusAdapter.ICallBack() {
                @Override
                public void onNoResult() {
                    viewNoContent.setVisibility(View.VISIBLE);
                }
                @Override
                public void onQuery() {
                    viewNoContent.setVisibility(View.GONE);
                }
            });
            listStatus.setAdapter(mListAdater);
            listStatus.setOnItemClickListener(this);
        } else {
            finish();
        }
    }
    private void getStatusData() {
        listCateStatus = SingletonDataStatusClass.readResolve().getListStatusText();
        cateOther = SingletonDataStatusClass.readResolve().getCateOther();
        // The cache is read only when the singleton's list is null or empty, or when it has no
        // cateOther. Otherwise the singleton values are used as they are.
        if (this.listCateStatus == null   || this.listCateStatus
                .isEmpty() || this.cateOther == null) {
            getValuesFromCached();
        }
    }
    private void addSearchListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            // A single timer slot per watcher. It is replaced on every edit so that only the
            // latest edit leads to a search.
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // A cancelled Timer cannot schedule again, so a new one is created. Typing within
                // SEARCH_DELAY of the previous key drops the earlier search, and only the last
                // text is filtered.
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // This runs on the timer's background thread, so the view change
                                // is posted to the UI thread. The text is trimmed, so surrounding
                                // spaces do not affect matching.
                                final String text = s.toString().trim();
                                runOnUiThread(()->{
                                    viewNoContent.setVisibility(View.GONE);
                                });
                                L.d(TAG, "Text [" + text + "]");
                                // Filter.filter works asynchronously, and the adapter's
                                // publishResults then refreshes the list and may show the
                                // no-content view again.
                                mListAdater.getFilter().filter(text);
                            }
                        },
                        MTAppConst.SEARCH_DELAY);
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MTSearchStatusAdapter adapter = (MTSearchStatusAdapter) parent.getAdapter();
        // The adapter's rows are MTSearchContent objects returned under their MTContentOnline
        // supertype, so this cast gets back the concrete type.
        MTSearchContent  statusContent = (MTSearchContent) adapter.getItem(position);
        if (statusContent != null){
            Intent intent = new Intent();
            // Only the status text is handed back, under this extra key, together with RESULT_OK.
            intent.putExtra("KEY_STATUS_RESULT",statusContent.getTextStatus());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    private void loadAds(){
        // Any exception while loading the ad is caught and printed, so the search screen keeps
        // working without an ad.
        try {
            LinearLayout adsView = findViewById(R.id.layoutAds);
            InstanceConnectLibWithAds.loadAdsNative(adsView,InstanceConnectLibWithAds.nativeSmall);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
