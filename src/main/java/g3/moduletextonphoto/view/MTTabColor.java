/*
 * Drives a bottom panel that picks the text color. A horizontal swatch list, a gradient slider and
 * a bottom-sheet picker all feed applyColor, which records the color as currentColor and reports
 * it through OnTabColor. Unlike MTTabBorder it keeps no text data, and setColor only seeds the
 * color the picker opens on. show and hide post their view work through UtilLib's handler and
 * toggle the panel together with a click-catching view whose tap asks onTabClickHide to close the
 * COLOR tab.
 */
package g3.moduletextonphoto.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3.moduletextonphoto.R;
import g3.moduletextonphoto.interfaces.MTOnTabClickHide;
import g3.moduletextonphoto.utils.ColorSlider;
import g3.moduletextonphoto.utils.MTAppConst;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.myinterface.OnRecyclerClickListener;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

import net.margaritov.preference.colorpicker.MyBottomSheetFragment;

public class MTTabColor implements View.OnClickListener, OnRecyclerClickListener, ColorSlider.OnColorSelectedListener {

    private static final String TAG = "TabColor";
    @BindView(R.id.viewClickColor)
    RelativeLayout viewClickColor;
    @BindView(R.id.tabColor)
    LinearLayout tabColor;
    @BindView(R.id.btnChooseColorLibBackground)
    View btnChooseColorLibBackground;
    @BindView(R.id.listColor)
    RecyclerView mListColor;
    private Activity mActivity;
    private OnTabColor onTabColor;
    private MTOnTabClickHide onTabClickHide;
    /**
     * Eight percent of SCREEN.height, so a 2000 px height gives (2000 / 100f) * 8 = 160; it is
     * handed to the adapter as its column width.
     */
    private int listViewHeight;
    /**
     * Stays white until setColor or a pick replaces it, and the picker opens on this value.
     */
    private int currentColor = Color.WHITE;
    private static final float PERCENT_HEIGHT_LIST_BACKGROUND = 8;

    /**
     * Binding from the activity requires its layout to already contain every bound ID and the
     * color_slider_gradient slider.
     */
    public MTTabColor(Activity context, OnTabColor o) {
        mActivity = context;
        onTabColor = o;
        ButterKnife.bind(this, context);
        listViewHeight = (int) ((SCREEN.height / (float) 100) * PERCENT_HEIGHT_LIST_BACKGROUND);
        findId();
    }

    /**
     * Only updates the seed value; OnTabColor is not notified.
     */
    public void setColor(int color) {
        currentColor = color;
    }

