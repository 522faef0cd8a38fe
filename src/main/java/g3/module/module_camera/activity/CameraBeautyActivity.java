/*
 * Runs a full-screen filtered camera screen: a GL preview with a selectable color filter, sticker
 * image sets handed to an ML Kit face detector processor paired with an overlay view, aspect-ratio
 * modes, a self-timer, flash and pinch zoom. onCreate wires the views, the camera engine and the
 * detector, then two chained delays (1000 ms, then 1400 ms) re-apply the stored ratio, filter and
 * cached stickers while a cover view hides the preview. Hawk keys hold the ratio, timer, auto-save
 * flag, filter, favorites and cached stickers, while ratioState, positionAdapterFilter and isTake
 * are shared by click handlers, gestures and capture callbacks. A capture paints a bitmap drawn
 * from the overlay layer over the camera frame, then either writes the result at once or shows it
 * in a preview panel for confirmation. Subclasses supply navigation, gallery, editing and sharing
 * through the abstract hooks.
 */
package g3.module.module_camera.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.opengl.GLException;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.seu.magicfilter.MagicEngine;
import com.seu.magicfilter.camera.CameraEngine;
import com.seu.magicfilter.camera.utils.CameraUtils;
import com.seu.magicfilter.filter.helper.MagicFilterType;
import com.seu.magicfilter.helper.SavePictureTask;
import com.seu.magicfilter.widget.MagicCameraView;
import com.suke.widget.SwitchButton;

