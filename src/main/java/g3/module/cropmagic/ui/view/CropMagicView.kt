/*
 * Builds a crop screen inside a FrameLayout: a CropFragment placed in frameCrop shows the image,
 * and one horizontal RecyclerView lists aspect-ratio items for either the rectangle or the oval
 * preset. setPathImage must run first, because it stores the bitmap, builds both adapters and
 * creates the first fragment. Tab clicks replace the fragment and swap the adapter. Ratio and
 * free-crop clicks change the shared mCropImageViewOptions and push it to the current fragment.
 * The view passes itself to each fragment as its OnCropListener, and it forwards crop results or
 * close requests to the ICropListenner set by setCropListener.
 */
package g3.module.cropmagic.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.cropmagic.R
import g3.module.cropmagic.bean.CropItem
import g3.module.cropmagic.`object`.CropListItemFactory
import g3.module.cropmagic.`object`.OvalUtils
import g3.module.cropmagic.`object`.RectangleUtils
import g3.module.cropmagic.ui.CropImageViewOptions
import g3.module.cropmagic.ui.CropPreset
import g3.module.cropmagic.ui.OnCropListener
import g3.module.cropmagic.ui.adapter.CropOvalAdapter
import g3.module.cropmagic.ui.adapter.CropRectangleAdapter
import g3.module.cropmagic.ui.base.OnRecyclerObjectClickListener
import g3.module.cropmagic.ui.listener.ICropListenner
import g3.module.cropmagic.utils.BaseRx
import g3.module.cropmagic.utils.CropViewUtils

class CropMagicView : FrameLayout, View.OnClickListener, OnCropListener {

    /**
     * Set by casting the constructor context, so inflating this view under any context that is not
     * an AppCompatActivity throws ClassCastException. It supplies the fragment manager and the
     * toast context.
     */
    private var mActivity: AppCompatActivity
    private var baseRx: BaseRx? = null
    /**
     * Each setPathImage call replaces this list, and the adapter gets the same CropItem objects.
     * Selection flags cleared here therefore show in the adapter after a notify.
     */
    private var mListCropItemsRectangle: ArrayList<CropItem> = arrayListOf()
    private var mListCropItemsOval: ArrayList<CropItem> = arrayListOf()
    private var mCropRectangleAdapter: CropRectangleAdapter? = null
    private var mCropOvalAdapter: CropOvalAdapter? = null

    /**
     * Assigned in the constructor and replaceable through setCurrentOptions. changeRatioCrop and
     * makeToDefault change this one object, then hand it to the current fragment.
     */
    private lateinit var mCropImageViewOptions: CropImageViewOptions

    /**
     * Set only in setMainFragmentByPreset. Ratio, free and apply clicks can arrive before
     * setPathImage, so each use first checks isInitialized.
     */
    private lateinit var mCurrentFragment: CropFragment
    /**
     * True while the rectangle tab is active. onClick uses it to ignore taps on the tab that is
     * already shown.
     */
    private var isRect = false
    private var listener: ICropListenner? = null
    /**
     * Holds the source image, and OnCropComplete overwrites it with the crop result. A later tab
     * switch therefore loads the last cropped image, or no image when the result was null.
     */
    private var bitmap: Bitmap? = null

