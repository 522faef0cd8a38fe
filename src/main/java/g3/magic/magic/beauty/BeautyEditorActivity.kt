/*
 * Runs a photo editor screen: one working bitmap, bitmapOrigin, goes to whichever tool view the
 * user opens from a horizontal item strip or from the category in the launching intent. Each tool
 * reports back through a listener registered in onCreateView. An applied result usually goes
 * through updateBeauty, which replaces bitmapOrigin, appends it to the undo list lisBitmapMagic
 * inside the callback given to showInterstitialWithTime, and closes the tool through hideAllView.
 * Undo and redo move positionUndo along that list. Save draws the current bitmap, plus a
 * bottom-right watermark for non-VIP users, and hands the file path to SaveBeautyActivity. Lock
 * prompts from tools go through diaLogUnlockAds, and VIP or video unlocks are pushed back to the
 * tool views through updateAllVip and updateAllUnlockVideo.
 */
package g3.magic.magic.beauty

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.libhaircolor.view.HairColorMagicView
import com.github.florent37.viewanimator.ViewAnimator
import com.xinlan.imageeditlibrary.editimage.view.SkinView

import g3.magic.AppConst
import g3.magic.R
import g3.magic.RequestCode
import g3.magic.cartoonmagic.CartoonViewMagic
import g3.magic.cartoonmagic.callback.ICartoonListener
import g3.magic.magic.activity.DirectPickImageActivity
import g3.magic.magic.activity.SaveBeautyActivity
import g3.magic.magic.adapter.ItemMagicAdapter
import g3.magic.magic.data.config.ConfigBeauty
import g3.magic.magic.data.entities.DataBeauty
import g3.magic.magic.data.entities.ItemKey
import g3.magic.magic.utils.ConstantMagic
import g3.magic.magic.utils.DrawImageView
import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.magic.module.doubleexposure.view.DoubleExposureView
import g3.magic.module.focus.appinterface.OnFocusViewListener
import g3.magic.module.focus.view.FocusView
import g3.magic.sky.module.appinterface.MGSOnListenerActionMagicSky
import g3.magic.sky.module.ui.customview.MagicSkyView
import g3.magic.utils.photoeditor.FileUtilsEditor
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.callback.IBgChangeCallback
import g3.module.backgroundchanger.reskin.datacallback.IBgChangeDataCallback
import g3.module.bodytunermagic.BodyTunerListener
import g3.module.bodytunermagic.BodyTunerView
import g3.module.brush.ui.view.BrushViewMagic
import g3.module.cameraglitch.ui.activity.ImageGlitchView
import g3.module.cartoonmodule.IStyleTransferCallback
import g3.module.cartoonmodule.StyleTransferMagicView
import g3.module.colorsplash.ui.ColorSplashView
import g3.module.creativeframemagic.ui.view.CreativeFrameMagicView
import g3.module.cropmagic.ui.listener.ICropCartoonListenner
import g3.module.cropmagic.ui.listener.ICropListenner
import g3.module.cropmagic.ui.view.CropMagicCartoonView
import g3.module.cropmagic.ui.view.CropMagicView
import g3.module.dialogmagic.DiaLogBackApp
import g3.module.dialogmagic.FindImage
import g3.module.dialogmagic.unlock.DiaLogUnlockAds
import g3.module.dripphoto.ui.DripMagicView
import g3.module.effect.view.EffectViewMagic
import g3.module.filtermodule.appinterface.OnListenerAdjustView
import g3.module.filtermodule.ui.customview.AdjustCustomView
import g3.module.g3libfilter.ui.customview.BitmapUtils
import g3.module.g3libfilter.ui.view.FilterBeautyView
import g3.module.g3libfilter.utils.UtilsCateFilterNew
import g3.module.libdispersioneffect.apputils.DispersionAppUtils
import g3.module.libdispersioneffect.ui.customview.DispersionCustomView
import g3.module.libdispersioneffect.ui.customview.OnListenerApplyDispersion
import g3.module.libframemagic.appinterface.OnListenerFrameView
import g3.module.libframemagic.ui.customview.FrameCustomView
import g3.module.libpotrait.ui.view.PortraitMagicView
import g3.module.libspiralmagic.appinterface.OnListenerApplySpiralFocus
import g3.module.libspiralmagic.appinterface.OnListenerSpiral
import g3.module.libspiralmagic.ui.customview.FocusBodyAndSkyView
import g3.module.libspiralmagic.ui.customview.SpiralCustomView
import g3.module.libstickermagic.appinterface.OnListenerOnlySticker
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.ui.OnlyStickerMagicView
import g3.module.libstickermagic.ui.OnlyTextMagicView
import g3.module.mirror.callback.IMirrorListener
import g3.module.mirror.ui.MirrorMagicView
import g3.module.pipframemagic.view.PipMagicView
import g3.module.sketch.SketchView
import g3.module.slimmagic.SlimMagicView
import g3.module.tonemagic.view.ToneView
import g3.moduleadsmanager.AdsManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_beauty_editor.*

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.OnCustomTouchListener
import lib.mylibutils.UtilLibAnimKotlin

import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

/**
 * Activity to help user make a beauty photo: add sticker, text, back ground, effect, filter,...
 *
 * Editor screen that opens one tool view at a time over the photo; hideAllView decides which of
 * those views a back press closes.
 *
 * This activity opens one tool view over the same source bitmap for each editor item. Most tools
 * force-unwrap bitmapOrigin, so it must be set before any item is clicked.
 */
class BeautyEditorActivity : AppCompatActivity(), DrawImageView.ScaleImageListener {
    /**
     * Size of rlViewBeauty in pixels. getSizeViewDraw fills it once, after the first layout pass,
     * and passes it to imgThumbBeauty; it stays 0 until then.
     */
    private var widthBeauty: Int = 0
    private var heightBeauty: Int = 0
    /**
     * Created in initVip, which runs after getDataIntent and onCreateView, so code that uses it
     * goes through a safe call and does nothing while it is still null.
     */
    private var vipUtils: VipUtils? = null
    /**
     * Filled in onCreate from the default display; showFrame force-unwraps it to size the frame
     * tool.
     */
    private var displayMetrics: DisplayMetrics? = null // screen display
    /**
     * Supplies the item list for each bottom tab and dispatches item clicks for listenerItem.
     */
    private var configBeauty: ConfigBeauty = ConfigBeauty()
    /**
     * Backing list handed to itemMagicAdapter. Tab switches clear and refill this same instance
     * and then notify the adapter, rather than building a new adapter.
     */
    private var listItemBeauty: ArrayList<DataBeauty> = arrayListOf()
    /**
     * Undo history. Index 0 is the photo as first loaded, and positionUndo points at the entry on
     * screen. setThumb drops the entries after positionUndo before appending, so a new edit
     * discards any redo steps.
     */
    private var lisBitmapMagic: ArrayList<Bitmap?> = arrayListOf()
    /**
     * Scratch list, used only by setThumb while it trims the history.
     */
    private var lisBitmapTemporary: ArrayList<Bitmap?> = arrayListOf()
    /**
     * The bitmap every tool receives. updateBeauty, undo, redo, rotate, flip and the sky and
     * spiral apply paths replace it, and the history list holds the same bitmap references.
     */
    var bitmapOrigin: Bitmap? = null // bitmap get origin
    /**
     * Decoded from R.drawable.water_mark in onCreate, then replaced by the result of
     * getResizedBitmap each time saveFileBeauty or maskLogoFromBitmap runs, so each resize starts
     * from the previous result rather than from the decoded resource.
     */
    var bitmapWater: Bitmap? = null // bitmap logo water
    private var itemMagicAdapter: ItemMagicAdapter? = null
    /**
     * Category name from DATA_FRAME_CATE. The sky, pip, creative frame and filter openers read it
     * and then reset it to empty, so a later manual opening does not reuse it.
     */
    private var cateData: String = "" // data category
    /**
     * Launch category from BEAUTY_CATE; checkCate maps it to a tool.
     */
    private var typeCate: String = "" // type of category
    /**
     * Clamped to at least 1 in getDataIntent. The emoji opening subtracts 1 from it, and the sky
     * and pip openers reset it to 0 after use.
     */
    private var creativeFrameIndex: Int = 0 // index position on list of category
    /**
     * Records which tool started the image picker, so onActivityResult knows where to deliver the
     * picked photo. It is set to TYPE_BEAUTY_STICKER, CATE_CREATIVE_FRAME or TYPE_BEAUTY_PIP.
     */
    private var actionPickImage: String = ""
    /**
     * Time of the last SaveBeautyActivity launch. intentToSave uses it to ignore a second launch
     * within one second.
     */
    private var timeStart = 0L
    /**
     * Slide-in duration for showViewAnimation, in milliseconds. checkCate sets it to 1 when a
     * category is given, so the tool appears at once, and an item click sets it back to 500.
     */
    private var durationShowView = 500L
    /**
     * Index into lisBitmapMagic of the bitmap on screen. It is 0 after the first load, and it
     * ranges from 0 to the list size minus 1 while the list is not empty.
     */
    private var positionUndo: Int = 0
    /**
     * Set to CROP_STYLE or CROP_CARTOON before the crop view opens; checkStart reads it to decide
     * which tool receives the cropped bitmap.
     */
    private var typeCropCartoon: String = ""
    /**
     * Built by listenerDialogLock during onCreateView. Every lock callback calls creative on it
     * with a tool name and force-unwraps the result before show.
     */
    var diaLogUnlockAds: DiaLogUnlockAds? = null
    /**
     * Forwarded to the sticker and text tools. It starts at 50, and loadAds sets it to 0 for VIP
     * users or 90 otherwise, before getDataIntent can open a tool from the intent category.
     */
    private var sizeAds: Int = 50
    /**
     * Order matters here. loadAds fixes sizeAds before getDataIntent may open a tool, and
     * getDataIntent starts the photo load before onCreateView registers the tool listeners and
     * listenerDialogLock creates the unlock dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView installs the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_beauty_editor)
        displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Decoded once here; saveFileBeauty and maskLogoFromBitmap both resize it to 11.1 percent
        // of the photo's shorter side.
        bitmapWater = BitmapFactory.decodeResource(resources, R.drawable.water_mark)
        initItemAdapter()
        loadAds()
        setupSmoothBottomMenu()
        getDataIntent()
        onCreateView()
        listener()
        initVip()
        // Registered last; the container size only arrives after the first layout pass.
        getSizeViewDraw()
    }

    /**
     * Action when use create the view finish, will get width and height of view draw
     */
    private fun getSizeViewDraw() {
        // A global layout listener fires on every layout pass, so this one removes itself after
        // its first call.
        rlViewBeauty.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                widthBeauty = rlViewBeauty.width
                heightBeauty = rlViewBeauty.height
                // imgThumbBeauty gets the container size only once; later size changes of
                // rlViewBeauty are not reported, because the listener is already removed.
                imgThumbBeauty.setSizeViews(widthBeauty, heightBeauty)
                // remove listener after getting the view size
                rlViewBeauty.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }


    /**
     * Init vip utils
     */
    private fun initVip() {
        // The lambda given to VipUtils runs checkShowAdsPayPremium, so the ads row and watermark
        // button are refreshed whenever VipUtils invokes it.
        vipUtils = VipUtils(this) {
            checkShowAdsPayPremium()
        }
        vipUtils?.creative(null)
    }

