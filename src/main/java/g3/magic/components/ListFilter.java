/*
 * Drives the filter picker panel of the photo editor. It binds its views from the activity window
 * and sizes a strip of square thumbnails to a share of the screen height. It then fills the strip
 * from the PNG files under the localfilter asset folder. Each tapped thumbnail reports its 1-based
 * index through OnListFilter, which the constructor wires to the activity. A seek bar sets the
 * alpha of both filter image views, and the apply and original buttons share state through
 * lastPhotoFilter, currentPhotoFilter and isClearFilter.
 */
package g3.magic.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import g3.magic.R;
import g3.magic.activity.PhotoEditorActivity;
import g3.magic.interfaces.OnListFilter;

import java.io.IOException;

import lib.mylibutils.MyLog;

import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.UtilLib;

public class ListFilter implements SeekBar.OnSeekBarChangeListener, OnCustomClickListener {

    private PhotoEditorActivity photoEditorActivity;

    private ImageView photoFilter;

    private ImageView photoFilterCreativeFrame;

    @BindView(R.id.filterApply)
    ImageView filterApply;

    @BindView(R.id.filterCancel)
    ImageView filterCancel;

    @BindView(R.id.listFilter)
    LinearLayout listFilter;

    @BindView(R.id.layoutListFilter)
    RelativeLayout layoutListFilter;

    @BindView(R.id.txtAlphaFilter)
    TextView txtAlphaFilter;

    @BindView(R.id.txtTitleAlphaFilter)
    TextView txtTitleAlphaFilter;

    @BindView(R.id.filterOriginal)
    RelativeLayout filterOriginal;

    @BindView(R.id.bgOriginFilter)
    ImageView bgOriginFilter;

    @BindView(R.id.seekBarAlphaFilter)
    SeekBar seekBarAlphaFilter;

    @BindView(R.id.loadingListFilter)
    ProgressBar loadingListFilter;

    /**
     * heightListFilter is PERCENT_HEIGHT_LIST_FILTER percent of SCREEN.height; items are square,
     * so heightLayoutItem and widthLayoutItem both equal it once findID has run and stay 0 before
     * that.
     */
    private int heightListFilter, heightLayoutItem = 0, widthLayoutItem = 0;
    private float PERCENT_HEIGHT_LIST_FILTER = 8f;

    /**
     * Decoded once in the constructor; removeFilter scales it to the size of the last applied
     * filter.
     */
    private Bitmap maskBitmap;
    /**
     * lastPhotoFilter is the filter confirmed by apply; currentPhotoFilter is the one in use, set
     * by setCurrentPhotoFilter, nulled by the original button and returned by getPhotoFilter.
     */
    private Bitmap lastPhotoFilter, currentPhotoFilter;
    private OnListFilter onListFilter;

    /**
     * Set by removeFilter and reset by apply; isShowFilter returns its negation.
     */
    private boolean isClearFilter = false;

    /**
     * Handle to the loader started by loadFilter, delivered through the IGetAsyncTaskLoader
     * callback; it is null until then, so onDestroy checks it.
     */
    private AsyncTaskLoader asyncTaskLoader;

    public ListFilter(PhotoEditorActivity mPhotoEditorActivity, ImageView photoFilter,
                      ImageView photoFilterCreativeFrame) {
        this.photoEditorActivity = mPhotoEditorActivity;
        this.photoFilter = photoFilter;
        this.photoFilterCreativeFrame = photoFilterCreativeFrame;
        maskBitmap = BitmapFactory.decodeResource(photoEditorActivity.getResources(), R.drawable.mylibsutil_bg_null);

        setOnListFilter(mPhotoEditorActivity);
        // Every @BindView field is null until findID binds them, so this must come before any view
        // access.
        findID();
    }

