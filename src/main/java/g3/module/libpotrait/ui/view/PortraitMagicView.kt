/*
 * Cuts the person out of a photo and lets the user restyle the cutout with a frame image, a
 * two-part color gradient and an aspect ratio before handing the result back to the host.
 * setBitmapOrigin starts everything: once the segmentation callback delivers the cutout, it
 * measures the drawing area, wires the clicks, builds the frame and color adapters, gives the
 * cutout to portraitDraw and fetches the frame and color lists. Six gradient fields hold the
 * current color choice and are reapplied each time a frame bitmap is drawn. The result leaves
 * through PortraitBeautyListener, and the view's context must be an Activity because the remote
 * callbacks and Glide loads cast it.
 */
package g3.module.libpotrait.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk

import g3.module.dialogmagic.DiaLogCutPeople
import g3.module.dialogmagic.FindImage
import g3.module.libpotrait.R
import g3.module.libpotrait.adapter.ColorPortraitReskinAdapter
import g3.module.libpotrait.adapter.PortraitReskinAdapter
import g3.module.libpotrait.adapter.RatioPortraitReskinAdapter
import g3.module.libpotrait.data.RatioConfig
import g3.module.libpotrait.data.entities.ColorData
import g3.module.libpotrait.data.entities.DataPortraitDetail
import g3.module.libpotrait.data.remote.CallColor
import g3.module.libpotrait.data.remote.CallPortrait
import g3.module.libpotrait.ui.customview.PortraitDraw
import g3.module.libpotrait.utils.UtilsPortrait

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.layout_potrait_magic.view.*

import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

class PortraitMagicView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    PortraitDraw.PortraitInterface {
    /**
     * Passed to CallPortrait so the frame request's subscriptions are collected in one container;
     * the next field plays the same role for CallColor.
     */
    private val compositeDisposable = CompositeDisposable()
    private val colorCompositeDisposable = CompositeDisposable()
    /**
     * The adapter holds this very list, so it is changed in place and then notified. Once loaded,
     * index 0 is a snapshot of the colors current at that moment and the remote entries follow.
     */
    private var listDetailColor: ArrayList<ColorData> = arrayListOf()
    /**
     * Also shared with PortraitReskinAdapter by reference. After loading, index 1 is a blank
     * entry, so the remote items sit at 0 and from 2 onward.
     */
    private var listDetail: ArrayList<DataPortraitDetail> = arrayListOf()

    private var time: Long = System.currentTimeMillis()
    private var adapterColorPortrait: ColorPortraitReskinAdapter? = null

