/*
 * Shows one selectable thumbnail for each asset found under layout/<indexGridStyle> and reports
 * taps to the editor as a 1-based layout number. loadLayout builds the item views through
 * UtilLib.doBackGround, and the completion callback adds them to listLayout. Each item's image is
 * loaded and tinted through UtilLib's handler. itemLayoutSelected tracks the highlighted item, and
 * taps move the selected tint from the old item to the new one. Cancel, apply and back all hide
 * the panel and restore the top toolbar, and onDestroy cancels the background loader.
 */
package g3.magic.components;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3.magic.R;
import g3.magic.activity.PhotoEditorActivity;
import g3.magic.interfaces.OnListLayout;
import g3.magic.utils.photoeditor.ViewUtils;

import java.io.IOException;

import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

/**
 * Handles taps on the cancel and apply buttons, registered in findID.
 */
public class ListLayout implements OnCustomClickListener {
    @BindView(R.id.layoutBottomLayout)
    LinearLayout layoutBottomLayout;
    @BindView(R.id.layoutCancel)
    ImageView layoutCancel;
    @BindView(R.id.layoutApply)
    LinearLayout layoutApply;
    @BindView(R.id.loadingListLayout)
    ProgressBar loadingListLayout;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;

    private PhotoEditorActivity photoEditorActivity;
    private OnListLayout onListLayout;
    /**
     * Starts null and is set to the first item built in loadLayout, matching the selected tint
     * that displayLayouts gives item 1.
     */
    private RelativeLayout itemLayoutSelected = null;

    private float PERCENT_HEIGHT_LIST_FILTER = 12;
    /**
     * Handed over by doBackGround's second callback and kept so onDestroy can cancel the load.
     */
    private AsyncTaskLoader asyncTaskLoader;
    /**
     * Names the asset subfolder read for both the item count and the thumbnail paths.
     */
    private int indexGridStyle = -1;
    /**
     * Hex colours parsed with Color.parseColor every time a tint is applied.
     */
    private String colorSelected = "#ff6eff";
    private String colorUnselected = "#30081F";
    @BindView(R.id.layoutListLayout)
    RelativeLayout layoutListLayout;


    /**
     * Passing the activity to setOnListLayout means the activity must implement OnListLayout.
     */
    public ListLayout(PhotoEditorActivity photoEditorActivity, FrameLayout rootView, int indexGridStyle) {
        this.photoEditorActivity = photoEditorActivity;
        this.indexGridStyle = indexGridStyle;
        setOnListLayout(photoEditorActivity);
        findID(rootView);
    }

