/*
 * Drives the editor's background panel, which holds a horizontal strip of color swatches and a
 * horizontal strip of numbered background thumbnails. The constructor binds views, wires touch
 * listeners, sizes items and starts a background-list fetch. The fetch callback fills the shared
 * static list and installs a fresh thumbnail adapter. Both adapters report taps through
 * onItemClicked, which either sets a collage color on the editor or builds a full image URL from
 * the first list entry and asks the editor to download it. Selection lives in the static fields
 * positionSelect and checkColorPosition, so choosing in one strip clears the other.
 */
package g3.magic.components;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.makeramen.roundedimageview.RoundedImageView;

import g3.magic.AppConst;
import g3.magic.R;
import g3.magic.activity.PhotoEditorActivity;
import g3.magic.utils.data.remote.CollageClassicFactory;
import g3.magic.utils.entities.DataListBackgroundClassic;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.managerstorage.ManagerStorage;
import lib.managerstorage.OnListAllListener;
import lib.mylibutils.model.Background;
import lib.mylibutils.model.ListPhotoBackground;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.myinterface.OnRecyclerClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

import net.margaritov.preference.colorpicker.ColorPickerDialog;
import net.margaritov.preference.colorpicker.MyBottomSheetFragment;

/**
 * Registered as the click listener of both adapters and of the panel buttons, so every tap in the
 * panel lands in onItemClicked or OnCustomClick.
 */
public class ListBackground implements OnRecyclerClickListener, OnCustomClickListener {

    /**
     * Percent of screen height used to size list items; init turns it into pixels.
     */
    private static final float PERCENT_HEIGHT_LIST_BACKGROUND = 16;
    private static final String TAG = "ListBackground";
    private static final String FORMAT_URL = "%s%s%s";
    /**
     * Item size in pixels passed to both adapters; it stays 0 until init runs.
     */
    private int listViewHeight = 0;

    /**
     * Static, so it is shared by every instance and read directly by ListBackgroundAdapter; only
     * entry 0 is read, and it supplies both the URL parts and the item count.
     */
    private static ArrayList<DataListBackgroundClassic> lisDataCollage = new ArrayList<>();

    private PhotoEditorActivity photoEditorActivity;

    @BindView(R.id.recycle_list_bkg)
    RecyclerView mListBkg;
    @BindView(R.id.recycle_list_color)
    RecyclerView mListColor;
    @BindView(R.id.layout_background)
    RelativeLayout layoutBackground;
    @BindView(R.id.linear_container_bkg)
    LinearLayout linearContainer;
    @BindView(R.id.image_bkg_cancel)
    ImageView backgroundCancel;
    @BindView(R.id.image_bkg_apply)
    LinearLayout backgroundApply;
    @BindView(R.id.text_reload_bkg)
    TextView textReload;
    @BindView(R.id.progress_loading_bkg)
    ProgressBar progressLoading;
    @BindView(R.id.btn_blur_background)
    LinearLayout btn_blur_background;
    @BindView(R.id.btnChooseColor)
    ImageView btnChooseColor;
    /**
     * Static so that ListColorAdapter, a static nested class, can refresh the thumbnail strip
     * after a swatch tap; it is replaced on each fillListBackground call.
     */
    public static ListBackgroundAdapter adapter;
    ListColorAdapter adapterColor;
    /**
     * Adapter position of the highlighted thumbnail, or -1 for none, shared by both adapters so a
     * swatch tap can clear it.
     */
    public static int positionSelect = -1;
    /**
     * Adapter position of the highlighted swatch; it starts at 0, so the first swatch shows as
     * selected, and -1 means none.
     */
    private static int checkColorPosition = 0;
    /**
     * True when the latest item tap was on a swatch; the next thumbnail tap reads it and then
     * clears it.
     */
    private boolean isClickColor = false;
    private ColorPickerDialog mColorPickerDialog;

    /**
     * Last color picked in the color sheet, reused as the sheet's starting color the next time it
     * opens.
     */
    private int colorBackgroundCollage = Color.BLACK;

    public ListBackground(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;
        // Views must be bound before init touches them, and init must set listViewHeight before
        // loadColor and fillListBackground pass it to the adapters.
        ButterKnife.bind(this, photoEditorActivity);
        init();
        loadColor();
        loadListBackground();
    }