    /**
     * Check user is pay vip
     */
    private fun checkShowAdsPayPremium() {
        // hide some action is premium
        if (InApp.isVip()) {
            // VIP: the watermark close button and the native ad row are hidden, and AdsManager is
            // told to treat the user as premium.
            rlCloseWaterMark.visibility = View.GONE
            llAdsBeauty.visibility = View.GONE
            AdsManager.getInstance().setPremium(true)
        } else {
            // Non-VIP: AdsManager is set back to non-premium and both views are made visible
            // again, undoing an earlier VIP branch.
            AdsManager.getInstance().setPremium(false)
            if (rlCloseWaterMark.visibility == View.GONE) {
                rlCloseWaterMark.visibility = View.VISIBLE
            }
            llAdsBeauty.visibility = View.VISIBLE
            llAdsBeauty.visibility = View.VISIBLE
        }
    }

    /**
     * Action listener on view
     */
    private fun listener() {
        // scale image view
        imgThumbBeauty.setCallback(this)
        // back move activity
        imgBackBeauty.setOnClickListener {
            // The back arrow goes through onBackPressed, so it closes an open tool first instead
            // of leaving the screen.
            onBackPressed()
        }
        // show vip to remove water mark
        rlCloseWaterMark.setOnClickListener {
            vipUtils?.showVip()
        }
    }


    /**
     * Action check will do when onPause view
     */
    override fun onPause() {
        super.onPause()
        // Only the dispersion view gets pause and resume forwarded, and only while it is visible;
        // other tool views get no lifecycle call from here.
        if (mDispersionCustomView.visibility == View.VISIBLE) {
            mDispersionCustomView.onPause()
        }
    }

    /**
     * Action check will do when onResume view
     */
    override fun onResume() {
        super.onResume()
        // Re-checks the VIP state each time the screen comes back to the front, for example after
        // the VIP or save screens.
        checkShowAdsPayPremium()
        if (mDispersionCustomView.visibility == View.VISIBLE) {
            mDispersionCustomView.onResume()
        }
    }

    /**
     * Action check category to show the matching view
     */
    private fun checkCate() {
        // Clears any class-level detail callback left from an earlier opening; the goto methods
        // below install a new one when they need it.
        BGChangeMagicView.dataCallback = null
        // Any non-empty category makes the first tool appear with a 1 ms animation. That includes
        // the text "null" produced when BEAUTY_CATE is absent.
        durationShowView = if (typeCate.isNotEmpty()) {
            1
        } else {
            500
        }
        // A category with no matching case opens nothing and leaves the plain editor.
        when (typeCate) {
            "TYPE_BEAUTY_LIST_BACKGROUND_COLOR" -> {
                gotoItemForSingleColor(creativeFrameIndex)
            }
            "TYPE_BEAUTY_LIST_BACKGROUND_GRADIENT" -> {
                gotoItemForGradientColor(creativeFrameIndex)
            }

            "TYPE_BEAUTY_LIST_BACKGROUND_BLUR" -> {
                showBackgroundBlur()
            }

            "TYPE_BEAUTY_LIST_BACKGROUND_EFFECT" -> {
                showBackgroundEffect()
            }

            "TYPE_BEAUTY_LIST_BACKGROUND_EMOJI" -> {
                // Emoji items are opened one below the frame index: DATA_FRAME_INDEX 3 opens emoji
                // item 2. The clamp in getDataIntent keeps the result at 0 or above.
                gotoItemForEmoji(creativeFrameIndex - 1)
            }
            "CATE_CREATIVE_FRAME" -> {
                showCreativeFrame()
            }

            "TYPE_BEAUTY_PIP", "TYPE_BEAUTY_LIST_PIP" -> {
                showPip()
            }

            "TYPE_BEAUTY_LIST_COLLAGE" -> {
                gotoItemForChangeBG(creativeFrameIndex, cateData)
            }

            "TYPE_BEAUTY_FRAME" -> {
                showFrame()
            }
            "TYPE_BEAUTY_STICKER" -> {
                showSticker()
            }
            "TYPE_BEAUTY_BRUSH" -> {
                showBrush()
            }

            "TYPE_BEAUTY_TEXT" -> {
                showTextSticker()
            }

            "TYPE_BEAUTY_FILTER", "TYPE_BEAUTY_LIST_FILTER" -> {
                showBeautyFilter()
            }

            "TYPE_BEAUTY_GLITCH" -> {
                showGlitchMagic()
            }

            "TYPE_BEAUTY_PORTRAIT" -> {
                showPortrait()
            }

            "TYPE_BEAUTY_HAIR" -> {
                showHairColor()
            }


            "TYPE_BEAUTY_CHANGE_BG" -> {
                showBackgroundView()
            }


            "TYPE_BEAUTY_SPIRAL" -> {
                // The spiral first needs the body cut out. The loading overlay stays up until the
                // CutBodySDK callback hands a bitmap to showSpiralFocus, which chooses between the
                // focus editor and the spiral view.
                showLoading()
                val obBackground = CutBodySDK(this) { bitmap ->
                    showSpiralFocus(bitmap, false)
                }
                // The cut runs on the current photo, which must already be loaded from PATH_BEAUTY
                // at this point.
                obBackground.onCreate(bitmapOrigin!!)
            }
            "TYPE_BEAUTY_SKY" -> {
                showSkyTest(bitmapOrigin!!)
            }

        }
    }

    /**
     * Action on view widget
     */
    private fun onCreateView() {
        // Registers one listener per tool view. Each apply path ends in updateBeauty or in a
        // direct write to bitmapOrigin, and each close path in hideAllView.
        listenerBeauty()
        listenerOnlySticker()
        listenerOnlyTextSticker()
        listenerBeautyFilter()
        listenerBeautySkin()
        listenerBeautyHair()
        listenerBrushMagic()
        listenerDispersionMagic()
        listenerDrip()
        listenerCrop()
        listenerFrameMagic()
        listenerCreativeFrame()
        listenerAdjustMagic()
        listenerSpiralFocus()
        listenerSpiral()
        listenerMirror()
        listenerBackground()
        listenerEffect()
        listenerDoubleEx()
        listenerTone()
        listenerGlitch()
        listenerSketch()
        listenerStyleTransfer()
        listenerTensorflow()
        listenerPip()
        listenerSky()
        listenerCartoon()
        listenerPortrait()
        listenerSlim()
        listenerColorSplash()
        listenerFocusMagic()
        // Creates diaLogUnlockAds. The lock callbacks registered above only use it later, when a
        // tool raises its lock prompt.
        listenerDialogLock()
        listenerBodyTone()
    }


    // listener undo, redo, save and compare with the first bitmap
    private fun listenerBeauty() {
        // Undo, redo and save use the scale-on-touch helper, which reports a finished click
        // through OnCustomClick.
        UtilLibAnimKotlin.setOnCustomTouchViewScale(
                imgUndoBeauty,
                object : OnCustomClickListener {
                    override fun OnCustomClick(v: View?, event: MotionEvent?) {
                        undoBeauty()
                    }
                })

        UtilLibAnimKotlin.setOnCustomTouchViewScale(imgRedoBeauty, object : OnCustomClickListener {
            override fun OnCustomClick(v: View?, event: MotionEvent?) {
                redoBeauty()
            }
        })

        UtilLibAnimKotlin.setOnCustomTouchViewScale(txtSaveBeauty, object : OnCustomClickListener {
            override fun OnCustomClick(v: View?, event: MotionEvent?) {
                saveFileBeauty()
            }
        })

        // Press-and-hold comparison: pressing shows history entry 0, the photo as first loaded,
        // and releasing shows bitmapOrigin again. It needs at least one history entry.
        UtilLibAnimKotlin.setOnCustomTouchView(imgShowViewDefault, object : OnCustomTouchListener() {
            override fun OnCustomTouchDown(v: View?, event: MotionEvent?) {
                imgThumbBeauty.setImageBitmap(lisBitmapMagic[0])
            }

            override fun OnCustomTouchMoveOut(v: View?, event: MotionEvent?) {
            }

            override fun OnCustomTouchUp(v: View?, event: MotionEvent?) {
                imgThumbBeauty.setImageBitmap(bitmapOrigin)
            }

            override fun OnCustomTouchOther(v: View?, event: MotionEvent?) {
            }

        })
    }

    private fun saveFileBeauty() {
        // Builds the saved image at the working bitmap's full resolution: a new ARGB_8888 bitmap
        // receives bitmapOrigin and, for non-VIP users, the watermark. Example: a 3000 x 2000
        // photo gives size 2000 and a 222 px square watermark.
        val bitmap = Bitmap.createBitmap(bitmapOrigin!!.width, bitmapOrigin!!.height, Bitmap.Config.ARGB_8888)
        // size is the shorter side. Equal sides take the width, which gives the same number.
        val size: Int = if (bitmapOrigin!!.width > bitmapOrigin!!.height) {
            bitmapOrigin!!.height
        } else {
            bitmapOrigin!!.width
        }
        val x = (size * 0.111).toInt()
        // Resizes the current bitmapWater, which maskLogoFromBitmap may already have replaced, and
        // stores the result back into the field.
        bitmapWater = BitmapUtils.getResizedBitmap(this.bitmapWater, x, x)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmapOrigin!!, 0f, 0f, null)

        if (!InApp.isVip()) {
            val x1 = UtilsCateFilterNew.convertDpToPixel(4f, this).toInt()
            val bottom = bitmapWater!!
            // Top-left corner of the watermark: photo width minus watermark width minus padding,
            // and the same for height. Its bottom-right corner therefore sits padding pixels
            // inside the photo's corner.
            val right = bitmapOrigin!!.width - bitmapWater!!.width - x1
            val bottom1 = bitmapOrigin!!.height - bitmapWater!!.height - x1
            canvas.drawBitmap(bottom, right.toFloat(), bottom1.toFloat(), null)
        }

