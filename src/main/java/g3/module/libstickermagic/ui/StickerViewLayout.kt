/*
 * Hosts a sticker editing view with a loading overlay. It adds stickers from bitmaps, from image
 * paths, or from body cutouts, and renders the stickers into new bitmaps. Image paths are loaded
 * as bitmaps through Glide at high priority. The body variants then hand the bitmap to CutBodySDK
 * inside an AppDoAsync block, and the result is placed back on the UI thread. Each add path calls
 * onStartAddSticker and fades in toLayoutLoading, then ends with onFinishAddSticker and a
 * fade-out, also when loading fails. The icon sets built at construction are swapped by sticker
 * type whenever a sticker is added or touched down.
 */
package g3.module.libstickermagic.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.magic.module.stickerview.customview.sticker.AnimationBitmapSticker
import g3.magic.module.stickerview.customview.sticker.BitmapStickerIcon
import g3.magic.module.stickerview.customview.sticker.DrawableSticker
import g3.magic.module.stickerview.customview.sticker.Sticker
import g3.magic.module.stickerview.customview.sticker.StickerView
import g3.magic.module.stickerview.customview.sticker.TextSticker
import g3.magic.module.stickerview.customview.sticker.event.FlipHorizontallyEvent
import g3.magic.module.stickerview.customview.sticker.event.FocusEvent
import g3.magic.module.stickerview.customview.sticker.event.OnTouchStickerViewListener
import g3.magic.module.stickerview.customview.sticker.event.ZoomIconEvent
import g3.magic.module.stickerview.customview.sticker.sinterface.DeleteIconEvent
import g3.magic.module.stickerview.customview.sticker.utils.BitmapSticker
import g3.magic.module.stickerview.customview.sticker.utils.BodySticker
import g3.module.libbrushred.apputils.AppDoAsync
import g3.module.libstickermagic.R
import g3.module.libstickermagic.appinterface.OnListenerIconTool
import g3.module.libstickermagic.appinterface.OnStickerViewLayoutListener
import g3.module.libstickermagic.apputils.StickerAppUtils

import java.io.File
import java.io.FileOutputStream

import kotlinx.android.synthetic.main.mg_text_on_layout_sticker_view.view.*

import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

class StickerViewLayout : RelativeLayout {

    /**
     * Assigned only by the seven-argument setBitmapOrigin, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBitmapOrigin: Bitmap
    /**
     * Set on the UI thread from the cut callback in setBitmapOrigin when showPeople is true; stays
     * null when showPeople is false or the cut throws.
     */
    var mBitmapPeople: Bitmap? = null

    /**
     * These start empty and are filled in initStickerView; the same delete and zoom icon objects
     * are shared by all three lists.
     */
    private var mIconToolSticker: List<BitmapStickerIcon> = mutableListOf()
    private var mIconToolStickerBody: List<BitmapStickerIcon> = mutableListOf()
    private var mIconToolText: List<BitmapStickerIcon> = mutableListOf()

    /**
     * The generated setter would have the same JVM signature as setMOnStickerViewLayoutListener
     * below, so it is renamed to avoid a platform declaration clash; Java callers see the property
     * setter as putOnStickerViewLayoutListener.
     */
    @set:JvmName("putOnStickerViewLayoutListener")
    var mOnStickerViewLayoutListener: OnStickerViewLayoutListener? = null
    /**
     * Renamed for the same reason, because it would clash with setMOnListenerIconTool.
     */
    @set:JvmName("putOnListenerIconTool")
    var mOnListenerIconTool: OnListenerIconTool? = null

    /**
     * A non-null setter kept beside the property; both write the same field.
     */
    fun setMOnStickerViewLayoutListener(listener: OnStickerViewLayoutListener) {
        mOnStickerViewLayoutListener = listener
    }

    fun setMOnListenerIconTool(listener: OnListenerIconTool) {
        mOnListenerIconTool = listener
    }

