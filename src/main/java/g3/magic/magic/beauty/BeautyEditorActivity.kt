package g3.magic.magic.beauty

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import g3.magic.AppConst
import g3.magic.R
import g3.magic.magic.activity.SaveBeautyActivity
import g3.magic.magic.adapter.ItemMagicAdapter
import g3.magic.magic.data.config.ConfigBeauty
import g3.magic.magic.data.entities.DataBeauty
import g3.magic.magic.utils.DrawImageView
import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.magic.utils.photoeditor.FileUtilsEditor
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.dialogmagic.unlock.DiaLogUnlockAds
import g3.module.g3libfilter.ui.customview.BitmapUtils
import g3.module.g3libfilter.utils.UtilsCateFilterNew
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
 */
class BeautyEditorActivity : AppCompatActivity(), DrawImageView.ScaleImageListener {
    private var widthBeauty: Int = 0
    private var heightBeauty: Int = 0
    private var vipUtils: VipUtils? = null
    private var displayMetrics: DisplayMetrics? = null // screen display
    private var configBeauty: ConfigBeauty = ConfigBeauty()
    private var listItemBeauty: ArrayList<DataBeauty> = arrayListOf()
    private var lisBitmapMagic: ArrayList<Bitmap?> = arrayListOf()
    private var lisBitmapTemporary: ArrayList<Bitmap?> = arrayListOf()
    var bitmapOrigin: Bitmap? = null // bitmap get origin
    var bitmapWater: Bitmap? = null // bitmap logo water
    private var itemMagicAdapter: ItemMagicAdapter? = null
    private var cateData: String = "" // data category
    private var typeCate: String = "" // type of category
    private var creativeFrameIndex: Int = 0 // index position on list of category
    private var actionPickImage: String = ""
    private var timeStart = 0L
    private var durationShowView = 500L
    private var positionUndo: Int = 0
    private var typeCropCartoon: String = ""
    private var diaLogUnlockAds: DiaLogUnlockAds? = null
    private var sizeAds: Int = 50
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_beauty_editor)
        displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        bitmapWater = BitmapFactory.decodeResource(resources, R.drawable.water_mark)
        initItemAdapter()
        loadAds()
        setupSmoothBottomMenu()
        getDataIntent()
        onCreateView()
        listener()
        initVip()
        // Runs last in onCreate so the layout listener is registered after setContentView; the
        // drawing view gets its size only once the first layout pass reports non-zero width and
        // height.
        getSizeViewDraw()
    }

    /**
     * Action when use create the view finish, will get width and height of view draw
     */
    private fun getSizeViewDraw() {
        rlViewBeauty.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                widthBeauty = rlViewBeauty.width
                heightBeauty = rlViewBeauty.height
                // The draw view needs the container size before it can scale the photo; reading
                // width in onCreate would give 0 because layout has not happened yet.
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
        // The callback re-runs the premium check whenever the purchase state reported by VipUtils
        // changes, so the watermark button and ad area follow the latest state.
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
            rlCloseWaterMark.visibility = View.GONE
            llAdsBeauty.visibility = View.GONE
            AdsManager.getInstance().setPremium(true)
        } else {
            AdsManager.getInstance().setPremium(false)
            // Only switches to VISIBLE when currently GONE, so a non-vip user always sees the
            // remove-watermark button again after a purchase check.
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
        // Only the dispersion view is paused and resumed with the activity, and only while it is
        // shown; hidden it keeps whatever state it had.
        if (mDispersionCustomView.visibility == View.VISIBLE) {
            mDispersionCustomView.onPause()
        }
    }

    /**
     * Action check will do when onResume view
     */
    override fun onResume() {
        super.onResume()
        // Premium state may change while another screen is open (for example the purchase flow),
        // so the watermark and ad views are refreshed on every resume.
        checkShowAdsPayPremium()
        if (mDispersionCustomView.visibility == View.VISIBLE) {
            mDispersionCustomView.onResume()
        }
    }

    /**
     * Action check category to show the matching view
     */
    private fun checkCate() {
        BGChangeMagicView.setDataCallback(null)
        // A category passed in from outside opens its tool almost at once (1 ms); with no category
        // the view uses the default 500 ms.
        durationShowView = if (typeCate.isNotEmpty()) {
            1
        } else {
            500
        }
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
                // The emoji list is addressed one position lower than the incoming index, so index
                // 1 maps to item 0; index 0 would give -1.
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
                // Body cutting runs before the spiral view can show, so loading is shown first and
                // the result arrives in the callback; bitmapOrigin must be set by then or the !!
                // throws.
                showLoading()
                val obBackground = CutBodySDK(this) { bitmap ->
                    showSpiralFocus(bitmap, false)
                }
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
        listenerDialogLock()
        listenerBodyTone()
    }


    // listener undo, redo, save and compare with the first bitmap
    private fun listenerBeauty() {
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

        UtilLibAnimKotlin.setOnCustomTouchView(imgShowViewDefault, object : OnCustomTouchListener() {
            override fun OnCustomTouchDown(v: View?, event: MotionEvent?) {
                // Holding the compare button shows the first bitmap in the history list; releasing
                // restores the current edit. The list must not be empty when this is pressed.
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
        // Output is drawn on a new ARGB_8888 bitmap the same size as the current image, so the
        // shown bitmap is not changed by the watermark.
        val bitmap = Bitmap.createBitmap(bitmapOrigin!!.width, bitmapOrigin!!.height, Bitmap.Config.ARGB_8888)
        val size: Int = if (bitmapOrigin!!.width > bitmapOrigin!!.height) {
            bitmapOrigin!!.height
        } else {
            bitmapOrigin!!.width
        }
        // Watermark side is 11.1% of the shorter image side: a 1080x1920 photo gives size 1080 and
        // a 119x119 mark.
        val x = (size * 0.111).toInt()
        // This overwrites the field, so each save resizes the bitmap left by the previous save
        // rather than the decoded resource.
        bitmapWater = BitmapUtils.getResizedBitmap(this.bitmapWater, x, x)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmapOrigin!!, 0f, 0f, null)

        // Only non-vip users get the watermark; vip users save the plain image.
        if (!InApp.isVip()) {
            val x1 = UtilsCateFilterNew.convertDpToPixel(4f, this).toInt()
            val bottom = bitmapWater!!
            // Places the mark in the bottom-right corner with a 4 dp margin: for a 1080x1920
            // image, a 119 px mark and a 12 px margin, it lands at x 949, y 1789.
            val right = bitmapOrigin!!.width - bitmapWater!!.width - x1
            val bottom1 = bitmapOrigin!!.height - bitmapWater!!.height - x1
            canvas.drawBitmap(bottom, right.toFloat(), bottom1.toFloat(), null)
        }

        // The file name is the current time in milliseconds, so saves made at different moments do
        // not share a name.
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
        InstanceConnectLibWithAds.showInterstitialWithTime({
                    // Ignores calls within 1 second of the last opening of the save screen, so a
                    // double tap or repeated callback does not start two save screens.
                    if (System.currentTimeMillis() - timeStart > 1000) {
                        timeStart = System.currentTimeMillis()
                        val intent = Intent(this, SaveBeautyActivity::class.java)
                        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path)
                        startActivity(intent)
                    }
                }, InstanceConnectLibWithAds.time30s)

    }


}
