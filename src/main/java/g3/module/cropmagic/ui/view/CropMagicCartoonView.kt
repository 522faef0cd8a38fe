/*
 * Runs a cartoon-crop screen made of an inflated layout, a loading overlay, a crop fragment placed
 * in a container, and close, apply and skip buttons. Passing a bitmap to setPathImage shows the
 * overlay, installs a new CropCartoonFragment with the RECT preset and wires the buttons. The
 * fragment's ready callback sets the initial crop rect and hides the overlay. Apply starts an
 * async crop on the fragment's cropView, and OnCropComplete passes the result to the registered
 * ICropCartoonListenner. While no listener is set, skip, close and crop results reach no one.
 */
package g3.module.cropmagic.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import g3.module.cropmagic.R
import g3.module.cropmagic.ui.CropImageViewOptions
import g3.module.cropmagic.ui.CropPreset
import g3.module.cropmagic.ui.OnCropListener
import g3.module.cropmagic.ui.listener.ICropCartoonListenner
import g3.module.cropmagic.utils.CropViewUtils

class CropMagicCartoonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, OnCropListener {
    companion object {
        private const val TAG = "CropMagicCartoonView"
        const val BUNDLE_KEY_URI_CROP = "BUNDLE_KEY_URI_CROP"
    }

    private var listener: ICropCartoonListenner? = null
    private var mCropImageViewOptions = CropImageViewOptions()
    private var mCurrentFragment: CropCartoonFragment? = null
    private var bitmap: Bitmap? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_crop_cartoon_magic, this, true)
    }

    /**
     * The bitmap must be stored before the fragment is built, because setMainFragmentByPreset
     * reads this.bitmap for setData. Each call replaces the previous fragment.
     */
    fun setPathImage(bitmap: Bitmap) {
        showLoading()
        this.bitmap = bitmap
        setMainFragmentByPreset(CropPreset.RECT)
        setOnClick()
    }

    private fun setOnClick() {
        findViewById<ImageView>(R.id.ivClose)?.let {
            it.setOnClickListener(this)
        }
        findViewById<ImageView>(R.id.ivApply)?.let {
            it.setOnClickListener(this)
        }
        findViewById<RelativeLayout>(R.id.btnSkipCrop)?.setOnClickListener(this)
    }

    private fun showLoading() {
        CropViewUtils().apply {
            fadeInView(findViewById<LinearLayout>(R.id.layoutLoadingCenterCrop))
        }
    }

    private fun hideLoading() {
        CropViewUtils().apply {
            fadeOutView(findViewById<LinearLayout>(R.id.layoutLoadingCenterCrop))

        }
    }

    private fun setMainFragmentByPreset(demoPreset: CropPreset) {
        // The cast throws ClassCastException unless the view's context is itself a
        // FragmentActivity.
        val context = context as FragmentActivity
        val fm = context.supportFragmentManager
        mCurrentFragment = CropCartoonFragment()
        mCurrentFragment?.setData(this, demoPreset, bitmap = bitmap)
        mCurrentFragment?.setCallBack(object : CropCartoonFragment.ICropListener {
            override fun onReadly(bitmap: Bitmap?) {
                // The width and height TextViews are handed to the fragment along with the ready
                // bitmap.
                mCurrentFragment?.setInitialCropRectSquas(
                    bitmap, findViewById<TextView>(R.id.txtSizeWidth),
                    findViewById<TextView>(R.id.txtSizeHeight)
                )
                hideLoading()

            }
        })

        // commitAllowingStateLoss lets the replace run even after the activity's state is saved,
        // though the change can then be lost on restore.
        fm.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.containerCrop, mCurrentFragment!!)
            .commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.btnSkipCrop -> listener?.onSkipClick()
            // Apply proceeds only when a fragment exists and its cropView is non-null. Otherwise a
            // short error toast appears and the overlay stays hidden.
            R.id.ivApply -> if (mCurrentFragment != null && mCurrentFragment!!.cropView?.let { it != null } == true) {
                showLoading()
                mCurrentFragment!!.cropView?.getCroppedImageAsync()
            } else {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.message_cut_img_error),
                    Toast.LENGTH_SHORT
                ).show()
            }

            R.id.ivClose -> listener?.onClose()
        }
    }

    /**
     * The overlay is hidden for every result. A null result also clears the stored bitmap and is
     * reported as a close, not an apply.
     */
    override fun OnCropComplete(bitmap: Bitmap?) {
        hideLoading()
        this.bitmap = bitmap
        if (bitmap == null) {
            listener?.onClose()
        } else {
            listener?.onApplyCrop(bitmap)

        }
    }

    /**
     * Changes only the fragment that Apply uses. The fragment manager is left untouched.
     */
    fun setCurrentFragment(mCurrentFragment: CropCartoonFragment?) {
        this.mCurrentFragment = mCurrentFragment
    }

    fun setCurrentOptions(mCropImageViewOptions: CropImageViewOptions) {
        this.mCropImageViewOptions = mCropImageViewOptions

    }

    fun setCropListener(item: ICropCartoonListenner) {
        this.listener = item
    }
}