    /**
     * Delegates with style 0. No single-argument constructor exists, so the view can only be
     * created with an AttributeSet, as from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        /*
         * init
         */
        mActivity = context as AppCompatActivity
        mCropImageViewOptions = CropImageViewOptions()
        // attachToRoot is true, so the layout's views become children of this view and
        // findViewById works on it. setOnClick must come after this, because it looks those views
        // up.
        LayoutInflater.from(context).inflate(R.layout.activity_crop_magic, this, true)
        setOnClick()
        isRect = true
    }

    /**
     * Order matters here. The spinner is shown first and is hidden only by the delayed task that
     * setMainFragmentByPreset posts. Adapters must exist before showHideRectangleOval assigns one
     * to the RecyclerView. Any earlier oval state is reset to rectangle.
     */
    fun setPathImage(bitmap: Bitmap) {
        showLoading()
        this.bitmap = bitmap
        initRecyclerViewCrop()
        isRect = true
        showHideRectangleOval(CropPreset.RECT)
        updateColorRectangle()
    }

    private fun showLoading() {
        // Posting through runOnUiThread lets callers on other threads use this. Any exception,
        // such as a failed cast, is printed and not rethrown.
        try {
            (context as AppCompatActivity).runOnUiThread {
                CropViewUtils().fadeInView(findViewById<LinearLayout>(R.id.layoutLoadingCenterCrop))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideLoading() {
        try {
            (context as AppCompatActivity).runOnUiThread {
                CropViewUtils().fadeOutView(findViewById<LinearLayout>(R.id.layoutLoadingCenterCrop))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * init recylerview crop
     */
    private fun initRecyclerViewCrop() {
        //rectangle
        loadAndInitAdapterRectangle()
        //circle
        loadAndInitAdapterCropOval()
    }

    /**
     * handle click
     */
    private fun setOnClick() {
        //event click item crop rectangle
        findViewById<RelativeLayout>(R.id.btnFreeRectangle).setOnClickListener(this)
        //event click item crop oval
        findViewById<RelativeLayout>(R.id.btnFreeOval).setOnClickListener(this)
        findViewById<TextView>(R.id.btnCropRect).setOnClickListener(this)
        findViewById<TextView>(R.id.btnCropEclipse).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivApply).setOnClickListener(this)
    }

    /**
     * init adapter crop rectangle
     */
    private fun loadAndInitAdapterRectangle() {
        // A new factory on every call gives a fresh list with no item selected.
        mListCropItemsRectangle = CropListItemFactory(RectangleUtils()).listCropItem
        mCropRectangleAdapter = CropRectangleAdapter(context)
        // The rectangle adapter is installed by default, and showHideRectangleOval swaps adapters
        // later.
        findViewById<RecyclerView>(R.id.recyclerViewCrop).adapter = mCropRectangleAdapter
        findViewById<RecyclerView>(R.id.recyclerViewCrop).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mCropRectangleAdapter!!.items = mListCropItemsRectangle
        mCropRectangleAdapter!!.listener = object :
            OnRecyclerObjectClickListener<CropItem>() {
            override fun onItemClicked(item: CropItem, position: Int) {
                notifyItemCropRectangleAdapter(item, position)
                // Tinting the free icon to the normal colour marks free crop as no longer chosen
                // once a fixed ratio is picked.
                findViewById<ImageView>(R.id.ivFreeRectangle).setColorFilter(
                    resources.getColor(R.color.c_crop_item_normal),
                    PorterDuff.Mode.SRC_IN
                )
                changeTextNormalRectangle()
                changeRatioCrop(item)
            }
        }
        // The first crop fragment is created here, so no fragment exists until the rectangle
        // adapter has loaded.
        setMainFragmentByPreset(CropPreset.RECT)
    }

    /**
     * change text font when click rectangle
     */
    private fun changeTextNormalRectangle() {
        //change style text when not selected
        findViewById<TextView>(R.id.tvFreeRectangle).setTextAppearance(
            context,
            R.style.Segoe_Regular
        )
        findViewById<TextView>(R.id.tvFreeRectangle).setTypeface(
            findViewById<TextView>(R.id.tvFreeOval).typeface,
            Typeface.NORMAL
        )
        findViewById<TextView>(R.id.tvFreeRectangle).setTextColor(resources.getColor(R.color.c_crop_item_normal))
    }

    /**
     * init adapter crop circle
     */
    private fun loadAndInitAdapterCropOval() {
        // Built like the rectangle list, but not attached to the RecyclerView here. It is shown
        // only when showHideRectangleOval receives CIRCULAR.
        mListCropItemsOval = CropListItemFactory(OvalUtils()).listCropItem
        mCropOvalAdapter = CropOvalAdapter(context)
        mCropOvalAdapter!!.listener = object :
            OnRecyclerObjectClickListener<CropItem>() {
            override fun onItemClicked(item: CropItem, position: Int) {
                notifyItemCropOvalAdapter(item, position)
                findViewById<ImageView>(R.id.ivFreeOval).setColorFilter(
                    resources.getColor(R.color.c_crop_item_normal),
                    PorterDuff.Mode.SRC_IN
                )
                changeTextNormalOval()
                changeRatioCrop(item)
            }
        }
        mCropOvalAdapter?.items = mListCropItemsOval
    }

    /**
     * change text styly when item oval selected
     */
    private fun changeTextOvalSelected() {
        //change style text when selected
        findViewById<TextView>(R.id.tvFreeOval).setTextAppearance(context, R.style.Segoe_Regular)
        //set bold
        findViewById<TextView>(R.id.tvFreeOval).setTypeface(
            findViewById<TextView>(R.id.tvFreeOval).typeface,
            Typeface.BOLD
        )
        findViewById<TextView>(R.id.tvFreeOval).setTextColor(resources.getColor(R.color.c_crop_item_selected))
    }

    /**
     * change text styly when item oval normal
     */
    private fun changeTextNormalOval() {
        //change style text when not selected
        findViewById<TextView>(R.id.tvFreeOval).setTextAppearance(context, R.style.Segoe_Regular)
        findViewById<TextView>(R.id.tvFreeOval).setTypeface(
            findViewById<TextView>(R.id.tvFreeOval).typeface,
            Typeface.NORMAL
        )
        findViewById<TextView>(R.id.tvFreeOval).setTextColor(resources.getColor(R.color.c_crop_item_normal))
    }

    /**
     * notify adapter oval
     * @param item item click of list
     * @param position of item click
     */
    private fun notifyItemCropOvalAdapter(item: CropItem, position: Int) {
        // Single selection: every item is cleared, then the clicked one is marked.
        // notifyDataSetChanged redraws all rows.
        for (cropItem in mCropOvalAdapter!!.items) {
            cropItem.setSelected(false)
        }
        item.setSelected(true)
        mCropOvalAdapter!!.notifyDataSetChanged()
    }

    /**
     * notify adapter rectangle
     * @param item item click of list
     * @param position of item click
     */
    private fun notifyItemCropRectangleAdapter(item: CropItem, position: Int) {
        // Same single-selection rule as the oval list, applied to the rectangle adapter's items.
        for (cropItem in mCropRectangleAdapter!!.items) {
            cropItem.setSelected(false)
        }
        item.setSelected(true)
        mCropRectangleAdapter!!.notifyDataSetChanged()
    }

    /**
     * change aspect ratio
     */
    private fun changeRatioCrop(item: CropItem) {
        // The item's point gives the ratio's two sides, for example a point of (4, 3) becomes
        // aspectRatio Pair(4, 3) with the ratio locked.
        val ratio = item.point
        mCropImageViewOptions.showProgressBar = false
        mCropImageViewOptions.fixAspectRatio = true
        mCropImageViewOptions.aspectRatio = Pair(ratio.x, ratio.y)
        // When no fragment exists yet, the options are only stored and not pushed anywhere.
        if (::mCurrentFragment.isInitialized) {
            mCurrentFragment.setCropImageViewOptions(mCropImageViewOptions)
        }
    }

    /**
     * set fragment Main for activity
     */
    private fun setMainFragmentByPreset(demoPreset: CropPreset) {
        val fragmentManager: FragmentManager = mActivity.supportFragmentManager
        // Each call creates a new fragment that replaces the previous one in frameCrop. Crop state
        // held by the old fragment is lost.
        mCurrentFragment = CropFragment(this, demoPreset)
        if (null != mCurrentFragment) {
            // commitAllowingStateLoss commits even after the activity has saved its state, and the
            // transaction may then be lost on restore. The commit is not run immediately.
            fragmentManager.beginTransaction().replace(
                R.id.frameCrop,
                mCurrentFragment
            ).commitAllowingStateLoss()
            // The 50 ms delay gives the pending transaction time to run before the image is set.
            // Handler() binds to the calling thread's Looper, so this must run on a Looper thread.
            // The spinner is hidden even when the bitmap is null.
            Handler().postDelayed({
                if(bitmap != null) mCurrentFragment.setImageBitmap(bitmap!!)
                hideLoading()
            }, 50)
        }
    }

    /**
     * show or hide button rectangle
     */
    private fun showHideRectangleOval(demoPreset: CropPreset) {
        // Only CIRCULAR selects the oval set. Every other preset falls through to the rectangle
        // adapter and free-rectangle button.
        if (demoPreset == CropPreset.CIRCULAR) {
            findViewById<RecyclerView>(R.id.recyclerViewCrop).adapter = mCropOvalAdapter
            findViewById<RelativeLayout>(R.id.btnFreeRectangle).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.btnFreeOval).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.recyclerViewCrop).adapter = mCropRectangleAdapter
            findViewById<RelativeLayout>(R.id.btnFreeRectangle).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.btnFreeOval).visibility = View.GONE
        }
    }

    /**
     * update color whiterectangle
     */
    fun updateColorRectangle() {
        resetColor()
        // The active tab turns white after resetColor has dimmed both tabs.
        findViewById<TextView>(R.id.btnCropRect).setTextColor(Color.parseColor("#ffffff"))

        animCursor(0f)
    }

    /**
     * update color while eclipse
     */
    fun updateColorEclipse() {
        resetColor()
        findViewById<TextView>(R.id.btnCropEclipse).setTextColor(Color.parseColor("#ffffff"))

        // Moves the cursor under the ellipse tab, 70 dp from its rectangle position at 0.
        animCursor(70f)
    }


    /**
     * animation cursor crop
     */
    fun animCursor(x: Float) {
        // translationX is absolute, so repeated calls with the same value leave the cursor in
        // place. The move takes 100 ms.
        ViewAnimator
            .animate(findViewById<View>(R.id.toCropLayoutCursorRec))
            .translationX(dpToPx(x, context))
            .duration(100)
            .start()
    }

    /**
     * reset color for all button selected
     */
    fun resetColor() {
        findViewById<TextView>(R.id.btnCropRect).setTextColor(Color.parseColor("#806247AA"))
        findViewById<TextView>(R.id.btnCropEclipse).setTextColor(Color.parseColor("#806247AA"))
    }

    /**
     * dp to px
     */
    fun dpToPx(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Scales by screen density, for example 70 dp at density 2.0 gives 140 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    /**
     * click event
     */
    override fun onClick(v: View) {
        // A tab switch runs in a fixed order: colours, flag, new fragment, swap adapter, then
        // reset to free crop with all ratio items cleared.
        if (v.id == R.id.btnCropEclipse) {
            if (isRect) {
                updateColorEclipse()
                isRect = false
                setMainFragmentByPreset(CropPreset.CIRCULAR)
                showHideRectangleOval(CropPreset.CIRCULAR)
                freeCropOvalClick()
            }
        } else if (v.id == R.id.btnCropRect) {
            if (!isRect) {
                updateColorRectangle()
                isRect = true
                setMainFragmentByPreset(CropPreset.RECT)
                showHideRectangleOval(CropPreset.RECT)
                freeCropRectangleClick()
            }
        } else if (v.id == R.id.ivApply) {
            // Needs both a fragment and its crop view. The crop is started asynchronously and
            // nothing is returned here. Otherwise the user sees an error toast.
            if (::mCurrentFragment.isInitialized && mCurrentFragment.getCropView() != null) {
                mCurrentFragment.getCropView()?.getCroppedImageAsync()
            } else {
                Toast.makeText(mActivity, R.string.message_cut_img_error, Toast.LENGTH_SHORT).show()
            }
        } else if (v.id == R.id.ivClose) {
            // With no listener set, close does nothing.
            listener?.onClose()
        } else if (v.id == R.id.btnFreeRectangle) {
            // Clears the selections in both lists, styles both free labels as selected and runs
            // makeToDefault twice.
            freeCropRectangleClick()
            freeCropOvalClick()
        } else if (v.id == R.id.btnFreeOval) {
            freeCropOvalClick()
        }
    }

    /**
     * when user click item free oval
     */
    private fun freeCropOvalClick() {
        // Free crop means no ratio item is selected and the aspect ratio is unlocked.
        changeFreeAdapterOval()
        makeToDefault()
    }

    /**
     * when user click item free rectangle
     */
    private fun freeCropRectangleClick() {
        changeFreeAdapterRectangle()
        makeToDefault()
    }

    /**
     * change items adapter by remove all checked
     */
    private fun changeFreeAdapterOval() {
        // Iterates the view's own list, the same objects the adapter holds, so the notify shows
        // the cleared flags.
        for (cropItem in mListCropItemsOval) {
            cropItem.setSelected(false)
        }
        mCropOvalAdapter?.notifyDataSetChanged()
        findViewById<ImageView>(R.id.ivFreeOval).setColorFilter(
            resources.getColor(R.color.c_crop_item_selected_icon),
            PorterDuff.Mode.SRC_IN
        )
        changeTextOvalSelected()
    }

    /**
     * change text rectangle when selected
     */
    private fun changeTextRectangleSelected() {
        //change style text when selected
        findViewById<TextView>(R.id.tvFreeRectangle).setTextAppearance(
            context,
            R.style.Segoe_Regular
        )
        findViewById<TextView>(R.id.tvFreeRectangle).setTypeface(
            findViewById<TextView>(R.id.tvFreeOval).typeface,
            Typeface.BOLD
        )
        findViewById<TextView>(R.id.tvFreeRectangle).setTextColor(resources.getColor(R.color.c_crop_item_selected))
    }

    /**
     * change items adapter by remove all checked
     */
    private fun changeFreeAdapterRectangle() {
        for (cropItem in mListCropItemsRectangle) {
            cropItem.setSelected(false)
        }
        mCropRectangleAdapter?.notifyDataSetChanged()
        findViewById<ImageView>(R.id.ivFreeRectangle).setColorFilter(
            resources.getColor(R.color.c_crop_item_selected_icon),
            PorterDuff.Mode.SRC_IN
        )
        changeTextRectangleSelected()
    }

    /**
     * reset value
     */
    private fun makeToDefault() {
        // Unlocking lets the crop frame take any shape. The last aspectRatio value is left in
        // place and used again once fixAspectRatio is set.
        mCropImageViewOptions.showProgressBar = false
        mCropImageViewOptions.fixAspectRatio = false
        if (::mCurrentFragment.isInitialized) {
            mCurrentFragment.setCropImageViewOptions(mCropImageViewOptions)
        }
    }

    /**
     * listen cropview options
     */
    fun setCurrentOptions(options: CropImageViewOptions) {
        // Only replaces the stored object. The fragment receives it on the next ratio or free-crop
        // click.
        mCropImageViewOptions = options
    }

    /**
     * release rx resources
     */
    private fun removeAdsAndCallbacks() {
        if (baseRx != null) baseRx!!.onDestroy()
    }

    companion object {
        private const val TAG = "CropMagicView"
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    fun setCropListener(callback: ICropListenner) {
        listener = callback
    }

    /**
     * A null result is handled as a close. A non-null one goes to onApplyCrop and is kept as the
     * bitmap that the next fragment loads.
     */
    override fun OnCropComplete(bitmap: Bitmap?) {
        this.bitmap = bitmap
        if(bitmap == null) {
            listener?.onClose()
        } else {
            listener?.onApplyCrop(bitmap)
        }
    }
}