    private void findID() {
        // Binds against the whole window's decor view, so all ten view ids must already be in the
        // activity's inflated content when the constructor runs.
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        UtilLib.getInstance().setOnCustomTouchViewScale(filterCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(filterApply, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(filterOriginal, this);
        seekBarAlphaFilter.setOnSeekBarChangeListener(this);
        // On a 1920-pixel-tall screen: 1920 / 100 * 8 = 153.6, cast down to 153.
        heightListFilter = (int) ((SCREEN.height / 100F) * PERCENT_HEIGHT_LIST_FILTER);
        listFilter.getLayoutParams().height = heightListFilter;
        heightLayoutItem = heightListFilter;
        widthLayoutItem = heightLayoutItem;
        filterOriginal.getLayoutParams().width = widthLayoutItem;
        filterOriginal.getLayoutParams().height = heightLayoutItem;
        // Started last because the thumbnail callbacks read heightLayoutItem and widthLayoutItem
        // set just above.
        loadFilter();
    }

    private void loadFilter() {
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            // Filled in onDoBackGround and attached to listFilter in onCompleted, so the strip
            // receives all items in one addView.
            LinearLayout mLinearLayout;
            @Override
            public void onDoBackGround(boolean isSuccess) {
                // Every entry in localfilter counts, so the loop expects the folder to hold only
                // filter_1.png through filter_N.png; an empty or unlistable folder gives 0 and an
                // empty strip.
                int totalItem = getTotalFilter();
                LayoutInflater layoutInflater = LayoutInflater.from(photoEditorActivity);
                mLinearLayout = (LinearLayout) layoutInflater.inflate(R.layout.layout_linearlayout, null);
                for (int index = 0; index < totalItem; index++) {
                    RelativeLayout mRelativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.item_filter_mainactivity, null);
                    // Indices are 1-based to match the asset names, and the same index goes to the
                    // click handler and the thumbnail loader.
                    setOnClickFilter(mRelativeLayout, index + 1);
                    mLinearLayout.addView(mRelativeLayout);
                    displayFilter(mRelativeLayout,index + 1);
                }
            }

            @Override
            public void onCompleted() {
                // The spinner is hidden and the filled strip faded in.
                loadingListFilter.setVisibility(View.GONE);
                Animation fadeOut = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_out);
                loadingListFilter.startAnimation(fadeOut);
                listFilter.addView(mLinearLayout);
                Animation fadeIn = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                listFilter.startAnimation(fadeIn);
            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader mAsyncTaskLoader) {
                asyncTaskLoader = mAsyncTaskLoader;
            }
        });
    }

    /**
     * Loads one thumbnail asset, scales it to the item square, and sizes the frame, selection
     * overlay, item and check icon to match; the check icon starts hidden.
     */
    private void displayFilter(RelativeLayout mRelativeLayout, int index) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                RoundedImageView image_frame = mRelativeLayout.findViewById(R.id.image_frame);
                ImageView image_selected = mRelativeLayout.findViewById(R.id.image_selected);
                ImageView image_icon_check = mRelativeLayout.findViewById(R.id.image_icon_check);
                try {
                    Uri uri = Uri.parse("file:///android_asset/localfilter/filter_"+index+".png");
                    MyLog.e("FILTER", uri.getEncodedPath());
                    ExtraUtils.displayImage(photoEditorActivity, uri, new IOnResourceReady() {
                        @Override
                        public void OnResourceReady(Bitmap bitmap) {
                            bitmap = UtilLib.getInstance().getResizedBitmap(bitmap, heightLayoutItem, heightLayoutItem);
                            image_frame.getLayoutParams().width = widthLayoutItem;
                            image_frame.getLayoutParams().height = heightLayoutItem;
                            image_frame.setImageBitmap(bitmap);

                            image_selected.getLayoutParams().width = widthLayoutItem;
                            image_selected.getLayoutParams().height = heightLayoutItem;

                            mRelativeLayout.getLayoutParams().width = widthLayoutItem;
                            mRelativeLayout.getLayoutParams().height = heightLayoutItem;

                            // The check icon is a quarter of the item width, e.g. 153 / 100 * 25 =
                            // 38.25, cast to 38.
                            int sizeCheckIcon = (int) ((widthLayoutItem / 100F) * 25);
                            image_icon_check.getLayoutParams().width = sizeCheckIcon;
                            image_icon_check.getLayoutParams().height = sizeCheckIcon;
                            image_icon_check.setVisibility(View.GONE);

                        }
                    });

                } catch (IllegalArgumentException e) {

                }
            }
        });

    }

    /**
     * A click posts OnItemFilterClick with the item's 1-based index; while no listener is set the
     * click is dropped.
     */
    private void setOnClickFilter(RelativeLayout mRelativeLayout, int index) {
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        if (onListFilter != null) {
                            onListFilter.OnItemFilterClick(index);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the number of entries under the localfilter asset folder, or 0 when listing throws
     * or returns null.
     */
    private int getTotalFilter() {
        int count = 0;
        try {
            String[] fileList = photoEditorActivity.getAssets().list("localfilter");
            count = fileList != null ? fileList.length : 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return count;
    }

    private void setOnListFilter(OnListFilter mOnListFilter) {
        onListFilter = mOnListFilter;
    }

    /**
     * Progress maps to image alpha by 2.55 per step: 100 gives 255, 50 gives 127.5 cast to 127.
     * fromUser is not checked, so the setProgress call in setAlphaProgress also reaches this path.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (photoFilter != null) {
            int alpha = (int) (progress * 2.55f);
            L.d("PHOTOFILTER", "ALPHA: "+alpha);
            photoFilter.setImageAlpha(alpha);
            photoFilterCreativeFrame.setImageAlpha(alpha);
            txtAlphaFilter.setText(progress + "");
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Dispatches the three buttons registered for scaled touch in findID, by view id.
     */
    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.filterCancel:
                filterCancel();
                break;
            case R.id.filterApply:
                // Apply commits the current filter as the last one and clears isClearFilter, then
                // hides the panel and shows the top toolbar again.
                isClearFilter = false;
                lastPhotoFilter = currentPhotoFilter;
                setVisibleLayout(View.GONE);
                photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
                break;
            case R.id.filterOriginal:
                // Original drops the current filter and blanks the frame overlay; lastPhotoFilter
                // is left unchanged.
                currentPhotoFilter = null;
                photoEditorActivity.showPhotoFilter(false);
                photoFilterCreativeFrame.setImageBitmap(null);
                break;
        }
    }

    /**
     * Cancel only hides the panel and changes no filter state.
     */
    private void filterCancel() {
        setVisibleLayout(View.GONE);
    }

    /**
     * A bitmap wider than an item is scaled to the item width keeping its aspect ratio, e.g.
     * 1200x800 with width 153 gives height 153 * 800 / 1200 = 102; narrower bitmaps and null are
     * set unchanged.
     */
    public void setBackgroundForBgItemOrigin(Bitmap mBitmap) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                Bitmap bitmap = mBitmap;
                if (mBitmap != null && mBitmap.getWidth() > widthLayoutItem) {
                    int height = widthLayoutItem * mBitmap.getHeight() / mBitmap.getWidth();
                    bitmap = UtilLib.getInstance().getResizedBitmap(mBitmap, height, widthLayoutItem);
                    bgOriginFilter.setImageBitmap(bitmap);
                } else {
                    bgOriginFilter.setImageBitmap(mBitmap);
                }
            }
        });

    }

    /**
     * Returns true when the open panel has just been closed, so the caller can treat the back
     * press as consumed.
     */
    public boolean onBackPressed() {
        if (layoutListFilter.getVisibility() == View.VISIBLE) {
            filterCancel();
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the panel is unbound or already has the requested visibility; on showing,
     * the seek bar is synced to photoFilter's current alpha.
     */
    public void setVisibleLayout(int visibility) {
        if (layoutListFilter != null && layoutListFilter.getVisibility() != visibility) {
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    layoutListFilter.setVisibility(visibility);
                    L.d("GIOI", "setVisibleLayout layoutListFilter visible = " + visibility);
                    if (visibility == View.VISIBLE && photoFilter != null) {
                        setAlphaProgress(photoFilter.getImageAlpha());
                    }
                }
            });
        }
    }

    private void setAlphaProgress(float imageAlpha) {
        // This is the inverse of onProgressChanged, rounded to the nearest step. For example,
        // alpha 127 / 2.55 gives 50.
        int progress = Math.round(imageAlpha / 2.55f);
        L.d("PHOTOFILTER", "PROGRESS: "+progress);
        seekBarAlphaFilter.setProgress(progress);
    }

    /**
     * Makes the mask, scaled to the last applied filter's size, both the last and current filter
     * and marks the filter cleared; with no applied filter nothing changes.
     */
    public void removeFilter() {
        if (lastPhotoFilter != null) {
            lastPhotoFilter = Bitmap.createScaledBitmap(maskBitmap, lastPhotoFilter.getWidth(), lastPhotoFilter.getHeight(), true);
            currentPhotoFilter = lastPhotoFilter;
            isClearFilter = true;
        }
    }

    /**
     * Cancels the thumbnail loader, passing true, and drops the handle so a second call does
     * nothing.
     */
    public void onDestroy() {
        if (asyncTaskLoader != null) {
            asyncTaskLoader.cancel(true);
            asyncTaskLoader = null;
        }
    }

    public void setCurrentPhotoFilter(Bitmap mBitmap) {
        currentPhotoFilter = mBitmap;
    }

    public Bitmap getPhotoFilter() {
        return currentPhotoFilter;
    }

    public boolean isShowFilter() {
        return !isClearFilter;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }
}
