/*
 * Drives a photo style-mixing screen whose views are handed in by the host through viewConfig,
 * which loads cached style data, then sets the input photo, builds the style list and makes sure
 * two tflite model files exist before creating the model executor and view model. Picking a style
 * loads it at 256x256 with Glide and sends it, together with a 384x384 square copy of the photo,
 * to CartoonModelMixStyle. The observed result is cropped back to the photo's aspect ratio and
 * shown in CartoonCustomImageViewMagic, where opacity and blend mode are applied locally without
 * new inference. The shared state lives in bitmapOrigin, bitmapOriginSquare, bitmapStyle and
 * isNonStyle. mBitmap should be set before the data callback fires, because later handlers
 * dereference bitmapOrigin with !!.
 */
package g3.module.cartoonmodule.module

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.orhanobut.hawk.Hawk

import g3.module.cartoonmodule.R
import g3.module.cartoonmodule.adapter.CartoonModeAdapter
import g3.module.cartoonmodule.adapter.CartoonStyleItemAdapter
import g3.module.cartoonmodule.adapter.CartoonTitleStyleAdapter
import g3.module.cartoonmodule.adapter.OnHorizontalStyleItemListener
import g3.module.cartoonmodule.adapter.OnModeStyleListener
import g3.module.cartoonmodule.adapter.OnTitleStyleListener
import g3.module.cartoonmodule.customview.CartoonCustomImageViewMagic
import g3.module.cartoonmodule.data.CartoonCacheData
import g3.module.cartoonmodule.data.CartoonStyleData
import g3.module.cartoonmodule.data.ICartoonResponseData
import g3.module.cartoonmodule.dialog.CartoonExitDialog
import g3.module.cartoonmodule.dialog.CartoonSnackDialog
import g3.module.cartoonmodule.model.CartoonModelMixStyle
import g3.modulestory.utils.StoryUtils as CartoonCheckNetwork
import g3.module.cartoonmodule.`object`.CartoonObjectMixed
import g3.module.cartoonmodule.`object`.CartoonUrlObject
import g3.module.cartoonmodule.utils.BitmapUtils
import g3.magic.AppUtils as FileUtils
import g3.module.cartoonmodule.utils.Screen

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Executors

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The context must be an AppCompatActivity, since initViewModel casts it to Activity and to
 * AppCompatActivity. Every lateinit view field is filled only by viewConfig, so that call must
 * come first.
 */
class CartoonModule(private val context: Context) {

    private lateinit var rootLayout: RelativeLayout
    private var styleAdapter: CartoonStyleItemAdapter? = null
    /**
     * Last style image loaded, kept so releasing the ratio seekbar can rerun the mix without
     * reloading it.
     */
    internal var bitmapStyle: Bitmap? = null
    var listener: IViewListennerStyleTransfer? = null
    /**
     * True while the None option is active; the ratio seekbar only triggers a new mix when this is
     * false.
     */
    private var isNonStyle = true
    private var titleStyleAdapter: CartoonTitleStyleAdapter? = null
    /**
     * Photo padded to a square with max(width, height) sides, used as the model input and shrunk
     * to 384x384 before each mix.
     */
    private var bitmapOriginSquare: Bitmap? = null
    private lateinit var frmPhoto: FrameLayout
    private lateinit var imgOrigin: ImageView
    private lateinit var imgInput: ImageView
    private lateinit var imgCustomMix: CartoonCustomImageViewMagic
    var exitDialog: Dialog? = null
    private lateinit var rvMode: RecyclerView
    private var modeAdapter: CartoonModeAdapter? = null
    /**
     * Photo as given by the host; its aspect ratio drives the display ratio, the result crop and
     * the saved output size.
     */
    private var bitmapOrigin: Bitmap? = null
    /**
     * Input photo supplied by the host; it is read only in the data success callback.
     */
    var mBitmap: Bitmap? = null
    private lateinit var btnNoneStyle: ViewGroup
    private lateinit var sbRatioStyle: SeekBar
    private lateinit var sbAlphaStyle: SeekBar
    private lateinit var txtStyleValue: TextView
    private lateinit var txtOpacityValue: TextView
    private lateinit var rvStyle: RecyclerView
    private lateinit var rvTitleStyle: RecyclerView
    private lateinit var viewGroupModeStyleTranster: View
    private lateinit var layoutStyle: View
    private lateinit var viewDownMode: View
    private lateinit var llItemLayoutActionNone: ViewGroup
    private lateinit var viewModel: CartoonModelMixStyle
    private var styleTransferModelExecutor: CartoonMixStyleModule? = null
    private lateinit var viewProgress: View
    private var cartoonStyleData: CartoonStyleData = CartoonStyleData()
    var cartoonExitDialog = CartoonExitDialog()
    /**
     * Flattened list of every style across all folders, in folder order, fed to the style adapter.
     */
    private var listAllStyle: MutableList<CartoonUrlObject> = ArrayList()

