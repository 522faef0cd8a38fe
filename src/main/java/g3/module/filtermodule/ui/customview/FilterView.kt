/*
 * Draws a base photo and blends one filter bitmap over it. setBitmapOrigin stores the photo, and
 * setSizeFilterView fixes the view size and scales the photo to that size. Only the scaled copy is
 * drawn, so setSizeFilterView must follow setBitmapOrigin. setNewFilterBitmap, which needs that
 * scaled copy, then sets the filter, its blend mode and its opacity, and records them in
 * mCurrentPresetModel. onDraw paints the photo and then the filter with the paint's alpha and
 * PorterDuff mode.
 */
package g3.module.filtermodule.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Log
import android.view.View

import g3.module.filtermodule.modle.PresetModel
import g3.module.filtermodule.utils.FilterAppUtils

/**
 * FilterView
 */
class FilterView(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {
    private var mBitmapFilter: Bitmap? = null
    private var mBitmapOriginScaled: Bitmap? = null
    private var mBitmapOrigin: Bitmap? = null

    var mMatrixFilter = Matrix().apply {
        setTranslate(0f, 0f)
    }
    private var mModeDrawFilter: PorterDuff.Mode = PorterDuff.Mode.SCREEN
    private var mPaintDrawFilter = Paint()

    /**
     * Paint alpha in 0..255. The starting 77 is used until an opacity is set.
     */
    private var mProgressFilter = 77
    private var mNewWidth = 0
    private var mNewHeight = 0

    var mCurrentPresetModel: PresetModel? = null

    fun setSizeFilterView(with: Int, height: Int) {
        mNewWidth = with
        mNewHeight = height
        // Rebuilds the scaled copy from the stored photo; with no photo yet, it stays null.
        mBitmapOriginScaled = scaledBitmapOrigin(mBitmapOrigin)
        invalidate()
        requestLayout()
    }

    fun setBitmapOrigin(bitmap: Bitmap) {
        mBitmapOrigin = bitmap
        invalidate()
    }

    fun scaledBitmapOrigin(bitmapOrigin: Bitmap?): Bitmap? {
        var scaleBitmap = bitmapOrigin
        // The bitmap comes back unscaled if it is null or either target size is not positive.
        if (bitmapOrigin != null && mNewWidth > 0 && mNewHeight > 0) {
            scaleBitmap = Bitmap.createScaledBitmap(bitmapOrigin, mNewWidth, mNewHeight, true)
        }
        return scaleBitmap
    }

    fun setOpacityFilterBitmap(progress: Int) {
        // Maps a 0..100 progress to a 0..255 alpha, so 100 gives 255 and 50 gives 127. The preset
        // stores this scaled value, not the raw progress.
        mProgressFilter = (progress * 2.55).toInt()
        mCurrentPresetModel?.opacity = mProgressFilter
        invalidate()
    }

    fun setNewFilterBitmap(
        bitmap: Bitmap?,
        opacity: Int,
        mode: PorterDuff.Mode,
        pos: Int
    ) {
        mModeDrawFilter = mode
        mProgressFilter = (opacity * 2.55).toInt()
        Log.d("VVV", "bitmap:" + bitmap)
        if (bitmap != null) {
            mBitmapFilter =
                FilterAppUtils().getResizedBitmapFilter(bitmap, mBitmapOriginScaled)
            // Centers the filter on the scaled photo. For an 800-wide photo and a 600-wide filter,
            // x = 100. mBitmapOriginScaled must already exist here.
            val xTch = (mBitmapOriginScaled!!.width - mBitmapFilter!!.width) / 2f
            val yTch = (mBitmapOriginScaled!!.height - mBitmapFilter!!.height) / 2f
            mMatrixFilter.setTranslate(xTch, yTch)
            mCurrentPresetModel =
                PresetModel(bitmap, opacity, mModeDrawFilter, mMatrixFilter, pos)
            // The preset is built with the raw opacity, and this overwrites it with the 0..255
            // alpha.
            mCurrentPresetModel?.opacity = mProgressFilter
        } else {
            // A null bitmap removes the filter and the preset, leaving only the photo drawn.
            mBitmapFilter = null
            mCurrentPresetModel = null
        }
        invalidate()
    }

    fun getCurrentPreset(): PresetModel? {
        return mCurrentPresetModel
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Once a size is set, it is forced with EXACTLY specs whatever the parent asks for.
        if (mNewWidth > 0 && mNewHeight > 0) {
            val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mNewWidth, MeasureSpec.EXACTLY)
            val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mNewHeight, MeasureSpec.EXACTLY)
            super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        mBitmapOriginScaled?.let {
            canvas?.drawBitmap(it, 0f, 0f, null)
        }

        mBitmapFilter?.let {
            mPaintDrawFilter.alpha = mProgressFilter
            // The filter is composited onto the photo already drawn beneath it, using the chosen
            // mode and alpha.
            mPaintDrawFilter.xfermode = PorterDuffXfermode(mModeDrawFilter)

            canvas?.drawBitmap(it, mMatrixFilter, mPaintDrawFilter)
        }
    }
}
