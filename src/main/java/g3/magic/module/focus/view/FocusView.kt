/*
 * Combines a blurred copy of a photo with the sharp original, using either a downloaded mask shape
 * or a hand-painted brush mask to choose where the original shows through. createView must run
 * first: it stores both bitmaps, wires every control and, on the first layout pass, gives both
 * bitmaps and the drawing area's size to the shape and brush views. The shape list is read from a
 * Hawk cache and refreshed from the server. Each time the list is filled, a body cut-out of the
 * original is computed for the brush view. Close and Apply report back through
 * mOnFocusViewListener.
 */
package g3.magic.module.focus.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk

import g3.magic.module.focus.R
import g3.magic.module.focus.adapter.FocusShapeItemAdapter
import g3.magic.module.focus.appinterface.OnFocusViewListener
import g3.magic.module.focus.apputils.AppDoAsync
import g3.magic.module.focus.apputils.FocusAppUtils
import g3.magic.module.focus.entities.FocusItemModel
import g3.magic.module.focus.entities.FocusShapeResponseModel
import g3.magic.module.focus.retrofit.remote.FocusDataFactory
import g3.module.libcheckinternet.network.AppExecutors
import g3.module.libcheckinternet.network.NetworkConnectivity
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fo_focus_main.view.*

import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

class FocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val mNetworkConnectivity: NetworkConnectivity
    /**
     * The adapter is built around this same list instance, so it is only ever cleared and refilled
     * in place, never reassigned.
     */
    var mListShape : ArrayList<FocusItemModel> = ArrayList()
    var mFocusShapeItemAdapter : FocusShapeItemAdapter? = null
    /**
     * Decides which child view Apply saves from and which one becomes visible after the first
     * layout.
     */
    private var mCurrentTab = TAB_SHAPE
    /**
     * Blurred copy of the input that lies under the mask; it is set in createView.
     */
    var mBitmapBgUnder : Bitmap? = null
    /**
     * Sharp input bitmap drawn where the mask allows; Close returns it unchanged.
     */
    var mBitmapBgOver : Bitmap? = null
    var mOnFocusViewListener : OnFocusViewListener? = null

    companion object{
        private const val TAB_SHAPE = 0
        private const val TAB_BRUSH = 1

        private const val CURSOR_BRUSH = 0
        private const val CURSOR_ERASER = 1

        /**
         * These live in the companion object, so setUrl changes them for every FocusView instance,
         * not only this one.
         */
        private var BASE_URL_SHAPE = "https://firebasestorage.googleapis.com/v0/b/focus-assets.example/o/"
        private var URL_SHAPE_ONLINE = "API%2Fmask_shape.json?alt=media&token=YOUR_STORAGE_TOKEN"

    }
    /**
     * Set while the brush or eraser slide animation runs, so taps during its 100 ms are ignored.
     */
    private var mRunningAnimation = false
    private var mStateOfCursor = CURSOR_BRUSH
    /**
     * The stroke limits are all zero until createView derives them from the screen width.
     */
    private var mMaxStroke = 0
    private var mMinStroke = 0
    private var mDefaultStroke = 0

    init {
        mNetworkConnectivity = NetworkConnectivity(AppExecutors(), context)
        LayoutInflater.from(context).inflate(R.layout.fo_focus_main, this, true)
        // Hawk is initialised on every construction so that the cache reads in
        // getDataFromServerOrHawk can run.
        Hawk.init(context).build()
    }

    fun showRingDrawView() {
        foRingDraw.visibility = View.VISIBLE
    }

    fun hideRingDrawView() {
        foRingDraw.visibility = View.GONE
    }

    /**
     * Entry point; every listener and bitmap below depends on it being called once with the photo
     * to edit.
     */
    fun createView(bmOrigin: Bitmap){
        showTabBrush()
        selectBtnNone()
        // The ring preview is hidden after one second; the seek bar shows it again while the user
        // drags.
        Handler().postDelayed({
            hideRingDrawView()
        }, 1000)
        foLayoutRoot.visibility = View.VISIBLE
        // An empty listener makes the root clickable, so taps are consumed here and do not reach
        // views underneath.
        foLayoutRoot.setOnClickListener {  }
        mBitmapBgUnder = FocusAppUtils.blurBitmap(context, bmOrigin, 25)
        mBitmapBgOver = bmOrigin
        val widthScreen = FocusAppUtils.displayMetrics.widthPixels.toFloat()
        // With a 1080 px wide screen this gives max 360, min 54 and default 108 pixels.
        mMaxStroke = (widthScreen/3.0f).toInt()
        mMinStroke = (widthScreen/20.0f).toInt()
        mDefaultStroke = (widthScreen/10.0f).toInt()
        foLayoutBrushSeekBarSize.max = mMaxStroke
        // The seek bar holds an offset from mMinStroke, so on that screen the default stroke of
        // 108 becomes progress 54.
        foLayoutBrushSeekBarSize.progress = mDefaultStroke - mMinStroke
        foLayoutBrushTvSize.text = mDefaultStroke.toString()
        if(foLayoutBrushSeekBarSize != null){
            foLayoutBrushSeekBarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean
                ) {
                    if (fromUser) {
                        // The offset is added back, so progress 54 gives a stroke of 54 + 54 =
                        // 108.
                        val strokeSize = mMinStroke + progress
                        foFocusBrushView.setStrokeWidthDefault(strokeSize)
                        foLayoutBrushTvSize.text = strokeSize.toString()
                        showRingDrawView()
                        updateInfoSize(strokeSize)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    hideRingDrawView()
                }

            })
        }
        if(foSeekBarBlurBG != null){
            foSeekBarBlurBG.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if(fromUser){
                        Log.d("TTT", "foSeekBarBlurBG $progress")
                        foTvBlurBG.text = progress.toString()
                        // Integer division, so progress 0 to 3 gives 0 and progress 50 gives 12;
                        // both mask views receive the same value.
                        val progressBg = progress/4
                        foFocusBrushView.changeBlurValue(progressBg)
                        foFocusShapeView.changeBlurValue(progressBg)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        }

        mFaceSemiBold = ResourcesCompat.getFont(context, R.font.segoe_ui_semibold)
        mFaceSemiRegular = ResourcesCompat.getFont(context, R.font.segoe_ui_regular)

        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(foLayoutClose, object : OnCustomClickListener {
            override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                // Close resets the shape selection and drops saved brush strokes before handing
                // back the untouched original.
                clickNone()
                foFocusBrushView.clearListSave()
                mOnFocusViewListener?.onClickClose(mBitmapBgOver)
            }
        })

        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(foLayoutApply, object : OnCustomClickListener {
            override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                // Only the visible tab's mask is used; each view composes its result from the
                // blurred and the original bitmap.
                val bm = if(mCurrentTab == TAB_SHAPE){
                    foFocusShapeView.saveBitmapShape(mBitmapBgUnder, mBitmapBgOver)
                } else{
                    foFocusBrushView.saveBitmapBrush(mBitmapBgUnder, mBitmapBgOver)
                }
                clickNone()
                foFocusBrushView.clearListSave()
                mOnFocusViewListener?.onClickApply(bm)
            }
        })

        foLayoutBrushBtnBrush.setOnClickListener{
            // A tap on the already active tool, or during the slide, does nothing, so the state
            // and the animation cannot get out of step.
            if(mStateOfCursor != CURSOR_BRUSH && !mRunningAnimation){
                mStateOfCursor = CURSOR_BRUSH
                mRunningAnimation = true
                // The highlight slides from 45 dp back to 0 under the brush button; the eraser
                // handler slides it the other way.
                ViewAnimator.animate(cardViewBrushColorSplash).translationX(convertDpToPixel(45F,
                    context
                ),
                    convertDpToPixel(
                        0F,
                        context
                    )
                ).duration(100).onStop {
                    mRunningAnimation = false
                }.start()
                selectBrush()
                // The brush view is switched by the strings "BRUSH" and "CLEAR"; the eraser
                // handler passes "CLEAR".
                foFocusBrushView.setStateBrush("BRUSH")
            }
        }
        foLayoutBrushBtnEraser.setOnClickListener{
            if(mStateOfCursor != CURSOR_ERASER && !mRunningAnimation){
                mStateOfCursor = CURSOR_ERASER
                mRunningAnimation = true
                ViewAnimator.animate(cardViewBrushColorSplash).translationX(convertDpToPixel(0F,
                    context
                ),
                    convertDpToPixel(
                        45F,
                        context
                    )
                ).duration(100).onStop {
                    mRunningAnimation = false
                }.start()
                selectErase()
                foFocusBrushView.setStateBrush("CLEAR")
            }
        }
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(foLayoutShape, object : OnCustomClickListener {
            override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                showTabShape()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(foLayoutBrush, object : OnCustomClickListener {
            override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                showTabBrush()
            }
        })
        // "None" clears the shape mask and passes -1 so the adapter marks no item.
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(foLayoutShapeBtnNone, object : OnCustomClickListener {
            override fun onCustomClick(view: View?, motionEvent: MotionEvent?) {
                selectBtnNone()
                foFocusShapeView.setBitmapShape(null)
                mFocusShapeItemAdapter?.notifyItemSpiralPosition(-1)
            }
        })

        foFocusViewDraw.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Runs after layout, when the drawing area has real width and height to size the
                // mask views.
                override fun onGlobalLayout() {
                    val width: Int = foFocusViewDraw.width
                    val height: Int = foFocusViewDraw.height
                    // The ratio is the bitmap's width over its height, for example 1.5 for 1200 by
                    // 800, or 0 when no bitmap is set yet.
                    val bmRatio = if(mBitmapBgOver == null) 0F else mBitmapBgOver!!.width.toFloat()/mBitmapBgOver!!.height.toFloat()

                    foFocusBrushView.setStrokeWidthDefault(mDefaultStroke)
                    foFocusBrushView.setSizeView(width, height, bmRatio)
                    foFocusBrushView.setBitmapOrigin(mBitmapBgUnder, mBitmapBgOver)

                    foFocusShapeView.setSizeView(width, height, bmRatio)
                    foFocusShapeView.setBitmapOrigin(mBitmapBgUnder, mBitmapBgOver)



                    Log.e("TAG", " " )
                    // The visibility swap for the current tab is delayed 100 ms after both views
                    // have been sized.
                    Handler(Looper.myLooper()!!).postDelayed({
                        if(mCurrentTab == TAB_SHAPE){
                            foFocusShapeView.visibility = View.VISIBLE
                            foFocusBrushView.visibility = View.GONE
                        }else{
                            foFocusShapeView.visibility = View.GONE
                            foFocusBrushView.visibility = View.VISIBLE
                        }
                    }, 100)


                    // The listener removes itself, so sizing and bitmap setup happen only on the
                    // first layout pass.
                    foFocusViewDraw.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            })

        // The adapter is created before data loading starts, so readDataShape's notify reaches it.
        initRvShape()
        // If the list is already filled from an earlier call, the cut-out is started here;
        // otherwise readDataShape starts it after loading.
        if(mListShape.isNotEmpty()){
            FocusAppUtils.fadeInView(foLayoutLoading)
            cutBitmapFirstTime(bmOrigin)
        }
        checkGetData()
    }

    private fun selectBrush() {
        foLayoutBrushBtnBrush.setTextColor(resources.getColor(R.color.white))
        foLayoutBrushBtnEraser.setTextColor(resources.getColor(R.color.color_tv_unselected))
    }

    private fun selectErase() {
        foLayoutBrushBtnBrush.setTextColor(resources.getColor(R.color.color_tv_unselected))
        foLayoutBrushBtnEraser.setTextColor(resources.getColor(R.color.white))
    }

    private fun updateInfoSize(strokeSize: Int) {
        Log.d("TTT", "Size: $strokeSize")
        // The ring is drawn at scale 1 for an 80 px stroke, so 108 gives 1.35; strokes under 10
        // use 0.1.
        var mScale = strokeSize/80F
        if(strokeSize < 10){
            mScale = 0.1f
        }
        foRingDraw.scaleX = mScale
        foRingDraw.scaleY = mScale
    }

    /**
     * Scales by densityDpi over 160, so 45 dp on a 480 dpi screen is 135 px.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun selectBtnNone() {
        foLayoutShapeBtnNone.isSelected = true
        foLayoutImNone.setImageResource(R.drawable.fo_ic_none)
        foTvNone.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Called once a shape bitmap has loaded, so "None" no longer looks selected.
     */
    internal fun deSelectBtnNone() {
        foLayoutShapeBtnNone.isSelected = false
        foLayoutImNone.setImageResource(R.drawable.ic_none_unselect)
        foTvNone.setTextColor(resources.getColor(R.color.color_tv_none_unselected))
    }
    /**
     * Shared by Close and Apply to leave the shape tab with no mask chosen.
     */
    private fun clickNone() {
        selectBtnNone()
        foFocusShapeView.setBitmapShape(null)
        mFocusShapeItemAdapter?.notifyItemSpiralPosition(-1)
    }

    private var mFaceSemiBold : Typeface? = null
    private var mFaceSemiRegular : Typeface? = null

    /**
     * Shows the root again and loads shapes only if the list is still empty.
     */
    fun recallOnlyTextMagicViewWhenInitSuccess(){
        foLayoutRoot.visibility = View.VISIBLE
        checkGetData()
    }

    /**
     * The shape mask view is shown and the brush view hidden; showTabBrush does the opposite.
     */
    fun showTabShape() {
        mCurrentTab = TAB_SHAPE
        foLayoutShapeRoot.visibility = View.VISIBLE
        foLayoutBrushRoot.visibility = View.INVISIBLE

        foLayoutShapeImg.setImageResource(R.drawable.ic_shape_select)
        foLayoutShapeTv.setTextColor(Color.parseColor("#30081F"))
        foLayoutShapeTv.setTypeface(foLayoutShapeTv.typeface, Typeface.BOLD)

        foLayoutBrushImg.setImageResource(R.drawable.ic_brush_unselect)
        foLayoutBrushTv.setTextColor(Color.parseColor("#97A1BD"))
        foLayoutBrushTv.setTypeface(foLayoutBrushTv.typeface, Typeface.NORMAL)

        foFocusShapeView.visibility = View.VISIBLE
        foFocusBrushView.visibility = View.GONE
    }

    fun showTabBrush() {
        mCurrentTab = TAB_BRUSH
        foLayoutShapeRoot.visibility = View.INVISIBLE
        foLayoutBrushRoot.visibility = View.VISIBLE

        foLayoutShapeImg.setImageResource(R.drawable.ic_shape_unselect)
        foLayoutShapeTv.setTextColor(Color.parseColor("#97A1BD"))
        foLayoutShapeTv.setTypeface(foLayoutShapeTv.typeface, Typeface.NORMAL)

        foLayoutBrushImg.setImageResource(R.drawable.ic_brush_select)
        foLayoutBrushTv.setTextColor(Color.parseColor("#30081F"))
        foLayoutBrushTv.setTypeface(foLayoutBrushTv.typeface, Typeface.BOLD)

        foFocusShapeView.visibility = View.GONE
        foFocusBrushView.visibility = View.VISIBLE
    }

    /**
     * Must be called before a server load, because getDataFromServer reads these values when it
     * runs.
     */
    fun setUrl(baseUrl : String, urlOnline : String){
        BASE_URL_SHAPE = baseUrl
        URL_SHAPE_ONLINE = urlOnline
    }

    /**
     * A non-empty list means shapes were already read on an earlier call, so nothing is fetched
     * again.
     */
    private fun checkGetData() {
        if(mListShape.isEmpty()){
            getDataFromServerOrHawk()
        }
    }

    // Cached shapes are used while the load counter runs; the server is asked again when it wraps back to 0
    private fun getDataFromServerOrHawk() {
        // The counter defaults to 0, so the first run with no stored value goes straight to the
        // server.
        val countGet = Hawk.get<Int>("HAWK_KEY_COUNT_LOAD_DATA_FOCUS_SHAPE", 0)
        val
                cacheData = Hawk.get<FocusShapeResponseModel?>("HAWK_CACHE_DATA_FOCUS_SHAPE",null)
        if (cacheData != null){
            // Cached shapes are shown at once, whatever the counter says, so the list fills
            // without waiting for the network.
            readDataShape(cacheData)
        }
        if(countGet != null && countGet == 0){
            mNetworkConnectivity.checkInternetConnection {
                (context as Activity).runOnUiThread {
                    if(it){
                        getDataFromServer()
                        // The counter is set to 1 after a fetch, so the next calls use the cache
                        // until it wraps.
                        Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_FOCUS_SHAPE", countGet+1)
                    }
                    else{
                        // The offline toast appears only when nothing is listed, since cached
                        // shapes may already be showing.
                        if(mListShape.isEmpty()){
                            Toast.makeText(context as Activity, context.resources.getString(R.string.general_util_no_internet), Toast.LENGTH_SHORT).show()
                        }
                        hideLoading()
                    }
                }
            }
        }else if(cacheData != null){
            // The counter counts 1 to 9 and then resets to 0, so 9 becomes 0 and the following
            // call asks the server.
            if (countGet + 1 == 10) Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_FOCUS_SHAPE", 0)
            else Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_FOCUS_SHAPE", countGet + 1)
        }
        else{
            // With no cache and a non-zero counter, the server is asked whenever the device is
            // online.
            mNetworkConnectivity.checkInternetConnection {
                (context as Activity).runOnUiThread {
                    if(it){
                        getDataFromServer()
                        Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_FOCUS_SHAPE", countGet+1)
                    }
                    else{
                        if(mListShape.isEmpty()){
                            Toast.makeText(context as Activity, context.resources.getString(R.string.general_util_no_internet), Toast.LENGTH_SHORT).show()
                        }
                        hideLoading()
                    }
                }
            }
        }
    }

    private fun getDataFromServer() {
        val compositeDisposable = CompositeDisposable()
        FocusDataFactory().getDataShape(compositeDisposable, BASE_URL_SHAPE, URL_SHAPE_ONLINE, { data: FocusShapeResponseModel ->
            Hawk.put("HAWK_CACHE_DATA_FOCUS_SHAPE", data)
            // Fresh data is parsed only when the list is empty, so shapes already read from cache
            // are not replaced in this session.
            if(mListShape.isEmpty()){
                readDataShape(data)
            }
        }, { _: Throwable ->
            FocusAppUtils.showToast(context as Activity, R.string.fo_text_load_data_error)
            // On failure the loading view is hidden only if there is nothing to show; a cached
            // list leaves it untouched.
            if(mListShape.isEmpty()){
                hideLoading()
            }
        })
    }

    private fun readDataShape(data: FocusShapeResponseModel) {
        FocusDataFactory().readDataShape(data) { listShape: ArrayList<FocusItemModel> ->
            mListShape.clear()
            mListShape.addAll(listShape)
            mFocusShapeItemAdapter?.notifyDataSetChanged()

            // Needs mBitmapBgOver, which createView sets; every fill of the list restarts the body
            // cut-out.
            cutBitmapFirstTime(mBitmapBgOver!!)
        }
    }

    private fun cutBitmapFirstTime(bitmap: Bitmap) {
        // The cut-out runs inside AppDoAsync, and its callback switches back to the UI thread
        // before updating views.
        AppDoAsync {
            try {
                val cutBodySDK = CutBodySDK(context) {
                    Log.e("TAG", "cutBitmapFirstTime: $it")
                    (context as Activity).runOnUiThread {
                        // The cut-out result becomes the brush view's people mask, and only then
                        // is the loading view hidden.
                        foFocusBrushView.setBitmapShapePeople(it)
                        hideLoadingCutBody()
                    }
                }
                cutBodySDK.onCreate(bitmap)
            }catch (e : Exception){
                // An exception while creating or running the cut-out still hides the loading view.
                hideLoadingCutBody()
            }
        }
    }

    internal fun hideLoadingCutBody() {
        (context as Activity).runOnUiThread {
            hideLoading()
        }
    }

    private fun hideLoading(){
        // A Handler on the current looper fades the loading view out after 250 ms; callers reach
        // this from the UI thread.
        Handler(Looper.myLooper()!!).postDelayed({
            FocusAppUtils.fadeOutView(foLayoutLoading)
        }, 250L)
    }

    private fun initRvShape() {
        val widthScreen = FocusAppUtils.displayMetrics.widthPixels.toFloat()

        // Item width is the screen width minus 95 dp, split into 5.3 slots: if 95 dp is 285 px on
        // a 1080 px screen, items are 150 px.
        val widthItem = ((widthScreen - FocusAppUtils.dpToPx(95F, context))/5.3F).toInt()

        FocusAppUtils.resizeViewByPixel(foLayoutShapeBtnNone, widthItem, widthItem)

        // A tap on an item loads its image with Glide and sets it as the shape mask, and "None" is
        // deselected only after it arrives.
        mFocusShapeItemAdapter = FocusShapeItemAdapter(mListShape, widthItem){ position, item ->

            Glide.with(context).asBitmap()
                .load(item.link_download)
                .into(object : CustomTarget<Bitmap>(){
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        foFocusShapeView.setBitmapShape(resource)
                        deSelectBtnNone()
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
        }
        // The adapter is attached once and is later refreshed through notifyDataSetChanged in
        // readDataShape.
        foLayoutShapeRv.setAdapter(mFocusShapeItemAdapter)
    }

}