    fun viewConfig(
        _rootLayout: RelativeLayout,
        _frmPhoto: FrameLayout,
        _imgOrigin: ImageView,
        _imgInput: ImageView,
        _imgCustomMix: CartoonCustomImageViewMagic,
        _rvMode: RecyclerView,
        _btnNoneStyle: ViewGroup,
        _sbRatioStyle: SeekBar,
        _sbAlphaStyle: SeekBar,
        _txtStyleValue: TextView,
        _txtOpacityValue: TextView,
        _rvStyle: RecyclerView,
        _rvTitleStyle: RecyclerView,
        viewProgress: View,
        _viewGroupModeStyleTranster: View,
        _viewDownMode: View,
        _layoutStyle: View,
        _llItemLayoutActionNone: ViewGroup
    ) {
        rootLayout = _rootLayout
        frmPhoto = _frmPhoto
        imgOrigin = _imgOrigin
        imgInput = _imgInput
        imgCustomMix = _imgCustomMix
        rvMode = _rvMode

        btnNoneStyle = _btnNoneStyle
        sbRatioStyle = _sbRatioStyle
        sbAlphaStyle = _sbAlphaStyle
        txtStyleValue = _txtStyleValue
        txtOpacityValue = _txtOpacityValue

        rvStyle = _rvStyle
        rvTitleStyle = _rvTitleStyle

        viewGroupModeStyleTranster = _viewGroupModeStyleTranster
        viewDownMode = _viewDownMode
        layoutStyle = _layoutStyle
        llItemLayoutActionNone = _llItemLayoutActionNone
        this.viewProgress = viewProgress

        // The style cache is initialised before the data request in initData reads it.
        CartoonCacheData.init(context)
        exitDialog = cartoonExitDialog.exitDialog(context)
        // Loading stays visible until the model is initialised or a download or data error hides
        // it.
        showLoading()
        initView()
        initData()
        initListener()
    }

    fun onCloseClick(){
        listener?.onClose()
    }

    /**
     * Swaps which of the mode panel and the style layout is shown, so exactly one of them is
     * visible after each call.
     */
    fun toggle() {
        if (viewGroupModeStyleTranster.visibility == View.VISIBLE) {
            toggle(viewGroupModeStyleTranster, false)
            toggle(layoutStyle, true)
        } else {
            toggle(viewGroupModeStyleTranster, true)
            toggle(layoutStyle, false)
        }
    }