    /**
     * Measured size of rlPortraitDraw, filled by getMaxSize after the first layout pass. It stays
     * 0 until then and bounds every ratio resize.
     */
    private var maxWith: Float = 0f
    private var maxHeight: Float = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_potrait_magic, this, true)
        Hawk.init(context).build()
    }

    /**
     * Stays null until setPortraitBeautyListen is called; until then the back and save clicks only
     * animate.
     */
    private var filterBeautyListen: PortraitBeautyListener? = null

    fun showLoading() {
        val load: LinearLayout? = findViewById(R.id.llViewLoadingPortrait)
        load?.visibility = View.VISIBLE

    }

    fun hideLoading() {

        val load: LinearLayout? = findViewById(R.id.llViewLoadingPortrait)
        load?.visibility = View.GONE
    }

    /**
     * The loading overlay stays up until loadItem finishes or fails. Setup steps must run inside
     * the callback: configDraw dereferences bitmapCutPeoPle, and both adapters must exist before
     * the remote callbacks call checkBgPosition on them with !!.
     */
    fun setBitmapOrigin(bitmap: Bitmap) {
        showLoading()

        CutBodySDK(context) {
            bitmapCutPeoPle = it

            // The dialog only appears when the transparency check returns false; the setup below
            // continues either way.
            if (FindImage().isBitmapTransparent(bitmapCutPeoPle!!, 2)) {
            } else {
                DiaLogCutPeople(context) {
                }.show()
            }


            // This only registers a layout listener, so maxWith and maxHeight are filled later.
            getMaxSize()
            time = System.currentTimeMillis()
            listener()
            createBackgroundAdapter()
            createColorPoAdapter()
            configDraw()
            configColor()
            setUpRatioRv()

            loadDataPortrait()
        }.onCreate(bitmap)
    }

    private fun createPortrait() {
        time = System.currentTimeMillis()
        listener()
        loadDataPortrait()
        createBackgroundAdapter()
        createColorPoAdapter()

    }

    /**
     * The ratio is width over height as a float; for example, a 1080x1350 cutout gives 0.8.
     * Registering this view as the listener routes portraitDraw's callbacks here.
     */
    private fun configDraw() {
        portraitDraw.setRatio(bitmapCutPeoPle!!.width / bitmapCutPeoPle!!.height.toFloat())
        portraitDraw.setPortraitListener(this)

        portraitDraw.setBitmapOrigin(bitmapCutPeoPle!!)

    }

    /**
     * Null until the CutBodySDK callback runs; each !! use below relies on that callback having
     * fired.
     */
    private var bitmapCutPeoPle: Bitmap? = null


    private var layoutAdsPortrait: LinearLayout? = null

    /**
     * Position 0 is highlighted at start without calling setRatioFormat, so the area keeps its
     * measured size until the user taps a ratio.
     */
    private fun setUpRatioRv() {

        val rv = RatioConfig(context).getListImage()
        val adapter = RatioPortraitReskinAdapter(rv)
        rcRatioColor.adapter = adapter
        rcRatioColor.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        adapter.onItemClick = { it, position ->
            adapter.setItemPlayingPosition(position)
            setRatioFormat(it.ratioHeight, it.ratioWith)
        }
        adapter.setItemPlayingPosition(0)
    }

    /**
     * Starts from the full width and derives the height as width / ratioWith. A ratioHeight of 0
     * fills the whole measured area. Otherwise, a height over the limit is clamped and the width
     * is derived again. With a max of 1000x1200 and ratioWith 0.5, h = 2000 is clamped to 1200 and
     * w becomes 600; ratioWith 1.0 gives 1000x1000, which fits.
     */
    internal fun setRatioFormat(ratioHeight: Float, ratioWith: Float) {
        var w = maxWith
        var h = w.div(ratioWith)
        if (ratioHeight == 0f) {
            w = maxWith
            h = maxHeight
            formatSize(w, h, ratioHeight)
        } else {
            if (h > maxHeight) {
                h = maxHeight
                w = h.times(ratioWith)
            }
            formatSize(w, h, ratioWith)
        }
    }

    /**
     * The layout params are changed in place, and requestLayout is posted 50 ms later through a
     * Handler on the calling thread's looper.
     */
    private fun formatSize(with: Float, h: Float, ratioHeight: Float) {
        rlPortraitDraw.layoutParams.width = with.toInt()
        rlPortraitDraw.layoutParams.height = h.toInt()

        Handler().postDelayed({
            rlPortraitDraw.requestLayout()
        }, 50)
    }


    /**
     * Press feedback: shrinks to 0.8 over 100 ms, then grows back to 1.0 over another 100 ms. The
     * click action runs right away and does not wait for the animation.
     */
    private fun scale(v: View) {
        v.animate()
            .scaleX(0.8f)
            .scaleY(0.8f)
            .alpha(1.0f)
            .setDuration(100)
            .withEndAction {
                v.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(1.0f)
                    .setDuration(100)
                    .withEndAction {
                    }
            }
    }

    /**
     * Each of the three tab handlers sends a status string to portraitDraw ("tab_ratio" only for
     * the crop tab), restyles the tab labels and leaves exactly one of the three lists visible.
     */
    private fun listener() {
        imgBackPortrait.setOnClickListener {
            scale(imgBackPortrait)
            filterBeautyListen?.onClose()
        }

        btnSavePortrait.setOnClickListener {
            scale(btnSavePortrait)
            saveFile()
        }

        txtCropPortrait.setOnClickListener {
            portraitDraw.setStatusTab("tab_ratio")
            // Shows the introduction overlay only while UtilsPortrait.isStart reports false.
            setUpIntroductionView()
            selectRatioTab()
            rcImageColor.visibility = View.GONE
            rcImagePortrait.visibility = View.GONE
            rcRatioColor.visibility = View.VISIBLE
            rcRatioColor.isClickable = true
        }

        txtPortrait.setOnClickListener {
            portraitDraw.setStatusTab("tab_default")
            selectPortraitTab()
            rcImageColor.visibility = View.GONE
            rcRatioColor.visibility = View.GONE
            rcImagePortrait.visibility = View.VISIBLE
            rcImagePortrait.isClickable = true

        }

        txtColorPortrait.setOnClickListener {
            portraitDraw.setStatusTab("tab_default")
            selectColorTab()
            rcImagePortrait.visibility = View.GONE
            rcRatioColor.visibility = View.GONE
            rcImageColor.visibility = View.VISIBLE
            rcImageColor.isClickable = true
        }
    }

    /**
     * setItemSelect treats the first text/image pair as selected, so the color views are passed
     * first here.
     */
    private fun selectColorTab() {
        val txtColor = txtColor
        val txtReskin = txtPortraitReskin
        val txtRatio = txtRatio

        val imgColor = imgColorReskin
        val imgPortrait = imgPortraitReskin
        val imgRatio = imgRatioReskin

        setItemSelect(
            txtColor,
            txtReskin,
            txtRatio,
            imgColor,
            imgPortrait,
            imgRatio,
            R.drawable.ic_color_reskin_selected,
            R.drawable.ic_portrait_reskin,
            R.drawable.ic_ratio_reskin
        )
    }

    private fun selectPortraitTab() {

        val txtReskin = txtPortraitReskin
        val txtColorTab = txtColor
        val txtRatioTab = txtRatio

        val imgPortrait = imgPortraitReskin
        val imgColor = imgColorReskin
        val imgRatio = imgRatioReskin

        setItemSelect(
            txtReskin,
            txtColorTab,
            txtRatioTab,
            imgPortrait,
            imgColor,
            imgRatio,
            R.drawable.ic_portrait_reskin_1,
            R.drawable.ic_color_reskin,
            R.drawable.ic_ratio_reskin
        )
    }

    private fun selectRatioTab() {

        val txtRatioTab = txtRatio
        val txtColorTab = txtColor
        val txtReskin = txtPortraitReskin

        val imgRatio = imgRatioReskin
        val imgColor = imgColorReskin
        val imgPortrait = imgPortraitReskin

        setItemSelect(
            txtRatioTab,
            txtColorTab,
            txtReskin,
            imgRatio,
            imgColor,
            imgPortrait,
            R.drawable.ic_ratio_reskin_selected,
            R.drawable.ic_color_reskin,
            R.drawable.ic_portrait_reskin
        )
    }

    private fun setColor(txt: TextView, image: Int, context: Context, i: Int) {
        txt.setTextColor(context.resources.getColor(i))
        txt.setCompoundDrawablesWithIntrinsicBounds(
            0, image, 0, 0
        )
    }

    /**
     * The code ignores what the parameter names suggest: the first text view and image always get
     * the selected color and icon, and the second and third get the unselected ones. Callers
     * choose the active tab by the order of their arguments.
     */
    private fun setItemSelect(
        txtColor: TextView,
        txtReskin: TextView,
        txtRatio: TextView,
        imgColor: ImageView,
        imgPortrait: ImageView,
        imgRatio: ImageView,
        imageSelect: Int,
        imageUnSelect1: Int,
        imageUnSelect2: Int
    ) {
        txtColor.setTextColor(context.resources.getColor(R.color.color_title_tab))
        txtReskin.setTextColor(context.resources.getColor(R.color.color_title_tab_unselect))
        txtRatio.setTextColor(context.resources.getColor(R.color.color_title_tab_unselect))

        imgColor.setImageResource(imageSelect)
        imgPortrait.setImageResource(imageUnSelect1)
        imgRatio.setImageResource(imageUnSelect2)
    }


    /**
     * Hands over portraitDraw's current bitmap; nothing happens if no listener is set.
     */
    private fun saveFile() {

        filterBeautyListen?.onApply(portraitDraw.getBitmap())
    }


    /**
     * Current gradient choice, white to white with rotation 90 until a color entry is picked.
     * Frame loads, frame clicks, color clicks and randomColorPortrait all read these fields.
     */
    private var startColorOutsideUtils = "#FFFFFF"
    private var endColorOutsideUtils = "#FFFFFF"
    private var rotateOutsideUtils = 90

    private var startColorInnerUtils = "#FFFFFF"
    private var endColorInnerUtils = "#FFFFFF"
    private var rotateInnerUtils = 90


    private var adapterPortrait: PortraitReskinAdapter? = null
    /**
     * Fetches the frame list through CallPortrait (base URL, path and two cache names) and starts
     * it with checkCache. The result is handled on the UI thread: the list is replaced, a blank
     * entry is put at 1, the adapter is notified and the first frame is loaded. For example,
     * remote [A, B, C] becomes [A, blank, B, C], and loadItem draws B. At least two remote items
     * are needed, or listDetail[2] throws.
     */
    private fun loadDataPortrait() {

        CallPortrait(
            "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/",
            "o/API%2Fportrait.json?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "FOLDER_CACHE_PORTRAIT",
            "FOLDER_CACHE_TIME_PORTRAIT",
            context,
            compositeDisposable
        ) {
            val activity = context as Activity
            activity.runOnUiThread {
                listDetail.clear()
                listDetail.addAll(it)

                // empty entry at position 1
                listDetail.add(1, DataPortraitDetail("", ""))

                adapterPortrait?.notifyDataSetChanged()

                loadItem()

            }
        }.checkCache()
    }


    /**
     * Draws a frame picked by UtilsPortrait.getRandomNumber(2, size - 1). Glide.with rejects a
     * destroyed Activity, so the load is skipped in that case.
     */
    private fun loadItemDefault() {
        val i = UtilsPortrait.getRandomNumber(2, listDetail.size - 1)
        if (!(context as Activity).isDestroyed) {
            Glide.with(context).asBitmap()
                .load(listDetail[i].urlFrames).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    portraitDraw?.setPortraitBitmap(resource)
                    adapterPortrait!!.checkBgPosition(1)
                    portraitDraw.setColorPortrait(
                        startColorOutsideUtils,
                        endColorOutsideUtils,
                        rotateOutsideUtils,
                        startColorInnerUtils,
                        endColorInnerUtils,
                        rotateInnerUtils
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

            })
        }
    }

    /**
     * Always loads index 2, the entry right after the blank one, at high priority. Once ready it
     * draws the frame, highlights position 2, reapplies the stored gradient and hides the overlay.
     * The failure path also hides the overlay so the loading view does not stay up.
     */
    private fun loadItem() {
        if (!(context as Activity).isDestroyed) {
            Glide.with(context).asBitmap().priority(Priority.HIGH)
                .load(listDetail[2].urlFrames).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    portraitDraw?.setPortraitBitmap(resource)
                    adapterPortrait!!.checkBgPosition(2)
                    portraitDraw.setColorPortrait(
                        startColorOutsideUtils,
                        endColorOutsideUtils,
                        rotateOutsideUtils,
                        startColorInnerUtils,
                        endColorInnerUtils,
                        rotateInnerUtils
                    )
                    hideLoading()

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)

                    hideLoading()
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }

    /**
     * The first callback gets the chosen item's bitmap, or null, which restores portraitDraw's
     * default portrait. It reapplies the stored gradient and moves the highlight. The second
     * callback draws a random frame through loadItemDefault. The adapter shares listDetail, so
     * later loads show up once notified.
     */
    private fun createBackgroundAdapter() {
        adapterPortrait = PortraitReskinAdapter(listDetail,
            { it, position ->
                if (it != null) {

                    portraitDraw?.setPortraitBitmap(it)
                    portraitDraw.setColorPortrait(
                        startColorOutsideUtils,
                        endColorOutsideUtils,
                        rotateOutsideUtils,
                        startColorInnerUtils,
                        endColorInnerUtils,
                        rotateInnerUtils
                    )

                } else {

                    portraitDraw?.setBitmapPortraitDefault()
                }

                adapterPortrait!!.checkBgPosition(position)

            },
            {
                loadItemDefault()
            })

        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcImagePortrait?.layoutManager = layoutManager
        rcImagePortrait?.adapter = adapterPortrait

    }

    /**
     * The selection callback stores the chosen gradient in the six fields so later frame changes
     * keep it. The trailing lambda picks a random entry starting at index 1, skipping the snapshot
     * at 0, then applies it and highlights it.
     */
    private fun createColorPoAdapter() {
        adapterColorPortrait =
            ColorPortraitReskinAdapter(listDetailColor, { positionSelected, startColorOutside, endColorOutside, rotateOutside, startColorInner, endColorInner, rotateInner ->
                startColorOutsideUtils = startColorOutside
                endColorOutsideUtils = endColorOutside
                rotateOutsideUtils = rotateOutside
                startColorInnerUtils = startColorInner
                endColorInnerUtils = endColorInner
                rotateInnerUtils = rotateInner

                adapterColorPortrait!!.checkBgPosition(positionSelected)

                portraitDraw.setColorPortrait(startColorOutside, endColorOutside, rotateOutside, startColorInner, endColorInner, rotateInner)

            }) {
                val i = UtilsPortrait.getRandomNumber(1, listDetailColor.size - 1)
                startColorOutsideUtils = listDetailColor[i].startColorOutside
                endColorOutsideUtils = listDetailColor[i].endColorOutside
                rotateOutsideUtils = listDetailColor[i].rotateOutside
                startColorInnerUtils = listDetailColor[i].startColorInner
                endColorInnerUtils = listDetailColor[i].endColorInner
                rotateInnerUtils = listDetailColor[i].rotateInner
                portraitDraw.setColorPortrait(
                    startColorOutsideUtils,
                    endColorOutsideUtils,
                    rotateOutsideUtils,
                    startColorInnerUtils,
                    endColorInnerUtils,
                    rotateInnerUtils
                )

                adapterColorPortrait!!.checkBgPosition(i)

            }

        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcImageColor?.layoutManager = layoutManager
        rcImageColor?.adapter = adapterColorPortrait
    }


    /**
     * Same load pattern as the frame list. Entry 0 is built from the six fields as they are when
     * the response arrives, which is the white defaults if nothing has been chosen yet.
     */
    private fun configColor() {
        CallColor(
            " https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/",
            "o/API%2Fdefine_color_portrait.json?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            "FOLDER_CACHE_COLOR",
            "FOLDER_CACHE_TIME_COLOR",
            context,
            colorCompositeDisposable
        ) {
            val activity = context as Activity
            activity.runOnUiThread {
                listDetailColor.clear()
                listDetailColor.addAll(it)
                // the current colours stay as the first entry
                listDetailColor.add(
                    0, ColorData(
                        startColorOutsideUtils,
                        endColorOutsideUtils,
                        rotateOutsideUtils,
                        startColorInnerUtils,
                        endColorInnerUtils,
                        rotateInnerUtils
                    )
                )

                adapterColorPortrait?.notifyDataSetChanged()

                randomColor()

            }
        }.checkCache()
    }

    /**
     * Only updates the stored gradient and the highlight; nothing is drawn here. The new colors
     * appear when a frame is next applied or randomColorPortrait fires, so the first look depends
     * on which remote callback returns first. At least two entries are needed for the random
     * range.
     */
    private fun randomColor() {
        val i = UtilsPortrait.getRandomNumber(1, listDetailColor.size - 1)

        startColorOutsideUtils = listDetailColor[i].startColorOutside
        endColorOutsideUtils = listDetailColor[i].endColorOutside
        rotateOutsideUtils = listDetailColor[i].rotateOutside
        startColorInnerUtils = listDetailColor[i].startColorInner
        endColorInnerUtils = listDetailColor[i].endColorInner
        rotateInnerUtils = listDetailColor[i].rotateInner
        adapterColorPortrait!!.checkBgPosition(i)
    }

    /**
     * Size reports from portraitDraw are ignored here; the ratio logic uses only the sizes
     * measured in getMaxSize.
     */
    override fun updateSize(w: Int, h: Int) {
    }

    /**
     * The listener removes itself on its first call, so later layouts, such as the resize done by
     * formatSize, cannot overwrite the maximum with a smaller size. The measured size is also
     * passed on to portraitDraw.
     */
    private fun getMaxSize() {
        rlPortraitDraw.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rlPortraitDraw.viewTreeObserver.removeOnGlobalLayoutListener(this)
                maxWith = rlPortraitDraw.measuredWidth.toFloat()
                maxHeight = rlPortraitDraw.measuredHeight.toFloat()
                portraitDraw.setSizeView(maxWith, maxHeight)
            }
        })
    }

    private fun setUpIntroductionView() {
        if (UtilsPortrait.isStart(context).not()) {
            rlIntroduction.visibility = View.VISIBLE
            content.startRippleAnimation()
            IntroductionView(context).createIntroductionView(
                rlIntroduction, rlTouchIntro,
                rlZoomTouch, btnStart, btnNext
            )
        }
    }

    /**
     * onApply receives the finished bitmap from the save button; onClose is fired by the back
     * button.
     */
    interface PortraitBeautyListener {
        fun onApply(bitmap: Bitmap)
        fun onClose()
    }

    fun setPortraitBeautyListen(callback: PortraitBeautyListener) {
        this.filterBeautyListen = callback
    }

    /**
     * Called by portraitDraw. It reapplies the currently stored gradient 200 ms later on this
     * thread's looper rather than picking a new one.
     */
    override fun randomColorPortrait() {
        Handler().postDelayed({
            portraitDraw.setColorPortrait(
                startColorOutsideUtils,
                endColorOutsideUtils,
                rotateOutsideUtils,
                startColorInnerUtils,
                endColorInnerUtils,
                rotateInnerUtils
            )
        }, 200)
    }


}