        // The file name is the current time in milliseconds with a .jpg extension. The completion
        // lambda receives the saved path and opens the save screen.
        FileUtilsEditor(this, { }).saveExternal(
                bitmap,
                "" + System.currentTimeMillis(),
                ".jpg",
                "image/jpeg",
                AppConst.FOLDER_SAVE_PHOTO
        ) {
            intentToSave(it)
        }
    }

    private fun intentToSave(path: String) {
        // The save screen is started from inside the callback passed to showInterstitialWithTime
        // together with time30s.
        InstanceConnectLibWithAds.showInterstitialWithTime({
                    // Guards against double launches. With timeStart at 0 the first save passes,
                    // and a second callback within 1000 ms, for example 600 ms later, is dropped.
                    if (System.currentTimeMillis() - timeStart > 1000) {
                        timeStart = System.currentTimeMillis()
                        val intent = Intent(this, SaveBeautyActivity::class.java)
                        // SaveBeautyActivity reads the saved file path under this key.
                        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path)
                        startActivity(intent)
                    }
                }, InstanceConnectLibWithAds.time30s)

    }


    /**
     * Steps back one entry. With history [A, B, C] at position 2, undo shows B and makes it
     * bitmapOrigin; the list itself stays intact until a new edit trims it.
     */
    private fun undoBeauty() {
        if (positionUndo > 0) {
            positionUndo--
            bitmapOrigin = lisBitmapMagic[positionUndo]
            findViewById<DrawImageView>(R.id.imgThumbBeauty).setImageBitmap(bitmapOrigin)
            updateColorToolbar()
            findViewById<DrawImageView>(R.id.imgThumbBeauty).requestLayout()
        }
    }

    /**
     * Mirror of undoBeauty. It moves forward only while a later entry exists, so at position 2 of
     * a 3-entry list nothing happens.
     */
    private fun redoBeauty() {
        if (positionUndo < lisBitmapMagic.size - 1) {
            positionUndo++
            bitmapOrigin = lisBitmapMagic[positionUndo]
            findViewById<DrawImageView>(R.id.imgThumbBeauty).setImageBitmap(bitmapOrigin)
            updateColorToolbar()
            findViewById<DrawImageView>(R.id.imgThumbBeauty).requestLayout()
        }
    }

    private fun loadAds() {
        // Loads a small native ad into llAdsBeauty and sets sizeAds from the VIP state at this
        // moment. A later purchase changes ad visibility through checkShowAdsPayPremium but leaves
        // sizeAds as it is.
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(R.id.llAdsBeauty),
            InstanceConnectLibWithAds.nativeSmall
        )
        sizeAds = if (InApp.isVip()) {
            0
        } else {
            90
        }
    }

    private fun getDataIntent() {
        // Reads the launch extras. Without PATH_BEAUTY it opens the category tool at once; with a
        // path it loads the photo first and opens the tool once the bitmap is in place.
        val path = intent.getStringExtra("PATH_BEAUTY")
        creativeFrameIndex = intent.getIntExtra("DATA_FRAME_INDEX", 0)
        intent.getStringExtra("DATA_FRAME_CATE")?.let {
            cateData = it
        }

        // The cast to String? followed by toString turns an absent extra into the text "null"
        // rather than an empty string.
        typeCate = (intent.getStringExtra("BEAUTY_CATE") as String?).toString()

        if (creativeFrameIndex < 1) {
            creativeFrameIndex = 1
        }
        // Without a path, bitmapOrigin stays null, so only tools that accept a null bitmap can
        // open. The creative frame is one of them, and its close handler then finishes the
        // activity.
        if (path.isNullOrEmpty()) {
            hideLoading()
            checkCate()
        } else {
            // The loading callback switches to the UI thread, because the views and the history
            // are touched next.
            g3.magic.magic.utils.BitmapUtils.loadBitmap(this@BeautyEditorActivity, path) { bitmapSuccess ->
                runOnUiThread {
                    var bitmap = bitmapSuccess
                    // Scale down images larger than MAX_SIZE_SAVE
                    if (bitmap.width > MAX_SIZE_SAVE) {
                        val ratio = bitmap.width / bitmap.height.toFloat()
                        val width = (MAX_SIZE_SAVE / ratio).toInt()
                        bitmap = BitmapUtils.getResizedBitmap(bitmap, width, MAX_SIZE_SAVE)!!
                    } else if (bitmap.height > MAX_SIZE_SAVE) {
                        bitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            (bitmap.width * MAX_SIZE_SAVE) / bitmap.height,
                            MAX_SIZE_SAVE, true
                        )
                    }
                    // The loaded photo becomes the working bitmap and the first history entry.
                    // updateThumbBeauty(false) skips the interstitial path, so the history is in
                    // place before checkCate opens a tool.
                    bitmapOrigin = bitmap
                    updateThumbBeauty(false)
                    // hideLoading also calls hideAllView, which closes any open tool before
                    // checkCate opens the requested one.
                    hideLoading()
                    checkCate()
                }
            }
        }
    }

    /**
     * false records the bitmap at once. true defers setThumb into the callback given to
     * showInterstitialWithTime with time90s, so the history and thumbnail update only when that
     * callback runs.
     */
    private fun updateThumbBeauty(isUpdate: Boolean) {
        if (!isUpdate) {
            setThumb()
        } else {
            InstanceConnectLibWithAds.showInterstitialWithTime(
                {
                    setThumb()
                },
                InstanceConnectLibWithAds.time90s
            )
        }
    }

    /**
     * Pushes bitmapOrigin as a new history entry and shows it. Example: history [A, B, C] at
     * position 1 after one undo, then a new edit D. Entries up to position 1 are kept, giving [A,
     * B], then D is appended, giving [A, B, D] at position 2.
     */
    private fun setThumb() {
        // Drop the redo history past the current position
        if (positionUndo != lisBitmapMagic.size - 1 && lisBitmapMagic.size > 0) {
            // The copy through lisBitmapTemporary keeps indices 0 to positionUndo inclusive. An
            // empty history skips this step entirely.
            lisBitmapTemporary.clear()
            for (i in 0..positionUndo) {
                lisBitmapTemporary.add(lisBitmapMagic[i])
            }

            lisBitmapMagic.clear()
            lisBitmapMagic.addAll(lisBitmapTemporary)
        }
        // A null bitmapOrigin appends nothing, but the ratio line below force-unwraps it, so
        // callers set it first.
        bitmapOrigin?.let {
            lisBitmapMagic.add(it)
        }

        // Position moves to the last entry, so redo is unavailable right after an edit.
        positionUndo = lisBitmapMagic.size - 1
        updateColorToolbar()
        // The thumb view gets the width-to-height ratio before the bitmap itself, for example 1.5
        // for a 3000 x 2000 photo.
        findViewById<DrawImageView>(R.id.imgThumbBeauty).setRatio(bitmapOrigin!!.width.toFloat() / bitmapOrigin!!.height.toFloat())
        findViewById<DrawImageView>(R.id.imgThumbBeauty).setImageBitmap(bitmapOrigin)
        setSizeView()
    }

    private fun updateColorShowBitmap() {

        // The compare icon is highlighted only when there are at least two entries and the current
        // one is not entry 0. That is the case in which pressing it shows a different image.
        if (lisBitmapMagic.size < 2) {
            findViewById<ImageView>(R.id.imgShowViewDefault).setImageResource(R.drawable.ic_compare_beauty)
        } else {
            if (positionUndo > 0) {
                findViewById<ImageView>(R.id.imgShowViewDefault).setImageResource(R.drawable.ic_compare_beauty_select)
            } else {
                findViewById<ImageView>(R.id.imgShowViewDefault).setImageResource(R.drawable.ic_compare_beauty)
            }
        }
    }

    private fun updateColorToolbar() {
        // Undo is highlighted when positionUndo is above 0, and redo when entries follow it. For
        // example, three entries at position 0 give a plain undo and a highlighted redo.
        if (positionUndo > 0) {
            findViewById<ImageView>(R.id.imgUndoBeauty).setImageResource(R.drawable.ic_previous_beauty_select)
        } else {
            findViewById<ImageView>(R.id.imgUndoBeauty).setImageResource(R.drawable.ic_previous_beauty)
        }

        if (positionUndo < lisBitmapMagic.size - 1) {
            findViewById<ImageView>(R.id.imgRedoBeauty).setImageResource(R.drawable.ic_next_beauty_select)
        } else {
            findViewById<ImageView>(R.id.imgRedoBeauty).setImageResource(R.drawable.ic_next_beauty)
        }

        updateColorShowBitmap()
    }

    private fun hideLoading() {
        // Besides removing the overlay, this closes the first visible tool view; the empty
        // callback ignores whether one was closed.
        hideAllView { }
        findViewById<LinearLayout>(R.id.llViewLoadingBeauty).visibility = View.GONE
    }

    private fun showLoading() {
        findViewById<LinearLayout>(R.id.llViewLoadingBeauty).visibility = View.VISIBLE
    }

    private fun hideDelayLoading() {
        // The 200 ms delay keeps the overlay up briefly after updateBeauty. Posting to the main
        // looper makes the hide run on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<LinearLayout>(R.id.llViewLoadingBeauty).visibility = View.GONE
        }, 200)
    }


    private fun initItemAdapter() {
        // Starts on the beauty tab list. A click on an item goes to listenerItem, and the
        // adapter's position argument is ignored.
        listItemBeauty.clear()
        listItemBeauty.addAll(configBeauty.getListItemBeauty(ItemKey.TAB_BEAUTY))
        itemMagicAdapter = ItemMagicAdapter(listItemBeauty) { item, _ ->
            listenerItem(item)
        }
        val lManager = LinearLayoutManager(this)
        lManager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.rcViewItem).layoutManager = lManager
        findViewById<RecyclerView>(R.id.rcViewItem).adapter = itemMagicAdapter
        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_BEAUTY)
    }

    // Closes the first visible tool view; reports false when none of them was open.
    private fun hideAllView(isBackTask: (isBackTask: Boolean) -> Unit) {
        // Checks the tool views in a fixed order and acts only on the first visible one, so this
        // order, not the order in which tools were opened, decides what a back press closes.
        if (findViewById<FilterBeautyView>(R.id.filterBeautyView).visibility == View.VISIBLE) {
            // The filter, creative frame, double exposure and style views are closed from their
            // own back callbacks, so isBackTask runs only when that view calls back.
            findViewById<FilterBeautyView>(R.id.filterBeautyView).backFilter {
                findViewById<FilterBeautyView>(R.id.filterBeautyView).visibility = View.GONE
                isBackTask.invoke(true)
            }
        } else if (findViewById<BodyTunerView>(R.id.bodyTunerView).visibility == View.VISIBLE) {
            findViewById<BodyTunerView>(R.id.bodyTunerView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<FocusView>(R.id.foFocusView).visibility == View.VISIBLE) {
            findViewById<FocusView>(R.id.foFocusView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).visibility == View.VISIBLE) {
            findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<SkinView>(R.id.spinKitView).visibility == View.VISIBLE) {
            findViewById<SkinView>(R.id.spinKitView).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<HairColorMagicView>(R.id.hairColorView).visibility == View.VISIBLE) {
            findViewById<HairColorMagicView>(R.id.hairColorView).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<BrushViewMagic>(R.id.brushViewMagic).visibility == View.VISIBLE) {
            findViewById<BrushViewMagic>(R.id.brushViewMagic).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<PortraitMagicView>(R.id.portraitMagicView).visibility == View.VISIBLE) {
            findViewById<PortraitMagicView>(R.id.portraitMagicView).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<DispersionCustomView>(R.id.mDispersionCustomView).visibility == View.VISIBLE) {
            findViewById<DispersionCustomView>(R.id.mDispersionCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<DripMagicView>(R.id.dripMagicView).visibility == View.VISIBLE) {
            findViewById<DripMagicView>(R.id.dripMagicView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<CropMagicView>(R.id.viewCropImage).visibility == View.VISIBLE) {
            findViewById<CropMagicView>(R.id.viewCropImage).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<FrameCustomView>(R.id.mFrameCustomView).visibility == View.VISIBLE) {
            findViewById<FrameCustomView>(R.id.mFrameCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).visibility == View.VISIBLE) {
            findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).backMagic {
                // The creative frame can be opened without a photo; in that case its back callback
                // leaves the activity instead of returning to an empty editor.
                if (bitmapOrigin == null) {
                    finish()
                } else {
                    findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).visibility =
                        View.GONE
                    isBackTask.invoke(true)
                }
            }
        } else if (findViewById<DispersionCustomView>(R.id.mDispersionCustomView).visibility == View.VISIBLE) {
            findViewById<DispersionCustomView>(R.id.mDispersionCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<AdjustCustomView>(R.id.mAdjustCustomView).visibility == View.VISIBLE) {
            findViewById<AdjustCustomView>(R.id.mAdjustCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<FrameCustomView>(R.id.mFrameCustomView).visibility == View.VISIBLE) {
            findViewById<FrameCustomView>(R.id.mFrameCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<SpiralCustomView>(R.id.mSpiralCustomView).visibility == View.VISIBLE) {
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<FocusBodyAndSkyView>(R.id.mFocusBeautyCustomView).visibility == View.VISIBLE) {
            findViewById<FocusBodyAndSkyView>(R.id.mFocusBeautyCustomView).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<MirrorMagicView>(R.id.viewMirrorMagic).visibility == View.VISIBLE) {
            findViewById<MirrorMagicView>(R.id.viewMirrorMagic).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<BGChangeMagicView>(R.id.viewBgChange).visibility == View.VISIBLE) {
            findViewById<BGChangeMagicView>(R.id.viewBgChange).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<DoubleExposureView>(R.id.deDoubleExposureView).visibility == View.VISIBLE) {
            findViewById<DoubleExposureView>(R.id.deDoubleExposureView).backDoubleEx {
                findViewById<DoubleExposureView>(R.id.deDoubleExposureView).visibility = View.GONE
                isBackTask.invoke(true)
            }
        } else if (findViewById<EffectViewMagic>(R.id.effectViewMagic).visibility == View.VISIBLE) {
            findViewById<EffectViewMagic>(R.id.effectViewMagic).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<ToneView>(R.id.toneView).visibility == View.VISIBLE) {
            findViewById<ToneView>(R.id.toneView).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<ImageGlitchView>(R.id.glitchViewMagic).visibility == View.VISIBLE) {
            findViewById<ImageGlitchView>(R.id.glitchViewMagic).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<SketchView>(R.id.sketchViewMagic).visibility == View.VISIBLE) {
            findViewById<SketchView>(R.id.sketchViewMagic).visibility =
                View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).visibility == View.VISIBLE) {
            findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).backStyle {
                findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).visibility = View.GONE
                isBackTask.invoke(true)
            }
        } else if (findViewById<CropMagicCartoonView>(R.id.cropCartoonView).visibility == View.VISIBLE) {
            findViewById<CropMagicCartoonView>(R.id.cropCartoonView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<PipMagicView>(R.id.pipMagicView).visibility == View.VISIBLE) {
            findViewById<PipMagicView>(R.id.pipMagicView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<MagicSkyView>(R.id.mSkyCustomView).visibility == View.VISIBLE) {
            // Sky, sticker and text views first ask their own check. When it returns true, the
            // view stays open and isBackTask is never invoked, so onBackPressed shows no exit
            // dialog either.
            if (!findViewById<MagicSkyView>(R.id.mSkyCustomView).checkViewVisible()) {
                findViewById<MagicSkyView>(R.id.mSkyCustomView).visibility = View.GONE
                isBackTask.invoke(true)
            }
        } else if (findViewById<SlimMagicView>(R.id.slimMagicView).visibility == View.VISIBLE) {
            findViewById<SlimMagicView>(R.id.slimMagicView).visibility = View.GONE
            isBackTask.invoke(true)
        } else if (findViewById<RelativeLayout>(R.id.onlyStickerMagicViewLayout).visibility == View.VISIBLE) {
            if (!findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).checkBehavior()) {
                findViewById<RelativeLayout>(R.id.onlyStickerMagicViewLayout).visibility = View.GONE
                isBackTask.invoke(true)
            }
        } else if (findViewById<RelativeLayout>(R.id.onlyTextMagicViewLayout).visibility == View.VISIBLE) {
            if (!findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).checkVisible()) {
                findViewById<RelativeLayout>(R.id.onlyTextMagicViewLayout).visibility = View.GONE
                isBackTask.invoke(true)
            }

        } else if (findViewById<ColorSplashView>(R.id.colorSplashView).visibility == View.VISIBLE) {
            findViewById<ColorSplashView>(R.id.colorSplashView).visibility = View.GONE
            isBackTask.invoke(true)
        }  else {
            // No tool is visible: false lets onBackPressed offer to leave the screen.
            isBackTask.invoke(false)
        }
    }


    private fun listenerItem(item: DataBeauty) {
        // configBeauty maps the clicked item to one of these callbacks, and several are empty. The
        // spiral item runs the body cut and goes straight to showSpiral with the cut and the
        // original, whereas the spiral launch category goes through showSpiralFocus. onClickItem
        // restores the 500 ms slide after a fast category launch.
        configBeauty.onItemClick(item,
            onBeautyFilter = {
                showBeautyFilter()
            },
            onBeautyEffect = {
                showEffectMagic()
            },
            onBeautyGlitch = {
                showGlitchMagic()
            },
            onBeautySketch = {
                showSketchMagic()
            },
            onBeautyStyle = {
                typeCropCartoon = "CROP_STYLE"
                showCropTensorflow()
            },
            onBeautyCartoon = {
                typeCropCartoon = "CROP_CARTOON"
                showCropTensorflow()
            },
            onBeautySkin = {
                showSkinView()
            },
            onBeautyHair = {
                showHairColor()
            },
            {

            },
            onBeautyEyes = {
            },
            onBeautySticker = {
                showSticker()
            },
            onBeautyText = {
                showTextSticker()
            },
            onBeautySpiral = {
                showLoading()
                val sdk = CutBodySDK(this) { bitmapWithClearBackground ->
                    showSpiral(bitmapWithClearBackground!!, bitmapOrigin!!)
                }
                sdk.onCreate(bitmapOrigin!!)
            },
            onBeautyFrame = { showFrame() },
            onBeautyBrush = {
                showBrush()
            },
            onBeautyMagic = {
                showCreativeFrame()
            },
            onBeautyPip = {
                showPip()
            },
            onBeautyMirror = {
                showMirror()
            },
            onBeautyPortrait = {
                showPortrait()
            },
            onBeautyDrip = {
                showDrip()
            },
            onBeautyDouble = {
                showDoubleEx()
            },
            onBeautyDispersion = {
                showDispersion()
            },
            onBeautyChangeBg = {
                showBackgroundView()
            },
            onBeautySky = {
                showSkyTest(bitmapOrigin!!)
            },
            onBeautyFocus = {
                showFocusMagicView()
            },
            onBeautyColorSplash = {
                showColorSplash()
            },
            onBeautyCrop = {
                showCropView()
            },
            onBeautyBorder = {
            },
            onBeautyAdjustment = {
                showAdjust()
            },
            onBeautyRotate = {
                showRotateBitmap()
            },
            onBeautyFilipH = {
                showFilipH()
            },
            onBeautyFilipV = {
                showFlipV()
            },
            onBeautyZoomIn = {
            },
            onBeautyZoomUot = {
            },
            onBeautySlim = {
              showSlimMagic()
            },
            onBeautyTone = {
                showTone()
            },
            onBeautyHeadSize = {
            },
            onBeautyEyeResize = {
            },
            onBeautyBodyTuner = {
                showBodyTone()
            },
            onClickItem = {
                durationShowView = 500L
            }
        )
    }

    private fun showBodyTone() {
        showViewAnimation(findViewById<BodyTunerView>(R.id.bodyTunerView))
        // The body tuner and the skin view receive bitmapOrigin without unwrapping it, unlike most
        // other tools.
        findViewById<BodyTunerView>(R.id.bodyTunerView).setBitmap(bitmapOrigin)
    }

    /**
     * The parameter shadows the field, so the sky view gets the bitmap passed in rather than
     * reading the field.
     */
    private fun showSkyTest(bitmapOrigin: Bitmap) {
        showViewAnimation(findViewById<MagicSkyView>(R.id.mSkyCustomView))
        // The folder and index from the launch intent choose the initial sky; both are reset at
        // the end, so a later opening starts from the defaults.
        findViewById<MagicSkyView>(R.id.mSkyCustomView)
            .setFolderPositionSky(cateData, creativeFrameIndex)
        findViewById<MagicSkyView>(R.id.mSkyCustomView).setBitmapOrigin(bitmapOrigin)

        // Sky, overlay and element assets each get a base URL and an online list URL from
        // ConstantMagic.
        findViewById<MagicSkyView>(R.id.mSkyCustomView)
            .setUrlSky(ConstantMagic.BASE_URL_SKY, ConstantMagic.URL_SKY_ONLINE)
        findViewById<MagicSkyView>(R.id.mSkyCustomView)
            .setUrlOverlay(ConstantMagic.BASE_URL_OVERLAY, ConstantMagic.URL_OVERLAY_ONLINE)
        findViewById<MagicSkyView>(R.id.mSkyCustomView)
            .setUrlElement(ConstantMagic.BASE_URL_ELEMENT, ConstantMagic.URL_ELEMENT_ONLINE)
        cateData = ""
        creativeFrameIndex = 0
    }

    private fun showColorSplash() {
        showViewAnimation(findViewById<ColorSplashView>(R.id.colorSplashView))
        findViewById<ColorSplashView>(R.id.colorSplashView).setBitmap(bitmapOrigin!!, 0)
    }

    // Effect
    private fun showEffectMagic() {
        // Effect and glitch become visible without the slide-in animation that most tools use.
        findViewById<EffectViewMagic>(R.id.effectViewMagic).visibility = View.VISIBLE
        findViewById<EffectViewMagic>(R.id.effectViewMagic)
            .onCreateEffect(this, bitmapOrigin!!)
    }

    // Glitch
    private fun showGlitchMagic() {
        findViewById<ImageGlitchView>(R.id.glitchViewMagic).visibility = View.VISIBLE
        findViewById<ImageGlitchView>(R.id.glitchViewMagic).setBitmap(bitmapOrigin!!)
    }

    private fun showCropTensorflow() {
        // Crop step shared by style transfer and cartoon; checkStart later picks the tool that
        // follows, based on typeCropCartoon.
        showViewAnimation(findViewById<CropMagicCartoonView>(R.id.cropCartoonView))
        findViewById<CropMagicCartoonView>(R.id.cropCartoonView).setPathImage(bitmapOrigin!!)
    }

    private fun showSpiral(bitmapCut: Bitmap, bitmapOrigin: Bitmap) {
        // Direct spiral setup from a cut-out and the original: hides the overlay, gives the view
        // the spiral asset URLs with both bitmaps, then sizes it from the same pair.
        hideLoading()
        findViewById<SpiralCustomView>(R.id.mSpiralCustomView).visibility = View.VISIBLE
        findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setUrlSpiral(
            ConstantMagic.BASE_URL_SPIRAL, ConstantMagic.URL_SPIRAL_ONLINE, bitmapCut, bitmapOrigin
        )
        findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setWidthHeight(
            bitmapCut, bitmapOrigin, true
        )
    }

    private fun showSpiralAfterFocus(bitmapCut: Bitmap) {
        // Returns from the focus editor with a refined cut. An empty baseUrl marks that
        // setUrlSpiral has not run on this view yet.
        hideLoading()
        findViewById<SpiralCustomView>(R.id.mSpiralCustomView).visibility = View.VISIBLE
        // First use loads the spiral resources; later calls only swap the cut bitmap
        if (findViewById<SpiralCustomView>(R.id.mSpiralCustomView).baseUrl.isEmpty()) {
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setUrlSpiral(
                ConstantMagic.BASE_URL_SPIRAL, ConstantMagic.URL_SPIRAL_ONLINE, bitmapCut, bitmapOrigin!!
            )
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setWidthHeight(
                bitmapCut,
                bitmapOrigin!!,
                true
            )
        } else {
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setBitmapCut(bitmapCut)
        }
    }


    private fun showDoubleEx() {
        // Double exposure starts from the current bitmap plus the sticker base URL and online list
        // URL from ConstantMagic.
        showViewAnimation(deDoubleExposureView)
        deDoubleExposureView.createView(bitmapOrigin!!,
                ConstantMagic.BASE_URL_STICKER_DE,
                ConstantMagic.URL_STICKER_ONLINE_DE)
    }

    private fun showMirror() {
        showViewAnimation(viewMirrorMagic)
        viewMirrorMagic.setPathImage(bitmapOrigin!!)
    }


    /**
     * Entry point after a body cut or a focus request. useFocus true opens the focus editor.
     * Otherwise the spiral view is reset with backView and FindImage tests the cut: a bitmap
     * without transparency goes to the focus editor, and a transparent one goes straight to the
     * spiral.
     */
    internal fun showSpiralFocus(bitmap: Bitmap, useFocus: Boolean) {
        if (useFocus) {
            showFocusSpiral(bitmap)
        } else {
            mSpiralCustomView.backView()
            val isPng = FindImage().isBitmapTransparent(bitmap, 2)
            if (!isPng) {
                showFocusSpiral(bitmap)
            } else {
                showSpiral(bitmap, bitmapOrigin!!)
            }
        }
    }

    private fun showFocusSpiral(bitmap: Bitmap) {
        // KEY_EDIT tags this session, because listenerSpiralFocus ignores results that carry
        // another key.
        hideLoading()
        mFocusBeautyCustomView.visibility = View.VISIBLE
        mFocusBeautyCustomView.setBitmapOrigin(bitmapOrigin!!, bitmap)
        mFocusBeautyCustomView.setKey("KEY_EDIT")
    }


    private fun showAdjust() {
        // Adjust opens without animation and works on the current bitmap.
        mAdjustCustomView.visibility = View.VISIBLE
        mAdjustCustomView.setBitmapOrigin(bitmapOrigin!!)
    }

    private fun showTone() {
        showViewAnimation(toneView)
        toneView.setBitmap(bitmapOrigin!!)
    }

    private fun showCreativeFrame() {
        // Logs the incoming index and category, then opens the creative frame. bitmapOrigin is
        // optional here, which lets the launch category open the tool without a photo. Only
        // cateData is cleared afterwards; creativeFrameIndex is kept.
        Log.e("TAG", " creativeFrameIndex = $creativeFrameIndex")
        Log.e("TAG", " cateData = $cateData")
        showViewAnimation(creativeFrameMagicView)
        bitmapOrigin?.let {
            creativeFrameMagicView.setBitmapOrigin(it)
        }
        creativeFrameMagicView.setData(creativeFrameIndex, cateData)
        cateData = ""
    }


    private fun showFocusMagicView() {
        // The shape URLs are set first, and createView is skipped while no photo is loaded.
        showViewAnimation(foFocusView)
        foFocusView.setUrl(ConstantMagic.BASE_URL_SHAPE, ConstantMagic.URL_SHAPE_ONLINE)
        bitmapOrigin?.let { foFocusView.createView(it) }
    }

    private fun showBackgroundView() {
        // Tells the background tool which category to show first and then hands over the bitmap;
        // the blur and effect openers differ only in that category.
        showViewAnimation(viewBgChange)
        viewBgChange.cateWillShowIndex = BGChangeTypeCate.TYPE_BACKGROUND.ordinal
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun showBackgroundBlur() {
        showViewAnimation(viewBgChange)
        viewBgChange.cateWillShowIndex = BGChangeTypeCate.TYPE_BLUR.ordinal
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun gotoItemForChangeBG(index: Int, nameCate: String) {
        // Launch path for a named background collection: the callback selects nameCate once the
        // background category reports itself active.
        viewBgChange.cateWillShowIndex = BGChangeTypeCate.TYPE_BACKGROUND.ordinal
        showViewAnimation(viewBgChange)
        // Replace the callback; it acts once the category becomes active
        BGChangeMagicView.dataCallback = null
        BGChangeMagicView.dataCallback = object: IBgChangeDataCallback{
            override fun onBgChangeActive() {
                viewBgChange.setSelectCate(nameCate,BGChangeTypeCate.TYPE_BACKGROUND.ordinal)
            }
        }
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun gotoItemForSingleColor(index: Int) {
        // Opens the color category and, once it reports itself active, jumps to the detail item at
        // index in the single-color list. Both the category index and the callback are set before
        // setBitmap hands over the photo.
        viewBgChange.cateWillShowIndex = BGChangeTypeCate.TYPE_COLOR.ordinal
        showViewAnimation(viewBgChange)
        // Replace the callback; it opens the detail screen once the category becomes active
        BGChangeMagicView.dataCallback = null
        BGChangeMagicView.dataCallback = object: IBgChangeDataCallback{
            override fun onColorActive() {
                viewBgChange?.gotoDetailScreenWithIndex(index,"SINGLE_COLOR")
            }
        }
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun gotoItemForEmoji(index: Int) {
        // Same sequence for emoji; checkCate has already lowered the index by one.
        viewBgChange.cateWillShowIndex = BGChangeTypeCate.TYPE_EMOJI.ordinal
        showViewAnimation(viewBgChange)
        // Replace the callback; it opens the detail screen once the category becomes active
        BGChangeMagicView.dataCallback = null
        BGChangeMagicView.dataCallback = object: IBgChangeDataCallback{
            override fun onEmojiActive() {
                viewBgChange?.gotoDetailScreenWithIndex(index,BGChangeTypeCate.TYPE_EMOJI.toString())
            }
        }
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun gotoItemForGradientColor(index: Int) {
        // Gradient uses the same color category as single color and differs only in the
        // GRADIENT_COLOR detail type.
        viewBgChange.cateWillShowIndex = BGChangeTypeCate.TYPE_COLOR.ordinal
        showViewAnimation(viewBgChange)
        // Replace the callback; it opens the detail screen once the category becomes active
        BGChangeMagicView.dataCallback = null
        BGChangeMagicView.dataCallback = object: IBgChangeDataCallback{
            override fun onColorActive() {
                viewBgChange?.gotoDetailScreenWithIndex(index,"GRADIENT_COLOR")
            }
        }
        viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun showBackgroundEffect() {

        showViewAnimation(viewBgChange)
        viewBgChange.cateWillShowIndex = BGChangeTypeCate.TYPE_EFFECT.ordinal
       viewBgChange.setBitmap(bitmapOrigin!!)
    }

    private fun showSketchMagic() {
        showViewAnimation(sketchViewMagic)
        sketchViewMagic.setBitmap(bitmapOrigin!!)
    }

    private fun showFrame() {
        // The frame area is the screen width by the screen height minus 200 dp. For example, 1080
        // x 2340 px where 200 dp converts to 600 px gives 1080 x 1740.
        showViewAnimation(mFrameCustomView)
        mFrameCustomView.setUrlFrame(ConstantMagic.BASE_URL_FRAME, ConstantMagic.URL_FRAME_ONLINE)
        mFrameCustomView.setBitmapOrigin(bitmapOrigin!!,
            displayMetrics!!.widthPixels,
            (displayMetrics!!.heightPixels - DispersionAppUtils().dpToPx(200f, this)).toInt())
    }

    private fun showDrip() {
        showViewAnimation(dripMagicView)
        dripMagicView.setBitmap(bitmapOrigin!!)
    }

    private fun showSlimMagic() {
        showViewAnimation(slimMagicView)
        slimMagicView.setBitmap(bitmapOrigin!!)
    }


    private fun showDispersion() {
        // Initializes dispersion with the current bitmap and its asset URLs; onPause and onResume
        // forward to this view while it is visible.
        showViewAnimation(findViewById<DispersionCustomView>(R.id.mDispersionCustomView))
        findViewById<DispersionCustomView>(R.id.mDispersionCustomView).initViewDispersion(
            bitmapOrigin!!,
            ConstantMagic.BASE_URL_DISPERSIOM,
            ConstantMagic.URL_DISPERSION_ONLINE
        )
    }

    /**
     * Shared apply path for tool results. It shows the overlay, makes the result the working
     * bitmap, queues the history update through updateThumbBeauty(true), closes the first visible
     * tool and hides the overlay 200 ms later. bitmapOrigin changes at once, while the thumbnail
     * and history catch up when the interstitial callback runs.
     */
    private fun updateBeauty(bitmap: Bitmap) {
        showLoading()
        bitmapOrigin = bitmap
        updateThumbBeauty(true)
        hideAllView {}
        hideDelayLoading()
        findViewById<ImageView>(R.id.imgMaskLogo).requestLayout()
    }

    private fun showCropView() {
        showViewAnimation(findViewById<CropMagicView>(R.id.viewCropImage))
        findViewById<CropMagicView>(R.id.viewCropImage).setPathImage(bitmapOrigin!!)
    }

    private fun showBrush() {
        showViewAnimation(findViewById<BrushViewMagic>(R.id.brushViewMagic))
        findViewById<BrushViewMagic>(R.id.brushViewMagic).createBrush(bitmapOrigin!!)
    }

    private fun showPortrait() {
        showViewAnimation(findViewById<PortraitMagicView>(R.id.portraitMagicView))
        findViewById<PortraitMagicView>(R.id.portraitMagicView).setBitmapOrigin(bitmapOrigin!!)
    }

    private fun showHairColor() {
        showViewAnimation(findViewById<HairColorMagicView>(R.id.hairColorView))
        findViewById<HairColorMagicView>(R.id.hairColorView).setPath(bitmapOrigin!!)
    }

    private fun showTextSticker() {
        // Text tool: the quote source depends on StickerAppUtils().isLocaleVn(), and the fonts
        // come from fixed URLs. The bottom layout is shown before createView and setBitmapOrigin
        // run.
        findViewById<RelativeLayout>(R.id.onlyTextMagicViewLayout).visibility = View.VISIBLE
        val baseUrl: String
        val onlineUrl: String
        if (StickerAppUtils().isLocaleVn()) {
            baseUrl = ConstantMagic.VN_BASE_URL
            onlineUrl = ConstantMagic.VN_URL_QUOTE_ONLINE
        } else {
            baseUrl = ConstantMagic.EN_BASE_URL
            onlineUrl = ConstantMagic.EN_URL_QUOTE_ONLINE
        }
        findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).setUrl(baseUrl,
            onlineUrl,
            ConstantMagic.BASE_URL_FONT,
            ConstantMagic.URL_FONT_ONLINE,
            ConstantMagic.BASE_URL_FONT_ZIP,
            ConstantMagic.URL_FONT_ONLINE_ZIP)
        findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).visibleTextBottomLayout(true)
        findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).createView()
        // sizeAds, fixed earlier by loadAds, is forwarded together with the bitmap.
        findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).setBitmapOrigin(bitmapOrigin!!, false, sizeAds, 265f)
    }

    private fun showSticker() {
        // The sticker tool follows the text tool's sequence with sticker URLs; a photo picked from
        // it comes back through onActivityResult.
        showViewAnimation(findViewById<RelativeLayout>(R.id.onlyStickerMagicViewLayout))
        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).setUrl(ConstantMagic.BASE_URL_STICKER_TEXT,
            ConstantMagic.URL_STICKER_ONLINE_TEXT)
        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).visibleStickerBottomLayout(true)
        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).createView()
        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).setBitmapOrigin(bitmapOrigin!!, false, sizeAds, 230f)
    }

    internal fun showStyleTransfer(bitmap: Bitmap) {
        // Style transfer and cartoon open on the bitmap passed in, not on bitmapOrigin.
        showViewAnimation(findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic))
        findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).setBitmap(bitmap)
    }

    internal fun showCartoonView(bitmap: Bitmap) {
        showViewAnimation(findViewById<CartoonViewMagic>(R.id.cartoonViewMagic))
        findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).setBitmap(bitmap)
    }

    private fun showPip() {
        // Pip receives the launch index and category before the bitmap; both are reset afterwards.
        showViewAnimation(findViewById<PipMagicView>(R.id.pipMagicView))
        findViewById<PipMagicView>(R.id.pipMagicView).setDataStart(creativeFrameIndex, cateData)
        findViewById<PipMagicView>(R.id.pipMagicView).setBitmap(bitmapOrigin!!)
        cateData = ""
        creativeFrameIndex = 0
    }

    private fun showSkinView() {
        showViewAnimation(findViewById<SkinView>(R.id.spinKitView))
        findViewById<SkinView>(R.id.spinKitView).setBitmap(bitmapOrigin)
    }

    private fun showFlipV() {
        // Flips and rotation build a new bitmap from the current one and push it through the
        // deferred history path. Flip V passes false, true to createFlippedBitmap, and flip H
        // passes true, false.
        bitmapOrigin = if (bitmapOrigin != null) {
            g3.magic.magic.utils.BitmapUtils.createFlippedBitmap(bitmapOrigin!!, false, true)
        } else {
            null
        }
        updateThumbBeauty(true)
    }

    private fun showFilipH() {
        bitmapOrigin = if (bitmapOrigin != null) {
            g3.magic.magic.utils.BitmapUtils.createFlippedBitmap(bitmapOrigin!!, true, false)
        } else {
            null
        }
        updateThumbBeauty(true)
    }

    private fun showRotateBitmap() {
        // Each press rotates by 90 degrees, so four presses return to the starting orientation,
        // and each press is its own history step.
        bitmapOrigin = if (bitmapOrigin != null) {
            g3.magic.magic.utils.BitmapUtils.rotate(bitmapOrigin!!, 90f)
        } else {
            null
        }
        updateThumbBeauty(true)
    }

    private fun showBeautyFilter() {
        // Lock state is refreshed from InApp before the view appears. Without a photo the view
        // opens with no bitmap, and cateData is cleared either way, so the launch category is used
        // only once.
        findViewById<FilterBeautyView>(R.id.filterBeautyView)?.unlockVideo(InApp.isRemoveVideo())
        findViewById<FilterBeautyView>(R.id.filterBeautyView)?.unlockVip(InApp.isRemoveVideo())
        showViewAnimation(findViewById<FilterBeautyView>(R.id.filterBeautyView))
        if (bitmapOrigin != null)
            findViewById<FilterBeautyView>(R.id.filterBeautyView).setBitmapOrigin(bitmapOrigin!!,
                cateData,
                creativeFrameIndex,
                ConstantMagic.URL_BEAUTY_FILTER,
                ConstantMagic.URL_PRAME_FILTER)
        cateData = ""
    }

    private fun listenerEffect() {
        // Save and close come from the effect tool; onShowVip opens the unlock dialog with the
        // effect tool name.
        findViewById<EffectViewMagic>(R.id.effectViewMagic).callbackEffect(object : EffectViewMagic.EffectClickListener {
            override fun onClickSave(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }

            override fun onClose() {
                hideAllView {}
            }

            override fun onShowVip() {
                diaLogUnlockAds?.creative(resources.getString(R.string.text_tool_effect))!!.show()
            }

        })
    }

    private fun listenerOnlySticker() {
        // The sticker pick records TYPE_BEAUTY_STICKER, so onActivityResult sends the chosen path
        // back to this view.
        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).mOnListenerOnlySticker = object : OnListenerOnlySticker {
            override fun onShowDialogLock() {
                diaLogUnlockAds?.creative(resources.getString(R.string.text_tool_sticker))!!.show()
            }

            override fun onClickApply(bitmap: Bitmap?) {
                updateBeauty(bitmap!!)
            }

            override fun onClickClose(bitmap: Bitmap?) {
                hideAllView {}
            }

            override fun onPickImage() {
                actionPickImage = "TYPE_BEAUTY_STICKER"
                pickImages()
            }

        }
    }

    private fun listenerOnlyTextSticker() {
        // The text tool shares the sticker listener interface, and its onPickImage does nothing.
        findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot).mOnListenerOnlySticker = object : OnListenerOnlySticker {
            override fun onShowDialogLock() {
                diaLogUnlockAds?.creative(resources.getString(R.string.text_tool_text))!!.show()
            }

            override fun onClickApply(bitmap: Bitmap?) {
                updateBeauty(bitmap!!)
            }

            override fun onClickClose(bitmap: Bitmap?) {
                hideAllView {}
            }

            override fun onPickImage() {
            }

        }
    }

    private fun listenerBeautyFilter() {
        // On close, hideAllView reaches the filter branch, which waits for backFilter before
        // hiding the view.
        findViewById<FilterBeautyView>(R.id.filterBeautyView).setFilterBeautyListen(object : FilterBeautyView.FilterBeautyListener {
            override fun onCloseFilter() {
                hideAllView {}
            }

            override fun onApplyFilter(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }

            override fun showDialogLock() {
                diaLogUnlockAds?.creative(resources.getString(R.string.txt_Filter_photo))!!.show()
            }

        })
    }

    private fun listenerSlim() {
        // The slim listener's callbacks are named onCloseTone and onApplyTone; they close and
        // apply like the other tools.
        findViewById<SlimMagicView>(R.id.slimMagicView).setSlimListener(object : SlimMagicView.SlimListener {
            override fun onCloseTone() {
                hideAllView {}
            }

            override fun onApplyTone(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }
        })
    }

    private fun listenerColorSplash() {
        findViewById<ColorSplashView>(R.id.colorSplashView).setColorSplashListener(object : ColorSplashView.ColorSplashListener {
            override fun onClose() {
                hideAllView {}
            }

            override fun onApply(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }
        })
    }

    private fun listenerFocusMagic() {
        findViewById<FocusView>(R.id.foFocusView).mOnFocusViewListener = object : OnFocusViewListener {
            override fun onClickClose(bitmap: Bitmap?) {
                hideAllView {}
            }

            override fun onClickApply(bitmap: Bitmap?) {
                updateBeauty(bitmap!!)
            }

        }
    }


    private fun listenerBodyTone() {
    findViewById<BodyTunerView>(R.id.bodyTunerView).setOnBodyListener(object : BodyTunerListener {
      override fun onCloseBodyTuner() {
        hideAllView { }
      }

      override fun onApplyBodyTuner(bitmap: Bitmap) {
        updateBeauty(bitmap)
        hideAllView { }
      }
    })
  }

  private fun listenerPortrait() {
    findViewById<PortraitMagicView>(R.id.portraitMagicView).setPortraitBeautyListen(object :
      PortraitMagicView.PortraitBeautyListener {
      override fun onClose() {
        hideAllView { }
      }

      override fun onApply(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }
    })
  }

  private fun listenerGlitch() {
    findViewById<ImageGlitchView>(R.id.glitchViewMagic).setImageGlitchListener(object : ImageGlitchView.GlitchListener {
      override fun saveBitmap(bitmap: Bitmap) {
        // The result is moved to the UI thread before updateBeauty touches views.
        runOnUiThread {
          updateBeauty(bitmap)
        }
      }

      override fun closeGlitch() {
        hideAllView { }
      }
      override fun onShowDialog() {
        diaLogUnlockAds?.creative(resources.getString(R.string.string_glitch))!!.show()
      }
    })
  }

  private fun listenerDoubleEx() {
    // Double exposure closes through onClickBack; hideAllView then waits for the view's own
    // backDoubleEx before hiding it.
    findViewById<DoubleExposureView>(R.id.deDoubleExposureView).setDoubleExposureViewListener(object :
      DoubleExposureView.DoubleExposureViewListener {
      override fun onClickBack() {
        hideAllView { }
      }
      override fun onShowDialogLock() {
        diaLogUnlockAds?.creative(resources.getString(R.string.double_nexposure))!!.show()
      }

      override fun onClickApply(bitmap: Bitmap?) {
        updateBeauty(bitmap!!)
      }
    })
  }

  private fun listenerTone() {
    findViewById<ToneView>(R.id.toneView).setToneListener(object : ToneView.ToneListener {
      override fun onCloseTone() {
        hideAllView { }
      }

      override fun onApplyTone(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }
    })
  }

  private fun listenerBackground() {
    // All six apply variants of the background tool go through updateBeauty, so each one becomes a
    // single history step.
    findViewById<BGChangeMagicView>(R.id.viewBgChange).setBGChangeListener(object : IBgChangeCallback {
      override fun onClose() {
        hideAllView { }
      }

      override fun onApplySingleColor(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onApplyGradientColor(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onApplyEmoji(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onApplyBGChange(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onApplyBlur(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onApplyEffect(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun showDialogLock() {
        diaLogUnlockAds?.creative(resources.getString(R.string.changer_nbackground))!!.show()
      }
    })
  }

  private fun listenerFrameMagic() {
    findViewById<FrameCustomView>(R.id.mFrameCustomView).setListener(object : OnListenerFrameView {
      override fun onClickCancel() {
        hideAllView { }
      }

      override fun onClickApply(bitmap: Bitmap?) {
        updateBeauty(bitmap!!)
      }

      override fun onShowDialogLock() {
        diaLogUnlockAds?.creative(resources.getString(R.string.text_tool_frames))!!.show()
      }
    })
  }

  private fun listenerSpiralFocus() {
    // Both cancel and apply return to the spiral with the bitmap the focus view reports, and only
    // for KEY_EDIT sessions started by showFocusSpiral.
    findViewById<FocusBodyAndSkyView>(R.id.mFocusBeautyCustomView).setListener(object : OnListenerApplySpiralFocus {
      override fun onClickCancel(bitmap: Bitmap?, keyFocus: String) {
        if (keyFocus == "KEY_EDIT") {
          hideAllView { }
          showSpiralAfterFocus(bitmap!!)
        }
      }

      override fun onClickApply(bitmap: Bitmap?, keyFocus: String) {
        if (keyFocus == "KEY_EDIT") {
          hideAllView { }
          showSpiralAfterFocus(bitmap!!)
        }
      }
    })
  }

  private fun listenerSpiral() {
    // Spiral apply writes bitmapOrigin directly and uses updateThumbBeauty(true) instead of
    // updateBeauty, so no loading overlay appears; a null result just closes the tool.
    findViewById<SpiralCustomView>(R.id.mSpiralCustomView).setListener(object : OnListenerSpiral {
      override fun onClickApply(bitmap: Bitmap?) {
        if (bitmap != null) {
          bitmapOrigin = bitmap
          updateThumbBeauty(true)
        }
        hideAllView { }
      }

      override fun onClickCancel() {
        hideAllView { }
      }

      // Focus request: hideAllView closes the open spiral view, then the focus editor opens with
      // the current cut.
      override fun onClickFocus(bitmap: Bitmap?) {
        hideAllView { }
        showSpiralFocus(bitmap!!, true)
      }

      override fun onShowDialogLock() {
        diaLogUnlockAds?.creative(resources.getString(R.string.text_tool_spiral))!!.show()
      }
    })
  }

  private fun listenerAdjustMagic() {
    findViewById<AdjustCustomView>(R.id.mAdjustCustomView).setOnListenerAdjust(object : OnListenerAdjustView {
      override fun onClickCancel() {
        hideAllView { }
      }

      override fun onClickApply(bitmap: Bitmap?) {
        Log.d("LOC_VP_AD", "bitmap=" + bitmap!!.width)
        Log.d("LOC_VP_AD", "bitmap=" + bitmap.height)
        updateBeauty(bitmap)
      }
    })
  }

  private fun listenerCreativeFrame() {
    // Creative frame picks a people photo through pickImages. Closing while bitmapOrigin is still
    // null ends the activity, because there is no photo to edit.
    findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).setCreativeFrameListener(object : CreativeFrameMagicView.CreativeFrameListener {
      override fun onPickImage() {
        actionPickImage = "CATE_CREATIVE_FRAME"
        pickImages()
      }

      override fun onCloseView() {
        if (bitmapOrigin == null) {
          finish()
        }
        hideAllView { }
      }

      override fun onApplyFrame(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onShowDialogUnlock() {
        diaLogUnlockAds?.creative(resources.getString(R.string.txt_tool_magic))!!.show()
      }
    })
  }

  private fun listenerMirror() {
    findViewById<MirrorMagicView>(R.id.viewMirrorMagic).setMirrorListener(object : IMirrorListener {
      override fun onCloseClick() {
        hideAllView { }
      }

      override fun onApplyClick(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }
    })
  }

  private fun listenerCrop() {
    findViewById<CropMagicView>(R.id.viewCropImage).setCropListener(object : ICropListenner {
      override fun onApplyCrop(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onClose() {
        hideAllView { }
      }

    })
  }

  private fun listenerDispersionMagic() {
    findViewById<DispersionCustomView>(R.id.mDispersionCustomView).setListenerCancelAndApply(object : OnListenerApplyDispersion {
      override fun onClickCancel() {
        hideAllView { }
      }

      // A null result re-applies the current bitmapOrigin, which still goes through updateBeauty
      // and adds a history step.
      override fun onClickApply(bitmap: Bitmap?) {
        if (bitmap != null) {
          updateBeauty(bitmap)
        } else {
          bitmapOrigin?.let {
            updateBeauty(it)
          }
        }
      }
    })
  }

  private fun listenerDrip() {
    findViewById<DripMagicView>(R.id.dripMagicView).setDripListener(object : DripMagicView.DripListener {
      override fun onSaveDrip(bitmap: Bitmap) {
        updateBeauty(bitmap)
      }

      override fun onCloseDrip() {
        hideAllView { }
      }
    })
  }


    private fun listenerPip() {
        // Changing the pip background goes through the picker; a cancelled pick makes
        // onActivityResult hide the pip view's loading.
        findViewById<PipMagicView>(R.id.pipMagicView).setPipListener(object : PipMagicView.PipListener {
            override fun onClose() {
                hideAllView(fun(_) {})
            }

            override fun onApply(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }

            override fun onChangePip() {
                actionPickImage = "TYPE_BEAUTY_PIP"
                pickImages()
            }

            override fun onShowDialogUnlock() {
                diaLogUnlockAds?.creative(resources.getString(R.string.txt_features_pip))!!.show()
            }

        })
    }

    private fun listenerSky() {
        // Sky apply writes bitmapOrigin directly, queues the history update and then closes the
        // sky view. onShowDialogLock calls the base implementation before showing the dialog.
        findViewById<MagicSkyView>(R.id.mSkyCustomView)
            .mOnListenerActionMagicSky = object : MGSOnListenerActionMagicSky() {
                override fun onClickCancel() {
                    hideAllView(fun(_) {})
                }

                override fun onClickApply(bitmap: Bitmap?) {
                    bitmapOrigin = bitmap
                    updateThumbBeauty(true)
                    hideAllView(fun(_) {})
                }

                override fun onShowDialogLock() {
                    super.onShowDialogLock()
                    diaLogUnlockAds?.creative(resources.getString(R.string.text_tool_sky))!!.show()

                }
            }
    }

    private fun listenerSketch() {
        findViewById<SketchView>(R.id.sketchViewMagic).setListenerSketch(object :
            SketchView.SketchListener {
            override fun onSketchSuccess(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }

            override fun onCloseSketch() {
                hideAllView(fun(_) {})
            }
        })
    }

    private fun listenerCartoon() {
        // A cartoon result replaces the working bitmap in the same way as any other tool.
        findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).setCartoonListener(object :
            ICartoonListener {
            override fun onClose() {
                hideAllView(fun(_) {})
            }

            override fun onApply(bitmap: Bitmap?) {
                updateBeauty(bitmap!!)
            }
        })
    }


    private fun listenerTensorflow() {
        // Cartoon and style transfer share this crop view. Skip hands on the uncropped
        // bitmapOrigin, apply hands on the crop, and checkStart picks the receiving view before
        // the crop view is hidden.
        findViewById<CropMagicCartoonView>(R.id.cropCartoonView).setCropListener(object :
            ICropCartoonListenner {
            override fun onSkipClick() {
                checkStart({
                    bitmapOrigin?.let {
                        findViewById<CartoonViewMagic>(R.id.cartoonViewMagic)?.setBitmapOrigin(it)
                        findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).visibility =
                            View.VISIBLE
                    }
                }, {
                    bitmapOrigin?.let {
                        findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).let { view ->
                            view?.setListBitmapStyle(it)
                            view.visibility = View.VISIBLE
                        }
                    }
                })
                findViewById<CropMagicCartoonView>(R.id.cropCartoonView).visibility = View.GONE
            }

            override fun onApplyCrop(bitmap: Bitmap) {
                checkStart({
                    findViewById<CartoonViewMagic>(R.id.cartoonViewMagic)?.setBitmapOrigin(bitmap)
                    findViewById<CartoonViewMagic>(R.id.cartoonViewMagic).visibility = View.VISIBLE
                }, {
                    findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).let { view ->
                        view?.setListBitmapStyle(bitmap)
                        view.visibility = View.VISIBLE
                    }
                })
                findViewById<CropMagicCartoonView>(R.id.cropCartoonView).visibility = View.GONE
            }

            override fun onClose() {
                hideAllView(fun(_) {})
            }


        })
    }

    // Runs the cartoon or the style transfer start depending on which tool opened the crop view.
    private fun checkStart(startCartoon: () -> Unit, startStyle: () -> Unit) {
        // Any other value, such as the empty initial one, runs neither lambda, but the callers
        // still hide the crop view.
        when (typeCropCartoon) {
            "CROP_CARTOON" -> {
                startCartoon.invoke()
            }
            "CROP_STYLE" -> {
                startStyle.invoke()
            }
        }
    }

    private fun listenerStyleTransfer() {
        findViewById<StyleTransferMagicView>(R.id.viewStyleTransferMagic).setStyleTransferListener(
            object : IStyleTransferCallback {
                override fun onClose() {
                    hideAllView(fun(_) {})
                }

                override fun onApply(bitmap: Bitmap?) {
                    updateBeauty(bitmap!!)
                }
            })
    }

    private fun listenerBrushMagic() {
        findViewById<BrushViewMagic>(R.id.brushViewMagic).setBrushListener(object : BrushViewMagic.BrushMagicListener {
            override fun onSaveBrush(bitmap: Bitmap) {
                updateBeauty(bitmap)
            }

            override fun onCloseBrush() {
                hideAllView(fun(_) {})
            }
        })
    }

    private fun listenerBeautyHair() {
        findViewById<HairColorMagicView>(R.id.hairColorView)
            .setHairListener(object : HairColorMagicView.HairListener {
                override fun onSaveHair(bitmap: Bitmap) {
                    updateBeauty(bitmap)
                }

                override fun onCloseHair() {
                    hideAllView(fun(_) {})
                }

                override fun onShowDialog() {
                    diaLogUnlockAds?.creative(resources.getString(R.string.txt_tool_hair))!!.show()

                }

            })
    }

    private fun listenerBeautySkin() {
        findViewById<SkinView>(R.id.spinKitView)
            .setSkinBeautyListen(object : SkinView.SkinBeautyListener {
                override fun onCloseSkin() {
                    hideAllView(fun(_) {})
                }

                override fun onApplySkin(bitmap: Bitmap) {
                    updateBeauty(bitmap)
                }

            })
    }

    /**
     * Builds the unlock dialog with three callbacks. The first plays a video through showVideo and
     * then refreshes video unlocks. The second is empty. The third sets the subscription key with
     * updateAllVip as its callback and opens the VIP screen.
     */
    fun listenerDialogLock() {
        diaLogUnlockAds = DiaLogUnlockAds(this@BeautyEditorActivity, {
            InstanceConnectLibWithAds.showVideo {
                updateAllUnlockVideo()
            }
        }, {

        }, {
            vipUtils?.setKey("subscription") {
                updateAllVip()
            }
            vipUtils?.showVip()

        })
    }

    /**
     * Pushes the VIP state to the tool views that carry lock UI, and does nothing unless InApp
     * reports VIP. Text, sticker and background views receive isRemoveVideo through updateBuyVip,
     * while the others receive isVip through unlockVip.
     */
    internal fun updateAllVip() {
        if (InApp.isVip()) {
            findViewById<FilterBeautyView>(R.id.filterBeautyView)?.unlockVip(InApp.isVip())
            findViewById<EffectViewMagic>(R.id.effectViewMagic)?.unlockVip(InApp.isVip())
            findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot)
                ?.updateBuyVip(InApp.isRemoveVideo())
            findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot)
                ?.updateBuyVip(InApp.isRemoveVideo())
            findViewById<BGChangeMagicView>(R.id.viewBgChange)?.updateBuyVip(InApp.isRemoveVideo())
            findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).unlockVip(InApp.isVip())
            findViewById<PipMagicView>(R.id.pipMagicView).unlockVip(InApp.isVip())
            findViewById<DoubleExposureView>(R.id.deDoubleExposureView).unlockVip(InApp.isVip())
            findViewById<MagicSkyView>(R.id.mSkyCustomView).unlockVip(InApp.isVip())
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).unlockVip(InApp.isVip())
            findViewById<FrameCustomView>(R.id.mFrameCustomView).unlockVip(InApp.isVip())
            findViewById<ImageGlitchView>(R.id.glitchViewMagic).unlockVip(InApp.isVip())
            findViewById<HairColorMagicView>(R.id.hairColorView).unlockVip(InApp.isVip())

        }
    }

    private fun updateAllUnlockVideo() {
        // Same set of views for video unlocks; it runs only when InApp reports the video removal
        // flag.
        if (InApp.isRemoveVideo()) {
            findViewById<FilterBeautyView>(R.id.filterBeautyView).unlockVideo(InApp.isRemoveVideo())
            findViewById<EffectViewMagic>(R.id.effectViewMagic).unlockVideo(InApp.isRemoveVideo())
            findViewById<OnlyTextMagicView>(R.id.onlyTextMagicViewRoot)
                .updateIsVideo(InApp.isRemoveVideo())
            findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot)
                .updateIsVideo(InApp.isRemoveVideo())
            findViewById<BGChangeMagicView>(R.id.viewBgChange).updateIsVideo(InApp.isRemoveVideo())
            findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).unlockVideo(
                InApp.isRemoveVideo()
            )
            findViewById<PipMagicView>(R.id.pipMagicView).unlockVideo(InApp.isRemoveVideo())
            findViewById<DoubleExposureView>(R.id.deDoubleExposureView).unlockVideo(InApp.isRemoveVideo())
            findViewById<MagicSkyView>(R.id.mSkyCustomView).unlockVideo(InApp.isRemoveVideo())
            findViewById<SpiralCustomView>(R.id.mSpiralCustomView).unlockVideo(InApp.isRemoveVideo())
            findViewById<FrameCustomView>(R.id.mFrameCustomView).unlockVideo(InApp.isRemoveVideo())
            findViewById<ImageGlitchView>(R.id.glitchViewMagic).unlockVideo(InApp.isRemoveVideo())
            findViewById<HairColorMagicView>(R.id.hairColorView).unlockVideo(InApp.isRemoveVideo())
        }
    }

    private fun pickImages() {
        // Opens the picker in single-photo mode; the result comes back to onActivityResult under
        // RequestCode.PICK_IMAGE.
        val intent = Intent(this, DirectPickImageActivity::class.java)
        intent.putExtra(
            "KEY_PICK_IMAGE",
            "PICK_A_PHOTO"
        )
        startActivityForResult(intent, RequestCode.PICK_IMAGE)
    }

    private fun setupSmoothBottomMenu() {
        // Each of the five tabs makes the same three calls on mgBeautyEditorBottomTool with its
        // own type constant and attaches bottomViewListener.
        findViewById<RelativeLayout>(R.id.mgBeautyEditorLayoutTabBeauty).setOnClickListener {
            findViewById<BottomView>(R.id.mgBeautyEditorBottomTool).let { bottomView ->
                bottomView.setMenu(null)
                bottomView.setTypeMenu(Constans.TYPE_ADVANCED)
                bottomView.setListener(bottomViewListener)

            }
        }
        findViewById<RelativeLayout>(R.id.mgBeautyEditorLayoutTabRetouch).setOnClickListener {
            findViewById<BottomView>(R.id.mgBeautyEditorBottomTool).let { bottomView ->
                bottomView.setMenu(null)
                bottomView.setTypeMenu(Constans.TYPE_RETOUCH)
                bottomView.setListener(bottomViewListener)

            }
        }
        findViewById<RelativeLayout>(R.id.mgBeautyEditorLayoutTabAdd).setOnClickListener {
            findViewById<BottomView>(R.id.mgBeautyEditorBottomTool).let { bottomView ->
                bottomView.setMenu(null)
                bottomView.setTypeMenu(Constans.TYPE_ADD)
                bottomView.setListener(bottomViewListener)

            }
        }
        findViewById<RelativeLayout>(R.id.mgBeautyEditorLayoutTabCreative).setOnClickListener {
            findViewById<BottomView>(R.id.mgBeautyEditorBottomTool).let { bottomView ->
                bottomView.setMenu(null)
                bottomView.setTypeMenu(Constans.TYPE_CREATIVE)
                bottomView.setListener(bottomViewListener)

            }
        }
        findViewById<RelativeLayout>(R.id.mgBeautyEditorLayoutTabEdit).setOnClickListener {
            findViewById<BottomView>(R.id.mgBeautyEditorBottomTool).let { bottomView ->
                bottomView.setMenu(null)
                bottomView.setTypeMenu(Constans.TYPE_EDIT)
                bottomView.setListener(bottomViewListener)

            }
        }
    }


    // BottomView hands over the tab type whose strip is to be built.
    private val bottomViewListener: (Int) -> Unit = { typeMenu ->
        val view = findViewById<View>(R.id.mgBeautyEditorBottomTool)
        when (typeMenu) {
            // Every tab method resets the tab highlights, marks its own tab and refills the item
            // strip from configBeauty.
            Constans.TYPE_ADVANCED -> onBeautyTab(view)
            Constans.TYPE_RETOUCH -> onRetouchTab(view)
            Constans.TYPE_ADD -> onAddTab(view)
            Constans.TYPE_CREATIVE -> onCreativeTab(view)
            Constans.TYPE_EDIT -> onEditTab(view)
        }
    }

    private fun onBeautyTab(view: View) {
        // Refills the shared item list in place with the beauty tab items and scrolls back to the
        // first item before notifying the adapter.
        hideAllTabBottom()
        findViewById<View>(R.id.mgBeautyEditorBgTabBeauty).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabBeauty).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mgBeautyEditorImgBeauty)
            .setImageResource(R.drawable.mg_beauty_ic_tab_beauty_select)

        listItemBeauty.clear()
        listItemBeauty.addAll(configBeauty.getListItemBeauty(ItemKey.TAB_BEAUTY))
        findViewById<RecyclerView>(R.id.rcViewItem).scrollToPosition(0)

        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_BEAUTY)
        itemMagicAdapter?.notifyDataSetChanged()
    }

    private fun onRetouchTab(view: View) {
        hideAllTabBottom()
        findViewById<View>(R.id.mgBeautyEditorBgTabRetouch).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabRetouch).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mgBeautyEditorImgRetouch)
            .setImageResource(R.drawable.mg_beauty_ic_tab_retouch_select)

        listItemBeauty.clear()
        listItemBeauty.addAll(configBeauty.getListItemBeauty(ItemKey.TAB_RE_TOUCH))
        findViewById<RecyclerView>(R.id.rcViewItem).scrollToPosition(0)

        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_RE_TOUCH)
        itemMagicAdapter?.notifyDataSetChanged()
    }

    private fun onAddTab(view: View) {
        hideAllTabBottom()
        findViewById<View>(R.id.mgBeautyEditorBgTabAdd).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabAdd).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mgBeautyEditorImgAdd)
            .setImageResource(R.drawable.mg_beauty_ic_tab_add_select)

        listItemBeauty.clear()
        listItemBeauty.addAll(configBeauty.getListItemBeauty(ItemKey.TAB_ADD))
        findViewById<RecyclerView>(R.id.rcViewItem).scrollToPosition(0)

        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_ADD)
        itemMagicAdapter?.notifyDataSetChanged()
    }

    private fun onCreativeTab(view: View) {
        hideAllTabBottom()
        findViewById<View>(R.id.mgBeautyEditorBgTabCreative).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabCreative).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mgBeautyEditorImgCreative)
            .setImageResource(R.drawable.mg_beauty_ic_tab_creative_select)

        listItemBeauty.clear()
        listItemBeauty.addAll(configBeauty.getListItemBeauty(ItemKey.TAB_CREATIVE))
        findViewById<RecyclerView>(R.id.rcViewItem).scrollToPosition(0)

        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_CREATIVE)
        itemMagicAdapter?.notifyDataSetChanged()
    }

    private fun onEditTab(view: View) {
        hideAllTabBottom()
        findViewById<View>(R.id.mgBeautyEditorBgTabEdit).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabEdit).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.mgBeautyEditorImgEdit)
            .setImageResource(R.drawable.mg_beauty_ic_tab_edit_select)

        listItemBeauty.clear()
        listItemBeauty.addAll(configBeauty.getListItemBeauty(ItemKey.TAB_EDIT))
        findViewById<RecyclerView>(R.id.rcViewItem).scrollToPosition(0)

        itemMagicAdapter?.setColorText("#30081F", ItemKey.TAB_EDIT)
        itemMagicAdapter?.notifyDataSetChanged()
    }

    private fun hideAllTabBottom() {
        // Returns all five tabs to their plain state, with background and label hidden and the
        // unselected icon set; each tab method calls this before marking itself.
        findViewById<View>(R.id.mgBeautyEditorBgTabBeauty).visibility = View.GONE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabBeauty).visibility = View.GONE

        findViewById<View>(R.id.mgBeautyEditorBgTabRetouch).visibility = View.GONE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabRetouch).visibility = View.GONE

        findViewById<View>(R.id.mgBeautyEditorBgTabAdd).visibility = View.GONE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabAdd).visibility = View.GONE

        findViewById<View>(R.id.mgBeautyEditorBgTabCreative).visibility = View.GONE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabCreative).visibility = View.GONE

        findViewById<View>(R.id.mgBeautyEditorBgTabEdit).visibility = View.GONE
        findViewById<TextView>(R.id.mgBeautyEditorTvTabEdit).visibility = View.GONE

        findViewById<ImageView>(R.id.mgBeautyEditorImgBeauty)
            .setImageResource(R.drawable.mg_beauty_ic_tab_beauty)
        findViewById<ImageView>(R.id.mgBeautyEditorImgRetouch)
            .setImageResource(R.drawable.mg_beauty_ic_tab_retouch)
        findViewById<ImageView>(R.id.mgBeautyEditorImgAdd)
            .setImageResource(R.drawable.mg_beauty_ic_tab_add)
        findViewById<ImageView>(R.id.mgBeautyEditorImgCreative)
            .setImageResource(R.drawable.mg_beauty_ic_tab_creative)
        findViewById<ImageView>(R.id.mgBeautyEditorImgEdit)
            .setImageResource(R.drawable.mg_beauty_ic_tab_edit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only the image picker. A non-OK result hides the pip loading when pip started
        // the pick, and otherwise does nothing.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            if (actionPickImage == "TYPE_BEAUTY_PIP") {
                findViewById<PipMagicView>(R.id.pipMagicView).hideLoading()
            }
            return
        }
        if (requestCode == RequestCode.PICK_IMAGE) {
            // A successful pick has to carry extras. KEY_GET_IMAGE holds the chosen paths, and
            // only the first one is used.
            val extras = data?.extras!!
            val listImage = extras.getStringArrayList("KEY_GET_IMAGE")
            if (listImage == null || listImage.isEmpty()) return
            // The photo is loaded before dispatching on actionPickImage, although the sticker
            // branch uses the path again rather than the loaded bitmap.
            g3.magic.magic.utils.BitmapUtils.loadBitmap(this, listImage[0]) { bitmap: Bitmap ->
                when (actionPickImage) {
                    "CATE_CREATIVE_FRAME" -> {
                        findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).apply {
                            setBitmapPeopleView(bitmap)
                        }
                    }

                    "TYPE_BEAUTY_PIP" -> {
                        findViewById<PipMagicView>(R.id.pipMagicView).apply {
                            setBitmapBackground(bitmap)
                        }
                    }

                    "TYPE_BEAUTY_STICKER" -> {
                        findViewById<OnlyStickerMagicView>(R.id.onlyStickerMagicViewRoot).apply {
                            setStickerImageOrBody(listImage[0])
                        }
                    }
                }
            }
        }
    }

    private fun showViewAnimation(view: View) {
        // Makes the view visible and slides it up from 2200 px below while it fades in, over
        // durationShowView milliseconds: 1 ms after a category launch, 500 ms otherwise.
        view.visibility = View.VISIBLE
        ViewAnimator.animate(view)
            .alpha(0f, 1f)
            .translationY(2200f, 0f)
            .duration(durationShowView)
            .start()
    }

    override fun onBackPressed() {
        // A back press first tries to close a tool. Only when none was open does DiaLogBackApp
        // appear, and its callback finishes the activity.
        hideAllView { isBackTask ->
            if (isBackTask == false) {
                DiaLogBackApp(this@BeautyEditorActivity) {
                    finish()
                }.show()
            }
        }
    }

    override fun updateSize(width: Int, height: Int) {
        // Called by imgThumbBeauty through ScaleImageListener with its displayed size. The thumb
        // and the watermark root take that size, and the mask image is redrawn at the bitmap's own
        // resolution. Calls made before a photo is loaded are ignored.
        if (bitmapOrigin != null) {
            findViewById<DrawImageView>(R.id.imgThumbBeauty).layoutParams.width = width
            findViewById<DrawImageView>(R.id.imgThumbBeauty).layoutParams.height = height
            findViewById<RelativeLayout>(R.id.rlViewWaterRoot).layoutParams.width = width
            findViewById<RelativeLayout>(R.id.rlViewWaterRoot).layoutParams.height = height
            findViewById<ImageView>(R.id.imgMaskLogo)
                .setImageBitmap(maskLogoFromBitmap())
        }
    }

    fun maskLogoFromBitmap(): Bitmap? {
        // Builds a transparent overlay the size of bitmapOrigin with the watermark in its
        // bottom-right corner; for VIP users the overlay stays empty. Example: 1080 x 1920 gives
        // logoSize 119 (1080 * 0.111, truncated), and with 12 px of padding the logo's top-left
        // lands at 949, 1789.
        if (bitmapOrigin == null) return null
        val bmOverlay = Bitmap.createBitmap(
            bitmapOrigin!!.width,
            bitmapOrigin!!.height, Bitmap.Config.ARGB_8888
        )
        var logoSize = bitmapOrigin!!.width
        if (bitmapOrigin!!.width > bitmapOrigin!!.height) {
            logoSize = bitmapOrigin!!.height
        }
        logoSize = (logoSize * 0.111).toInt()
        bitmapWater = BitmapUtils.getResizedBitmap(bitmapWater, logoSize, logoSize)

        val canvas = Canvas(bmOverlay)
        if (!InApp.isVip()) {
            val padding = UtilsCateFilterNew.convertDpToPixel(4f, this).toInt()
            canvas.drawBitmap(
                bitmapWater!!,
                (bitmapOrigin!!.width - (bitmapWater!!.width + padding)).toFloat(),
                (bitmapOrigin!!.height - (bitmapWater!!.height + padding)).toFloat(),
                null
            )
        }
        return bmOverlay
    }

    private fun setSizeView() {

    }

    companion object {
        /**
         * Upper bound in pixels that getDataIntent applies when scaling a loaded photo down.
         */
        const val MAX_SIZE_SAVE = 3840
    }
}