    /**
     * beginDelayedTransition must run before the visibility change so the 600 ms bottom slide
     * captures it. INVISIBLE keeps the view's space in the layout.
     */
    private fun toggle(view: View, isVisible: Boolean) {
        val animationSet =
            Slide(Gravity.BOTTOM).apply {
                duration = 600
                addTarget(rootLayout)
            }
        TransitionManager.beginDelayedTransition(
            rootLayout,
            animationSet
        )
        view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun initListener() {
        imgCustomMix.setCartoonCustomListener(object : CartoonCustomImageViewMagic.CartoonCustomListener{
            override fun drawSuccess() {

            }
        })
    }

    /**
     * Both model files are looked for under cacheDir/modelStyle/, and their URLs come from Hawk
     * with "" as the default. If either file is missing, the predict file is downloaded first and
     * the transfer file only afterwards, and only if it is absent.
     */
    private fun checkAndDownloadTfliteFile() {
        val dir: String = context.getCacheDir().path + File.separator.toString() + "modelStyle" + File.separator.toString()
        val isExitEncodeF16: File = File("${dir}style_predict_f16_256.tflite")
        val istExitDecodeModelBackupF16: File =
            File("${dir}style_transfer_f16_384.tflite")

        if (haveNotDataTflite(isExitEncodeF16, istExitDecodeModelBackupF16)) {
            val f16_256: String = Hawk.get("f16_256", "")
            showLoading()
            download(f16_256, dir, "style_predict_f16_256.tflite", {
                Log.d("TTT", "Download success $f16_256")
                if (!istExitDecodeModelBackupF16.exists()) {
                    val f16_384: String = Hawk.get("f16_384", "")
                    download(f16_384, dir, "style_transfer_f16_384.tflite", {
                        Log.d("TTT", "Download success $f16_384")
                        // The model is initialised after the second download, whether that
                        // download succeeds or fails.
                        initStyleTranferModel()
                    }, { error ->
                        Log.d("TTT", "Error download $f16_384")
                        initStyleTranferModel()
                        showErrorDownload(error)
                    })
                } else {
                    initStyleTranferModel()
                }
            }, { error ->
                Log.d("TTT", "Error download $f16_256")
                // When the first download fails, only the error is shown, and
                // initStyleTranferModel is not called on this path.
                showErrorDownload(error)
            })
        } else {
            initStyleTranferModel()
        }
    }

    /**
     * Returns true when at least one of the two model files is missing.
     */
    private fun haveNotDataTflite(
        isExitEncodeF16: File,
        istExitDecodeModelBackupF16: File
    ) = !isExitEncodeF16.exists() || !istExitDecodeModelBackupF16.exists()


    internal fun showErrorDownload(error: Error?) {
        hideLoading()
        // Kotlin string concatenation turns a null error into the text "null".
        Toast.makeText(context, context.getString(R.string.cartoon_data_upload_failed) + error?.toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Event listeners are attached only here, so the None button, the seekbars and the style taps
     * do nothing until the model step has finished.
     */
    internal fun initStyleTranferModel() {
        styleTransferModelExecutor = CartoonMixStyleModule(context, true)
        initViewModel()
        onEvent()
        hideLoading()
    }

    /**
     * A single-thread dispatcher, so inference jobs passed to the view model run one at a time off
     * the main thread.
     */
    private val inferenceThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val mainScope = MainScope()

    private fun initViewModel() {
        mainScope.async(inferenceThread) {
            styleTransferModelExecutor = CartoonMixStyleModule(context, true)
        }
        // Calling create on the factory builds a new view model instance directly, without a
        // ViewModelProvider store.
        viewModel = ViewModelProvider.AndroidViewModelFactory((context as Activity).application)
            .create(CartoonModelMixStyle::class.java)

        // The observer is bound to the activity lifecycle; a null result only hides the loading
        // view.
        viewModel.styledBitmap.observe(
            (context as AppCompatActivity),
            { result ->
                if (result != null) {
                    updateUIWithResults(result)
                } else
                    hideLoading()
            })
    }

    private fun checkPermission(permissionName: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permissionName) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun showLoading() {
        BitmapUtils.fadeInView(viewProgress)
    }

    internal fun hideLoading() {
        BitmapUtils.fadeOutView(viewProgress)
    }

    /**
     * Wraps PRDownloader's listener in two lambdas and saves the file as path plus fileName.
     */
    internal fun download(
        downloadUri: String,
        path: String,
        fileName: String,
        onDownloadComplete: () -> Unit,
        onErrorDownload: (error: Error) -> Unit
    ) {
        PRDownloader.download(
            downloadUri,
            path,
            fileName
        )
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    onDownloadComplete.invoke()
                }

                override fun onError(error: Error) {
                    onErrorDownload.invoke(error)
                }
            })
    }