    /**
     * Both constructors inflate the layout into this view with attachToRoot true, so the synthetic
     * ids such as toStickerView resolve to its children. initStickerView must come after inflation
     * because it uses toStickerView.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.mg_text_on_layout_sticker_view, this, true)
        initStickerView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.mg_text_on_layout_sticker_view, this, true)
        initStickerView()
    }

    fun setOnTouchStickerListener(mOnTouchStickerViewListener: OnTouchStickerViewListener) {
        toStickerView.setOnTouchStickerViewListener(mOnTouchStickerViewListener)
    }

    /**
     * Sets the root layout to an exact pixel size, then posts a requestLayout 50 ms later on the
     * current thread's looper. Looper.myLooper()!! throws on a thread with no looper, so call this
     * from the UI thread.
     */
    fun resizeStickerViewRoot(widthViewScreen: Int, heightViewScreen: Int) {
        StickerAppUtils().resizeViewByPixel(toStickerViewLayoutRoot, widthViewScreen, heightViewScreen)
        Handler(Looper.myLooper()!!).postDelayed({
            toStickerViewLayoutRoot.requestLayout()
        }, 50.toLong())
    }

    /**
     * Same as resizeStickerViewRoot but for the visible layout, which setBitmapOrigin sizes to the
     * full dimensions instead of the screen ones.
     */
    fun resizeStickerViewVisible(widthFull: Int, heightFull: Int) {
        StickerAppUtils().resizeViewByPixel(toStickerViewLayoutVisible, widthFull, heightFull)
        Handler(Looper.myLooper()!!).postDelayed({
            toStickerViewLayoutVisible.requestLayout()
        }, 50.toLong())
    }

    /**
     * Builds the four icons once and configures StickerView. Its operation listener is what keeps
     * the icon set matched to the sticker the user is working on.
     */
    private fun initStickerView() {

        val ivDelete = BitmapStickerIcon(
            ContextCompat.getDrawable(context, R.drawable.mg_sticker_ic_x_sticker),
            0
        )
        ivDelete.iconEvent = DeleteIconEvent()

        val ivZoom = BitmapStickerIcon(
            ContextCompat.getDrawable(context, R.drawable.mg_sticker_ic_move),
            3
        )
        ivZoom.iconEvent = ZoomIconEvent()

        val ivFocus = BitmapStickerIcon(
            ContextCompat.getDrawable(context, R.drawable.mg_sticker_ic_focus),
            2
        )
        ivFocus.iconEvent = FocusEvent()

        val ivEdit = BitmapStickerIcon(
            ContextCompat.getDrawable(context, R.drawable.mg_sticker_ic_edit),
            1
        )
        ivEdit.iconEvent = FlipHorizontallyEvent()

        // Plain stickers get delete and zoom, a BodySticker also gets focus, and a TextSticker
        // gets delete, edit and zoom. showStickerToolsCustom picks among these lists.
        mIconToolSticker = listOf(ivDelete, ivZoom)
        mIconToolStickerBody = listOf(ivDelete, ivZoom, ivFocus)
        mIconToolText = listOf(ivDelete, ivEdit, ivZoom)
        // The text set is the default until the first sticker is added or touched.
        toStickerView.setIcons(mIconToolText)
        toStickerView.setBackgroundColor(Color.TRANSPARENT)
        toStickerView.setLocked(false)
        toStickerView.isConstrained = true
        toStickerView.isBringToFrontCurrentSticker = true

        // On add and on touch-down, the icon set is swapped before the icons are shown, so the
        // redraw posted by setShowStickerTools uses the right set. Touch-down also reports the
        // sticker through onChoose.
        toStickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                showStickerToolsCustom(sticker)
                setShowStickerTools(true)
            }

            override fun onStickerTouchDown(sticker: Sticker) {
                showStickerToolsCustom(sticker)
                setShowStickerTools(true)
                mOnListenerIconTool?.onChoose(sticker)
            }

            override fun onStickerClicked(sticker: Sticker) {

            }

            // Deletion is only forwarded; the sticker list itself is handled by StickerView.
            override fun onStickerDeleted(sticker: Sticker) {
                mOnListenerIconTool?.onDelete(sticker)
            }

            override fun onStickerDragFinished(sticker: Sticker) {}
            override fun onStickerZoomFinished(sticker: Sticker) {}
            override fun onStickerFlipped(sticker: Sticker) {}
            override fun onStickerDoubleTapped(sticker: Sticker) {}
            // Only a TextSticker reaches onEdit; the callback is ignored for any other type.
            override fun onStickerEditTextClick(sticker: Sticker) {
                if (sticker is TextSticker) {
                    mOnListenerIconTool?.onEdit(sticker)
                }
            }

