/*
 * Drives a bottom panel that edits the background of the current MTTextData. Four seek bars set
 * alpha, corner radius, width and height, while a horizontal swatch list, a gradient slider and a
 * bottom-sheet picker set the background color. Every applied change is written into that same
 * MTTextData and then passed to OnTabBorder. setTextData must run with non-null data first: the
 * handlers return early without it, and only it attaches the seek bar listeners. show and hide
 * post their view work through UtilLib's handler and toggle the panel together with a
 * click-catching view whose tap asks onTabClickHide to close the BORDER tab.
 */
package g3.moduletextonphoto.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.entities.MTTextData;
import g3.moduletextonphoto.interfaces.MTOnTabClickHide;
import g3.moduletextonphoto.utils.ColorSlider;
import g3.moduletextonphoto.utils.MTAppConst;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.myinterface.OnRecyclerClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

import net.margaritov.preference.colorpicker.ColorPickerDialog;
import net.margaritov.preference.colorpicker.MyBottomSheetFragment;

public class MTTabBorder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnRecyclerClickListener, ColorSlider.OnColorSelectedListener {
    private final String TAG = "TabBorder";
    @BindView(R.id.tabBorder)
    LinearLayout tabBorder;
    @BindView(R.id.listColorBorder)
    RecyclerView mListColor;
    @BindView(R.id.btnColorBackground)
    CircleImageView btnColorBackground;
    @BindView(R.id.seekBarAlphaBackground)
    SeekBar seekBarAlphaBackground;
    @BindView(R.id.seekBarRadiusBorder)
    SeekBar seekBarRadiusBorder;
    @BindView(R.id.seekBarWidth)
    SeekBar seekBarWidth;
    @BindView(R.id.seekBarHeight)
    SeekBar seekBarHeight;
    @BindView(R.id.viewClickBorder)
    RelativeLayout viewClickBorder;
    private MTTextData textData;
    private Activity mActivity;
    private OnTabBorder onTabBorder;
    /**
     * Set to 90 percent of SCREEN.width, so a 1080 px width gives (1080 / 100f) * 90 = 972.
     */
    private int MAX_BKG_WITH = -1;
    private ColorPickerDialog mColorPickerDialog;
    private MTOnTabClickHide onTabClickHide;

    /**
     * ButterKnife binds the fields from the activity's view hierarchy. Before this runs, that
     * layout must already hold every bound ID and the color_slider_gradient_array slider that is
     * looked up later.
     */
    public MTTabBorder(Activity activity, OnTabBorder o) {
        mActivity = activity;
        onTabBorder = o;
        ButterKnife.bind(this, activity);
        MAX_BKG_WITH = (int) ((SCREEN.width / (float) 100) * 90);
        init();
    }

    /**
     * A null argument is ignored, and the previous data, if any, stays in use.
     */
    public void setTextData(MTTextData textData) {
        if (null != textData) {
            this.textData = textData;
            setBackgroundStyleData();
        }
    }

    /**
     * Sets the seek bar ranges: alpha 0 to 255, radius 0 to 100, and width and height a third of
     * the display, so a 1080 x 2340 display gives 360 and 780. No seek bar change listener is
     * attached here.
     */
    private void init() {
        tabBorder.setOnClickListener(this);
        viewClickBorder.setOnClickListener(this);
        btnColorBackground.setOnClickListener(this);
        DisplayMetrics metrics = ExtraUtils.getDisplayInfo();
        seekBarAlphaBackground.setMax(255);
        seekBarWidth.setMax(metrics.widthPixels / 3);
        seekBarHeight.setMax(metrics.heightPixels / 3);
        seekBarRadiusBorder.setMax(100);
        initListViewColor();
    }

    private void initListViewColor() {
        LinearLayoutManager linearLayoutManagerHor = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        mListColor.setHasFixedSize(true);
        mListColor.setLayoutManager(linearLayoutManagerHor);

        // The slider is looked up directly on the activity rather than through a bound field, and
        // its picks reach onColorChanged.
        ColorSlider colorSlider = mActivity.findViewById(R.id.color_slider_gradient_array);
        colorSlider.setGradient(new int[]{Color.BLUE, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED}, 200);
        colorSlider.setListener(this);
        loadColor();
    }