import g3.magic.AppUtils;
import g3.magic.utils.photoeditor.FileUtilsEditor;
import g3.module.mlkit_vision.demo.GraphicOverlay;
import g3.module.mlkit_vision.demo.java.facedetector.FaceDetectorProcessor;
import g3.module.mlkit_vision.demo.preference.PreferenceUtils;
import g3.module.module_camera.R;
import g3.module.module_camera.adapter.FilterAdapter;
import g3.module.module_camera.adapter.StarFilterAdapter;
import g3.module.module_camera.data.entities.FilterType;
import g3.module.module_camera.utils.AppConstCamera;
import g3.module.module_camera.view.TabIconSticker;
import g3.module.module_camera.widget.FileUtils;
import g3.module.module_camera.widget.HawkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.IntBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CameraBeautyActivity extends AppCompatActivity implements SavePictureTask.OnPictureSaveListener, FaceDetectorProcessor.CallbackFace {
    /**
     * Fixed order of every filter offered. It seeds the adapter list, the storage copy appended
     * after favorites, the favorites scan and, through typeFilter (which is this same array), the
     * first-run contents of listFilter.
     */
    private final MagicFilterType[] types = new MagicFilterType[]{MagicFilterType.NONE, MagicFilterType.FAIRYTALE, MagicFilterType.SUNRISE, MagicFilterType.SUNSET, MagicFilterType.WHITECAT, MagicFilterType.BLACKCAT,
            MagicFilterType.SKINWHITEN, MagicFilterType.HEALTHY, MagicFilterType.SWEETS, MagicFilterType.ROMANCE, MagicFilterType.SAKURA,
            MagicFilterType.WARM, MagicFilterType.ANTIQUE, MagicFilterType.NOSTALGIA, MagicFilterType.CALM, MagicFilterType.LATTE, MagicFilterType.TENDER, MagicFilterType.COOL,
            MagicFilterType.EMERALD, MagicFilterType.EVERGREEN, MagicFilterType.CRAYON, MagicFilterType.SKETCH, MagicFilterType.AMARO, MagicFilterType.BRANNAN, MagicFilterType.BROOKLYN,
            MagicFilterType.EARLYBIRD, MagicFilterType.FREUD, MagicFilterType.HEFE, MagicFilterType.HUDSON, MagicFilterType.INKWELL, MagicFilterType.KEVIN,
            MagicFilterType.N1977, MagicFilterType.NASHVILLE, MagicFilterType.PIXAR, MagicFilterType.RISE, MagicFilterType.SIERRA, MagicFilterType.SUTRO,
            MagicFilterType.TOASTER2, MagicFilterType.VALENCIA, MagicFilterType.WALDEN, MagicFilterType.XPROII};
    String CUTOUT_EXTRA_RESULT_PT = "CUTOUT_EXTRA_RESULT_PT";
    Bitmap currentPhotoBitmap;
    CompositeDisposable composite = new CompositeDisposable();
    MagicCameraView cameraView;
    private String pathSave;
    private FilterAdapter mAdapter;
    private MagicEngine magicEngine;
    private FaceDetectorProcessor faceDetectorProcessor;
    private CameraEngine cameraEngine;
    private FileUtils fileUtils;
    private TabIconSticker tabIconSticker;
    private ViewPager viewpager;
    /**
     * itemFilter holds the name of the applied filter and stays empty until a filter is applied,
     * which makes starClick do nothing. format_file and pathFileSavePhoto come from the launching
     * intent and are null when those extras are absent.
     */
    private String itemFilter = "", format_file = "", pathFileSavePhoto = "";
    private MagicFilterType mgFilter = MagicFilterType.NONE;
    private final int MODE_PIC = 1;
    /**
     * mode is assigned only here, so every mode check in this class sees MODE_PIC.
     */
    private int mode = MODE_PIC;
    /**
     * Shared debounce stamp for the ratio and settings panels; a toggle of either within 300 ms of
     * the previous one is ignored.
     */
    private Long mLastClickTime = 0L;
    private TextView mgCameraGalleryPhotoTvDemo;
    private ProgressBar mgCameraGalleryPhotoProgressDemo;
    private RoundedImageView mgCameraGalleryPhotoImgDemo;
    private RecyclerView mFilterListView;
    private ImageView mgCameraImgCapture, mgCameraCancelCapture;
    private TextView mgCameraTvCamera, mgCameraTvRatio;
    private LinearLayout mgCameraLayoutSticker, mgCameraLayoutFilter;
    private ImageView mgCameraFlipImg, mgCameraFilterImg, mgCameraStickerImg, imgIcFilter2;
    private TextView mgCameraFlipTv, mgCameraFilterTv, mgCameraLayoutStickerTv, txtOkSticker;
    private LinearLayout mgCameraLayoutFlip, llDefaultRight, llDefaultLeft;
    private RelativeLayout mFilterLayout, rlViewListFilter, rlViewNotySticker;
    private ImageView imgFlash, imgStart;
    /**
     * Accumulated pinch factor, clamped in ScaleListener and reset to 1.0 when the camera is
     * flipped.
     */
    private float scaleFactor = 1.0f;
    private GraphicOverlay fireFaceOverlay;
    private ArrayList<String> listFilter;
    private ArrayList<FilterType> listFilterType, listFilterTypeFavo, listFilterTypeStorage;
    private LinearLayout llListFilter;
    private RecyclerView rcListFilter;
    private ScaleGestureDetector scaleGestureDetector;
    private View viewCap;
    private RelativeLayout rlViewRatio, rlViewCameraSave, rlEditPhoto, rlViewCameraFilter, rlViewApi, rlViewIntro, rlViewSetting, rlBgRatioCamera;
    private TextView txtTimeSave, txtTimeCount;
    private ImageView imgTimeDefault, imgTimeStep;
    private ArrayList<String> listStarFilter;
    private CountDownTimer countDownTimers;
    private StarFilterAdapter starFilterAdapter;
    private HawkUtils<String> hawkUtils, hawkListFilter;
    private RelativeLayout rlSaveImage, mgCameraLayoutDialogBackSave;
    private SwitchButton switch_button;
    private TextView mgCameraLayoutDialogBackBtnNo;
    private TextView mgCameraLayoutDialogBackBtnYes;
    private ImageView imgSave;
    private Boolean isAutoSave;
    private AppUtils saveFile;
    private ImageView imgRatio11, imgRatio169, imgRatio34, imgRatioFull;
    private Bitmap snapshotBitmap;
    /**
     * Display width and height in pixels, filled by updateSize. Every ratio height is derived from
     * sizeX, and only the full ratio uses sizeY.
     */
    private int sizeX = 0, sizeY = 0;
    /**
     * One of RATIO_FULL, RATIO_16_9, RATIO_1_1 or RATIO_3_4. It is persisted as ratio_save and
     * read by the layout, the icon style and the back-press logic.
     */
    private String ratioState = "RATIO_FULL";
    /**
     * Delay in milliseconds before setDelayRatio removes the cover over the preview.
     */
    private int timeDelayCameraRatio = 1400;
    /**
     * Set once a sticker has been picked; the sticker button shows the sticker hint only after
     * that.
     */
    private boolean isClickItem = false;
    /**
     * Tells setFacing that a ratio change, not a flip, started it while the front camera was
     * active, so the overlay mirror is forced instead of toggled.
     */
    private boolean isClickRatio = false;
    /**
     * One click handler for many views, dispatched on view id. Most branches first run the tap
     * scale animation and close an open settings or ratio panel.
     */
    private final View.OnClickListener btn_listener = v -> {
        int id = v.getId();
        if (id == R.id.llListFilter) {
            fileUtils.scaleView(findViewById(R.id.llListFilter));
            hideSetting();
            showListFilter();
        } else if (id == R.id.rlShowFlash) {
            fileUtils.scaleView(findViewById(R.id.rlShowFlash));
            showFlash();
        } else if (id == R.id.txtOkWit) {
            onBackPressed();
        } else if (id == R.id.imgCloseListFilterCamera) {
            fileUtils.scaleView(findViewById(R.id.imgCloseListFilterCamera));
            hideSetting();
            closeListFilter();
        } else if (id == R.id.rlStar) {
            fileUtils.scaleView(findViewById(R.id.rlStar));
            hideSetting();
            starClick(itemFilter);
        } else if (id == R.id.txtOkFilter) {
            fileUtils.scaleView(findViewById(R.id.txtOkFilter));
            hideSetting();
            closeListFilter();
        } else if (id == R.id.rlTimeCamera) {
            fileUtils.scaleView(findViewById(R.id.rlTimeCamera));
            TimeClick();
        } else if (id == R.id.btnBackSave) {
            fileUtils.scaleView(findViewById(R.id.btnBackSave));
            onBackPressed();
        } else if (id == R.id.btnPo) {
            fileUtils.scaleView(findViewById(R.id.btnPo));
            hideSetting();
            libPor(pathSave);
        } else if (id == R.id.btnRatioFull) {
            fileUtils.scaleView(findViewById(R.id.btnRatioFull));
            // Each ratio branch returns early when that ratio is already active, so repeated taps
            // do not restart the cover delay or re-run setFacing and the relayout.
            if (ratioState.equals("RATIO_FULL")) {
                return;
            }
            // With the front camera, setting isClickRatio makes setFacing below reset the overlay
            // mirror to 1 rather than flip it.
            if (cameraEngine.getFacing() == CameraUtils.CAMERA_FACING_FRONT) {
                isClickRatio = true;
            }
            CameraEngine.ratioCamera = (float) (sizeY / sizeX);
            // The static CameraEngine fields are set before the relayout. isGetSize is true for
            // the square and 3:4 modes and false for full and 16:9, the same split setResumeCame
            // uses.
            CameraEngine.isGetSize = false;
            setFacing();
            ratioFull();
        } else if (id == R.id.btnRatio11) {
            fileUtils.scaleView(findViewById(R.id.btnRatio11));
            if (ratioState.equals("RATIO_1_1")) {
                return;
            }
            if (cameraEngine.getFacing() == CameraUtils.CAMERA_FACING_FRONT) {
                isClickRatio = true;
            }
            CameraEngine.ratioCamera = 1f;
            CameraEngine.isGetSize = true;
            setFacing();
            ratio11();
        } else if (id == R.id.btnRatio169) {
            fileUtils.scaleView(findViewById(R.id.btnRatio169));
            if (ratioState.equals("RATIO_16_9")) {
                return;
            }
            if (cameraEngine.getFacing() == CameraUtils.CAMERA_FACING_FRONT) {
                isClickRatio = true;
            }
            CameraEngine.ratioCamera = 1f;
            CameraEngine.isGetSize = false;
            setFacing();
            ratio169();
        } else if (id == R.id.btnRatio34) {
            // The 3:4 branch sets the engine fields here but leaves the already-active check and
            // the front-camera flag to ratio34 itself.
            CameraEngine.ratioCamera = 1f;
            CameraEngine.isGetSize = true;
            fileUtils.scaleView(findViewById(R.id.btnRatio34));
            ratio34();
        } else if (id == R.id.imgNoneFolder) {
            fileUtils.scaleView(findViewById(R.id.imgNoneFolder));
            hideSetting();
            // Passing null to the detector drops the current sticker set, and the tab then clears
            // its selection.
            faceDetectorProcessor.setDataImage(null);
            tabIconSticker.unSelectItem();
        } else if (id == R.id.btnSaveStorage) {
            fileUtils.scaleView(findViewById(R.id.btnSaveStorage));
            saveStorage();
        } else if (id == R.id.rlViewIntro) {
            viewIntro();
        } else if (id == R.id.txtOkSticker) {
            okSticker();
        } else if (id == R.id.btnEditCamera) {
            // Edit and share hand over currentPhotoBitmap, the last capture, which is still null
            // before any photo has been taken.
            editFileSave(currentPhotoBitmap);
        } else if (id == R.id.btnShareImageCamera) {
            shareFileSave(currentPhotoBitmap);
        }
    };
    /**
     * Makes the first delayed run in setDelayRatio switch the camera once; later runs skip it.
     */
    private boolean isSetSwitch = false;
    /**
     * True while a cover delay is pending, and onBackPressed ignores presses then. It starts true,
     * so back does nothing until the first delayed run finishes.
     */
    private boolean isRunDelaySetRatio = true;
    private ImageView mgCameraImgSetting, mgCameraImgRatio;
    private MagicFilterType[] typeFilter = types;
    /**
     * Flash state that the flash icon mirrors. showFlash toggles it and setSwitch forces it off.
     */
    private boolean isShowFlash;
    /**
     * True when the current sticker set came from the cache rather than a tap;
     * downloadImageSuccess then skips tabIconSticker.setDownload.
     */
    private boolean isTes = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, because a window feature request must come before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        CameraUtils.facing = CameraUtils.CAMERA_FACING_BACK;
        getIntentCamera();
        // The order matters. initData initialises Hawk before any stored value is read, findView
        // fills the view fields before cameraView.setCamera and initCamera use them, and
        // getTimeCamera needs switch_button from findView.
        cameraEngine = new CameraEngine();
        initData();
        findView();
        cameraView.setCamera(cameraEngine);
        fireFaceOverlay.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initCamera();
        initView();
        initFaceDetector();
        getTimeCamera();
        createDataApi();
        initImageRatio();
        // initDefaultCamera starts the two chained delays that apply the stored ratio, filter and
        // stickers after the views exist.
        initDefaultCamera();
    }


    /**
     * Re-applies the filter stored under PATH_SAVE_FILTER and selects its first match in
     * listFilterType. Favorites come before the full list, so a favorited filter matches its
     * favorite copy: with favorites HEFE and SUNSET the list starts HEFE, SUNSET, NONE, and a
     * stored SUNSET selects index 1. If nothing matches, the filter is still applied but the
     * adapter selection stays as it was.
     */
    private void initFilterDefault() {
        mgFilter = Hawk.get("PATH_SAVE_FILTER", MagicFilterType.NONE);
        itemFilter = mgFilter.toString();
        magicEngine.setFilter(mgFilter);
        for (int j = 0; j < listFilterType.size(); j++) {
            if (mgFilter != listFilterType.get(j).getType()) {
                continue;
            }
            positionAdapterFilter = j;
            checkStart(itemFilter);
            mAdapter.setItemSelect(positionAdapterFilter);
            mAdapter.notifyDataSetChanged();
            break;
        }
    }


    /**
     * Restores the sticker set last picked from the cache and marks it with isTes. An empty cache
     * leaves the detector untouched, and a null detector gets only the flag set.
     */
    private void getTestApi() {
        ArrayList list = Hawk.get("PATH_CACHE_STICKER", new ArrayList());
        if (!list.isEmpty()) {
            isTes = true;
            if (faceDetectorProcessor != null) {
                faceDetectorProcessor.setDataImage(list);
            }
        }
    }

    /**
     * Shows the cover and waits 1000 ms before setResumeCame, which starts its own 1400 ms delay,
     * so the cover stays for about 2.4 seconds after start.
     */
    private void initDefaultCamera() {
        rlBgRatioCamera.setVisibility(View.VISIBLE);
        new Handler().postDelayed(this::setResumeCame, 1000);
    }

    private String namePhotoSave = "";

    /**
     * namePhotoSave and format_file become the prefix and extension of the file name built in
     * saveFilePhoto.
     */
    private void getIntentCamera() {
        Intent intent = getIntent();
        namePhotoSave = intent.getStringExtra("NAME_PHOTO_SAVE");
        format_file = intent.getStringExtra("FORMAT_FILE_SAVE");
        pathFileSavePhoto = intent.getStringExtra("PATH_FILE_SAVE_PHOTO");
    }


    /**
     * Tints the 3:4 icon as selected and labels the ratio button 3:4 until setResumeCame applies
     * the stored ratio.
     */
    private void initImageRatio() {
        setRatioClick(imgRatio34, imgRatio169, imgRatioFull, imgRatio11);
        mgCameraTvRatio.setText(getResources().getText(R.string.ratio_3_4));
    }


    /**
     * Builds the sticker tabs. Each pick clears isTes, sets isClickItem, shows the sticker hint
     * unless it was dismissed, sends the images to the detector and caches them under
     * PATH_CACHE_STICKER, so getTestApi can restore them on the next start.
     */
    private void createDataApi() {
        tabIconSticker = new TabIconSticker(this, listSticker -> {
            isTes = false;
            isClickItem = true;
            if (!isNotySticker) {
                rlViewNotySticker.setVisibility(View.VISIBLE);
            }
            faceDetectorProcessor.setDataImage(listSticker);
            Hawk.put("PATH_CACHE_STICKER", listSticker);
            return null;
        });
        tabIconSticker.createSticker(findViewById(R.id.rcFolderApiCamera), viewpager);
    }

    /**
     * Hawk.init must run first because every later stored-value read depends on it. listFilter is
     * loaded from FOLDER_LIST_FILTER. On first run that store is empty, so all filter names are
     * added in types order and persisted. The favorites store FOLDER_CACHE_STAR fills
     * listStarFilter.
     */
    private void initData() {
        Hawk.init(this).build();
        saveFile = new AppUtils();
        initSaveFile();
        listFilterType = new ArrayList<>();
        listFilterTypeFavo = new ArrayList<>();
        listFilterTypeStorage = new ArrayList<>();
        hawkUtils = new HawkUtils<>("FOLDER_CACHE_STAR");
        hawkListFilter = new HawkUtils<>("FOLDER_LIST_FILTER");
        listStarFilter = new ArrayList<>();
        listFilter = new ArrayList<>();
        listFilter.clear();
        listFilter.addAll(hawkListFilter.getListAllDataCache());
        if (listFilter.isEmpty()) {
            for (int i = 0; i < typeFilter.length; i++) {
                listFilter.add(typeFilter[i].toString());
            }
            hawkListFilter.addAllDataCache(listFilter);
        }
        listStarFilter.clear();
        listStarFilter.addAll(hawkUtils.getListAllDataCache());
    }


    /**
     * The FileUtils callback's work is posted with runOnUiThread. It clears isTake, hides the
     * progress spinner and keeps the reported path that the portrait button later passes to
     * libPor.
     */
    private void initSaveFile() {
        fileUtils = new FileUtils(this, s -> {
            runOnUiThread(() -> {
                isTake = false;
                mgCameraGalleryPhotoProgressDemo.setVisibility(View.GONE);
                pathSave = s;
            });
            return null;
        });
    }

    /**
     * Loads the timer, auto-save, ratio and hint flags with their defaults. INTRO_VIEW is written
     * true right after it is read, so the intro panel appears only while the stored flag was still
     * false, which is the first start.
     */
    private void getTimeCamera() {
        stateTime = Hawk.get("time_camera", "TIME_NONE");
        isAutoSave = Hawk.get("auto_save", true);
        ratioState = Hawk.get("ratio_save", "RATIO_FULL");
        Boolean isIntro = Hawk.get("INTRO_VIEW", false);
        isNotySticker = Hawk.get("NOTY_STICKER", false);
        Hawk.put("INTRO_VIEW", true);
        switch_button.setChecked(isAutoSave);
        setTime();
        if (isIntro) {
            rlViewIntro.setVisibility(View.GONE);
        } else {
            rlViewIntro.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The camera engine receives the activity and overlay before MagicEngine is built around the
     * GL view, and the overlay is then attached to that view.
     */
    private void initCamera() {
        MagicEngine.Builder builder = new MagicEngine.Builder();
        cameraEngine.setActivity(this, fireFaceOverlay);
        magicEngine = builder.build(cameraView);
        cameraView.setOverlay(fireFaceOverlay);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
    }

    /**
     * Creates the detector only once, so later calls from the sticker button return early. It
     * registers this activity for detector callbacks and hands the detector and overlay to the
     * camera engine as its frame processor.
     */
    private void initFaceDetector() {
        if (faceDetectorProcessor != null) {
            return;
        }
        FaceDetectorOptions faceDetectorOptions = PreferenceUtils.getFaceDetectorOptionsForLivePreview(this);
        faceDetectorProcessor = new FaceDetectorProcessor(this, faceDetectorOptions);
        faceDetectorProcessor.setCallBack(this);
        cameraEngine.setMachineLearningFrameProcessor(faceDetectorProcessor, findViewById(R.id.fireFaceOverlay));
    }

    private void findView() {
        cameraView = findViewById(R.id.glsurfaceview_camera);

        mgCameraTvRatio = findViewById(R.id.mgCameraTvRatio);
        rlEditPhoto = findViewById(R.id.rlEditPhoto);
        fireFaceOverlay = findViewById(R.id.fireFaceOverlay);
        rlViewRatio = findViewById(R.id.rlViewRatio);
        rlViewCameraSave = findViewById(R.id.rlViewCameraSave);
        rlViewIntro = findViewById(R.id.rlViewIntro);
        rlViewCameraFilter = findViewById(R.id.rlViewCameraFilter);
        rlViewApi = findViewById(R.id.rlViewApi);
        rlViewSetting = findViewById(R.id.rlViewSetting);
        mFilterListView = findViewById(R.id.filter_listView);
        mgCameraImgSetting = findViewById(R.id.mgCameraImgSetting);
        // The settings and ratio buttons restore the full-screen icon style in RATIO_FULL before
        // toggling their panels.
        mgCameraImgSetting.setOnClickListener(view -> {
            if (ratioState.equals("RATIO_FULL")) {
                selectFullTab();
            }
            fileUtils.scaleView(findViewById(R.id.mgCameraImgSetting));
            hideSetting();
            showViewSettingCamera();
        });
        mgCameraImgRatio = findViewById(R.id.mgCameraImgRatio);
        mgCameraImgRatio.setOnClickListener(view -> {
            if (ratioState.equals("RATIO_FULL")) {
                selectFullTab();
            }
            hideSetting();
            fileUtils.scaleView(findViewById(R.id.mgCameraImgRatio));
            showViewRatioCamera();
        });
        mgCameraImgCapture = findViewById(R.id.mgCameraImgCapture);
        // isTake blocks a second capture until the save callback, the error path or a timer cancel
        // clears it; the tap animation still runs every time.
        mgCameraImgCapture.setOnClickListener(view -> {
            if (mode == MODE_PIC) {
                fileUtils.setAnimationView(findViewById(R.id.mgCameraImgCapture));
            }
            if (!isTake) {
                takePhoto();
                isTake = true;
            }
        });

        mgCameraCancelCapture = findViewById(R.id.mgCameraCancelCapture);
        // Acts only once a timer has been created: it stops the countdown, clears isTake and hides
        // the timer views.
        mgCameraCancelCapture.setOnClickListener(view -> {
            if (countDownTimers != null) {
                countDownTimers.cancel();
                isTake = false;
                mgCameraGalleryPhotoProgressDemo.setVisibility(View.GONE);
                mgCameraCancelCapture.setVisibility(View.GONE);
                txtTimeCount.setText("");
            }
        });
        mgCameraTvCamera = findViewById(R.id.mgCameraTvCamera);
        findViewById(R.id.mgCameraLayoutGalleryPhoto).setOnClickListener(view -> {
            fileUtils.scaleView(findViewById(R.id.mgCameraLayoutGalleryPhoto));
            showLibGallery();
        });
        mgCameraGalleryPhotoImgDemo = findViewById(R.id.mgCameraGalleryPhotoImgDemo);
        mgCameraGalleryPhotoTvDemo = findViewById(R.id.mgCameraGalleryPhotoTvDemo);
        mgCameraGalleryPhotoProgressDemo = findViewById(R.id.mgCameraGalleryPhotoProgressDemo);
        mgCameraLayoutSticker = findViewById(R.id.mgCameraLayoutSticker);
        // Creates the detector on demand, toggles the sticker panel and hides the filter strip.
        // The sticker hint is shown only after a sticker has been picked and while the hint has
        // never been dismissed.
        mgCameraLayoutSticker.setOnClickListener(view -> {
            fileUtils.scaleView(findViewById(R.id.mgCameraLayoutSticker));
            initFaceDetector();
            hideSetting();
            stickerClick();
            hideFilters();
            if (!isNotySticker) {
                if (isClickItem) {
                    rlViewNotySticker.setVisibility(View.VISIBLE);
                }
            }
        });
        mgCameraStickerImg = findViewById(R.id.mgCameraStickerImg);
        mgCameraLayoutStickerTv = findViewById(R.id.mgCameraLayoutStickerTv);
        mgCameraLayoutFilter = findViewById(R.id.mgCameraLayoutFilter);
        mgCameraLayoutFilter.setOnClickListener(view -> {
            hideSetting();
            fileUtils.scaleView(findViewById(R.id.mgCameraLayoutFilter));
            showFilters();
        });
        imgIcFilter2 = findViewById(R.id.imgIcFilter2);
        mFilterLayout = findViewById(R.id.layout_filter_tab);
        mgCameraLayoutFlip = findViewById(R.id.mgCameraLayoutFlip);
        // Flipping resets scaleFactor, so the next pinch starts from 1.0 on the new camera.
        mgCameraLayoutFlip.setOnClickListener(view -> {
            hideSetting();
            fileUtils.scaleView(findViewById(R.id.mgCameraLayoutFlip));
            setSwitch();
            scaleFactor = 1.0f;
        });
        mgCameraFlipImg = findViewById(R.id.mgCameraFlipImg);
        mgCameraFlipTv = (TextView) findViewById(R.id.mgCameraFlipTv);
        mgCameraFilterImg = findViewById(R.id.mgCameraFilterImg);
        mgCameraFilterTv = (TextView) findViewById(R.id.mgCameraFilterTv);
        viewpager = (ViewPager) findViewById(R.id.viewpagerSticker);
        imgFlash = (ImageView) findViewById(R.id.imgFlash);
        llListFilter = (LinearLayout) findViewById(R.id.llListFilter);
        viewCap = findViewById(R.id.viewCap);
        rlBgRatioCamera = findViewById(R.id.rlBgRatioCamera);
        rlViewNotySticker = findViewById(R.id.rlViewNotySticker);
        llDefaultRight = findViewById(R.id.llDefaultRight);
        llDefaultLeft = findViewById(R.id.llDefaultLeft);
        txtOkSticker = findViewById(R.id.txtOkSticker);
        rlViewListFilter = findViewById(R.id.rlViewListFilter);
        // An empty click listener makes the filter list panel clickable, so it consumes taps
        // instead of passing them to the views beneath.
        rlViewListFilter.setOnClickListener(view -> {
        });
        imgStart = (ImageView) findViewById(R.id.imgStart);
        rcListFilter = findViewById(R.id.rcListFilter);
        txtTimeSave = findViewById(R.id.txtTimeSave);
        imgTimeDefault = findViewById(R.id.imgTimeDefault);
        imgTimeStep = findViewById(R.id.imgTimeStep);
        txtTimeCount = findViewById(R.id.txtTimeCount);
        rlSaveImage = findViewById(R.id.rlSaveImageView);
        mgCameraLayoutDialogBackSave = findViewById(R.id.mgCameraLayoutDialogBackSave);
        mgCameraLayoutDialogBackBtnNo = findViewById(R.id.mgCameraLayoutDialogBackBtnNo);
        mgCameraLayoutDialogBackBtnNo.setOnClickListener(view -> {
            fileUtils.scaleView(findViewById(R.id.mgCameraLayoutDialogBackBtnNo));
            mgCameraLayoutDialogBackSave.setVisibility(View.GONE);
        });
        mgCameraLayoutDialogBackBtnYes = findViewById(R.id.mgCameraLayoutDialogBackBtnYes);
        // Yes in the discard dialog hides the dialog and the preview and lets the subclass react
        // through goneViewSave; the captured bitmap is not written.
        mgCameraLayoutDialogBackBtnYes.setOnClickListener(view -> {
            fileUtils.scaleView(findViewById(R.id.mgCameraLayoutDialogBackBtnYes));
            mgCameraLayoutDialogBackSave.setVisibility(View.GONE);
            rlSaveImage.setVisibility(View.GONE);
            goneViewSave();
        });
        imgSave = findViewById(R.id.imgSave);
        switch_button = findViewById(R.id.switch_button);
        imgRatio11 = findViewById(R.id.imgRatio11);
        imgRatio169 = findViewById(R.id.imgRatio169);
        imgRatio34 = findViewById(R.id.imgRatio34);
        imgRatioFull = findViewById(R.id.imgRatioFull);
        switch_buttonClick();


        findViewById(R.id.rlShowFlash).setOnClickListener(btn_listener);
        findViewById(R.id.llListFilter).setOnClickListener(btn_listener);
        findViewById(R.id.imgCloseListFilterCamera).setOnClickListener(btn_listener);
        findViewById(R.id.rlStar).setOnClickListener(btn_listener);
        findViewById(R.id.txtOkFilter).setOnClickListener(btn_listener);
        findViewById(R.id.rlTimeCamera).setOnClickListener(btn_listener);
        findViewById(R.id.btnBackSave).setOnClickListener(btn_listener);
        findViewById(R.id.btnPo).setOnClickListener(btn_listener);
        findViewById(R.id.btnRatioFull).setOnClickListener(btn_listener);
        findViewById(R.id.btnRatio11).setOnClickListener(btn_listener);
        findViewById(R.id.btnRatio169).setOnClickListener(btn_listener);
        findViewById(R.id.btnRatio34).setOnClickListener(btn_listener);
        findViewById(R.id.imgNoneFolder).setOnClickListener(btn_listener);
        findViewById(R.id.btnEditCamera).setOnClickListener(btn_listener);
        findViewById(R.id.btnSaveStorage).setOnClickListener(btn_listener);
        findViewById(R.id.rlViewIntro).setOnClickListener(btn_listener);
        findViewById(R.id.btnShareImageCamera).setOnClickListener(btn_listener);
        findViewById(R.id.txtOkWit).setOnClickListener(btn_listener);
        findViewById(R.id.txtOkSticker).setOnClickListener(btn_listener);
    }


    /**
     * Persists every toggle under auto_save; saveFileCamera reads isAutoSave at each capture.
     */
    private void switch_buttonClick() {
        switch_button.setOnCheckedChangeListener((view, isChecked) -> {
            isAutoSave = isChecked;
            Hawk.put("auto_save", isAutoSave);
        });
    }

    private boolean isStop = false;

    /**
     * The first resume loads the latest gallery image into the thumbnail. After a pause isStop is
     * set, so the GL view is resumed instead and the flag is cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isStop) {
            try {
                cameraEngine.notifyAll();
            } catch (Exception e) {
            }
            cameraView.onResume();
            isStop = false;
        } else {
            fileUtils.readFile(this, s -> {
                Glide.with(CameraBeautyActivity.this)
                        .load(s)
                        .into(mgCameraGalleryPhotoImgDemo);
                return null;
            });
        }
    }

    /**
     * Marks the pause for onResume and lets the subclass handle an open preview through
     * viewSaveShow.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isStop = true;
        if (rlSaveImage.getVisibility() == View.VISIBLE) {
            viewSaveShow();
        }
    }

    /**
     * The camera is stopped through the subclass only when the preview panel is hidden.
     */
    @Override
    protected void onStop() {
        if (rlSaveImage.getVisibility() != View.VISIBLE) {
            onStopCamera();
        }
        super.onStop();
    }

    /**
     * Re-applies the persisted ratio after start: it starts the cover delay, syncs the overlay
     * mirror, computes the preview height and resizes the views. With a 1080 px wide screen, 16:9
     * gives 1080 * 16 / 9 = 1920 and 3:4 gives 1080 * 4 / 3 = 1440, both computed in int
     * arithmetic before being stored in the float.
     */
    private void setResumeCame() {
        setDelayRatio();
        if (cameraEngine.getFacing() == CameraUtils.CAMERA_FACING_FRONT) {
            isClickRatio = true;
        }
        setFacing();
        float y = 0.0f;
        selectAllTab();
        if (ratioState.equals("RATIO_FULL")) {
            CameraEngine.isGetSize = false;
            y = sizeY;
            mgCameraTvRatio.setText(getResources().getText(R.string.ratio_full));
            setRatioClick(imgRatioFull, imgRatio169, imgRatio34, imgRatio11);
        } else if (ratioState.equals("RATIO_16_9")) {
            CameraEngine.isGetSize = false;
            y = sizeX * 16 / 9;
            mgCameraTvRatio.setText(getResources().getText(R.string.ratio_9_16));
            setRatioClick(imgRatio169, imgRatio34, imgRatioFull, imgRatio11);
        } else if (ratioState.equals("RATIO_1_1")) {
            CameraEngine.isGetSize = true;
            y = sizeX;
            setRatioClick(imgRatio11, imgRatio169, imgRatio34, imgRatioFull);
            mgCameraTvRatio.setText(getResources().getText(R.string.ratio_1_1));
        } else if (ratioState.equals("RATIO_3_4")) {
            CameraEngine.isGetSize = true;
            y = sizeX * 4 / 3;
            mgCameraTvRatio.setText(getResources().getText(R.string.ratio_3_4));
            setRatioClick(imgRatio34, imgRatio169, imgRatioFull, imgRatio11);
        }

        // The filter strip background is cleared and the icon set is chosen for the ratio before
        // the views are resized.
        mFilterLayout.setBackground(null);
        setFilterImageSetting();
        setSizeRatio(sizeX, (int) y);
        if (!ratioState.equals("RATIO_1_1")) {
            cameraView.setRatioSizeMagic(sizeX, (int) y, false, ratioState);
        }
    }

    /**
     * The ScaleGestureDetector must exist before any touch listener runs. setOnTouch is installed
     * first and then replaced by setOnTouchView, which feeds the same detector. updateSize fills
     * sizeX and sizeY here, well before the delayed setResumeCame uses them.
     */
    private void initView() {
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());
        setOnTouch(cameraView);
        initAdapterFilter();
        mAdapter.setOnFilterChangeListener(onFilterChangeListener);
        initStarFilter();
        updateSize();
        setOnTouchView(cameraView);
    }

    /**
     * Fills the working list and the storage copy with unfavorited entries for every type and
     * binds a horizontal adapter. getListFavolist then rebuilds the working list with the
     * favorites first.
     */
    private void initAdapterFilter() {
        listFilterType.clear();
        for (int i = 0; i < types.length; i++) {
            listFilterType.add(new FilterType(types[i], false));
            listFilterTypeStorage.add(new FilterType(types[i], false));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFilterListView.setLayoutManager(linearLayoutManager);
        mAdapter = new FilterAdapter(this, listFilterType, hawkUtils, hawkListFilter);
        mFilterListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        getListFavolist();
    }

    private void updateSize() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        sizeX = point.x;
        sizeY = point.y;
        int width = point.x;
    }

    /**
     * Gives the GL view, its filter container and the overlay the same size so overlay drawing
     * lines up with the preview, then clears the overlay and registers it with the engine again.
     * The container's layout params object is reused between calls, so the 16:9 case clears rule
     * 10, which the 3:4 and square cases set, before adding rule 12.
     */
    private void setSizeRatio(final int sizeX, final int sizeY) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlViewCameraFilter.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) cameraView.getLayoutParams();
        layoutParams2.width = sizeX;
        layoutParams2.height = sizeY;
        layoutParams.width = sizeX;
        layoutParams.height = sizeY;
        fireFaceOverlay.getLayoutParams().width = sizeX;
        fireFaceOverlay.getLayoutParams().height = sizeY;
        fireFaceOverlay.clear();
        fireFaceOverlay.setSizeView(sizeX, sizeY);
        cameraEngine.setActivity(this, fireFaceOverlay);
        switch (ratioState) {
            case "RATIO_16_9":
                layoutParams.addRule(12, -1);
                layoutParams.addRule(10, 0);
                layoutParams.bottomMargin = (int) convertDpToPixel(0.0f);
                layoutParams.topMargin = (int) convertDpToPixel(80.0f);
                break;
            case "RATIO_3_4":
            case "RATIO_1_1":
                layoutParams.addRule(10, -1);
                layoutParams.bottomMargin = (int) convertDpToPixel(0.0f);
                layoutParams.topMargin = (int) convertDpToPixel(80.0f);
                break;
            case "RATIO_FULL":
                layoutParams.bottomMargin = (int) convertDpToPixel(0.0f);
                layoutParams.topMargin = (int) convertDpToPixel(0.0f);
                layoutParams.addRule(13, -1);
                break;
        }
        cameraView.setLayoutParams(layoutParams2);
        rlViewCameraFilter.setLayoutParams(layoutParams);
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: 80 dp at 480 dpi gives 80 * 3 = 240 px.
     */
    public float convertDpToPixel(final float n) {
        return n * (getResources().getDisplayMetrics().densityDpi / 160.0f);
    }

    /**
     * Vertical list of every filter, built from the same array as types. A tap toggles that name
     * as a favorite through starClick.
     */
    private void initStarFilter() {
        starFilterAdapter = new StarFilterAdapter(typeFilter, hawkUtils, hawkListFilter, s -> {
            starClick(s);
            return null;
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcListFilter.setLayoutManager(linearLayoutManager);
        rcListFilter.setAdapter(starFilterAdapter);
    }

    private int positionAdapterFilter = 0;
    /**
     * The adapter reports the tapped filter and its index in listFilterType.
     */
    private FilterAdapter.onFilterChangeListener onFilterChangeListener = (mgFilter, positionAdapterFilter) -> updateFilter(mgFilter, positionAdapterFilter);

    /**
     * Applies and persists the filter and keeps positionAdapterFilter in step, so swipes move on
     * from this entry. The star icon is refreshed for the new name.
     */
    private void updateFilter(final MagicFilterType mgFilter, final int positionAdapterFilter) {
        this.mgFilter = mgFilter;
        Hawk.put("PATH_SAVE_FILTER", mgFilter);
        itemFilter = mgFilter.toString();
        magicEngine.setFilter(mgFilter);
        this.positionAdapterFilter = positionAdapterFilter;
        checkStart(itemFilter);
    }


    /**
     * Shows the filled star when the name is in the favorites store and the empty star otherwise.
     */
    private void checkStart(String itemFilter) {
        if (hawkUtils.isItemExist(itemFilter)) {
            imgStart.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_select_beauty));
        } else {
            imgStart.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_un_select_beauty));
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * A single denied result goes to the default handling. Any other result, including a grant or
     * several results, starts a capture, because mode is always MODE_PIC here.
     */
    @Override
    public void onRequestPermissionsResult(final int n, @NonNull final String[] origin, @NonNull final int[] expected) {
        if (expected.length == 1 && expected[0] != PackageManager.PERMISSION_GRANTED) {
            super.onRequestPermissionsResult(n, origin, expected);
        } else if (mode == MODE_PIC) {
            takePhoto();
        }

    }


    /**
     * Dismisses the sticker hint for good by persisting NOTY_STICKER.
     */
    private void okSticker() {
        rlViewNotySticker.setVisibility(View.GONE);
        isNotySticker = true;
        Hawk.put("NOTY_STICKER", isNotySticker);
    }

    private void editPhotoView() {
        ShowAlphaAnimation(rlEditPhoto);
    }

    private Boolean isNotySticker = false;

    private void viewIntro() {
        rlViewIntro.setVisibility(View.GONE);
    }

    /**
     * Writes the previewed capture, hides the preview and notifies the subclass.
     */
    private void saveStorage() {
        saveFilePhoto();
        rlSaveImage.setVisibility(View.GONE);
        goneViewSave();
    }

    private void stickerClick() {
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.custom_ra_15_camera_15_sticker)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable final Transition<? super Bitmap> transition) {

                    }

                    @Override
                    public void onLoadCleared(@Nullable final Drawable placeholder) {

                    }
                });
        // Toggles the sticker panel. When open, it slides down over 300 ms and is hidden at 310
        // ms, after the slide ends, while the side button columns fade back in. When closed, the
        // columns fade out and the panel slides up from its own height.
        if (rlViewApi.getVisibility() == View.VISIBLE) {
            ViewAnimator.animate(rlViewApi).translationY(0, rlViewApi.getHeight()).duration(300).start();
            new Handler().postDelayed(() -> rlViewApi.setVisibility(View.GONE), 310);
            ShowAlphaAnimation(llDefaultLeft);
            ShowAlphaAnimation(llDefaultRight);
        } else {
            hideAlphaAnimation(llDefaultLeft);
            hideAlphaAnimation(llDefaultRight);
            rlViewApi.setVisibility(View.VISIBLE);
            ViewAnimator.animate(rlViewApi).translationY(rlViewApi.getHeight(), 0).duration(300).start();
        }
    }

    /**
     * Fades over 100 ms and hides the view at 110 ms, so GONE is applied after the fade has ended.
     */
    private void hideAlphaAnimation(final View view) {
        ViewAnimator.animate(view).alpha(1, 0).duration(100).start();
        new Handler().postDelayed(() -> view.setVisibility(View.GONE), 110);
    }

    /**
     * Visibility is set before the fade so the animation can be seen.
     */
    private void ShowAlphaAnimation(final View view) {
        view.setVisibility(View.VISIBLE);
        ViewAnimator.animate(view).alpha(0, 1).duration(100).start();
    }

    /**
     * Unlike the other ratio methods, this one checks for an already active 3:4 itself. For a 1080
     * px width the height is 1440.
     */
    private void ratio34() {
        setDelayRatio();
        if (ratioState.equals("RATIO_3_4")) {
            return;
        }
        if (cameraEngine.getFacing() == CameraUtils.CAMERA_FACING_FRONT) {
            isClickRatio = true;
        }
        setFacing();

        ratioState = "RATIO_3_4";
        float n = sizeX * 4 / 3;
        mFilterLayout.setBackground(null);
        setFilterImageSetting();
        setSizeRatio(sizeX, (int) n);
        cameraView.setRatioSizeMagic(sizeX, (int) n, false, ratioState);
        setRatioClick(imgRatio34, imgRatio169, imgRatioFull, imgRatio11);
        mgCameraTvRatio.setText(getResources().getText(R.string.ratio_3_4));
        Hawk.put("ratio_save", ratioState);
    }

    /**
     * requestRender asks the GL view for a frame at the new size. The order of icons passed to
     * setRatioClick puts 16:9 first, so only that icon is tinted white.
     */
    private void ratio169() {
        setDelayRatio();
        rlBgRatioCamera.setVisibility(View.VISIBLE);


        ratioState = "RATIO_16_9";
        float n = sizeX * 16 / 9;
        setFilterImageSetting();
        mFilterLayout.setBackground(null);
        setSizeRatio(sizeX, (int) n);
        cameraView.setRatioSizeMagic(sizeX, (int) n, false, ratioState);
        cameraView.requestRender();
        setRatioClick(imgRatio169, imgRatioFull, imgRatio11, imgRatio34);
        mgCameraTvRatio.setText(getResources().getText(R.string.ratio_9_16));
        Hawk.put("ratio_save", ratioState);
    }

    /**
     * Square mode uses the width for both sides and is the only mode that passes true to
     * setRatioSizeMagic.
     */
    private void ratio11() {
        setDelayRatio();
        rlBgRatioCamera.setVisibility(View.VISIBLE);
        mFilterLayout.setBackground(null);
        ratioState = "RATIO_1_1";
        setSizeRatio(sizeX, sizeX);
        setFilterImageSetting();
        cameraView.setRatioSizeMagic(sizeX, sizeX, true, ratioState);
        setRatioClick(imgRatio11, imgRatio169, imgRatio34, imgRatioFull);
        mgCameraTvRatio.setText(getResources().getText(R.string.ratio_1_1));
        Hawk.put("ratio_save", ratioState);
    }

    /**
     * Uses the full display height. ratioState is set to RATIO_FULL above, so the final
     * selectFullTab always runs.
     */
    private void ratioFull() {
        setDelayRatio();
        rlBgRatioCamera.setVisibility(View.VISIBLE);
        mFilterLayout.setBackground(null);
        ratioState = "RATIO_FULL";
        final float sizeY = this.sizeY;
        setSizeRatio(sizeX, (int) sizeY);
        cameraView.setRatioSizeMagic(sizeX, (int) sizeY, false, ratioState);
        setRatioClick(imgRatioFull, imgRatio11, imgRatio169, imgRatio34);
        mgCameraTvRatio.setText(getResources().getText(R.string.ratio_full));
        setFilterImageSetting();
        if (rlViewRatio.getVisibility() == View.VISIBLE) {
            selectFullTab();
        }
        if (rlViewSetting.getVisibility() == View.VISIBLE) {
            selectFullTab();
        }
        Hawk.put("ratio_save", ratioState);
        if (ratioState.equals("RATIO_FULL")) {
            selectFullTab();
        }
    }


    /**
     * Each call shows the cover and posts a run after timeDelayCameraRatio. That run switches the
     * camera on its first execution only, re-applies the stored filter, hides the cover, restores
     * cached stickers and clears isRunDelaySetRatio, which lets back presses through again.
     */
    private void setDelayRatio() {
        isRunDelaySetRatio = true;
        rlBgRatioCamera.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isSetSwitch) {
                    setSwitch();
                    isSetSwitch = true;
                }
                initFilterDefault();
                rlBgRatioCamera.setVisibility(View.GONE);
                getTestApi();
                isRunDelaySetRatio = false;
            }
        }, timeDelayCameraRatio);
    }

    /**
     * Tints the first icon white and the other three with the unselected color, so callers pass
     * the active ratio first. It also closes any open panel.
     */
    private void setRatioClick(ImageView imgRatioFull1, ImageView imgRatio1691, ImageView imgRatio341, ImageView imgRatio111) {
        imgRatioFull1.setColorFilter(getResources().getColor(R.color.white));
        imgRatio1691.setColorFilter(getResources().getColor(R.color.color_ratio_un_select_camera));
        imgRatio341.setColorFilter(getResources().getColor(R.color.color_ratio_un_select_camera));
        imgRatio111.setColorFilter(getResources().getColor(R.color.color_ratio_un_select_camera));
        hideSetting();
    }

    /**
     * Full and 16:9 use white icons and white text, while the square and 3:4 modes use the dark
     * icons with #30081F text. The tab style follows the same split, except that 16:9 gets
     * selectAllTab.
     */
    private void setFilterImageSetting() {
        Log.e("TAG", " ratioState = " + ratioState);
        switch (ratioState) {
            case "RATIO_16_9":
            case "RATIO_FULL":
                if (ratioState.equals("RATIO_FULL")) {
                    selectFullTab();

                } else {
                    selectAllTab();
                }
                mgCameraGalleryPhotoImgDemo.setBackground(getResources().getDrawable(R.drawable.mg_camera_d_bg_gallery));
                mgCameraGalleryPhotoTvDemo.setTextColor(Color.parseColor("#FFFFFF"));
                mgCameraTvCamera.setTextColor(Color.parseColor("#FFFFFF"));
                mgCameraStickerImg.setImageResource(R.drawable.ic_sticker_beauty_magic_white);
                mgCameraLayoutStickerTv.setTextColor(Color.parseColor("#FFFFFF"));
                mgCameraFilterImg.setImageResource(R.drawable.ic_filter_beauty_magic_white);
                mgCameraFilterTv.setTextColor(Color.parseColor("#FFFFFF"));
                mgCameraFlipImg.setImageResource(R.drawable.ic_rotatecam_beauty_magic_white);
                mgCameraFlipTv.setTextColor(Color.parseColor("#FFFFFF"));
                imgIcFilter2.setBackground(getResources().getDrawable(R.drawable.ic_un_listfilter_camera));
                return;
            default:
                selectAllTab();
                mgCameraGalleryPhotoImgDemo.setBackground(getResources().getDrawable(R.drawable.mg_camera_d_bg_gallery_seleced));
                mgCameraGalleryPhotoTvDemo.setTextColor(Color.parseColor("#30081F"));
                mgCameraTvCamera.setTextColor(Color.parseColor("#30081F"));
                mgCameraStickerImg.setImageResource(R.drawable.ic_sticker_beauty_magic);
                mgCameraLayoutStickerTv.setTextColor(Color.parseColor("#30081F"));
                mgCameraFilterImg.setImageResource(R.drawable.ic_filter_beauty_magic);
                mgCameraFilterTv.setTextColor(Color.parseColor("#30081F"));
                mgCameraFlipImg.setImageResource(R.drawable.ic_rotatecam_beauty_magic);
                mgCameraFlipTv.setTextColor(Color.parseColor("#30081F"));
                imgIcFilter2.setBackground(getResources().getDrawable(R.drawable.ic_listfilter_camera));

        }
    }

    /**
     * Dark settings icon with white ratio text, applied whenever ratioState is RATIO_FULL;
     * selectAllTab below gives the white icon with #FF6EFF text.
     */
    private void selectFullTab() {
        mgCameraImgSetting.setImageDrawable(getResources().getDrawable(R.drawable.ic_more_beauty_magic));
        mgCameraTvRatio.setBackgroundDrawable(getResources().getDrawable(R.drawable.mg_camera_ic_size_photo));
        mgCameraTvRatio.setTextColor(getResources().getColor(R.color.white));
    }

    private void selectAllTab() {
        mgCameraImgSetting.setImageDrawable(getResources().getDrawable(R.drawable.ic_more_beauty_magic_white));
        mgCameraTvRatio.setBackgroundDrawable(getResources().getDrawable(R.drawable.mg_camera_ic_size_photo_white));
        mgCameraTvRatio.setTextColor(Color.parseColor("#FF6EFF"));
    }

    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
    }

    /**
     * Loads an image path with Glide's disk and memory caches bypassed, keeps it as the current
     * photo, saves it through FileUtils and shows it in the preview.
     */
    private void loadBitmap(final String s) {
        Glide.with(this)
                .asBitmap()
                .load(s)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap currentPhotoBitmap, @Nullable final Transition<? super Bitmap> transition) {
                        CameraBeautyActivity.this.currentPhotoBitmap = currentPhotoBitmap;
                        fileUtils.saveFileMain(currentPhotoBitmap);
                        imgSave.setImageBitmap(currentPhotoBitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable final Drawable placeholder) {
                    }
                });
    }

    /**
     * Timer mode, one of TIME_NONE, TIME_3S or TIME_6S, persisted as time_camera.
     */
    private String stateTime = "TIME_NONE";

    /**
     * Cycles from none to 3 s to 6 s and back, persisting each step. The step icon stays visible
     * between 3 s and 6 s, so only the text changes on that step.
     */
    private void TimeClick() {
        switch (stateTime) {
            case "TIME_NONE":
                stateTime = "TIME_3S";
                imgTimeDefault.setVisibility(View.GONE);
                imgTimeStep.setVisibility(View.VISIBLE);
                txtTimeSave.setText(getString(R.string.time_3));
                Hawk.put("time_camera", "TIME_3S");
                break;
            case "TIME_3S":
                stateTime = "TIME_6S";
                txtTimeSave.setText(getString(R.string.time_6));
                Hawk.put("time_camera", "TIME_6S");
                break;
            case "TIME_6S":
                stateTime = "TIME_NONE";
                imgTimeDefault.setVisibility(View.VISIBLE);
                imgTimeStep.setVisibility(View.GONE);
                Hawk.put("time_camera", "TIME_NONE");
                txtTimeSave.setText(getString(R.string.time_none));
                break;
        }
    }

    /**
     * Draws a stored state without changing it; getTimeCamera calls it once at start.
     */
    private void setTime() {
        switch (stateTime) {
            case "TIME_NONE":
                imgTimeDefault.setVisibility(View.VISIBLE);
                imgTimeStep.setVisibility(View.GONE);
                txtTimeSave.setText(getString(R.string.time_none));
                break;
            case "TIME_3S":
                imgTimeDefault.setVisibility(View.GONE);
                imgTimeStep.setVisibility(View.VISIBLE);
                txtTimeSave.setText(getString(R.string.time_3));
                break;
            case "TIME_6S":
                imgTimeDefault.setVisibility(View.GONE);
                imgTimeStep.setVisibility(View.VISIBLE);
                txtTimeSave.setText(getString(R.string.time_6));
                break;
        }
    }

    /**
     * Toggles the name in the favorites store and rebuilds the working list so favorites come
     * first. An empty name, as before any filter is applied, does nothing.
     */
    private void starClick(String itemFilter) {
        if (itemFilter.isEmpty()) {
            return;
        }
        if (hawkUtils.isItemExist(itemFilter)) {
            imgStart.setImageResource(R.drawable.ic_favorite_un_select_beauty);
            hawkUtils.removeItem(itemFilter);
        } else {
            hawkUtils.addCacheItem(itemFilter);
            listStarFilter.clear();
            imgStart.setImageResource(R.drawable.ic_favorite_select_beauty);
            mAdapter.notifyDataSetChanged();
        }
        getListFavolist();
        mAdapter.setItemSelect(positionAdapterFilter + 1);
        mAdapter.notifyItemChanged(positionAdapterFilter);
    }

    /**
     * Rebuilds listFilterType as the favorites followed by the full storage list, added once on
     * the last loop pass. Because add(0, …) reverses order, favorites SUNSET and HEFE (in types
     * order) end up as HEFE, SUNSET, and the list size is types.length plus the favorite count.
     * The star icon is then set for the first entry.
     */
    private void getListFavolist() {
        listFilterTypeFavo.clear();
        listFilterType.clear();
        hawkUtils.updateList();
        for (int i = 0; i < types.length; i++) {
            if (hawkUtils.isItemExist(types[i].toString())) {
                listFilterTypeFavo.add(0, new FilterType(types[i], true));
            }
            if (i == types.length - 1) {
                listFilterType.addAll(0, listFilterTypeFavo);
                listFilterType.addAll(listFilterTypeStorage);
            }
        }
        checkStart(listFilterType.get(0).component1().toString());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Slides the panel down by its own height, hides it after 310 ms and refreshes the filter
     * strip, whose favorites may have changed.
     */
    private void closeListFilter() {
        ViewAnimator.animate(rlViewListFilter).translationY(0, rlViewListFilter.getHeight()).duration(300).start();
        new Handler().postDelayed(() -> rlViewListFilter.setVisibility(View.GONE), 310);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls the list to the top and refreshes its stars as the panel slides up from its own
     * height.
     */
    private void showListFilter() {
        rlViewListFilter.setVisibility(View.VISIBLE);
        rcListFilter.scrollToPosition(0);
        ViewAnimator.animate(rlViewListFilter).translationY(rlViewListFilter.getHeight(), 0).duration(300).start();
        starFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Dims the preview to 0.6 during the switch and restores it after 500 ms. showFlash toggles
     * the flash and offFlashCamera then forces it off, so after a flip the flash is off, the icon
     * shows off and isShowFlash is false whatever they were before. Glide.with is skipped for a
     * destroyed activity, which Glide rejects.
     */
    private void setSwitch() {
        {
            try {
                cameraView.setAlpha(0.6f);
                cameraEngine.switchCamera();
                setFacing();
                showFlash();
                cameraEngine.offFlashCamera();
                if (!this.isDestroyed()) {
                    Glide.with(this)
                            .load(R.drawable.ic_flashoff)
                            .into(imgFlash);
                }
                isShowFlash = false;


                new Handler().postDelayed(() -> cameraView.setAlpha(1.0f), 500);
            } catch (IllegalArgumentException e) {
                System.out.println(e);
            }
        }
    }

    /**
     * Passes the facing and isClickRatio to the detector, then sets the overlay mirror. After a
     * ratio change, the back camera clears the flag and toggles the mirror, while the front camera
     * forces 1 and keeps the flag. Otherwise the back camera forces 1 and the front camera
     * toggles, so a flip to the front from a mirror of 1 gives -1.
     */
    private void setFacing() {
        if (faceDetectorProcessor != null) {
            faceDetectorProcessor.setFacingMlkit(cameraEngine.getFacing(), isClickRatio);
        }

        if (isClickRatio) {
            if (cameraEngine.getFacing() == CameraUtils.CAMERA_FACING_BACK) {
                isClickRatio = false;
                if (fireFaceOverlay.getScaleX() == -1) {
                    fireFaceOverlay.setScaleX(1);
                } else {
                    fireFaceOverlay.setScaleX(-1);
                }
            } else {
                fireFaceOverlay.setScaleX(1);
            }
        } else {
            if (cameraEngine.getFacing() == CameraUtils.CAMERA_FACING_BACK) {
                fireFaceOverlay.setScaleX(1);
            } else {
                if (fireFaceOverlay.getScaleX() == -1) {
                    fireFaceOverlay.setScaleX(1);
                } else {
                    fireFaceOverlay.setScaleX(-1);
                }
            }

        }

        Log.d("setFacing", "scale=" + fireFaceOverlay.getScaleX() + "  isClickRatio=" + isClickRatio);
    }

    /**
     * Toggles the flash. Turning it on loads the on icon only while the activity is alive, while
     * turning it off always loads the off icon.
     */
    private void showFlash() {
        if (!isShowFlash) {
            cameraEngine.showFlashCamera();
            isShowFlash = true;
            if (!this.isDestroyed()) {
                Glide.with(CameraBeautyActivity.this)
                        .load(R.drawable.ic_flashon_camera)
                        .into(imgFlash);
            }
        } else {
            cameraEngine.offFlashCamera();
            Glide.with(CameraBeautyActivity.this)
                    .load(R.drawable.ic_flashoff)
                    .into(imgFlash);
            isShowFlash = false;
        }
    }


    /**
     * Closes the settings panel at once, then toggles the ratio panel with a 300 ms fade, unless
     * less than 300 ms have passed since the last toggle of either panel.
     */
    private void showViewRatioCamera() {
        if (rlViewSetting.getVisibility() == View.VISIBLE) {
            rlViewSetting.setVisibility(View.GONE);
        }
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (rlViewRatio.getVisibility() == View.VISIBLE) {
            ViewAnimator.animate(rlViewRatio).alpha(1, 0).duration(300).start();
            new Handler().postDelayed(() -> rlViewRatio.setVisibility(View.GONE), 310);
        } else {
            rlViewRatio.setVisibility(View.VISIBLE);
            rlViewRatio.setAlpha(0f);
            ViewAnimator.animate(rlViewRatio).alpha(0, 1f).duration(300).start();
        }
    }

    /**
     * Mirror of showViewRatioCamera with the two panels swapped, sharing the same debounce stamp.
     */
    private void showViewSettingCamera() {
        if (rlViewRatio.getVisibility() == View.VISIBLE) {
            rlViewRatio.setVisibility(View.GONE);
        }
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (rlViewSetting.getVisibility() == View.VISIBLE) {
            ViewAnimator.animate(rlViewSetting).alpha(1, 0).duration(300).start();
            new Handler().postDelayed(() -> rlViewSetting.setVisibility(View.GONE), 310);
        } else {
            rlViewSetting.setVisibility(View.VISIBLE);
            rlViewSetting.setAlpha(0f);
            ViewAnimator.animate(rlViewSetting).alpha(0, 1f).duration(300).start();
        }
    }

    /**
     * Guard against overlapping captures. The capture button sets it, and it is cleared when the
     * save completes or fails or when the timer is cancelled.
     */
    private boolean isTake = false;

    /**
     * The 3 s and 6 s modes pass one extra second to saveAfterTime, because each tick, the first
     * included, subtracts 1000 before the count is shown.
     */
    private void takePhoto() {
        hideSetting();
        switch (stateTime) {
            case "TIME_NONE":
                saveView();
                break;
            case "TIME_3S":
                saveAfterTime(4000L);
                break;
            case "TIME_6S":
                saveAfterTime(7000L);
                break;
        }
    }

    private void saveView() {
        // Flashes viewCap to 0.8 alpha over 200 ms and hides it at 210 ms while the frame is read.
        mgCameraGalleryPhotoProgressDemo.setVisibility(View.VISIBLE);
        viewCap.setVisibility(View.VISIBLE);
        ViewAnimator.animate(viewCap).alpha(0, 0.8f).duration(200).start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewCap.setVisibility(View.GONE);
            }
        }, 210);

        // The emission happens from a copy callback, which can run off the io thread. observeOn
        // delivers the result on the main thread anyway. Nothing is emitted when the overlay
        // bitmap is null, so isTake stays set in that case.
        // The overlay layer is drawn into its own bitmap on the main thread and later painted
        // over the camera frame at (0,0).
        Bitmap displayImageMain = getBitmapFromView(rlViewCameraSave);
        // From API 24 the frame is read through fileUtils.usePixelCopy, and older versions read GL
        // pixels on the render thread; both paths paint the overlay bitmap over the frame.
        composite.add(Observable.create(emitter -> {
            ArrayList<Bitmap> arrayList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUtils.usePixelCopy(cameraView, copyResult -> {
                    arrayList.clear();
                    if (displayImageMain != null) {
                        arrayList.add(overlayBM(copyResult, displayImageMain));
                        emitter.onNext(arrayList.get(0));
                    }
                    return null;
                });
            } else {
                BitmapReadyCallbacks bitmapReadyCallbacks = bitmap -> {
                    arrayList.clear();
                    if (displayImageMain != null) {
                        arrayList.add(overlayBM(bitmap, displayImageMain));
                        emitter.onNext(arrayList.get(0));
                    }
                };
                captureBitmap(bitmapReadyCallbacks);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(o -> {
            // The subscriber keeps the composite as currentPhotoBitmap and clears isTake before
            // the save; the error path clears isTake and hides the spinner.
            Bitmap currentPhotoBitmap = (Bitmap) o;
            this.currentPhotoBitmap = currentPhotoBitmap;
            isTake = false;
            runOnUiThread(() -> saveFileCamera(currentPhotoBitmap));
        }, throwable -> {
            isTake = false;
            mgCameraGalleryPhotoProgressDemo.setVisibility(View.GONE);
        }));
    }

    /**
     * Shows the capture as the gallery thumbnail. When isThanQ returns true, it writes the capture
     * as a JPEG named by the current time into FOLDER_SAVE_PHOTO and registers the returned path
     * with the gallery.
     */
    private void saveFilePhoto() {
        mgCameraGalleryPhotoProgressDemo.setVisibility(View.GONE);
        mgCameraGalleryPhotoImgDemo.setImageBitmap(currentPhotoBitmap);
        String NameFile = namePhotoSave + System.currentTimeMillis() + format_file;
        FileUtilsEditor fileUtilsEditor = new FileUtilsEditor(CameraBeautyActivity.this, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                return null;
            }
        });
        if (fileUtilsEditor.isThanQ()) {
            fileUtilsEditor.saveExternal(currentPhotoBitmap, System.currentTimeMillis() + "", ".jpg", "image/jpeg", AppConstCamera.FOLDER_SAVE_PHOTO, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String p1) {
                    saveFile.addPhotoToGallery(CameraBeautyActivity.this, p1);
                    return null;
                }
            });
        }
    }

    /**
     * Fades out the settings panel if it is visible and otherwise the ratio panel, restoring the
     * full-screen icon style in RATIO_FULL.
     */
    private void hideSetting() {
        if (rlViewSetting.getVisibility() == View.VISIBLE) {
            hideAlphaAnimation(rlViewSetting);
            if (ratioState.equals("RATIO_FULL")) {
                selectFullTab();
            }
        } else if (rlViewRatio.getVisibility() == View.VISIBLE) {
            if (ratioState.equals("RATIO_FULL")) {
                selectFullTab();
            }
            hideAlphaAnimation(rlViewRatio);
        }
    }

    @Override
    public void downloadImageSuccess() {
        if (!isTes) {
            tabIconSticker.setDownload();
        }
    }

    // Reads the camera frame from the GL surface on the render thread.
    private void captureBitmap(final BitmapReadyCallbacks bitmapReadyCallbacks) {
        cameraView.queueEvent(new Runnable() {
            @Override
            public void run() {
                // queueEvent runs this on the GL thread, where the view's EGL context is current,
                // so getGL returns its GL10. snapshotBitmap is overwritten on each capture, and
                // the callback also runs on that thread.
                final GL10 gl = (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL();
                snapshotBitmap = createBitmapFromGLSurface(0, 0, cameraView.getWidth(), cameraView.getHeight(), gl);
                bitmapReadyCallbacks.onBitmapReady(snapshotBitmap);
            }
        });
    }

    /**
     * Allocates two int arrays of width * height; at 1080 by 1920 each holds 2,073,600 ints, about
     * 8.3 MB. A GLException returns null.
     */
    private Bitmap createBitmapFromGLSurface(final int x, final int y, final int width, final int height, final GL10 gl) throws OutOfMemoryError {
        final int[] rawPixels = new int[width * height];
        final int[] flippedPixels = new int[width * height];
        final IntBuffer wrap = IntBuffer.wrap(rawPixels);
        wrap.position(0);
        try {
            // GL_RGBA with GL_UNSIGNED_BYTE gives four bytes per pixel, packed into one int of the
            // wrapped array.
            gl.glReadPixels(x, y, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, wrap);
            // Flip rows vertically and swap the red and blue channels.
            for (int i = 0; i < height; i++) {
                final int rowOffset = i * width;
                // OpenGL rows start at the bottom-left, while Bitmap rows start at the top. Source
                // row i is written to destination row (height - i - 1). With a height of 4, row 0 goes
                // to row 3 and row 3 goes to row 0.
                for (int j = (height - i - 1) * width, k = 0; k < width; ++k) {
                    final int pixel = rawPixels[rowOffset + k];
                    // With a pixel of 0x11223344 the result is 0x11443322: the lowest and third
                    // bytes trade places and the other two stay where they are.
                    flippedPixels[j + k] = ((pixel << 16 & 0xFF0000) | (pixel & 0xFF00FF00) | (pixel >> 16 & 0xFF));
                }
            }
            return Bitmap.createBitmap(flippedPixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (GLException ex) {
            return null;
        }
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its preferred size, lays it out at that
     * size from the origin and draws it into a new ARGB bitmap.
     */
    public static Bitmap getBitmapFromView(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return createBitmap;
    }

    /**
     * The result has the size and config of bmp1. bmp2 is drawn unscaled at the origin on top, so
     * any part of it beyond bmp1's bounds is cut off.
     */
    public static Bitmap overlayBM(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, 0, 0, null);
        return bmOverlay;
    }


    /**
     * Counts with its own time field. For 4000 ms the ticks show 3, 2 and 1, and at 1 the timer
     * views are hidden and saveView is posted 400 ms later; 7000 ms shows 6 down to 1. The capture
     * is started from that tick, not from onFinish.
     */
    private void saveAfterTime(Long n) {
        txtTimeCount.setVisibility(View.VISIBLE);
        mgCameraCancelCapture.setVisibility(View.VISIBLE);
        countDownTimers = new CountDownTimer(n, 1000) {
            long time = n;

            @Override
            public void onTick(final long n) {
                time = time - 1000;
                if (time > 0) {
                    final long n2 = time / 1000;
                    txtTimeCount.setText(n2 + "");
                    if (n2 == 1L) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                txtTimeCount.setVisibility(View.GONE);
                                mgCameraCancelCapture.setVisibility(View.GONE);
                                saveView();
                            }
                        }, 400);
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * With auto-save on, it writes to external storage, saves through FileUtils and updates the
     * thumbnail. Otherwise it fades in the preview panel, whose save, discard, edit and share
     * buttons decide what happens next.
     */
    final void saveFileCamera(Bitmap file) {
        Log.e("TAG", " isAutoSave = " + isAutoSave);
        if (isAutoSave) {
            saveFilePhoto();
            fileUtils.saveFileMain(currentPhotoBitmap);
            mgCameraGalleryPhotoImgDemo.setImageBitmap(currentPhotoBitmap);
        } else {
            ShowAlphaAnimation(rlSaveImage);
            imgSave.setImageBitmap(currentPhotoBitmap);
        }
    }

    private void showFilters() {
        mFilterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the first two views and hides the last two when b is false, and does the reverse when
     * it is true.
     */
    private void isVisibility(final View view, final View view2, final View view3, final View view4, final Boolean b) {
        if (!b) {
            view.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.VISIBLE);
        view4.setVisibility(View.VISIBLE);
    }

    /**
     * The strip is made INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private void hideFilters() {
        mFilterLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSaved(final String str) {
        runOnUiThread(() -> {

        });
    }


    private void setOnTouch(final View view) {
        view.setOnTouchListener((view1, event) -> {
            // Returning true claims the whole gesture; setOnTouchView later replaces this
            // listener.
            scaleGestureDetector.onTouchEvent(event);
            return true;
        });
    }


    /**
     * Closes the topmost open layer in a fixed order: sticker hint, edit panel, settings, ratio,
     * then the preview (which asks for confirmation instead of closing), filter list, filter strip
     * and sticker panel. Only when none is open does the subclass's onBack run before finish.
     * Presses during a cover delay are ignored, though the spinner is hidden first.
     */
    @Override
    public void onBackPressed() {
        mgCameraGalleryPhotoProgressDemo.setVisibility(View.GONE);
        if (isRunDelaySetRatio) {
            return;
        } else {
            if (rlViewNotySticker.getVisibility() == View.VISIBLE) {
                rlViewNotySticker.setVisibility(View.GONE);
            } else if (rlEditPhoto.getVisibility() == View.VISIBLE) {
                hideAlphaAnimation(rlEditPhoto);
            } else if (rlViewSetting.getVisibility() == View.VISIBLE) {
                hideAlphaAnimation(rlViewSetting);
                if (ratioState.equals("RATIO_FULL")) {
                    selectFullTab();
                }
            } else if (rlViewRatio.getVisibility() == View.VISIBLE) {
                hideAlphaAnimation(rlViewRatio);
                if (ratioState.equals("RATIO_FULL")) {
                    selectFullTab();
                }
            } else if (rlSaveImage.getVisibility() == View.VISIBLE) {
                mgCameraLayoutDialogBackSave.setVisibility(View.VISIBLE);
            } else if (rlViewListFilter.getVisibility() == View.VISIBLE) {
                closeListFilter();
            } else if (mFilterLayout.getVisibility() == View.VISIBLE) {
                hideFilters();
            } else if (rlViewApi.getVisibility() == View.VISIBLE) {
                stickerClick();
            } else if (mFilterLayout.getVisibility() == View.VISIBLE) {
                hideFilters();
            } else {
                onBack();
                finish();
            }
        }
    }

    /**
     * X position of the last touch down, used on release to measure a horizontal swipe.
     */
    private float startX = 0;

    /**
     * This replaces the listener set by setOnTouch on the same view, since a view holds only one
     * touch listener, so it feeds the scale detector itself. The raw actions are 0 = DOWN, 2 = MOVE
     * and 1 = UP.
     */
    private void setOnTouchView(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                scaleGestureDetector.onTouchEvent(motionEvent);
                switch (motionEvent.getAction()) {
                    case 0:
                        // Calling both toggles in a row closes both panels. If neither is open,
                        // the ratio panel is shown, then the next call hides it at once and is
                        // stopped by the shared 300 ms debounce; if either is open, the immediate
                        // hide at the start of the other call closes it.
                        showViewRatioCamera();
                        showViewSettingCamera();
                        if (rlViewApi.getVisibility() == View.VISIBLE) {
                            stickerClick();
                        }
                        if (rlViewNotySticker.getVisibility() == View.VISIBLE) {
                            rlViewNotySticker.setVisibility(View.GONE);
                        }
                        if (ratioState.equals("RATIO_FULL")) {
                            selectFullTab();
                        }
                        startX = motionEvent.getX();
                        return true;
                    case 2:
                        return true;
                    case 1:
                        // A release more than 50 px right of the press moves to the previous entry
                        // and more than 50 px left moves to the next, within the list bounds.
                        // Pressing at 300 and releasing at 200 gives -100, which selects the next
                        // filter.
                        final float n = motionEvent.getX() - startX;
                        if (n > 50.0f) {
                            if (listFilterType.size() > 0 && positionAdapterFilter > 0) {
                                mAdapter.setItemSelect(positionAdapterFilter - 1);
                                updateFilter(listFilterType.get(positionAdapterFilter - 1).getType(), positionAdapterFilter - 1);
                                mAdapter.notifyDataSetChanged();
                                mFilterListView.scrollToPosition(positionAdapterFilter - 1);
                            }
                        } else if (n < -50.0f && listFilterType.size() > 0 && positionAdapterFilter < listFilterType.size() - 1) {
                            mAdapter.setItemSelect(positionAdapterFilter + 1);
                            updateFilter(listFilterType.get(positionAdapterFilter + 1).getType(), positionAdapterFilter + 1);
                            mAdapter.notifyDataSetChanged();
                            mFilterListView.scrollToPosition(positionAdapterFilter + 1);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Called from the portrait button with the last path reported by FileUtils, which is null
     * until the first report.
     */
    public abstract void libPor(String imagePath);

    /**
     * Called from onPause while the preview panel is visible.
     */
    public abstract void viewSaveShow();

    /**
     * Called when the gallery thumbnail is tapped.
     */
    public abstract void showLibGallery();

    /**
     * Called from onStop unless the preview panel is visible.
     */
    public abstract void onStopCamera();

    /**
     * Called after the preview is closed by saving or by confirming the discard dialog.
     */
    public abstract void goneViewSave();

    /**
     * Called from onBackPressed just before finish, once no layer is left open.
     */
    public abstract void onBack();

    /**
     * Receives currentPhotoBitmap from the edit button; shareFileSave below receives the same
     * bitmap from the share button.
     */
    public abstract void editFileSave(Bitmap bitmap);

    public abstract void shareFileSave(Bitmap bitmap);

    public abstract void nextPhotoEditor(String imagePath, int positionPhoto);


    /**
     * Pinch is ignored unless the preview panel is GONE. scaleFactor is clamped to 0..MAX_ZOOM,
     * and the int cast applies to scaleFactor alone, so zoom moves in steps of MAX_ZOOM / 20. With
     * MAX_ZOOM of 60 and a factor of 2.7, the zoom sent is 2 * 3 = 6.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
            if (rlSaveImage.getVisibility() == View.GONE) {
                scaleFactor *= scaleGestureDetector.getScaleFactor();
                int n2 = cameraEngine.MAX_ZOOM / 20;
                scaleFactor = Math.max(0.0f, Math.min(scaleFactor, (float) cameraEngine.MAX_ZOOM));
                cameraEngine.zoomCamera((int) scaleFactor * n2);
            }
            return true;
        }
    }

    /**
     * Receives the frame that captureBitmap reads on the GL thread; the bitmap is null when the
     * read threw a GLException.
     */
    private interface BitmapReadyCallbacks {
        void onBitmapReady(final Bitmap p0);
    }

}
