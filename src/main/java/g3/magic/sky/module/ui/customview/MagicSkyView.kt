/*
 * Hosts the sky-replacement editor as a RelativeLayout that inflates its own layout and drives an
 * MGSTouchView (mgNewSkyDrawView) that renders the edited photo. setBitmapOrigin starts a chain
 * that waits for the draw area to be laid out, segments body and sky through CutBodySDK,
 * LoadSkyImage and MGSFindHorizon, and then loads the sky catalogue. Overlay and element
 * catalogues load only when their tabs open. Each catalogue is read from a Hawk cache or fetched
 * through MGSDataFactory, then appended to lists that folder and item adapters show. Seek bars
 * store values under integer setting codes and forward them to the draw view, while results and
 * lock requests go to the host through mOnListenerActionMagicSky.
 */
package g3.magic.sky.module.ui.customview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk

import g3.magic.sky.module.R
import g3.magic.sky.module.adapter.MGSFolderElementAdapter
import g3.magic.sky.module.adapter.MGSFolderOverlayAdapter
import g3.magic.sky.module.adapter.MGSFolderSkyAdapter
import g3.magic.sky.module.adapter.MGSItemElementAdapter
import g3.magic.sky.module.adapter.MGSItemOverlayAdapter
import g3.magic.sky.module.adapter.MGSItemSkyAdapter
import g3.magic.sky.module.appinterface.MGSOnListenerActionMagicSky
import g3.magic.sky.module.apputil.AppDoAsync
import g3.magic.sky.module.apputil.ConfigMode
import g3.magic.sky.module.apputil.MGSSkyAppUtils
import g3.magic.sky.module.apputil.MGSSkyConstant
import g3.magic.sky.module.entities.MGSElementResponseModel
import g3.magic.sky.module.entities.MGSFolderElementModel
import g3.magic.sky.module.entities.MGSFolderOverlayModel
import g3.magic.sky.module.entities.MGSFolderSkyModel
import g3.magic.sky.module.entities.MGSItemElementModel
import g3.magic.sky.module.entities.MGSItemOverlayModel
import g3.magic.sky.module.entities.MGSItemSkyModel
import g3.magic.sky.module.entities.MGSOverlayResponseModel
import g3.magic.sky.module.entities.MGSSkyResponseModel
import g3.magic.sky.module.retrofit.remote.MGSDataFactory
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libspiralmagic.appinterface.OnListenerApplySpiralFocus
import g3.module.libspiralmagic.ui.customview.FocusBodyAndSkyView

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.mg_new_sky_layout_main.view.*

import nv.module.changebackgroundsdk.activity.base.HuaweiUtils
import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK
import nv.module.changebackgroundsdk.activity.imageseg.LoadSkyImage