    /**
     * Binding must happen before loadLayout, because its callbacks use the bound views.
     */
    private void findID(View view) {
        ButterKnife.bind(this, view);
        // An empty listener makes the bar clickable, so it absorbs taps instead of letting them
        // reach views behind it.
        layoutBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

            }
        });

        UtilLib.getInstance().setOnCustomTouchViewScale(layoutCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(layoutApply, this);

        loadLayout();
    }

    /**
     * Items are built in onDoBackGround and attached in onCompleted. The anonymous class's field
     * carries the container from one callback to the other.
     */
    private void loadLayout() {
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            LinearLayout mLinearLayout;

            @Override
            public void onDoBackGround(boolean isBackground) {
                // A count of 0 (for example when listing the assets fails) leaves the container
                // empty, and itemLayoutSelected stays null.
                int layoutSize = getTotalLayouts();
                LayoutInflater inflater = LayoutInflater.from(photoEditorActivity);
                mLinearLayout = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);
                for (int i = 0; i < layoutSize; i++) {
                    //                    init layout
                    RelativeLayout mRelativeLayout = (RelativeLayout) inflater.inflate(R.layout.item_list_layout, null);
                    // Item numbers are 1-based: loop index 0 maps to 1.png and to
                    // OnItemLayoutClick(1).
                    int index = i + 1;

                    // Only the first item passes this test, so item 1 starts out as the selection.
                    if (itemLayoutSelected == null) {
                        itemLayoutSelected = mRelativeLayout;
                    }
                    setOnClickFilter(mRelativeLayout, index);
                    mLinearLayout.addView(mRelativeLayout);

                    // Image loading and tinting are posted through UtilLib's handler rather than
                    // done here.
                    displayLayouts(mRelativeLayout, index);
                }
            }

            @Override
            public void onCompleted() {
                // The spinner is hidden first and then given a fade-out animation, and the
                // container is added with a fade-in.
                loadingListLayout.setVisibility(View.GONE);

                Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_out);
                loadingListLayout.startAnimation(animation);

                listLayout.addView(mLinearLayout);

                Animation animation1 = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                listLayout.startAnimation(animation1);
            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader async) {
                asyncTaskLoader = async;
            }
        });
    }


    /**
     * Loads assets/layout/<indexGridStyle>/<index>.png, scales it to 50 dp square, sets it, and
     * tints it as selected for index 1 or unselected otherwise.
     */
    private void displayLayouts(RelativeLayout mRelativeLayout, final int index) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                final ImageView imageLayout = (ImageView) mRelativeLayout.findViewById(R.id.imageLayout);
                String path_asset = "file:///android_asset/layout/" + indexGridStyle + "/" + index + ".png";
                ExtraUtils.displayImage(photoEditorActivity, Uri.parse(path_asset), new IOnResourceReady() {
                    @Override
                    public void OnResourceReady(Bitmap bitmap) {
                        Bitmap bitmap_frame = UtilLib.getInstance().getResizedBitmap(bitmap, (int) ViewUtils.convertDpToPixel(50, photoEditorActivity), (int) ViewUtils.convertDpToPixel(50, photoEditorActivity));
                        imageLayout.setImageBitmap(bitmap_frame);

                        if (index == 1) {
                            setColorForItemSelect(imageLayout, Color.parseColor(colorSelected));
                        } else
                            setColorForItemSelect(imageLayout, Color.parseColor(colorUnselected));
                    }
                });
            }
        });
    }

    /**
     * The listener captures this item's view and number, and the tint change runs through
     * UtilLib's handler.
     */
    private void setOnClickFilter(RelativeLayout mRelativeLayout, final int index) {
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        // Tapping the item that is already selected does nothing and sends no
                        // callback.
                        if (itemLayoutSelected == mRelativeLayout) {
                            return;
                        }
                        // Reached only when loading produced no first item to select; the tapped
                        // item becomes the selection without any item to untint.
                        if (itemLayoutSelected == null) {
                            itemLayoutSelected = mRelativeLayout;
                            ImageView imageLayout = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);
                            setColorForItemSelect(imageLayout, Color.parseColor(colorSelected));
                            if (onListLayout != null) {
                                onListLayout.OnItemLayoutClick(index);
                            }
                        } else {

                            // Untints the old item before reassigning itemLayoutSelected; the
                            // reverse order would lose the reference to the old item.
                            ImageView imageLayout = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);
                            setColorForItemSelect(imageLayout, Color.parseColor(colorUnselected));
                            itemLayoutSelected = mRelativeLayout;
                            imageLayout = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);
                            setColorForItemSelect(imageLayout, Color.parseColor(colorSelected));
                            if (onListLayout != null) {
                                onListLayout.OnItemLayoutClick(index);
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Does nothing if the view or its drawable is missing; the drawable stays null until
     * displayLayouts has loaded the image.
     */
    private void setColorForItemSelect(ImageView imageLayout, final int color) {
        if (imageLayout == null)
            return;
        Drawable drawable = imageLayout.getDrawable();
        if (drawable == null)
            return;
        // SRC_ATOP paints the colour only over the drawable's non-transparent pixels, so the
        // thumbnail's shape is kept.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        imageLayout.setImageDrawable(drawable);
    }

    /**
     * Counts the entries in assets/layout/<indexGridStyle>. Example: style 3 lists layout/3, and 5
     * PNGs give 5 items.
     */
    private int getTotalLayouts() {
        String path = "layout";
        String[] list_filter = null;
        path = path + "/" + indexGridStyle;
        try {
            list_filter = photoEditorActivity.getAssets().list(path);
            L.e("LOC_VP", "displayLayouts path = " + list_filter.length);
            return list_filter.length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only on IOException, so nothing is shown.
        return 0;
    }

    public void setVisibleLayout(final int visible) {
        // Skipping an unchanged visibility keeps the fade-in from replaying.
        if (layoutListLayout.getVisibility() == visible)
            return;
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                // Reapplies the selected tint each time visibility changes; this is skipped until
                // itemLayoutSelected is set, which happens once loadLayout has added at least one
                // item.
                if (itemLayoutSelected != null) {
                    ImageView imageLayout = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);
                    setColorForItemSelect(imageLayout, Color.parseColor(colorSelected));
                }

                layoutListLayout.setVisibility(visible);

                if (visible == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    layoutListLayout.startAnimation(animation);
                }
            }
        });
    }

    /**
     * Shows the panel at once, with no handler, animation or re-tint, unlike setVisibleLayout.
     */
    public void setVisible() {
        layoutListLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnCustomClick(final View v, MotionEvent ev) {
        // Both buttons close the panel the same way.
        switch (v.getId()) {
            case R.id.layoutCancel: {
                layoutCancel();
            }
            break;

            case R.id.layoutApply: {
                layoutCancel();
            }
            break;
        }
    }

    /**
     * Hides the panel and brings back the editor's top toolbar.
     */
    private void layoutCancel() {
        setVisibleLayout(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * Returns true when it closed the panel. Unlike ListFrame, there is no null check, so views
     * must be bound first.
     */
    public boolean onBackPressed() {
        if (layoutListLayout.getVisibility() == View.VISIBLE) {
            layoutCancel();
            return true;
        }
        return false;
    }

    /**
     * Cancels the background load if its loader was handed over, with interruption allowed.
     */
    public void onDestroy() {
        if (asyncTaskLoader != null) {
            asyncTaskLoader.cancel(true);
        }
    }

    public OnListLayout getOnListLayout() {
        return onListLayout;
    }

    public void setOnListLayout(OnListLayout onListLayout) {
        this.onListLayout = onListLayout;
    }
}
