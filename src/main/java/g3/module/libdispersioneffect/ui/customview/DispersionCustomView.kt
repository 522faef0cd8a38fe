/*
 * Runs a dispersion-effect editor inside a RelativeLayout. It takes a source bitmap, waits for the
 * edit area to be laid out, and fits the image into DrawImageCustomView, sizing
 * BrushRedBrushCustomView to match. A body cutout is then made in the background with CutBodySDK.
 * The effect list comes from the Hawk cache or from the network, and two seconds after it reaches
 * the draw view the first effect plays. Playback is a Timer that posts playBitmap to the UI
 * thread; brush and erase taps stop it and edit the mask, which is re-split into a new cutout.
 * initViewDispersion must run first, and the OnListenerApplyDispersion must be set before cancel
 * or tick is tapped.
 */
package g3.module.libdispersioneffect.ui.customview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk

import g3.module.libbrushred.apputils.AppDoAsync
import g3.module.libbrushred.apputils.BrushRedConstant
import g3.module.libbrushred.customview.BrushRedBrushCustomView
import g3.module.libcheckinternet.network.AppExecutors
import g3.module.libcheckinternet.network.NetworkConnectivity
import g3.module.libclickanim.clickutils.LibClickAnimUtils.Companion.setOnCustomTouchViewScaleNotOther
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libdispersioneffect.R
import g3.module.libdispersioneffect.adapter.EffectDispersionAdapter
import g3.module.libdispersioneffect.apputils.DispersionAppUtils
import g3.module.libdispersioneffect.entities.EffectDispersionModel
import g3.module.libdispersioneffect.retrofit.remote.DataFactory

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

/**
 * The constructor has no default for attrs, so it is meant to be inflated from XML, and init casts
 * context to Activity, so it must be built with an Activity context.
 */
class DispersionCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read with !! by the cancel and tick handlers, so setListenerCancelAndApply must have been
     * called before either button is tapped.
     */
    private var onListenerApplyDispersion: OnListenerApplyDispersion? = null
    /**
     * Width and height of mgDispersionLayoutEdit in pixels, captured once at the first global
     * layout; getScale fits bitmaps into this box, so both stay 0 until that layout pass has run.
     */
    private var mHeightView: Int = 0
    private var mWidthView: Int = 0
    /**
     * Base URL and path handed to DataFactory in loadDataShape; set on each initViewDispersion
     * call.
     */
    private var BASE_URL_DISPERSION: String = ""
    private var URL_DISPERSION_ONLINE: String = ""
    private val networkConnectivity: NetworkConnectivity
    /**
     * Set to true when the connectivity check in checkInternet finds no connection, and cleared
     * again by playDispersion.
     */
    private var mCheckInternet: Boolean = false
    /**
     * Mutable copy of the source bitmap, used only to seed the brush view the first time brush or
     * erase is tapped.
     */
    private var mBitmapOrigin: Bitmap? = null
    /**
     * Fitted bitmap that the draw view's setBitmapImage callback returns.
     */
    private var mBitmapSuccess: Bitmap? = null
    /**
     * Both the initial delay and the period, in milliseconds, of the preview Timer in
     * startPreview.
     */
    private var mTimeDuration: Long = 33  //fps 30
    /**
     * Becomes true once a cutout bitmap has been handed to the draw view; until then playShape and
     * the play button start no preview.
     */
    internal var mCheckImagePlay = false
    /**
     * True until the first brush or erase tap has loaded the resized original into the brush view;
     * resetView sets it back.
     */
    private var mClickBrushFirst: Boolean = true
    private var mX = 0f
    /**
     * Load counter read from Hawk, which checkInternet uses to choose between the cached effect
     * list and a fresh fetch.
     */
    private var mCountLoadData = 0
    private var mY = 0f
    /**
     * Index of the selected effect, with -1 meaning none; the tick handler applies a bitmap only
     * when it is not -1, and the play button shows a hint otherwise.
     */
    internal var mTypePlay = -1
    private var mTimerPlayAnim: Timer? = null
    private var mTimerTask: TimerTask? = null
    private var mEffectDispersionAdapter: EffectDispersionAdapter? = null
    /**
     * One list shared by the adapter and the draw view, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val mListEffect = ArrayList<EffectDispersionModel>()
    /**
     * Speed passed to playBitmap on every tick; the speed seekbar maps progress to values from 1
     * up, and the default of 7 matches progress 70.
     */
    private var mSpeed: Float = 7f
    /**
     * Scale last sent to the draw view by the size seekbar; resetView sets it back to 1.
     */
    private var mSize: Float = 1f
    private var mNumber: Float = 0.5f
    /**
     * True while the preview Timer is scheduled; callers check it to decide whether stopPreview is
     * needed before a restart.
     */
    private var mIsPlayPreview = false
    private var mImage: Int = -1
    /**
     * Direction flag passed to playBitmap; code in this file only ever sets it to true.
     */
    private var mDirection: Boolean = true
    /**
     * Mirrors the on/off switch; playDispersion reads it to animate the knob only when it is
     * moving from off to on.
     */
    private var mCheckOnOff = true

    init {
        // Attaches the inflated layout to this view, so every findViewById below searches that
        // layout.
        LayoutInflater.from(context)
            .inflate(R.layout.mg_dispersion_managerview, this, true)
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Created once per view and shared by all connectivity checks; getNetworkConnectivity
        // exposes the same instance.
        networkConnectivity = NetworkConnectivity(AppExecutors(), context)
    }

    /**
     * Sets up an editing session: it resets state, stores the URLs and reads the load counter from
     * Hawk. It defers image loading until the edit area has a real size, and wires every control.
     */
    fun initViewDispersion(
        bitmapResource: Bitmap,
        baseUrl: String, urlDispersion: String
    ) {
        // Runs first so a reused view starts from default speed, size and selection, with an empty
        // effect list, before the cache is read in setRcvEffect.
        resetView()
        BASE_URL_DISPERSION = baseUrl
        URL_DISPERSION_ONLINE = urlDispersion
        // Hawk must be initialised before the get on the next line and before setRcvEffect reads
        // the cached effect list.
        Hawk.init(context).build()
        mCountLoadData = Hawk.get("HAWK_KEY_COUNT_LOADDATA", 0)
        findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        val viewTreeObserver = findViewById<View>(R.id.mgDispersionLayoutEdit).viewTreeObserver
        // Fires once layout has given the edit area its size, which getScale and the draw view
        // need; the listener removes itself so the image is loaded only once per call.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mWidthView = findViewById<View>(R.id.mgDispersionLayoutEdit).width
                mHeightView = findViewById<View>(R.id.mgDispersionLayoutEdit).height
                findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                    .setWidthHeightScreen(
                        findViewById<View>(R.id.mgDispersionLayoutEdit).width,
                        findViewById<View>(R.id.mgDispersionLayoutEdit).height
                    )
                // Called after mWidthView and mHeightView are set, because the brush seeding and
                // the size checks later depend on them.
                getImagePath(bitmapResource)
                findViewById<View>(R.id.mgDispersionLayoutEdit).viewTreeObserver
                    .removeOnGlobalLayoutListener(this)
            }
        })
        // These setup steps run at once, before the layout callback, so the cached list and the
        // click handlers exist before any image has loaded.
        findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
            .apply {
                setCanBeManipulated(true)
            }
        setImageBitmap()
        setRcvEffect()
        setAnimSwitchCircle()
        onClickCancelAndApply()
    }

    fun setListenerCancelAndApply(
        onListenerApplyDispersion: OnListenerApplyDispersion
    ) {
        this.onListenerApplyDispersion = onListenerApplyDispersion
    }


    private fun onClickCancelAndApply() {
        // Cancel only forwards to the listener; it neither stops the preview nor resets state.
        findViewById<ImageView>(R.id.mpDispersionIvCancel).setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                onListenerApplyDispersion!!.onClickCancel()
            }
        })
        findViewById<ImageView>(R.id.mpDispersionIvTick).setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                // Stopping the timer first keeps playBitmap from drawing while genBitmapApply
                // builds the result.
                stopPreview()
                if (mTypePlay != -1) {
                    val bitmap = findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                        .genBitmapApply()
                    onListenerApplyDispersion!!.onClickApply(bitmap)
                } else {
                    // With no effect chosen (mTypePlay is -1), the listener receives null instead
                    // of a bitmap.
                    onListenerApplyDispersion!!.onClickApply(null)
                }
            }
        })
    }

    /**
     * Shows loading, keeps a mutable copy of the source, and gives the source to the draw view.
     * Its callback then sizes the brush view to the fitted size and screen width, clears old brush
     * canvases, stores the fitted bitmap and starts the connectivity check that leads to the
     * cutout and the effect list.
     */
    private fun getImagePath(resource: Bitmap) {
        showLoading()
        mBitmapOrigin = resource.copy(resource.config, true)
        Log.e("TAG", "onResourceReady: ${mBitmapOrigin}")
        findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
            .setBitmapImage(resource) { bitmap, widthScale, heightScale ->
                findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).setSizeLayoutBrush(
                    widthScale,
                    heightScale,
                    DispersionAppUtils().getScreenWidth(context as Activity)
                )
                findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).apply {
                    clearListCanvas()
                }
                mBitmapSuccess = bitmap
                checkInternet(bitmap)
                findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).apply {
                    setCheckZoom(true)
                }
            }
    }

    private fun checkInternet(bitmap: Bitmap) {
        // The result may arrive off the UI thread, so all view work is posted with runOnUiThread.
        networkConnectivity.checkInternetConnection {
            (context as Activity).runOnUiThread {
                if (it) {
                    showLoading()
                    // The cutout is started in both branches, so brush and preview can work
                    // offline with an already cached effect list.
                    cutBitmapFirstTime(bitmap)
                    // A cached list is reused; the counter is reset on the tenth load
                    if (mCountLoadData != 0 && mListEffect.size != 0) {
                        // Worked count: a stored 0 fetches from the network and stores 1; the
                        // stored values 1 to 8 reuse the cache and store the next value; 9 gives 9
                        // + 1 == 10, stores 0 and reuses the cache. So the list is fetched again
                        // on every tenth session.
                        if (mCountLoadData + 1 == 10) {
                            Hawk.put("HAWK_KEY_COUNT_LOADDATA", 0)
                            findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                                .setListEffect(mListEffect, action = {
                                    val mp = Handler(Looper.getMainLooper())
                                    mp.postDelayed({ selectItemFirstly() }, 2000)
                                })
                        } else {
                            Hawk.put("HAWK_KEY_COUNT_LOADDATA", mCountLoadData + 1)
                            findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                                .setListEffect(mListEffect, action = {
                                    val mp = Handler(Looper.getMainLooper())
                                    mp.postDelayed({ selectItemFirstly() }, 2000)
                                })
                        }
                    } else {
                        // Reached when the counter is 0 or the cache is empty, so an empty cache
                        // always triggers a fetch whatever the counter says.
                        Hawk.put("HAWK_KEY_COUNT_LOADDATA", mCountLoadData + 1)
                        loadDataShape()
                    }
                } else {
                    cutBitmapFirstTime(bitmap)
                    mCheckInternet = true
                    hideLoading()
                    // Offline with a cached list, the effects stay usable and no toast is shown;
                    // only an empty list warns about the connection.
                    if (mListEffect.size == 0)
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.general_util_no_internet),
                            Toast.LENGTH_SHORT
                        ).show()
                }
            }

        }
    }

    /**
     * Runs the segmentation inside AppDoAsync. The result callback posts to the UI thread, sets
     * mCheckImagePlay, hands the cutout to the draw view as the animation source and saves it as
     * the brush view's first canvas. The draw view is shown and the brush view hidden once
     * setBitmapAnim reports back.
     */
    private fun cutBitmapFirstTime(bitmap: Bitmap) {
        AppDoAsync {
            try {
                val cutBodySDK = CutBodySDK(context) { bmCut ->
                    Log.e("TAG", "cutBitmapFirstTime: $bmCut")

                    (context as Activity).runOnUiThread {
                        mCheckImagePlay = true
                        findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                            .setBitmapAnim(bmCut) {
                                (context as Activity).runOnUiThread {
                                    findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                                        .visibility = VISIBLE
                                    findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).apply {
                                        visibility = GONE
                                    }
                                }
                            }
                        findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).apply {
                            saveCanvasFirstBitmap(bmCut)
                        }
                    }
                }
                // Starts segmentation of the fitted bitmap; the lambda passed to the constructor
                // above handles the cutout it yields. A thrown exception is caught and ignored,
                // leaving mCheckImagePlay as it was.
                cutBodySDK.onCreate(input = bitmap)
            } catch (e: Exception) {

            }
        }
    }

    private fun loadDataShape() {
        // A new CompositeDisposable is made for each fetch and is not kept in a field.
        val mCompositeDisposable = CompositeDisposable()
        // On success the shared list is replaced in place, the adapter refreshed, the list cached
        // in Hawk for later sessions and handed to the draw view, whose completion action plays
        // the first effect after 2000 ms. On error loading is hidden and a no-connection toast is
        // shown.
        DataFactory().getDataApiFrameResponse(
            mCompositeDisposable, BASE_URL_DISPERSION,
            URL_DISPERSION_ONLINE,
            onNext = { listEffect ->
                mListEffect.clear()
                mListEffect.addAll(listEffect)
                mEffectDispersionAdapter?.notifyDataSetChanged()
                Hawk.put("HAWK_LIST_ITEM_DISPERSION", mListEffect)
                findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                    .setListEffect(mListEffect, action = {
                        val mp = Handler(Looper.getMainLooper())
                        mp.postDelayed({ selectItemFirstly() }, 2000)
                    })
            },
            onError = {
                hideLoading()
                (context as Activity).runOnUiThread {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.general_util_no_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Selects and plays item 0; any exception, such as a null adapter, is caught and ignored.
     */
    internal fun selectItemFirstly() {
        try {
            // Called from a delayed Handler post on the main looper, so the adapter update already
            // runs on the UI thread.
            mEffectDispersionAdapter!!.setCurrentPos(0)
            (context as Activity).runOnUiThread {
                playDispersion(0)
            }
        } catch (e: Exception) {

        }
    }

    private fun setAnimSwitchCircle() {
        // Each tap flips mCheckOnOff. Turning off slides the knob from 0 to -35 dp and turning on
        // slides it from -36 dp to 0, each over 300 ms. The icons are swapped and the draw view is
        // told the new state.
        findViewById<RelativeLayout>(R.id.mgDispersionLayoutCircle).setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mCheckOnOff) {
                    ViewAnimator.animate(findViewById<ImageView>(R.id.mgDispersionIvCircle))
                        .translationX(
                            (DispersionAppUtils().convertDpToPixel(0.0f, context)),
                            (-DispersionAppUtils().convertDpToPixel(35.0f, context))
                        )
                        .duration(300).start()
                    mCheckOnOff = false
                    findViewById<ImageView>(R.id.mgDispersionIvCircle)
                        .setImageResource(R.drawable.mp_dispersion_ic_off)
                    findViewById<ImageView>(R.id.mgDispersionIvBgCircle)
                        .setImageResource(R.drawable.ic_off_despersion)
                    findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                        .setOnOffCircle(false)
                } else {
                    ViewAnimator.animate(findViewById<ImageView>(R.id.mgDispersionIvCircle))
                        .translationX(
                            (-DispersionAppUtils().convertDpToPixel(36.0f, context)),
                            (DispersionAppUtils().convertDpToPixel(0.0f, context))
                        )
                        .duration(300).start()
                    mCheckOnOff = true
                    findViewById<ImageView>(R.id.mgDispersionIvCircle)
                        .setImageResource(R.drawable.mp_dispersion_ic_on)
                    findViewById<ImageView>(R.id.mgDispersionIvBgCircle)
                        .setImageResource(R.drawable.ic_on_despersion)
                    findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                        .setOnOffCircle(true)
                }
            }
        })
    }

    /**
     * Wires the None button and builds the effect strip from the Hawk cache. An effect tap checks
     * the connection before playDispersion. The adapter's trailing lambda hides the strip and the
     * brush panel and shows the seekbar panel.
     */
    private fun setRcvEffect() {
        findViewById<RelativeLayout>(R.id.mpDispersionItemLayoutActionNone).setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                clickLayoutNone()
            }
        })
        mListEffect.clear()
        // An absent key yields an empty list, which later sends checkInternet down the fetch
        // branch.
        mListEffect.addAll(Hawk.get("HAWK_LIST_ITEM_DISPERSION", arrayListOf()))
        mEffectDispersionAdapter =
            EffectDispersionAdapter(mListEffect, onClickEffectDispersion = { position ->
                networkConnectivity.checkInternetConnection {
                    (context as Activity).runOnUiThread {
                        if (it) {
                            showLoading()
                            playDispersion(position)
                        } else {
                            hideLoading()
                            Toast.makeText(
                                context,
                                context.resources.getString(R.string.general_util_no_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }) {
                findViewById<LinearLayout>(R.id.mgDispersionLayoutRcvEffect).visibility = GONE;
                findViewById<RelativeLayout>(R.id.mgDispersionLayoutBrush).visibility = INVISIBLE
                findViewById<LinearLayout>(R.id.mgDispersionLayoutSeekbar).visibility= VISIBLE
            }
        findViewById<RecyclerView>(R.id.mgDispersionRcvEffect).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.mgDispersionRcvEffect).adapter = mEffectDispersionAdapter
    }

    /**
     * Turns the effect off: the switch is set off, the brush panel hidden, the preview stopped,
     * drawing paused, mTypePlay set to -1, the adapter selection cleared and None highlighted.
     */
    private fun clickLayoutNone() {
        (context as Activity).runOnUiThread {
            ViewAnimator.animate(findViewById<ImageView>(R.id.mgDispersionIvCircle))
                .translationX(
                    (DispersionAppUtils().convertDpToPixel(0.0f, context)),
                    (-DispersionAppUtils().convertDpToPixel(35.0f, context))
                )
                .duration(300).start()
            mCheckOnOff = false
            findViewById<ImageView>(R.id.mgDispersionIvCircle)
                .setImageResource(R.drawable.mp_dispersion_ic_off)
            findViewById<ImageView>(R.id.mgDispersionIvBgCircle)
                .setImageResource(R.drawable.ic_off_despersion)
            findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                .setOnOffCircle(par = false)
            findViewById<RelativeLayout>(R.id.mgDispersionLayoutBrush).visibility = INVISIBLE
        }
        if (mIsPlayPreview)
            stopPreview()
        findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).pauseBitmapDraw()
        // With mTypePlay at -1, the tick handler applies null and the play button only shows its
        // hint.
        mTypePlay = -1
        mEffectDispersionAdapter!!.setCurrentPos(-1)
        selectedBtnNone()
    }

    /**
     * Gives None its selected look; deSelectedBtnNone below reverses it when an effect is picked.
     */
    private fun selectedBtnNone() {
        findViewById<RelativeLayout>(R.id.mpDispersionItemLayoutActionNone)?.apply {
            isSelected = true
        }
        findViewById<ImageView>(R.id.mpDispersionItemNoneEffect)
            .setImageResource(R.drawable.mg_dispersion_ic_none)
        findViewById<TextView>(R.id.mpTvNone).setTextColor(resources.getColor(R.color.white))
    }

    private fun deSelectedBtnNone() {
        findViewById<RelativeLayout>(R.id.mpDispersionItemLayoutActionNone)?.apply {
            isSelected = false
        }
        findViewById<ImageView>(R.id.mpDispersionItemNoneEffect)
            .setImageResource(R.drawable.ic_none_unselect)
        findViewById<TextView>(R.id.mpTvNone)
            .setTextColor(resources.getColor(R.color.color_text_unselect_none))
    }

    /**
     * Makes position the current effect: it records it, marks it in the adapter, forces the switch
     * on, shows the brush panel and starts the preview through playShape before un-highlighting
     * None.
     */
    private fun playDispersion(position: Int) {
        mCheckInternet = false
        mImage = position
        mTypePlay = position
        mEffectDispersionAdapter!!.setCurrentPos(position)
        (context as Activity).runOnUiThread {
            // The knob only slides when the switch was off; if it was already on, just the icons
            // are set again.
            if (!mCheckOnOff) {
                ViewAnimator.animate(findViewById<ImageView>(R.id.mgDispersionIvCircle))
                    .translationX(
                        (-DispersionAppUtils().convertDpToPixel(36.0f, context)),
                        (DispersionAppUtils().convertDpToPixel(0.0f, context))
                    )
                    .duration(300).start()
            }
            mCheckOnOff = true
            findViewById<ImageView>(R.id.mgDispersionIvCircle)
                .setImageResource(R.drawable.mp_dispersion_ic_on)
            findViewById<ImageView>(R.id.mgDispersionIvBgCircle)
                .setImageResource(R.drawable.ic_on_despersion)
        }
        findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).setOnOffCircle(par = true)
        findViewById<RelativeLayout>(R.id.mgDispersionLayoutBrush).visibility = VISIBLE
        playShape(position)
        deSelectedBtnNone()
        hideLoading()
    }

    /**
     * Updates the type even when no cutout exists yet, so the later cutout callback in
     * sliptImagePlay can apply it. Only with a cutout does it show the draw view, restart the
     * timer and pass the type to the draw view.
     */
    private fun playShape(position: Int) {
        mTypePlay = position
        if (mCheckImagePlay) {
            (context as Activity).runOnUiThread {
                // Fades loading in only when it is fully gone, so a spinner already shown is not
                // faded in again.
                if (findViewById<RelativeLayout>(R.id.mpDispersionProgressBarLoading).visibility == View.GONE)
                    showLoading()
                findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                    .visibility = VISIBLE
                findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).apply {
                    visibility = GONE
                }
            }
            if (mIsPlayPreview)
                stopPreview()
            findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).setTypePlay(
                mTypePlay
            )
            startPreview()
        }
    }

    /**
     * Starts a new Timer whose task runs on a timer thread and so posts playBitmap to the UI
     * thread. The first run comes after mTimeDuration ms and then repeats at that period. It does
     * not cancel an existing timer, so callers stop a running preview first, as playShape and the
     * speed seekbar do.
     */
    private fun startPreview() {
        (context as Activity).runOnUiThread {
            findViewById<ImageView>(R.id.mgDispersionIvPlay)
                .setImageResource(R.drawable.ic_play_despersion)
            hideLoading()
        }
        mIsPlayPreview = true
        mTimerPlayAnim = Timer()
        mTimerTask = object : TimerTask() {
            override fun run() {
                (context as Activity).runOnUiThread {
                    Log.d("TTT", "DispersionCustomView startPreview")
                    // mSpeed is read at each tick, so a speed change also shows up on the next
                    // frame.
                    findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).playBitmap(
                        mDirection,
                        mSpeed, isSaving = false,
                    )
                }
            }
        }
        mTimerPlayAnim?.scheduleAtFixedRate(mTimerTask, mTimeDuration, mTimeDuration)
    }

    /**
     * Cancels both the task and the Timer; a cancelled Timer cannot be scheduled again, which is
     * why startPreview always builds a new one.
     */
    private fun stopPreview() {
        invisibleViewBushAndErase()
        findViewById<ImageView>(R.id.mgDispersionIvPlay)
            .setImageResource(R.drawable.ic_pause_despersion)
        mIsPlayPreview = false
        mTimerTask?.cancel()
        mTimerPlayAnim?.cancel()
        Log.d("TTT", "DispersionCustomView stopPreview")
    }

    /**
     * Host lifecycle hooks: resume restarts the preview timer and pause stops it.
     */
    fun onResume() {
        startPreview()
    }

    fun onPause() {
        stopPreview()
    }

    fun getNetworkConnectivity(): NetworkConnectivity {
        return networkConnectivity
    }

    /**
     * Wires the brush and erase buttons, the size and speed seekbars, the brush listener and the
     * play button. Brush and erase both stop the preview and pause drawing before the brush view
     * takes over.
     */
    private fun setImageBitmap() {
        findViewById<ImageView>(R.id.imgBrushColorSplash).setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mIsPlayPreview)
                    stopPreview()
                findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).pauseBitmapDraw()
                // The selector card slides to 0 dp for brush and to 40 dp for erase, marking the
                // active tool.
                ViewAnimator.animate(findViewById<View>(R.id.cardViewBrushColorSplash))
                    .translationX(convertDpToPixel(0f, context)).duration(100).start()
                selectBrush()
                findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).setStateView(
                    BrushRedConstant.BRUSH
                )
                // Only the first brush or erase tap seeds the brush view with the original resized
                // to the fitted box; getScale is called twice, once for the width and once for the
                // height.
                if (mClickBrushFirst) {
                    val bitmap = mBitmapOrigin!!
                    val dd = getScale(
                        mBitmapOrigin!!.width.toFloat(),
                        mBitmapOrigin!!.height.toFloat()
                    )
                    findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).setBitmap(
                        getResizedBitmap(
                            bitmap,
                            dd.first.toInt(),
                            getScale(
                                mBitmapOrigin!!.width.toFloat(),
                                mBitmapOrigin!!.height.toFloat()
                            ).second.toInt()
                        )

                    )
                    mClickBrushFirst = false
                }
                findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).visibility =
                    VISIBLE
                findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).visibility = VISIBLE
            }
        })

        findViewById<ImageView>(R.id.imgEaserColorSplash).setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mIsPlayPreview)
                    stopPreview()
                findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).pauseBitmapDraw()
                if (mClickBrushFirst) {
                    val bitmap = mBitmapOrigin!!

                    val dd = getScale(
                        mBitmapOrigin!!.width.toFloat(),
                        mBitmapOrigin!!.height.toFloat()
                    )
                    findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).setBitmap(
                        getResizedBitmap(
                            bitmap,
                            dd.first.toInt(),
                            getScale(
                                mBitmapOrigin!!.width.toFloat(),
                                mBitmapOrigin!!.height.toFloat()
                            ).second.toInt()
                        )
                    )
                    mClickBrushFirst = false
                }
                findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).setStateView(
                    BrushRedConstant.ERASE
                )
                ViewAnimator.animate(findViewById<View>(R.id.cardViewBrushColorSplash))
                    .translationX(convertDpToPixel(40f, context)).duration(100).start()
                selectErase()
                findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).visibility =
                    VISIBLE
                findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).visibility = VISIBLE
            }
        })

        findViewById<SeekBar>(R.id.mgDispersionSeekBarSize)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Size mapping: progress below 10 gives a scale of 0.2; otherwise progress * 2
                    // / 100, so 50 gives 1.0 and 75 gives 1.5.
                    if (progress < 10) {
                        findViewById<TextView>(R.id.mgDispersionTvSize).text = progress.toString()
                        findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).setScale(
                            0.20f
                        )
                        mSize = 0.2f
                    } else {
                        findViewById<TextView>(R.id.mgDispersionTvSize).text = progress.toString()
                        val dd = progress * 2 / 100f
                        findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).setScale(
                            dd
                        )
                        mSize = dd
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }

            })

        findViewById<SeekBar>(R.id.mgDispersionSeekBarSpeed)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Speed mapping: progress below 10 gives 1; otherwise progress / 100 * 10, so
                    // 70 gives 7.0 and 25 gives 2.5.
                    if (progress < 10) {
                        findViewById<TextView>(R.id.mgDispersionTvSpeed).text = progress.toString()
                        mSpeed = 1f
                    } else {
                        findViewById<TextView>(R.id.mgDispersionTvSpeed).text = progress.toString()
                        val dd = progress / 100f
                        mSpeed = dd * 10
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // With isShowLoading false, showLoading posts a runnable that fades nothing
                    // in; the preview is then restarted through a stop and start.
                    showLoading(isShowLoading = false)
                    if (mIsPlayPreview)
                        stopPreview()
                    startPreview()
                }

            })

        findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView)
            .setOnBrushListener(object : BrushRedBrushCustomView.BrushViewListener {
                override fun onTouchView(check: Boolean) {
                    // A false flag from the brush view starts a re-split of the edited mask into a
                    // new cutout, with loading shown until it finishes.
                    if (!check) {
                        showLoading()
                        sliptImagePlay()
                    }
                }

                override fun undoSelected(imgseg: Boolean) {
                }

                override fun sizeImage(size: Int, brushRedConstant: BrushRedConstant) {
                }

                override fun onProgress(inProgress: Boolean) {
                }

                override fun redoSelect(beforeZoom: Boolean) {
                }

            })

        findViewById<ImageView>(R.id.mgDispersionIvPlay).setOnCustomTouchViewScaleNotOther(object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                // With no effect chosen, only a hint is shown. Otherwise, with a connection and a
                // cutout, it toggles between stopping and starting the preview; with no connection
                // it resets to None and warns.
                if (mTypePlay == -1)
                    Toast.makeText(
                        context,
                        context.getString(R.string.mp_dispersion_msg_play),
                        Toast.LENGTH_SHORT
                    ).show()
                else {
                    networkConnectivity.checkInternetConnection {
                        // This callback is not posted to the UI thread, so view changes inside it
                        // are wrapped in runOnUiThread, including stopPreview and startPreview.
                        if (it) {
                            Log.e("Tavin", "onCustomClick: $mCheckImagePlay")
                            // When online but no cutout exists yet, nothing changes and no message
                            // is shown.
                            if (mCheckImagePlay) {
                                (context as Activity).runOnUiThread {
                                    invisibleViewBushAndErase()
                                    findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView)
                                        .apply {
                                            setCheckFirstZoom(true)
                                        }
                                    findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                                        .apply {
                                            visibility = VISIBLE
                                        }
                                    findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).apply {
                                        visibility = GONE
                                    }
                                }
                                (context as Activity).runOnUiThread {
                                    if (mIsPlayPreview) {
                                        hideLoading()
                                        stopPreview()
                                    } else
                                        startPreview()
                                }
                            }
                        } else {
                            (context as Activity).runOnUiThread {
                                clickLayoutNone()
                                hideLoading()
                                Toast.makeText(
                                    context,
                                    context.resources.getString(R.string.general_util_no_internet),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * Multiplies dp by densityDpi / 160; for example 40 dp at 480 dpi gives 40 * 3 = 120 px.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Brush and erase show the same layout; the card's translation set in each handler is what
     * tells them apart.
     */
    private fun selectBrush() {
        findViewById<View>(R.id.cardViewBrushColorSplash).visibility = View.VISIBLE
        findViewById<View>(R.id.viewCenter).visibility = View.INVISIBLE
    }

    private fun selectErase() {
        findViewById<View>(R.id.cardViewBrushColorSplash).visibility = View.VISIBLE
        findViewById<View>(R.id.viewCenter).visibility = View.INVISIBLE
    }

    /**
     * Reverses selectBrush and selectErase; stopPreview calls it so the tool card is hidden during
     * playback.
     */
    private fun invisibleViewBushAndErase() {
        findViewById<View>(R.id.cardViewBrushColorSplash).visibility = View.INVISIBLE
        findViewById<View>(R.id.viewCenter).visibility = View.VISIBLE
    }

    /**
     * Loading is shown and hidden through fades posted to the UI thread, so both are safe to call
     * from background callbacks.
     */
    internal fun hideLoading() {
        (context as Activity).runOnUiThread {
            DispersionAppUtils().fadeOutView(findViewById<RelativeLayout>(R.id.mpDispersionProgressBarLoading))
        }
    }

    private fun showLoading(isShowLoading: Boolean = true) {
        (context as Activity).runOnUiThread {
            if (isShowLoading) {
                DispersionAppUtils().fadeInView(findViewById<RelativeLayout>(R.id.mpDispersionProgressBarLoading))
            }
        }
    }

    /**
     * Fits a bitmap into the edit area, first filling the width and then shrinking if it is too
     * tall. Example: with an area of 1080x1500 and a 2000x3000 bitmap, the height is
     * 1080*3000/2000 = 1620 > 1500, so scale = 1500/1620 ≈ 0.926 and the result is (≈1000, 1500).
     * A 2000x1000 bitmap gives (1080, 540) unchanged.
     */
    private fun getScale(width: Float, height: Float): Pair<Float, Float> {
        var measuredWidth = mWidthView.toFloat()
        var measuredHeight = mWidthView * height / width
        if (measuredHeight > mHeightView) {
            val scale = mHeightView / measuredHeight
            measuredHeight = mHeightView.toFloat()
            measuredWidth = scale * mWidthView
        }
        return Pair(measuredWidth, measuredHeight)
    }

    /**
     * Scales by separate x and y factors, so the aspect ratio can change; for example 2000x3000 to
     * 1000x1500 uses 0.5 on both axes. Filtering is off in createBitmap.
     */
    fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width.toFloat()
        val scaleHeight = newHeight.toFloat() / height.toFloat()
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)


        // "RECREATE" THE NEW BITMAP
        val resizedBitmap = Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, false
        )
        return resizedBitmap
    }

    /**
     * Asks the brush view to save its edited result. On success the new bitmap becomes the draw
     * view's animation source, and once that is ready the current mTypePlay is set again and
     * loading hidden. The failure lambda only hides loading.
     */
    private fun sliptImagePlay() {
        findViewById<BrushRedBrushCustomView>(R.id.mpDispersionBrushView).saveFile(
            onSuccess = {
                Log.e("TAG", "sliptImagePlay: $it")
                mCheckImagePlay = true
                findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                    .setBitmapAnim(bitmapAnim = it) {
                        (context as Activity).runOnUiThread {
                            findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
                                .setTypePlay(mTypePlay)
                            hideLoading()
                        }
                    }
            }) {
            hideLoading()
        }
    }

    /**
     * Returns all fields to their defaults, stops any preview, clears the effect list and pauses
     * and resets the draw view. It is called at the start of initViewDispersion, so each session
     * begins clean.
     */
    fun resetView() {
        selectedBtnNone()
        if (mIsPlayPreview)
            stopPreview()
        mX = 0f
        mY = 0f
        mSpeed = 7f
        mSize = 1f
        mNumber = 0.5f
        mImage = -1
        mDirection = true
        mCheckOnOff = true
        mClickBrushFirst = true
        mTypePlay = -1
        // Dropping the references after stopPreview means a later stopPreview finds nothing to
        // cancel until startPreview builds a new Timer.
        mTimerPlayAnim = null
        mTimerTask = null
        mIsPlayPreview = false
        mTimeDuration = 33  //fps 30
        mCheckImagePlay = false
        // Clearing here means setRcvEffect must refill the list from Hawk before checkInternet
        // decides whether to reuse the cache.
        mListEffect.clear()
        if (findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView) != null)
            findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).pauseBitmapDraw()
        findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView).resetView()
    }

}