    /**
     * Wires the panel, the list and the gradient slider. The panel is registered for clicks even
     * though onClick ignores it.
     */
    private void findId() {
        tabColor.setOnClickListener(this);
        viewClickColor.setOnClickListener(this);

        LinearLayoutManager linearLayoutManagerHor = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        mListColor.setHasFixedSize(true);
        mListColor.setLayoutManager(linearLayoutManagerHor);

        ColorSlider colorSlider = mActivity.findViewById(R.id.color_slider_gradient);
        colorSlider.setGradient(new int[]{Color.BLUE, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED}, 200);
        colorSlider.setListener(this);

        loadColor();

        // The choose button opens the picker through UtilLib's scaling touch handler rather than
        // through a plain click listener.
        UtilLib.getInstance().setOnCustomTouchViewScale(btnChooseColorLibBackground, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent e) {
                showDialogSelectColor(mActivity);
            }
        });
    }

    private void loadColor() {
        Log.d("LOC_VP", "loadColor=");
        ListColorAdapter listColorAdapter = new ListColorAdapter(mActivity);
        listColorAdapter.setListener(this);
        listColorAdapter.setColumnWith(listViewHeight);
        mListColor.setAdapter(listColorAdapter);
        listColorAdapter.notifyDataSetChanged();
    }

    /**
     * obj is the '#'-prefixed hex string from onBindViewHolder, and a malformed palette entry
     * makes Color.parseColor throw.
     */
    @Override
    public void onItemClicked(int position, View v, Object obj) {
        String color = (String) obj;
        applyColor(Color.parseColor(color));
        L.d(TAG, "COLOR: " + color);
    }

    /**
     * Uses the same palette and tap forwarding as MTTabBorder's swatch list, but inflates
     * mt_item_background_color rows.
     */
    static class ListColorAdapter extends RecyclerView.Adapter<ListColorAdapter.ViewHolder> {
        private OnRecyclerClickListener mListener;
        private Context mContext;
        private int mColumnWith = 0;

        ListColorAdapter(Context context) {
            mContext = context;
        }

        void setListener(OnRecyclerClickListener listener) {
            mListener = listener;
        }

        void setColumnWith(int columnWith) {
            mColumnWith = columnWith;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.mt_item_background_color, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Position and color are captured at bind time, and mListener is read when the swatch is
         * tapped.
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
            // The holder's adapter position, not the position argument, picks the palette entry.
            int index = holder.getAdapterPosition();

            // Prepends '#', the prefix Color.parseColor requires for hex colors.
            String colorHex = "#" + MTAppConst.COLLAGE_COLOR_BKG[index];
            holder.viewColor.setColorFilter(Color.parseColor(colorHex));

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
     * Opens the picker on currentColor. The cast requires a FragmentActivity, and showNow commits
     * the sheet before the color listener is attached.
     */
    private void showDialogSelectColor(final Context context) {
        MyBottomSheetFragment myBottom = new MyBottomSheetFragment();
        myBottom.setColor(currentColor);
        myBottom.showNow(((FragmentActivity) mActivity).getSupportFragmentManager(), "Blur");
        myBottom.setOnColorChangedListener(integer -> applyColor(integer));
    }

    /**
     * currentColor is updated first, so reopening the picker starts from the last applied color
     * even when no OnTabColor was given.
     */
    private void applyColor(int color){
        currentColor = color;
        if (null != onTabColor)
            onTabColor.onColorChanged(color);
    }

    /**
     * A gradient slider pick; the position is not used.
     */
    @Override
    public void onColorChanged(int position, int color) {
        applyColor(color);
    }

    /**
     * Skips when the panel is already on screen, which for isShown also needs every ancestor to be
     * visible; unlike the border tab, nothing is reset here.
     */
    public void show() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (tabColor.isShown())
                    return;
                viewClickColor.setVisibility(View.VISIBLE);
                tabColor.setVisibility(View.VISIBLE);
                Animation slide = AnimationUtils.loadAnimation(mActivity, R.anim.mt_slide_in_bottom);
                tabColor.startAnimation(slide);
            }
        });
    }

    /**
     * Hides the click catcher, optionally starts the slide-out, and then sets the panel GONE right
     * away.
     */
    public void hide(final boolean hasAnimation) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (tabColor.getVisibility() == View.GONE)
                    return;
                viewClickColor.setVisibility(View.GONE);

                if (hasAnimation) {
                    Animation slide = AnimationUtils.loadAnimation(mActivity, R.anim.mt_slide_out_bottom);
                    tabColor.startAnimation(slide);
                }

                tabColor.setVisibility(View.GONE);
            }
        });
    }

    /**
     * onTabClickHide must be set before the panel is shown and its outside area tapped.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewClickColor && isShow())
            onTabClickHide.onTabClickHide(MTManagerTextEditor2.TAB.COLOR);
    }

    /**
     * Checks only the panel's own visibility, not that of its ancestors.
     */
    public boolean isShow() {
        return (tabColor.getVisibility() == View.VISIBLE);
    }

    public MTOnTabClickHide getOnTabClickHide() {
        return onTabClickHide;
    }

    public void setOnTabClickHide(MTOnTabClickHide onTabHide) {
        onTabClickHide = onTabHide;
    }

    /**
     * Receives the raw ARGB int of each applied color.
     */
    public interface OnTabColor {
        void onColorChanged(int color);
    }
}
