/*
 * Lets the user blur a photo given by file path, with a movable sharp copy and an optional
 * parallelogram border on top, and returns the composed image to the caller. onCreate reads the
 * path, then waits for the first layout to scale the decoded photo into three quarters of
 * blurPhoto and start a background blur. ManagerToolsBlur reports level, border shape, size and
 * color choices through the OnToolsPhoto callbacks. Saving checks write permission, renders
 * containerBlur off the main thread to a temporary file, and after an interstitial returns that
 * path with RESULT_OK. Every background task is recorded in taskLoaderArrayList so onDestroy can
 * cancel it.
 */
package g3.magic.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import g3.magic.AppUtils;
import g3.magic.R;
import g3.magic.RequestCode;
import g3.magic.components.MyFile;
import g3.magic.components.blur.BlurBitmap;
import g3.magic.components.blur.ManagerToolsBlur;
import g3.magic.components.blur.OnToolsPhoto;
import g3.magic.custom.ParallelogramView;
import g3.magic.enums.BlurLevel;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.mylibutils.UtilLibKotlin;

import mylibsutil.multitouch.MultiTouchListener;
import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

import net.margaritov.preference.colorpicker.MyBottomSheetFragment;

public class BlurActivity extends BaseActivity implements OnToolsPhoto, View.OnClickListener {

    /**
     * Tool panel created in onCreate; its getPercent value sets the border size when a shaped
     * border is picked.
     */
    private ManagerToolsBlur managerToolsBlur;
    /**
     * Level for the first blur only: OnBlur passes its level straight to loadBlurPhoto and does
     * not update this field.
     */
    private BlurLevel mCurrentLevel = BlurLevel.LEVEL_1;
    /**
     * Decoded photo scaled to fit the box; it is the source of every blur and is shown unblurred
     * in overlayPhoto. It stays null until the first layout pass decodes the file.
     */
    private Bitmap originBitmap;
    private String pathFileBur;
    /**
     * Last border shape applied; OnSeekBarChange reuses it so a size change keeps the shape.
     */
    private ParallelogramView.BorderType currentBorder = ParallelogramView.BorderType.BORDER_1;
    private String keyManagerAd = System.currentTimeMillis() + "";
    private static final String TAG = "BlurActivity";
    /**
     * Written by the background save step and read in onCompleted; an empty string there means
     * nothing was written.
     */
    private String pathSaveTMP = "";
    /**
     * Holds every AsyncTaskLoader returned by doBackGround, so that onDestroy can cancel them.
     */
    private ArrayList<AsyncTaskLoader> taskLoaderArrayList;
    @BindView(R.id.image_blur_photo)
    ImageView blurPhoto;
    @BindView(R.id.image_photo_overlay)
    ImageView overlayPhoto;
    @BindView(R.id.view_border_overlay)
    ParallelogramView overlayBorder;
    /**
     * Holds overlayPhoto and overlayBorder; it is resized to the scaled bitmap and dragged by a
     * MultiTouchListener.
     */
    @BindView(R.id.root_overlay)
    FrameLayout rootOverlay;
    /**
     * The whole view tree rendered into the saved image, blurred background and overlay together.
     */
    @BindView(R.id.frame_container_blur)
    FrameLayout containerBlur;
    /**
     * Border size controls, shown only while a shaped border is visible.
     */
    @BindView(R.id.linear_border_blur)
    LinearLayout layoutBorderSize;
    @BindView(R.id.layout_ad_blur)
    LinearLayout layoutAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        setContentView(R.layout.blur_photo_activity);
        ButterKnife.bind(this);

        taskLoaderArrayList = new ArrayList<>();