    private void init() {
        showReload(false);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(backgroundCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(backgroundApply, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(textReload, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btn_blur_background, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnChooseColor, this);

        // The int cast comes before the halving. With a 1920-pixel screen, 1920 / 100 = 19.2,
        // times 16 gives 307.2, the cast gives 307, and integer division by 2 gives 153.
        listViewHeight = (int) ((SCREEN.height / 100f) * PERCENT_HEIGHT_LIST_BACKGROUND) / 2;

        // add content color
        LinearLayoutManager layoutListColor = new LinearLayoutManager(photoEditorActivity, LinearLayoutManager.HORIZONTAL, false);
        mListColor.setHasFixedSize(true);
        mListColor.setLayoutManager(layoutListColor);

        // add content image background
        LinearLayoutManager layoutListBkg = new LinearLayoutManager(photoEditorActivity, LinearLayoutManager.HORIZONTAL, false);
        mListBkg.setHasFixedSize(true);
        mListBkg.setLayoutManager(layoutListBkg);
    }


    private void loadColor() {
        adapterColor = new ListColorAdapter(photoEditorActivity);
        adapterColor.setListener(this);
        adapterColor.setColumnWith(listViewHeight);
        mListColor.setAdapter(adapterColor);
    }

    private void loadListBackground() {
        // The callback replaces the static list instead of appending, so a reload does not
        // duplicate entries, then installs a new adapter and hides both loading indicators.
        CollageClassicFactory collageClassicFactory = new CollageClassicFactory("FOLDER_CACHE_COLLAGE_CLASSIC_BG", "FOLDER_CACHE_COLLAGE_CLASSIC_BG_TIME",
                photoEditorActivity, new Function1<ArrayList<DataListBackgroundClassic>, Unit>() {
            @Override
            public Unit invoke(ArrayList<DataListBackgroundClassic> dataListBackgroundClassics) {
                UtilLib.getInstance().hideLoading();
                lisDataCollage.clear();
                lisDataCollage.addAll(dataListBackgroundClassics);
                fillListBackground();
                hideLoading();
                return null;
            }
        });
        collageClassicFactory.checkCacheSky();
    }

    private void loadDataFromCache() {
        if (ExtraUtils.isBlank(getBackgroundDataCached())) {
            if (UtilLib.getInstance().haveNetworkConnection(photoEditorActivity)) {
                requestListBackground();
            } else {
                if (layoutBackground.isShown())
                    T.show(R.string.message_not_connect_network);
                showReload(true);
            }
        } else {
            L.d(TAG, "LOAD [PHOTO FRAMES] FROM CACHED");
            showLoading();
            fillListBackground();
            hideLoading();
        }
    }

    private void cacheBackgroundData(String data) {
        SharePrefUtils.putString("CACHE_LIST_BACKGROUND", data);
    }

    private String getBackgroundDataCached() {
        return SharePrefUtils.getString("CACHE_LIST_BACKGROUND", "");
    }

    private int getLastCached() {
        return SharePrefUtils.getInt("RELOAD_LIST_BACKGROUND", 1);
    }

    private void cachedReloadBackground(int val) {
        SharePrefUtils.putInt("RELOAD_LIST_BACKGROUND", val);
    }

    private void showLoading() {
        progressLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        progressLoading.setVisibility(View.GONE);
    }

    private void requestListBackground() {
        L.d(TAG, "loadListBackground STARTING...");
        showLoading();
        ManagerStorage.getListALL("/background/thumb", new OnListAllListener() {
            @Override
            public void OnSuccessListener(int totalItem) {
                UtilLib.getInstance().hideLoading();
                L.d(TAG, "totalItem = " + totalItem);
                cacheBackgroundData(String.valueOf(totalItem));
                fillListBackground();
                hideLoading();
            }

            @Override
            public void OnFailListener() {
                if (!TextUtils.isEmpty(getBackgroundDataCached())) {
                    fillListBackground();
                } else {
                    showReload(true);
                    if (layoutBackground.isShown()) {
                        T.show(R.string.message_not_connect_network);
                    }
                }

                hideLoading();
            }
        });
    }

    /**
     * Builds a new thumbnail adapter rather than notifying the old one, so the item count is read
     * again from the current list; the reload prompt is hidden first.
     */
    private void fillListBackground() {
        Background bkg = new Background();
        bkg.setHeader(true);

        showReload(false);
        adapter = new ListBackgroundAdapter(photoEditorActivity);
        adapter.setListener(this);
        adapter.setColumnWith(listViewHeight);
        mListBkg.setAdapter(adapter);
    }

    private void showReload(boolean show) {
        // INVISIBLE rather than GONE keeps the prompt's space in the layout, so the panel does not
        // shift when the prompt appears.
        textReload.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onItemClicked(int position, View v, Object backgroundUri) {
        if (backgroundUri instanceof String) {
            String color = (String) backgroundUri;

            isClickColor = true;
            photoEditorActivity.setCollageBackgroundColor(color);
            L.d(TAG, "COLOR: " + color);
        } else {
            // Captures whether the previous tap was on a swatch before clearing the flag, and
            // passes that to downloadBackground.
            boolean isBlurBackgroundClicked = isClickColor;
            isClickColor = false;

            String fullPath = lisDataCollage.get(0).getStartLink()
                    + lisDataCollage.get(0).getRoot_folder()
                    + lisDataCollage.get(0).getPrefix() + position
                    + "." + lisDataCollage.get(0).getFormat();

            photoEditorActivity.downloadBackground(fullPath, isBlurBackgroundClicked);
            L.d(TAG, "Full path: " + fullPath);
        }
        // Any item tap takes the selected state off the blur button.
        unselectBtnNone();
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        switch (v.getId()) {
            // Apply and cancel share one action: hide the panel and show the editor's top toolbar
            // again.
            case R.id.image_bkg_apply:
            case R.id.image_bkg_cancel:
                borderCancel();
                break;
            // Clears the highlights in both strips, marks the blur button selected and sets a
            // white collage color.
            case R.id.btn_blur_background: {
                selectBtnNone();
                resetBgList();
                resetColorList();
                photoEditorActivity.setCollageBackgroundColor("#FFFFFF");
            }
            break;
            case R.id.btnChooseColor: {
                showDialogSelectColor();
            }
            break;
            case R.id.text_reload_bkg:
                // Reload runs the whole fetch again, and the adapter is rebuilt when the data
                // arrives.
                loadListBackground();
        }
    }

    private void selectBtnNone() {
        btn_blur_background.setSelected(true);
    }

    private void unselectBtnNone() {
        btn_blur_background.setSelected(false);
    }

    private void borderCancel() {
        setVisibleBorder(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    private void showDialogSelectColor() {
        MyBottomSheetFragment fragment = new MyBottomSheetFragment();
        fragment.setColor(colorBackgroundCollage);
        fragment.show(photoEditorActivity.getSupportFragmentManager(), "Blur");
        // The listener's parameter shadows the field, hence the explicit this; each change is
        // stored and applied to the editor at once.
        fragment.setOnColorChangedListener(colorBackgroundCollage -> {
            this.colorBackgroundCollage = colorBackgroundCollage;
            photoEditorActivity.setCollageBackgroundColor(colorBackgroundCollage);
        });
    }

    /**
     * Clears the thumbnail highlight; the static adapter is still null until the first fetch
     * callback has run.
     */
    private void resetBgList() {
        positionSelect = -1;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Depends on loadColor having created adapterColor, which the constructor does before any
     * click can arrive.
     */
    private void resetColorList() {
        checkColorPosition = -1;
        adapterColor.notifyDataSetChanged();
    }

    /**
     * A non-static inner class because its click handler calls the outer resetColorList.
     */
    class ListBackgroundAdapter
            extends RecyclerView.Adapter<ListBackgroundAdapter.Holder> {
        private Context context;
        private OnRecyclerClickListener listener;
        private Animation anim;
        private ListPhotoBackground listBkg;
        private int columnWith = 0;
        private int totalBackground = 0;


        ListBackgroundAdapter(Context context) {
            this.context = context;
            totalBackground = Integer.parseInt(SharePrefUtils.getString("CACHE_LIST_BACKGROUND", "0"));
            anim = AnimationUtils.loadAnimation(context, R.anim.fade_in_lib_sticker);
        }

        void setColumnWith(int columnWith) {
            this.columnWith = columnWith;
        }

        void setListener(OnRecyclerClickListener listener) {
            this.listener = listener;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_list_background, parent, false));
        }

        /**
         * The old position is saved before positionSelect is overwritten, so both the old and the
         * new row are redrawn; the color strip is cleared first.
         */
        private OnCustomClickListener getClick(int position) {
            return new OnCustomClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent event) {
                    if (listener != null) {
                        int lastSelect = positionSelect;
                        resetColorList();
                        positionSelect = position;
                        // background files are numbered from 1
                        listener.onItemClicked(position + 1, v, null);
                        notifyItemChanged(lastSelect);
                        notifyItemChanged(positionSelect);
                    }
                }
            };
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            String fullPath = lisDataCollage.get(0).getStartLink()
                    + lisDataCollage.get(0).getRoot_folder()
                    + lisDataCollage.get(0).getFolder_thumb()
                    + lisDataCollage.get(0).getPrefix() + (position + 1)
                    + "." + lisDataCollage.get(0).getFormat();

            Log.d("LINK_CLASSIC", "bkgUrl=" + fullPath);
            UtilLib.getInstance().setOnCustomTouchViewScale(holder.imgBackground, getClick(position));
            ExtraUtils.displayImage(context, holder.imgBackground, fullPath, R.drawable.no_image_list_background, R.drawable.no_image_list_background);

            // The frame is set in both branches so a recycled holder never keeps an old highlight.
            if (positionSelect == position) {
                holder.rlFrameState.setVisibility(View.VISIBLE);
            } else {
                holder.rlFrameState.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Reads entry 0's total, so the list must be non-empty when the strip is laid out; a
            // total of 5 gives 4 rows showing files 1 to 4.
            return lisDataCollage.get(0).getTotal() - 1;
        }

        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.rlFrameState)
            RelativeLayout rlFrameState;

            @BindView(R.id.image_background)
            RoundedImageView imgBackground;

            Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Static, so it reaches the selection state and the thumbnail adapter only through the outer
     * class's static fields.
     */
    static class ListColorAdapter extends RecyclerView.Adapter<ListColorAdapter.ViewHolder> {

        private Context context;
        private OnRecyclerClickListener listener;
        private int columnWith = 0;

        ListColorAdapter(Context context) {
            this.context = context;
        }

        void setListener(OnRecyclerClickListener listener) {
            this.listener = listener;
        }

        void setColumnWith(int columnWith) {
            this.columnWith = columnWith;
        }

        @Override
        public ListColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ListColorAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_background_color, parent, false));
        }

        private OnCustomClickListener getClick(int position, Object background) {
            return new OnCustomClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent event) {
                    // Sets the new swatch and clears the thumbnail highlight. The whole thumbnail
                    // strip is refreshed because its old highlighted row is no longer known, and
                    // the previous swatch is saved so it can be redrawn unselected.
                    if (listener != null) {
                        // set color position
                        int lastCheck = checkColorPosition;
                        checkColorPosition = position;
                        positionSelect = -1;
                        listener.onItemClicked(position, v, background);
                        notifyItemChanged(lastCheck);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        notifyItemChanged(checkColorPosition);
                    }
                }
            };
        }

        @Override
        public void onBindViewHolder(ListColorAdapter.ViewHolder holder, final int position) {
            // Table entries are stored without the leading #, and Color.parseColor throws
            // IllegalArgumentException if the joined string is not a valid color. The same string
            // is the click payload, which is how onItemClicked tells a swatch tap from a thumbnail
            // tap.
            String color = "#" + AppConst.COLLAGE_COLOR_BKG[position];
            holder.itemColorCollage.setColorFilter(Color.parseColor(color));

            UtilLib.getInstance().setOnCustomTouchViewScale(holder.viewColor, getClick(position, color));

            // The selected swatch grows to 1.2x over 50 ms, and the others animate back to 1x so a
            // recycled holder loses an old enlargement.
            if (position == checkColorPosition) {
                holder.viewColorSelect.setVisibility(View.VISIBLE);
                ViewAnimator.animate(holder.viewColor)
                        .scale(1f, 1.2f)
                        .duration(50)
                        .start();
            } else {
                holder.viewColorSelect.setVisibility(View.GONE);
                ViewAnimator.animate(holder.viewColor)
                        .scale(1f)
                        .duration(50)
                        .start();
            }
        }

        @Override
        public int getItemCount() {
            return AppConst.COLLAGE_COLOR_BKG.length;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.view_color)
            RelativeLayout viewColor;
            @BindView(R.id.viewColorSelect)
            ImageView viewColorSelect;
            @BindView(R.id.itemColorCollage)
            ImageView itemColorCollage;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Returns true when the panel was showing and has been closed, telling the caller the back
     * press is handled.
     */
    public boolean onBackPressed() {
        if (layoutBackground.isShown()) {
            borderCancel();
            return true;
        }
        return false;
    }

    public void setVisibleBorder(int visible) {
        // Returns early when the panel is already in the requested state, so a repeated show does
        // not replay the fade-in.
        if (layoutBackground.getVisibility() == visible) return;

        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutBackground.setVisibility(visible);
                // Only showing is animated; hiding takes effect at once.
                if (visible == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    layoutBackground.startAnimation(animation);
                }
            }
        });
    }

}