class MagicSkyView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Pixel size of rlDrawView, read on the first global layout after setBitmapOrigin. Both stay 0
     * until then, and both are passed to the small-image scaling and to the draw view's setBitmap.
     */
    var mWidthViewDraw = 0
    var mHeightViewDraw = 0
    /**
     * Host callback for cancel, apply and lock-dialog events. Each use checks it for null, so
     * leaving it unset drops those events without error.
     */
    var mOnListenerActionMagicSky: MGSOnListenerActionMagicSky? = null

    /**
     * Photo passed to setBitmapOrigin, kept at full size even when a scaled copy is segmented. Its
     * width and height set the canvas for the blank mask and for the masks built from the focus
     * screen.
     */
    var mBmOrigin: Bitmap? = null
    /**
     * Body bitmap delivered by the CutBodySDK callback, kept so the sky load can be rerun after
     * the focus screen closes.
     */
    var mBmBody: Bitmap? = null
    /**
     * Set when the user chooses to mark the sky by hand from the no-sky panel. It holds back the
     * catalogue load until the focus screen closes, and recallDataWhenComeBackFromFocusInFirstTime
     * clears it.
     */
    var mIsNoSkyInFirstTime = false

    private var mItemSkyAdapter: MGSItemSkyAdapter? = null
    private var mFolderSkyAdapter: MGSFolderSkyAdapter? = null
    /**
     * Base URL and path for the sky catalogue request. Only getDataSkyFromServer reads them, so
     * they must be set before the first fetch.
     */
    private var mBaseUrlSky = ""
    private var mUrlSky = ""
    private var mBaseUrlOverlay = ""
    private var mUrlOverlay = ""
    private var mBaseUrlElement = ""
    private var mUrlElement = ""
    /**
     * Folders and flattened items of the sky catalogue, linked through each item's positionParent,
     * which is an index into mListFolderSky. The same list objects go to the adapters at
     * construction and are later filled with addAll. Whether they are empty is the test for
     * whether the catalogue has loaded.
     */
    private var mListFolderSky: ArrayList<MGSFolderSkyModel> = ArrayList()
    private var mListSkyItem: ArrayList<MGSItemSkyModel> = ArrayList()
    /**
     * Index of the current sky folder, -1 until one is chosen. The settle scroll listener reads it
     * to move the folder strip.
     */
    private var mPositionFolder = -1
    private var mPosition = -1
    /**
     * Active setting code for each shared seek bar: bar one uses codes 6 to 11 and bar two uses
     * codes 1 to 5. The start values select code 6 and code 1.
     */
    private var mPositionCurrentOne = 6
    private var mPositionCurrentTwo = 1
    /**
     * Default folder name and one-based item number inside it, set by setFolderPositionSky. An
     * empty name means no sky is applied automatically after loading.
     */
    private var mDefaultNameFolderSky = ""
    private var mDefaultItemPosition = 1
    /**
     * True once a sky item is picked. While it is true, selectNoneSky leaves the None tile
     * unstyled. The overlay and element flags below follow the same rule for their tabs.
     */
    private var mIsSelectNoneSky = false
    private var mFolderOverlayAdapter: MGSFolderOverlayAdapter? = null
    private var mItemOverlayAdapter: MGSItemOverlayAdapter? = null
    private var mListFolderOverlay: ArrayList<MGSFolderOverlayModel> = ArrayList()
    private var mListOverlayItem: ArrayList<MGSItemOverlayModel> = ArrayList()
    /**
     * Folder and item indexes of the last tapped overlay item, -1 until a tap.
     */
    private var mPositionFolderOverlay = -1
    private var mPositionOverlay = -1
    private var mIsSelectNoneOverlay = false

    // element
    private var mFolderElementAdapter: MGSFolderElementAdapter? = null
    private var mItemElementAdapter: MGSItemElementAdapter? = null
    private var mListFolderElement: ArrayList<MGSFolderElementModel> = ArrayList()
    private var mListElementItem: ArrayList<MGSItemElementModel> = ArrayList()
    /**
     * Folder and item indexes of the last tapped element item, -1 until a tap.
     */
    private var mPositionFolderElement = -1
    private var mPositionElement = -1
    private var mIsSelectNoneElement = false

    // seekbar
    private var mProgressFeather = 10
    /**
     * Last value of each sky setting (feather, stored above with start value 10, then codes 2 to
     * 5). checkSeekBarTwo loads it back onto bar two when its label is tapped, and resetSeekBar
     * restores these start values.
     */
    private var mProgressHorizon = 0
    private var mProgressHorizontal = 50
    private var mProgressVertical = 50
    private var mProgressOpacity = 70
    /**
     * Blend settings 6 to 11 all start at 30. They share seek bar one, but each keeps its own
     * value across label switches.
     */
    private var mProgressOverlay = 30
    private var mProgressMultiple = 30
    private var mProgressLighten = 30
    private var mProgressScreen = 30
    private var mProgressDarken = 30
    private var mProgressAdd = 30

    /**
     * The layout is inflated with attachToRoot true, so the synthetic view properties resolve
     * against children of this view. Hawk is built before initView, and the catalogue methods call
     * Hawk.get and Hawk.put later.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.mg_new_sky_layout_main, this, true)
        Hawk.init(context).build()
        initView()
    }

    /**
     * Only wires listeners and creates the six adapters around the still-empty lists; no data
     * loads here. The click handlers call the adapters with !!, which is safe to do because they
     * run only after this method has finished.
     */
    private fun initView() {
        onClick()
        onClickMenuAction()
        onClickLayoutNone()
        initRcvFolderSky()
        initRcvItemSky()
        initRcvFolderOverlay()
        initRcvItemOverlay()
        initRcvFolderElement()
        initRcvItemElement()
        onClickActionElement()
        listenerSpiralFocus()
    }

    /**
     * Sets the base URL and path used when the sky catalogue is fetched from the server.
     */
    fun setUrlSky(baseUrl: String, urlSky: String) {
        mBaseUrlSky = baseUrl
        mUrlSky = urlSky
    }

    /**
     * Sets the base URL and path used when the overlay catalogue is fetched.
     */
    fun setUrlOverlay(baseUrl: String, urlOverlay: String) {
        mBaseUrlOverlay = baseUrl
        mUrlOverlay = urlOverlay
    }

    /**
     * Sets the base URL and path used when the element catalogue is fetched.
     */
    fun setUrlElement(baseUrl: String,urlElement: String) {
        mBaseUrlElement = baseUrl
        mUrlElement = urlElement
    }

    /**
     * Entry point for a new photo. The loading indicator and the reset of all selections happen at
     * once. Segmentation waits for the next global layout of rlDrawView, because the draw area
     * size is needed both for scaling and for the draw view.
     */
    fun setBitmapOrigin(bmOrigin: Bitmap) {
        findViewById<View>(R.id.mgSkyLayoutNoSky).visibility = GONE
        mBmOrigin = bmOrigin
        showLoading()
        resetView()
        // The listener removes itself after its first call, so each call of setBitmapOrigin
        // measures the area once. A new call adds a new one-shot listener.
        findViewById<View>(R.id.rlDrawView).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mWidthViewDraw = findViewById<View>(R.id.rlDrawView).width
                    mHeightViewDraw = findViewById<View>(R.id.rlDrawView).height
                    (context as Activity).runOnUiThread {
                        // small images are scaled to the size of the draw area
                        if (bmOrigin.height <= 500 || bmOrigin.width <= 500) {
                            // Either side at or below 500 qualifies: a 400x1200 photo is resized
                            // because its width is 400. calScaleBm returns a pair used as the
                            // target width and height. Only the copy sent to segmentation is
                            // resized; mBmOrigin keeps the original.
                            val result = Utils.calScaleBm(bmOrigin, mWidthViewDraw, mHeightViewDraw)
                            val bmScale = Bitmap.createScaledBitmap(bmOrigin, result.first.toFloat().toInt(), result.second.toFloat().toInt(), true)
                            cutBodyFromBitmapFirstTime(bmScale)
                        } else {
                            // Photos with both sides above 500 go to segmentation unscaled.
                            cutBodyFromBitmapFirstTime(bmOrigin)
                        }
                    }
                    findViewById<View>(R.id.rlDrawView).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    private fun showLoading() {
        mgSkyProgressBarLoading.alpha = 1f
        mgSkyProgressBarLoading.visibility = VISIBLE
    }

    /**
     * First step of the segmentation chain. The SDK callback stores the body in mBmBody and passes
     * it, with the same input bitmap, to the sky step. Any exception thrown while creating or
     * starting the SDK is caught and dropped, and no later step runs in that case.
     */
    private fun cutBodyFromBitmapFirstTime(bmOrigin: Bitmap?) {
        try {
            val sdk = CutBodySDK(context) { bmBody ->
                AppDoAsync {
                    mBmBody = bmBody
                    cutSkyFromBitmapFirstTime(bmBody, bmOrigin)
                }
            }
            sdk.onCreate(bmOrigin)
        } catch (e: Exception) {
        }
    }

    /**
     * Second step of the chain. LoadSkyImage returns a sky bitmap and an origin bitmap, and
     * isBitmapSky with argument 10 decides whether the photo has a sky. On the sky path, the
     * unfeathered sky is stored on the draw view as the base for later feather changes. A copy
     * feathered with the current mProgressFeather, together with the callback's origin and the
     * body, then goes to the catalogue load on the UI thread.
     */
    private fun cutSkyFromBitmapFirstTime(bmBody: Bitmap?, bmOrigin: Bitmap?) {
        val sdk = LoadSkyImage(context) { bitmapSky, bitmapOrigin ->
            val isSky = MGSFindHorizon().isBitmapSky(bitmapSky, 10)
            if (!isSky) {
                // No sky found: the no-sky panel is shown and the loading indicator fades. The
                // chain stops here until the user acts on that panel.
                findViewById<View>(R.id.mgSkyLayoutNoSky).visibility = VISIBLE
                (context as Activity).runOnUiThread {
                    MGSSkyAppUtils().fadeOutView(mgSkyProgressBarLoading)
                }
            } else {
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setBitmapSkyOrigin(bitmapSky)
                val bmFeather = MGSFindHorizon().feather(bitmapSky, mProgressFeather)
                (context as Activity).runOnUiThread { checkGetDataSky(bmFeather, bitmapOrigin, bmBody) }
            }
        }
        sdk.loadImage(bmOrigin, HuaweiUtils.SKY)
    }

    /**
     * Each menu entry switches to its tab; only the overlay and element tabs start a data load.
     */
    private fun onClickMenuAction() {
        findViewById<RelativeLayout>(R.id.rlViewSky).setOnClickListener { print(false) }
        mgSkyLayoutMenuSky.setOnClickListener { showTabSky() }
        mgSkyLayoutMenuOverlay.setOnClickListener { showTabOverlay() }
        mgSkyLayoutMenuElement.setOnClickListener { showTabElement() }
    }

    /**
     * Each None tile clears its layer on the draw view, resets its item adapter, moves the folder
     * highlight to 0, clears the chosen flag and then restyles the tile. The flag must be cleared
     * before selectNone*, or that method skips the restyle. Sky is cleared with a null bitmap at
     * alpha 255, and overlay and element with a null bitmap and CLEAR mode.
     */
    private fun onClickLayoutNone() {
        mpSkyItemLayoutActionNone.setOnClickListener {
            mItemSkyAdapter!!.resetView()
            mFolderSkyAdapter!!.setPositionSellected(0)
            findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setBitmapSkyServer(null, 255)
            mIsSelectNoneSky = false
            selectNoneSky()
        }
        mpSkyItemLayoutActionNoneOverlay.setOnClickListener {
            findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setOverlayBitmap(null, 255, PorterDuff.Mode.CLEAR)
            mItemOverlayAdapter!!.resetView()
            mFolderOverlayAdapter!!.setPositionSellected(0)
            // The overlay seek bar has nothing to act on once the overlay is removed, so it is
            // hidden.
            mgSkyLayoutSeekbarOverlay.visibility = GONE
            mIsSelectNoneOverlay = false
            selectNoneOverlay()
        }
        mpSkyItemLayoutActionNoneElement.setOnClickListener {
            findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setElementBitmap(null, 255, PorterDuff.Mode.CLEAR)
            mItemElementAdapter!!.resetView()
            mFolderElementAdapter!!.setPositionSellected(0)
            mIsSelectNoneElement = false
            selectNoneElement()
        }
    }

    /**
     * Applies the selected style only while no sky item is chosen, so opening the sky tab never
     * marks None when a sky is active.
     */
    private fun selectNoneSky() {
        if (!mIsSelectNoneSky) {
            mpSkyItemLayoutActionNone.setBackgroundResource(R.drawable.mg_sky_bg_item_none_select_new)
            mpSkyItemNoneEffect.setImageResource(R.drawable.mg_sky_ic_none)
            mgTvNoneSky.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Puts the sky None tile back in its unselected style. It is called when a sky item is chosen
     * or when a default folder is loaded.
     */
    private fun unSelectNoneSky() {
        mpSkyItemLayoutActionNone.setBackgroundResource(R.drawable.mg_sky_bg_item_none_unselect_new)
        mpSkyItemNoneEffect.setImageResource(R.drawable.ic_none_unselect)
        mgTvNoneSky.setTextColor(resources.getColor(R.color.color_tv_unselect_none))
    }

    /**
     * Same rule as selectNoneSky, guarded by mIsSelectNoneOverlay.
     */
    private fun selectNoneOverlay() {
        if (!mIsSelectNoneOverlay) {
            mpSkyItemLayoutActionNoneOverlay.setBackgroundResource(R.drawable.mg_sky_bg_item_none_select_new)
            mpSkyItemNoneEffectOverlay.setImageResource(R.drawable.mg_sky_ic_none)
            mgTvNoneOverlay.setTextColor(resources.getColor(R.color.white))
        }
    }

    private fun unSelectNoneOverlay() {
        mpSkyItemLayoutActionNoneOverlay.setBackgroundResource(R.drawable.mg_sky_bg_item_none_unselect_new)
        mpSkyItemNoneEffectOverlay.setImageResource(R.drawable.ic_none_unselect)
        mgTvNoneOverlay.setTextColor(resources.getColor(R.color.color_tv_unselect_none))
    }

    /**
     * Same rule as selectNoneSky, guarded by mIsSelectNoneElement.
     */
    private fun selectNoneElement() {
        if (!mIsSelectNoneElement) {
            mpSkyItemLayoutActionNoneElement.setBackgroundResource(R.drawable.mg_sky_bg_item_none_select_new)
            mpSkyItemNoneEffectElement.setImageResource(R.drawable.mg_sky_ic_none)
            mgTvNone.setTextColor(resources.getColor(R.color.white))
        }
    }

    private fun unSelectNoneElement() {
        mpSkyItemLayoutActionNoneElement.setBackgroundResource(R.drawable.mg_sky_bg_item_none_unselect_new)
        mpSkyItemNoneEffectElement.setImageResource(R.drawable.ic_none_unselect)
        mgTvNone.setTextColor(resources.getColor(R.color.color_tv_unselect_none))
    }

    /**
     * Tab switch: resetViewMenuAction first dims all three entries and hides every list, then this
     * tab's entry and lists are shown. In the reverse order the lists just shown would be hidden
     * again. Both detail panels are made invisible. No data load starts here, because the sky
     * catalogue is loaded by the setBitmapOrigin chain.
     */
    private fun showTabSky() {
        showOverlaySeekBar(false)
        resetViewMenuAction()
        val quicksandBold = ResourcesCompat.getFont(context, R.font.segoe_ui_bold)
        val seletColor = Color.parseColor("#30081F")
        mgSkyIvMenuSky.setImageResource(R.drawable.mg_sky_ic_mirror)
        mgSkyTvMenuSky.typeface = quicksandBold
        mgSkyTvMenuSky.setTextColor(seletColor)
        mgSkyRcvFolderSky.visibility = VISIBLE
        mpSkyLayoutRcvChild.visibility = VISIBLE
        mgSkyLayoutAction.visibility = INVISIBLE
        mgSkyLayoutActionElement.visibility = INVISIBLE
        selectNoneSky()
    }

    /**
     * showOverlaySeekBar(true) hides the focus button and shows the overlay seek bar, but the bar
     * is hidden again below. The bar comes back only when an overlay item is picked. Overlay data
     * loads on the first visit, and later visits only refresh the adapters.
     */
    private fun showTabOverlay() {
        showOverlaySeekBar(true)
        resetViewMenuAction()
        val quicksandBold = ResourcesCompat.getFont(context, R.font.segoe_ui_bold)
        val seletColor = Color.parseColor("#30081F")
        mgSkyIvMenuOverlay.setImageResource(R.drawable.ic_mg_sky_ic_overlay_select)
        mgSkyTvMenuOverlay.typeface = quicksandBold
        mgSkyTvMenuOverlay.setTextColor(seletColor)
        mgSkyRcvFolderOverlay.visibility = VISIBLE
        mpSkyLayoutRcvChildOverlay.visibility = VISIBLE
        mgSkyLayoutAction.visibility = INVISIBLE
        mgSkyLayoutActionElement.visibility = INVISIBLE
        selectNoneOverlay()
        mgSkyLayoutSeekbarOverlay.visibility = GONE
        checkGetDataOverlay()
    }

    /**
     * Brings back the focus button, highlights the element entry and loads element data on the
     * first visit.
     */
    private fun showTabElement() {
        showOverlaySeekBar(false)
        resetViewMenuAction()
        val quicksandBold = ResourcesCompat.getFont(context, R.font.segoe_ui_bold)
        val seletColor = Color.parseColor("#30081F")
        mgSkyIvMenuElement.setImageResource(R.drawable.ic_mg_sky_ic_element_select)
        mgSkyTvMenuElement.typeface = quicksandBold
        mgSkyTvMenuElement.setTextColor(seletColor)
        mgSkyRcvFolderElement.visibility = VISIBLE
        mpSkyLayoutRcvChildElement.visibility = VISIBLE
        mgSkyLayoutAction.visibility = INVISIBLE
        mgSkyLayoutActionElement.visibility = INVISIBLE
        selectNoneElement()
        checkGetDataElement()
    }

    /**
     * Registers the fixed buttons and the seek-bar listeners. Tick shows the loading indicator and
     * asks the draw view to render the final image, and that result goes straight to the host's
     * onClickApply. The focus button opens FocusBodyAndSkyView with the draw view's origin and the
     * mask from convertSky, so it requires the draw view's mBmOrigin to be set.
     */
    private fun onClick() {
        findViewById<ImageView>(R.id.mgMagicIvCancel).setOnClickListener {
            ViewAnimator.animate(findViewById<ImageView>(R.id.mgMagicIvCancel))
                    .scale(0.8f, 1.0f)
                    .duration(100L)
                    .start()
            if (mOnListenerActionMagicSky != null) {
                mOnListenerActionMagicSky!!.onClickCancel()
            }
        }

        findViewById<ImageView>(R.id.mgMagicIvTick).setOnClickListener {
            (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeInView(mgSkyProgressBarLoading) }
            findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).saveOrigin { result ->
                mOnListenerActionMagicSky?.onClickApply(result)
            }
        }
        findViewById<RelativeLayout>(R.id.mgSkyIvFocusMain).setOnClickListener {
            findViewById<FocusBodyAndSkyView>(R.id.mFocusNewSkyCustomView).visibility = VISIBLE
            findViewById<FocusBodyAndSkyView>(R.id.mFocusNewSkyCustomView).setBitmapOrigin(findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).mBmOrigin!!, convertSky())
        }
        // Manual sky path from the no-sky panel. It sets mIsNoSkyInFirstTime and opens the focus
        // view with a fully transparent ARGB_8888 bitmap the size of mBmOrigin as the starting
        // mask. The catalogue load resumes through listenerSpiralFocus when the focus view closes.
        findViewById<RelativeLayout>(R.id.mgSkyTvOk).setOnClickListener {
            ViewAnimator.animate(findViewById<RelativeLayout>(R.id.mgSkyTvOk))
                    .scale(0.8f, 1.0f)
                    .duration(100L)
                    .start()
            findViewById<View>(R.id.mgSkyLayoutNoSky).visibility = GONE
            mIsNoSkyInFirstTime = true
            val bmTemp = Bitmap.createBitmap(mBmOrigin!!.width, mBmOrigin!!.height, Bitmap.Config.ARGB_8888)
            findViewById<FocusBodyAndSkyView>(R.id.mFocusNewSkyCustomView).visibility = VISIBLE
            findViewById<FocusBodyAndSkyView>(R.id.mFocusNewSkyCustomView).setBitmapOrigin(mBmOrigin!!, bmTemp)
        }
        // Closes the element adjustment panel with the slide-down animation and shows the element
        // strips again.
        findViewById<RelativeLayout>(R.id.mgSkyIvArrowActionElement).setOnClickListener {
            hideLayoutDetail(mgSkyLayoutActionElement)
            mgSkyRcvFolderElement.visibility = VISIBLE
            mpSkyLayoutRcvChildElement.visibility = VISIBLE
        }
        // Each label in group two highlights itself and loads its stored value onto seek bar two.
        // Codes 1 to 5 are the same codes that checkProgress handles.
        findViewById<TextView>(R.id.mgSkyTvActionFeather).setOnClickListener {
            clickViewActionTwo(mgSkyTvActionFeather)
            checkSeekBarTwo(1)
        }
        findViewById<TextView>(R.id.mgSkyTvActionHorizon).setOnClickListener {
            clickViewActionTwo(mgSkyTvActionHorizon)
            checkSeekBarTwo(2)
        }
        findViewById<TextView>(R.id.mgSkyTvActionHorizontal).setOnClickListener {
            clickViewActionTwo(mgSkyTvActionHorizontal)
            checkSeekBarTwo(3)
        }
        findViewById<TextView>(R.id.mgSkyTvActionVertical).setOnClickListener {
            clickViewActionTwo(mgSkyTvActionVertical)
            checkSeekBarTwo(4)
        }
        findViewById<TextView>(R.id.mgSkyTvActionOpacity).setOnClickListener {
            clickViewActionTwo(mgSkyTvActionOpacity)
            checkSeekBarTwo(5)
        }
        // Group one labels select blend codes 6 to 11 on seek bar one; each also switches the draw
        // view's paint mode straight away.
        findViewById<TextView>(R.id.mgSkyTvActionOverlay).setOnClickListener {
            clickViewAction(mgSkyTvActionOverlay)
            checkSeekBar(6)
        }
        findViewById<TextView>(R.id.mgSkyTvActionMultiple).setOnClickListener {
            clickViewAction(mgSkyTvActionMultiple)
            checkSeekBar(7)
        }
        findViewById<TextView>(R.id.mgSkyTvActionLighten).setOnClickListener {
            clickViewAction(mgSkyTvActionLighten)
            checkSeekBar(8)
        }
        findViewById<TextView>(R.id.mgSkyTvActionScreen).setOnClickListener {
            clickViewAction(mgSkyTvActionScreen)
            checkSeekBar(9)
        }
        findViewById<TextView>(R.id.mgSkyTvActionDarken).setOnClickListener {
            clickViewAction(mgSkyTvActionDarken)
            checkSeekBar(10)
        }
        findViewById<TextView>(R.id.mgSkyTvActionAdd).setOnClickListener {
            clickViewAction(mgSkyTvActionAdd)
            checkSeekBar(11)
        }
        // Closes the sky adjustment panel and shows the sky strips again.
        findViewById<RelativeLayout>(R.id.mgSkyIvArrowAction).setOnClickListener {
            hideLayoutDetail(mgSkyLayoutAction)
            mgSkyRcvFolderSky.visibility = VISIBLE
            mpSkyLayoutRcvChild.visibility = VISIBLE
        }
        onListenerSeekBar()
    }

    /**
     * Makes pos the target of seek bar one, then shows its stored value and sets the paint mode
     * from ConfigMode. mPositionCurrentOne is set first because writing progress fires
     * onProgressChanged whenever the value changes. That listener sends the value through
     * checkProgress for the current code, so the new code must already be in place. An unknown
     * code only updates mPositionCurrentOne.
     */
    private fun checkSeekBar(pos: Int) {
        mPositionCurrentOne = pos
        when (pos) {
            6 -> {
                mgSkySeekBarActionOne.progress = mProgressOverlay
                mgSkyTvActionProgressOne.text = mProgressOverlay.toString()
                mgNewSkyDrawView.modePaint = ConfigMode().getModeImage(6)
            }
            7 -> {
                mgSkySeekBarActionOne.progress = mProgressMultiple
                mgSkyTvActionProgressOne.text = mProgressMultiple.toString()
                mgNewSkyDrawView.modePaint = ConfigMode().getModeImage(7)
            }
            8 -> {
                mgSkySeekBarActionOne.progress = mProgressLighten
                mgSkyTvActionProgressOne.text = mProgressLighten.toString()
                mgNewSkyDrawView.modePaint = ConfigMode().getModeImage(8)
            }
            9 -> {
                mgSkySeekBarActionOne.progress = mProgressScreen
                mgSkyTvActionProgressOne.text = mProgressScreen.toString()
                mgNewSkyDrawView.modePaint = ConfigMode().getModeImage(9)
            }
            10 -> {
                mgSkySeekBarActionOne.progress = mProgressDarken
                mgSkyTvActionProgressOne.text = mProgressDarken.toString()
                mgNewSkyDrawView.modePaint = ConfigMode().getModeImage(10)
            }
            11 -> {
                mgSkySeekBarActionOne.progress = mProgressAdd
                mgSkyTvActionProgressOne.text = mProgressAdd.toString()
                mgNewSkyDrawView.modePaint = ConfigMode().getModeImage(11)
            }
        }
    }

    /**
     * Four bars: bar one carries blend settings, bar two carries sky settings, and the overlay and
     * element bars each carry their own layer alpha.
     */
    private fun onListenerSeekBar() {
        mgSkySeekBarActionOne.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val i = progress
                mgSkyTvActionProgressOne.text = i.toString()
                // The value always goes to the code chosen by checkSeekBar, whether the change
                // came from the user or from code.
                checkProgress(mPositionCurrentOne, seekBar!!.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        mgSkySeekBarActionTwo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mgSkyTvActionProgressTwo.text = "" + progress
                // For code 1, only the label changes while dragging; the feather value reaches
                // checkProgress in onStopTrackingTouch. For the same reason, checkSeekBarTwo(1)
                // moves the bar without feathering the sky again.
                if (mPositionCurrentTwo != 1) {
                    checkProgress(mPositionCurrentTwo, seekBar!!.progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // feathering is applied only when the user releases the bar
                if (mPositionCurrentTwo == 1) {
                    checkProgress(mPositionCurrentTwo, seekBar!!.progress)
                }
            }
        })

        mgSkySeekBarActionOverlay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                findViewById<TextView>(R.id.mgSkyTvActionProgressOverlay).text = "" + progress
                // Progress is read as a percentage and scaled to 0..255 without rounding: 30 gives
                // 76.5 and 100 gives 255.
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setOverlayAlpha(progress.toFloat() / 100 * 255)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        mgSkySeekBarActionElement.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mgSkyTvActionProgressElement.text = "" + progress
                // Element alpha is passed as the raw progress, with none of the 0..255 scaling
                // used for overlay.
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setAlphaElement(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Stores a value for a setting code and pushes it to the draw view. Codes 1 to 5 use their own
     * setters. Codes 6 to 11 first set the paint mode for that code and then the alpha through
     * setAlphaMode, so the last blend setting touched decides the mode. Unknown codes are ignored.
     */
    private fun checkProgress(pos: Int, progress: Int) {
        when (pos) {
            1 -> {
                mProgressFeather = progress
                // Feather is always computed from the unfeathered sky kept by the draw view, never
                // from the last feathered result, so repeated changes do not stack up. With no
                // stored sky, only the value is saved.
                val bitmapSkyOrigin = findViewById<MGSTouchView>(R.id.mgNewSkyDrawView)
                        .getBitmapSkyOrigin()
                if (bitmapSkyOrigin != null) {
                    val bitmap = MGSFindHorizon().feather(bitmapSkyOrigin, progress)
                    findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setBitmapSkyFocus(bitmap)
                }
            }
            2 -> {
                mProgressHorizon = progress
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setProgressHorizon(progress)
            }
            3 -> {
                mProgressHorizontal = progress
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setProgressXSky(progress) // hoành
            }
            4 -> {
                mProgressVertical = progress
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setProgressYSky(progress) // dọc
            }
            5 -> {
                mProgressOpacity = progress
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setProgressAlphaSky(progress)
            }
            6 -> {
                mProgressOverlay = progress
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).modePaint = ConfigMode().getModeImage(6)
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setAlphaMode(progress)
            }
            7 -> {
                mProgressMultiple = progress
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).modePaint = ConfigMode().getModeImage(7)
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setAlphaMode(progress)
            }
            8 -> {
                mProgressLighten = progress
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).modePaint = ConfigMode().getModeImage(8)
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setAlphaMode(progress)
            }
            9 -> {
                mProgressScreen = progress
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).modePaint = ConfigMode().getModeImage(9)
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setAlphaMode(progress)
            }
            10 -> {
                mProgressDarken = progress
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).modePaint = ConfigMode().getModeImage(10)
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setAlphaMode(progress)
            }
            11 -> {
                mProgressAdd = progress
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).modePaint = ConfigMode().getModeImage(11)
                findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setAlphaMode(progress)
            }
        }
    }

    private fun onClickActionElement() {
        // Body and Scene switch the draw view's changeScene flag (false for Body, true for Scene)
        // and slide cardViewBrush between 70 dp and 0 dp over 100 ms. The two label colors swap to
        // mark which one is active.
        mgSkyTvBody.setOnClickListener {
            setVisibleElementView(false)
            ViewAnimator.animate(findViewById<View>(R.id.cardViewBrush))
                    .translationX(convertDpToPixel(70f, context), convertDpToPixel(0f, context))
                    .duration(100L)
                    .start()
            mgSkyTvBody.setTextColor(resources.getColor(R.color.white))
            mgSkyTvScene.setTextColor(resources.getColor(R.color.color_unselect_tv_action_element))
        }
        mgSkyTvScene.setOnClickListener {
            setVisibleElementView(true)
            ViewAnimator.animate(findViewById<View>(R.id.cardViewBrush))
                    .translationX(convertDpToPixel(0f, context), convertDpToPixel(70f, context))
                    .duration(100L)
                    .start()
            mgSkyTvBody.setTextColor(resources.getColor(R.color.color_unselect_tv_action_element))
            mgSkyTvScene.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Converts dp to pixels with densityDpi over the 160 dpi baseline: 70 dp at 480 dpi gives 70 *
     * 3 = 210 px.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun setVisibleElementView(check: Boolean) {
        // Forwards the Body or Scene choice to the draw view.
        findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).changeScene(check)
    }

    // set onClick Action One
    private fun clickViewAction(tv: TextView) {
        // Resets all six blend labels to regular font, grey text and no background, then styles tv
        // as selected and copies its text into the title of seek bar one. tv is expected to be one
        // of those six labels.
        val quicksandRegular = ResourcesCompat.getFont(context, R.font.segoe_ui_regular)
        val unSeletColor = Color.parseColor("#97A1BD")
        val quicksandBold = ResourcesCompat.getFont(context, R.font.segoe_ui_bold)
        val seletColor = Color.parseColor("#ffffff")
        mgSkyTvActionOverlay.typeface = quicksandRegular
        mgSkyTvActionOverlay.setTextColor(unSeletColor)
        mgSkyTvActionOverlay.background = null
        mgSkyTvActionMultiple.typeface = quicksandRegular
        mgSkyTvActionMultiple.setTextColor(unSeletColor)
        mgSkyTvActionMultiple.background = null
        mgSkyTvActionLighten.typeface = quicksandRegular
        mgSkyTvActionLighten.setTextColor(unSeletColor)
        mgSkyTvActionLighten.background = null
        mgSkyTvActionScreen.typeface = quicksandRegular
        mgSkyTvActionScreen.setTextColor(unSeletColor)
        mgSkyTvActionScreen.background = null
        mgSkyTvActionDarken.typeface = quicksandRegular
        mgSkyTvActionDarken.setTextColor(unSeletColor)
        mgSkyTvActionDarken.background = null
        mgSkyTvActionAdd.typeface = quicksandRegular
        mgSkyTvActionAdd.setTextColor(unSeletColor)
        mgSkyTvActionAdd.background = null
        tv.typeface = quicksandBold
        tv.setTextColor(seletColor)
        tv.setBackgroundResource(R.drawable.mg_sky_bg_item_action)
        mgSkyTvActionNameOne.text = tv.text
    }

    // set onClick Action Two
    private fun clickViewActionTwo(tv: TextView) {
        // Same selection styling for the five sky-setting labels, with the title of seek bar two.
        val quicksandRegular = ResourcesCompat.getFont(context, R.font.segoe_ui_regular)
        val unSeletColor = Color.parseColor("#97A1BD")
        val quicksandBold = ResourcesCompat.getFont(context, R.font.segoe_ui_bold)
        val seletColor = Color.parseColor("#ffffff")
        mgSkyTvActionFeather.typeface = quicksandRegular
        mgSkyTvActionFeather.setTextColor(unSeletColor)
        mgSkyTvActionFeather.background = null
        mgSkyTvActionHorizon.typeface = quicksandRegular
        mgSkyTvActionHorizon.setTextColor(unSeletColor)
        mgSkyTvActionHorizon.background = null
        mgSkyTvActionHorizontal.typeface = quicksandRegular
        mgSkyTvActionHorizontal.setTextColor(unSeletColor)
        mgSkyTvActionHorizontal.background = null
        mgSkyTvActionVertical.typeface = quicksandRegular
        mgSkyTvActionVertical.setTextColor(unSeletColor)
        mgSkyTvActionVertical.background = null
        mgSkyTvActionOpacity.typeface = quicksandRegular
        mgSkyTvActionOpacity.setTextColor(unSeletColor)
        mgSkyTvActionOpacity.background = null
        tv.typeface = quicksandBold
        tv.setTextColor(seletColor)
        tv.setBackgroundResource(R.drawable.mg_sky_bg_item_action)
        mgSkyTvActionNameTwo.text = tv.text
    }

    /**
     * Works like checkSeekBar for group two, but sets no paint mode. Writing progress fires the
     * listener, which applies codes 2 to 5 at once and only updates the label for code 1.
     */
    private fun checkSeekBarTwo(pos: Int) {
        mPositionCurrentTwo = pos
        when (pos) {
            1 -> {
                mgSkySeekBarActionTwo.progress = mProgressFeather
                mgSkyTvActionProgressTwo.text = mProgressFeather.toString()
            }
            2 -> {
                mgSkySeekBarActionTwo.progress = mProgressHorizon
                mgSkyTvActionProgressTwo.text = mProgressHorizon.toString()
            }
            3 -> {
                mgSkySeekBarActionTwo.progress = mProgressHorizontal
                mgSkyTvActionProgressTwo.text = mProgressHorizontal.toString()
            }
            4 -> {
                mgSkySeekBarActionTwo.progress = mProgressVertical
                mgSkyTvActionProgressTwo.text = mProgressVertical.toString()
            }
            5 -> {
                mgSkySeekBarActionTwo.progress = mProgressOpacity
                mgSkyTvActionProgressTwo.text = mProgressOpacity.toString()
            }
        }
    }

    /**
     * Gives the three bitmaps and the measured area size to the draw view, then applies the
     * default sky if one was named. The default item index is the folder's first item plus
     * mDefaultItemPosition - 1: with the first item at index 12 and mDefaultItemPosition 3, item
     * 14 is loaded. With no default name, only the loading indicator fades and the photo shows
     * without a new sky.
     */
    private fun setBitmapForSkyView(bmSky: Bitmap?, bmOrigin: Bitmap?, bmBody: Bitmap?) {
        findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setBitmap(bmOrigin, bmSky, bmBody, mWidthViewDraw, mHeightViewDraw)

        if (!mDefaultNameFolderSky.isEmpty()) {
            for (i in mListFolderSky.indices) {
                if (mDefaultNameFolderSky == mListFolderSky[i].name_folder) {
                    mPositionFolder = i
                    for (j in mListSkyItem.indices) {
                        // Items are grouped by folder, so the first item whose positionParent
                        // equals i is that folder's first item.
                        if (mListSkyItem[j].positionParent == i) {
                            var defaultItemPosition = j
                            defaultItemPosition += mDefaultItemPosition - 1
                            mFolderSkyAdapter!!.setPositionSellected(i)
                            findViewById<RecyclerView>(R.id.mgSkyRcvFolderSky).scrollToPosition(i)
                            mItemSkyAdapter!!.setPositionItemSky(defaultItemPosition)
                            mPositionFolder = i
                            mPosition = i
                            // set Bitmap
                            applySky(mListSkyItem[defaultItemPosition].priviewUrl,
                                    mListSkyItem[defaultItemPosition].alpha)
                            // The break ends only the item loop after the default sky has been
                            // applied.
                            break
                        }
                    }
                }
            }
        } else {
            (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeOutView(mgSkyProgressBarLoading) }
        }
    }

    /**
     * With a loaded catalogue, it reruns the unlock check, refreshes both adapters and applies the
     * bitmaps at once. An empty catalogue goes through the cache or server path, which applies
     * them once the data arrives.
     */
    private fun checkGetDataSky(bmSky: Bitmap?, bmOrigin: Bitmap?, bmBody: Bitmap?) {
        if (mListFolderSky.isNotEmpty()) {
            checkTimeAds()
            mFolderSkyAdapter!!.notifyDataSetChanged()
            mItemSkyAdapter!!.notifyDataSetChanged()
            setBitmapForSkyView(bmSky, bmOrigin, bmBody)
        } else {
            getDataSkyFromServerOrHawk(bmSky, bmOrigin, bmBody)
        }
    }

    // the cached data is reloaded from the server every tenth time
    private fun getDataSkyFromServerOrHawk(bitmapCut: Bitmap?, bitmapOrigin: Bitmap?, bmBody: Bitmap?) {
        // Trace: with no cache, or with a counter of 0, the server is asked and the counter
        // becomes 1. Each later call with a cache adds 1; when the stored value is 9 the sum
        // reaches 10, so 0 is written instead and the next call fetches again. A call with counter
        // 0 and a cache both reads the cache and fetches.
        val count: Int = Hawk.get("U2_HAWK_KEY_COUNT_LOAD_DATA_SKY", 0)
        val skyResponseModel = Hawk.get<MGSSkyResponseModel>("U2_HAWK_CACHE_DATA_SKY", null)
        // The cached catalogue is read first whenever it exists, so the strips fill without
        // waiting for the network.
        if (skyResponseModel != null) {
            readDataSky(skyResponseModel, bitmapCut, bitmapOrigin, bmBody)
        }
        if (count != 0 && skyResponseModel != null) {
            if (count + 1 == 10) {
                Hawk.put("U2_HAWK_KEY_COUNT_LOAD_DATA_SKY", 0)
            } else {
                Hawk.put("U2_HAWK_KEY_COUNT_LOAD_DATA_SKY", count + 1)
            }
        } else {
            val utils = MGSSkyAppUtils()
            if (utils.haveNetworkConnection(context)) {
                Hawk.put("U2_HAWK_KEY_COUNT_LOAD_DATA_SKY", count + 1)
                getDataSkyFromServer(bitmapCut, bitmapOrigin, bmBody)
            } else {
                // Offline, the toast appears only when nothing could be shown; after a cache read
                // the failure stays silent.
                if (mListFolderSky.isEmpty())
                    errorInternet()
            }
        }
    }

    /**
     * Fetches the sky catalogue with a new CompositeDisposable that is not stored. Every success
     * overwrites the Hawk cache, but the response fills the lists only if they are still empty. So
     * after a cache read, fresh data takes effect on a later load. Errors show the toast only
     * while the catalogue is empty.
     */
    private fun getDataSkyFromServer(bitmapCut: Bitmap?, bitmapOrigin: Bitmap?, bmBody: Bitmap?) {
        if (mListFolderSky.isEmpty()) {
            (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeInView(mgSkyProgressBarLoading) }
        }
        val disposable = CompositeDisposable()
        MGSDataFactory().getDataApiSkyResponse(disposable, mBaseUrlSky, mUrlSky, {
            Hawk.put("U2_HAWK_CACHE_DATA_SKY", it)
            if (mListFolderSky.isEmpty()) {
                readDataSky(it, bitmapCut, bitmapOrigin, bmBody)
            }
        }, {
            if (mListFolderSky.isEmpty()) errorInternet()
        })
    }


    /**
     * Appends the parsed folders and items to the shared lists; calling it on filled lists would
     * add duplicates, so every caller reaches it only while the lists are empty. When a default
     * folder is named, the None tile is unstyled and both strips scroll to that folder. After
     * that, setBitmapForSkyView applies the bitmaps and the default sky.
     */
    private fun readDataSky(skyResponseModel: MGSSkyResponseModel, bitmapCut: Bitmap?, bitmapOrigin: Bitmap?, bmBody: Bitmap?) {
        MGSDataFactory().createData(skyResponseModel) { mListFolder, mListItemSky ->
            mListFolderSky.addAll(mListFolder)
            mListSkyItem.addAll(mListItemSky)
            checkTimeAds()
            mFolderSkyAdapter!!.notifyDataSetChanged()
            mItemSkyAdapter!!.notifyDataSetChanged()
            if (mDefaultNameFolderSky.isNotEmpty()) {
                unSelectNoneSky()
                for (i in mListFolderSky.indices) {
                    if (mDefaultNameFolderSky == mListFolderSky[i].name_folder) {
                        mPositionFolder = i
                        scrollRcvFolderSky(i)
                        break
                    }
                }
            }
            setBitmapForSkyView(bitmapCut, bitmapOrigin, bmBody)
        }
    }

    /**
     * Asks TimeAdsManage about the folder name of every item, so a folder is checked once per item
     * it holds. An empty list does nothing.
     */
    private fun checkTimeAds() {
        if (mListSkyItem.size > 0) {
            for (item in mListSkyItem) {
                TimeAdsManage.getInstance().checkShowUnlockAds(item.nameFolder)
            }
        }
    }

    private fun checkOverlayAds() {
        if (mListOverlayItem.size > 0) {
            for (item in mListOverlayItem) {
                TimeAdsManage.getInstance().checkShowUnlockAds(item.nameFolder)
            }
        }
    }

    private fun checkElementAds() {
        if (mListElementItem.size > 0) {
            for (item in mListElementItem) {
                TimeAdsManage.getInstance().checkShowUnlockAds(item.nameFolder)
            }
        }
    }

    /**
     * A folder tap highlights the folder and scrolls both strips so that the folder's first item
     * is in view.
     */
    private fun initRcvFolderSky() {
        mFolderSkyAdapter = MGSFolderSkyAdapter(mListFolderSky)
        mFolderSkyAdapter!!.setOnFolderClick(object : MGSFolderSkyAdapter.FolderSkyAdapterListener {
            override fun onClickFolder(position: Int, item: String) {
                mFolderSkyAdapter!!.setPositionSellected(position)
                scrollRcvFolderSky(position)
            }
        })
        mgSkyRcvFolderSky.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        mgSkyRcvFolderSky.setAdapter(mFolderSkyAdapter)
    }

    /**
     * Scrolls the folder strip to pos and the item strip to the first item with that parent. If
     * the folder has no items, the item strip does not move.
     */
    private fun scrollRcvFolderSky(pos: Int) {
        mgSkyRcvFolderSky.scrollToPosition(pos)
        for (i in mListSkyItem.indices) {
            if (mListSkyItem[i].positionParent == pos) {
                mpSkyRcvItemSky.scrollToPosition(i)
                break
            }
        }
    }

    /**
     * The constructor lambda handles taps on locked items. It records the folder name tagged with
     * the tab, the item position and a folder key, then asks the host for the lock dialog.
     * updateItemCate later reads these values.
     */
    private fun initRcvItemSky() {
        mItemSkyAdapter = MGSItemSkyAdapter(mListSkyItem) { item, i ->
            nameFolderAds = item.nameFolder + "Sky"
            positionAds = i
            folderAddItem = "folderSkyOverlayVideo"
            if (mOnListenerActionMagicSky != null)
                mOnListenerActionMagicSky!!.onShowDialogLock()
        }
        mItemSkyAdapter!!.setOnItemClick(object : MGSItemSkyAdapter.ItemSkyAdapterListener {
            // Picking a sky needs a connection, because applySky loads the image by URL; offline
            // the tap only shows the toast. The first argument is used as the folder index for the
            // folder highlight and for both position fields.
            override fun onClickItem(position: Int, urThumb: String, aplha: Int) {
                if (MGSSkyAppUtils().haveNetworkConnection(context)) {
                    (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeInView(mgSkyProgressBarLoading) }
                    unSelectNoneSky()
                    mFolderSkyAdapter!!.setPositionSellected(position)
                    mPositionFolder = position
                    mPosition = position
                    mIsSelectNoneSky = true
                    (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeInView(mgSkyProgressBarLoading) }
                    applySky(urThumb, aplha)
                } else {
                    errorInternet()
                }
            }

            // Opens the sky adjustment panel and hides both sky strips. The arrow button and
            // checkViewVisible reverse this.
            override fun onClickAcion() {
                showLayoutDetail(mgSkyLayoutAction)
                findViewById<RecyclerView>(R.id.mgSkyRcvFolderSky).visibility = INVISIBLE
                findViewById<LinearLayout>(R.id.mpSkyLayoutRcvChild).visibility = INVISIBLE
            }

            override fun scrollRcv(position: Int) {
                // While items scroll, the adapter passes a folder index. The highlight moves
                // unless mPositionFolder equals position + 1, and a settle listener is added to
                // move the folder strip.
                if (mPositionFolder != position + 1) {
                    mFolderSkyAdapter!!.setPositionSellected(position)
                    checkScrollDowUpRcvFolderSky()
                    mPositionFolder = position
                }
            }
        })
        mpSkyRcvItemSky.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        mpSkyRcvItemSky.setAdapter(mItemSkyAdapter)
    }

    /**
     * Adds a listener to the item strip. While a fling is settling, it scrolls the folder strip to
     * mPositionFolder + 2 when moving right (dx > 0) or mPositionFolder - 2 when moving left. A dx
     * of 0 does nothing.
     */
    private fun checkScrollDowUpRcvFolderSky() {
        findViewById<RecyclerView>(R.id.mpSkyRcvItemSky).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (dx > 0) {
                        findViewById<RecyclerView>(R.id.mgSkyRcvFolderSky).scrollToPosition(mPositionFolder + 2)
                    } else if (dx < 0) {
                        findViewById<RecyclerView>(R.id.mgSkyRcvFolderSky).scrollToPosition(mPositionFolder - 2)
                    }
                }
            }
        })
    }

    /**
     * Loads the sky image with Glide at immediate priority into a CustomTarget. When the image
     * arrives, every setting returns to its start value before the new sky is set. alphaSky is
     * scaled from percent to 0..255 and truncated: 70 gives 178.
     */
    private fun applySky(urlImage: String, alphaSky: Int) {
        Glide.with(context)
                .asBitmap()
                .load(urlImage)
                .priority(Priority.IMMEDIATE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        resetSeekBar()
                        findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setBitmapSkyServer(resource, (alphaSky.toFloat() / 100 * 255).toInt())
                        (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeOutView(mgSkyProgressBarLoading) }
                    }

                    // onLoadCleared is empty; this view keeps no reference to the resource, which
                    // goes straight to the draw view.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
    }

    // load data layout overlay
    private fun checkGetDataOverlay() {
        // Unlike the sky path, nothing is drawn here; overlays are applied only when an item is
        // tapped.
        if (mListFolderOverlay.isNotEmpty()) {
            checkOverlayAds()
            mFolderOverlayAdapter!!.notifyDataSetChanged()
            mItemOverlayAdapter!!.notifyDataSetChanged()
        } else {
            getDataOverlayServerOrHawk()
        }
    }

    /**
     * Same cache and counter cycle as the sky catalogue, under its own keys. Here an offline call
     * always shows the toast, even right after a cache read.
     */
    private fun getDataOverlayServerOrHawk() {
        val count: Int = Hawk.get("U2_HAWK_KEY_COUNT_LOAD_DATA_OVERLAY", 0)
        val overlayResponseModel = Hawk.get<MGSOverlayResponseModel>("U2_HAWK_CACHE_DATA_OVERLAY", null)
        if (overlayResponseModel != null) {
            readDataOverlay(overlayResponseModel)
        }
        if (count != 0 && overlayResponseModel != null) {
            if (count + 1 == 10) {
                Hawk.put("U2_HAWK_KEY_COUNT_LOAD_DATA_OVERLAY", 0)
            } else {
                Hawk.put("U2_HAWK_KEY_COUNT_LOAD_DATA_OVERLAY", count + 1)
            }
        } else {
            val utils = MGSSkyAppUtils()
            if (utils.haveNetworkConnection(context)) {
                getDataOverlay()
                Hawk.put("U2_HAWK_KEY_COUNT_LOAD_DATA_OVERLAY", count + 1)
            } else {
                errorInternet()
            }
        }
    }

    /**
     * Every success overwrites the overlay cache, but the lists are filled only while empty, and
     * any error shows the toast.
     */
    private fun getDataOverlay() {
        if (mListFolderOverlay.isEmpty()) {
            (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeInView(mgSkyProgressBarLoading) }
        }
        val disposable = CompositeDisposable()
        MGSDataFactory().getDataApiOverlayResponse(disposable, mBaseUrlOverlay, mUrlOverlay, { response ->
            Hawk.put("U2_HAWK_CACHE_DATA_OVERLAY", response)
            if (mListFolderOverlay.isEmpty()) {
                readDataOverlay(response)
            }
        }, {
            errorInternet()
        })
    }

    /**
     * Appends parsed overlay folders and items, reruns the unlock check, refreshes both adapters
     * and fades the loading indicator.
     */
    private fun readDataOverlay(response: MGSOverlayResponseModel) {
        MGSDataFactory().createDataOverlay(response) { mListFolder, mListItemSky ->
            mListFolderOverlay.addAll(mListFolder)
            mListOverlayItem.addAll(mListItemSky)
            checkOverlayAds()
            mFolderOverlayAdapter!!.notifyDataSetChanged()
            mItemOverlayAdapter!!.notifyDataSetChanged()
            (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeOutView(mgSkyProgressBarLoading) }
        }
    }

    /**
     * A folder tap scrolls both overlay strips and then highlights the folder.
     */
    private fun initRcvFolderOverlay() {
        mFolderOverlayAdapter = MGSFolderOverlayAdapter(mListFolderOverlay)
        mFolderOverlayAdapter!!.setOnFolderClick(object : MGSFolderOverlayAdapter.FolderOverlayAdapterListener {
            override fun onClickFolder(position: Int, item: String) {
                scrollRcvFolderOverlay(position)
                mFolderOverlayAdapter!!.setPositionSellected(position)
            }

        })
        findViewById<RecyclerView>(R.id.mgSkyRcvFolderOverlay).setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        findViewById<RecyclerView>(R.id.mgSkyRcvFolderOverlay).setAdapter(mFolderOverlayAdapter)
    }

    /**
     * Lock taps record the folder name tagged "Overlay", so updateItemCate saves a key distinct
     * from the sky one.
     */
    private fun initRcvItemOverlay() {
        mItemOverlayAdapter = MGSItemOverlayAdapter(mListOverlayItem) { item, i ->
            nameFolderAds = item.nameFolder + "Overlay"
            positionAds = i
            folderAddItem = "folderSkyOverlayVideo"
            if (mOnListenerActionMagicSky != null)
                mOnListenerActionMagicSky!!.onShowDialogLock()
        }
        mItemOverlayAdapter!!.setOnItemClick(object : MGSItemOverlayAdapter.ItemOverlayAdapterListener {
            // positionParent selects the folder, whose mode string combined with the item's
            // posChild picks the PorterDuff mode through getModeByPos; pos indexes
            // mListOverlayItem. The overlay seek bar appears here so the alpha can be tuned.
            override fun onClickItem(positionParent: Int, urThumb: String, aplha: Int, pos: Int) {
                if (MGSSkyAppUtils().haveNetworkConnection(context)) {
                    mFolderOverlayAdapter!!.setPositionSellected(positionParent)
                    mPositionFolderOverlay = positionParent
                    mPositionOverlay = pos
                    mIsSelectNoneOverlay = true
                    (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeInView(mgSkyProgressBarLoading) }
                    findViewById<LinearLayout>(R.id.mgSkyLayoutSeekbarOverlay).visibility = VISIBLE
                    unSelectNoneOverlay()
                    applyOverlay(urThumb, aplha, mListFolderOverlay[mPositionFolderOverlay].mode, mListOverlayItem[pos].posChild)
                } else {
                    errorInternet()
                }
            }

            override fun onClickAcion() {}
            // Unlike the sky strip, the folder strip scrolls straight to position + 1 and no
            // settle listener is added.
            override fun scrollRcv(position: Int) {
                if (mPositionFolderOverlay != position + 1) {
                    mFolderOverlayAdapter!!.setPositionSellected(position)
                    findViewById<RecyclerView>(R.id.mgSkyRcvFolderOverlay).scrollToPosition(position + 1)
                    mPositionFolderOverlay = position
                }
            }
        })
        findViewById<RecyclerView>(R.id.mpSkyRcvItemOverlay).setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        findViewById<RecyclerView>(R.id.mpSkyRcvItemOverlay).setAdapter(mItemOverlayAdapter)
    }

    /**
     * Scrolls the folder strip to pos and the item strip five places past the folder's first item.
     */
    private fun scrollRcvFolderOverlay(pos: Int) {
        findViewById<RecyclerView>(R.id.mgSkyRcvFolderOverlay).scrollToPosition(pos)
        for (i in mListOverlayItem.indices) {
            if (mListOverlayItem[i].positionParent == pos) {
                findViewById<RecyclerView>(R.id.mpSkyRcvItemOverlay).scrollToPosition(i + 5)
                break
            }
        }
    }

    /**
     * When the image arrives, the bar and label are set to alpha first. Setting the bar fires its
     * listener when the value changes, so setOverlayAlpha runs before the new bitmap is passed.
     * The bitmap then gets the truncated 0..255 value: 30 gives 76.
     */
    private fun applyOverlay(urlImage: String, alpha: Int, mode: String, pos: Int) {
        Glide.with(context)
                .asBitmap()
                .load(urlImage)
                .priority(Priority.IMMEDIATE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        findViewById<SeekBar>(R.id.mgSkySeekBarActionOverlay).progress = alpha
                        findViewById<TextView>(R.id.mgSkyTvActionProgressOverlay).text = alpha.toString()
                        findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setOverlayBitmap(resource, (alpha.toFloat() / 100 * 255).toInt(), ConfigMode().getModeByPos(mode, pos))
                        (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeOutView(mgSkyProgressBarLoading) }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
    }

    // element
    private fun checkGetDataElement() {
        // The first visit loads element data. Later visits only rerun the unlock check and refresh
        // the sky adapters.
        if (mListFolderElement.isNotEmpty()) {
            checkElementAds()
            mFolderSkyAdapter!!.notifyDataSetChanged()
            mItemSkyAdapter!!.notifyDataSetChanged()
        } else {
            getDataElementServerOrHawk()
        }
    }

    /**
     * Same cache and counter cycle as the overlay catalogue, under the element keys. An offline
     * call always shows the toast.
     */
    private fun getDataElementServerOrHawk() {
        val count: Int = Hawk.get("U2_HAWK_KEY_COUNT_LOAD_DATA_ELEMENT", 0)
        val elementResponseModel = Hawk.get<MGSElementResponseModel>("U2_HAWK_CACHE_DATA_ELEMENT", null)
        if (elementResponseModel != null) {
            readDataElement(elementResponseModel)
        }
        if (count != 0 && elementResponseModel != null) {
            if (count + 1 == 10) {
                Hawk.put("U2_HAWK_KEY_COUNT_LOAD_DATA_ELEMENT", 0)
            } else {
                Hawk.put("U2_HAWK_KEY_COUNT_LOAD_DATA_ELEMENT", count + 1)
            }
        } else {
            val utils = MGSSkyAppUtils()
            if (utils.haveNetworkConnection(context)) {
                getDataElement()
                Hawk.put("U2_HAWK_KEY_COUNT_LOAD_DATA_ELEMENT", count + 1)
            } else {
                errorInternet()
            }
        }
    }

    /**
     * Every success overwrites the element cache, but the lists are filled only while empty, and
     * any error shows the toast.
     */
    private fun getDataElement() {
        if (mListFolderElement.isEmpty()) {
            (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeInView(mgSkyProgressBarLoading) }
        }
        val disposable = CompositeDisposable()
        MGSDataFactory().getDataApiElementResponse(disposable, mBaseUrlElement, mUrlElement, { response ->
            Hawk.put("U2_HAWK_CACHE_DATA_ELEMENT", response)
            if (mListFolderElement.isEmpty()) {
                readDataElement(response)
            }
        }, {
            errorInternet()
        })
    }

    /**
     * Appends parsed element folders and items, reruns the unlock check, refreshes the element
     * adapters and fades the loading indicator.
     */
    private fun readDataElement(response: MGSElementResponseModel) {
        MGSDataFactory().createDataElement(response) { mListFolder, mListItemElement ->
            mListFolderElement.addAll(mListFolder)
            mListElementItem.addAll(mListItemElement)
            checkElementAds()
            mFolderElementAdapter!!.notifyDataSetChanged()
            mItemElementAdapter!!.notifyDataSetChanged()
            (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeOutView(mgSkyProgressBarLoading) }
        }
    }

    /**
     * A folder tap scrolls both element strips and highlights the folder.
     */
    private fun initRcvFolderElement() {
        mFolderElementAdapter = MGSFolderElementAdapter(mListFolderElement)
        mFolderElementAdapter!!.setOnFolderClick(object : MGSFolderElementAdapter.FolderElementAdapterListener {
            override fun onClickFolder(position: Int, item: String) {
                scrollRcvFolderElement(position)
                mFolderElementAdapter!!.setPositionSellected(position)
            }
        })
        findViewById<RecyclerView>(R.id.mgSkyRcvFolderElement).setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        findViewById<RecyclerView>(R.id.mgSkyRcvFolderElement).setAdapter(mFolderElementAdapter)
    }

    /**
     * Lock taps record the folder name tagged "Element" and an element-specific folder key.
     */
    private fun initRcvItemElement() {
        mItemElementAdapter = MGSItemElementAdapter(mListElementItem) {item, i ->
            nameFolderAds = item.nameFolder + "Element"
            positionAds = i
            folderAddItem = "folderSkyElementVideo"
            if (mOnListenerActionMagicSky != null)
                mOnListenerActionMagicSky!!.onShowDialogLock()
        }
        mItemElementAdapter!!.setOnItemClick(object : MGSItemElementAdapter.ItemElementAdapterListener {
            // Mirrors the overlay tap: the mode comes from the element folder and the item's
            // positionChild. No seek bar is shown.
            override fun onClickItem(positionParent: Int, urThumb: String, aplha: Int, pos: Int) {
                if (MGSSkyAppUtils().haveNetworkConnection(context)) {
                    mFolderElementAdapter!!.setPositionSellected(positionParent)
                    mPositionFolderElement = positionParent
                    mPositionElement = pos
                    mIsSelectNoneElement = true
                    (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeInView(mgSkyProgressBarLoading) }
                    unSelectNoneElement()
                    applyElement(urThumb, aplha, mListFolderElement[mPositionFolderElement].mode, mListElementItem[pos].positionChild)
                } else {
                    errorInternet()
                }
            }

            // Opens the element adjustment panel and hides the element strips with GONE, while the
            // sky panel uses INVISIBLE.
            override fun onClickAcion() {
                showLayoutDetail(mgSkyLayoutActionElement)
                findViewById<RecyclerView>(R.id.mgSkyRcvFolderElement).visibility = GONE
                findViewById<LinearLayout>(R.id.mpSkyLayoutRcvChildElement).visibility = GONE
            }

            override fun scrollRcv(position: Int) {
                // The folder strip scrolls to position itself here, not position + 1 as for
                // overlays.
                if (mPositionFolderElement != position + 1) {
                    mFolderElementAdapter!!.setPositionSellected(position)
                    findViewById<RecyclerView>(R.id.mgSkyRcvFolderElement).scrollToPosition(position)
                    mPositionFolderElement = position
                }
            }
        })
        findViewById<RecyclerView>(R.id.mpSkyRcvItemElement).setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        findViewById<RecyclerView>(R.id.mpSkyRcvItemElement).setAdapter(mItemElementAdapter)
    }

    /**
     * Same five-item offset as scrollRcvFolderOverlay, on the element strips.
     */
    private fun scrollRcvFolderElement(pos: Int) {
        findViewById<RecyclerView>(R.id.mgSkyRcvFolderElement).scrollToPosition(pos)
        for (i in mListElementItem.indices) {
            if (mListElementItem[i].positionParent == pos) {
                findViewById<RecyclerView>(R.id.mpSkyRcvItemElement).scrollToPosition(i + 5)
                break
            }
        }
    }

    /**
     * Sets only the element bitmap, its truncated 0..255 alpha and its mode. The element seek bar
     * keeps whatever value it had.
     */
    private fun applyElement(urlImage: String, alpha: Int, mode: String, pos: Int) {
        Glide.with(context)
                .asBitmap()
                .load(urlImage)
                .priority(Priority.IMMEDIATE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setElementBitmap(resource, (alpha.toFloat() / 100 * 255).toInt(), ConfigMode().getModeByPos(mode, pos))
                        (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeOutView(mgSkyProgressBarLoading) }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
    }

    /**
     * Slides the panel up from 200 dp below its place over 300 ms while fading from 0.5 to 1. It
     * becomes visible when the animation starts.
     */
    private fun showLayoutDetail(viewLayout: View) {
        ViewAnimator.animate(viewLayout)
                .translationY(MGSSkyAppUtils().convertDpToPix(200f, context), 0f)
                .duration(300L)
                .alpha(0.5f, 1f)
                .onStart { viewLayout.visibility = VISIBLE }
                .start()
    }

    /**
     * Reverse slide with a fade to 0. The panel is set to GONE only when the animation stops, so
     * for those 300 ms checkViewVisible still sees it as visible.
     */
    private fun hideLayoutDetail(viewLayout: View) {
        ViewAnimator.animate(viewLayout)
                .translationY(0f, MGSSkyAppUtils().convertDpToPix(200f, context))
                .duration(300L)
                .alpha(1f, 0f)
                .onStop { viewLayout.visibility = GONE }
                .start()
    }

    /**
     * true shows the overlay seek bar and hides the focus button; false does the opposite.
     */
    private fun showOverlaySeekBar(check: Boolean) {
        if (check) {
            findViewById<RelativeLayout>(R.id.mgSkyIvFocusMain).visibility = GONE
            findViewById<LinearLayout>(R.id.mgSkyLayoutSeekbarOverlay).visibility = VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.mgSkyIvFocusMain).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.mgSkyLayoutSeekbarOverlay).visibility = GONE
        }
    }

    /**
     * Puts all three menu entries back to the unselected icon, font and color, and hides every
     * tab's lists with INVISIBLE, so they keep their space in the layout.
     */
    private fun resetViewMenuAction() {
        val quicksandRegular = ResourcesCompat.getFont(context, R.font.segoe_ui_regular)
        val unSeletColor = Color.parseColor("#97A1BD")
        mgSkyIvMenuSky.setImageResource(R.drawable.ic_sky_unselect)
        mgSkyTvMenuSky.typeface = quicksandRegular
        mgSkyTvMenuSky.setTextColor(unSeletColor)
        mgSkyIvMenuOverlay.setImageResource(R.drawable.ic_overlay)
        mgSkyTvMenuOverlay.typeface = quicksandRegular
        mgSkyTvMenuOverlay.setTextColor(unSeletColor)
        mgSkyIvMenuElement.setImageResource(R.drawable.ic_element)
        mgSkyTvMenuElement.typeface = quicksandRegular
        mgSkyTvMenuElement.setTextColor(unSeletColor)
        mgSkyRcvFolderSky.visibility = INVISIBLE
        mpSkyLayoutRcvChild.visibility = INVISIBLE
        mgSkyRcvFolderOverlay.visibility = INVISIBLE
        mpSkyLayoutRcvChildOverlay.visibility = INVISIBLE
        mgSkyRcvFolderElement.visibility = INVISIBLE
        mpSkyLayoutRcvChildElement.visibility = INVISIBLE
    }

    /**
     * Fades the loading indicator and shows a short toast with the no-internet string.
     */
    private fun errorInternet() {
        (context as Activity).runOnUiThread { MGSSkyAppUtils().fadeOutView(mgSkyProgressBarLoading) }
        Toast.makeText(context, context.getResources().getString(R.string.general_util_no_internet), Toast.LENGTH_SHORT).show()
    }

    /**
     * Restores every stored value to its start value, then reloads both bars for the active codes.
     * A bar's listener fires only if its shown value actually changes, so settings whose value did
     * not change are not sent to the draw view again.
     */
    private fun resetSeekBar() {
// tab progress bar1
        mProgressFeather = 10
        mProgressHorizon = 0
        mProgressHorizontal = 50
        mProgressVertical = 50
        mProgressOpacity = 70
        // overlay
        mProgressOverlay = 30
        mProgressMultiple = 30
        mProgressLighten = 30
        mProgressScreen = 30
        mProgressDarken = 30
        mProgressAdd = 30
        checkSeekBar(mPositionCurrentOne)
        checkSeekBarTwo(mPositionCurrentTwo)
    }

    // the sky region is the origin image minus the sky mask
    private fun convertSky(): Bitmap {
        // DST_OUT keeps each origin pixel scaled by one minus the sky alpha. Sky alpha 255 leaves
        // a transparent pixel, alpha 0 keeps the origin, and alpha 128 keeps about half. With no
        // stored sky, a blank ARGB_8888 bitmap the size of mBmOrigin is returned.
        var resultBitmap: Bitmap? = null
        if (findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).mBmSkyOrigin == null) {
            resultBitmap = Bitmap.createBitmap(mBmOrigin!!.width, mBmOrigin!!.height,
                    Bitmap.Config.ARGB_8888)
        } else {
            // Sized from the draw view's mBmOrigin, while the blank case above uses this view's
            // mBmOrigin.
            val bmOutput =
                    Bitmap.createBitmap(findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).mBmOrigin!!.width,
                            findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).mBmOrigin!!.height,
                            Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmOutput)
            val paint = Paint()
            canvas.drawBitmap(findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).mBmOrigin!!,
                    0f, 0f, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            canvas.drawBitmap(findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).mBmSkyOrigin!!,
                    0f, 0f, paint)
            resultBitmap = bmOutput
        }
        return resultBitmap
    }

    /**
     * Cancel hides the focus view and resumes the held-back sky load with no sky, but only when
     * mIsNoSkyInFirstTime is set. Apply first turns the returned mask into a sky bitmap. keyFocus
     * is not used by either handler.
     */
    private fun listenerSpiralFocus() {
        findViewById<FocusBodyAndSkyView>(R.id.mFocusNewSkyCustomView).setListener(object : OnListenerApplySpiralFocus {
            override fun onClickCancel(bitmap: Bitmap?, keyFocus: String) {
                findViewById<FocusBodyAndSkyView>(R.id.mFocusNewSkyCustomView).visibility = GONE
                recallDataWhenComeBackFromFocusInFirstTime(null, null)
            }

            override fun onClickApply(bitmap: Bitmap?, keyFocus: String) {
                convertSkyFromFocus(bitmap)
                findViewById<FocusBodyAndSkyView>(R.id.mFocusNewSkyCustomView).visibility = GONE
            }

        })
    }

    /**
     * Runs at most once per manual-sky session: the flag is cleared before loading, so a second
     * close does nothing. The unfeathered sky, which is null on cancel, goes to the draw view. The
     * feathered sky, the saved origin and the body then enter checkGetDataSky on the UI thread.
     */
    fun recallDataWhenComeBackFromFocusInFirstTime(bmSkyOrigin: Bitmap?, bmSkyCut: Bitmap?) {
        if (mIsNoSkyInFirstTime) {
            mIsNoSkyInFirstTime = false
            findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setBitmapSkyOrigin(bmSkyOrigin)
            (context as Activity).runOnUiThread { checkGetDataSky(bmSkyCut, mBmOrigin, mBmBody) }
        }
    }

    /**
     * Cuts the focus mask out of mBmOrigin with DST_OUT, as convertSky does, and feathers the
     * result with the current value. In the manual-sky session this starts the catalogue load.
     * Otherwise it replaces the draw view's feathered and unfeathered sky, so later feather
     * changes start from the new mask. A null mask changes nothing.
     */
    private fun convertSkyFromFocus(bitmapFocus: Bitmap?) {
        if (bitmapFocus != null) {
            val bmOutput = Bitmap.createBitmap(mBmOrigin!!.width, mBmOrigin!!.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmOutput)
            val paint = Paint()
            canvas.drawBitmap(mBmOrigin!!, 0f, 0f, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            canvas.drawBitmap(bitmapFocus, 0f, 0f, paint)
            if (bmOutput != null) {
                val bmSky = MGSFindHorizon().feather(bmOutput, mProgressFeather)
                if (mIsNoSkyInFirstTime) {
                    recallDataWhenComeBackFromFocusInFirstTime(bmOutput, bmSky)
                } else {
                    findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setBitmapSkyFocus(bmSky)
                    findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).setBitmapSkyOrigin(bmOutput)
                }
            }
        }
    }

    /**
     * Writes a PNG into the app's internal files directory, named from the current time in
     * milliseconds plus a fixed suffix, and logs the path. A null bitmap writes nothing. PNG is
     * lossless, so the quality of 100 has no effect.
     */
    @Throws(IOException::class)
    fun saveBitmap(bmOut: Bitmap?) {
        if (bmOut != null) {
            val pathOut = context.filesDir
            val outFileImage = File(pathOut, System.currentTimeMillis().toString() + "_testImage.png")
            writeBitmap(outFileImage, bmOut, Bitmap.CompressFormat.PNG, 100)
            Log.e("TAG", " file save = " + outFileImage.absolutePath)
        }
    }

    @Throws(IOException::class)
    private fun writeBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
        // use closes the stream even when compress or flush throws, and the IOException reaches
        // the caller.
        FileOutputStream(file).use { stream ->
            bitmap.compress(format, quality, stream)
            stream.flush()
        }
    }

    /**
     * Back handling: closes the first open layer in the order element panel, sky panel, focus
     * view, and returns true. It returns false when none is open. Closing the focus view here acts
     * like its cancel button.
     */
    fun checkViewVisible(): Boolean {
        if (findViewById<LinearLayout>(R.id.mgSkyLayoutActionElement).visibility == VISIBLE) {
            hideLayoutDetail(mgSkyLayoutActionElement)
            findViewById<RecyclerView>(R.id.mgSkyRcvFolderElement).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.mpSkyLayoutRcvChildElement).visibility = VISIBLE
            return true
        } else if (findViewById<RelativeLayout>(R.id.mgSkyLayoutAction).visibility == VISIBLE) {
            hideLayoutDetail(mgSkyLayoutAction)
            findViewById<RecyclerView>(R.id.mgSkyRcvFolderSky).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.mpSkyLayoutRcvChild).visibility = VISIBLE
            return true
        } else if (findViewById<FocusBodyAndSkyView>(R.id.mFocusNewSkyCustomView).visibility == VISIBLE) {
            findViewById<FocusBodyAndSkyView>(R.id.mFocusNewSkyCustomView).visibility = GONE
            recallDataWhenComeBackFromFocusInFirstTime(null, null)
            return true
        }
        return false
    }

    /**
     * Must run before the sky data is read, because readDataSky and setBitmapForSkyView use these
     * values. pos is one-based within the folder.
     */
    fun setFolderPositionSky(nameFolder: String, pos: Int) {
        mDefaultNameFolderSky = nameFolder
        mDefaultItemPosition = pos
    }

    /**
     * Clears the draw view, shows the sky tab, and returns every adapter selection and strip to
     * position 0. The loaded catalogues themselves are kept.
     */
    private fun resetView() {
        findViewById<MGSTouchView>(R.id.mgNewSkyDrawView).resetView()
        showTabSky()
        mItemSkyAdapter?.resetView()
        mFolderSkyAdapter?.setPositionSellected(0)
        mItemOverlayAdapter?.resetView()
        mFolderOverlayAdapter?.setPositionSellected(0)
        mItemElementAdapter?.resetView()
        mFolderElementAdapter?.setPositionSellected(0)
        findViewById<RecyclerView>(R.id.mgSkyRcvFolderSky).scrollToPosition(0)
        findViewById<RecyclerView>(R.id.mgSkyRcvFolderElement).scrollToPosition(0)
        findViewById<RecyclerView>(R.id.mgSkyRcvFolderOverlay).scrollToPosition(0)
        findViewById<RecyclerView>(R.id.mpSkyRcvItemSky).scrollToPosition(0)
        findViewById<RecyclerView>(R.id.mpSkyRcvItemOverlay).scrollToPosition(0)
        findViewById<RecyclerView>(R.id.mpSkyRcvItemElement).scrollToPosition(0)
    }

    /**
     * Written by the lock callbacks of all three item adapters, so they describe the last locked
     * item tapped, whatever its tab. positionAds stays -1 until the first such tap.
     */
    private var positionAds = -1
    private var nameFolderAds = ""
    private var folderAddItem = ""
    private var listCateCache = ArrayList<String>()

    /**
     * Run after an unlock: saves the tagged folder name with TimeAdsManage, then passes
     * positionAds to all three item adapters, because the tab the tap came from is not stored.
     */
    fun updateItemCate() {
        if (nameFolderAds.isNotEmpty()) {
            TimeAdsManage.getInstance().saveCateWithTime(nameFolderAds)
        }
        mItemSkyAdapter?.updateItemCate(positionAds)
        mItemOverlayAdapter?.updateItemCate(positionAds)
        mItemElementAdapter?.updateItemCate(positionAds)
    }

    /**
     * Sets the shared video-unlock flag and refreshes the item adapters through updateItemCate.
     */
    fun unlockVideo(result: Boolean) {
        MGSSkyConstant.isUnLockAds = result
        updateItemCate()
    }

    /**
     * Sets the shared premium flag and refreshes the item adapters through updateItemCate.
     */
    fun unlockVip(result: Boolean) {
        MGSSkyConstant.isPremium = result
        updateItemCate()
    }

}