    /**
     * Receives every progress change, programmatic ones included, because fromUser is not checked.
     * When show() moves the alpha bar to its default, that value is therefore also written and
     * reported. The seek bar id decides which background value receives the raw progress.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        L.d(TAG, "SEEKBAR CHANGED: " + progress);
        if (null == textData)
            return;
        if (seekBar.getId() == R.id.seekBarAlphaBackground) {
            textData.setBackgroundAlpha(progress);

        } else if (seekBar.getId() == R.id.seekBarRadiusBorder) {
            textData.setBackgroundRadiusCorner(progress);

        } else if (seekBar.getId() == R.id.seekBarHeight) {
            textData.setBackgroundHeight(progress);

        } else if (seekBar.getId() == R.id.seekBarWidth) {
            textData.setBackgroundWidth(progress);
        }
        if (null != onTabBorder && null != textData)
            onTabBorder.onBorderChanged(textData);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Loads the saved values into the seek bars and then attaches this class as their listener,
     * which is why seek bar moves are ignored until the first setTextData. SeekBar clamps to its
     * max, so a saved width above the max shows at the max while textData keeps the saved value.
     */
    private void setBackgroundStyleData() {
        // Detach listeners so restoring the saved values does not fire change callbacks
        seekBarAlphaBackground.setOnSeekBarChangeListener(null);
        seekBarRadiusBorder.setOnSeekBarChangeListener(null);
        seekBarWidth.setOnSeekBarChangeListener(null);
        seekBarHeight.setOnSeekBarChangeListener(null);

        seekBarAlphaBackground.setProgress(textData.getBackgroundAlpha());
        seekBarRadiusBorder.setProgress(textData.getBackgroundRadiusCorner());
        // A width or height of zero or less is not applied, which leaves that bar where it was.
        if (textData.getBackgroundWidth() > 0)
            setProgressWidth(textData.getBackgroundWidth());
        if (textData.getBackgroundHeight() > 0)
            seekBarHeight.setProgress(textData.getBackgroundHeight());

        // Reattached only after the restore, so later moves write into textData and notify
        // onTabBorder.
        seekBarAlphaBackground.setOnSeekBarChangeListener(this);
        seekBarRadiusBorder.setOnSeekBarChangeListener(this);
        seekBarWidth.setOnSeekBarChangeListener(this);
        seekBarHeight.setOnSeekBarChangeListener(this);
    }

    /**
     * Opens the picker on the current background or border color, and the only caller here passes
     * BACKGROUND. The cast requires the activity to be a FragmentActivity. showNow commits the
     * sheet at once, before the color listener is set.
     */
    private void showDialogSelectColor(Context context, final CHOOSE_COLOR chooser) {
        if (null == textData)
            return;
        int color = -1;
        if (chooser == CHOOSE_COLOR.BACKGROUND) {
            color = textData.getColorBackground();
        } else {
            color = textData.getColorBorder();
        }
        MyBottomSheetFragment myBottom = new MyBottomSheetFragment();
        myBottom.setColor(color);
        myBottom.showNow(((FragmentActivity) mActivity).getSupportFragmentManager(), "Blur");
        myBottom.setOnColorChangedListener(c -> {
            // Only BACKGROUND stores the picked color, and the callback after the switch fires for
            // any chooser.
            switch (chooser) {
                case BACKGROUND:
                    textData.setColorBackground(c);
                    break;
            }
            if (null != onTabBorder && null != textData)
                onTabBorder.onBorderChanged(textData);
        });
    }

    @Override
    public void onClick(View v) {
        // tabBorder also routes taps here but matches no branch; registering it makes the panel
        // body take its own taps.
        int id = v.getId();
        if (id == R.id.viewClickBorder) {
            // onTabClickHide must have been set through setOnTabClickHide before the panel is
            // shown and tapped outside.
            if (isShow())
                onTabClickHide.onTabClickHide(MTManagerTextEditor2.TAB.BORDER);
        } else if (id == R.id.btnColorBackground) {
            showDialogSelectColor(mActivity, CHOOSE_COLOR.BACKGROUND);
        }
    }

    enum CHOOSE_COLOR {
        BACKGROUND,
        BORDER
    }