        // A blank path in the extras closes the activity before any listener is registered; with
        // no extras at all, setup continues.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pathFileBur = bundle.getString("BUNDLE_KEY_PATH_FILE_BLUR", "");
            L.d(TAG, "FATH FILE BLUR: " + pathFileBur);
            if (ExtraUtils.isBlank(pathFileBur)) {
                finish();
                return;
            }
        }

        // blurPhoto has no size until layout, so the fitting waits for the first global layout and
        // then unregisters itself below to run once.
        blurPhoto.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Example: a 1080x1600 view gives a 810x1200 box.
                int mWidth = (int) (blurPhoto.getWidth() * .75f);
                int mHeight = (int) (blurPhoto.getHeight() * .75f);

                L.e(TAG, "VIEW SIZE  [" + blurPhoto.getWidth() + "][" + blurPhoto.getHeight() + "]");
                L.e(TAG, "VIEW SIZE 3/4  [" + mWidth + "][" + mHeight + "]");

                Bitmap bitmapPreform = BitmapFactory.decodeFile(pathFileBur);
                // If the file cannot be decoded this returns before unregistering, so the listener
                // runs again on the next layout.
                if (bitmapPreform == null) {
                    return;
                }
                L.e(TAG, "BITMAP SIZE  [" + bitmapPreform.getWidth() + "][" + bitmapPreform.getHeight() + "]");

                // Fit the bitmap into 3/4 of the view, keeping its aspect ratio
                float newVW = mWidth;
                // Example in an 810x1200 box: a 4000x3000 photo gives 810x607.5, which fits; a
                // 1000x3000 photo gives a height of 2430, which is too tall, so the height becomes
                // 1200 and the width 400.
                float newVH = newVW * bitmapPreform.getHeight() / bitmapPreform.getWidth();
                if (newVH > mHeight) {
                    newVH = mHeight;
                    newVW = newVH * bitmapPreform.getWidth() / bitmapPreform.getHeight();
                }

                L.e(TAG, "BITMAP SIZE NEW  [" + newVW + "][" + newVH + "]");

                originBitmap = UtilLib.getInstance().getResizedBitmap(bitmapPreform, (int) newVH, (int) newVW);
                // The three overlay views take the scaled bitmap's size so the border and the
                // touch area line up with the photo.
                rootOverlay.getLayoutParams().width = originBitmap.getWidth();
                rootOverlay.getLayoutParams().height = originBitmap.getHeight();

                overlayPhoto.getLayoutParams().width = originBitmap.getWidth();
                overlayPhoto.getLayoutParams().height = originBitmap.getHeight();

                overlayBorder.getLayoutParams().width = originBitmap.getWidth();
                overlayBorder.getLayoutParams().height = originBitmap.getHeight();

                overlayPhoto.setImageBitmap(originBitmap);

                // The blur must start after originBitmap is set, since addPhotoBlur reads it.
                loadBlurPhoto(mCurrentLevel);
                rootOverlay.setOnTouchListener(new MultiTouchListener());

                ExtraUtils.removeGlobalOnLayoutListener(blurPhoto, this);
            }

        });

        managerToolsBlur = new ManagerToolsBlur(this, null);
        managerToolsBlur.setOnToolsPhoto(this);
        managerToolsBlur.setBorderSelector(currentBorder);

        InstanceConnectLibWithAds.loadAdsNative(layoutAds, InstanceConnectLibWithAds.nativeSmall);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Shows the loader on the UI thread, blurs originBitmap in the background step, and hides the
     * loader in onCompleted. Each call starts a new task from the unblurred original, so the blurs
     * never stack.
     */
    private void loadBlurPhoto(final BlurLevel blurLevel) {
        final IDoBackGround mIDoBackGround = new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean b) {
                final Bitmap image = addPhotoBlur(originBitmap, blurLevel);
                // The bitmap is set through post so that the view is changed on the UI thread.
                blurPhoto.post(new Runnable() {
                    @Override
                    public void run() {
                        blurPhoto.setImageBitmap(image);
                    }
                });
            }

            @Override
            public void onCompleted() {
                UtilLib.getInstance().hideLoading();
            }
        };
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilLib.getInstance().showLoading(BlurActivity.this);
                UtilLib.getInstance().doBackGround(mIDoBackGround, new IGetAsyncTaskLoader() {
                    @Override
                    public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                        taskLoaderArrayList.add(asyncTaskLoader);
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Stores the shape so that later seek bar moves redraw with it.
     */
    private void setBorder(int value, ParallelogramView.BorderType currentBorder) {
        this.currentBorder = currentBorder;
        overlayBorder.setBorder(value, this.currentBorder);

    }

    /**
     * Opens a bottom-sheet picker starting at the border's current color; each color picked is
     * applied and redrawn at once.
     */
    public void showDialogSelectColor() {
        int initialColor = overlayBorder.getColor();
        MyBottomSheetFragment bottomSheetColorPicker = new MyBottomSheetFragment();
        bottomSheetColorPicker.setColor(initialColor);
        bottomSheetColorPicker.show(getSupportFragmentManager(), "Blur");
        bottomSheetColorPicker.setOnColorChangedListener(color -> {
            overlayBorder.setColor(color);
            overlayBorder.invalidate();
        });

    }

    private void revokeGrantUriPermission(Uri uri) {
        revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    //Save
    private Bitmap saveStickerToMainView() {
        Bitmap result = Bitmap.createBitmap(containerBlur.getWidth(), containerBlur.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Drawable bgDrawable = containerBlur.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
        containerBlur.draw(canvas);

        return result;
    }

    private void startSavePhoto() {
        MyFile.init(this);
        // Reset so that a failed write leaves it empty and onCompleted only hides the loader.
        pathSaveTMP = "";
        UtilLib.getInstance().showLoading(this);
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean b) {
                Bitmap rootViewBitmap = saveStickerToMainView();
                // The same file name is passed on every save.
                String pathFileEditor = UtilLibKotlin.saveToInternalStorage(BlurActivity.this, rootViewBitmap, ".tmp_photo_blur.jpg", true);
                if (pathFileEditor.length() > 0) {
                    L.d(TAG, "SAVE pathFileEditor = " + pathFileEditor);
                    pathSaveTMP = pathFileEditor;
                }
            }

            @Override
            public void onCompleted() {
                // On success the loader is hidden inside showSaveWithAdsDialog; on failure it is
                // hidden here and the activity stays open.
                if (pathSaveTMP.length() > 0) {
                    showSaveWithAdsDialog(pathSaveTMP);
                } else {
                    UtilLib.getInstance().hideLoading();
                }
            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                taskLoaderArrayList.add(asyncTaskLoader);
            }
        });
    }

    /**
     * Hides the loader, then asks the ad helper for a timed interstitial; the path is returned
     * only when the helper invokes the callback.
     */
    private void showSaveWithAdsDialog(final String pathFile) {
        UtilLib.getInstance().hideLoading();
        InstanceConnectLibWithAds.showInterstitialWithTime(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                returnActivity(pathFile);
                return null;
            }
        }, InstanceConnectLibWithAds.time90s);
    }


    /**
     * Uses the same extra key as the input, so the caller reads the result path under the key it
     * used to send the source.
     */
    private void returnActivity(String uri) {
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_KEY_PATH_FILE_BLUR", uri);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true if the permission is granted; otherwise it starts a request, whose answer
     * arrives in onRequestPermissionsResult with requestCode, and returns false.
     */
    private boolean isPermissionAllow(int requestCode, String permission) {
        if (AppUtils.isPermissionAllow(this, permission)) {
            return true;
        } else {
            AppUtils.requestPermission(this, permission, requestCode);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks the permission again instead of reading grantResults. If granted, the save
        // resumes. If denied but a rationale may be shown, a dialog offers to ask again. Otherwise
        // the user is pointed to the app settings.
        if (requestCode == RequestCode.SAVE_PHOTO) {
            if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startSavePhoto();
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, RequestCode.SAVE_PHOTO);
                } else {
                    openAppSettings();
                }
            }
        }
    }

    /**
     * The positive button asks again with the same request code; the negative button does nothing.
     */
    private void showDenyDialog(final String permission, final int requestCode) {
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AppUtils.requestPermission(BlurActivity.this, permission, requestCode);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
    }

    /**
     * The positive button opens the system settings page for this package; the negative button
     * does nothing.
     */
    private void openAppSettings() {
        AppUtils.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ExtraUtils.openAppSettings(BlurActivity.this, getPackageName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
    }

    /**
     * Entry point for callers: the result path comes back to the caller's onActivityResult under
     * the given requestCode.
     */
    public static void startBlurActivityForResult(Activity activity, String pathFileBur, int requestCode) {
        Intent callerIntent = new Intent(activity, BlurActivity.class);
        callerIntent.putExtra("BUNDLE_KEY_PATH_FILE_BLUR", pathFileBur);
        activity.startActivityForResult(callerIntent, requestCode);
    }

    /**
     * Save action: it saves at once if the write permission is held, and otherwise after a grant
     * via onRequestPermissionsResult.
     */
    public void setApplyBlur() {
        if (isPermissionAllow(RequestCode.SAVE_PHOTO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startSavePhoto();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void OnBorderClick(ParallelogramView.BorderType borderType) {
        // NONE resets and hides both the border and its size controls, and COLOR only opens the
        // picker. Any other type applies that shape at the panel's current percent and shows the
        // controls.
        if (borderType == ParallelogramView.BorderType.NONE) {
            overlayBorder.reset();
            overlayBorder.setVisibility(View.INVISIBLE);
            layoutBorderSize.setVisibility(View.INVISIBLE);
        } else if (borderType == ParallelogramView.BorderType.COLOR) {
            showDialogSelectColor();
        } else {
            L.d(TAG, "BLUR PERCENT: " + managerToolsBlur.getPercent());
            setBorder(managerToolsBlur.getPercent(), borderType);
            overlayBorder.setVisibility(View.VISIBLE);
            layoutBorderSize.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnSeekBarChange(int position) {
        // isShown is false while the border is hidden, so seek bar moves are ignored until a shape
        // is chosen.
        if (overlayBorder.isShown()) {
            setBorder(position, currentBorder);
        }

    }

    @Override
    public void OnBlur(final BlurLevel level) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadBlurPhoto(level);
            }
        });
    }

    /**
     * Each level passes a larger last argument to BlurBitmap.blurBitmap, from 20 at LEVEL_1 to 80
     * at LEVEL_5, with 1f throughout; any other level gives null.
     */
    public Bitmap addPhotoBlur(Bitmap src, BlurLevel level) {
        if (level == BlurLevel.LEVEL_1) {
            return BlurBitmap.blurBitmap(src, 1f, 20);
        } else if (level == BlurLevel.LEVEL_2) {
            return BlurBitmap.blurBitmap(src, 1f, 40);
        } else if (level == BlurLevel.LEVEL_3) {
            return BlurBitmap.blurBitmap(src, 1f, 50);
        } else if (level == BlurLevel.LEVEL_4) {
            return BlurBitmap.blurBitmap(src, 1f, 60);
        } else if (level == BlurLevel.LEVEL_5) {
            return BlurBitmap.blurBitmap(src, 1f, 80);
        }
        return null;
    }

    public ManagerToolsBlur getManagerToolsBlur() {
        return managerToolsBlur;
    }

    public void setManagerToolsBlur(ManagerToolsBlur managerToolsBlur) {
        this.managerToolsBlur = managerToolsBlur;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels each recorded task that is not null and empties the list, so no finished blur or
        // save acts on this activity afterwards.
        if (taskLoaderArrayList != null) {
            for (AsyncTaskLoader asyncTaskLoader : taskLoaderArrayList) {
                if (asyncTaskLoader != null) {
                    asyncTaskLoader.cancel(true);
                }
            }
            taskLoaderArrayList.clear();
        }
    }

    public interface OnGlobalLayoutListener {
        void onGlobalLayout(int scale);
    }

}
