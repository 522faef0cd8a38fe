/*
 * A full-screen dialog that previews a photo blended with a downloaded effect image under one of
 * six PorterDuff modes at an adjustable opacity, then saves the full-size blend and hands the
 * saved path to a share or editor callback. setData must run first: it keeps the full-size photo,
 * builds a copy scaled to fit the screen, and loads the effect image twice, first at preview size
 * and then at full size. The filter buttons, the opacity seek bar and applyModeFilter all read and
 * write the shared mModeFilter, mPositionFilter and mAlphaOpacity. setBitmapSave reads the same
 * state to blend mBitmapOut before it is written to storage on an IO thread, and dismissal reports
 * any favorite change through onDismissListener.
 */
package g3.dustscratchfilter.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.makeramen.roundedimageview.RoundedImageView

import g3.dustscratchfilter.R
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.utils.BaseRx
import g3.dustscratchfilter.utils.UtilsView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.wasabeef.blurry.Blurry

/**
 * onDismissListener receives the data position, whether the data set is the favorite folder, and
 * the current favorite state; onClickEditor receives the data, the selected button index and the
 * saved path; onClickShare receives the saved path, or an empty string when saving failed.
 */
class EditorDialog(
    context: Activity,
    private val onDismissListener: (Int, Boolean, Boolean) -> Unit,
    val onClickEditor: (DataSuccess, Int, String) -> Unit,
    val onClickShare: (String) -> Unit,
) : Dialog(context) {

    /**
     * Assigned by setData; read again by the editor button and by the dismiss listener, so both
     * need setData to have run.
     */
    lateinit var mIntentDataSuccess: DataSuccess
    /**
     * Index into the data's array_mode and array_url lists, passed in by setData; it is distinct
     * from mPositionFilter, which indexes the filter buttons.
     */
    private var mIntentPosition: Int = 0
    private var isFavorite: Boolean = false
    /**
     * Reset by setData and set only by the heart callback, so onDismissListener fires only when
     * the heart was tapped after the latest setData.
     */
    private var isChangeFavorite: Boolean = false

    //bitmap to save
    lateinit var mBitmapOut: Bitmap
    /**
     * Full-size effect image; the share and editor actions check whether it is initialized to
     * decide if loading has finished.
     */
    lateinit var mBitmapOutEffect: Bitmap

    //bitmap to preview
    private lateinit var mBitmapOriginScaleEffect: Bitmap
    /**
     * The photo scaled to the fitted preview size; it is shown as the compare image and used as
     * the base for the preview blend.
     */
    private lateinit var mBitmapOriginScale: Bitmap

    /**
     * Both this mode and mPositionFilter are overwritten together by setData through
     * setModeFilterAndPositionFilterDefault.
     */
    private var mModeFilter = PorterDuff.Mode.SCREEN
    var mPositionFilter: Int = 2
    /**
     * List order sets the button index: 0 screen, 1 overlay, 2 lighten, 3 add, 4 multiply, 5
     * darken, matching both when tables below.
     */
    private val mArrayFilter = ArrayList<TextView>()
    /**
     * Alpha passed to setBitmapFilterMode for both the preview and the saved image; updated only
     * from the seek bar progress.
     */
    var mAlphaOpacity = 255

    init {
        // A transparent window background leaves only the layout's own background visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android requires window features to be requested before content is added, so this call
        // must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //set style after requestWindowFeature(), before setContent()
        context.setTheme(R.style.ThemeDialogEditor)
        setContentView(R.layout.mdsf_dialog_editor)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // setArrayFilter must fill the list first, because clickArrayFilter attaches listeners by
        // iterating over it.
        setArrayFilter()
        clickArrayFilter()

        findViewById<FrameLayout>(R.id.mdsf_dialog_editor_layout_cancel).setOnClickListener {
            UtilsView.scale(findViewById(R.id.mdsf_dialog_editor_layout_cancel))
            dismiss()
        }
        findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_share).setOnClickListener {
            // Ignores taps until setData's second effect load has produced the full-size effect
            // image.
            if (!::mBitmapOutEffect.isInitialized) return@setOnClickListener
            setBitmapSave()
            UtilsView.scale(findViewById(R.id.mdsf_dialog_editor_layout_share))
            val baseRx = BaseRx()
            // The save runs on an IO thread and the result comes back on the main thread; whether
            // saving succeeds or fails, the dialog closes before the callback runs.
            baseRx.composite.add(
                Observable.create<String> {
                    Log.e("GIOI", "mBitmapOut = " + mBitmapOut.width)
                    Log.e("GIOI", "mBitmapOut = " + mBitmapOut.height)
                    it.onNext(UtilsView.saveImageToInternalStorage(context, mBitmapOut))
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it: String ->
                        context.runOnUiThread {
                            dismiss()
                            onClickShare(it)
                        }
                    }, {
                        context.runOnUiThread {
                            dismiss()
                            // An empty path tells the caller that saving failed.
                            onClickShare("")
                        }
                    })
            )
        }
        findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_editor).setOnClickListener {
            // Same save flow as share, but the callback also gets the data and the currently
            // selected button index.
            if (!::mBitmapOutEffect.isInitialized) return@setOnClickListener
            setBitmapSave()
            UtilsView.scale(findViewById(R.id.mdsf_dialog_editor_layout_editor))
            val baseRx = BaseRx()
            baseRx.composite.add(
                Observable.create<String> {
                    Log.e("GIOI", "mBitmapOut = " + mBitmapOut.width)
                    Log.e("GIOI", "mBitmapOut = " + mBitmapOut.height)
                    it.onNext(UtilsView.saveImageToInternalStorage(context, mBitmapOut))
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it: String ->
                        context.runOnUiThread {
                            dismiss()
                            onClickEditor(
                                mIntentDataSuccess,
                                mPositionFilter, it
                            )
                        }
                    }, {
                        context.runOnUiThread {
                            dismiss()
                            onClickEditor(
                                mIntentDataSuccess,
                                mPositionFilter, ""
                            )
                        }
                    })
            )
        }

        // Each progress change stores the new alpha and redraws the preview at once.
        findViewById<SeekBar>(R.id.mdsf_dialog_editor_seek_bar_opacity).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mAlphaOpacity = progress
                applyModeFilter()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Masking with 0x00FFFFFF drops the alpha byte so Color.parseColor gets an RGB
                // string; for example 0xFFAABBCC becomes "aabbcc", then "#aabbcc".
                val hex: String =
                    Integer.toHexString(ContextCompat.getColor(context, R.color.c_mdsf_FF9F95) and 0x00FFFFFF)
                val e = "#$hex"
                changeSeekBarColor(findViewById(R.id.mdsf_dialog_editor_seek_bar_opacity), e)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Returns the bar to black when the drag ends.
                changeSeekBarColor(findViewById(R.id.mdsf_dialog_editor_seek_bar_opacity), "#000000")
            }
        })

        // The first callback hides the filtered preview and shows the scaled original; the second
        // restores the filtered preview.
        UtilsView.setOnCustomTouchView(
            findViewById(R.id.mdsf_dialog_editor_layout_compare),
            findViewById(R.id.mdsf_dialog_editor_img_compare),
            R.drawable.mdsf_ic_compare,
            R.drawable.mdsf_ic_compare_select,
            {
                findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility = View.GONE
                findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).visibility =
                    View.VISIBLE
            },
            {
                findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).visibility =
                    View.GONE
            },
        )

        // Reports only if the heart was toggled; the second argument is true when the data's
        // name_en matches the favorite folder string, ignoring case.
        setOnDismissListener {
            if (isChangeFavorite) {
                val str = context.resources.getString(R.string.mdsf_favorite_en)
                if (mIntentDataSuccess.name_en.equals(str, true)) {
                    onDismissListener(mIntentPosition, true, isFavorite)
                } else {
                    onDismissListener(mIntentPosition, false, isFavorite)
                }
            }
        }
    }

    /**
     * Same save-and-share flow as the share button, callable from outside with a caller-supplied
     * activity used for saving.
     */
    fun share(context: Activity) {
        if (!::mBitmapOutEffect.isInitialized) return
        setBitmapSave()
        UtilsView.scale(findViewById(R.id.mdsf_dialog_editor_layout_share))
        val baseRx = BaseRx()
        baseRx.composite.add(
            Observable.create<String> {
                Log.e("GIOI", "mBitmapOut = " + mBitmapOut.width)
                Log.e("GIOI", "mBitmapOut = " + mBitmapOut.height)
                it.onNext(UtilsView.saveImageToInternalStorage(context, mBitmapOut))
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: String ->
                    context.runOnUiThread {
                        dismiss()
                        onClickShare(it)
                    }
                }, {
                    context.runOnUiThread {
                        dismiss()
                        onClickShare("")
                    }
                })
        )
    }

    /**
     * Each button's index in this list becomes its filter position, so the order must stay in step
     * with both mode mappings.
     */
    private fun setArrayFilter() {
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_screen))
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_overlay))
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_lighten))
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_add))
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_multiply))
        mArrayFilter.add(findViewById(R.id.mdsf_dialog_editor_btn_darken))
    }

    private fun clickArrayFilter() {
        for (i in mArrayFilter.indices) {
            // Each listener captures its own index i, stores it as the selection, recolors the
            // buttons, switches the mode and redraws the preview.
            mArrayFilter[i].setOnClickListener {
                UtilsView.scale(mArrayFilter[i])
                mPositionFilter = i
                clearAndSetColorBtnFilter(mPositionFilter)
                setModeFilterByPositionFilter(mPositionFilter)
                applyModeFilter()
            }
        }
    }

    /**
     * Resets every button to black and then highlights only pos; a pos outside the list size
     * throws IndexOutOfBoundsException.
     */
    private fun clearAndSetColorBtnFilter(pos: Int) {
        for (i in mArrayFilter.indices) {
            mArrayFilter[i].setTextColor(context.resources.getColor(R.color.c_mdsf_black))
        }
        mArrayFilter[pos].setTextColor(context.resources.getColor(R.color.c_mdsf_FF9F95))
    }

    /**
     * Maps a mode to its button index, for example OVERLAY gives position 1; a null mode or any
     * mode not listed falls back to DARKEN at position 5.
     */
    private fun setModeFilterAndPositionFilterDefault(mode: PorterDuff.Mode?) {
        when (mode) {
            PorterDuff.Mode.SCREEN -> {
                mModeFilter = PorterDuff.Mode.SCREEN
                mPositionFilter = 0
            }
            PorterDuff.Mode.OVERLAY -> {
                mModeFilter = PorterDuff.Mode.OVERLAY
                mPositionFilter = 1
            }
            PorterDuff.Mode.LIGHTEN -> {
                mModeFilter = PorterDuff.Mode.LIGHTEN
                mPositionFilter = 2
            }
            PorterDuff.Mode.ADD -> {
                mModeFilter = PorterDuff.Mode.ADD
                mPositionFilter = 3
            }
            PorterDuff.Mode.MULTIPLY -> {
                mModeFilter = PorterDuff.Mode.MULTIPLY
                mPositionFilter = 4
            }
            else -> {
                mModeFilter = PorterDuff.Mode.DARKEN
                mPositionFilter = 5
            }
        }
    }

    /**
     * The inverse of the mapping above: position 3 gives ADD, and any position other than 0 to 4
     * gives DARKEN.
     */
    private fun setModeFilterByPositionFilter(pos: Int) {
        when (pos) {
            0 -> mModeFilter = PorterDuff.Mode.SCREEN
            1 -> mModeFilter = PorterDuff.Mode.OVERLAY
            2 -> mModeFilter = PorterDuff.Mode.LIGHTEN
            3 -> mModeFilter = PorterDuff.Mode.ADD
            4 -> mModeFilter = PorterDuff.Mode.MULTIPLY
            else -> mModeFilter = PorterDuff.Mode.DARKEN
        }
    }

    /**
     * positionFilter must be a valid index into both array_mode and array_url, because both are
     * read at that index.
     */
    fun setData(
        bitmapOrigin: Bitmap,
        dataSuccess: DataSuccess,
        positionFilter: Int,
        bitmapBlur: Bitmap
    ) {
        mBitmapOut = bitmapOrigin
        mIntentDataSuccess = dataSuccess
        mIntentPosition = positionFilter
        // The favorite state is recomputed for this data and position, and the change flag is
        // cleared for the new session.
        isFavorite = UtilsView.checkFavorite(mIntentDataSuccess, mIntentPosition)
        isChangeFavorite = false

        UtilsView.setNameFolder(findViewById(R.id.mdsf_dialog_editor_tv_title), dataSuccess)

        // The preview, the thumbnail and the effect name stay hidden behind loading animations
        // until the effect loads complete.
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility = View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_filter).visibility =
            View.VISIBLE

        findViewById<RoundedImageView>(R.id.mdsf_dialog_editor_img_filter).visibility =
            View.INVISIBLE
        findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_effect).visibility =
            View.VISIBLE

        findViewById<TextView>(R.id.mdsf_dialog_editor_tv_name_effect).visibility = View.INVISIBLE

        // The data's mode at this position picks the initial button, and that button is then
        // highlighted.
        setModeFilterAndPositionFilterDefault(dataSuccess.array_mode[positionFilter])
        clearAndSetColorBtnFilter(mPositionFilter)

        UtilsView.setImageBackgroundFavorite(
            findViewById(R.id.mdsf_dialog_editor_img_heart),
            dataSuccess,
            positionFilter,
            R.drawable.mdsf_ic_heartblack_editor,
            R.drawable.mdsf_ic_heartred_editor,
        )
        // A tap on the heart records the new favorite state and marks it changed so dismissal
        // reports it.
        UtilsView.setClickImageFavorite(
            findViewById(R.id.mdsf_dialog_editor_img_heart),
            dataSuccess,
            positionFilter,
            R.drawable.mdsf_ic_heartblack_editor,
            R.drawable.mdsf_ic_heartred_editor,
            {},
            { isFav: Boolean ->
                isFavorite = isFav
                isChangeFavorite = true

            },
        )

        // Shows a blurred copy of bitmapBlur as the backdrop.
        Blurry.with(context).from(bitmapBlur)
            .into(findViewById(R.id.mdsf_dialog_editor_img_blur));

        // The starting bounds are the screen width minus the _40sdp dimension, and 67% of the
        // screen height, for example 1608 pixels on a 2400-pixel-tall screen; the callback then
        // replaces both values with the fitted photo size.
        val widthDevice = Resources.getSystem().displayMetrics.widthPixels
        val heightDevice = Resources.getSystem().displayMetrics.heightPixels
        var mWidthImagePhoto = widthDevice - context.resources.getDimension(R.dimen._40sdp)
        var mHeightImagePhoto = heightDevice * 0.67f
        UtilsView.getSizeOfBitmapForEditorDialog(
            mBitmapOut,
            mWidthImagePhoto,
            mHeightImagePhoto
        ) { widthPhoto, heightPhoto ->
            mWidthImagePhoto = widthPhoto
            mHeightImagePhoto = heightPhoto
        }

        // The fitted sizes are truncated to whole pixels, and false skips bilinear filtering while
        // scaling.
        mBitmapOriginScale =
            Bitmap.createScaledBitmap(mBitmapOut, mWidthImagePhoto.toInt(), mHeightImagePhoto.toInt(), false)

        // The container and both image views get identical sizes, so switching between them in
        // compare does not shift the layout.
        findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_photo).layoutParams.width =
            mWidthImagePhoto.toInt()
        findViewById<LinearLayout>(R.id.mdsf_dialog_editor_layout_photo).layoutParams.height =
            mHeightImagePhoto.toInt()

        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).layoutParams.width =
            mWidthImagePhoto.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).layoutParams.height =
            mHeightImagePhoto.toInt()

        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).layoutParams.width =
            mWidthImagePhoto.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).layoutParams.height =
            mHeightImagePhoto.toInt()
        findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo_origin).setImageBitmap(
            mBitmapOriginScale
        )

        // The first load fetches the effect at preview size for the preview blend and scales a
        // copy to the _40 by _50 dimensions for the thumbnail.
        UtilsView.loadBitmapFilter(
            context,
            dataSuccess.array_url[positionFilter].link_icon,
            UtilsView.getSize(mBitmapOriginScale.width, mBitmapOriginScale.height)
        ) { bm ->
            mBitmapOriginScaleEffect = bm
            val b = Bitmap.createScaledBitmap(
                mBitmapOriginScaleEffect,
                context.resources.getDimension(R.dimen.mdsf_40).toInt(),
                context.resources.getDimension(R.dimen.mdsf_50).toInt(),
                false
            )
            findViewById<RoundedImageView>(R.id.mdsf_dialog_editor_img_filter).visibility =
                View.VISIBLE
            findViewById<RoundedImageView>(R.id.mdsf_dialog_editor_img_filter).setImageBitmap(b)
            findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_effect).visibility =
                View.GONE

            // The nested second load starts only after the first finishes and fetches the effect
            // at full photo size for saving.
            UtilsView.loadBitmapFilter(
                context,
                dataSuccess.array_url[positionFilter].link_icon,
                UtilsView.getSize(mBitmapOut.width, mBitmapOut.height)
            ) { bmOut ->
                mBitmapOutEffect = bmOut
                // Setting the seek bar to the value it already holds does not call
                // onProgressChanged, so the preview is drawn directly in that case; otherwise
                // setting the progress triggers the listener, which stores the alpha and draws the
                // preview.
                if (mAlphaOpacity == dataSuccess.appDefaultAlpha) {
                    applyModeFilter()
                } else {
                    findViewById<SeekBar>(R.id.mdsf_dialog_editor_seek_bar_opacity).progress =
                        dataSuccess.appDefaultAlpha
                }
            }
        }
    }

    /**
     * Blends the scaled photo with the preview effect at the current mode and alpha; any
     * exception, including a bitmap that is not yet initialized, shows an error toast and closes
     * the dialog.
     */
    fun applyModeFilter() {
        try {
            val b = UtilsView.setBitmapFilterMode(
                mBitmapOriginScale,
                mBitmapOriginScaleEffect,
                mModeFilter,
                mAlphaOpacity,
            )

            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo).setImageBitmap(b)

            findViewById<LottieAnimationView>(R.id.mdsf_dialog_editor_loading_filter).visibility =
                View.GONE
            // The label comes from the data and the current button index, so it changes with each
            // filter choice.
            findViewById<TextView>(R.id.mdsf_dialog_editor_tv_name_effect).text =
                UtilsView.setNameFilter(mIntentDataSuccess, mPositionFilter)
            findViewById<TextView>(R.id.mdsf_dialog_editor_tv_name_effect).visibility = View.VISIBLE
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.mdsf_image_error),
                Toast.LENGTH_SHORT
            ).show()

            dismiss()
        }
    }

    /**
     * s must be a format Color.parseColor accepts, or it throws IllegalArgumentException; the
     * progress drawable must be a LayerDrawable, or the cast fails.
     */
    fun changeSeekBarColor(mSeekBar: SeekBar, s: String) {
        val color = Color.parseColor(s)
        val mode = PorterDuff.Mode.SRC_ATOP
        val layers = mSeekBar.progressDrawable as LayerDrawable
        val progressDrawable = layers.findDrawableByLayerId(android.R.id.progress) as Drawable
        val thumb = mSeekBar.thumb
        progressDrawable.setColorFilter(color, mode)
        thumb.setColorFilter(color, mode)
        // Stores the tinted drawable back under the progress layer id after the progress layer and
        // the thumb are tinted with SRC_ATOP.
        layers.setDrawableByLayerId(android.R.id.progress, progressDrawable)
    }

    /**
     * Replaces mBitmapOut with the full-size photo blended with the full-size effect, using the
     * current mode and alpha, so the save steps write the result that the preview shows.
     */
    fun setBitmapSave() {
        mBitmapOut = UtilsView.setBitmapFilterMode(
            mBitmapOut,
            mBitmapOutEffect,
            mModeFilter,
            mAlphaOpacity,
        )
    }
}