    /**
     * Skips when the panel is already on screen, and isShown also requires every ancestor to be
     * visible. On the first open for a given textData it marks the tab opened and moves the alpha
     * bar to MTAppConst.ALPHA_DEFAULT_BORDER. Through the listener attached by setTextData, that
     * move stores the alpha and notifies onTabBorder.
     */
    public void show() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (tabBorder.isShown())
                    return;
                viewClickBorder.setVisibility(View.VISIBLE);
                tabBorder.setVisibility(View.VISIBLE);
                Animation slide = AnimationUtils.loadAnimation(mActivity, R.anim.mt_slide_in_bottom);
                tabBorder.startAnimation(slide);
                if (null != textData && !textData.isOpenTabBorder()) {
                    textData.setOpenTabBorder(true);
                    seekBarAlphaBackground.setProgress(MTAppConst.ALPHA_DEFAULT_BORDER);
                }
            }
        });

    }

    /**
     * The click catcher is hidden first. With hasAnimation the slide-out is started, and the panel
     * is set GONE right after without waiting for the animation.
     */
    public void hide(final boolean hasAnimation) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (tabBorder.getVisibility() == View.GONE)
                    return;
                viewClickBorder.setVisibility(View.GONE);

                if (hasAnimation) {
                    Animation slide = AnimationUtils.loadAnimation(mActivity, R.anim.mt_slide_out_bottom);
                    tabBorder.startAnimation(slide);
                }

                tabBorder.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks only the panel's own visibility, unlike show(), which uses isShown.
     */
    public boolean isShow() {
        return (tabBorder.getVisibility() == View.VISIBLE);
    }

    /**
     * A gradient slider pick; the position is not used.
     */
    @Override
    public void onColorChanged(int position, int color) {
        applyColor(color);
    }

    public void setOnTabClickHide(MTOnTabClickHide i) {
        onTabClickHide = i;
    }

    private void setProgressWidth(int value) {
        seekBarWidth.setProgress(value);
    }

    /**
     * obj is the '#'-prefixed hex string built in onBindViewHolder, and Color.parseColor throws
     * IllegalArgumentException on a malformed entry.
     */
    @Override
    public void onItemClicked(int position, View v, Object obj) {
        String color = (String) obj;
        applyColor(Color.parseColor(color));
        L.d(TAG, "COLOR: " + color);
    }

    /**
     * Lists one swatch for each entry of MTAppConst.COLLAGE_COLOR_BKG and forwards taps to the
     * listener along with the swatch's hex string.
     */
    static class ListColorBorderAdapter extends RecyclerView.Adapter<ListColorBorderAdapter.ViewHolder> {
        private OnRecyclerClickListener mListener;
        private Context mContext;

        ListColorBorderAdapter(Context context) {
            mContext = context;
        }

        void setListener(OnRecyclerClickListener listener) {
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.mt_item_background_color_corner, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Position and color are captured at bind time, while mListener is read at tap time, so a
         * listener set later still receives taps.
         */
        private OnCustomClickListener getClick(int position, Object obj) {
            return new OnCustomClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent event) {
                    if (mListener != null)
                        mListener.onItemClicked(position, v, obj);
                }
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The holder's adapter position, not the position argument, indexes both the palette
            // and the click payload.
            int index = holder.getAdapterPosition();

            // Prepends '#', the prefix Color.parseColor requires for hex colors.
            String colorHex = "#" + MTAppConst.COLLAGE_COLOR_BKG[index];
            holder.viewColor.setColorFilter(Color.parseColor(colorHex));

            // Taps go through UtilLib's scaling touch handler, which is given the click built by
            // getClick.
            UtilLib.getInstance().setOnCustomTouchViewScale(holder.viewColor, getClick(index, colorHex));
        }

        @Override
        public int getItemCount() {
            return MTAppConst.COLLAGE_COLOR_BKG.length;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.view_color)
            ImageView viewColor;

            ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }

    /**
     * Each call installs a fresh adapter with this class as its listener.
     */
    private void loadColor() {
        ListColorBorderAdapter listColorAdapter = new ListColorBorderAdapter(mActivity);
        listColorAdapter.setListener(this);
        mListColor.setAdapter(listColorAdapter);
    }

    /**
     * Picks made before setTextData has supplied data are ignored.
     */
    private void applyColor(int color) {
        if (null == textData)
            return;
        // Swatch and slider picks write the background color, the same field that the picker's
        // BACKGROUND case sets.
        textData.setColorBackground(color);
        if (null != onTabBorder && null != textData)
            onTabBorder.onBorderChanged(textData);
    }

    /**
     * Receives the same MTTextData instance after each applied change, so the listener reads the
     * updated values in place.
     */
    public interface OnTabBorder {
        void onBorderChanged(MTTextData textData);
    }
}
