/*
 * A FrameLayout that hosts a hair recoloring editor: it inflates its layout and wires the buttons,
 * the opacity slider and the focus overlay, then waits for setPath to supply a photo. setPath
 * builds the color adapter and fetches the hair color list. It then waits for the first layout of
 * viewHomeDraw to learn the drawing area and runs LoadHairView to get an image and hair mask for
 * drawHairColorView. A 15-second timer closes the tool through HairListener unless the mask
 * arrives first or this view is hidden. The focus overlay lets the user refine the mask, and its
 * result is cut out of the original and redrawn.
 */
package com.example.libhaircolor.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.CountDownTimer
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.libhaircolor.R
import com.example.libhaircolor.data.adapter.HairAdapter
import com.example.libhaircolor.data.entities.DataHair
import com.example.libhaircolor.data.remote.HairColorFactory
import com.example.libhaircolor.utils.HairUtils
import com.orhanobut.hawk.Hawk

import g3.module.dialogmagic.DiaLogCutHair
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libspiralmagic.ui.customview.FocusBodyAndSkyView

import kotlinx.android.synthetic.main.layout_hair_color.view.*

import nv.module.changebackgroundsdk.activity.imageseg.LoadHairView

class HairColorMagicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The timer is cancelled when the mask arrives, when the close button is tapped, or when this
     * view stops being visible.
     */
    private var timeTask: CountDownTimer? = null
    private var hairListener: HairListener? = null
    private var adapterHairColor: HairAdapter? = null
    /**
     * HairAdapter is built on this exact list, so callApi refills it in place instead of replacing
     * it; a new list would leave the adapter showing stale data.
     */
    private val listDataHair = ArrayList<DataHair>()
    private var heightViewDraw = 0
    private var bitmapMask: Bitmap? = null
    private var bitmapOrigin: Bitmap? = null
    /**
     * Guards the cut-hair dialog so it shows at most once per image; setPath resets it.
     */
    private var isShowDialog = false
    private var listCacheVideo: ArrayList<String>? = null
    private var nameFolderAds = ""

    /**
     * The layout must be inflated before the setup calls, because they reach views through the
     * synthetic properties; the Hawk read falls back to an empty list.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_hair_color, this, true)
        listener()
        initProgress()
        listenerSpiralFocus()
        listCacheVideo =
            Hawk.get("folderHairVideo", ArrayList<String>())
        nameFolderAds = ""
    }

    private fun listener() {
        // Having a click listener makes the container clickable, so taps on it are not passed to
        // the views underneath; the handler itself only prints.
        rlViewHair.setOnClickListener {
            false.also {
                System.out.print(
                    it
                )
            }
        }
        // While the loading overlay is visible, this listener makes it swallow taps.
        layoutLoadingHair.setOnClickListener {
            false.also {
                System.out.print(it)
            }
        }
        drawHairColorView.setDrawHairListener(object : DrawHairColorView.DrawHairListener {
            override fun updateSizeView(width: Int, height: Int, isDone: Boolean) {
                (context as Activity).runOnUiThread {
                    rlDrawView.layoutParams.width = width
                    rlDrawView.layoutParams.height = height
                    Handler().postDelayed(
                        {
                            requestLayout()
                            // The first size update sets the flag even when isDone is false, so
                            // the dialog can appear only if that first update reports isDone. The
                            // loading overlay is hidden on every update.
                            if (!isShowDialog) {
                                isShowDialog = true
                                if (isDone) {
                                    DiaLogCutHair(
                                        context,
                                        { showFocusHair() }).show()
                                }
                            }
                            layoutLoadingHair.visibility = View.GONE
                        },
                        50
                    )
                }
            }
        })
        imgHairSave.setOnClickListener {
            // The rendered bitmap goes to onSaveHair through the saveBitmap callback.
            drawHairColorView.saveBitmap { hairListener?.onSaveHair(it) }
        }
        mgSpiralIvFocusMain.setOnClickListener {
            showFocusHair()
        }
        imgSketchClose.setOnClickListener {
            // The timer is cancelled first so its onFinish cannot report a second close and show
            // the error toast.
            timeTask?.cancel()
            hairListener?.onCloseHair()
        }
        rlViewHair.setOnClickListener {
            false.also {
                System.out.print(
                    it
                )
            }
        }
    }

    /**
     * Needs setPath to have stored bitmapOrigin and drawHairColorView to hold a saved mask; either
     * null throws a NullPointerException.
     */
    fun showFocusHair() {
        mFocusHairCustomView.visibility = View.VISIBLE
        mFocusHairCustomView.setBitmapOrigin(
            bitmapOrigin!!,
            drawHairColorView.maskOriginHairSave()!!
        )
        mFocusHairCustomView.setKey("")
    }

    private fun listenerSpiralFocus() {
        mFocusHairCustomView.setListenerFrame(object : FocusBodyAndSkyView.FocusListener {
            override fun onCancel() {
                mFocusHairCustomView.visibility = View.GONE
            }

            override fun onApply(saveBitmap: Bitmap?) {
                // Acts only while the overlay is showing, so a late apply after cancel is ignored;
                // saveBitmap must be non-null. The loader is then shown for a fixed one second.
                if (mFocusHairCustomView.visibility == View.VISIBLE) {
                    layoutLoadingHair.visibility = View.VISIBLE
                    mFocusHairCustomView.visibility = View.GONE
                    drawHairColorView.setBitmap(
                        bitmapOrigin!!,
                        maskFocus(saveBitmap!!)
                    )
                    drawHairColorView.requestLayout()
                    Handler().postDelayed({
                        layoutLoadingHair.visibility = View.GONE
                    }, 1000)
                }
            }
        })
    }

    // Cuts the area covered by the mask out of the original image
    private fun maskFocus(bitmapMask: Bitmap): Bitmap {
        // The result has the original's size, and the mask is drawn from the top-left corner with
        // no scaling.
        val bmResult =
            Bitmap.createBitmap(bitmapOrigin!!.width, bitmapOrigin!!.height, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        val canvas = Canvas(bmResult)
        canvas.drawBitmap(bitmapOrigin!!, 0f, 0f, paint)

        // DST_OUT multiplies each destination alpha by one minus the mask alpha: an opaque mask
        // pixel clears the original, and mask alpha 64 keeps about 75 percent of it.
        paint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        canvas.drawBitmap(bitmapMask, 0f, 0f, paint)

        return bmResult
    }

    private fun callApi() {
        // The callback replaces the list contents, runs the unlock-ads check, then refreshes the
        // adapter; the !! requires initAdapter to have run, which setPath ensures.
        HairColorFactory("FOLDER_DATA_HAIR_COLOR",
            "FOLDER_DATA_HAIR_COLOR_TIME",
            context
        ) {
            listDataHair.clear()
            listDataHair.addAll(it)
            checkTimeAds()
            adapterHairColor!!.notifyDataSetChanged()
        }.checkCacheSky()
    }

    fun updateItemCate() {
        // A name is recorded only when the adapter asks for the unlock dialog; an empty name skips
        // saving.
        if (nameFolderAds.isNotEmpty()) {
            TimeAdsManage.getInstance().saveCateWithTime(nameFolderAds)
        }
        adapterHairColor?.updateItemCate()
    }

    fun unlockVideo(isUnLock: Boolean) {
        // Stores the unlock state in HairUtils, then refreshes the adapter items so it can update
        // their lock display.
        HairUtils.setUnLockAds(isUnLock)
        adapterHairColor?.updateItemCate()
    }

    fun unlockVip(isVip: Boolean) {
        HairUtils.setPremium(isVip)
        adapterHairColor?.updateItemCate()
    }

    private fun checkTimeAds() {
        if (listDataHair != null && listDataHair.size > 0) {
            // Calls checkShowUnlockAds once per unit of the first item's totalFilter (3 gives
            // three calls); a null totalFilter throws.
            for (i in 0 until listDataHair[0].totalFilter!!) {
                TimeAdsManage.getInstance().checkShowUnlockAds("Hair")
            }
        }
    }

    private fun initProgress() {
        // The label shows the slider's starting value before any change.
        tvSizeSketch.text = sbHariColor.progress.toString()
        sbHariColor.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Each change, including setPath's setProgress(30), sets the overlay opacity and
                // the label.
                drawHairColorView.setAlpha(progress)
                tvSizeSketch.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun initAdapter() {
        // The first callback highlights the chosen index and passes its bitmap to the drawing
        // view; the second records the name and asks the listener for a dialog.
        adapterHairColor = HairAdapter(
            listDataHair,
            { bit, index ->
                adapterHairColor?.checkBgPosition(index)
                drawHairColorView.setBitmapHair(bit)
            },
            { position, nameChoose ->
                nameFolderAds = nameChoose
                hairListener?.onShowDialog()
            })
        val layoutManager =
            LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        if (rcViewHairColor != null) {
            rcViewHairColor.layoutManager = layoutManager
        }
        if (rcViewHairColor != null) {
            rcViewHairColor.adapter = adapterHairColor
        }
        // After 1 ms the first row is clicked so the first color applies; if that row isn't bound
        // yet, nothing is selected.
        Handler().postDelayed(
            {
                val viewHolder =
                    rcViewHairColor.findViewHolderForAdapterPosition(0) ?: return@postDelayed
                viewHolder.itemView?.performClick()

            }, 1
        )
    }

    private fun getSizeViewDraw(onSuccess: () -> Unit) {
        // The listener removes itself on the first layout pass, so onSuccess runs once per call
        // after viewHomeDraw has real dimensions.
        viewHomeDraw.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                heightViewDraw = viewHomeDraw.height

                drawHairColorView.setSizeMaxView(viewHomeDraw.width, viewHomeDraw.height)

                onSuccess()

                viewHomeDraw.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Each call rebuilds the adapter, reloads the data and restarts the timeout.
     */
    fun setPath(bitmap: Bitmap) {
        try {
            initAdapter()
            callApi()
            bitmapOrigin = bitmap
            bitmapMask =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            getSizeViewDraw {
                sbHariColor.setProgress(30)
                isShowDialog = false
                tvSizeSketch.text = sbHariColor.progress.toString()
                adapterHairColor?.checkBgPosition(0)
                rcViewHairColor?.scrollToPosition(0)
                drawHairColorView.clearAllData()
                layoutLoadingHair.visibility = View.VISIBLE
                // When the mask is ready it cancels the timeout, keeps the mask and sets the
                // ratio; a 1080x1440 image gives 0.75.
                LoadHairView(context) { bitmapOrigin, bitMaskCache ->
                    timeTask?.cancel()
                    bitmapMask = bitMaskCache
                    drawHairColorView.setBitmap(bitmapOrigin, bitMaskCache)
                    drawHairColorView.setRatio(bitmapOrigin.width.toFloat() / bitmapOrigin.height.toFloat())
                }.createView(bitmap)
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, and the timer below still starts.
            System.out.print(e)
        }
        // Closes the editor if hair detection doesn't finish in time
        timeTask?.cancel()
        // Runs 15000 ms; the per-second ticks do nothing. The toast duration value 1 equals
        // Toast.LENGTH_LONG.
        timeTask = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                hairListener?.onCloseHair()
                Toast.makeText(context, context.resources.getString(R.string.err_hair), 1).show()
            }
        }
        timeTask?.start()
    }

    // The editor's Back hides the tool without its close button; the timeout must not fire then.
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only this view's own visibility change counts, not changes on its ancestors.
        if (changedView == this && visibility != View.VISIBLE) timeTask?.cancel()
    }

    fun setHairListener(hairListener: HairListener) {
        this.hairListener = hairListener
    }

    /**
     * The host implements these to receive the saved image, close requests and unlock-dialog
     * requests.
     */
    interface HairListener {
        fun onSaveHair(bitmap: Bitmap)

        fun onCloseHair()

        fun onShowDialog()
    }
}
