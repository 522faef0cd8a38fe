/*
 * Runs one photo editing session in one of four modes taken from the launching bundle: single
 * photo, collage, frame or creative frame. The mode's setup runs in a background task, and its
 * completion builds the text editor, tool panels and sticker library. Crop, filter and adjustment
 * results are bitmaps that are written through FileUtilsEditor, and the saved path comes back to
 * nextSavePhoto, which reloads the main photo, the frame photo or the selected collage slot
 * depending on the mode. Flips and rotations of the single photo work on a copy in the background,
 * while collage and frame edits are handed to ManagerCollage. Many panels share one screen, so
 * hideAllTabPhotoEditor, hideToolStickerText and the ordered checks in onBackPressed close them
 * one layer at a time, and saving captures a view to a JPEG before opening the save screen.
 */
package g3.magic.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvivo.ManagerCollage;
import com.telvivo.collageinterface.ListenerManagerCollageForActivity;
import com.telvivo.customview.CollageItemContainer;
import com.telvivo.enums.TYPE_PHOTO_EDITOR;
import com.telvivo.enums.TYPE_ROTATE;
import com.telvivo.enums.TYPE_ZOOM;
import com.github.florent37.viewanimator.ViewAnimator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.xiaopo.flying.photo.OnZoomLayoutListener;
import g3.magic.module.stickerview.customview.sticker.customview.ScaleImageView;
import com.xiaopo.flying.photo.ZoomLayout;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.Type;

import g3.crophoto.libsticker.myobject.ContinueWith;
import g3.crophoto.libsticker.ui.view.StickerViewV2Reskin;
import g3.magic.AppConst;
import g3.magic.AppUtils;
import g3.magic.R;
import g3.magic.RequestCode;
import g3.magic.components.BorderLayout;
import g3.magic.components.FakeImageSimpleImageLoadingListener;
import g3.magic.components.ListBackground;
import g3.magic.components.ListFilter;
import g3.magic.components.ListFrame;
import g3.magic.components.ListLayout;
import g3.magic.components.MyImageLoader;
import g3.magic.components.ToolsBottom;
import g3.magic.components.ToolsMasterBottom;
import g3.magic.components.ToolsSticker;
import g3.magic.components.ToolsTop;
import g3.magic.components.blur.BlurBitmap;
import g3.magic.custom.FrameView;
import g3.magic.custom.TutPinchZoomOverlay;
import g3.magic.dialog.CommonDialog;
import g3.magic.dialog.DialogInputText;
import g3.magic.enums.BitmapTransform;
import g3.magic.enums.Download;
import g3.magic.enums.SaveFirst;
import g3.magic.enums.SortTabIcon;
import g3.magic.enums.TypePhotoEditor;
import g3.magic.enums.TypeTool;
import g3.magic.fragment.RemoveBackgroundSheetFragment;
import g3.magic.interfaces.IBitmap;
import g3.magic.interfaces.OnBorder;
import g3.magic.interfaces.OnLayoutTools;
import g3.magic.interfaces.OnListFilter;
import g3.magic.interfaces.OnListFrame;
import g3.magic.interfaces.OnListLayout;
import g3.magic.interfaces.OnLoadImageFromURL;
import g3.magic.interfaces.OnToolsMasterBottom;
import g3.magic.interfaces.OnToolsSticker;
import g3.magic.interfaces.OnToolsTop;
import g3.magic.magic.activity.SaveBeautyActivity;
import g3.magic.magic.vip.InApp;
import g3.magic.magic.vip.VipUtils;
import g3.magic.utils.photoeditor.CollageBeauty;
import g3.magic.utils.photoeditor.FileUtilsEditor;
import g3.module.module_camera.data.LoadDataBitmap;
import g3.magic.utils.photoeditor.PhotoEditorUpdate;
import g3.module.dialogmagic.DiaLogBackApp;
import g3.module.libspiralmagic.ui.customview.FocusBodyAndSkyView;
import g3.module.libstickermagic.sticker.StickerLayoutCustomView;
import g3.module.libstickermagic.texton.CustomTextLayoutTextOn;
import g3.module.libstickermagic.ui.StickerViewLayout;
import g3.module.pichmanwithhuawei.ui.CutBackgroundHuaweiActivity;
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds;
import g3.moduletextonphoto.event.TouchIntro;
import g3.moduletextonphoto.interfaces.MTManagerTextListener;
import g3.moduletextonphoto.utils.MTAppConst;
import g3.moduletextonphoto.utils.UtilsViewText;
import g3.moduletextonphoto.view.MTInputText;
import g3.moduletextonphoto.view.MTManagerTextEditor2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lib.admob.MyAdMob;
import lib.myfirebase.MyFirebase;
import lib.mylibutils.OnCustomClickListener;
import lib.mylibutils.UtilLibAnimKotlin;
import lib.mylibutils.UtilLibKotlin;
import lib.mylibutils.model.Define;
import lib.mylibutils.model.PhotoFrames;

import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SCREEN;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for every tool panel it creates (bottom, master bottom, sticker and top
 * tools, filter, layout, border and frame lists), for ManagerCollage, for ScaleImageView size
 * reports and for the text dialog. Most interface methods therefore only switch panel visibility
 * and then pass the edit on to the collage manager or to the bitmap transform code.
 */
