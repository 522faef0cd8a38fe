/*
 * Hosts a full-screen editor where the user refines a cut-out mask over a background photo and
 * returns the result to the caller. start checks storage and camera permissions, then either
 * launches an image cropper or, given background and mask file paths in the intent, waits for
 * layout, scales both images to fit the container and hands a red-tinted mask to DrawView.
 * DrawView reports touch start, move and end back through OnUpdate, which moves the brush and
 * offset rings and fills a magnifier with a crop of the background around the finger. Two seek
 * bars set the brush size and the vertical offset between finger and drawing point, and both are
 * sized from the screen width in onCreate. On save, a background task combines the edited mask
 * with the background via DST_IN, writes a PNG to internal storage and returns its path as
 * CUTOUT_EXTRA_RESULT.
 */
package lib.m.cutpaste;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alexvasilkov.gestures.views.interfaces.GestureView;
import com.github.florent37.viewanimator.ViewAnimator;
import com.github.gabrielbb.cutout.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;

import java.io.File;

import lib.mylibutils.MyLog;
import lib.mylibutils.OnCustomClickListener;
import lib.mylibutils.UtilLibAnimKotlin;
import lib.mylibutils.UtilLibKotlin;
import lib.mylibutils.customactivity.BaseThreadActivity;

/**
 * Registered as DrawView's OnUpdate listener in onCreate, and handles every toolbar tap through
 * OnCustomClick.
 */
public class CutOutActivity extends BaseThreadActivity implements OnUpdate, OnCustomClickListener {
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 1;
    public static final int ALPHA = 180;
    private static final String INTRO_SHOWN = "INTRO_SHOWN";
    private static final int IMAGE_CHOOSER_REQUEST_CODE = 2;
    private static final int CAMERA_REQUEST_CODE = 3;
    private static final int INTRO_REQUEST_CODE = 4;
    private static final String TAG = "CutOutActivity";

    // chiều rộng của vùng zoom sẽ là 1 phần 3.5 chiều rộng mà hình
    private static int MAX_ERASER_SIZE = 150;
    private static final short BORDER_SIZE = 45;
    /**
     * Maximum zoom factor applied by activateGestureView.
     */
    private static final float MAX_ZOOM = 4;
    /**
     * Half the side of the offset ring, subtracted so the ring is centred on its point. It is
     * fixed from the initial brush size in onCreate, and later size changes do not resize that
     * ring.
     */
    private int halfWHRingTouch = 0;
    private int widthScreen = 0;
    /**
     * Side in pixels of the square magnifier view, set to screen width / 3.5. update crops a
     * region half this size from the background.
     */
    int widthLayoutImageViewZoom = 0;
    FrameLayout loadingModal;

    //UI
    private DrawView drawView;

    private View ivUndo;
    private View ivRedo;


    private SeekBar seekBarSize;
    private SeekBar seekBarTouch;
    private TextView txtSize;
    private LinearLayout btnDraw;
    private LinearLayout btnEraser;
    private LinearLayout btnZoom;
    private LinearLayout btnTutorial;
    private ImageView bitmapZoom;

    private View ringDraw;
    private View ringZoom;
    private View ringTouch;
    private View btnBack;
    private View btnSave;
    private GestureView gestureView;
    private LinearLayout baseRootLayoutLoading;