    /**
     * The callback is assigned before checkDataExist so it is in place whenever the result
     * arrives.
     */
    private fun initData() {
        cartoonStyleData.requestAPICallback = object : ICartoonResponseData {
            override fun onSuccess() {
                mBitmap?.let {
                    setPhotoInput(it)
                }
                setupDataForListStyle()
                afterInitData()
            }

            override fun onFailed() {
                // The snack text depends on connectivity: a generic failure when online, a
                // no-internet message otherwise.
                if (CartoonCheckNetwork.isOnline(context)){
                    CartoonSnackDialog().showSnack(
                        context,
                        rootLayout,
                        context.getString(R.string.cartoon_data_upload_failed),
                        true
                    )
                } else {
                    CartoonSnackDialog().showSnack(
                        context,
                        rootLayout,
                        context.getString(R.string.cartoon_no_internet),
                        true
                    )
                }
                // The host is asked to close through the listener, yet the model check in
                // afterInitData still runs.
                onCloseClick()
                afterInitData()
            }
        }
        cartoonStyleData.checkDataExist(context)
    }

    private fun afterInitData() {
        checkAndDownloadTfliteFile()
    }

    /**
     * All three lists scroll horizontally; the None button is preselected before any style exists.
     */
    private fun initView() {
        selectNoneButton()
        styleAdapter =
            CartoonStyleItemAdapter(
                context
            )
        rvStyle.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvStyle.adapter = styleAdapter
        titleStyleAdapter = CartoonTitleStyleAdapter(context)
        rvTitleStyle.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvTitleStyle.adapter = titleStyleAdapter
        modeAdapter = CartoonModeAdapter(context)
        rvMode.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvMode.adapter = modeAdapter
        resizeBtnNone()
        viewDownMode.setOnClickListener {
            toggle()
        }
    }

    /**
     * Marks the None item as selected and switches it to the selected icon and white text;
     * unSelectNone reverses both.
     */
    private fun selectNoneButton() {
        llItemLayoutActionNone.isSelected = true
        llItemLayoutActionNone.findViewById<ImageView>(R.id.mpSpiralItemNoneEffect)
            .setImageResource(R.drawable.style_transfer_ic_none)
        llItemLayoutActionNone.findViewById<TextView>(R.id.mpTvNone)
            .setTextColor(context.resources.getColor(R.color.cartoon_white))
    }

    internal fun unSelectNone(){
        llItemLayoutActionNone.isSelected = false
        llItemLayoutActionNone.findViewById<ImageView>(R.id.mpSpiralItemNoneEffect)
            .setImageResource(R.drawable.ic_none_new)
        llItemLayoutActionNone.findViewById<TextView>(R.id.mpTvNone).setTextColor(
            context.resources.getColor(R.color.color_text_unselect_none)
        )
    }

    /**
     * Gives the None button the same size as a style list item, as Screen computes it.
     */
    private fun resizeBtnNone() {
        btnNoneStyle.layoutParams.width = Screen.getWidthItemList()
        btnNoneStyle.layoutParams.height = Screen.getHeightItemList()
    }