public class PhotoEditorActivity extends BaseActivity implements
        OnToolsMasterBottom, OnLayoutTools, OnToolsSticker, OnToolsTop, OnListFilter, OnListLayout, OnBorder,
        ListenerManagerCollageForActivity, OnListFrame, ScaleImageView.ScaleImageListener, DialogInputText.InterFaceDialog {

    private static final String TAG = "PhotoEditorActivity";
    private static final int REQUEST_CODE_INTRO_EMOJI_BACKGROUND = 1998;
    @BindView(R.id.photo_zoom_tutorial)
    TutPinchZoomOverlay photoTutZoom;
    /**
     * These three public views are looked up with findViewById in onCreate and are not bound by
     * ButterKnife.
     */
    public StickerLayoutCustomView mStickerLayoutCustomView;
    public CustomTextLayoutTextOn toCustomLayoutTextOn;
    public StickerViewLayout stickerViewMagic;
    @BindView(R.id.mainView)
    FrameLayout mainView;
    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;
    @BindView(R.id.managerCollage)
    ManagerCollage managerCollage;
    @BindView(R.id.root_collage)
    FrameLayout rootCollage;
    @BindView(R.id.photo_main)
    ScaleImageView photoMain;
    @BindView(R.id.frameView)
    FrameView frameView;
    @BindView(R.id.photo_filter_overlay)
    ScaleImageView photoFilter;
    @BindView(R.id.photoOverlayCreateFrame)
    ImageView photoOverlayCreateFrame;
    @BindView(R.id.layout_zoom_photo)
    ZoomLayout layoutZoom;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.root_layout_sticker_view)
    RelativeLayout layoutRootSticker;
    @BindView(R.id.layoutAllTabPhotoEditor)
    RelativeLayout layoutAllTabPhotoEditor;
    @BindView(R.id.loadingFrame)
    LinearLayout loadingFrame;
    @BindView(R.id.viewCreateFrame)
    FrameLayout viewCreateFrame;
    @BindView(R.id.llViewTabOverlayFrame)
    LinearLayout llViewTabOverlayFrame;
    @BindView(R.id.seekBarOverlayFrame)
    SeekBar seekBarOverlayFrame;
    @BindView(R.id.imgArrowModeFrame)
    ImageView imgArrow;
    @BindView(R.id.text_title_sticker_tools_sticker)
    TextView text_title_sticker_tools_sticker;
    @BindView(R.id.viewSelectImage)
    View viewSelectImage;
    @BindView(R.id.viewBackgroundCollage)
    RelativeLayout viewBackgroundCollage;
    @BindView(R.id.text_title_main_editor)
    TextView text_title_main_editor;
    @BindView(R.id.seekBarAlphaStickerView)
    SeekBar seekBarAlphaForStickerView;
    @BindView(R.id.rlTopTextOnReskin)
    RelativeLayout rlTopTextOnReskin;
    @BindView(R.id.btnApplyTexOnReskin)
    ImageView btnApplyTexOnReskin;
    @BindView(R.id.btnCloseTexOnReskin)
    ImageView btnCloseTexOnReskin;
    ImageView imgViewCloseDetailCollage;
    /**
     * Captured on the UI thread in saveForPhotoCollageAndPhotoFrames. In collage mode the root
     * capture is the bitmap that the background step writes to the output file.
     */
    Bitmap bitmapRootCollage;
    Bitmap bitmapViewBorder;
    @BindView(R.id.rlViewZoom)
    RelativeLayout rlViewZoom;
    @BindView(R.id.ViewBGIntroText)
    RelativeLayout ViewBGIntroText;
    @BindView(R.id.txtSizeOverlay)
    TextView txtSizeOverlay;
    LinearLayout llViewEditCollage;
    /**
     * The editing mode is set from the bundle in onCreate. The edit handlers check it to choose
     * between the single-photo bitmap path and ManagerCollage.
     */
    TypePhotoEditor typePhotoNeedEdit;
    /**
     * Only initPhotoCollage sets this. The startup task's onCompleted runs it once, after the tool
     * views exist, to lay the collage out as a square.
     */
    private ILoading ILoadingComplete;
    /**
     * Path of the photo being edited: the main photo, the frame photo or the selected collage
     * slot. It is updated each time a new version of that photo is written.
     */
    private String pathFilePhoto = "";
    private String pathFileEditor;
    private String pathFileFrame;
    private String pathFileCreativeFrame;
    /**
     * Collage photo paths from the bundle, one per slot. When a slot's photo is picked again or
     * edited, its entry is replaced in place and the whole list is reloaded into ManagerCollage.
     */
    private ArrayList<String> pathList;
    private Boolean isCrop = false;
    private VipUtils vipUtils;
    /**
     * Size of the sticker view, captured once by setSizeDefault after the first layout. Both
     * values stay zero until that happens.
     */
    private int widthDefault = 0;
    private int heightDefault = 0;
    /**
     * Index of the collage slot last touched in onItemImageSelect. Picked and edited photos are
     * written into this slot.
     */
    private int positionCollage = 0;
    /**
     * The single-photo mode's current image. Flips, rotations and sticker flattening replace it,
     * and saving writes it when no filter is showing.
     */
    private Bitmap currentPhotoBitmap;
    private boolean isTextSticker = false;
    private PhotoFrames mPhotoCategorySelected;
    /**
     * Set from the bundle in collage mode, from the matching Define in frame mode, and to 0 and 1
     * in single-photo mode. Both stay at -1 until one of these runs.
     */
    private int indexDefineCollage = -1;
    private int totalCollageItemContainer = -1;
    private SortTabIcon firstTabIcon = SortTabIcon.TATTOO;
    private boolean isSortTab;
    /**
     * Becomes true after a flip or rotation changes currentPhotoBitmap. For an EFFECT save it
     * decides whether the bitmap must be written or pathFileEditor can be reused. Blur and border
     * results set it back to false.
     */
    private boolean isBitmapPhotoMainChanged = false;
    private int ACTION_PICK_PHOTO = 0;
    /**
     * Addresses of the last frame and background requested, so tapping the same item again skips a
     * second download.
     */
    private String urlItemFrameClick = "";
    private String urlItemBackgroundClick = "";
    /**
     * Download gate. It is false from downloadResource until the load completes or fails, and the
     * filter, frame and background handlers ignore taps while it is false.
     */
    private boolean isDownloadResourceDone = true;
    /**
     * Filter target size for frame mode, copied from the layer size that changePhotoFrame last
     * computed.
     */
    private int withFilterTarget = 0;
    private int heightFilterTarget = 0;
    /**
     * Cleared by each edit handler, and set on entering single-photo mode and on opening the save
     * screen.
     */
    private boolean isSave = true;
    private boolean isSaveBitmap = false;
    private boolean isBitmapFrame = false;
    private boolean isAdjustment = false;
    private boolean isCollageClick = false;
    private FileUtilsEditor fileUtilsEditor;
    /**
     * Remote location parts and cache folder names, passed together to createLibSticker for the
     * sticker library.
     */
    final String baseUrlStickerV2 = "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/";
    final String parameterStickerV2 = "o/API%2FAllApp%2Fsticker_v2.json?alt=media&token=YOUR_STICKER_TOKEN";
    final String folderCacheNameStickerV2 = "folderSticker";
    final String cacheTimeFolderStickerV2 = "folderStickerTime";
    final String cacheFolderLockedStickerV2 = "cacheFolderLocked";

    StickerViewV2Reskin stickerViewV2 = null;
    /**
     * Blurred copy of the only photo in a one-photo collage. It is made in the background step,
     * then used and set to null by the collage ILoading callback.
     */
    private Bitmap bitmapBlurForBackground = null;
    private final Boolean isColor = false;
    /**
     * One-shot flags that make the next back press reaching the end of onBackPressed return
     * quietly instead of opening the exit dialog. They are set just before onBackPressed is called
     * from code rather than by the user.
     */
    private boolean isTouchDow = false;
    private boolean isBack = false;
    /**
     * Links sticker gestures to the panels. Touching, adding, clicking or drag-finishing a sticker
     * closes the frame and layout lists, the main photo tools and the top tools, and shows the
     * sticker alpha controls.
     */
    private final StickerView.OnStickerOperationListener onStickerListener = new StickerView.OnStickerOperationListener() {
        @Override
        public void onStickerTouchDown(Sticker sticker) {
            Log.d("SSSSSSAAA", "1");
            collageBeauty.hideViewCustomTextAndSticker();
            if (!stickerView.isNoneSticker()) {
                showStickerBar(true);
                if (listFrame != null) {
                    listFrame.setVisibleLayout(View.GONE);
                }
                if (listLayout != null) {
                    listLayout.setVisibleLayout(View.GONE);
                }
                if (sticker != null) {
                    mSticker = sticker;
                    currentSticker = sticker;
                    // The editor tools are hidden first and shown again 50 ms later for the
                    // touched sticker through a posted Runnable. At that point the top bar is also
                    // swapped for the text-on header, so the hide and the show happen in separate
                    // message loop turns.
                    if (sticker.getType() != null && sticker.getType() == Type.TEXT) {
                        isTextSticker = true;
                        text_title_sticker_tools_sticker.setText(getString(R.string.text_tool_text));
                        toolsSticker.setStickerType(ToolsSticker.StickerType.TEXT);
                        photoEditorUpdate.notifyItem("TEXT");
                        mTManagerTextEditor2.hideEditorTools();
                        showAlphaForSticker(false);
                        layoutBottom.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mTManagerTextEditor2.showEditorTools((TextSticker) currentSticker);
                                findViewById(R.id.topBar).setVisibility(View.GONE);
                                showAlpha(rlTopTextOnReskin);
                            }
                        }, 50);
                    } else {
                        // Stickers made from a picked photo or a photo with its background removed
                        // are kept in arrStickerMedia. Such stickers notify their own tab, and the
                        // others notify the generic sticker tab. With an empty list the loop runs
                        // zero times and no tab is notified here.
                        for (int i = 0; i < arrStickerMedia.size(); i++) {
                            if (arrStickerMedia.contains(sticker)) {
                                photoEditorUpdate.notifyItem(sticker.getTypeTab());
                            } else {
                                photoEditorUpdate.notifyItem("STICKER");
                            }
                        }
                        // Reverses the text branch: a hidden top bar means the text-on header is
                        // still showing.
                        if (findViewById(R.id.topBar).getVisibility() == View.GONE) {
                            rlTopTextOnReskin.setVisibility(View.GONE);
                            findViewById(R.id.topBar).setVisibility(View.VISIBLE);
                            layoutBottom.setVisibility(View.VISIBLE);
                        }
                        hideToolStickerText();
                        isTextSticker = false;
                        // loadSticker gives Type.CUSTOM to every non-text bitmap sticker,
                        // including media ones. So this also runs for them, after the loop above
                        // has notified their tab.
                        if (sticker.getType() == Type.CUSTOM) {
                            photoEditorUpdate.notifyItem("STICKER");
                        }
                        text_title_sticker_tools_sticker.setText(getString(R.string.text_tool_sticker));
                        toolsSticker.setStickerType(ToolsSticker.StickerType.STICKER);
                    }

                }
                hideAllTabPhotoEditor();
                showAlphaForSticker(true);
                toolsMasterBottom.setColorSelectForButtonSticker(toolsSticker.getStickerType());
                showMainPhotoTools(false);
                if (toolsTop != null && toolsTop.isShow()) {
                    showToolOnTop(false);
                }

            }
        }

        @Override
        public void onStickerAdded(Sticker sticker) {
            // Makes the same panel changes as a touch, but leaves the tab, the sticker type and
            // mSticker alone. Only currentSticker is updated.
            if (!stickerView.isNoneSticker()) {
                TypePhotoEditor typePhotoNeedEdit1 = typePhotoNeedEdit;
                TypePhotoEditor typePhotoEditor = TypePhotoEditor.PHOTO_EDITOR;
                showStickerBar(true);
                if (listFrame != null) {
                    listFrame.setVisibleLayout(View.GONE);
                }
                if (listLayout != null) {
                    listLayout.setVisibleLayout(View.GONE);
                }
                currentSticker = sticker;
                showAlphaForSticker(true);
                showMainPhotoTools(false);
                if (toolsTop != null && toolsTop.isShow()) {
                    showToolOnTop(false);
                }

            }
        }

        @Override
        public void onStickerClicked(Sticker sticker) {
            currentSticker = sticker;
            showAlphaForSticker(true);
            showMainPhotoTools(false);
            if (toolsTop != null && toolsTop.isShow()) {
                showToolOnTop(false);
            }
        }

        // Clears the current sticker and requests a back press 50 ms later with isBack set, so
        // open panels close without showing the exit dialog. The code below runs first, before
        // that posted back press.
        @Override
        public void onStickerDeleted(Sticker sticker) {
            hideToolStickerText();
            photoEditorUpdate.updateColorItem();
            isBack = true;
            currentSticker = null;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            }, 50);
            // Once the last sticker is deleted, the sticker bar and top tools are hidden and the
            // method stops here.
            if (stickerView.isNoneSticker()) {
                showStickerBar(false);
                if (toolsTop != null && toolsTop.isShow()) {
                    showToolOnTop(false);
                }
                hideToolStickerText();
                return;
            }
            showAlphaForSticker(false);
            hideToolStickerText();
        }

        @Override
        public void onStickerDragFinished(Sticker sticker) {
            // The current sticker is read back from the view rather than taken from the argument.
            currentSticker = stickerView.getCurrentSticker();
            showAlphaForSticker(true);
            showMainPhotoTools(false);
            if (toolsTop != null && toolsTop.isShow()) {
                showToolOnTop(false);
            }
        }

        @Override
        public void onStickerZoomFinished(Sticker sticker) {
        }

        @Override
        public void onStickerFlipped(Sticker sticker) {
            Log.d("EDITOR_STICKER", "flip" + sticker);
        }

        // A double tap opens the text input only for text stickers. Other sticker types ignore it.
        @Override
        public void onStickerDoubleTapped(Sticker sticker) {
            if (sticker instanceof TextSticker) {
                mTManagerTextEditor2.showEditText();
            }
        }

        @Override
        public void onStickerEditTextClick(Sticker sticker) {
            Log.d("EDITOR", "onStickerEditTextClick");
            if (sticker instanceof TextSticker) {
                mTManagerTextEditor2.showEditText();
            }
        }
    };
    private ListBackground listBackground;
    private BorderLayout borderLayout;
    private ListLayout listLayout;
    private ListFrame listFrame;
    private ListFilter listOverlay;
    private LinearLayout layout_tool_sticker;
    private LinearLayout viewBottomCollage;
    private View layoutBottom;
    private RelativeLayout layoutListFrame;
    private ToolsTop toolsTop;
    private ToolsMasterBottom toolsMasterBottom;
    private ToolsBottom toolsBottom;
    private RelativeLayout rlCloseWaterMarkS;
    private RelativeLayout rlViewPhotoMain;
    private ToolsSticker toolsSticker;
    private RelativeLayout rlSizeViewImage;
    private Sticker currentSticker;
    private DialogInputText dialogInputText;
    private Bitmap bitmapCollage;
    private FontsReload broadcast;
    private MTInputText mInputText;
    private MTManagerTextEditor2 mTManagerTextEditor2;
    private CollageBeauty collageBeauty;
    private PhotoEditorUpdate photoEditorUpdate;

    RemoveBackgroundSheetFragment removeBackgroundSheetFragment;
    public FocusBodyAndSkyView mCollageFocusBodyAndSkyView;

    float saveScaleX;
    float saveScaleY;

    /**
     * Registers the three CollageBeauty result listeners. Each result bitmap goes to saveFileMain,
     * and the saved path comes back through the FileUtilsEditor callback that saveFiletoCache
     * creates earlier in onCreate.
     */
    private void listenerCollage() {
        listenerFilter();
        listenerAdjustment();
        listenerCrop();
    }

    private void listenerCrop() {
        // The crop result is saved inside the callback given to showInterstitialWithTime with the
        // time90s interval, after isBitmapFrame is set to true.
        collageBeauty.listenerCrop(bitmap -> {
            InstanceConnectLibWithAds.showInterstitialWithTime(() -> {
                isBitmapFrame = true;
                fileUtilsEditor.saveFileMain(bitmap);
                return null;
            }, InstanceConnectLibWithAds.time90s);
            return null;
        });
    }

    private void listenerFilter() {
        // The filter result follows the same route as the crop result.
        collageBeauty.listenerBeautyFilter(bitmap -> {
            InstanceConnectLibWithAds.showInterstitialWithTime(() -> {
                isBitmapFrame = true;
                fileUtilsEditor.saveFileMain(bitmap);
                return null;
            }, InstanceConnectLibWithAds.time90s);
            return null;
        });
    }

    private void listenerAdjustment() {
        // The adjustment result follows the same route as the crop result.
        collageBeauty.listenerAdjustMagic(bitmap -> {
            InstanceConnectLibWithAds.showInterstitialWithTime(() -> {
                isBitmapFrame = true;
                fileUtilsEditor.saveFileMain(bitmap);
                return null;
            }, InstanceConnectLibWithAds.time90s);
            return null;
        });
    }

    /**
     * Reads the display width in pixels and only logs it.
     */
    private void resizeText() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        Log.d("resizeText", "height=" + width);
    }

    /**
     * Connects the tap handlers. It needs the views found in onCreate and findView, and onCreate
     * calls it after both.
     */
    private void listeners() {
        LinearLayout llAdsPhoto = findViewById(R.id.llAdsPhoto);
        if (llAdsPhoto != null) {
            // The ad strip only shows an interstitial with the time30s interval, and its follow-up
            // does nothing.
            llAdsPhoto.setOnClickListener(v -> {
                InstanceConnectLibWithAds.showInterstitialWithTime(() -> null, InstanceConnectLibWithAds.time30s);
            });
        }
        mainView.setOnClickListener(view -> {
            mainViewClick();
        });
        UtilLibAnimKotlin.setOnCustomTouchViewScale(viewSelectImage, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
            }
        });
        UtilLibAnimKotlin.setOnCustomTouchViewScale(imgViewCloseDetailCollage, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                hideDetailCollage();
            }
        });
        // Tapping the text intro overlay records the tap through UtilsViewText.pushStatus and
        // hides the overlay. A TouchIntro event hides it as well.
        ViewBGIntroText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilsViewText.pushStatus();
                ViewBGIntroText.setVisibility(View.GONE);
            }
        });
        // Close and apply both call closeViewTextOn, so neither button undoes anything here.
        btnCloseTexOnReskin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeViewTextOn();
            }
        });
        btnApplyTexOnReskin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeViewTextOn();
            }
        });

    }

    /**
     * Tap on the area around the photo. listLayout is only created by initPhotoCollage, so this
     * does nothing outside collage mode. In collage mode it deselects the tab item (-1), closes
     * the panels and the item mask, brings back the collage bottom bar and hides the detail bar.
     */
    public void mainViewClick() {
        if (listLayout != null) {
            isCollageClick = false;
            photoEditorUpdate.notifyItemPosition(-1);
            listLayout.setVisibleLayout(View.GONE);
            hideAllTabPhotoEditor();
            if (managerCollage != null) {
                managerCollage.showHideLayoutMaskBlack(false);
            }

            if (toolsBottom != null) {
                toolsBottom.hideLayoutToolsUnNotification();
            }
            viewBottomCollage.setVisibility(View.VISIBLE);
            hideDetailCollage();
        }
    }

    private void hideDetailCollage() {
        llViewEditCollage.setVisibility(View.GONE);
    }

    /**
     * Registration follows the visible lifetime, so TouchIntro events posted while the activity is
     * stopped are not delivered here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TouchIntro touchIntro) {
        ViewBGIntroText.setVisibility(View.GONE);
    }

    /**
     * Tool to open straight away, read from the bundle. It is compared with ContinueWith values to
     * skip the zoom tutorial, to gate hideAllTabPhotoEditor and to open a sticker page once the
     * library has loaded.
     */
    private int continueWith;
    private int callFrom = ContinueWith.NONE.getValue();
    private final int CODE_REQUEST_EMOJI_EDITOR = 1010;
    /**
     * Stickers made from a picked photo or a removed-background photo. Membership decides whether
     * touching a sticker selects its media tab and whether the sticker button replaces its photo
     * instead of opening the sticker panel.
     */
    final private ArrayList<Sticker> arrStickerMedia = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        setContentView(R.layout.activity_photo_editor);

        // These views are looked up directly. The fields marked with BindView are filled only
        // later, by ButterKnife.bind.
        imgCloseWaterMark = findViewById(R.id.imgCloseWaterMark);
        rlSizeViewImage = findViewById(R.id.rlSizeViewImage);
        mStickerLayoutCustomView = findViewById(R.id.mStickerLayoutCustomView);
        toCustomLayoutTextOn = findViewById(R.id.toCustomLayoutTextOn);
        stickerViewMagic = findViewById(R.id.stickerViewMagic);
        rlWaterShow = findViewById(R.id.rlWaterShow);
        rlViewWatermark = findViewById(R.id.rlViewWatermark);
        llViewEditCollage = findViewById(R.id.llViewEditCollage);
        imgViewCloseDetailCollage = findViewById(R.id.imgViewCloseDetailCollage);
        layout_tool_sticker = findViewById(R.id.layout_tool_sticker);
        layoutBottom = findViewById(R.id.layoutBottom);
        viewBottomCollage = findViewById(R.id.viewBottomCollage);
        icListFrameReskin = findViewById(R.id.icListFrameReskin);
        layoutListFrame = findViewById(R.id.layoutListFrame);
        removeBackgroundSheetFragment = new RemoveBackgroundSheetFragment();
        mCollageFocusBodyAndSkyView = findViewById(R.id.collageFocusBodyAndSkyView);

        initVip();

        // CollageBeauty reports back through four callbacks: show or hide the top bar, refresh the
        // tab item colors, close the collage detail bar, and select tab item 4.
        collageBeauty = new CollageBeauty(this,
                isShowTopBar -> {
                    if (!isShowTopBar) {
                        findViewById(R.id.topBar).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.topBar).setVisibility(View.VISIBLE);
                    }
                    return null;
                },
                () -> {
                    photoEditorUpdate.updateColorItem();
                    return null;
                },
                () -> {
                    hideDetailCollage();
                    return null;
                },
                () -> {
                    photoEditorUpdate.notifyItemPosition(4);
                    return null;
                });

        collageBeauty.listenerSticker();

        saveFiletoCache();

        // Binding must come before photoMain.setCallback, setSizeDefault and every later use of a
        // BindView field.
        ButterKnife.bind(this);
        photoMain.setCallback(this);
        registerReloadEvents();
        isSave = false;
        setSizeDefault();
        // Created before the first doBackGround call, because that call's second callback adds
        // each started task here so onDestroy can cancel them.
        taskLoaderArrayList = new ArrayList<>();

        SharePrefUtils.putBoolean("isShowFullWhenActivityResult", true);

        typePhotoNeedEdit = TypePhotoEditor.PHOTO_EDITOR;
        listenerCollage();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            continueWith = ContinueWith.NONE.getValue();
            typePhotoNeedEdit = (TypePhotoEditor) bundle.getSerializable("BUNDLE_KEY_TYPE_PHOTO_EDITOR");
            // The title follows the mode. A mode not listed here keeps the title set in the
            // layout.
            continueWith = bundle.getInt("BUNDLE_KEY_TYPE_CONTINUE_WITH");
            if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR) {
                text_title_main_editor.setText(getString(R.string.photo_editor));
            } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {
                text_title_main_editor.setText(getString(R.string.photo_collage));
            } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME) {
                text_title_main_editor.setText(getString(R.string.photo_frame));
            } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
                text_title_main_editor.setText(getString(R.string.photo_Creative_frame));
            }
            // The loading dialog stays up until onCompleted hides it, after the mode is set up and
            // the text editor, tool panels and sticker library exist.
            UtilLib.getInstance().showLoading(PhotoEditorActivity.this);
            UtilLib.getInstance().doBackGround(new IDoBackGround() {
                @Override
                public void onDoBackGround(boolean isCancelled) {

                    // firstTabIcon and isSortTab are read here and used later by initViews to
                    // relabel the sticker button.
                    firstTabIcon = (SortTabIcon) bundle.getSerializable("BUNDLE_KEY_FIRST_TAB_NAME");
                    isSortTab = bundle.getBoolean("IS_SORT_TAB", false);
                    // Each mode's setup reads its own bundle keys. The view changes inside these
                    // setups go through runOnUiThread or handlerDoWork because they run inside
                    // onDoBackGround.
                    if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR) {
                        initPhotoEditor(bundle);
                    } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {
                        initPhotoCollage(bundle);
                        showTutorial(false);
                    } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME) {
                        initPhotoFrames(bundle);
                        showTutorial(false);

                    } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
                        // Creative frame mode only reveals the picker view at this point.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                viewCreateFrame.setVisibility(View.VISIBLE);
                            }
                        });
                        showTutorial(false);
                    }

                }

                @Override
                public void onCompleted() {
                    // The text editor and its input are created here, so mInputText and
                    // mTManagerTextEditor2 stay null until the startup task completes.
                    mTManagerTextEditor2 = new MTManagerTextEditor2(PhotoEditorActivity.this);
                    mInputText = new MTInputText(PhotoEditorActivity.this, mTManagerTextEditor2);
                    mTManagerTextEditor2.setStickerView(stickerView);
                    // The text editor hands its stickers here: a new one goes on the sticker view,
                    // an edited one is redrawn, and the top bar follows the editor's header.
                    mTManagerTextEditor2.setManagerTextListener(new MTManagerTextListener() {
                        @Override
                        public void onAddTextSticker(TextSticker textSticker) {
                            stickerView.addSticker(textSticker);
                        }

                        @Override
                        public void onUpdateTextSticker(TextSticker textSticker) {
                            stickerView.invalidate();
                        }

                        @Override
                        public void onBtnClose() {
                            mTManagerTextEditor2.hideEditorTools();
                        }

                        @Override
                        public void onGoneHeader() {
                            findViewById(R.id.topBar).setVisibility(View.GONE);
                        }

                        @Override
                        public void onShowHeader() {
                            findViewById(R.id.topBar).setVisibility(View.VISIBLE);
                        }
                    });
                    // initViews creates toolsSticker and toolsMasterBottom, which the callbacks in
                    // createSticker use, so it runs first.
                    initViews();
                    createSticker();
                    int tattooCategory = continueWith;
                    int textCategory = ContinueWith.TEXT.getValue();

                    // Single-photo mode selects the filter tab once loading ends.
                    if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR) {
                        photoEditorUpdate.setTab(PhotoEditorUpdate.TabPhoto.TAB_FILTER);
                    }
                    // Only collage mode sets ILoadingComplete, so this sizes the collage as a
                    // square after its views exist.
                    if (ILoadingComplete != null) {
                        ILoadingComplete.OnLoadingClose();
                    }
                    UtilLib.getInstance().hideLoading();
                }
            }, asyncTaskLoader -> {
                taskLoaderArrayList.add(asyncTaskLoader);
            });
        } else {
            // Without extras there is nothing to edit, so the activity finishes. The calls below
            // still run before it goes.
            finish();
        }
        // findView creates photoEditorUpdate, which the listeners and the startup task's callbacks
        // rely on.
        findView();
        listeners();
        InstanceConnectLibWithAds.loadAdsNative(layoutAds, InstanceConnectLibWithAds.nativeSmall);
        resizeText();
    }


    /**
     * Leaves text editing. It hides the text-on header, fades the top bar back in, shows the
     * bottom layout, closes the tabs and the sticker handles, brings back the main photo tools and
     * refreshes the tab colors.
     */
    private void closeViewTextOn() {
        rlTopTextOnReskin.setVisibility(View.GONE);
        showAlpha(findViewById(R.id.topBar));
        layoutBottom.setVisibility(View.VISIBLE);
        hideAllTabPhotoEditor();
        toolsMasterBottom.clearColorSelect();
        showStickerTools(false);
        showMainPhotoTools(true);
        photoEditorUpdate.updateColorItem();
    }

    /**
     * The view is made visible before the 300 ms fade starts, so the fade is seen from alpha 0.
     */
    private void showAlpha(View view) {
        view.setVisibility(View.VISIBLE);
        ViewAnimator.animate(view)
                .alpha(0, 1)
                .duration(300)
                .start();
    }

    /**
     * Fades out over 300 ms and sets GONE at 310 ms, just after the fade ends, so the view does
     * not disappear in the middle of the animation.
     */
    private void hideAlpha(View view) {
        ViewAnimator.animate(view)
                .alpha(1, 0)
                .duration(300)
                .start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, 310);
    }

    /**
     * Waits for the first global layout so the sticker view has real dimensions, stores them as
     * the default size and passes them to photoMain. The listener then removes itself, so this
     * runs only once.
     */
    private void setSizeDefault() {
        stickerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        widthDefault = stickerView.getWidth();
                        heightDefault = stickerView.getHeight();
                        photoMain.setSizeView(widthDefault, heightDefault);
                        photoMain.setSizeViews(widthDefault, heightDefault);
                        managerCollage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ExtraUtils.removeGlobalOnLayoutListener(stickerView, this);
                    }
                });

    }

    /**
     * Creates the FileUtilsEditor whose callback receives the path of each bitmap saved through
     * saveFileMain. When isAdjustment is set and a collage path list exists, the path replaces the
     * selected slot directly. Otherwise nextSavePhoto applies it in the way the current mode
     * needs.
     */
    private void saveFiletoCache() {
        fileUtilsEditor = new FileUtilsEditor(this, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String path) {
                if (isAdjustment) {
                    if (pathList != null) {
                        pathList.set(positionCollage, path);
                        managerCollage.loadPhotoFromList(pathList);
                        pathFilePhoto = path;
                        isAdjustment = false;
                    }
                } else {
                    nextSavePhoto(path);
                }

                return null;
            }
        });
    }

    private RelativeLayout rlWaterShow;
    private RelativeLayout rlViewWatermark;
    private ImageView imgCloseWaterMark;
    private View icSticker;
    private View icListFrameReskin;

    /**
     * photoEditorUpdate must exist before initViewTabPhoto and photoTabItemListener, which give it
     * its views and its listener.
     */
    private void findView() {
        rlViewPhotoMain = findViewById(R.id.rlViewPhotoMain);
        // The close-watermark view id comes from another module's R class.
        rlCloseWaterMarkS = findViewById(g3.camerafilter.photofilter.photoeffect.R.id.rlCloseWaterMark);
        photoEditorUpdate = new PhotoEditorUpdate(this);
        photoEditorUpdate.createView(findViewById(R.id.rcItemPhoto), findViewById(R.id.rcDetailEdit), findViewById(R.id.llAdsPhoto), typePhotoNeedEdit);

        initViewTabPhoto();
        photoTabItemListener();
        // Tapping the watermark opens the VIP screen.
        UtilLibAnimKotlin.setOnCustomTouchViewAlphaNotOther(rlWaterShow, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                vipUtils.showVip();
            }
        });
    }

    /**
     * Whatever result VipUtils reports, the callback reruns checkShowAdsPayPremium, which reads
     * the VIP state itself. A purchase therefore hides the watermark and ads without leaving the
     * screen.
     */
    private void initVip() {
        vipUtils = new VipUtils(this, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isOK) {
                checkShowAdsPayPremium();
                return null;
            }
        });
        vipUtils.creative(null);
    }

    /**
     * Handles the tab items of PhotoEditorUpdate. Many items first close open panels with
     * hideToolStickerText and reset isCrop. They then hand the selected collage bitmap, or the
     * sticker or text tools, to CollageBeauty or ManagerCollage.
     */
    private void photoTabItemListener() {
        photoEditorUpdate.setOnPhotoLister(new PhotoEditorUpdate.PhotoEditorListener() {
            @Override
            public void onFocus() {
            }

            @Override
            public void onAdjustment() {
                // In collage mode bitmapCollage is the selected slot's bitmap. The adjusted result
                // comes back through listenerAdjustment.
                isCrop = false;

                collageBeauty.showAdjust(bitmapCollage);
            }

            @Override
            public void changerPhotoClick() {
                collageBeauty.pickImages();
            }

            @Override
            public void borderClick() {
                borderCollage();
            }

            @Override
            public void backgroundClick() {
                hideToolStickerText();
                listLayout.setVisibleLayout(View.GONE);
                borderLayout.setVisibleBorder(View.GONE);
                listBackground.setVisibleBorder(View.VISIBLE);
                if (managerCollage != null) {
                    managerCollage.showHideLayoutMaskBlack(false);
                }

                if (toolsBottom != null) {
                    toolsBottom.hideLayoutToolsUnNotification();
                }
            }

            @Override
            public void collageClick() {
                // Only the first tap opens the layout list. isCollageClick stays true until a
                // panel-closing call clears it, so repeated taps do nothing.
                if (isCollageClick) {
                } else {
                    hideToolStickerText();
                    isCollageClick = true;
                    borderLayout.setVisibleBorder(View.GONE);
                    listBackground.setVisibleBorder(View.GONE);
                    isCrop = false;
                    onCollageClick();
                    viewBottomCollage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void cropImageClick() {
                hideToolStickerText();
                isCrop = true;
                cropClick();

            }

            @Override
            public void flipHClick() {
                hideToolStickerText();
                isCrop = false;

                onFilipH();

            }

            @Override
            public void flipVClick() {
                hideToolStickerText();
                isCrop = false;
                flipV();
            }

            // Rotation here always goes through ManagerCollage, whatever the mode.
            @Override
            public void rotateClick() {
                hideToolStickerText();
                isCrop = true;
                managerCollage.rotateL();
            }

            @Override
            public void stickerClick() {
                isCrop = false;
                hideToolStickerText();
                onStickerClick();
            }

            @Override
            public void textClick() {
                hideToolStickerText();
                collageBeauty.showTextOn();
            }


            @Override
            public void filterClick() {
                isCrop = false;
                collageBeauty.showBeautyFilter(bitmapCollage);

            }
        });
    }

    /**
     * Called when the sticker button is tapped on a media sticker. PhotoEditorUpdate is asked to
     * pick a replacement image.
     */
    private void removePeoPle() {
        hideToolStickerText();
        isCrop = false;
        photoEditorUpdate.pickImages(this);
    }

    /**
     * Closes the sticker, text, frame, overlay, layout, border and background panels and refreshes
     * the tab item colors after each one it closes. It also resets isCollageClick and
     * isTextSticker, so the next collage tap or sticker touch starts from a clean state.
     */
    private void hideToolStickerText() {
        isCollageClick = false;
        collageBeauty.hideFocusSticker();
        if (borderLayout != null) borderLayout.setVisibleBorder(View.GONE);
        collageBeauty.hideInputText();
        if (llViewTabOverlayFrame.getVisibility() == View.VISIBLE) {
            llViewTabOverlayFrame.setVisibility(View.GONE);
            photoEditorUpdate.updateColorItem();
        }
        if (mStickerLayoutCustomView.getVisibility() == View.VISIBLE) {
            mStickerLayoutCustomView.setVisibility(View.GONE);
        }
        if (findViewById(R.id.icSticker).getVisibility() == View.VISIBLE) {
            findViewById(R.id.icSticker).setVisibility(View.GONE);
            photoEditorUpdate.updateColorItem();
        }
        if (listLayout != null) {
            listLayout.setVisibleLayout(View.GONE);
            photoEditorUpdate.updateColorItem();
        }
        if (icListFrameReskin.getVisibility() == View.VISIBLE) {
            icListFrameReskin.setVisibility(View.GONE);
            photoEditorUpdate.updateColorItem();
        }
        if (borderLayout != null) {
            borderLayout.setVisibleBorder(View.GONE);
            photoEditorUpdate.updateColorItem();
        }
        if (listBackground != null) {
            listBackground.setVisibleBorder(View.GONE);
            photoEditorUpdate.updateColorItem();
        }
        // showAlphaForSticker(false) only hides the sticker handles. hideViewAllTab then hides
        // every child of the tab container.
        showAlphaForSticker(false);
        hideViewAllTab();
        isTextSticker = false;
    }


    /**
     * In single-photo and creative-frame modes, gives the sticker view, photo container and photo
     * the default size captured by setSizeDefault, and lays out the sticker view again 50 ms
     * later.
     */
    private void requestView() {

        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR || typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
            stickerView.getLayoutParams().width = widthDefault;
            stickerView.getLayoutParams().height = heightDefault;

            rlViewPhotoMain.getLayoutParams().width = widthDefault;
            rlViewPhotoMain.getLayoutParams().height = heightDefault;

            photoMain.getLayoutParams().width = widthDefault;
            photoMain.getLayoutParams().height = heightDefault;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stickerView.requestLayout();
                }
            }, 50);

        }
    }

    /**
     * Closes the other panels, then after 50 ms shows the layout list and selects tab item 0.
     */
    private void onCollageClick() {
        hideAllTabPhotoEditor();
        if (managerCollage != null) {
            managerCollage.showHideLayoutMaskBlack(false);
        }

        if (toolsBottom != null) {
            toolsBottom.hideLayoutToolsUnNotification();
        }
        if (findViewById(R.id.layoutListLayout).getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 45);

        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listLayout.setVisible();
                photoEditorUpdate.notifyItemPosition(0);
            }
        }, 50);

    }

    int count = 0;
    private boolean isLoadCreative = false;

    /**
     * After 40 ms, stops the zoom runnable, recentres the zoomed view and stops collage rotation
     * and zoom.
     */
    private void removeZoom() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(mRunnableZoom);
                centerView();
                managerCollage.rotateStop();
                managerCollage.zoomStop();
            }
        }, 40);
    }

    /**
     * Bitmap of the photo inside the frame, kept from the last loadPhotoForFrame call.
     */
    private Bitmap bitmapCurrentPhotoFrame = null;

    /**
     * Single-photo and creative-frame modes flip the bitmap itself. Collage and frame modes flip
     * the selected item through ManagerCollage.
     */
    private void flipV() {
        isSave = false;
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR || typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME)
            setBitmapTransform(BitmapTransform.FLIP_V);
        else
            managerCollage.flipV();
    }

    private void onFilipH() {
        isSave = false;
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR || typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME)
            setBitmapTransform(BitmapTransform.FLIP_H);
        else
            managerCollage.flipH();
    }

    private void onStickerClick() {
        collageBeauty.showSticker();
    }

    private void cropClick() {
        collageBeauty.showCropView(bitmapCollage);
    }

    /**
     * Gives PhotoEditorUpdate the tab views in four groups of five (containers, labels, icons and
     * backgrounds, one view per tab in each group), plus the detail area, then opens the edit tab.
     */
    private void initViewTabPhoto() {
        photoEditorUpdate.listenerPhoto(findViewById(R.id.llEditorPhoto),
                findViewById(R.id.llAddPhoto),
                findViewById(R.id.llFilterPhoto),
                findViewById(R.id.llCreativePhoto),
                findViewById(R.id.llAdjustmentPhoto),
                findViewById(R.id.txtEditorPhoto),
                findViewById(R.id.txtAddPhoto),
                findViewById(R.id.txtFilterPhoto),
                findViewById(R.id.txtCreatePhoto),
                findViewById(R.id.txtAdjustmentPhoto),
                findViewById(R.id.imgEditorPhoto),
                findViewById(R.id.imgAddPhoto),
                findViewById(R.id.imgFilterPhoto),
                findViewById(R.id.txtImgPhoto),
                findViewById(R.id.imgAdjustmentPhoto),
                findViewById(R.id.llEditorBgPhoto),
                findViewById(R.id.llAddBgPhoto),
                findViewById(R.id.llFilterBgPhoto),
                findViewById(R.id.llCreativeBgPhoto),
                findViewById(R.id.llAdjustmentBgPhoto),
                findViewById(R.id.rlTabDetail));
        photoEditorUpdate.setTab(PhotoEditorUpdate.TabPhoto.TAB_EDIT);
    }


    /**
     * VIP users lose the watermark, its close button and both ad areas. For other users the
     * watermark and the native ad area are shown.
     */
    private void checkShowAdsPayPremium() {
        if (Boolean.valueOf(InApp.Companion.isVip())) {
            rlCloseWaterMarkS.setVisibility(View.GONE);
            rlWaterShow.setVisibility(View.GONE);
            layoutAds.setVisibility(View.GONE);
            findViewById(R.id.llAdsPhoto).setVisibility(View.GONE);
        } else {
            rlWaterShow.setVisibility(View.VISIBLE);
            layoutAds.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the sticker library panel. Its three callbacks close the panel, show the page for
     * continueWith once the library has loaded, and start an ad video.
     */
    private void createSticker() {
        icSticker = findViewById(R.id.icSticker);
        stickerViewV2 = new StickerViewV2Reskin(
                this,
                () -> {
                    hideAllTabPhotoEditor();
                    icSticker.setVisibility(View.GONE);
                    return null;
                },
                () -> {
                    // When the activity was opened to continue with a tool, that page is shown and
                    // the sticker button is selected as if it had been tapped.
                    stickerViewV2.showPage(this.continueWith);
                    if (this.continueWith != ContinueWith.NONE.getValue()) {
                        this.OnStickerClick(true);
                        toolsMasterBottom.setColorSelectForButtonSticker(ToolsSticker.StickerType.STICKER);
                    }
                    return null;
                },
                () -> {
                    InstanceConnectLibWithAds.showVideo(() -> null);
                    return null;
                }
        );

        stickerViewV2.createLibSticker(baseUrlStickerV2, parameterStickerV2, folderCacheNameStickerV2, cacheTimeFolderStickerV2, cacheFolderLockedStickerV2, findViewById(R.id.icLibSticker), findViewById(R.id.viewpagerSticker), findViewById(R.id.rlShowAds), findViewById(R.id.btnAds), findViewById(R.id.rlHideView), findViewById(R.id.rlTitleSticker));
        // A picked sticker is added at alpha 255, padded by loadSticker, with the tab state from
        // PhotoEditorUpdate. Zoom is then reset and the sticker panel closed.
        stickerViewV2.setOnSetStickerListener(bitmap -> {
            if (toolsSticker != null) {
                toolsSticker.setStickerType(ToolsSticker.StickerType.STICKER);
            }

            loadSticker(bitmap, 255, false, photoEditorUpdate.getStateItem());
            unScalePhotoMain();
            hideAllTabPhotoEditor();
            icSticker.setVisibility(View.GONE);
            toolsMasterBottom.clearColorSelect();
            toolsMasterBottom.setColorSelectForButtonSticker(ToolsSticker.StickerType.STICKER);
            isSave = false;
        });
    }

    /**
     * Posted to the UI thread because the mode setup that calls it runs inside onDoBackGround.
     */
    private void showTutorial(boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    photoTutZoom.show();
                } else {
                    photoTutZoom.hide();
                }

            }
        });
    }

    /**
     * ScaleImageView reports its image size here. The sticker view, photo container and watermark
     * layer take exactly that size, and the watermark close button becomes a square of 11.1% of
     * the shorter side; for example 1080 by 1350 gives (int)(1080 * 0.111) = 119 px.
     */
    @Override
    public void updateSize(int width, int height) {
        stickerView.getLayoutParams().width = width;
        stickerView.getLayoutParams().height = height;
        rlViewPhotoMain.getLayoutParams().width = width;
        rlViewPhotoMain.getLayoutParams().height = height;
        rlViewWatermark.getLayoutParams().width = width;
        rlViewWatermark.getLayoutParams().height = height;
        int size = (int) (Math.min(width, height) * 0.111);
        rlCloseWaterMarkS.getLayoutParams().width = size;
        rlCloseWaterMarkS.getLayoutParams().height = size;
    }

    @Override
    public void updateBack() {
        photoEditorUpdate.updateColorItem();
    }

    /**
     * Sets up frame mode from the bundle: frame image path, optional photo path and the selected
     * frame category. ManagerCollage is initialised with the slot count and layout index of the
     * frame's Define.
     */
    private void initPhotoFrames(Bundle bundle) {
        isSave = false;
        setOnZoomEnable(false);
        pathFileFrame = bundle.getString("BUNDLE_KEY_PATH_FILE_FRAME", "");
        pathFileEditor = bundle.getString("BUNDLE_KEY_PATH_FILE_EDITOR", "");
        mPhotoCategorySelected = (PhotoFrames) getIntent().getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The frame image sets photoMain's aspect ratio; for example an 800 by 1200 frame
                // gives 0.667.
                Bitmap bitmap = BitmapFactory.decodeFile(pathFileFrame);
                photoMain.setRatio((float) bitmap.getWidth() / bitmap.getHeight());
            }
        });
        // The activity finishes when there is no selected frame or the frame has no Define
        // entries.
        if (mPhotoCategorySelected == null) {
            finish();
            return;
        }
        if (mPhotoCategorySelected.getDefines() == null || mPhotoCategorySelected.getDefines().size() == 0) {
            finish();
            return;
        }
        // Looks up the slot count and layout index for the frame's position before ManagerCollage
        // is initialised with them.
        getTotalCollageItemContainerAndIndexDefineCollage();
        Bitmap bitmap = BitmapFactory.decodeFile(pathFileFrame);
        managerCollage.init(this, SCREEN.width, pathList, totalCollageItemContainer, indexDefineCollage,
                TYPE_PHOTO_EDITOR.PHOTO_FRAME, this);
        // The frame list and frame image are set up through handlerDoWork. Tab item 0 is selected
        // 200 ms later, and a photo path passed in the bundle is loaded into the frame.
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                listFrame = new ListFrame(PhotoEditorActivity.this, mainView, mPhotoCategorySelected);
                changePhotoFrame(bitmap);
                icListFrameReskin.setVisibility(View.VISIBLE);
                if (listFrame != null) {
                    listFrame.setVisibleLayout(View.VISIBLE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        photoEditorUpdate.notifyItemPosition(0);
                    }
                }, 200);
                if (managerCollage != null) {
                    managerCollage.showHideLayoutMaskBlack(false);
                }
                if (toolsBottom != null) {
                    toolsBottom.hideLayoutToolsUnNotification();
                }
                if (pathFileEditor != null && !pathFileEditor.isEmpty()) {
                    loadPhotoForFrameWithPath(pathFileEditor, true);
                }
            }
        });
    }

    /**
     * Finds the first Define whose start and end, both inclusive, contain the frame position; for
     * example position 5 with ranges 0–3 and 4–9 picks the second range. If none matches, the
     * activity finishes and both fields keep their earlier values.
     */
    private void getTotalCollageItemContainerAndIndexDefineCollage() {
        int photoFramePosition = mPhotoCategorySelected.getPhotoFramePosition();
        Define define = null;
        for (Define item : mPhotoCategorySelected.getDefines()) {
            if (item.getStart() <= photoFramePosition && photoFramePosition <= item.getEnd()) {
                define = item;
                break;
            }
        }
        if (define == null) {
            finish();
            return;
        }
        totalCollageItemContainer = define.getTotalCollageItemContainer();
        indexDefineCollage = define.getIndexDefineCollage();
    }

    /**
     * Precondition: the bundle's photo list holds at least one path, because the first one is read
     * at once as the current photo and its bitmap.
     */
    private void initPhotoCollage(Bundle bundle) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                photoMain.setRatio(1.0f);
            }
        });
        isSave = false;
        setOnZoomEnable(false);
        // The grid style and image index from the bundle configure the layout list. ManagerCollage
        // itself starts with 0 and 1.
        totalCollageItemContainer = bundle.getInt("BUNDLE_KEY_GRID_STYLE");
        indexDefineCollage = bundle.getInt("BUNDLE_KEY_IMAGE_INDEX");
        pathList = bundle.getStringArrayList("BUNDLE_KEY_LIST_IMG_PICK");
        pathFilePhoto = pathList.get(0);
        Bitmap bitmap = BitmapFactory.decodeFile(pathList.get(0));
        listLayout = new ListLayout(this, mainView, totalCollageItemContainer);
        managerCollage.init(this, SCREEN.width, pathList, 0, 1, TYPE_PHOTO_EDITOR.PHOTO_COLLAGE, this);
        managerCollage.setBitmapOrigin(bitmap);
        borderLayout = new BorderLayout(this, mainView);
        int maxProgressSize;
        // With one photo the size slider goes up to 200, the background is a blurred copy of the
        // photo at half the screen width and the corner controls are hidden. With several photos
        // the maximum is 100 and the background later becomes white.
        if (pathList.size() == 1) {
            maxProgressSize = 200;
            bitmapBlurForBackground = BitmapFactory.decodeFile(pathList.get(0));
            bitmapBlurForBackground = UtilLib.getInstance().getResizedBitmap(bitmapBlurForBackground, SCREEN.width / 2, SCREEN.width / 2);
            bitmapBlurForBackground = BlurBitmap.blurBitmap(bitmapBlurForBackground, 1.0f, 50);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    borderLayout.goneLayoutBorderCorner();
                }
            });
        } else {
            maxProgressSize = 100;
        }
        borderLayout.setProgress(managerCollage.getCorner(), managerCollage.getSpace(), 100);
        borderLayout.setMaxProgress(managerCollage.getMaxProgressCorner(), managerCollage.getMaxProgressSpace(), maxProgressSize);
        // Runs later from the startup task's onCompleted, once these views exist. The frame view
        // is removed and set to null because collages have no frame, and the photo, sticker and
        // background areas are made square at screen width.
        ILoadingComplete = new ILoading() {
            @Override
            public void OnLoadingClose() {
                mainView.removeView(frameView);
                frameView = null;
                listBackground = new ListBackground(PhotoEditorActivity.this);
                L.e(TAG, "pathList = " + pathList.toString());
                resizeLayoutZoom(SCREEN.width, SCREEN.width);
                resizeBackgroundCollage(SCREEN.width, SCREEN.width);
                resizeStickerContainer(SCREEN.width, SCREEN.width);
                if (pathList.size() == 1) {
                    setCollageBackgroundPhoto(bitmapBlurForBackground, true);
                    bitmapBlurForBackground = null;
                } else {
                    setCollageBackgroundColor(Color.WHITE);
                }
                rlViewPhotoMain.getLayoutParams().width = SCREEN.width;
                rlViewPhotoMain.getLayoutParams().height = SCREEN.width;
                stickerView.getLayoutParams().width = SCREEN.width;
                stickerView.getLayoutParams().height = SCREEN.width;
                photoEditorUpdate.setItemDefaultCollage();
            }
        };
    }

    /**
     * The editor path and the current photo path both come from the same bundle key. The zoom
     * tutorial is shown unless the session continues with crown, tattoo, sticker or text.
     */
    private void initPhotoEditor(Bundle bundle) {
        isSave = true;
        setOnZoomEnable(true);
        totalCollageItemContainer = 1;
        indexDefineCollage = 0;
        pathFileEditor = bundle.getString("BUNDLE_KEY_PATH_FILE_EDITOR", "");
        pathFilePhoto = bundle.getString("BUNDLE_KEY_PATH_FILE_EDITOR", "");
        loadMainPhoto();
        if (continueWith != ContinueWith.CROWN.getValue() && continueWith != ContinueWith.TATTOO.getValue()
                && continueWith != ContinueWith.STICKER.getValue() && continueWith != ContinueWith.TEXT.getValue()) {
            showTutorial(true);
        } else {
            photoTutZoom.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the frame list. Either way, the tabs, the black item mask and the bottom tools are
     * hidden.
     */
    @Override
    public void OnFrameClick(boolean isSelect) {
        Log.d("EDITOR_SIZE", "isSelect=" + isSelect);
        hideAllTabPhotoEditor();
        if (isSelect) {
            listFrame.setVisibleLayout(View.VISIBLE);
        } else {
            listFrame.setVisibleLayout(View.GONE);
        }
        if (managerCollage != null) {
            managerCollage.showHideLayoutMaskBlack(false);
        }

        if (toolsBottom != null) {
            toolsBottom.hideLayoutToolsUnNotification();
        }
    }

    /**
     * Last sticker added through loadSticker or touched. OnStickerClick reads it to choose between
     * replacing a media photo and opening the sticker panel.
     */
    private Sticker mSticker;

    @Override
    public void OnStickerClick(boolean isSelect) {
        hideAllTabPhotoEditor();
        if (toolsBottom != null) {
            toolsBottom.hideLayoutToolsUnNotification();
        }
        if (isSelect) {
            Log.d("EDITOR", "sticker=" + arrStickerMedia.size());
            // Nothing happens before any sticker exists or when the last one is a text sticker.
            if (mSticker == null) return;
            if (mSticker.getType() != Type.TEXT) {
                if (arrStickerMedia.contains(mSticker)) {
                    removePeoPle();
                } else {
                    icSticker.setVisibility(View.VISIBLE);
                }
            }

        } else {
            icSticker.setVisibility(View.GONE);
        }
    }


    /**
     * Toggles the collage layout list after closing the tabs, the item mask and the bottom tools.
     */
    @Override
    public void OnLayoutClick(boolean isSelect) {
        hideAllTabPhotoEditor();
        if (isSelect) {
            listLayout.setVisibleLayout(View.VISIBLE);
        } else {
            listLayout.setVisibleLayout(View.GONE);
        }

        if (managerCollage != null) {
            managerCollage.showHideLayoutMaskBlack(false);
        }

        if (toolsBottom != null) {
            toolsBottom.hideLayoutToolsUnNotification();
        }
    }

    /**
     * Opens the border panel and closes the background list, the layout list and the custom text
     * and sticker views.
     */
    private void borderCollage() {
        hideAllTabPhotoEditor();
        listBackground.setVisibleBorder(View.GONE);
        borderLayout.setVisibleBorder(View.VISIBLE);
        listLayout.setVisibleLayout(View.GONE);
        collageBeauty.hideViewCustomTextAndSticker();

        if (managerCollage != null) {
            managerCollage.showHideLayoutMaskBlack(false);
        }

        if (toolsBottom != null) {
            toolsBottom.hideLayoutToolsUnNotification();
        }
    }

    /**
     * Toggles the border panel after closing the tabs, the item mask and the bottom tools.
     */
    @Override
    public void OnBorderClick(boolean isSelect) {
        hideAllTabPhotoEditor();
        if (isSelect) {
            borderLayout.setVisibleBorder(View.VISIBLE);
        } else {
            borderLayout.setVisibleBorder(View.GONE);
        }

        if (managerCollage != null) {
            managerCollage.showHideLayoutMaskBlack(false);
        }

        if (toolsBottom != null) {
            toolsBottom.hideLayoutToolsUnNotification();
        }
    }

    /**
     * Only a selection opens the overlay list. Deselecting just closes the tabs and sticker
     * handles and resets zoom.
     */
    @Override
    public void OnOverlayClick(boolean isSelect) {
        hideAllTabPhotoEditor();
        showStickerTools(false);
        unScalePhotoMain();
        if (listOverlay != null) {
            if (isSelect)
                listOverlay.setVisibleLayout(View.VISIBLE);
        }

        if (managerCollage != null) {
            managerCollage.showHideLayoutMaskBlack(false);
        }

        if (toolsBottom != null) {
            toolsBottom.hideLayoutToolsUnNotification();
        }
    }

    /**
     * Saves like the save button, but skips the watermark, ad and analytics steps of onSaveImage.
     */
    @Override
    public void OnShareClick() {
        hideAllTabPhotoEditor();
        showStickerTools(false);
        savePhoto();
    }

    /**
     * The text dialog opens inside the interstitial callback with the time90s interval.
     */
    @Override
    public void OnTextClick() {
        hideAllTabPhotoEditor();
        toolsMasterBottom.clearColorSelect();
        showStickerTools(false);
        Function0 function0 = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showDialogAddText();
                return null;
            }
        };
        InstanceConnectLibWithAds.showInterstitialWithTime(function0, InstanceConnectLibWithAds.time90s);
    }

    /**
     * Toggles the collage background list after closing the tabs, the item mask and the bottom
     * tools.
     */
    @Override
    public void OnColorClick(boolean isSelect) {
        hideAllTabPhotoEditor();

        if (isSelect) {
            listBackground.setVisibleBorder(View.VISIBLE);
        } else {
            listBackground.setVisibleBorder(View.GONE);
        }

        if (managerCollage != null) {
            managerCollage.showHideLayoutMaskBlack(false);
        }

        if (toolsBottom != null) {
            toolsBottom.hideLayoutToolsUnNotification();
        }
    }

    /**
     * With storage write permission, the current photo is saved to a temporary file and
     * BlurActivity is opened on it. Without the permission, it is requested with RequestCode.BLUR.
     */
    @Override
    public void OnBlurClick() {
        if (UtilLib.getInstance().isPermissionAllow(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            savePhotoForSomething(SaveFirst.BLUR, ".tmp_photo_filter.jpg");
        } else {
            UtilLib.getInstance().requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", RequestCode.BLUR);
        }
    }

    @Override
    public void OnCropClick() {

        showStickerTools(false);
        InstanceConnectLibWithAds.showInterstitialWithTime(() -> {
            goCropPhotoScreen();
            return null;
        }, InstanceConnectLibWithAds.time90s);

    }

    private View child() {
        return layoutZoom.child();
    }

    /**
     * Scales the zoom layout's child, stores the X factor in scale and passes it to setLastScale.
     */
    private void scaleView(View v, float x, float y) {
        scale = x;
        v.setScaleX(x);
        v.setScaleY(y);
        layoutZoom.setLastScale(scale);
    }

    private void centerView() {
        layoutZoom.calculator();
    }

    /**
     * Offset and factor from the last finished pinch, set in onScaleFinished. scale is also
     * changed by the zoom buttons and is compared with 1 before a flip or rotation.
     */
    private float dx = 0;
    private float dy = 0;
    private float scale = 0;
    private int zoom = 1;//0: zoom out   1: zoom in
    /**
     * Step per zoom tick: +0.05 when zooming in and -0.05 when zooming out.
     */
    float scaleFactor = 0.05f;
    private final Handler mHandler = new Handler();
    /**
     * While a zoom button is held, steps the X scale by 0.05 every 10 ms, between 1.0 and 8.0;
     * from 1.0 a zoom-in needs about 140 ticks, roughly 1.4 s, to reach 8.0. Above the limit X is
     * clamped back while Y keeps its value. The runnable always reposts itself through zoom(), so
     * only removeCallbacks stops it, on release or in removeZoom.
     */
    private final Runnable mRunnableZoom = new Runnable() {
        @Override
        public void run() {
            scaleFactor = zoom == 1 ? 0.05f : -0.05f;
            View child = child();
            float sx = child.getScaleX();
            float sy = child.getScaleY();
            L.i(TAG, "ZOOM X:" + sx);
            L.i(TAG, "ZOOM TYPE:" + zoom);
            if (zoom == 1) {
                if (sx > 8.0f) {
                    scaleView(child, 8.0f, sy);
                } else if (sx < 8.0f) {
                    scaleView(child, sx + scaleFactor, sy + scaleFactor);
                }
            } else {
                if (sx <= 1.0f) {
                    scaleView(child, 1.0f, sy);
                } else if (sx > 1.0f) {
                    scaleView(child, sx + scaleFactor, sy + scaleFactor);
                }

            }
            zoom();
        }
    };

    /**
     * Each call queues another run. removeCallbacks drops every queued run at once.
     */
    private void zoom() {
        mHandler.postDelayed(mRunnableZoom, 10);
    }

    /**
     * In single-photo mode, any action other than ACTION_UP starts or continues zooming, and
     * ACTION_UP stops it and recentres the view. In the other modes ManagerCollage does the
     * zooming.
     */
    @Override
    public void OnZoomIn(int action) {
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR) {
            zoom = 1;
            isSave = false;
            if (action == MotionEvent.ACTION_UP) {
                mHandler.removeCallbacks(mRunnableZoom);
                L.d(TAG, "ZOOM IN >> TOUCH UP");
                centerView();
            } else {
                zoom();
            }

        } else {
            isSave = false;
            if (action == MotionEvent.ACTION_UP) {
                managerCollage.zoomStop();
            } else {
                managerCollage.zoomStart(TYPE_ZOOM.ZOOM_IN);
            }

        }
    }

    @Override
    public void OnZoomOut(int action) {

        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR) {
            zoom = 0;
            isSave = false;
            if (action == MotionEvent.ACTION_UP) {
                mHandler.removeCallbacks(mRunnableZoom);
                L.d(TAG, "ZOOM OUT >> TOUCH UP");
                centerView();
            } else {
                zoom();
            }

        } else {
            isSave = false;
            if (action == MotionEvent.ACTION_UP) {
                managerCollage.zoomStop();
            } else {
                managerCollage.zoomStart(TYPE_ZOOM.ZOOM_OUT);
            }
        }
    }

    /**
     * Single-photo mode does nothing. Collage mode turns one step on ACTION_DOWN. Frame mode
     * rotates continuously from any non-up action until ACTION_UP.
     */
    @Override
    public void OnRotateL(int action) {
        isSave = false;
        if (typePhotoNeedEdit != TypePhotoEditor.PHOTO_EDITOR) {
            if (action == MotionEvent.ACTION_DOWN && typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {
                managerCollage.rotateL();
            }
            if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME) {
                if (action == MotionEvent.ACTION_UP) {
                    managerCollage.rotateStop();
                } else {
                    managerCollage.rotateStart(TYPE_ROTATE.ROTATE_L);
                }
            }

        }
    }

    /**
     * Follows the same rules as OnRotateL, turning the other way.
     */
    @Override
    public void OnRotateR(int action) {
        isSave = false;
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR) {
            return;
        }
        if (action == MotionEvent.ACTION_DOWN && typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {
            managerCollage.rotateR();
        } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME) {
            if (action == MotionEvent.ACTION_UP) {
                managerCollage.rotateStop();
            } else {
                managerCollage.rotateStart(TYPE_ROTATE.ROTATE_R);
            }
        }
    }

    @Override
    public synchronized void OnFlipV() {
        isSave = false;
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR || typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME)
            setBitmapTransform(BitmapTransform.FLIP_V);
        else
            managerCollage.flipV();
    }

    @Override
    public synchronized void OnFlipH() {
        isSave = false;
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR || typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME)
            setBitmapTransform(BitmapTransform.FLIP_H);
        else
            managerCollage.flipH();
    }

    /**
     * Only single-photo mode turns the photo, by 90 degrees per call, through setBitmapTransform.
     */
    @Override
    public synchronized void OnRotate360(int action) {
        isSave = false;
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR) {
            setBitmapTransform(BitmapTransform.ROTATE);
        }
    }

    /**
     * When the bottom tools close in collage mode, the selected item is cleared, its mask is
     * removed, the collage bottom bar returns and the detail bar is hidden.
     */
    @Override
    public synchronized void OnShowHideLayoutToolsBottom(int visibility) {
        L.d(TAG, " ======>> OnShowHideLayoutToolsBottom: " + visibility);
        if (visibility == View.GONE) {
            if (managerCollage != null && typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {
                managerCollage.showHideLayoutMaskBlack(false);
                managerCollage.setCollageItemContainerIsSelected(null);
                viewBottomCollage.setVisibility(View.VISIBLE);
                hideDetailCollage();
            }
            showToolOnTop(!toolsSticker.isShow());
        } else {
            showToolOnTop(false);
        }
    }

    /**
     * Creative-frame mode first takes bitmapCollage as the bitmap to transform, and nothing
     * happens while no current bitmap exists. A zoomed photo (scale above 1) is reset first. The
     * transform runs on a mutable copy in the background, and onCompleted swaps in the result and
     * updates photoMain's ratio; for example a 1200 by 800 photo rotated becomes 800 by 1200 with
     * ratio 0.667.
     */
    private void setBitmapTransform(BitmapTransform type) {
        if (bitmapCollage != null && typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
            currentPhotoBitmap = bitmapCollage;
        }
        if (currentPhotoBitmap == null) {
            return;
        }

        isBitmapPhotoMainChanged = true;
        if (scale > 1) {
            unScalePhotoMain();
            scale = 0;
        }
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            private Bitmap newBm;

            @Override
            public void onDoBackGround(boolean isCancelled) {
                Bitmap bm = currentPhotoBitmap.copy(currentPhotoBitmap.getConfig(), true);
                Matrix mtx = new Matrix();

                switch (type) {
                    case ROTATE: {
                        // setRotate(90) turns the image clockwise, and createBitmap with this
                        // matrix swaps its width and height.
                        mtx.setRotate(90);
                        break;
                    }
                    case FLIP_H: {
                        // A scale of -1 mirrors the image. createBitmap moves the mirrored bounds
                        // back to the origin, so no translate is needed.
                        mtx.postScale(-1, 1);
                        break;
                    }
                    case FLIP_V: {
                        mtx.postScale(1, -1);
                        break;
                    }
                }

                if (bm != null) {
                    newBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), mtx, true);
                }
            }

            @Override
            public void onCompleted() {
                isCrop = false;
                currentPhotoBitmap = newBm;
                photoMain.setRatio((float) currentPhotoBitmap.getWidth() / currentPhotoBitmap.getHeight());
                photoMain.setImageBitmap(currentPhotoBitmap);
                isCrop = false;
                hideAllTabPhotoEditor();
                if (toolsMasterBottom != null) {
                    toolsMasterBottom.clearColorSelect();
                }
                showStickerBar(false);
            }
        }, asyncTaskLoader -> {
            taskLoaderArrayList.add(asyncTaskLoader);
        });
    }

    /**
     * In single-photo mode the stickers are flattened into the photo: the loading dialog is shown,
     * saveStickerToPhoto captures and stores the result in the background, and the filter view is
     * shown when done. Other modes only hide the sticker handles.
     */
    @Override
    public void OnApplyToolsSticker() {
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR) {
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    UtilLib.getInstance().showLoading(PhotoEditorActivity.this);
                    UtilLib.getInstance().doBackGround(new IDoBackGround() {
                        @Override
                        public void onDoBackGround(boolean isCancelled) {
                            saveStickerToPhoto();
                        }

                        @Override
                        public void onCompleted() {
                            showPhotoFilter(true);
                            UtilLib.getInstance().hideLoading();
                        }
                    }, asyncTaskLoader -> {
                        taskLoaderArrayList.add(asyncTaskLoader);
                    });
                }
            });

            unScalePhotoMain();
        } else {
            showStickerTools(false);
        }
    }

    @Override
    public void OnCancelToolsSticker() {
        showStickerTools(false);
    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    @Override
    public void OnSaveClick() {
        onSaveImage();
    }

    /**
     * Hides the watermark close icon, and for VIP users the watermark and ads; for other users it
     * shows the watermark close area. It then sends a save analytics event and removes the collage
     * item mask.
     */
    private void onSaveImage() {
        imgCloseWaterMark.setVisibility(View.GONE);
        updateSizeImage();
        if (Boolean.valueOf(InApp.Companion.isVip())) {
            rlCloseWaterMarkS.setVisibility(View.GONE);
            rlWaterShow.setVisibility(View.GONE);
            layoutAds.setVisibility(View.GONE);
        } else {
            rlCloseWaterMarkS.setVisibility(View.VISIBLE);
        }

        MyFirebase.sendEvent(this, "PHOTO_EDITOR_SAVE");

        if (managerCollage != null) {
            managerCollage.showHideLayoutMaskBlack(false);
        }

        // The 50 ms delay lets the visibility changes above be drawn before savePhoto captures the
        // views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                savePhoto();
            }
        }, 50);
    }

    /**
     * Each background task started here is added through the second doBackGround callback, and
     * onDestroy cancels them all.
     */
    ArrayList<AsyncTaskLoader> taskLoaderArrayList;

    /**
     * Ignored while another download is running. Otherwise the filter image address is built from
     * the item number and downloaded as a FILTER resource.
     */
    @Override
    public void OnItemFilterClick(int item) {
        if (!isDownloadResourceDone) return;
        String url = "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/filter%2Ffilter_" + item + ".png?alt=media&token=YOUR_FILTER_TOKEN";
        downloadResource(url, Download.FILTER);
        Log.d("OnItemFilterClick", "OnItemFilterClick");

    }

    /**
     * The downloaded filter becomes the overlay list's current filter, is fitted to the target
     * size by resizeFilter and is then shown. Running out of memory while showing it is caught and
     * logged.
     */
    private void loadFilter(Bitmap bitmap) {
        if (listOverlay != null)
            listOverlay.setCurrentPhotoFilter(bitmap);
        photoFilter.setImageBitmap(bitmap);
        resizeFilter();
        try {
            showPhotoFilter(true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * With clear false and an overlay list, the overlay's mask is scaled and shown; a blank
     * placeholder is used when there is no mask. It is scaled to the current photo's pixel size in
     * single-photo mode and to the zoom layout's size otherwise. With clear true the filter view
     * is only made visible and the photo marked unsaved.
     */
    public void showPhotoFilter(boolean clear) throws OutOfMemoryError {
        if (photoFilter != null && !clear && listOverlay != null) {
            Bitmap bitmapFilter = listOverlay.getMaskBitmap();
            if (bitmapFilter == null)
                bitmapFilter = BitmapFactory.decodeResource(getResources(), R.drawable.mylibsutil_bg_null);
            Bitmap bitmap;
            if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR && currentPhotoBitmap != null) {
                bitmap = Bitmap.createScaledBitmap(bitmapFilter, currentPhotoBitmap.getWidth(), currentPhotoBitmap.getHeight(), true);
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmapFilter, layoutZoom.getLayoutParams().width, layoutZoom.getLayoutParams().height, true);
            }

            photoFilter.setImageBitmap(bitmap);
            photoFilter.setVisibility(View.VISIBLE);
        } else {
            isSave = false;
            if (photoFilter != null) {
                photoFilter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Decides what saving writes: with a filter showing, the sticker view is captured, otherwise
     * the plain photo bitmap is written.
     */
    public boolean isFilterShow() {
        return listOverlay != null && listOverlay.isShowFilter();
    }

    /**
     * Closes the gate until the download ends. On success the bitmap goes, by type, to the filter,
     * the collage background or the frame. On failure the no-network dialog is posted to the main
     * thread. Both outcomes hide the progress dialog and reopen the gate.
     */
    private void downloadResource(String url, final Download type) {
        isDownloadResourceDone = false;
        executeDownload(url, new OnLoadImageFromURL() {
            @Override
            public void onStart(String url) {
                UtilLib.getInstance().showLoadingProgress(PhotoEditorActivity.this);
            }

            @Override
            public void onCompleted(Bitmap bitmap) {
                if (type == Download.FILTER) {
                    loadFilter(bitmap);
                    Log.d("downloadResource", "downloadResource");
                } else if (type == Download.BACKGROUND) {
                    setCollageBackgroundPhoto(bitmap, false);
                } else if (type == Download.FRAME) {
                    changePhotoFrame(bitmap);
                }
                UtilLib.getInstance().hideLoadingDownload();
                isDownloadResourceDone = true;
            }

            @Override
            public void onFail() {
                UtilLib.getInstance().hideLoadingDownload();
                isDownloadResourceDone = true;

                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        CommonDialog.netWorkNotConnect(PhotoEditorActivity.this);
                    }
                });
            }

            @Override
            public void onDownloadProgress(int progress) {
                UtilLib.getInstance().updateDialogProgress(progress);
            }
        }, type);
    }

    /**
     * A cancelled load is started again with the same address and type, so the gate stays closed
     * until that new load finishes.
     */
    private void executeDownload(String url, final OnLoadImageFromURL onloadImage, final Download type) {
        onloadImage.onStart(url);
        MyImageLoader.download(this, url, new FakeImageSimpleImageLoadingListener(MyImageLoader.getSingleFakeImage(this, url)) {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                onloadImage.onFail();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                onloadImage.onCompleted(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                downloadResource(imageUri, type);
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Percent done; for example 512 of 2048 bytes gives 25.
                onloadImage.onDownloadProgress((int) ((float) current / total * 100));
            }
        });
    }

    /**
     * 109 is a sticker pick, 110 replaces the selected collage photo, 111 sets the image for
     * the sticker or body tool, and PICK_TEMPLATE_TEXT fills the text input with the picked status. On a non-OK result, certain codes also reset the sticker and tab
     * state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The blur output replaces the photo in handlerBlurResult.
                case RequestCode.BLUR: {
                    handlerBlurResult(data);
                    break;
                }
                case RequestCode.STICKER_SCREEN: {
                    handlerStickerResult(data);
                    break;
                }
                // The first picked path replaces the selected slot, and the whole list is reloaded
                // into ManagerCollage.
                case RequestCode.PICK_IMAGE: {
                    String path = collageBeauty.getPathString(data).get(0);
                    pathList.set(positionCollage, path);
                    managerCollage.loadPhotoFromList(pathList);
                    pathFilePhoto = path;
                    break;
                }
                case 111: {
                    collageBeauty.setPathForStickerImageOrBody(collageBeauty.getPathString(data).get(0));
                    break;
                }
                case MTInputText.PICK_TEMPLATE_TEXT: {
                    mInputText.setStatusText(data.getStringExtra(MTAppConst.KEY_STATUS_RESULT));
                    break;
                }
            }

        } else {
            photoEditorUpdate.updateColorItem();
            if (requestCode == RequestCode.BLUR || requestCode == RequestCode.STICKER_SCREEN || requestCode == 111 || requestCode == 112) {
                showStickerTools(false);
                hideAllTabPhotoEditor();
                if (toolsMasterBottom != null) {
                    toolsMasterBottom.clearColorSelect();
                }
            } else if (requestCode == 1110) {
                hideAllTabPhotoEditor();
            }

        }
        // super runs for every result, after this class has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every path written through FileUtilsEditor arrives here, and null or empty paths are
     * ignored. The file is read back with LoadDataBitmap and applied by mode: single photo reloads
     * it and also keeps a border temp copy, frame mode places it in the frame, and collage mode
     * stores it under a new slot file name.
     */
    private void nextSavePhoto(String pathPhoto) {
        if (pathPhoto == null || pathPhoto.length() == 0) {
            return;
        }

        new LoadDataBitmap().readBitmap(this, pathPhoto, new Function1<Bitmap, Unit>() {
            @Override
            public Unit invoke(Bitmap bitmap) {
                pathFilePhoto = pathPhoto;
                if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR) {
                    // handlerBorderLayoutResult shows the file now. saveBitmapBorderLayout writes
                    // borderTmp.jpg and then shows that copy.
                    handlerBorderLayoutResult(pathPhoto);
                    saveBitmapBorderLayout(bitmap);
                } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME) {
                    loadPhotoForFrameWithBitmap(bitmap, false);
                    pathFileFrame = pathFilePhoto;
                } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {
                    // The incoming file is deleted after its bitmap has been read into memory, and
                    // that bitmap is then written under the slot's cache name.
                    File old = new File(pathPhoto);
                    if (old.exists()) {
                        old.delete();
                    }
                    // Collage copies cycle through maxItemCollage names per slot, from the
                    // start-time prefix, the slot index and 0 through 9. A file is only
                    // overwritten by a later save for the same slot.
                    String fileName = fileNameCacheForCollage + positionCollage + "_" + count + ".png";
                    UtilLibKotlin.saveToInternalStorage(PhotoEditorActivity.this, bitmap, fileName, true);
                    count++;
                    if (count >= maxItemCollage) {
                        count = 0;
                    }
                    pathFilePhoto = UtilLibKotlin.getPathFile(PhotoEditorActivity.this, fileName);
                    pathList.set(positionCollage, pathFilePhoto);
                    managerCollage.loadPhotoFromList(pathList);
                    bitmapCollage = bitmap;
                }
                return null;
            }
        });
    }

    /**
     * Paths containing Tattoo get alpha 125, about half of the full 255, and all others get full
     * opacity. The sticker is padded like library stickers, and an OutOfMemoryError while decoding
     * is caught so no sticker is added.
     */
    private void handlerStickerResult(Intent data) {
        if (data != null) {
            String path = data.getStringExtra("BUNDLE_KEY_STICKER_PATH");
            L.d(TAG, "STICKER PATH >>" + path);
            int alpha = 255;
            if (path.contains("Tattoo")) {
                alpha = 125;
            }
            L.d(TAG, "STICKER ALPHA >>" + alpha);

            try {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    if (toolsSticker != null) {
                        toolsSticker.setStickerType(ToolsSticker.StickerType.STICKER);
                    }

                    loadSticker(bitmap, alpha, false, photoEditorUpdate.getStateItem());
                    unScalePhotoMain();
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            isSave = false;
        }
    }

    /**
     * Removes any overlay filter before the blurred file replaces the photo. Collage and frame
     * modes send the file through nextSavePhoto so it lands in the selected slot or the frame, and
     * single-photo mode loads it directly.
     */
    private void handlerBlurResult(Intent data) {
        isSave = false;
        isBitmapPhotoMainChanged = false;
        if (listOverlay != null) {
            listOverlay.removeFilter();
        }
        pathFileEditor = data.getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR");
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE || typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME) {
            nextSavePhoto(pathFileEditor);
        } else {
            loadPhotoFromFile(pathFileEditor, false);
        }
        L.d(TAG, "PHOTO APPLIED BLUR: " + pathFileEditor);
        unScalePhotoMain();
    }

    /**
     * Makes the given file both the editor photo and the current photo, reloads it without
     * compression and resets zoom.
     */
    private void handlerBorderLayoutResult(String path) {
        isSave = false;
        isBitmapPhotoMainChanged = false;

        pathFileEditor = path;
        pathFilePhoto = path;
        loadPhotoFromFile(pathFileEditor, false);
        unScalePhotoMain();
        L.d(TAG, "handlerBorderLayoutResult: " + pathFileEditor);
    }

    /**
     * Single-photo and collage modes send the cropped bitmap through saveFileMain, so it comes
     * back through nextSavePhoto. Frame mode places it directly, and creative-frame mode opens the
     * background cutter on the cropped file.
     */
    private void handlerCropResult(Intent data) {
        isSave = false;
        isBitmapPhotoMainChanged = false;

        pathFileEditor = data.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP");
        Bitmap bitmapCrop = BitmapFactory.decodeFile(pathFileEditor);

        pathFilePhoto = pathFileEditor;
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR) {
            fileUtilsEditor.saveFileMain(bitmapCrop);
            return;
        } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME) {
            pathFileFrame = pathFilePhoto;
            loadPhotoForFrameWithBitmap(bitmapCrop, false);
        } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {
            fileUtilsEditor.saveFileMain(bitmapCrop);
        } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
            isLoadCreative = true;
            CutBackgroundHuaweiActivity.Companion.startActivity(pathFileEditor, this);
        }
    }

    /**
     * Hides the picker and opens the background cutter on the chosen file.
     */
    private void loadPhotoCreative(String pathFile, boolean isReload) {
        viewSelectImage.setVisibility(View.GONE);
        isLoadCreative = true;
        CutBackgroundHuaweiActivity.Companion.startActivity(pathFile, this);
    }

    /**
     * ManagerCollage loads the file and returns its bitmap, which PhotoEditorUpdate checks. The
     * frame list is then shown and the collage, frame and zoom views are laid out and drawn again.
     */
    private void loadPhotoForFrameWithPath(String path, boolean isReload) {
        pathFileFrame = path;
        pathFilePhoto = pathFileFrame;
        bitmapCurrentPhotoFrame = managerCollage.changePhoto(path, isReload);
        photoEditorUpdate.checkBitmapFrame(bitmapCurrentPhotoFrame);
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                listFrame.setVisibleLayout(View.VISIBLE);
                managerCollage.requestLayout();
                managerCollage.invalidate();
                frameView.requestLayout();
                frameView.invalidate();
                layoutZoom.requestLayout();
                layoutZoom.invalidate();
            }
        });
    }

    /**
     * A null bitmap is ignored. Otherwise it replaces the frame photo and the three views are laid
     * out and drawn again.
     */
    private void loadPhotoForFrameWithBitmap(Bitmap photo, boolean isReload) {
        L.d("FRAME", "1");
        if (photo == null) return;
        bitmapCurrentPhotoFrame = photo;
        managerCollage.changePhoto(photo, isReload);
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                managerCollage.requestLayout();
                managerCollage.invalidate();
                frameView.requestLayout();
                frameView.invalidate();
                layoutZoom.requestLayout();
                layoutZoom.invalidate();
            }
        });
    }

    /**
     * Checks the VIP state again each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkShowAdsPayPremium();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The font receiver registered in onCreate is unregistered here, each tracked background task
     * is cancelled, and the overlay and layout lists are released.
     */
    @Override
    protected void onDestroy() {
        if (broadcast != null) {
            unregisterReceiver(broadcast);
        }
        if (taskLoaderArrayList != null) {
            for (AsyncTaskLoader task : taskLoaderArrayList) {
                if (task != null) {
                    task.cancel(true);
                }
            }
            taskLoaderArrayList.clear();
        }
        if (listOverlay != null) {
            listOverlay.onDestroy();
        }

        if (listLayout != null) {
            listLayout.onDestroy();
        }

        super.onDestroy();
    }

    private Bitmap saveStickerToMainView() {
        return AppUtils.saveViewToBitmap(stickerView);
    }

    /**
     * Does nothing when there are no stickers. The capture replaces the main photo on the UI
     * thread and is also written as a temporary JPEG, whose path becomes pathFileEditor.
     */
    private void saveStickerToPhoto() {
        Bitmap bitmap = saveImageStickerView();
        if (bitmap == null) {
            return;
        }
        photoMain.post(new Runnable() {
            @Override
            public void run() {
                loadPhotoBitmap(bitmap);
                removeAllStickers();
                showToolOnTop(true);
            }
        });
        pathFileEditor = AppConst.TEMP_PHOTO + ".tmp_photo_sticker.jpg";
        if (ExtraUtils.saveBitmapToJPG(bitmap, pathFileEditor)) {
            L.d("OnApplyToolsSticker", "pathFileEditor = " + pathFileEditor);
        }
    }

    /**
     * The sticker handles are hidden before the capture, so they are not part of it.
     */
    private Bitmap saveImageStickerView() {
        Bitmap bitmap = null;
        if (!stickerView.isNoneSticker()) {
            showStickerTools(false);
            bitmap = saveStickerToMainView();
        }
        return bitmap;
    }

    /**
     * Called from background steps, so the interstitial and the move to the save screen are posted
     * to the main thread, with the time30s interval.
     */
    final void showSaveWithAdsDialog(String pathFile) {
        UtilLib.getInstance().hideLoading();
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                InstanceConnectLibWithAds.showInterstitialWithTime(() -> {
                    goSaveScreen(pathFile);
                    return null;
                }, InstanceConnectLibWithAds.time30s);
            }
        });
    }

    /**
     * Produces a file for another screen. For BLUR, a showing filter makes it save
     * currentPhotoBitmap internally, otherwise the current editor file is reused. For EFFECT the
     * bitmap is saved only after a flip or rotation. Only a successful BLUR opens BlurActivity,
     * whose result comes back under RequestCode.BLUR.
     */
    private void savePhotoForSomething(SaveFirst type, String outFileName) {
        UtilLib.getInstance().showLoading(this);
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            private String pathFileSaved;
            private boolean isSaveSuccess = false;

            @Override
            public void onDoBackGround(boolean isCancelled) {
                String pathTmp = AppConst.TEMP_PHOTO;
                ExtraUtils.createFolder(pathTmp);
                pathFileSaved = pathTmp + outFileName;
                if (type == SaveFirst.BLUR) {
                    if (isFilterShow()) {
                        saveStickerToMainView();
                        pathFileSaved = fileUtilsEditor.saveInternal(currentPhotoBitmap);
                        if (!pathFileSaved.isEmpty()) {
                            isSaveSuccess = true;
                        }
                    } else {
                        isSaveSuccess = true;
                        pathFileSaved = pathFileEditor;
                    }
                } else if (type == SaveFirst.EFFECT) {
                    if (isBitmapPhotoMainChanged) {
                        pathFileSaved = fileUtilsEditor.saveInternal(currentPhotoBitmap);
                        if (!pathFileSaved.isEmpty()) {
                            isSaveSuccess = true;
                        }
                    } else {
                        isSaveSuccess = true;
                        pathFileSaved = pathFileEditor;
                    }
                }
            }

            @Override
            public void onCompleted() {
                UtilLib.getInstance().hideLoading();
                if (isSaveSuccess && type == SaveFirst.BLUR) {
                    BlurActivity.startBlurActivityForResult(PhotoEditorActivity.this, pathFileSaved, RequestCode.BLUR);
                }
            }
        }, asyncTaskLoader -> {
            taskLoaderArrayList.add(asyncTaskLoader);
        });
    }

    /**
     * The file name includes the current time in milliseconds, so each save writes a new file.
     */
    private void savePhoto() {
        String fileName = "image" + System.currentTimeMillis() + ".jpg";
        String path = AppConst.PATH_FILE_SAVE_PHOTO + fileName;
        if (typePhotoNeedEdit != TypePhotoEditor.PHOTO_EDITOR && typePhotoNeedEdit != TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
            try {
                saveForPhotoCollageAndPhotoFrames(path);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                T.show(R.string.error_save_image);
            } catch (Exception e) {
                e.printStackTrace();
                T.show(R.string.error_save_image);
            }
        } else {
            saveForPhotoEditor(path);
        }
    }

    private void saveForPhotoCollageAndPhotoFrames(String path) throws OutOfMemoryError, Exception {
        collageBeauty.hideFocusSticker();
        // The 100 ms delay gives hideFocusSticker time to redraw before the views are captured on
        // the UI thread.
        new Handler().postDelayed(() -> runOnUiThread(() -> {
            if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {
                // In collage mode the border view is squeezed to zero width while the root is
                // captured, then restored and captured on its own.
                saveScaleX = managerCollage.getViewBorder().getScaleX();
                saveScaleY = managerCollage.getViewBorder().getScaleY();
                managerCollage.getViewBorder().setScaleX(0f);
                bitmapRootCollage = AppUtils.saveViewToBitmap(rootCollage);
                managerCollage.getViewBorder().setScaleX(saveScaleX);
                bitmapViewBorder = AppUtils.saveViewToBitmap(managerCollage.getViewBorder());
            }
            UtilLib.getInstance().showLoading(this);
            UtilLib.getInstance().doBackGround(new IDoBackGround() {
                @Override
                public void onDoBackGround(boolean isCancelled) {
                    // Frame mode captures the root with getViewBitmap inside the background step.
                    // The save screen opens only when both the capture and the JPEG write succeed.
                    Bitmap bitmap = typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE ? bitmapRootCollage : getViewBitmap(rootCollage);
                    if (bitmap != null && ExtraUtils.saveBitmapToJPG(bitmap, path)) {
                        showSaveWithAdsDialog(path);
                    }
                }

                @Override
                public void onCompleted() {
                    UtilLib.getInstance().hideLoading();
                    AppUtils.addPhotoToGallery(PhotoEditorActivity.this, path);
                }
            }, asyncTaskLoader -> {
                taskLoaderArrayList.add(asyncTaskLoader);
            });
        }), 100);
    }

    private void saveForPhotoEditor(String finalPath) {
        // Creative-frame mode clears the photo and gives the zoom area a 3:4 shape; for example a
        // width of 1080 gives a height of 1440.
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_CREATIVE_FRAME) {
            photoMain.setImageBitmap(null);
            resizeLayoutZoom(layoutZoom.getWidth(), (int) (layoutZoom.getWidth() / 0.75f));
        }
        UtilLib.getInstance().showLoading(this);
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isCancelled) {
                // With a filter showing, the sticker view is captured so the filter and stickers
                // are included. Otherwise only currentPhotoBitmap is written, without any stickers
                // that were not flattened into it.
                if (isFilterShow()) {
                    Bitmap viewBitmap = getViewBitmap(stickerView);
                    // From API 29 the capture goes through saveExternal into the app's save
                    // folder, and the save screen gets the path from that callback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        fileUtilsEditor.saveExternal(viewBitmap, "" + System.currentTimeMillis(), ".jpg", "image/jpeg",
                                AppConst.FOLDER_SAVE_PHOTO, savedPath -> {
                                    showSaveWithAdsDialog(savedPath);
                                    return null;
                                });
                        return;
                    }
                    if (ExtraUtils.saveBitmapToJPG(viewBitmap, finalPath)) {
                        showSaveWithAdsDialog(finalPath);
                    }
                } else if (ExtraUtils.saveBitmapToJPG(currentPhotoBitmap, finalPath)) {
                    showSaveWithAdsDialog(finalPath);
                }
            }

            @Override
            public void onCompleted() {
                UtilLib.getInstance().hideLoading();
                AppUtils.addPhotoToGallery(PhotoEditorActivity.this, finalPath);
            }
        }, asyncTaskLoader -> {
            taskLoaderArrayList.add(asyncTaskLoader);
        });
    }

    /**
     * Captures a view with the drawing cache. The cache is built with a transparent background
     * color; a cache built with another color is destroyed first. The view's flags are restored
     * after the bitmap is taken, and null is returned, after logging, when no cache could be
     * built.
     */
    public static Bitmap getViewBitmap(View view) {
        view.clearFocus();
        view.setPressed(false);
        boolean willNotCacheDrawing = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int drawingCacheBackgroundColor = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        if (drawingCacheBackgroundColor != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        if (drawingCache == null) {
            Log.e(TAG, "failed getViewBitmap(" + view + ")", new RuntimeException());
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawingCache);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCacheDrawing);
        view.setDrawingCacheBackgroundColor(drawingCacheBackgroundColor);
        return bitmap;
    }

    /**
     * Sets the current photo at once, then updates photoMain's ratio and image and refits the
     * filter through handlerDoWork. A null bitmap is ignored.
     */
    private void loadPhotoBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        currentPhotoBitmap = bitmap;
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                photoMain.setRatio((float) currentPhotoBitmap.getWidth() / currentPhotoBitmap.getHeight());
                photoMain.setImageBitmap(currentPhotoBitmap);
                photoMain.requestLayout();
                photoMain.invalidate();
                resizeFilter();
            }
        });

    }

    /**
     * Sizes the photo container to the bitmap's pixel size.
     */
    private void updateSize(Bitmap bitmap) {
        rlViewPhotoMain.getLayoutParams().width = bitmap.getWidth();
        rlViewPhotoMain.getLayoutParams().height = bitmap.getHeight();
        rlViewPhotoMain.requestLayout();
    }

    /**
     * Fits the overlay filter to the target area and crops it around the centre. It does nothing
     * when there is no overlay list or no filter.
     */
    public void resizeFilter() {
        if (listOverlay == null) {
            return;
        }
        Bitmap bitmapFilter = listOverlay.getPhotoFilter();
        if (bitmapFilter == null) {
            return;
        }
        int widthTarget;
        int heightTarget;
        // Target size is the photo's pixel size in single-photo mode and a square at screen width
        // otherwise. In frame mode it is the size last computed by changePhotoFrame.
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR && currentPhotoBitmap != null) {
            widthTarget = currentPhotoBitmap.getWidth();
        } else {
            widthTarget = SCREEN.width;
        }
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR && currentPhotoBitmap != null) {
            heightTarget = currentPhotoBitmap.getHeight();
        } else {
            heightTarget = SCREEN.width;
        }
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME) {
            widthTarget = withFilterTarget;
            heightTarget = heightFilterTarget;
        }
        L.e(TAG, "bitmapFilter  [" + bitmapFilter.getWidth() + "][" + bitmapFilter.getHeight() + "]");
        // Cover-fit size. For example, a 1000 by 500 filter and a 1080 square target give 1080 by
        // 540 first, which is too short, so the result becomes 2160 by 1080. This size is only
        // used to stop on non-positive values.
        float newWidth = widthTarget;
        float newHeight = newWidth * bitmapFilter.getHeight() / bitmapFilter.getWidth();
        if (newHeight < heightTarget) {
            newHeight = heightTarget;
            newWidth = newHeight * bitmapFilter.getWidth() / bitmapFilter.getHeight();
        }
        L.e(TAG, "new  [" + newWidth + "][" + newHeight + "]");

        if (newWidth <= 0 || newHeight <= 0) {
            return;
        }

        Bitmap newBmp = UtilLib.getInstance().getResizedBitmap(bitmapFilter, heightTarget, widthTarget);

        // The offsets centre the crop on the resized bitmap, and they are 0 when it already has
        // the target size.
        float x = (newBmp.getWidth() - widthTarget) / 2f;
        float y = (newBmp.getHeight() - heightTarget) / 2f;
        L.e(TAG, "Position  [" + x + "][" + y + "]");

        bitmapFilter = Bitmap.createBitmap(newBmp, (int) x, (int) y, widthTarget, heightTarget);
        L.e(TAG, "bitmapFilter final [" + bitmapFilter.getWidth() + "][" + bitmapFilter.getHeight() + "]");
        L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");
        photoFilter.setImageBitmap(bitmapFilter);
    }

    /**
     * With isReduce, the photo is compressed to photo_main.jpg at quality 85 and that copy is
     * used. If compression runs out of memory or rejects its arguments, the original is decoded
     * and rotated from its EXIF data instead.
     */
    private void loadPhotoFromFile(String path, boolean isReduce) {
        if (isReduce) {
            String pathTmp = AppConst.TEMP_PHOTO;
            ExtraUtils.createFolder(pathTmp);
            pathFileEditor = pathTmp + "photo_main.jpg";
            try {
                compressImage(path, pathFileEditor, 85);
                loadPhotoBitmap(BitmapFactory.decodeFile(pathFileEditor));
                L.d(TAG, "PHOTO IS REDUCE DONE");
                return;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        Bitmap bm = BitmapFactory.decodeFile(path);
        bm = ExtraUtils.autoRotateBitmap(bm, path);
        loadPhotoBitmap(bm);
    }

    /**
     * Writes a JPEG copy scaled to fit the screen, with the EXIF rotation applied. Nothing is
     * written when the image size cannot be read or the decode fails.
     */
    public void compressImage(String oldPath, String newPath, int quality) throws OutOfMemoryError {
        //check the rotation of the image and display it properly
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(oldPath, opts);
        int imgHeight = opts.outHeight;
        int imgWidth = opts.outWidth;

        DisplayMetrics dm = ExtraUtils.getDisplayInfo();
        float w = dm.widthPixels;
        float h = dm.heightPixels;

        // Fits the width against the screen's shorter side. For example, a 4000 by 3000 photo on a
        // 1080 by 1920 screen has 3000 > 1080; sx is the integer quotient 1 and sw is 1.78, so the
        // width becomes (int)(1080 / 3000 * 4000) = 1440 and the height 1080.
        if (imgHeight != 0 && w != 0) {
            if (imgHeight > w || imgWidth > h) {
                float sx = imgWidth / imgHeight;
                float sw = h / w;
                if (sx < sw) {
                    imgWidth = (int) (w / imgHeight * imgWidth);
                    imgHeight = (int) w;
                }
                else if (sx > sw) {
                    imgHeight = (int) (h / imgWidth * imgHeight);
                    imgWidth = (int) h;
                } else {
                    imgHeight = (int) w;
                    imgWidth = (int) h;
                }
            }

            // For the 4000 by 3000 example the requested sample factor is 3, as worked in
            // calculateInSampleSize.
            opts.inSampleSize = calculateInSampleSize(opts, imgWidth, imgHeight);
            opts.inJustDecodeBounds = false;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            opts.inTempStorage = new byte[16 * 1024];

            Bitmap sur = BitmapFactory.decodeFile(oldPath, opts);
            if (sur == null) {
                return;
            }
            Bitmap dst = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);

            float ratioX = imgWidth / (float) opts.outWidth;
            float ratioY = imgHeight / (float) opts.outHeight;
            float middleX = imgWidth / 2.0f;
            float middleY = imgHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(dst);
            canvas.setMatrix(scaleMatrix);
            // Draws the decoded bitmap centred, scaled about the centre by ratioX and ratioY so it
            // fills the target. After the decode, opts.outWidth and outHeight hold the decoded
            // size.
            canvas.drawBitmap(sur, middleX - sur.getWidth() / 2, middleY - sur.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            ExifInterface exif = null;
            try {
                exif = new ExifInterface(oldPath);
                // EXIF orientations 6, 3 and 8 are the ExifInterface rotate-90, rotate-180 and
                // rotate-270 values. Any other value leaves the matrix as identity.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                L.d(TAG, "Exif: " + orientation);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                    L.d(TAG, "Exif: " + orientation);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                    L.d(TAG, "Exif: " + orientation);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                    L.d(TAG, "Exif: " + orientation);
                }
                dst = Bitmap.createBitmap(dst, 0, 0, dst.getWidth(), dst.getHeight(), matrix, true); // rotating bitmap
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // try-with-resources closes the stream, and a failed write is only logged.
            try (FileOutputStream out = new FileOutputStream(newPath)) {
                dst.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } catch (FileNotFoundException e) {
                Log.d(TAG, "compressImage FileNotFoundException e = " + e.toString());
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises the factor until
     * the sampled pixel count is at most twice the requested count. For example, 4000 by 3000 to
     * 1440 by 1080 gives both ratios round(2.78) = 3, and 12,000,000 / 9 is under the cap 1440 *
     * 1080 * 2 = 3,110,400, so it returns 3.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);
            inSampleSize = (heightRatio < widthRatio) ? heightRatio : widthRatio;
        }

        float totalPixels = width * height;
        float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    private void resizeLayoutZoom(int w, int h) {
        layoutZoom.getLayoutParams().width = w;
        layoutZoom.getLayoutParams().height = h;
        layoutZoom.requestLayout();
    }

    /**
     * Sizes every layer to the frame image: the width fills the screen and the height follows the
     * aspect ratio, unless that is taller than the frame view's height. For example, 800 by 1200
     * on a 1080 screen gives a height of 1620, which a 1400 high frame view turns into 933 by
     * 1400. A frame view height of 0 skips the limit. The size becomes the filter target before
     * resizeFilter runs.
     */
    private void changePhotoFrame(Bitmap bm) {
        if (bm == null) {
            return;
        }
        photoMain.setRatio((float) bm.getWidth() / bm.getHeight());
        frameView.post(new Runnable() {
            @Override
            public void run() {
                frameView.setImageBitmap(bm);
            }
        });

        int wView = SCREEN.width;
        int hView = bm.getHeight() * wView / bm.getWidth();
        if (hView > frameView.getHeightFrameView() && frameView.getHeightFrameView() != 0) {
            hView = frameView.getHeightFrameView();
            wView = bm.getWidth() * hView / bm.getHeight();
        }

        rlViewPhotoMain.getLayoutParams().width = wView;
        rlViewPhotoMain.getLayoutParams().height = hView;
        stickerView.getLayoutParams().width = wView;
        stickerView.getLayoutParams().height = hView;
        resizeLayoutZoom(wView, hView);
        resizeStickerContainer(wView, hView);
        resizeBackgroundCollage(wView, hView);
        withFilterTarget = wView;
        heightFilterTarget = hView;
        resizeFilter();
        managerCollage.onLayoutChange(wView, hView);
    }

    /**
     * Adds the bitmap unchanged with the given alpha, with no type, tab or selection changes.
     */
    private void loadSticker(Bitmap bitmap, int alpha, Boolean isText) {
        Drawable drawable = ExtraUtils.bitmapToDrawable(getResources(), bitmap);
        DrawableSticker sticker = new DrawableSticker(drawable).setAlpha(alpha);
        stickerView.addSticker(sticker);
    }


    private void resizeStickerContainer(int width, int height) {
        stickerView.getLayoutParams().width = width;
        stickerView.getLayoutParams().height = height;
    }

    private void loadSticker(Bitmap bitmap, int alpha, boolean isText, String drawableType) {
        loadSticker(bitmap, alpha, isText, drawableType, true);
    }

    /**
     * Adds a bitmap sticker and updates the sticker type, tab and button state. A null bitmap is
     * ignored.
     */
    private void loadSticker(Bitmap bitmap, int alpha, boolean isText, String drawableType, boolean isResize) {

        if (bitmap == null) {
            return;
        }
        // Text bitmaps are never padded.
        if (!isText) {
            if (isResize) {
                // pad the sticker onto a canvas 1.5x its size, centered
                int widthB = (int) (bitmap.getWidth() * 1.5f);
                // For example, a 200 by 100 sticker becomes a 300 by 150 canvas with the sticker
                // drawn at 50, 25.
                int heightB = (int) (bitmap.getHeight() * 1.5f);
                float widthF = widthB / 2f;
                float heightF = heightB / 2f;
                float left = widthF - bitmap.getWidth() / 2f;
                float top = heightF - bitmap.getHeight() / 2f;
                Bitmap newBitmap = Bitmap.createBitmap(widthB, heightB, Bitmap.Config.ARGB_8888);
                if (newBitmap != null) {
                    Canvas canvas = new Canvas(newBitmap);
                    canvas.drawBitmap(bitmap, left, top, null);
                    bitmap = newBitmap;
                }
            }
        }
        Drawable drawable = ExtraUtils.bitmapToDrawable(getResources(), bitmap);
        Sticker sticker = new DrawableSticker(drawable).setAlpha(alpha);
        stickerView.addSticker(sticker);
        mSticker = sticker;
        showAlphaForSticker(true);
        // The type set here is the one onStickerTouchDown reads to choose between the text editor
        // and the sticker tools.
        if (isText) {
            if (sticker.toString().equals("")) {
                photoEditorUpdate.updateColorItem();
            }
            text_title_sticker_tools_sticker.setText(getString(R.string.text_tool_text));
            sticker.setType(Type.TEXT);
            toolsSticker.setStickerType(ToolsSticker.StickerType.TEXT);
        } else {
            sticker.setType(Type.CUSTOM);
            text_title_sticker_tools_sticker.setText(getString(R.string.text_tool_sticker));
            toolsSticker.setStickerType(ToolsSticker.StickerType.STICKER);
        }
        // drawableType must not be null. Only the two photo tabs add the sticker to
        // arrStickerMedia.
        if (drawableType.equals("PHOTO_MEIDA")) {
            sticker.setTypeTab("PHOTO_MEIDA");
            arrStickerMedia.add(sticker);
            toolsSticker.setTypeTab(ToolsSticker.StickerType.MEDIA);
        } else if (drawableType.equals("PHOTO_REMOVE_BG")) {
            sticker.setTypeTab("PHOTO_REMOVE_BG");
            arrStickerMedia.add(sticker);
            toolsSticker.setTypeTab(ToolsSticker.StickerType.REMOVE_BACKGROUND);
        } else if (drawableType.equals("STICKER")) {
            toolsSticker.setTypeTab(ToolsSticker.StickerType.STICKER);
        } else if (drawableType.equals("TEXT")) {
            toolsSticker.setTypeTab(ToolsSticker.StickerType.TEXT);
        }
        toolsMasterBottom.setColorSelectForButtonSticker(toolsSticker.getStickerType());
    }

    /**
     * Creates the tool panels that need the sticker and filter views. It is called from the
     * startup task's onCompleted.
     */
    private void initViews() {
        toolsMasterBottom = new ToolsMasterBottom(this);
        toolsTop = new ToolsTop(this);
        toolsBottom = new ToolsBottom(this);
        toolsSticker = new ToolsSticker(this, stickerView);
        listOverlay = new ListFilter(this, photoFilter, photoOverlayCreateFrame);
        if (isSortTab) {
            toolsMasterBottom.changeIconAndTextStickerToTattoo(firstTabIcon);
        }

    }

    /**
     * Connects the zoom layout's gestures. A touch on the photo closes the panels through
     * onTouchDownMain once toolsSticker exists, scale changes go to the sticker view, and a
     * finished pinch stores the offset and scale. The photo is then loaded without compression.
     */
    private void loadMainPhoto() {
        layoutZoom.setListener(new OnZoomLayoutListener() {

            @Override
            public void onScale(float x) {
                L.d(TAG, "SCALE FACTOR X: " + x);
            }

            @Override
            public void onTouchDown() {
                collageBeauty.hideFocusSticker();
                if (borderLayout != null) borderLayout.setVisibleBorder(View.GONE);
                if (toolsSticker != null) {
                    onTouchDownMain();
                }
            }

            @Override
            public void onTouchUp() {

            }

            @Override
            public void onZoomLayoutScale(float scale) {
                stickerView.setZoomLayoutScale(scale);
            }

            @Override
            public void onScaleFinished(float x) {
                dx = layoutZoom.getPrevDx();
                dy = layoutZoom.getPrevDy();
                scale = x;
            }
        });
        loadPhotoFromFile(pathFileEditor, false);
    }

    /**
     * Closes the tools, then calls onBackPressed with isTouchDow set, so any remaining panel
     * closes but the exit dialog does not open.
     */
    private void onTouchDownMain() {
        hideAllTabPhotoEditor();
        toolsMasterBottom.clearColorSelect();
        showStickerTools(false);
        showMainPhotoTools(true);
        showAlphaForSticker(false);
        photoEditorUpdate.updateColorItem();
        hideToolStickerText();
        showAlphaForSticker(false);
        isTouchDow = true;
        isCollageClick = false;
        if (borderLayout != null) borderLayout.setVisibleBorder(View.GONE);
        onBackPressed();
    }

    private void setOnZoomEnable(boolean enable) {
        layoutZoom.setEnableTouch(enable);
    }

    /**
     * Resets pinch zoom on the layout and sets the sticker view's scale back to 1 to match.
     */
    private void unScalePhotoMain() {
        layoutZoom.reset();
        stickerView.setZoomLayoutScale(1.0f);
    }

    /**
     * Frame mode places the bitmap in the frame directly. Otherwise it is written to borderTmp.jpg
     * in internal storage, overwriting the earlier copy, and reloaded as the main photo. An empty
     * returned path shows the save error.
     */
    public void saveBitmapBorderLayout(Bitmap border) {
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_FRAME) {
            loadPhotoForFrameWithBitmap(border, false);
            return;
        }
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                String path = UtilLibKotlin.saveToInternalStorage(PhotoEditorActivity.this, border, "borderTmp.jpg", true);
                if (path.length() > 0) {
                    handlerBorderLayoutResult(path);
                } else {
                    T.show(R.string.error_save_image);
                }
            }
        });
    }

    /**
     * Shows or hides the sticker handles and border. postInvalidate allows the call from any
     * thread.
     */
    private void showStickerTools(boolean isShow) {
        stickerView.setShowIcons(isShow);
        stickerView.setShowBorder(isShow);
        stickerView.postInvalidate();
    }

    public boolean isSortTab() {
        return isSortTab;
    }

    public TypePhotoEditor getTypePhotoNeedEdit() {
        return typePhotoNeedEdit;
    }


    /**
     * Posted to the UI thread. toolsBottom must already exist, which means initViews has run.
     */
    private void showMainPhotoTools(final boolean isShow) {
        L.d(TAG, "showMainPhotoTools: " + isShow);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    toolsBottom.showLayoutTools(TypeTool.FOR_PHOTO_EDITOR);
                } else {
                    toolsBottom.hideLayoutTools();
                }
            }
        });

    }


    /**
     * Closes one layer per press, from the newest overlay down, and each check that closes
     * something returns. Only when nothing is left open does the exit dialog appear, and
     * confirming it finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (collageBeauty.isShowText()) {
            Log.d("EDITOR_COLLAGE", "collageBeauty");
            mainViewClick();
            findViewById(R.id.topBar).setVisibility(View.VISIBLE);
            return;
        }
        if (mStickerLayoutCustomView.getVisibility() == View.VISIBLE) {
            mStickerLayoutCustomView.setVisibility(View.GONE);
            photoEditorUpdate.updateColorItem();
            return;
        }
        if (llViewTabOverlayFrame.getVisibility() == View.VISIBLE) {
            llViewTabOverlayFrame.setVisibility(View.GONE);
            photoEditorUpdate.updateColorItem();
            return;
        }
        if (icListFrameReskin.getVisibility() == View.VISIBLE) {
            icListFrameReskin.setVisibility(View.GONE);
            photoEditorUpdate.updateColorItem();
            return;
        }
        if (llViewTabOverlayFrame.getVisibility() == View.VISIBLE) {
            llViewTabOverlayFrame.setVisibility(View.GONE);
            return;
        }
        if (rlTopTextOnReskin.getVisibility() == View.VISIBLE) {
            closeViewTextOn();
            photoEditorUpdate.updateColorItem();
            return;
        }
        if (icSticker.getVisibility() == View.VISIBLE) {
            icSticker.setVisibility(View.GONE);
            hideAllTabPhotoEditor();
            photoEditorUpdate.notifyItemPosition(-1);
            photoEditorUpdate.updateColorItem();
            return;
        }
        photoEditorUpdate.updateColorItem();
        if (mInputText.isShow()) {
            mTManagerTextEditor2.hideEditorTools();
            mInputText.hideInputText();
            photoEditorUpdate.updateColorItem();
            return;
        }

        // Back presses are ignored while an ad video is loading.
        if (MyAdMob.isShowLoadingVideo()) {
            return;
        }
        if (icSticker != null && icSticker.getVisibility() == View.VISIBLE) {
            hideAllTabPhotoEditor();
            toolsMasterBottom.clearColorSelect();

            Log.e(TAG, "onBackPressed 1");
            return;
        }
        if (photoTutZoom != null && photoTutZoom.isShown()) {
            photoTutZoom.hideAndCache();

            Log.e(TAG, "onBackPressed 3");
            return;
        }

        if (toolsSticker != null && toolsSticker.isShow()) {
            if (toolsSticker.onBackPressed()) {
                showStickerTools(false);
                toolsMasterBottom.clearColorSelect();

                Log.e(TAG, "onBackPressed 4");
                return;
            }
        }

        if (listBackground != null) {
            if (listBackground.onBackPressed()) {
                toolsMasterBottom.clearColorSelect();

                Log.e(TAG, "onBackPressed 5");
                return;
            }
        }

        if (borderLayout != null) {
            if (borderLayout.onBackPressed()) {
                toolsMasterBottom.clearColorSelect();

                Log.e(TAG, "onBackPressed 6");
                return;
            }
        }

        if (listFrame != null) {
            if (listFrame.onBackPressed()) {
                toolsMasterBottom.clearColorSelect();
                return;
            }
        }

        if (icListFrameReskin.getVisibility() == View.VISIBLE) {
            icListFrameReskin.setVisibility(View.GONE);
            return;
        }

        if (listLayout != null) {
            if (listLayout.onBackPressed()) {
                toolsMasterBottom.clearColorSelect();

                Log.e(TAG, "onBackPressed 9");
                return;
            }
        }

        if (listOverlay != null) {
            if (listOverlay.onBackPressed()) {
                toolsMasterBottom.clearColorSelect();

                Log.e(TAG, "onBackPressed 10");
                return;
            }
        }

        // isBack and isTouchDow each swallow one press that gets this far. A flag left set because
        // an earlier check closed a panel is used up by the next press that reaches here.
        if (isBack) {
            isBack = false;
            return;
        }
        if (isTouchDow) {
            isTouchDow = false;
            return;
        }
        new DiaLogBackApp(this, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isK) {
                if (isK) {
                    finish();
                }
                return null;
            }
        }).show();
    }

    private void showStickerBar(boolean isShow) {

    }

    public ToolsTop getToolsTop() {
        return toolsTop;
    }

    public ToolsSticker getToolsSticker() {
        return toolsSticker;
    }

    public void removeAllStickers() {
        TypePhotoEditor typePhotoEditor = TypePhotoEditor.PHOTO_EDITOR;
    }

    public void gotoMenuScreen() {
        goToMenu();
    }

    private void goCropPhotoScreen() {
    }


    /**
     * CLEAR_TOP with SINGLE_TOP returns to an existing menu instance and clears the activities
     * above it, instead of stacking a new menu.
     */
    private void goToMenu() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Passes the saved file path to the save screen and finishes the editor, so going back from
     * there does not return here.
     */
    private void goSaveScreen(String path) {
        isSave = true;
        Intent intent = new Intent(this, SaveBeautyActivity.class);
        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path);
        startActivity(intent);
        finish();
    }

    public void nextPortrait(String pathFileOriginal) {
    }

    /**
     * Registers the font reload receiver, which stays registered until onDestroy.
     */
    private void registerReloadEvents() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("BAZOOKA_ACTION_RELOAD_FONTS");
        broadcast = new FontsReload();
        registerReceiver(broadcast, filter);
    }

    @Override
    public void OnItemCreateFrameClick(String path) {
        loadingFrame.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(boolean value) {
        loadingFrame.setVisibility(View.VISIBLE);
    }

    public void visibleViewLoading(boolean visible) {
        if (visible) {
            loadingFrame.setVisibility(View.VISIBLE);
        } else {
            loadingFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEditFrame() {
        llViewTabOverlayFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Until isShowTutorial is true, each call stops after hiding the focus sticker and the border
     * panel. isShowTutorial becomes true only during a call made while continueWith is crown,
     * tattoo or sticker, and that call still returns early.
     */
    public void hideAllTabPhotoEditor() {

        collageBeauty.hideFocusSticker();
        if (borderLayout != null) borderLayout.setVisibleBorder(View.GONE);
        if (!isShowTutorial) {
            if (continueWith == ContinueWith.CROWN.getValue() || continueWith == ContinueWith.TATTOO.getValue()
                    || continueWith == ContinueWith.STICKER.getValue()) {
                isShowTutorial = true;
            }
            return;
        }
        isCollageClick = false;
        if (layoutAllTabPhotoEditor == null) return;

        // The child count is read first. Then the sticker panel, frame list, layout list and
        // background list are closed, and every child of the tab container is hidden.
        int count = layoutAllTabPhotoEditor.getChildCount();
        if (findViewById(R.id.icSticker).getVisibility() == View.VISIBLE) {
            findViewById(R.id.icSticker).setVisibility(View.GONE);
            photoEditorUpdate.updateColorItem();
        }
        icListFrameReskin.setVisibility(View.GONE);
        if (listLayout != null) {
            listLayout.setVisibleLayout(View.GONE);
        }
        if (listBackground != null) {
            listBackground.setVisibleBorder(View.GONE);
        }
        for (int i = 0; i < count; i++) {
            View view = layoutAllTabPhotoEditor.getChildAt(i);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides every tab child and refreshes the tab colors once for each child.
     */
    private void hideViewAllTab() {
        int childCount = layoutAllTabPhotoEditor.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = layoutAllTabPhotoEditor.getChildAt(i);
            if (view != null) {
                view.setVisibility(View.GONE);
                photoEditorUpdate.updateColorItem();
            }
        }
    }

    private void goneViewCollage() {
        viewBottomCollage.setVisibility(View.GONE);
    }

    public void showToolOnTop(boolean isShow) {
    }

    private void updateSizeImage() {
    }

    /**
     * Slider changes from the border panel go straight to ManagerCollage and mark the collage
     * unsaved.
     */
    @Override
    public void OnSizeChange(int size) {
        isSave = false;
        managerCollage.sizeChange(size);
    }

    @Override
    public void OnCornerChange(int value) {
        isSave = false;
        managerCollage.cornerChange(value);
    }

    @Override
    public void OnSpaceChange(int value) {
        isSave = false;
        managerCollage.spaceChange(value);
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for text it cannot parse.
     */
    public void setCollageBackgroundColor(String color) {
        isSave = false;
        this.setCollageBackgroundColor(Color.parseColor(color));
    }

    /**
     * The on-screen background view and ManagerCollage both get the same color.
     */
    public void setCollageBackgroundColor(int color) {
        viewBackgroundCollage.setBackgroundColor(color);
        managerCollage.setBackgroundColorCollage(color);
    }

    /**
     * A blur bitmap is resized to a screen-width square and used as is. A downloaded image is
     * tiled on the view and also drawn into a bitmap of the view's current size for
     * ManagerCollage, which needs the view already laid out, because Bitmap.createBitmap rejects a
     * zero width or height.
     */
    private void setCollageBackgroundPhoto(Bitmap bm, boolean isBlur) {
        isSave = false;
        if (isBlur) {
            Bitmap bitmap = UtilLib.getInstance().getResizedBitmap(bm, SCREEN.width, SCREEN.width);
            managerCollage.setBackgroundBitmapCollage(bitmap);
            BitmapDrawable data = new BitmapDrawable(getResources(), bitmap);
            viewBackgroundCollage.setBackground(data);
            L.e(TAG, "Blur for background");
        } else {
            BitmapDrawable data = new BitmapDrawable(getResources(), bm);
            data.setTileModeX(Shader.TileMode.REPEAT);
            data.setTileModeY(Shader.TileMode.REPEAT);
            viewBackgroundCollage.setBackground(data);


            int width = viewBackgroundCollage.getWidth();
            int height = viewBackgroundCollage.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            data.setBounds(0, 0, width, height);
            data.draw(canvas);
            managerCollage.setBackgroundBitmapCollage(bitmap);
        }
    }

    /**
     * Sizes the collage background view and makes it visible.
     */
    private void resizeBackgroundCollage(int width, int height) {
        viewBackgroundCollage.getLayoutParams().width = width;
        viewBackgroundCollage.getLayoutParams().height = height;
        viewBackgroundCollage.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is created once and reused. Its rendered text bitmap becomes a text sticker at
     * alpha 255, and zoom is reset.
     */
    public void showDialogAddText() {
        if (dialogInputText == null) {
            dialogInputText = new DialogInputText(this, new IBitmap() {
                @Override
                public void onCompleted(Bitmap bitmap) {
                    if (bitmap != null) {
                        loadSticker(bitmap, 255, true, photoEditorUpdate.getStateItem());
                        unScalePhotoMain();
                        isSave = false;
                    }
                }
            });
        }
        dialogInputText.setBackListener(this);
        dialogInputText.showDialog();
        toolsSticker.setStickerType(ToolsSticker.StickerType.TEXT);
    }

    /**
     * Resizes all collage items for the chosen layout in the background, then lays the collage out
     * and draws it again on completion.
     */
    @Override
    public void OnItemLayoutClick(final int position) {
        Log.d("EDITOR_COLLAGE", "OnItemLayoutClick=" + position);
        UtilLib.getInstance().showLoading(PhotoEditorActivity.this);
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isCancelled) {
                isSave = false;
                managerCollage.resizeAllViewItemCollage(position);
            }

            @Override
            public void onCompleted() {
                UtilLib.getInstance().hideLoading();
                managerCollage.postRequestLayoutAndInvalidateListCollage();
            }
        }, asyncTaskLoader -> {
            taskLoaderArrayList.add(asyncTaskLoader);
        });

    }

    /**
     * Touching a collage item hides the bottom bar and the tabs. Collage and frame modes then show
     * the item tools, while single-photo mode hides the overlay list.
     */
    @Override
    public void OnItemImageViewCollageTouch(boolean isIconAddShow) {
        Log.d("EDITOR_COLLAGE", "isIconAddShow=" + isIconAddShow);
        L.d(TAG, "COLLAGE TOUCHED!=" + managerCollage.getIndexDefineCollage());
        goneViewCollage();
        isCollageClick = false;
        hideAllTabPhotoEditor();
        hideViewAllTab();
        if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_EDITOR) {
            if (listOverlay != null) {
                listOverlay.setVisibleLayout(View.GONE);
            }
        } else if (typePhotoNeedEdit == TypePhotoEditor.PHOTO_COLLAGE) {

            hideAllTabPhotoEditor();
            toolsMasterBottom.clearColorSelect();
            photoEditorUpdate.updateColorItem();
            showStickerTools(false);
            toolsBottom.showLayoutTools(TypeTool.FOR_PHOTO_COLLAGE);

        } else {
            hideAllTabPhotoEditor();
            toolsMasterBottom.clearColorSelect();
            showStickerTools(false);
            toolsBottom.showLayoutTools(TypeTool.FOR_PHOTO_COLLAGE);
        }

    }

    /**
     * frameView is null in collage mode once the collage loading step has removed it, so the alpha
     * change is skipped then.
     */
    @Override
    public void OnChangeAlphaLayoutFrame(float alpha) {
        if (frameView != null) {
            frameView.setAlpha(alpha);
        }
    }

    @Override
    public void OnRefreshToolsBottom() {
        toolsBottom.animationRefresh();
    }

    /**
     * Records the touched slot as the target for later edits: its path, index and bitmap. It then
     * opens the detail bar and hides the sticker root view.
     */
    @Override
    public void onItemImageSelect(CollageItemContainer collageItem, int i) {
        pathFilePhoto = collageItem.getPathFile();
        positionCollage = i;
        Log.d("AAAAAAAAAAAAS", "positionCollage=" + positionCollage);
        bitmapCollage = collageItem.getBitmapCollage();
        llViewEditCollage.setVisibility(View.VISIBLE);
        collageBeauty.hideRootSticker();
        if (bitmapCollage == null) {
        }

    }


    /**
     * Tapping the same frame twice does nothing. A new frame is downloaded, its position stored
     * and the Define lookup run again. ManagerCollage is told only about the values that changed,
     * the slot count and the layout index being checked separately.
     */
    @Override
    public void OnItemFrameClick(final String path, final int position) {
        if (!isDownloadResourceDone) return;
        if (!urlItemFrameClick.equals(path)) {
            urlItemFrameClick = path;
            downloadResource(path, Download.FRAME);
            mPhotoCategorySelected.setPhotoFramePosition(position);
            int indexDefine = indexDefineCollage;
            int totalCollageItem = totalCollageItemContainer;
            getTotalCollageItemContainerAndIndexDefineCollage();
            if (indexDefine != indexDefineCollage || totalCollageItem != totalCollageItemContainer) {
                if (totalCollageItem != totalCollageItemContainer) {
                    managerCollage.totalCollageItemContainerChange(this.totalCollageItemContainer, indexDefineCollage);
                }
                if (indexDefine != indexDefineCollage) {
                    managerCollage.indexDefineCollageChange(indexDefineCollage);
                }
            }
        }
    }

    /**
     * isManual forces a download even when the address is the same as the last one.
     */
    public void downloadBackground(String path, boolean isManual) {
        if (!isDownloadResourceDone) return;
        if (isManual || !urlItemBackgroundClick.equals(path)) {
            urlItemBackgroundClick = path;
            downloadResource(path, Download.BACKGROUND);
        }
    }

    /**
     * Clears ManagerCollage's background bitmap; the on-screen background view is left as it is.
     */
    public void setDefaultBackgroundCollage() {
        managerCollage.setBackgroundBitmapCollage(null);
    }

    /**
     * Shows or hides the sticker handles. When showing, the alpha slider follows the current
     * sticker's drawable alpha (0–255), read through a compat helper before KitKat. A text sticker
     * sets the slider to 255 and hides the sticker tool panel.
     */
    private void showAlphaForSticker(boolean isShow) {
        showStickerTools(isShow);
        if (isShow) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null) {
                int alpha = 0;
                if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.KITKAT) {
                    alpha = sticker.getDrawable().getAlpha();
                } else {
                    alpha = AppUtils.getAlphaCompat(sticker.getDrawable());
                }
                seekBarAlphaForStickerView.setProgress(alpha);
            }
            if (isTextSticker) {
                seekBarAlphaForStickerView.setProgress(255);
                toolsSticker.setVisibleLayout(View.GONE);
                photoEditorUpdate.updateColorItem();
            } else {
                toolsSticker.setVisibleLayout(View.VISIBLE);
            }
            showToolOnTop(false);
        }
    }

    @Override
    public void OnAddPhotoClick() {
    }

    @Override
    public void OnBorderLayoutClick() {
    }

    @Override
    public void OnChangePhoto() {
        collageBeauty.pickImages();
    }

    @Override
    public void OnChangePhotoForImageViewCollage() {
    }

    @Override
    public void OnEffectClick() {
    }

    @Override
    public void OnFilterNewClick() {
    }

    @Override
    public void OnHideToolsSticker() {
    }

    @Override
    public void OnShowToolsSticker() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Handles only the font reload action, and only once the text dialog has been created.
     */
    private class FontsReload extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("BAZOOKA_ACTION_RELOAD_FONTS")) {
                if (dialogInputText != null) {
                    dialogInputText.reloadListTabFont();
                }
            }
        }
    }

    /**
     * One-shot hook run when startup ends; initPhotoCollage is the only code that sets it.
     */
    interface ILoading {
        void OnLoadingClose();
    }

    int maxItemCollage = 10;
    String fileNameCacheForCollage = "" + System.currentTimeMillis();
    private Boolean isEdit = isColor;
    /**
     * Gate read by hideAllTabPhotoEditor. It stays false until a call made while continuing with
     * crown, tattoo or sticker.
     */
    private boolean isShowTutorial = false;

}