    private Bitmap bitmapBackground;
    private TextView txtTouch;
    /**
     * Range of the offset seek bar. It is two thirds of the screen width, forced even so that half
     * of it is an exact integer and mid-progress maps to zero offset.
     */
    int maxProgressTouch = 0;
    /**
     * Vertical gap in pixels between finger and drawing point. It equals seek progress minus half
     * the range, so it runs from -max/2 to +max/2, and positive values lie below the finger.
     */
    private int distancePy = 0;
    private FrameLayout layoutContainerGestureView;
    private FrameLayout layoutContainer;
    private FrameLayout containerBitmapZoom;
    private ImageView imageViewBackground;
    /**
     * Fitted size of the displayed background, zero until setDrawViewBitmap has run. update clamps
     * its magnifier crops to it.
     */
    private int widthBackground = 0;
    private int heightBackground = 0;
    /**
     * Set once the images are loaded. Until then onBackPressed ignores the back key.
     */
    private boolean isBackPressed = false;


    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_focus);


        DisplayMetrics displayMetrics = UtilLibKotlin.getDisplayMetrics(this) ;
        widthScreen = displayMetrics.widthPixels;
        // With a 1080 px wide screen, 1080 / 3.5 truncates to 308, which becomes the magnifier
        // side. Halving that gives a brush maximum of 154.
        MAX_ERASER_SIZE = (int) (widthScreen / 3.5f);
        widthLayoutImageViewZoom = MAX_ERASER_SIZE;
        MAX_ERASER_SIZE = MAX_ERASER_SIZE / 2;

        // Example: 1080 / 3 = 360, times 2 = 720. An odd result such as 719 would be lowered to
        // 718.
        maxProgressTouch = (widthScreen / 3) * 2;

        if (maxProgressTouch % 2 != 0) {
            maxProgressTouch = maxProgressTouch - 1;
        }


        baseRootLayoutLoading = findViewById(R.id.baseRootLayoutLoading);
        baseRootLayoutLoading.setVisibility(View.GONE);
        // The empty listener makes the loading overlay clickable, so while it is visible it
        // consumes taps instead of passing them to the editor beneath.
        baseRootLayoutLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        layoutContainerGestureView = findViewById(R.id.layoutContainerGestureView);
        layoutContainer = findViewById(R.id.layoutContainer);
        containerBitmapZoom = findViewById(R.id.containerBitmapZoom);
        containerBitmapZoom.setVisibility(View.GONE);
        //UI
        btnZoom = findViewById(R.id.btnZoom);
        btnZoom.setVisibility(View.GONE);
        btnDraw = findViewById(R.id.btnDraw);
        btnEraser = findViewById(R.id.btnEraser);
        btnTutorial = findViewById(R.id.btnTutorial);
        btnTutorial.setVisibility(View.GONE);
        btnBack = findViewById(R.id.btnClose);
        btnSave = findViewById(R.id.btnSave);
        ivUndo = findViewById(R.id.ivUndo);
        ivRedo = findViewById(R.id.ivRedo);


        ringDraw = findViewById(R.id.ringDraw);
        ringZoom = findViewById(R.id.ringZoom);
        ringTouch = findViewById(R.id.ringTouch);

        txtSize = findViewById(R.id.txtSize);
        txtTouch = findViewById(R.id.txtTouch);
        seekBarSize = findViewById(R.id.seekBarSize);
        seekBarSize.setMax(MAX_ERASER_SIZE);
        // The brush starts at a quarter of its maximum, e.g. 154 / 4 = 38. The offset ring is
        // sized once from this value.
        final int progressEraser = MAX_ERASER_SIZE / 4;
        seekBarSize.setProgress(progressEraser);
        ringTouch.getLayoutParams().width = progressEraser;
        ringTouch.getLayoutParams().height = progressEraser;

        halfWHRingTouch = progressEraser / 2;


        seekBarTouch = findViewById(R.id.seekBarTouch);
        seekBarTouch.setMax(maxProgressTouch);
        // Integer division happens first: 720 / 100 = 7, times 80 = 560. The starting offset is
        // therefore 560 - 360 = 200 px below the finger.
        final int progressTouch = (maxProgressTouch / 100) * 80;
        seekBarTouch.setProgress(progressTouch);


        btnDraw = findViewById(R.id.btnDraw);
        btnEraser = findViewById(R.id.btnEraser);

        bitmapZoom = findViewById(R.id.bitmapZoom);
        bitmapZoom.getLayoutParams().width = widthLayoutImageViewZoom;
        bitmapZoom.getLayoutParams().height = widthLayoutImageViewZoom;

        gestureView = findViewById(R.id.gestureView);
        imageViewBackground = findViewById(R.id.imageViewBackground);


        drawView = findViewById(R.id.drawView);
        drawView.setDrawingCacheEnabled(true);
        drawView.setOnUpdate(this);


        drawView.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        // setProgress above ran before any listener was attached, so the stroke width, labels and
        // rings are synced to the initial values by hand here.
        drawView.setStrokeWidth(seekBarSize.getProgress());
        updateInfoSize(seekBarSize.getProgress());
        updateInfoTouch(seekBarTouch.getProgress());
        btnDraw.setSelected(false);
        btnEraser.setSelected(true);
        // Ring previews resize live while dragging, but the DrawView stroke width changes only
        // when the drag ends.
        seekBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                updateInfoSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                drawView.setStrokeWidth(seekBar.getProgress());
            }
        });

        // Unlike the size bar, offset changes reach DrawView on every progress step.
        seekBarTouch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                updateInfoTouch(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        loadingModal = findViewById(R.id.loadingModal);
        loadingModal.setVisibility(View.INVISIBLE);
        drawView.setLoadingModal(loadingModal);


        ivUndo.setEnabled(false);
        ivRedo.setEnabled(false);
        ivUndo.setSelected(false);
        ivRedo.setSelected(false);
        // Both controls start disabled and unselected, and DrawView is handed the two views.
        drawView.setImageViews(ivUndo, ivRedo);
        drawView.setAction(DrawView.DrawViewAction.MANUAL_CLEAR);


        btnZoom.setActivated(false);
        // Gestures start disabled, so touches go to drawing rather than pan or zoom.
        deactivateGestureView();


        // start may only request permissions, in which case loading resumes from
        // onRequestPermissionsResult.
        start();
        setOnClick();


        LinearLayout layoutAds = findViewById(R.id.layoutAds);
        int typeAds = InstanceConnectLibWithAds.nativeSmall;
        // Loads a small native ad into the layoutAds container.
        InstanceConnectLibWithAds.loadAdsNative(layoutAds, typeAds);

    }

    /**
     * Recentres the seek value around zero, e.g. progress 560 with range 720 gives 200. It passes
     * that offset to DrawView and moves the offset ring to that distance from DrawView's current
     * path Y.
     */
    private void updateInfoTouch(int i) {
        distancePy = i - (maxProgressTouch / 2);
        txtTouch.setText(distancePy + "");

        drawView.setDistancePy(distancePy);

        ringTouch.setY(layoutContainerGestureView.getY() + drawView.getPathY() + distancePy - halfWHRingTouch);

    }

    /**
     * The brush ring matches the stroke diameter, and the zoom ring is drawn at twice that size.
     */
    private void updateInfoSize(int size) {
        txtSize.setText(String.valueOf(size));
        ringDraw.getLayoutParams().width = size;
        ringDraw.getLayoutParams().height = size;


        ringZoom.getLayoutParams().width = size * 2;
        ringZoom.getLayoutParams().height = size * 2;

    }

    /**
     * Each toolbar control routes its taps to OnCustomClick through UtilLibAnimKotlin's touch
     * helper.
     */
    private void setOnClick() {

        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(ivUndo, this);
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(ivRedo, this);
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnEraser, this);
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnDraw, this);
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnZoom, this);
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnTutorial, this);
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnBack, this);
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(btnSave, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts as cancel.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }




    /**
     * An absent extra yields an empty string, so start's TextUtils.isEmpty checks treat a missing
     * path and an empty path alike.
     */
    private String getExtraSourceBackground() {
        return getIntent().hasExtra("CUTOUT_EXTRA_SOURCE_BACKGROUND")
                ? getIntent().getStringExtra("CUTOUT_EXTRA_SOURCE_BACKGROUND") : "";
    }

    private String getExtraSourceMask() {
        return getIntent().hasExtra("CUTOUT_EXTRA_SOURCE_MASK")
                ? getIntent().getStringExtra("CUTOUT_EXTRA_SOURCE_MASK") : "";
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // requestCode is not inspected. Any granted first permission re-enters start, which
        // re-checks storage and camera, while a denial or an empty result cancels the activity.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Check permissions and other state and if all is ok show chooser view
     */
    private void start() {

        // Storage permission is checked first. Camera permission is requested only when no usable
        // source path is supplied.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String extraSourceBackground = getExtraSourceBackground();
            String extraSourceMask = getExtraSourceMask();


            // Crop mode hands the image to the cropper library, and its outcome arrives in
            // onActivityResult.
            if (getIntent().getBooleanExtra("CUTOUT_EXTRA_CROP", false)) {
                CropImage.ActivityBuilder builder;

                if (!TextUtils.isEmpty(extraSourceBackground)) {
                    // When a background path is given, the cropper opens on the file at the mask
                    // path.
                    builder = CropImage.activity(Uri.fromFile(new File(extraSourceMask)));
                } else {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                                CAMERA_REQUEST_CODE);
                        return;
                    }
                    // With no source image, the cropper is started without a URI, so the user
                    // picks or captures one.
                    builder = CropImage.activity();
                }
                builder
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            } else {
                // Editing needs both paths. If either is missing, only the camera permission is
                // requested, and if it is already granted nothing further happens here.
                if (!TextUtils.isEmpty(extraSourceBackground) && !TextUtils.isEmpty(extraSourceMask)) {
                    setDrawViewBitmap(extraSourceBackground, extraSourceMask);
                } else {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                                CAMERA_REQUEST_CODE);
                        return;
                    }
                }
            }
        } else { // permission not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_CODE);
        }
    }


    private void save() {
        // The first lambda does the work and the second shows an interstitial ad. Both are passed
        // to BaseThreadActivity's runInBackground together with the loading overlay.
        runInBackground(() -> {
                    Bitmap b = drawView.getBitmapCurrent();
                    // The mask is combined from a mutable copy, so DrawView's own bitmap is left
                    // as it is.
                    Bitmap copy = b.copy(b.getConfig(), true);
                    Bitmap bitmapMask = makeMaskImage(bitmapBackground, copy);


                    // PNG keeps the alpha channel. The result intent carries the file path, not
                    // the bitmap.
                    String bitmapMaskTmp = UtilLibKotlin.saveToInternalStorage(CutOutActivity.this, bitmapMask, "focusTmp.png",
                            true, Bitmap.CompressFormat.PNG);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("CUTOUT_EXTRA_RESULT", bitmapMaskTmp);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                },
                () -> {
                    InstanceConnectLibWithAds.showInterstitial();
                },
                baseRootLayoutLoading);

    }

    /**
     * Reads pixels starting at (1,1) with a row stride of w, so the first row and column are left
     * out. It forces partly transparent pixels opaque and writes them back to the same region.
     */
    private void antialiasing(Bitmap bitmap) {
        // AntiAliasing
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 1, 1, w - 1, h - 1);
        antiAliasFillOutline(pixels, w, h);
        bitmap.setPixels(pixels, 0, w, 1, 1, w - 1, h - 1);
    }

    // Makes every pixel that is not fully transparent fully opaque.
    private void antiAliasFillOutline(int[] pix, int w, int h) {
        int alpha = 255;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int index = y * w + x;
                int pixel = pix[index];
                // E.g. a pixel with alpha 1 becomes alpha 255 with its colour unchanged, while
                // fully transparent pixels are left alone.
                if (Color.alpha(pixel) > 0) {
                    pix[index] = Color.argb(alpha,
                            Color.red(pixel),
                            Color.green(pixel),
                            Color.blue(pixel));
                }
            }
        }
    }

    /**
     * Draws src first, then mask with DST_IN, which keeps the drawn colour and multiplies its
     * alpha by the mask's alpha. Where the mask is transparent the output is transparent, and
     * where it is opaque src shows through, so the mask's red tint never reaches the output. The
     * output has the mask's size and both bitmaps are drawn at the origin, which is why
     * setDrawViewBitmap resizes both to the same dimensions.
     */
    public Bitmap makeMaskImage(Bitmap src, Bitmap mask) {
        Bitmap out = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setAlpha(0xFF);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(mask, 0, 0, paint);
        paint.setXfermode(null);

        return out;
    }


    /**
     * Turns on pan, pinch zoom and double tap up to MAX_ZOOM, with overscroll disabled.
     */
    private void activateGestureView() {
        gestureView
                .getController()
                .getSettings()
                // Setup overzoom
                .setMaxZoom(MAX_ZOOM)
                .setDoubleTapZoom(-1.0f) // Falls back to max zoom level
                // Control gestures types
                .setPanEnabled(true)
                .setZoomEnabled(true)
                .setDoubleTapEnabled(true)
                // Other settings
                .setOverscrollDistance(0f, 0f)
                .setOverzoomFactor(2f);
    }

    /**
     * Only switches the gesture types off; the zoom limits set by activateGestureView stay in the
     * settings.
     */
    private void deactivateGestureView() {
        gestureView
                .getController()
                .getSettings()
                // Control gestures types
                .setPanEnabled(false)
                .setZoomEnabled(false)
                .setDoubleTapEnabled(false);
    }

    /**
     * The exception is stored in CUTOUT_EXTRA_RESULT as a Serializable extra. Result code 3680
     * differs from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    void exitWithError(Exception error) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("CUTOUT_EXTRA_RESULT", error);
        setResult(3680, returnIntent);
        finish();
    }


    /**
     * Once the container is laid out, loads the background and mask images,
     * tints the mask and scales both to fit the container.
     */
    private void setDrawViewBitmap(String pathBackground, String pathMask) {

        // Waits for layout so the container reports its real size. The listener removes itself
        // first because global layout callbacks fire repeatedly.
        layoutContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                bitmapBackground = BitmapFactory.decodeFile(pathBackground);
                Bitmap bitmapMask = BitmapFactory.decodeFile(pathMask);

                // A mutable copy is needed before a Canvas can draw onto it.
                Bitmap bitmapTmp = bitmapMask.copy(bitmapMask.getConfig(), true);
                Paint paint = new Paint();

                // The SRC_IN red filter paints each pixel red while keeping its alpha, and paint
                // alpha 180 weakens that colour. Drawing the bitmap onto itself blends the red
                // over the original mask.
                paint.setAlpha(180);
                paint.setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN));
                Canvas canvas = new Canvas(bitmapTmp);
                canvas.drawBitmap(bitmapTmp, 0, 0, paint);

                int wLayoutContainer = layoutContainer.getWidth();
                int hLayoutContainer = layoutContainer.getHeight();
                // Fit to width first, then to height if that overflows. A 1000x2000 mask in an
                // 800x1200 container gives 1600 > 1200, so the result is 600x1200. A 2000x1000
                // mask in the same container gives 800x400.
                final int h = bitmapTmp.getHeight() * wLayoutContainer / bitmapTmp.getWidth();
                int w;
                if (h > hLayoutContainer) {
                    w = hLayoutContainer;
                    wLayoutContainer = bitmapTmp.getWidth() * hLayoutContainer / bitmapTmp.getHeight();
                } else {
                    w = h;
                }
                // w holds the fitted height and wLayoutContainer the fitted width, as the
                // assignments to heightBackground and widthBackground show. Mask and background
                // get identical sizes so makeMaskImage and update line them up pixel for pixel.
                Bitmap bitmapResize = UtilLibKotlin.getResizedBitmap(bitmapTmp, w, wLayoutContainer);
                bitmapBackground = UtilLibKotlin.getResizedBitmap(bitmapBackground, w, wLayoutContainer);
                drawView.setBitmap(bitmapResize);
                imageViewBackground.setImageBitmap(bitmapBackground);

                widthBackground = wLayoutContainer;
                heightBackground = w;
                // The gesture container is sized to the fitted image, the same bounds update
                // clamps against.
                layoutContainerGestureView.getLayoutParams().width = wLayoutContainer;
                layoutContainerGestureView.getLayoutParams().height = w;
                // From here on back navigation is allowed.
                isBackPressed = true;

            }
        });


    }


    /**
     * Runs on each DrawView touch start and move. The coordinates are relative to the gesture
     * container, whose position is added to place the rings in the parent.
     */
    public void update(int x, int y) {
        MyLog.d(TAG, "x = " + x);
        MyLog.d(TAG, "y = " + y);
        MyLog.d(TAG, "  ");
        // Centres the brush ring on the touch point using half the current brush size. The offset
        // ring sits distancePy below the point, or above it when the offset is negative.
        ringDraw.setX(layoutContainerGestureView.getX() + x - (seekBarSize.getProgress() / 2));
        ringDraw.setY(layoutContainerGestureView.getY() + y - (seekBarSize.getProgress() / 2));

        ringTouch.setX(layoutContainerGestureView.getX() + x - halfWHRingTouch);
        ringTouch.setY(layoutContainerGestureView.getY() + y + distancePy - halfWHRingTouch);

        int xBirmapZoom = x;

        int yBirmapZoom = y;

        //xBirmapZoom <0 nếu là con số âm lùi về =0
        //xBirmapZoom > width -> lui  width

        int widthLayoutImageViewZoomHalf = widthLayoutImageViewZoom / 2;

        // The crop is half the magnifier side and starts a quarter side before the point, which
        // centres it. E.g. a side of 308 gives a 154 px crop starting 77 px left of and above the
        // touch.
        int centetZoom = widthLayoutImageViewZoomHalf / 2;

        // Clamped to [0, width - crop]: x = 50 gives -27, raised to 0. With width 600, x = 590
        // gives 513, lowered to 446.
        xBirmapZoom = xBirmapZoom - centetZoom;
        if (xBirmapZoom < 0) {
            xBirmapZoom = 0;
        }

        if (xBirmapZoom > widthBackground - widthLayoutImageViewZoomHalf) {
            // Math.max keeps the origin at 0 when the image is narrower than the crop.
            xBirmapZoom = Math.max(0, widthBackground - widthLayoutImageViewZoomHalf);
        }

        yBirmapZoom = yBirmapZoom - centetZoom;
        if (yBirmapZoom < 0) {
            yBirmapZoom = 0;
        }

        if (yBirmapZoom > heightBackground - widthLayoutImageViewZoomHalf) {
            yBirmapZoom = Math.max(0, heightBackground - widthLayoutImageViewZoomHalf);
        }

        // A touch in the top-left quarter of the image moves the magnifier to the container's
        // right edge; any other touch puts it at the left edge.
        if (x < widthBackground / 2 && y < heightBackground / 2) {
            containerBitmapZoom.setX(layoutContainer.getWidth() - widthLayoutImageViewZoom);
        } else {
            containerBitmapZoom.setX(0);
        }

        // The crop size is capped by the image size, so on a small image the crop spans its whole
        // width or height.
        Bitmap bitmapPart = Bitmap.createBitmap(bitmapBackground, xBirmapZoom, yBirmapZoom,
                Math.min(widthLayoutImageViewZoomHalf, widthBackground), Math.min(widthLayoutImageViewZoomHalf, heightBackground));

        bitmapZoom.setImageBitmap(bitmapPart);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // An error result returns the exception through exitWithError, and any code other than OK
        // or error cancels the activity.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                exitWithError(result.getError());
            } else { // CANCELED
                setResult(RESULT_CANCELED);
                finish();
            }
        } else if (requestCode == INTRO_REQUEST_CODE) {
            // Records in this activity's private preferences that the intro was seen, then
            // restarts the start flow.
            SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(INTRO_SHOWN, true);
            editor.apply();
            start();
        }
    }

    private void undo() {
        drawView.undo();
    }

    private void redo() {
        drawView.redo();
    }

    /**
     * DrawView touch callbacks: start shows the magnifier, move updates it and end hides it.
     */
    @Override
    public void OnMove(int x, int y) {
        update(x, y);
    }

    @Override
    public void OnStart(int x, int y) {
        if (containerBitmapZoom.getVisibility() == View.GONE) {
            containerBitmapZoom.setVisibility(View.VISIBLE);
        }


        update(x, y);
    }

    @Override
    public void OnEnd() {
        if (containerBitmapZoom.getVisibility() == View.VISIBLE) {
            containerBitmapZoom.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {

        // Close finishes but does not return. Its id matches none of the branches below, so
        // nothing else runs.
        if(view.getId() == R.id.btnClose){
            finish();
        }

        if (view.getId() == R.id.btnSave) {
            save();
        } else if (view.getId() == R.id.ivUndo) {
            undo();
        } else if (view.getId() == R.id.ivRedo) {
            redo();
        } else if (view.getId() == R.id.btnEraser) {
            // Eraser and draw both turn gestures off, swap the selected state and slide the
            // imgTran indicator in opposite directions.
            deactivateGestureView();
            btnEraser.setSelected(true);
            btnDraw.setSelected(false);
            tranAnimation(findViewById(R.id.imgTran), true);
            drawView.setEraser();
        } else if (view.getId() == R.id.btnDraw) {
            tranAnimation(findViewById(R.id.imgTran), false);
            deactivateGestureView();
            btnDraw.setSelected(true);
            btnEraser.setSelected(false);
            drawView.setDraw();
        } else if (view.getId() == R.id.btnZoom) {
            // Zoom mode switches DrawView's action and hands pan and zoom gestures to the gesture
            // view.
            drawView.setAction(DrawView.DrawViewAction.ZOOM);
            activateGestureView();
        }
    }


    /**
     * Erase slides the view from -5 dp to 90 dp, and draw slides it back, each over 300 ms.
     */
    private void tranAnimation(View imgTran, boolean isErase) {
        if (isErase) {
            ViewAnimator.animate(imgTran)
                    .translationX(-convertDpToPixel(5, this), convertDpToPixel(90, this))
                    .duration(300)
                    .start();
        } else {
            ViewAnimator.animate(imgTran)
                    .translationX(convertDpToPixel(90, this), -convertDpToPixel(5, this))
                    .duration(300)
                    .start();
        }
    }

    /**
     * Scales by densityDpi / 160, so at 440 dpi a 90 dp shift becomes 247.5 px.
     */
    private float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }


    @Override
    public void onBackPressed() {
        // Ignored until setDrawViewBitmap has finished loading the images.
        if (isBackPressed) {
            super.onBackPressed();
        }
    }
}
