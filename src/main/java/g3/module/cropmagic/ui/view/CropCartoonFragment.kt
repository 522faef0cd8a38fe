/*
 * setData and setCallBack must be called before the fragment's view is created. onCreateView reads
 * preset to pick the oval or rectangle layout. onViewCreated then wires the crop listener, loads
 * the stored bitmap and calls onReadly. Finished crops reach iCrop through the library's
 * completion listener, and onDetach removes that listener.
 */
package g3.module.cropmagic.ui.view

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.libs.crop.CropImage
import com.libs.crop.CropImageView
import g3.module.cropmagic.R
import g3.module.cropmagic.ui.CropPreset
import g3.module.cropmagic.ui.OnCropListener

/**
 * The crop window of the cartoon and style tools: shows the bitmap given by setData in a
 * CropImageView (an oval one for the CIRCULAR preset), tells the callback once the bitmap is in
 * the view, and hands each cropped bitmap to the OnCropListener.
 */
class CropCartoonFragment : Fragment() {

    interface ICropListener {
        /**
         * Called right after the view is set up, with the stored bitmap, even when that bitmap is
         * null.
         */
        fun onReadly(bitmap: Bitmap?)
    }

    /**
     * Null until onCreateView runs, and also null if the layout has no cropImageView; it can be
     * read from outside but is set only here.
     */
    var cropView: CropImageView? = null
        private set
    private var iCrop: OnCropListener? = null
    private var preset: CropPreset = CropPreset.RECT
    private var bitmap: Bitmap? = null
    private var callBack: ICropListener? = null

    fun setData(iCrop: OnCropListener, preset: CropPreset, bitmap: Bitmap?) {
        this.iCrop = iCrop
        this.preset = preset
        this.bitmap = bitmap
    }

    fun setCallBack(callBack: ICropListener) {
        this.callBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Preset is read only here, so a later setData cannot switch between the oval and
        // rectangle layouts.
        val layout = if (preset == CropPreset.CIRCULAR) R.layout.fragment_main_oval_magic else R.layout.fragment_main_rect_magic
        val view = inflater.inflate(layout, container, false)
        cropView = view.findViewById(R.id.cropImageView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val crop = cropView ?: return
        crop.setOnGetCroppedImageCompleteListener { v, result, error ->
            if (error == null) {
                // The oval conversion follows the view's current shape, not the preset.
                iCrop?.OnCropComplete(if (v.cropShape == CropImageView.CropShape.OVAL) CropImage.toOvalBitmap(result) else result)
            } else {
                // A failed crop is only logged; iCrop hears nothing.
                Log.e("AIC", "Failed to crop image error = $error")
            }
        }
        bitmap?.let {
            crop.setShowProgressBar(false)
            crop.setImageBitmap(it)
        }
        callBack?.onReadly(bitmap)
    }

    override fun onDetach() {
        super.onDetach()
        cropView?.setOnGetCroppedImageCompleteListener(null)
    }

    /**
     * Puts the crop window on the largest centred square of the bitmap and shows its size.
     */
    fun setInitialCropRectSquas(bitmap: Bitmap?, txtWidth: TextView?, txtHeight: TextView?) {
        if (bitmap == null || cropView == null) return
        // Example: a 400x300 bitmap gives side 300, left 50 and top 0, so the rect runs from (50,
        // 0) to (350, 300).
        val side = Math.min(bitmap.width, bitmap.height)
        val left = (bitmap.width - side) / 2
        val top = (bitmap.height - side) / 2
        cropView!!.setCropRect(Rect(left, top, left + side, top + side))
        txtWidth?.text = side.toString()
        txtHeight?.text = side.toString()
    }
}