            // A BodySticker passes its original bitmap and its current cut bitmap outward; a new
            // cut can come back later through addStickerBodyFromFocus.
            override fun onStickerClickFocus(sticker: Sticker) {
                if (sticker is BodySticker) {
                    mOnStickerViewLayoutListener?.onStickerClickFocus(sticker.bitmapOrigin, sticker.getBitmap())
                }
            }
        })
    }

    //            add 1 sticker
    fun addSticker(sticker: Sticker) {
        // Every add or set method in this class turns isEnableDraw on before giving StickerView
        // new content.
        toStickerView.isEnableDraw = true
        toStickerView.addSticker(sticker)
    }

    //    add 1 sticker
    fun addCustomTextSticker(
        sticker: TextSticker?,
        scale: Float,
        degrees: Float,
        tX: Float,
        tY: Float
    ) {
        // A null sticker is ignored without any listener callback.
        if (sticker != null) {
            toStickerView.isEnableDraw = true
            toStickerView.addCustomTextSticker(sticker, scale, degrees, tX, tY)
        }
    }

    fun updateTextSticker(textSticker: TextSticker) {
        toStickerView.replace(textSticker)
    }

    /**
     * Icons and border are toggled together; postInvalidate queues the redraw rather than drawing
     * at once.
     */
    fun setShowStickerTools(isShow: Boolean) {
        toStickerView.setShowIcons(isShow)
        toStickerView.setShowBorder(isShow)
        toStickerView.postInvalidate()
    }

    /**
     * A null sticker, or any type other than TextSticker and BodySticker, falls through to the
     * delete and zoom set.
     */
    private fun showStickerToolsCustom(sticker: Sticker?) {
        if (sticker != null && sticker is TextSticker) {
            toStickerView.setIcons(mIconToolText)
        } else if (sticker is BodySticker) {
            toStickerView.setIcons(mIconToolStickerBody)
        } else {
            toStickerView.setIcons(mIconToolSticker)
        }
    }

    //            add 1 sticker
    fun addStickerFromBitmap(bm: Bitmap, alpha: Int) {
        // The bitmap is wrapped in a BitmapDrawable built with this view's resources, and setAlpha
        // returns the sticker, so it can be passed straight to addSticker.
        val drawable = bitmapToDrawable(resources, bm)
        val sticker = DrawableSticker(drawable).setAlpha(alpha)
        addSticker(sticker)
    }

    private fun bitmapToDrawable(res: Resources, source: Bitmap): Drawable {
        return BitmapDrawable(res, source)
    }

    //    add 1 sticker
    fun addStickerFromPath(pathImage: String) {
        // The context is cast to Activity here and in later steps, so this view must live in an
        // Activity or the cast throws ClassCastException. Glide delivers onResourceReady and
        // onLoadFailed on the main thread, so the BitmapSticker is added there directly.
        mOnStickerViewLayoutListener?.onStartAddSticker()
        (context as Activity).runOnUiThread {
            StickerAppUtils().fadeInView(toLayoutLoading)
        }

        Glide.with(context)
            .asBitmap()
            .load(pathImage)
            .priority(Priority.HIGH)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    toStickerView.isEnableDraw = true
                    val sticker = BitmapSticker(resource)
                    toStickerView.addSticker(sticker)
                    mOnStickerViewLayoutListener?.onFinishAddSticker()
                    (context as Activity).runOnUiThread {
                        StickerAppUtils().fadeOutView(toLayoutLoading)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                // A failed load still ends the add sequence, so a listener waiting for
                // onFinishAddSticker is not left hanging.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    stickerNotAdded()
                }
            })
    }

    // A sticker that could not be loaded or cut ends the adding all the same, on the UI thread.
    private fun stickerNotAdded() {
        (context as Activity).runOnUiThread {
            mOnStickerViewLayoutListener?.onFinishAddSticker()
            StickerAppUtils().fadeOutView(toLayoutLoading)
        }
    }

    //    add 1 sticker body
    fun addStickerFromPathAndCutBody(pathImage: String) {
        // Starts like addStickerFromPath, but the loaded bitmap is cut first. The cut callback
        // passes the original and the cut bitmap to addStickerBody, which adds the sticker and
        // ends the loading on the UI thread.
        mOnStickerViewLayoutListener?.onStartAddSticker()
        (context as Activity).runOnUiThread {
            StickerAppUtils().fadeInView(toLayoutLoading)
        }
        Glide.with(context)
            .asBitmap()
            .load(pathImage)
            .priority(Priority.HIGH)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The cut runs inside AppDoAsync rather than in the Glide callback, and any UI
                    // work is routed through runOnUiThread.
                    AppDoAsync {
                        try {
                            // If the cut throws, no sticker is added, but onFinishAddSticker
                            // and the fade-out still run on the UI thread.
                            val cut = CutBodySDK(context) {
                                addStickerBody(resource, it)
                            }
                            cut.onCreate(resource)
                        } catch (e: Exception) {
                            stickerNotAdded()
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    stickerNotAdded()
                }
            })
    }

    //    cut body from image at path and pass it to onCutSuccess
    fun cutBodyFromPath(pathImage: String, isShowLoading: Boolean = true, onCutSuccess: (bitmapOrigin: Bitmap, bitmapCut: Bitmap) -> Unit) {
        // A successful cut adds no sticker here: it fades out the loading view, clears the current
        // sticker and hands both bitmaps to onCutSuccess. onFinishAddSticker is called only on
        // failure, through stickerNotAdded. With isShowLoading false no fade-in happens, yet the
        // fade-out still runs on both success and failure.
        mOnStickerViewLayoutListener?.onStartAddSticker()
        if (isShowLoading) {
            (context as Activity).runOnUiThread {
                StickerAppUtils().fadeInView(toLayoutLoading)
            }
        }
        Glide.with(context)
            .asBitmap()
            .load(pathImage)
            .priority(Priority.HIGH)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    AppDoAsync {
                        try {
                            val cut = CutBodySDK(context) {
                                (context as Activity).runOnUiThread {
                                    StickerAppUtils().fadeOutView(toLayoutLoading)
                                }
                                // These two calls are not wrapped in runOnUiThread, so they run on
                                // whatever thread CutBodySDK calls its callback from.
                                toStickerView.setNullCurrentSticker()
                                onCutSuccess.invoke(resource, it)
                            }
                            cut.onCreate(resource)
                        } catch (e: Exception) {
                            stickerNotAdded()
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    stickerNotAdded()
                }
            })
    }

    /**
     * isEnableDraw is set on the caller's thread. The BodySticker is built and added on the UI
     * thread, followed by the finish callback and the fade-out.
     */
    fun addStickerBody(bmOrigin: Bitmap, bmBody: Bitmap) {
        toStickerView.isEnableDraw = true
        (context as Activity).runOnUiThread {
            val sticker = BodySticker(bmOrigin, bmBody)
            toStickerView.addSticker(sticker)
            mOnStickerViewLayoutListener?.onFinishAddSticker()
            (context as Activity).runOnUiThread {
                StickerAppUtils().fadeOutView(toLayoutLoading)
            }
        }
    }

    //    add 1 sticker body from chose focus
    fun addStickerBodyFromFocus(bmOrigin: Bitmap, bmBody: Bitmap?) {
        // If the current sticker is a BodySticker, only its cut bitmap is replaced and bmOrigin is
        // not used; otherwise a new BodySticker is made from both bitmaps. Either way the add
        // sequence is closed, even when no loading view was shown.
        toStickerView.isEnableDraw = true
        (context as Activity).runOnUiThread {
            val currentSticker = toStickerView.getCurrentSticker()
            if (currentSticker != null && currentSticker is BodySticker) {
                currentSticker.setBitmapSticker(bmBody)
            } else {
                val sticker = BodySticker(bmOrigin, bmBody)
                toStickerView.addSticker(sticker)
            }
            mOnStickerViewLayoutListener?.onFinishAddSticker()
            (context as Activity).runOnUiThread {
                StickerAppUtils().fadeOutView(toLayoutLoading)
            }
        }
    }

    fun setBitmapOrigin(
        bmOrigin: Bitmap,
        widthScreen: Int,
        heightScreen: Int,
        widthFull: Int,
        heightFull: Int,
        showPeople: Boolean,
        loadSuccess: () -> Unit
    ) {
        // The full-size original is kept, and StickerView gets a copy scaled to the screen size
        // with filtering. For a 3000x2000 original and a 1080x720 screen, StickerView draws a
        // 1080x720 bitmap.
        mBitmapOrigin = bmOrigin

        val bitmap = Bitmap.createScaledBitmap(mBitmapOrigin, widthScreen, heightScreen, true)
        // The visible layout takes the full size and the root takes the screen size; both post a
        // delayed requestLayout.
        resizeStickerViewVisible(widthFull, heightFull)
        resizeStickerViewRoot(widthScreen, heightScreen)

        // With showPeople false, the origin is set and loadSuccess fires at once on the caller's
        // thread, no cut runs, and mBitmapPeople is left as it was.
        if (showPeople) {
            (context as Activity).runOnUiThread {
                StickerAppUtils().fadeInView(toLayoutLoading)
            }
            AppDoAsync {
                try {
                    // The cut runs on the full-size original, and its result is scaled to the same
                    // screen size as the origin copy, so the two layers line up pixel for pixel in
                    // StickerView.
                    val cut = CutBodySDK(context) {
                        (context as Activity).runOnUiThread {
                            // The people layer is set before the origin, and loadSuccess fires
                            // only after both are set, all on the UI thread.
                            mBitmapPeople = it
                            val mBitmapPeopleScaled = Bitmap.createScaledBitmap(
                                mBitmapPeople!!,
                                widthScreen,
                                heightScreen,
                                true
                            )
                            setBitmapPeople(mBitmapPeopleScaled, showPeople)
                            setBitmapOrigin(bitmap)
                            loadSuccess.invoke()
                            StickerAppUtils().fadeOutView(toLayoutLoading)
                        }
                    }
                    cut.onCreate(mBitmapOrigin)
                } catch (e: Exception) {
                    // If the cut throws, the origin is still shown without people and loadSuccess
                    // still fires. This path runs on the worker thread; the loading view shown
                    // above is faded out on the UI thread.
                    setBitmapOrigin(bitmap)
                    loadSuccess.invoke()
                    (context as Activity).runOnUiThread {
                        StickerAppUtils().fadeOutView(toLayoutLoading)
                    }
                }
            }
        } else {
            setBitmapOrigin(bitmap)
            loadSuccess.invoke()
        }
    }

    /**
     * Hands the people layer and its visibility flag to StickerView. setBitmapOrigin calls it with
     * showPeople true.
     */
    fun setBitmapPeople(bmPeople: Bitmap, showPeople: Boolean) {
        toStickerView.isEnableDraw = true
        toStickerView.setBitmapPeople(bmPeople)
        toStickerView.setShowPeople(showPeople)
    }

    internal fun setBitmapOrigin(bmOrigin: Bitmap) {
        toStickerView.isEnableDraw = true
        toStickerView.setBitmapOrigin(bmOrigin)
    }

    /**
     * Returns true only when getStickers returns a non-null, non-empty list.
     */
    fun hasSticker(): Boolean {
        val result = toStickerView.getStickers()
        return !(result == null || result.isEmpty())
    }

    fun clearStickerView() {
        toStickerView.removeAllStickers()
    }

    //    save view only sticker
    fun saveView(
        widthViewOrigin: Int, heightViewOrigin: Int,
        widthViewScreen: Int, heightViewScreen: Int
    ): Bitmap {
        // The output is a transparent ARGB_8888 bitmap at origin size. Each sticker gets both the
        // origin and the screen size, and stickers are drawn in list order, so later ones cover
        // earlier ones. Only the four listed types are drawn: an AnimationBitmapSticker is skipped
        // here, and if one listed type extends another, the first matching branch wins.
        val bmOut = Bitmap.createBitmap(
            widthViewOrigin,
            heightViewOrigin,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bmOut)
        val existingStickers = toStickerView.getStickers()
        for (i in existingStickers.indices) {
            val sticker = existingStickers[i]

            if (sticker is TextSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is DrawableSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is BitmapSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is BodySticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            }
        }

        return bmOut
    }

    //    save and merge view origin and sticker view
    fun saveViewWidthBitmap(
        bmOrigin: Bitmap?,
        bmPeople: Bitmap?,
        widthViewOrigin: Int, heightViewOrigin: Int,
        widthViewScreen: Int, heightViewScreen: Int
    ): Bitmap {

        // The layers are the origin at (0,0), then the stickers, then the people bitmap on top, so
        // the cut-out body covers any sticker under it. Both bitmaps are drawn at their own pixel
        // size without scaling: a 1080x720 people bitmap on a 3000x2000 output covers only the
        // top-left corner.
        val bmOut = Bitmap.createBitmap(
            widthViewOrigin,
            heightViewOrigin,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bmOut)
        bmOrigin?.let { canvas.drawBitmap(it, 0f, 0f, null) }

        val existingStickers = toStickerView.getStickers()
        for (i in existingStickers.indices) {
            val sticker = existingStickers[i]

            if (sticker is TextSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is DrawableSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is BitmapSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is BodySticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            }
        }

        bmPeople?.let { canvas.drawBitmap(it, 0f, 0f, null) }

        return bmOut
    }

    //    save view only sticker has anim
    fun saveViewHasAnimSticker(
        widthViewOrigin: Int, heightViewOrigin: Int,
        widthViewScreen: Int, heightViewScreen: Int, positionOfAnim: Int
    ): Bitmap {

        // Like saveView, but it also draws an AnimationBitmapSticker; positionOfAnim is passed
        // only to that type.
        val bmOut = Bitmap.createBitmap(
            widthViewOrigin,
            heightViewOrigin,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bmOut)
        val existingStickers = toStickerView.getStickers()
        for (i in existingStickers.indices) {
            val sticker = existingStickers[i]

            if (sticker is TextSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is DrawableSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is BitmapSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is BodySticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is AnimationBitmapSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen,
                    positionOfAnim
                )
            }
        }
        return bmOut
    }

    //    save and merge view origin and sticker view has anim
    fun saveViewHasAnimStickerWidthBitmap(
        bmOrigin: Bitmap?,
        bmPeople: Bitmap?,
        widthViewOrigin: Int, heightViewOrigin: Int,
        widthViewScreen: Int, heightViewScreen: Int, positionOfAnim: Int
    ): Bitmap {

        // Same layering as saveViewWidthBitmap, with AnimationBitmapSticker added and given
        // positionOfAnim.
        val bmOut = Bitmap.createBitmap(
            widthViewOrigin,
            heightViewOrigin,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bmOut)
        bmOrigin?.let { canvas.drawBitmap(it, 0f, 0f, null) }

        val existingStickers = toStickerView.getStickers()
        for (i in existingStickers.indices) {
            val sticker = existingStickers[i]

            if (sticker is TextSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is DrawableSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is BitmapSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is BodySticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen
                )
            } else if (sticker is AnimationBitmapSticker) {
                sticker.drawBitmapToView(
                    canvas,
                    widthViewOrigin,
                    heightViewOrigin,
                    widthViewScreen,
                    heightViewScreen,
                    positionOfAnim
                )
            }
        }

        bmPeople?.let { canvas.drawBitmap(it, 0f, 0f, null) }

        return bmOut
    }

    //    save
    fun saveBitmap(bmOut: Bitmap?) {
        // A null bitmap is ignored. Otherwise the file goes into the app's internal filesDir,
        // named by the current time in milliseconds, so each call makes a new file. PNG is
        // lossless, so the quality of 100 has no effect on the output.
        if (bmOut != null) {
            val file =
                File(context.filesDir, System.currentTimeMillis().toString() + "_testImage.png")
            writeBitmap(file, bmOut, Bitmap.CompressFormat.PNG, 100)
            Log.e("TAG", " file save = ${file.absolutePath}")
        }
    }

    //    write bitmap
    private fun writeBitmap(
        file: File,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int
    ) {
        // use closes the stream even when compress throws. Exceptions from opening the file
        // propagate to saveBitmap's caller, and the Boolean returned by compress is ignored.
        FileOutputStream(file).use { out ->
            bitmap.compress(format, quality, out)
            out.flush()
        }
    }

}