    private fun onEvent() {
        // Restores the unstyled photo by using bitmapOrigin as the style bitmap and clears the
        // tick in the style list.
        btnNoneStyle.setOnClickListener {
            imgCustomMix.setRatio(bitmapOrigin!!.width.toFloat() / bitmapOrigin!!.height)
            imgCustomMix.setBitmapStyle(bitmapOrigin!!)
            imgCustomMix.requestLayout()
            styleAdapter?.disableTick()
            isNonStyle = true
            selectNoneButton()
        }
        sbRatioStyle.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                txtStyleValue.changeTextValue(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // A mix runs only when the drag is released, not on every progress change, so one drag
            // costs one inference.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (!isNonStyle && bitmapStyle != null) {
                    showLoading()
                    startMixStyle(bitmapStyle!!)
                }
            }
        })

        sbAlphaStyle.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Opacity is applied directly to the custom view, so no inference is needed.
                imgCustomMix.setOpacity(progress)
                txtOpacityValue.changeTextValue(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        modeAdapter?.listener = (object: OnModeStyleListener{
            // The blend mode is set on the custom view's xfermode, again without rerunning the
            // model.
            override fun onSelectMode(mode: PorterDuff.Mode, position: Int) {
                modeAdapter?.setCurrentPosition(position)
                rvMode.scrollToPosition(position)
                imgCustomMix.setPorterDuffXfermode(mode)
            }
        })

        titleStyleAdapter?.listener = (object : OnTitleStyleListener{
            // positionInStyle is the flat-list index of the tapped category's first style, so the
            // style list jumps to that category.
            override fun onSelectTitle(position: Int, positionInStyle: Int) {
                titleStyleAdapter?.setCurrentPosition(position)
                rvTitleStyle.scrollToPosition(position)
                rvStyle.scrollToPosition(positionInStyle)
            }
        })

        styleAdapter?.onHorizontalStyleItemListener = (object : OnHorizontalStyleItemListener{
            // The style image is fetched at 256x256; on success it is stored in bitmapStyle, None
            // is unselected and a mix starts, while a failed load shows a network toast and hides
            // loading.
            override fun onSelectStyle(position: Int, urlOrigin: String) {
                showLoading()
                isNonStyle = false
                styleAdapter?.setCurrentPosition(position)
                Glide.with(context)
                    .asBitmap()
                    .load(urlOrigin)
                    .override(256, 256)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            bitmapStyle = resource
                            unSelectNone()
                            startMixStyle(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            showToastErrorNetWork()
                            hideLoading()
                        }
                    })
            }

            override fun onConfigClick(position: Int, urlOrigin: String) {
                toggle()
            }

        })
    }

    internal fun showToastErrorNetWork(){
        Toast.makeText(context, context.getString(R.string.cartoon_no_internet), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * A null receiver is allowed and leaves the text unchanged.
     */
    private fun TextView?.changeTextValue(value: String) {
        this?.text = value
    }

    /**
     * Renders the custom view into an ARGB_8888 bitmap of the view's size, then resizes it with
     * BitmapUtils using bitmapOrigin's height and width, so bitmapOrigin must be set.
     */
    fun savePhotoTransferred(): Bitmap? {
        showLoading()
        val bitmapAfterEditFilter =
            Bitmap.createBitmap(
                imgCustomMix.width,
                imgCustomMix.height,
                Bitmap.Config.ARGB_8888
            )
        val canvasAfterEditFilter = Canvas(bitmapAfterEditFilter)
        imgCustomMix.draw(canvasAfterEditFilter)


        val bitmapResize =
            BitmapUtils.getResizedBitmap(
                bitmapAfterEditFilter,
                bitmapOrigin!!.height,
                bitmapOrigin!!.width
            )
        hideLoading()
        return bitmapResize
    }

    private fun updateUIWithResults(cartoonObjectMixed: CartoonObjectMixed) {
        // Crop the square styled result back to the original photo's aspect ratio
        val croppedBitmap = if (bitmapOrigin!!.width >= bitmapOrigin!!.height) {
            val ratioBitmapOrigin = bitmapOrigin!!.width.toFloat() / bitmapOrigin!!.height
            // blank is the band to remove on each side of the square. For a 1200x800 photo (ratio
            // 1.5) and a 384x384 result, blank = 192 - 384/1.5/2 = 64, giving a 384x256 crop from
            // y 64. This matches setPhotoInput, which centres the photo in the square.
            val blank = (cartoonObjectMixed.styledImage!!.width / 2.0f) - (cartoonObjectMixed.styledImage!!.height / ratioBitmapOrigin / 2.0f)
            Bitmap.createBitmap(
                cartoonObjectMixed.styledImage!!, 0, blank.toInt(), cartoonObjectMixed.styledImage!!.width,
                (cartoonObjectMixed.styledImage!!.height - blank * 2).toInt())
        } else {
            val ratioBitmapOrigin = bitmapOrigin!!.height.toFloat() / bitmapOrigin!!.width
            // For portrait photos the same math crops columns: an 800x1200 photo gives blank 64
            // and a 256x384 crop from x 64.
            val blank = (cartoonObjectMixed.styledImage!!.height / 2.0f) - (cartoonObjectMixed.styledImage!!.width / ratioBitmapOrigin / 2.0f)
            Bitmap.createBitmap(
                cartoonObjectMixed.styledImage!!, blank.toInt(), 0,
                (cartoonObjectMixed.styledImage!!.width - blank * 2).toInt(),
                cartoonObjectMixed.styledImage!!.height)
        }
        imgCustomMix.setRatio(bitmapOrigin!!.width.toFloat() / bitmapOrigin!!.height)
        imgCustomMix.setBitmapStyle(croppedBitmap)
        imgCustomMix.requestLayout()
        hideLoading()
    }

    /**
     * Builds the flat style list from the cached folders. Each URL joins the start link, root
     * folder, folder names and id with "%2F", the percent-encoded slash; the thumbnail path adds
     * thumbFolder, and the original path does not.
     */
    private fun setupDataForListStyle() {
        var positionRV = 0
        for (j in 0 until CartoonCacheData.styleObject.listFolder!!.size) {
            for (i in 0 until CartoonCacheData.styleObject.listFolder!![j].listStyle!!.size) {
                val url = CartoonCacheData.styleObject.startLink + CartoonCacheData.styleObject.rootFolder + "%2F" + CartoonCacheData.styleObject.listFolder!![j].listStyle!![i].nameFolder + "%2F" + CartoonCacheData.styleObject.listFolder!![j].listStyle!![i].thumbFolder + "%2F" + CartoonCacheData.styleObject.listFolder!![j].listStyle!![i].id + ".jpg" + CartoonCacheData.styleObject.endLink
                val urlOrigin = CartoonCacheData.styleObject.startLink + CartoonCacheData.styleObject.rootFolder + "%2F" + CartoonCacheData.styleObject.listFolder!![j].listStyle!![i].nameFolder + "%2F" + CartoonCacheData.styleObject.listFolder!![j].listStyle!![i].id + ".jpg" + CartoonCacheData.styleObject.endLink

                val cartoonUrlObject = CartoonUrlObject()
                cartoonUrlObject.urlThumb = url
                cartoonUrlObject.urlOrigin = urlOrigin
                // The title follows the locale, using nameVi when FileUtils reports a Vietnamese
                // locale and nameEn otherwise.
                if (FileUtils.isLocaleVn())
                    cartoonUrlObject.title = CartoonCacheData.styleObject.listFolder!![j].listStyle!![i].nameVi.toString()
                else
                    cartoonUrlObject.title = CartoonCacheData.styleObject.listFolder!![j].listStyle!![i].nameEn.toString()
                // The first style of each folder records its flat index. With folders of 3 and 2
                // styles, indexes run 0 to 4 and the first items get 0 and 3. A one-item folder
                // takes this branch, so it is marked start but not end.
                if (i==0) {
                    cartoonUrlObject.titlePositionFirst = positionRV
                    cartoonUrlObject.startStyle = true
                    cartoonUrlObject.endStyle = false
                } else if (i==CartoonCacheData.styleObject.listFolder!![j].listStyle!!.size-1) {
                    cartoonUrlObject.startStyle = false
                    cartoonUrlObject.endStyle = true
                } else {
                    cartoonUrlObject.startStyle = false
                    cartoonUrlObject.endStyle = false
                }
                listAllStyle.add(cartoonUrlObject)
                positionRV++
            }
        }

        // Collects each folder's first flat index in order, [0, 3] in the example above, for the
        // title adapter's jump targets.
        val listPositionInListStyle: MutableList<Int> = ArrayList()
        for (i in listAllStyle) {
            i.titlePositionFirst?.let { listPositionInListStyle.add(it) }
        }

        // Both adapters receive their data together after a 50 ms delay.
        Handler().postDelayed({
            styleAdapter?.setData(listAllStyle)
            titleStyleAdapter?.setPositionInListStyle(listPositionInListStyle)
        }, 50)
    }

    /**
     * The square side is the longer edge; equal sides take the else branch. A 1200x800 photo goes
     * into a 1200x1200 bitmap drawn at y = 600 - 400 = 200, so it is centred and the bands above
     * and below stay transparent.
     */
    private fun setPhotoInput(resource: Bitmap) {
        bitmapOrigin = resource
        bitmapOriginSquare = if (resource.width > resource.height)
            Bitmap.createBitmap(
                resource.width,
                resource.width,
                Bitmap.Config.ARGB_8888
            )
        else
            Bitmap.createBitmap(
                resource.height,
                resource.height,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmapOriginSquare!!)
        val paint = Paint()
        paint.alpha = 0

        canvas.drawBitmap(resource, 0.0f, 0.0f, paint)

        // The full-alpha draw places the photo centred along the longer axis, which is the
        // placement the crop in updateUIWithResults assumes.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        paint.alpha = 255
        if (resource.width > resource.height)
            canvas.drawBitmap(
                resource,
                0.0f,
                (resource.width / 2 - resource.height / 2).toFloat(),
                paint
            )
        else
            canvas.drawBitmap(
                resource,
                (resource.height / 2 - resource.width / 2).toFloat(),
                0.0f,
                paint
            )

        // Posting waits until frmPhoto has been laid out, so its measured width and height can
        // size the custom view.
        frmPhoto.post {
            imgCustomMix.setRatio(bitmapOrigin!!.width.toFloat() / bitmapOrigin!!.height)
            imgCustomMix.setBitmapOrigin(
                bitmapOrigin!!,
                frmPhoto.measuredWidth,
                frmPhoto.measuredHeight
            )
            imgCustomMix.setBitmapStyle(
                bitmapOrigin!!,
                frmPhoto.measuredWidth,
                frmPhoto.measuredHeight
            )
        }
    }

    /**
     * The square input is resized to 384x384 before each run. styleRatio inverts the seekbar, so
     * progress 30 gives 1 - 0.3 = 0.7. Without an executor, or on an IOException, loading is
     * simply hidden.
     */
    internal fun startMixStyle(bitmapStyle: Bitmap) {
        try {
            bitmapOriginSquare = BitmapUtils.getResizedBitmap(
                bitmapOriginSquare,
                384,
                384
            )

            if (styleTransferModelExecutor != null) {
                val styleRatio: Float = 1F-(sbRatioStyle.progress / 100F)
                viewModel.onApplyStyle(
                    styleRatio,
                    bitmapOriginSquare!!,
                    bitmapStyle,
                    styleTransferModelExecutor!!,
                    inferenceThread
                )
            } else
                hideLoading()
        } catch (e: IOException) {
            hideLoading()
        }
    }

    /**
     * Callback the host implements to close the screen, called from onCloseClick.
     */
    interface IViewListennerStyleTransfer {
        fun onClose()
    }
}
