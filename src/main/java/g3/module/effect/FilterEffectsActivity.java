/*
 * Shows a photo from a file path in a GPU-rendered view, builds a row of filter previews on a
 * background thread, and lets the user pick a filter, tune it with a seek bar and save the result.
 * Picking a filter deselects the other previews, swaps the view's filter only when its class
 * differs, and sets the seek bar to the filter's default value, which drives the shared adjuster.
 * Saving first checks write-storage permission; once it is granted, the filtered bitmap is written
 * out and its path goes back to the caller through setResult. When started with a filter index,
 * the activity picks that filter and saves by itself about a second after the previews are built.
 */
package g3.module.effect;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.List;

import g3.magic.utils.photoeditor.FileUtilsEditor;
import g3.module.effect.untils.Utils;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

@SuppressWarnings({"deprecation", "unchecked"})
public class FilterEffectsActivity extends AppCompatActivity implements View.OnClickListener
        , LayoutEffects.OnClickFilter,
        SeekBar.OnSeekBarChangeListener,
        OnClickUnlockEffect {

    private static final int FACEBOOK_FULL_DELAY = 800;

    private static final String TAG = "FilterEffectsActivity";

    // Extra key used twice: for the input photo path in the launching intent and for the saved
    // file path in the result intent.
    public static String KEY_PHOTO_APPLY_FILTER_PATH = "PHOTO_APPLY_FILTER_PATH";

    public static String KEY_PHOTO_CALL_FROM_EMOJI = "KEY_PHOTO_CALL_FROM_EMOJI";

    // Extra key for the preview index to auto-apply; onCreate reads it with a default of -1,
    // meaning none.
    public static String KEY_PHOTO_CALL_FROM_EMOJI_INDEX_FILTER = "KEY_PHOTO_CALL_FROM_EMOJI_INDEX_FILTER";
    private Integer height;
    private String emoji = "";
    // -1 means the user chooses a filter; any other value is the preview position to select and
    // save automatically.
    private int indexFilter = -1;


    private GPUImageView gpuImage;
    // Filter now on the view; switchFilterTo compares its class with the incoming filter to decide
    // whether to replace it.
    private GPUImageFilter mFilter;
    private String keyAdManager = System.currentTimeMillis() + "";
    private SeekBar seekBarAdjuster;
    // Built in switchFilterTo for the new filter; while it is null, seek bar moves only trigger a
    // redraw.
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;

    private RelativeLayout imageCancel;
    private RelativeLayout imageApply;

    private TextView textPercent;


    private LinearLayout relativeOriginal;
    private LinearLayout linearListEffects;

    private LinearLayout layoutSeerBar;
    private AVLoadingIndicatorView aviLoading;
    private LinearLayout layoutLoading;

    // Overlay shown only in auto-apply mode; it is given this as click listener, but no branch in
    // onClick matches its id, so taps on it do nothing.
    private LinearLayout layoutLoadingOptimize;

    private ProgressBar loadingEffect;

    private LinearLayout mgLinearLayoutFilter;

    private String mPhotoFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android throws when the feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_effects);
        layoutLoadingOptimize = findViewById(R.id.layoutLoadingOptimize);
        gpuImage = findViewById(R.id.gpu_image_photo);
        imageCancel = findViewById(R.id.ic_close_beauty);
        imageApply = findViewById(R.id.ic_apply_beauty);
        layoutSeerBar = findViewById(R.id.layoutSeekBar);
        seekBarAdjuster = findViewById(R.id.seekBarAdjusterEffect);
        textPercent = findViewById(R.id.txtPercentageAdjuster);
        relativeOriginal = findViewById(R.id.relative_original);
        linearListEffects = findViewById(R.id.listEffect);

        mgLinearLayoutFilter = findViewById(R.id.mgLinearLayoutFilter);
        aviLoading = findViewById(R.id.aviLoading);
        layoutLoading = findViewById(R.id.layoutLoading);
        loadingEffect = findViewById(R.id.loadingEffect);

        // The saving spinner starts hidden so that onBackPressed lets the user leave until a save
        // begins.
        hideLoading();
        seekBarAdjuster.setOnSeekBarChangeListener(this);


        // The seek bar stays hidden until switchFilterTo picks a filter whose adjuster reports it
        // can be adjusted.
        layoutSeerBar.setVisibility(View.INVISIBLE);

        mPhotoFilePath = getIntent().getStringExtra(KEY_PHOTO_APPLY_FILTER_PATH);
        emoji = getIntent().getStringExtra(KEY_PHOTO_CALL_FROM_EMOJI);
        indexFilter = getIntent().getIntExtra(KEY_PHOTO_CALL_FROM_EMOJI_INDEX_FILTER, -1);
        // Auto-apply mode: the overlay covers the screen while the chosen filter is selected and
        // saved.
        if(indexFilter!= -1){
            layoutLoadingOptimize.setVisibility(View.VISIBLE);
            layoutLoadingOptimize.setOnClickListener(this);
        }
        Bundle bundle = new Bundle();
        bundle.putString(FilterEffectsActivity.KEY_PHOTO_CALL_FROM_EMOJI, emoji);
        setClicksEvent();
        // Without a path the view has no image, but the preview list is still built; a later save
        // then writes nothing.
        if (mPhotoFilePath != null) {
            handleImage(new File(mPhotoFilePath));
        }
        loadFilterEffects();

    }

    private void setClicksEvent() {
        relativeOriginal.setOnClickListener(this);
        imageApply.setOnClickListener(this);
        imageCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // "Original" clears every highlight and puts a plain GPUImageFilter on the view, which
        // draws the image unchanged.
        if (id == R.id.relative_original) {
            ViewAnimator.animate(v)
                    .scale(0.8f, 1.0f)
                    .duration(100)
                    .start();

            deselectAllSelectedEffect();

            mFilter = new GPUImageFilter();
            gpuImage.setFilter(mFilter);
            // Resets the shown percentage; onProgressChanged fires only if the progress was not
            // already 0.
            seekBarAdjuster.setProgress(0);
            layoutSeerBar.setVisibility(View.INVISIBLE);

        } else if (id == R.id.ic_close_beauty) {
            ViewAnimator.animate(v)
                    .scale(0.8f, 1.0f)
                    .duration(100)
                    .start();
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish();
        } else if (id == R.id.ic_apply_beauty) {
            ViewAnimator.animate(v)
                    .scale(0.8f, 1.0f)
                    .duration(100)
                    .start();
            apply();
        }
    }

    private void cacheData(GPUImageFilterTools.FilterList filterList) {
        ListLock listLock = new ListLock(filterList.unlocks, filterList.names);
        String json = new Gson().toJson(listLock);
    }

    // Building the filter list runs off the UI thread; the preview views are then created and
    // added back on the UI thread through runOnUiThread.
    private void loadFilterEffects() {
        loadingEffect.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final GPUImageFilterTools.FilterList filterList = GPUImageFilterTools.initFilterType();
                List<LayoutEffects.UnLock> lockList = getLockEffect();
                // getLockEffect returns null, so the lock states come from the defaults that
                // initFilterType provides.
                if (lockList == null) {
                    //do lan dau tien cai dat
                    lockList = filterList.unlocks;
                    cacheData(filterList);
                }

                final List<LayoutEffects.UnLock> finalLockList = lockList;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // filters, names, defaultAdjusters and the lock list are read by the same
                        // index, so each of the other lists needs at least as many entries as
                        // filters.
                        for (int i = 0, size = filterList.filters.size(); i < size; i++) {
                            LayoutEffects layoutEffects = new LayoutEffects(FilterEffectsActivity.this);
                            // This position is how previews are told apart later:
                            // deselectLastSelectedEffect compares it, and it is passed back to
                            // onFilterClick.
                            layoutEffects.setIndex(i);
                            layoutEffects.setTitle(filterList.names.get(i));
                            layoutEffects.setImageAndFilter(
                                    filterList.filters.get(i),
                                    filterList.defaultAdjusters.get(i));
                            layoutEffects.lockEffect(finalLockList.get(i));
                            layoutEffects.showSelected(false);
                            layoutEffects.setClickListener(FilterEffectsActivity.this, filterList.names.get(i));
                            linearListEffects.addView(layoutEffects);
                        }
                        loadingEffect.setVisibility(View.INVISIBLE);
                        if(indexFilter != -1)
                        {
                            // An out-of-range index is ignored. An in-range one waits one second,
                            // then switches to that filter and saves the image.
                            if(indexFilter < linearListEffects.getChildCount()){
                                // A Handler made without a Looper binds to the current thread,
                                // here the UI thread, so the delayed work may touch views.
                                new Handler().postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Reads the same values a tap on the preview would pass.
                                        // Example: indexFilter 3 with 10 previews gives child 3's
                                        // title, filter and default; after 1000 ms it is selected,
                                        // the seek bar moves to that default, and apply saves the
                                        // image.
                                        LayoutEffects layoutEffectsTemp = (LayoutEffects) linearListEffects.getChildAt(indexFilter);
                                        String titleTemp = layoutEffectsTemp.getTitle();
                                        GPUImageFilter filterTemp = layoutEffectsTemp.getFilter();
                                        int adjusterDefault = layoutEffectsTemp.getDefaultAdjuster();
                                        int i = layoutEffectsTemp.getIndex();
                                        onFilterClick(titleTemp, filterTemp, adjusterDefault, i, null);
                                        apply();
                                    }
                                }, 1000);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    // Null input is ignored and the view keeps whatever it showed before.
    private void handleImage(final File file) {
        if (file == null) {
            return;
        }

        Log.d("Chieu", "FILE PATH: " + file.getAbsolutePath());
        Uri uri = Uri.fromFile(file);
        if (uri != null) {
            if ("file".equals(uri.getScheme())) {
                gpuImage.setImage(new File(uri.getPath()));
            } else {
                gpuImage.setImage(uri);
            }
            gpuImage.getGPUImage().requestRender();
            // CENTER_INSIDE scales the image to fit fully inside the view without cropping.
            gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        }
    }

    private void switchFilterTo(final GPUImageFilter filter) {
        // The filter is replaced only when none is set yet, or when the new one is non-null and of
        // another class. Example: with a sepia filter showing, tapping another preview of the same
        // class keeps the current instance, and onFilterClick then only moves the seek bar, which
        // adjusts that instance.
        if (mFilter == null
                || (filter != null && !mFilter.getClass().equals(filter.getClass()))) {
            mFilter = filter;
            gpuImage.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
            // The adjuster is rebuilt for the new filter so that later seek bar values go to it,
            // not to the previous one.
            layoutSeerBar.setVisibility(mFilterAdjuster.canAdjust() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mFilterAdjuster != null) {
            textPercent.setText("" + progress);
            mFilterAdjuster.adjust(progress);
        }
        // Redraws even when there is no adjuster, so the view always shows the latest filter
        // state.
        gpuImage.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    // Sets an empty emoji and no index, so the activity opens in manual mode (index -1).
    public static void startEffectActivityForResult
    (Activity activity, String pathPhotoFile, int requestCode, String folder) {
        Intent intent = new Intent(activity, FilterEffectsActivity.class);
        intent.putExtra(KEY_PHOTO_APPLY_FILTER_PATH, pathPhotoFile);
        intent.putExtra(KEY_PHOTO_CALL_FROM_EMOJI, "");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startEffectActivityForResult
    (Activity activity, String pathPhotoFile, String emoji, int requestCode, String folder) {
        Intent intent = new Intent(activity, FilterEffectsActivity.class);
        intent.putExtra(KEY_PHOTO_APPLY_FILTER_PATH, pathPhotoFile);
        intent.putExtra(KEY_PHOTO_CALL_FROM_EMOJI, emoji);
        activity.startActivityForResult(intent, requestCode);
    }

    // Passing an index puts the activity in auto-apply mode: it selects that preview and saves
    // without a tap on Apply.
    public static void startEffectActivityForResult
            (Activity activity, String pathPhotoFile, String emoji, int indexFilter,int requestCode, String folder) {
        Intent intent = new Intent(activity, FilterEffectsActivity.class);
        intent.putExtra(KEY_PHOTO_APPLY_FILTER_PATH, pathPhotoFile);
        intent.putExtra(KEY_PHOTO_CALL_FROM_EMOJI, emoji);
        intent.putExtra(KEY_PHOTO_CALL_FROM_EMOJI_INDEX_FILTER, indexFilter);
        activity.startActivityForResult(intent, requestCode);
    }

    // The saved path goes back under the same key used for the input path, with RESULT_OK.
    private void returnActivity(String fileApplyFilter) {
        Intent intent = new Intent();
        intent.putExtra(KEY_PHOTO_APPLY_FILTER_PATH, fileApplyFilter);
        FilterEffectsActivity.this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // Returns true at once when granted; otherwise it starts the system request and returns false,
    // and the answer comes later to onRequestPermissionsResult under the same requestCode.
    private boolean isPermissionAllow(int requestCode, String permission) {
        if (AppUtilsEffects.isPermissionAllow(this, permission)) {
            return true;
        } else {
            AppUtilsEffects.requestPermission(this, permission, requestCode);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestCodeEffects.SAVE_PHOTO:
                if (AppUtilsEffects.isPermissionAllow(this, WRITE_EXTERNAL_STORAGE)) {
                    startSavePhoto();
                } else {
                    if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                        showDenyDialog(WRITE_EXTERNAL_STORAGE, RequestCodeEffects.SAVE_PHOTO);
                    } else {
                        openAppSettings();
                    }
                }
                break;
            default:
        }
    }

    // The positive button asks again with the same code, so the answer comes back to
    // onRequestPermissionsResult; the negative button drops the save.
    private void showDenyDialog(final String permission, final int requestCode) {
        AppUtilsEffects.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtilsEffects.requestPermission(FilterEffectsActivity.this, permission, requestCode);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //do not anything
            }
        });
    }

    // Used when the system will no longer prompt for the permission, so only a dialog can inform
    // the user.
    private void openAppSettings() {
        AppUtilsEffects.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Do not anything
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the spinner is shown, which is from showLoading until hideLoading, back presses
        // are ignored so a save in progress is not left behind.
        if (!aviLoading.isShown()) {
            super.onBackPressed();
        }
    }


    // When permission is missing, this returns at once, and the save resumes from
    // onRequestPermissionsResult once it is granted.
    private void apply() {
        if (isPermissionAllow(RequestCodeEffects.SAVE_PHOTO, WRITE_EXTERNAL_STORAGE)) {
            startSavePhoto();
        }

    }

    private void showLoading() {
        layoutLoading.setVisibility(View.VISIBLE);
        aviLoading.setIndicator("BallSpinFadeLoaderIndicator");
        aviLoading.smoothToShow();
    }

    private void hideLoading() {
        // Hiding the whole layout makes aviLoading.isShown() false, which lets back presses
        // through again.
        aviLoading.smoothToHide();
        layoutLoading.setVisibility(View.GONE);
    }

    // The filtered bitmap is stored in the module's photo folder, and showSaveWithAdsDialog gets
    // its path.
    private void startSavePhoto() {
        showLoading();
        // With no bitmap loaded, nothing is saved.
        if(gpuImage.getGPUImage().getCurrentBitmap() != null){
            Bitmap bitmap = gpuImage.getGPUImage().getBitmapWithFilterApplied();
            // The file name is the current time in milliseconds plus ".jpg"; the second callback
            // receives the saved file's path.
            new FileUtilsEditor(this, path -> null).saveExternal(bitmap, System.currentTimeMillis() + "", ".jpg",
                    "image/jpeg", Utils.INSTANCE.getFOLDER_SAVE_PHOTO(), path -> {
                        showSaveWithAdsDialog(path);
                        return null;
                    });
        }
    }

    // Hides the loading view, and returns a result to the caller.
    private void showSaveWithAdsDialog(final String fileApplyFilterFileName) {
        hideLoading();
        returnActivity(fileApplyFilterFileName);
    }

    private List<LayoutEffects.UnLock> getLockEffect() {
        // Always null, so loadFilterEffects uses the default lock states from the filter list.
        return null;
    }

    // Clears the highlight on every preview whose index differs from newIndex and leaves that one
    // untouched. Example: newIndex 2 clears 0, 1, 3 and onward; -1 matches no preview, since
    // indices start at 0, so all are cleared.
    private void deselectLastSelectedEffect(int newIndex) {
        for (int i = 0, size = linearListEffects.getChildCount(); i < size; i++) {
            LayoutEffects layoutEffects = (LayoutEffects) linearListEffects.getChildAt(i);
            if (layoutEffects.getIndex() != newIndex)
                layoutEffects.showSelected(false);
        }
    }

    private void deselectAllSelectedEffect() {
        deselectLastSelectedEffect(-1);
    }

    @Override
    public void onUnlockClick(LayoutEffects layoutEffects) {
        unlockByWatchAds(layoutEffects);
    }

    @Override
    public void onFilterClick(final String title, final GPUImageFilter filter, int adjusterDefault, int imageIndex, String pathImage) {
        Log.e("onFIlterClicked: ", imageIndex + "");
        Log.d(TAG, "name = " + title);
        Log.d(TAG, "filter = " + filter);
        Log.d(TAG, "defaultAdjuster = " + adjusterDefault);
        Log.d(TAG, "position = " + imageIndex);
        Log.d(TAG, " ");
        deselectLastSelectedEffect(imageIndex);
        switchFilterTo(filter);

        gpuImage.requestRender();
        seekBarAdjuster.setProgress(adjusterDefault == -1 ? 0 : adjusterDefault);
    }

    private void unlockByWatchAds(LayoutEffects layoutEffects) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
