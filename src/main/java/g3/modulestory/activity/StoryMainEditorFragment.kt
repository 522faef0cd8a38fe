/*
 * Runs the story template editor: it reads a template from its arguments, downloads frames, photo
 * masks and missing fonts, and builds the StoryView canvas only when all of them have arrived.
 * Each finished download calls checkSetDataStory, which re-measures a 9:16 canvas and retries the
 * gate in showViewForEdit; mLoadGeneration lets a template switch drop callbacks of the previous
 * load. Crop, adjustment and filter results are stored with a key and applied in onEventShowAds
 * after an ad event. Picked image paths arrive as events and are dispatched by mModePickImage;
 * saving layers stickers and, for non-premium users, a watermark over the StoryView bitmap.
 */
package g3.modulestory.activity

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk

import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.LayerObject
import g3.libstoryui.network.PhotoObject
import g3.libstoryui.utils.TemplateStoryCacheData
import g3.magic.module.stickerview.customview.sticker.Sticker
import g3.magic.module.stickerview.customview.sticker.TextSticker
import g3.magic.module.stickerview.customview.sticker.event.OnTouchStickerViewListener
import g3.module.cropmagic.ui.listener.ICropListenner
import g3.module.cropmagic.ui.view.CropMagicView
import g3.module.dialogmagic.DiaLogBackApp
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.filtermodule.appinterface.OnListenerAdjustView
import g3.module.filtermodule.ui.customview.AdjustCustomView
import g3.module.g3libfilter.ui.customview.BitmapUtils
import g3.module.g3libfilter.ui.view.FilterBeautyView
import g3.module.libspiralmagic.appinterface.OnListenerApplySpiralFocus
import g3.module.libspiralmagic.ui.customview.FocusBodyAndSkyView
import g3.module.libstickermagic.appinterface.OnAddTextToScreen
import g3.module.libstickermagic.appinterface.OnListenerAddStickerView
import g3.module.libstickermagic.appinterface.OnListenerBottomCustomText
import g3.module.libstickermagic.appinterface.OnListenerIconTool
import g3.module.libstickermagic.appinterface.OnStickerViewLayoutListener
import g3.module.libstickermagic.appinterface.OnTextFromInput
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.sticker.StickerLayoutCustomView
import g3.module.libstickermagic.texton.CustomTextLayoutTextOn
import g3.module.libstickermagic.texton.style.MTAlignText
import g3.module.libstickermagic.ui.StickerViewLayout
import g3.module.pickimage.activity.PickImageActivity
import g3.modulestory.R
import g3.modulestory.adapter.OnStoryPhotoListener
import g3.modulestory.adapter.StoryListLayoutCollageAdapter
import g3.modulestory.callback.KeyAds
import g3.modulestory.callback.StoryEventAds
import g3.modulestory.callback.StoryEventGetMultiImage
import g3.modulestory.callback.StoryEventPickMultiImage
import g3.modulestory.callback.StoryEventShowUnlock
import g3.modulestory.callback.StoryPlayVideo
import g3.modulestory.callback.StoryShowAdsFull
import g3.modulestory.callback.StoryUnlockVideo
import g3.modulestory.callback.StoryVip
import g3.modulestory.customview.StoryBottomBarEditView
import g3.modulestory.data.StoryLayerPhotoData
import g3.modulestory.remote.StoryDownloadFont
import g3.module.cartoonmodule.utils.Screen
import g3.modulestory.utils.StoryConstant
import g3.modulestory.utils.StoryUtils
import g3.modulestory.utils.Toast
import g3.modulestory.view.StoryView

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The Fragment constructor inflates story_activity_main, so every requireView().findViewById call
 * here works only while the fragment has a view, that is from onViewCreated until its view is
 * destroyed. The host calls setListener to receive save, close and watermark callbacks; each
 * listener call is skipped while listener is null.
 */
class StoryMainEditorFragment : Fragment(R.layout.story_activity_main) {
    private var listener: IStoryMainActivityView? = null
    /**
     * Last sticker chosen on the sticker layout; onTouchMove and onTouchUp read it to tell text
     * stickers, which shrink the canvas, from other stickers.
     */
    private var mSticker: Sticker? = null
    /**
     * Slot index the filter panel was opened for; onEventShowAds passes it to
     * setPhotoFilterWithPosition when the filter result is applied.
     */
    private var positionFilter = 0
    /**
     * Frame image URLs; index i here matches index i in mArrayBitmapFrame, where a null entry
     * marks a frame that is still loading.
     */
    private val mListStringFrame= ArrayList<String>()
    /**
     * setCustomTextDefault takes the width of entry 0 as the template's reference width for
     * placing text.
     */
    private val mArrayBitmapFrame = ArrayList<Bitmap?>()
    /**
     * Mask URLs of photo layers, parallel to mArrayBitmapLayerPhoto, whose entries also carry each
     * slot's start and end points.
     */
    private val mListStringLayerPhoto = ArrayList<String>()
    private val mArrayBitmapLayerPhoto = ArrayList<StoryLayerPhotoData>()
    /**
     * Fonts to download: the URL, the file name and the done flag sit at the same index in these
     * three lists, and only fonts missing from the cache folder are added.
     */
    private val mListUrlFont = ArrayList<String>()
    private val mListNameFont = ArrayList<String>()
    private val mArrayFontDownload = ArrayList<Boolean>()

    // đạnh dấu xem vào edit ảnh cho chức năng, để chọn ảnh đơn
    private var mPositionPhoto = 0
    /**
     * Set once showViewForEdit has passed its gate, so later load callbacks and measures do not
     * rebuild StoryView; resetData clears it for the next template.
     */
    private var isShowView = false
    /**
     * Source tab read from the arguments; STORY_TAB_COLLAGE turns on the template list and keeps
     * it visible whenever the bottom bar is shown again.
     */
    var mFrom:String = "STORY_TAB_STORY"
    var mDataPhotoObject: DataPhotoObject? = null
    var mListDataPhoto: ArrayList<DataPhotoObject>? = null
    /**
     * Template last touched in the collage list, either selected or asked to unlock; checkTimeAds
     * builds its ads item name from its folderName.
     */
    private var mCurrentPhotoObject: DataPhotoObject? = null
    private var mListLayer: List<LayerObject>? = null
    var mPhotoObject: PhotoObject? = null
    private var mBmAdd: Bitmap? = null
    private var mBmFilter: Bitmap? = null
    private var mBmChangePhoto: Bitmap? = null
    private var storyListLayoutCollageAdapter: StoryListLayoutCollageAdapter? = null
    /**
     * keyDetailStory and bitmapDetail hold a finished crop, adjustment or filter result until
     * onEventShowAds applies it; the key picks which edit path runs there.
     */
    private var keyDetailStory: String = KEY_NONE
    private var bitmapDetail: Bitmap? = null
    /**
     * True when the current load was started from the collage list; showViewForEdit passes its
     * negation to setShouldResetDataPhoto.
     */
    private var fromClickItemCollage = false
    /**
     * Chooses how onEventGetMultiImage and onPickImagesResult use picked paths: MODE_CHANGE_PHOTO,
     * MODE_ADD_MULTI_PHOTO, 110 for an image sticker or 111 for a body cut.
     */
    private var mModePickImage = 2
    /**
     * Canvas size in pixels computed by calculateSizeScreenToView; both fields stay at 1f until
     * the first measure.
     */
    private var mWidthView = 1f
    private var mHeightView = 1f
    /**
     * Set true after a text sticker is opened for editing or any sticker is deleted, and false
     * after a plain choose; onTouchUp shrinks the canvas only when it is false.
     */
    private var isFromEditText = false
    private var mAdsBottom: View? = null
    var mPositionTemplate = 0
    /**
     * Counter incremented by resetData. Frame and photo load callbacks capture its value and drop
     * their bitmap if it has changed, so results from an earlier template never land in the
     * cleared lists.
     */
    private var mLoadGeneration = 0
    /**
     * registerForActivityResult must be called before the fragment is created, so the launcher is
     * set up in the property initializer; a returned result is handled by onPickImagesResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onPickImagesResult(
            result
        )

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toast.init(context)
        // Screen.init receives the context cast to AppCompatActivity, so the fragment must be
        // hosted by one or the cast throws.
        Screen.init(context as AppCompatActivity)
        // Registered here with the fragment as lifecycle owner, so the back callback is in place
        // before any view exists and is removed when the fragment is destroyed.
        initOnBack()
    }

    /**
     * Premium users get neither the watermark close button nor the ad container; everyone else
     * sees both. onResume calls this on every resume.
     */
    fun checkAndShowWatermarkImage() {
        if (StoryUtils.isPremium) {
            requireView().findViewById<RelativeLayout>(R.id.rlCloseWaterMark)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_story_ads)?.visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_story_ads)?.visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rlCloseWaterMark)?.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps the ad view so initView can attach it again once the view is created; attaching right
     * away only works if the view already exists, and otherwise the exception is caught and
     * printed.
     */
    fun setAdsView(view: View) {
        mAdsBottom = view
        addAdsToView(view)
    }

    private fun addAdsToView(adsBottom: View?) {
        if (adsBottom != null) {
            try {
                val layoutView = requireView().findViewById<ViewGroup>(R.id.ll_story_ads)
                // The container is emptied first so only one ad view is shown at a time.
                if (layoutView!!.childCount > 0) {
                    layoutView.removeAllViews()
                }
                // An Android view can have only one parent and addView throws if it already has
                // one, so the ad view is detached from any earlier container first.
                if (adsBottom.parent != null) {
                    (adsBottom.parent as ViewGroup).removeView(adsBottom)
                }
                requireView().findViewById<LinearLayout>(R.id.ll_story_ads)?.addView(adsBottom)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sizes the watermark root to the canvas and the logo to 11.1% of its shorter side; a 731 x
     * 1300 canvas gives a logo of 731 × 0.111 = 81 px after truncation.
     */
    private fun updateSize(width: Int, height: Int) {
        requireView().findViewById<RelativeLayout>(R.id.rlViewWaterRoot).layoutParams.width = width
        requireView().findViewById<RelativeLayout>(R.id.rlViewWaterRoot).layoutParams.height = height
        requireView().findViewById<RelativeLayout>(R.id.rlViewWaterRoot).requestLayout()
        val size = if (width > height) height else width
        val sizeLogo = (size * 0.111).toInt()
        requireView().findViewById<ImageView>(R.id.imgLogo).layoutParams.width = sizeLogo
        requireView().findViewById<ImageView>(R.id.imgLogo).layoutParams.height = sizeLogo
    }

    private fun initOnBack() {
        // The callback is always enabled, so every system back press goes through onBackPressed,
        // which closes one open panel at a time or asks before closing the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading cover stays up until the delayed step in showViewForEdit hides it, or until
        // an image load fails.
        showLoading()
        // A first load does not come from the collage list, so StoryView is told to reset its
        // photo data.
        fromClickItemCollage = false
        callAfterViewCreated()
    }

    private fun callAfterViewCreated() {
        // Arguments must be read first, because the tab choice below depends on mFrom.
        getDataFromIntent()
        if ("STORY_TAB_COLLAGE" == mFrom) {
            showTabLayoutCollage()
        } else {
            hideTabLayoutCollage()
        }
        initView()
    }

    /**
     * Wires every panel and bar and then queues the template load; each init step looks its views
     * up by id, so this must run after the view exists.
     */
    private fun initView() {
        setUrlQuoteForTextOn()

        requireView().findViewById<FilterBeautyView>(R.id.storyFilterView)?.setFilterBeautyListen(object : FilterBeautyView.FilterBeautyListener {
            override fun onCloseFilter() {
                requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_filter)?.visibility = View.INVISIBLE
            }

            // The filtered bitmap is not applied here; it waits, tagged KEY_FILTER, until
            // onEventShowAds runs after the interstitial request.
            override fun onApplyFilter(bitmapApply: Bitmap) {
                keyDetailStory = KEY_FILTER
                bitmapDetail = bitmapApply
                showInterstitial()
            }

            // A locked filter is reported by posting an unlock request named after the filter
            // item.
            override fun showDialogLock() {
                val itemName = context?.resources!!.getString(R.string.Filter)
                val unlockVideo = StoryEventShowUnlock(itemName, KeyAds.KEY_FILTER)
                EventBus.getDefault().post(unlockVideo)
            }
        })
        // Starts from the normal state: edit bar hidden, sticker and text panels closed, main
        // bottom bar shown.
        hideBottomBarEdit()
        initToolbar()
        initBottomBar()
        initBottomBarEdit()
        initCommon()
        initBackDialog()
        initStickerTab()
        initDataView()
        initWaterMark()

        // Re-attaches an ad view that setAdsView received before this view existed.
        addAdsToView(mAdsBottom)
    }

    /**
     * Posts the unlock request for a locked story template; onShowAds in the collage list calls it
     * after storing the template's category.
     */
    private fun sendEventShowDialogAds() {
        val itemName = context?.resources!!.getString(R.string.txt_story_old)
        val unlockVideo = StoryEventShowUnlock(itemName, KeyAds.KEY_STORY)
        EventBus.getDefault().post(unlockVideo)
    }

    /**
     * Sticky subscribers receive the last posted event of their type as soon as register runs in
     * onStart, and ThreadMode.MAIN delivers it on the main thread. Only panels now visible refresh
     * their items, then the unlock timer for the last touched template is rechecked.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventShowVideo(event: StoryPlayVideo) {
        if (requireView().findViewById<StickerLayoutCustomView>(R.id.storyLayoutStickerCustomView).checkViewVisible()) {
            requireView().findViewById<StickerLayoutCustomView>(R.id.storyLayoutStickerCustomView).updateItemCate()
        }
        if (requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).checkViewVisible()) {
            requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).updateItem()
        }
        if (requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_filter).visibility == View.VISIBLE) {
            requireView().findViewById<FilterBeautyView>(R.id.storyFilterView).updateItemCate()
        }
        checkTimeAds()
    }

    /**
     * Passes the video-unlock flag to the filter, sticker and text panels and redraws the collage
     * list so its items reflect the new state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventUnlockVideo(event: StoryUnlockVideo) {
        requireView().findViewById<FilterBeautyView>(R.id.storyFilterView).unlockVideo(event.boolean)
        requireView().findViewById<StickerLayoutCustomView>(R.id.storyLayoutStickerCustomView).updateIsVideo(event.boolean)
        requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).updateIsVideo(event.boolean)
        if (storyListLayoutCollageAdapter != null) {
            storyListLayoutCollageAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Passes the removeVideo flag of the VIP event to the same three panels and redraws the
     * collage list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventUnlockVip(event: StoryVip) {
        requireView().findViewById<FilterBeautyView>(R.id.storyFilterView).unlockVip(event.removeVideo)
        requireView().findViewById<StickerLayoutCustomView>(R.id.storyLayoutStickerCustomView).updateBuyVip(event.removeVideo)
        requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).updateBuyVip(event.removeVideo)
        if (storyListLayoutCollageAdapter != null) {
            storyListLayoutCollageAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * A tap on the watermark close button is forwarded to the host through onClickWaterMark.
     */
    private fun initWaterMark() {
        requireView().findViewById<RelativeLayout>(R.id.rlCloseWaterMark)?.setOnClickListener {
                if (listener != null) {
                    listener!!.onClickWaterMark()
                }
            }
    }

    /**
     * The load starts 300 ms later, posted on the list view; if the layout has no such list,
     * findViewById returns null and no load is scheduled. onSelect calls this again for every
     * template picked from the collage list.
     */
    private fun initDataView() {
        val listView = requireView().findViewById<RecyclerView>(R.id.recyclerViewLayoutCollage)
        listView?.postDelayed({ prepareDataToView() }, 300)
    }

    /**
     * Both sources measure against the same bottom layout.
     */
    private fun resizeViewEdit() {
        if ("STORY_TAB_COLLAGE" == mFrom) {
            val layoutBottom =
                requireView().findViewById<LinearLayout>(R.id.story_act_main_layout_bottom)
            calculateSizeScreenToView(layoutBottom)
        } else {
            val layoutBottom =
                requireView().findViewById<LinearLayout>(R.id.story_act_main_layout_bottom)
            calculateSizeScreenToView(layoutBottom)
        }
    }

    /**
     * Reads the fragment arguments. The photo object and data object are cast to non-null types,
     * so a missing key throws; the template list may be absent.
     */
    private fun getDataFromIntent() {
        val intent = requireArguments()
        mPhotoObject =  intent.getSerializable("STORY_PHOTO_OBJECT") as PhotoObject
        mFrom = intent.getString("FROM", "STORY_TAB_STORY")
        mPositionTemplate = intent.getInt("STORY_PHOTO_OBJECT_INDEX_ITEM")

        mDataPhotoObject = intent.getSerializable("STORY_PHOTO_DATA_OBJECT") as DataPhotoObject
        mListDataPhoto =
            intent.getSerializable("STORY_LIST_DATA_PHOTO") as ArrayList<DataPhotoObject>?
    }

    /**
     * Turns the template's layers into download work. Each photo layer adds a slot with a null
     * bitmap and its start and end points, plus its mask URL; each frame adds a URL and a null
     * placeholder; each text layer whose font file is not cached queues a font download. All
     * images then load through Glide and every success calls checkSetDataStory, which re-measures
     * and retries the gate in showViewForEdit.
     */
    private fun prepareDataToView() {
        mListLayer = mDataPhotoObject!!.listLayer
        val size = mListLayer!!.size
        for (i in 0 until size) {
            val layerObject = mListLayer!![i]
            if ("photo" == layerObject.type) {
                mArrayBitmapLayerPhoto.add(
                    StoryLayerPhotoData(
                        null, Point(
                            layerObject.point!!.startPoint!!
                                .x, layerObject.point!!.startPoint!!.y
                        ), Point(
                            layerObject.point!!.endPoint!!.x, layerObject.point!!.endPoint!!.y
                        )
                    )
                )
                mListStringLayerPhoto.add(
                    genLink(
                        mDataPhotoObject!!.category!!,
                        mDataPhotoObject!!.folderName!!,
                        layerObject.imageMask!!
                    )
                )
            }
            if ("frame" == layerObject.type) {
                mListStringFrame.add(
                    genLink(
                        mDataPhotoObject!!.category!!,
                        mDataPhotoObject!!.folderName!!,
                        layerObject.imageMask!!
                    )
                )
                mArrayBitmapFrame.add(null)
            }
            if ("text" == layerObject.type) {
                if (!layerObject.textFont.isNullOrEmpty()) {
                    // Fonts are looked up as cacheDir/.G3_STORY_FONT/<textFont>;
                    // setCustomTextDefault passes the same folder name when it builds the text
                    // stickers.
                    val path =
                        requireContext().cacheDir.path + File.separator + ".G3_STORY_FONT" + File.separator + layerObject.textFont!!
                    val fileDownload = File(path)
                    // A font already in the cache adds nothing, so the gate in showViewForEdit
                    // does not wait for it.
                    if (!fileDownload.exists()) {
                        val linkFont = genLinkFont(layerObject.textFont!!)
                        mListUrlFont.add(linkFont)
                        mListNameFont.add(
                            layerObject.textFont!!
                        )
                        mArrayFontDownload.add(false)
                    }
                }
            }
        }
        // The add icon loads from app resources through the same path and also gates
        // showViewForEdit through mBmAdd.
        sequentialFileImage(getURLForResource(R.drawable.ic_add_story_magic)) { bitmap: Bitmap ->
            mBmAdd = bitmap
            checkSetDataStory()
        }
        // Captured once for both loops; resetData increments mLoadGeneration, so a callback that
        // finishes after a template switch compares unequal and returns.
        val generation = mLoadGeneration
        for (i in mListStringFrame.indices) {
            // Each iteration captures its own i, so every callback fills the slot it was requested
            // for, in whatever order the loads finish.
            sequentialFileImage(mListStringFrame[i]) { bitmap: Bitmap ->
                if (generation != mLoadGeneration) return@sequentialFileImage
                mArrayBitmapFrame[i] = bitmap
                checkSetDataStory()
            }
        }
        for (i in mListStringLayerPhoto.indices) {
            val posLayerPhoto = i
            sequentialFileImage(mListStringLayerPhoto[i]) { bitmap: Bitmap ->
                if (generation != mLoadGeneration) return@sequentialFileImage
                mArrayBitmapLayerPhoto[posLayerPhoto].bmLayer =
                    bitmap
                checkSetDataStory()
            }
        }
        prepareLoadFont()
    }

    /**
     * Starts one download per queued font with the link base of the current config. A success
     * marks its flag and retries the gate; if resetData has already emptied the lists, that index
     * write throws and is swallowed. A failure shows a toast and closes the screen through the
     * listener.
     */
    private fun prepareLoadFont() {
        // Both the map and its current entry are required non-null here; a missing config throws.
        val response = TemplateStoryCacheData.mapListData!![TemplateStoryCacheData.currentConfig]!!
        for (i in mListUrlFont.indices) {
            StoryDownloadFont(
                requireContext(),
                response.linkStart!!,
                mListUrlFont[i],
                mListNameFont[i],
                {
                    try {
                        mArrayFontDownload[i] = true
                        checkSetDataStory()
                    } catch (e: Exception) {
                    }
                }, {
                    Toast.show(R.string.story_txt_load_font_error)
                    onCloseScreen()
                }).loadFont()
        }
    }

    fun setListener(callBack: IStoryMainActivityView) {
        listener = callBack
    }

    /**
     * Loads through Glide into a CustomTarget, so the bitmap comes back on the main thread. Only
     * success calls onSuccess. A failed load reports the error and hides the loading cover; the
     * matching slot stays null.
     */
    private fun sequentialFileImage(path: String, onSuccess: (Bitmap) -> Unit) {
        Glide.with(this).asBitmap().load(path).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onSuccess(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Toast.show(resources.getString(R.string.story_txt_load_image_error))
                    hideLoading()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Builds a file URL from the current config: linkStart, rootFolder, then the three parts each
     * after an encoded slash (%2F), then the config's token. For category c, folder f and mask
     * m.png the middle becomes %2Fc%2Ff%2Fm.png. Callers pass the category as folderName and the
     * template folder as folderItem.
     */
    private fun genLink(folderName: String, folderItem: String, fileName: String): String {
        val response = TemplateStoryCacheData.mapListData!![TemplateStoryCacheData.currentConfig]
        return response!!.linkStart + response.rootFolder + "%2F" +
                folderName +
                "%2F" +
                folderItem +
                "%2F" +
                fileName +
                response.token
    }

    /**
     * Unlike genLink this leaves out linkStart; prepareLoadFont hands linkStart to
     * StoryDownloadFont as a separate argument.
     */
    private fun genLinkFont(fontName: String): String {
        val response = TemplateStoryCacheData.mapListData!![TemplateStoryCacheData.currentConfig]
        return response!!.rootFont + "%2F" +
                fontName +
                response.token
    }

    /**
     * A tap on empty root space ends edit mode, hides sticker tools and restores the canvas scale.
     */
    private fun initCommon() {
        val rlHome = requireView().findViewById<RelativeLayout>(R.id.story_act_main_root_layout)
        if (rlHome != null) {
            rlHome.setOnClickListener { viewCenterStoryClick() }
        }
    }

    private fun viewCenterStoryClick() {
        onBtnCloseEditBottomBarClick()
        setShowStickerTools(false)
        resetStoryMainLayoutView()
    }

    /**
     * Runs in post so the toolbar, root and bottom heights are measured. The canvas gets the
     * remaining height, less 90 dp for the banner for non-premium users, and a width of 9/16 of
     * it; if that is wider than the screen, width is capped and height follows at 16/9. Example:
     * root 1920, toolbar 150, bottom 200 and 270 px for 90 dp give 1300 tall and 731.25 wide; on a
     * 600 px wide screen it becomes 600 x 1066.7.
     */
    private fun calculateSizeScreenToView(viewBottom: View) {
        if (requireView().findViewById<RelativeLayout>(R.id.rootViewEditStoryMain) != null) {
            requireView().findViewById<RelativeLayout>(R.id.rootViewEditStoryMain)
                .post {
                    val maxWidth = Screen.width * 1.0f
                    val heightViewTop =
                        requireView().findViewById<RelativeLayout>(R.id.rlViewToolbarStory).height * 1.0f
                    var height =
                        requireView().findViewById<RelativeLayout>(R.id.rootViewEditStoryMain).height * 1.0f - heightViewTop - viewBottom.height
                    if (!StoryUtils.isPremium) {
                        height -= StoryUtils.convertDpToPixel(90f, requireContext())
                    }
                    // keep the 9:16 story ratio inside the available space
                    mWidthView = height * 0.5625f
                    mHeightView = height
                    if (mWidthView > maxWidth) {
                        mWidthView = maxWidth
                        mHeightView = maxWidth * 1.7777778f
                    }
                    requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_view).let {
                        it.layoutParams.width =
                            mWidthView.toInt()
                        it.layoutParams.height =
                            mHeightView.toInt()
                    }
                    // Compared with the fields' initial value 1f; any other height lets the gate
                    // in showViewForEdit be tried.
                    if (mHeightView != 1f) {
                        showViewForEdit()
                    }
                }
        }
    }

    /**
     * Gate for building the canvas: it returns until the add icon, every frame, every photo mask
     * and every queued font is ready, and does nothing once isShowView is set. On success it hands
     * all bitmaps and the measured size to StoryView, then 300 ms later adds the template's text
     * stickers and hides the loading cover.
     */
    private fun showViewForEdit() {
        if (isShowView) return
        if (mBmAdd == null) return
        for (i in mListStringFrame.indices) {
            if (mArrayBitmapFrame[i] == null) {
                return
            }
        }
        for (i in mArrayBitmapLayerPhoto.indices) {
            if (mArrayBitmapLayerPhoto[i].bmLayer == null) {
                return
            }
        }
        for (i in mArrayFontDownload.indices) {
            if (mArrayFontDownload[i] == false) {
                return
            }
        }
        requireView().findViewById<StoryView>(R.id.storyView).setMainActivity(this@StoryMainEditorFragment)
        // A reload from the collage list keeps the photos already placed, while a first load
        // resets them.
        requireView().findViewById<StoryView>(R.id.storyView).setShouldResetDataPhoto(!fromClickItemCollage)
        requireView().findViewById<StoryView>(R.id.storyView).setData(
            mWidthView.toInt(),
            mHeightView.toInt(),
            mBmAdd,
            mBmFilter,
            mBmChangePhoto,
            mArrayBitmapFrame,
            mArrayBitmapLayerPhoto
        )
        // Touches on the canvas restore the normal scale.
        requireView().findViewById<StoryView>(R.id.storyView)
            .setStoryViewTouch(requireView().findViewById<StoryView>(R.id.storyView)) { resetStoryMainLayoutView() }

        requireView().findViewById<StoryView>(R.id.storyView).postDelayed({
            setCustomTextDefault()
            hideLoading()
        }, 300)
        isShowView = true
    }

    /**
     * Forwards each edit bar button to its handler; the handlers act on the slot currently
     * selected in StoryView.
     */
    private fun initBottomBarEdit() {
        val storyBottomBarEditView = requireView().findViewById<StoryBottomBarEditView>(R.id.layoutBottomBarEdit)
        storyBottomBarEditView?.setListenner(object : StoryBottomBarEditView.IStoryBottomBarEdit {
            override fun onChangeImageClick() {
                onBtnChangeImageClick()
            }

            override fun onFilterClick() {
                onBtnFilterClick()
            }

            override fun onAdjustmentClick() {
                onBtnAdjustmentClick()
            }

            override fun onCropClick() {
                onBtnCropClick()
            }

            override fun onRotateClick() {
                onBtnRotateClick()
            }

            override fun onFlipHClick() {
                onBtnFlipHClick()
            }

            override fun onFlipVClick() {
                onBtnFlipVClick()
            }

            override fun onZoomInClick() {
                onBtnZoomInClick()
            }

            override fun onZoomOutClick() {
                onBtnZoomOutClick()
            }

            override fun onCloseClick() {
                onBtnCloseEditBottomBarClick()
            }
        })
    }

    /**
     * Resets StoryView's selection state and leaves edit mode; hideBottomBarEdit also brings the
     * main bottom bar back.
     */
    private fun onBtnCloseEditBottomBarClick() {
        val storyView = requireView().findViewById<StoryView>(R.id.storyView)
        if (storyView != null) {
            storyView.resetDefault()
        }
        hideBottomBarEdit()
    }

    private fun onBtnZoomOutClick() {
        val storyView = requireView().findViewById<StoryView>(R.id.storyView)
        if (storyView != null) {
            storyView.zoomOut()
        }
    }

    private fun onBtnZoomInClick() {
        val storyView = requireView().findViewById<StoryView>(R.id.storyView)
        if (storyView != null) {
            storyView.zoomIn()
        }
    }

    private fun onBtnFlipVClick() {
        showLoading()
        val storyView = requireView().findViewById<StoryView>(R.id.storyView)
        if (storyView != null) {
            storyView.flipV()
        }
        hideLoading()
    }

    private fun onBtnFlipHClick() {
        showLoading()
        val storyView = requireView().findViewById<StoryView>(R.id.storyView)
        if (storyView != null) {
            storyView.flipH()
        }
        hideLoading()
    }

    private fun onBtnRotateClick() {
        showLoading()
        val storyView = requireView().findViewById<StoryView>(R.id.storyView)
        if (storyView != null) {
            storyView.rotate()
        }
        hideLoading()
    }

    /**
     * Does nothing when no slot is selected. Otherwise the crop screen gets the selected bitmap;
     * an applied crop waits under KEY_CROP for onEventShowAds, and closing only hides the screen.
     */
    private fun onBtnCropClick() {
        val storyView = requireView().findViewById<StoryView>(R.id.storyView)
        val bitmapSrc = storyView?.getCurrentBitmapPhotoSelected()
        if (bitmapSrc != null) {
            val cropMagicView = requireView().findViewById<CropMagicView>(R.id.storyCropMagicScreen)
            if (cropMagicView != null) {
                cropMagicView.setPathImage(bitmapSrc)
            }
            val cropMagicScreen = requireView().findViewById<CropMagicView>(R.id.storyCropMagicScreen)
            cropMagicScreen?.visibility = View.VISIBLE
            val cropView = requireView().findViewById<CropMagicView>(R.id.storyCropMagicScreen)
            cropView?.setCropListener(object : ICropListenner {
                override fun onApplyCrop(bitmapCrop: Bitmap) {
                    keyDetailStory = KEY_CROP
                    bitmapDetail = bitmapCrop
                    showInterstitial()
                }

                override fun onClose() {
                    hideCropView()
                }
            })
        }
    }

    private fun hideCropView() {
        val cropMagicScreen = requireView().findViewById<CropMagicView>(R.id.storyCropMagicScreen)
        cropMagicScreen?.visibility = View.GONE
    }

    /**
     * Same pattern as crop: nothing happens without a selected bitmap, and an applied adjustment
     * waits under KEY_ADJUSTMENT until onEventShowAds.
     */
    private fun onBtnAdjustmentClick() {
        val storyView = requireView().findViewById<StoryView>(R.id.storyView)
        val bitmapSrc = storyView?.getCurrentBitmapPhotoSelected()
        if (bitmapSrc != null) {
            showAdjustmentScreen()
            val adjustView = requireView().findViewById<AdjustCustomView>(R.id.storyAdjustmentScreen)
            // An empty click listener makes the adjustment screen clickable, so taps on it are
            // consumed and do not reach the canvas beneath.
            adjustView?.setOnClickListener { }
            if (adjustView != null) {
                adjustView.setBitmapOrigin(bitmapSrc)
            }
            if (adjustView != null) {
                adjustView.setOnListenerAdjust(object : OnListenerAdjustView {
                    override fun onClickCancel() {
                        hideAdjustmentScreen()
                    }

                    override fun onClickApply(bitmapApply: Bitmap?) {
                        bitmapDetail = bitmapApply
                        keyDetailStory = KEY_ADJUSTMENT
                        showInterstitial()
                    }
                })
            }
        }
    }

    /**
     * Posts the full-screen ad request; a pending edit stored in keyDetailStory is applied later,
     * when a StoryEventAds arrives.
     */
    fun showInterstitial() {
        EventBus.getDefault().post(StoryShowAdsFull())
    }

    private fun showAdjustmentScreen() {
        val adjustManager = requireView().findViewById<AdjustCustomView>(R.id.storyAdjustmentScreen)
        adjustManager?.visibility = View.VISIBLE
    }

    fun hideAdjustmentScreen() {
        val adjustManager = requireView().findViewById<AdjustCustomView>(R.id.storyAdjustmentScreen)
        adjustManager?.visibility = View.GONE
    }

    /**
     * Opens the filter panel for the selected slot and records its position for onEventShowAds;
     * without a selection nothing happens.
     */
    private fun onBtnFilterClick() {
        val bitmapSelected = requireView().findViewById<StoryView>(R.id.storyView).getCurrentBitmapPhotoSelected()
        val pos = requireView().findViewById<StoryView>(R.id.storyView).currentPositionSelected
        if (bitmapSelected != null) {
            clickFilter(bitmapSelected, pos)
        }
    }

    /**
     * Replaces the photo of the selected slot; the picked path comes back through
     * onEventGetMultiImage in MODE_CHANGE_PHOTO.
     */
    private fun onBtnChangeImageClick() {
        val pos = requireView().findViewById<StoryView>(R.id.storyView).currentPositionSelected
        choosePhoto(pos)
    }

    private fun hideToolbarTop() {
        requireView().findViewById<RelativeLayout>(R.id.rlViewToolbarStory).visibility = View.GONE
    }

    private fun showToolbarTop() {
        requireView().findViewById<RelativeLayout>(R.id.rlViewToolbarStory).visibility = View.VISIBLE
    }

    /**
     * Shows the main bar and hides the edit bar, so this path never leaves both bars visible.
     */
    private fun showBottomBar() {
        val bottomBar = requireView().findViewById<View>(R.id.layoutBottomBar)
        bottomBar?.visibility = View.VISIBLE

        val bottomBarEdit = requireView().findViewById<StoryBottomBarEditView>(R.id.layoutBottomBarEdit)
        bottomBarEdit?.visibility = View.GONE
    }

    private fun hideBottomBar() {
        val bottomBar = requireView().findViewById<View>(R.id.layoutBottomBar)
        bottomBar?.visibility = View.GONE
    }

    /**
     * Connects the text-on panel to the sticker layout: new text stickers are added and edited
     * ones updated. Applying input shrinks the canvas, closing returns to the normal state, and a
     * locked item posts an unlock request.
     */
    private fun initStickerTab() {
        listenerSticker()
        listenerStickerLayout()
        requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView)
            .setUrlFont(
                StoryConstant.BASE_URL_FONT,
                StoryConstant.URL_FONT_ONLINE,
                StoryConstant.BASE_URL_FONT_ZIP,
                StoryConstant.URL_FONT_ONLINE_ZIP
            )
        requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).setMOnAddTextToScreen(object : OnAddTextToScreen {
            override fun onAdd(sticker: TextSticker) {
                requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).addSticker(sticker)
            }

            override fun onUpdate(sticker: TextSticker) {
                requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).updateTextSticker(sticker)
            }
        })
        requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).setMOnTextFromInput(object : OnTextFromInput {
            override fun onApply(text: String, textLines: Int, mAlignText: MTAlignText) {
                scaleStoryMainLayoutView()
                hideStickerTab()
            }

            override fun onClose() {
                showNormalStateView()
            }

            override fun onAddText() {
                super.onAddText()
                resetStoryMainLayoutView()
            }

            override fun onHideFont() {
                super.onHideFont()
            }

            override fun onShowViewInput() {
            }
        })
        requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).setMOnListenerBottomCustomText(object : OnListenerBottomCustomText {
            override fun onClickClose() {
                showNormalStateView()
                setShowStickerTools(false)
                resetStoryMainLayoutView()
            }

            override fun onClickTick() {
                showNormalStateView()
                setShowStickerTools(false)
                resetStoryMainLayoutView()
            }

            override fun onShowDialogVip() {
                val itemName = context?.resources!!.getString(R.string.story_txt_text)
                val unlockVideo = StoryEventShowUnlock(itemName, KeyAds.KEY_TEXT)
                EventBus.getDefault().post(unlockVideo)
            }

        })
        requireView().findViewById<StickerLayoutCustomView>(R.id.storyLayoutStickerCustomView).visibleBottomLayout(true)
    }

    /**
     * Handles sticker layout events. Choosing any sticker remembers it and leaves edit mode; a
     * text sticker also opens the text panel on it. Editing loads the sticker into the text panel
     * for updating. Deleting a text sticker hides all text views, and any delete restores the
     * canvas.
     */
    private fun listenerSticker() {
        requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).setMOnListenerIconTool(
            object : OnListenerIconTool {
                override fun onChoose(mSticker: Sticker) {
                    this@StoryMainEditorFragment.mSticker = mSticker
                    onBtnCloseEditBottomBarClick()
                    if (mSticker is TextSticker) {
                        isFromEditText = false
                        requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).setCurrentTextSticker(
                                mSticker
                            )
                        if (!requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).checkShowCustomText()) {
                            requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).showCustomText()
                        }
                        hideStickerTab()
                    }
                }

                override fun onEdit(mSticker: TextSticker) {
                    requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).initViewForUpdateText(
                            mSticker
                        )
                    isFromEditText = true
                    hideStickerTab()
                }

                override fun onDelete(mStrickConfig: Sticker) {
                    isFromEditText = true
                    if (mStrickConfig is TextSticker) {
                        requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).hideAllView()
                        hideStickerTab()
                    }
                    resetStoryMainLayoutView()
                }
            })
        // While dragging, a text sticker shrinks the canvas only if the toolbar is still visible,
        // since a GONE toolbar marks it as already scaled; other stickers restore the canvas, and
        // the sticker panel is hidden in both cases.
        requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).setOnTouchStickerListener(object : OnTouchStickerViewListener {
            override fun onTouchMove() {
                super.onTouchMove()
                if (mSticker is TextSticker) {
                    if (requireView().findViewById<RelativeLayout>(R.id.rlViewToolbarStory).visibility != View.GONE) {
                        scaleStoryMainLayoutView()
                    }
                } else {
                    resetStoryMainLayoutView()
                }
                hideStickerTab()
            }

            override fun onTouchUp() {
                super.onTouchUp()
                if (mSticker is TextSticker) {
                    if (!isFromEditText) {
                        scaleStoryMainLayoutView()
                    }
                }
            }
        })
        // A focus click on a sticker opens the body focus screen with its original and cut
        // bitmaps.
        requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).setMOnStickerViewLayoutListener(object : OnStickerViewLayoutListener {
            override fun onStartAddSticker() {
                hideStickerTab()
            }

            override fun onFinishAddSticker() {}
            override fun onStickerClickFocus(bmOrigin: Bitmap, bmCut: Bitmap) {
                showFocusBodyView(bmOrigin, bmCut)
            }
        })
    }

    /**
     * Shrinks and lifts the canvas to fit above the text panel and hides the toolbar, which other
     * code reads as the scaled state. scale = (canvas height + bottom bar + 60 dp − panel height)
     * / canvas height. Example: canvas 1300, bottom 200, 60 dp as 180 and panel 900 give 780 /
     * 1300 = 0.6, and moveY = −(900 − 200 − 180) / 2 = −260 px.
     */
    fun scaleStoryMainLayoutView() {
        if (!requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView)
                .checkShowCustomText()
        ) {
            requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView)
                .showCustomText()
        }
        val heightCustomTextOn = requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView)
            .heightViewBottom
        val finalViewHeight =
            mHeightView + requireView().findViewById<LinearLayout>(R.id.story_act_main_layout_bottom).height + StoryUtils.dpToPx(60f, requireContext())
        val scale = (finalViewHeight - heightCustomTextOn) / (mHeightView * 1.0f)
        requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_view).scaleX = scale
        requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_view).scaleY = scale
        val moveY = -1 * ((heightCustomTextOn - requireView().findViewById<LinearLayout>(R.id.story_act_main_layout_bottom)
            .height - StoryUtils.dpToPx(60f, requireContext())) / 2f)
        requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_view).translationY =
            moveY
        requireView().findViewById<RelativeLayout>(R.id.rlViewToolbarStory).visibility = View.GONE
    }

    /**
     * Undoes scaleStoryMainLayoutView: scale back to 1, no vertical offset, toolbar shown.
     */
    fun resetStoryMainLayoutView() {
        requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_view).scaleX = 1f
        requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_view).scaleY = 1f
        requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_view).translationY = 0f
        requireView().findViewById<RelativeLayout>(R.id.rlViewToolbarStory).visibility = View.VISIBLE
    }

    /**
     * Sticker panel wiring. Close and apply both return to the normal state, a chosen bitmap is
     * added at alpha 255, and the two add buttons set mModePickImage to 110 or 111 before
     * requesting one image.
     */
    private fun listenerStickerLayout() {
        requireView().findViewById<StickerLayoutCustomView>(R.id.storyLayoutStickerCustomView).setOnListenerApply(object : OnListenerAddStickerView {
                override fun onClickClose() {
                    showNormalStateView()
                }

                override fun onClickApply() {
                    showNormalStateView()
                }

                override fun onChooseSticker(bitmap: Bitmap) {
                    requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).addStickerFromBitmap(bitmap,
                        255
                    )
                }

                override fun onClickAddImage() {
                    // pick an image to add as a sticker
                    mModePickImage = 110
                    pickImage()
                }

                override fun showDialogLock() {
                    val itemName = context?.resources!!.getString(R.string.story_txt_sticker)
                    val unlockVideo = StoryEventShowUnlock(itemName, KeyAds.KEY_TEXT)
                    EventBus.getDefault().post(unlockVideo)
                }

                override fun onClickAddBody() {
                    // pick an image to cut a body sticker from
                    mModePickImage = 111
                    pickImage()
                }
            })
    }

    /**
     * Brings back the normal bottom bar, and in collage mode the template list too.
     */
    private fun checkFromShowBottomBar() {
        if ("STORY_TAB_COLLAGE" == mFrom) {
            showViewLayoutCollage()
        }
        showBottomBar()
    }

    /**
     * Builds the sticker panel from the sticker base URL and list URL.
     */
    private fun showStickerTab() {
        requireView().findViewById<StickerLayoutCustomView>(R.id.storyLayoutStickerCustomView).createView(
            StoryUtils.BASE_URL_STICKER,
            StoryUtils.URL_STICKER_ONLINE
        )
    }

    private fun hideStickerTab() {
        val mStickerLayoutCustomView = requireView().findViewById<StickerLayoutCustomView>(R.id.storyLayoutStickerCustomView)
        mStickerLayoutCustomView?.hideStickerView()
    }

    private fun showTextOnTab() {
        setShowStickerTools(false)
        requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).createView()
    }

    /**
     * Picks the quote data for the text-on panel: the _vi data file when isLocaleVn() is true, the
     * _en file otherwise.
     */
    private fun setUrlQuoteForTextOn() {
        val isVietnam = StickerAppUtils().isLocaleVn()
        if (isVietnam) {
            requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView)
                .setUrl(
                    "https://firebasestorage.googleapis.com/v0/b/storage-app.example/o/",
                    "API%2FTextOnPhoto%2Fdata_vi.json?alt=media&token=YOUR_STORAGE_TOKEN"
                )
        } else {
            requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView)
                .setUrl(
                    "https://firebasestorage.googleapis.com/v0/b/storage-app.example/o/",
                    "API%2FTextOnPhoto%2Fdata_en.json?alt=media&token=YOUR_STORAGE_TOKEN"
                )
        }
    }

    private fun hideTextOnTab() {
        val textOn = requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView)
        textOn?.hideCustomText()
    }

    /**
     * Enters edit mode for a photo slot: shows the edit bar, closes the main bar and the sticker
     * and text panels, drops the current text sticker and restores the canvas.
     */
    fun showBottomBarEdit() {
        val bottomBarEdit = requireView().findViewById<StoryBottomBarEditView>(R.id.layoutBottomBarEdit)
        bottomBarEdit?.visibility = View.VISIBLE
        hideBottomBar()
        setShowStickerTools(false)
        hideStickerTab()
        hideTextOnTab()
        resetStoryMainLayoutView()
    }

    fun hideSelectSticker() {
        setShowStickerTools(false)
    }

    /**
     * Leaves edit mode; showNormalStateView closes the sticker and text panels and shows the main
     * bar again.
     */
    fun hideBottomBarEdit() {
        val bottomBarEdit = requireView().findViewById<StoryBottomBarEditView>(R.id.layoutBottomBarEdit)
        bottomBarEdit?.visibility = View.GONE
        showNormalStateView()
    }

    /**
     * The sticker button hides the main bar and the template list before opening the sticker
     * panel; the text button opens the text panel.
     */
    private fun initBottomBar() {
        requireView().findViewById<LinearLayout>(R.id.story_act_main_btn_sticker).setOnClickListener { v: View? ->
            hideBottomBar()
            hideViewLayoutCollage()
            showStickerTab()
        }
        requireView().findViewById<LinearLayout>(R.id.story_act_main_btn_text).setOnClickListener { v: View? -> onTextBtnClick() }
    }

    private fun onTextBtnClick() {
        showTextOnTab()
    }

    private fun initToolbar() {
        requireView().findViewById<LinearLayout>(R.id.llSaveStory)?.setOnClickListener {
                checkAndSave(requireView().findViewById<LinearLayout>(R.id.llSaveStory))
            }
        requireView().findViewById<LinearLayout>(R.id.story_act_main_btn_back)?.setOnClickListener { onBackPressed() }
    }

    /**
     * Shown only for STORY_TAB_COLLAGE; the list itself is built only when the arguments carried a
     * non-empty template list.
     */
    private fun showTabLayoutCollage() {
        val tabLayoutCollage = requireView().findViewById<LinearLayout>(R.id.story_act_main_layout_tab_root)
        tabLayoutCollage?.visibility = View.VISIBLE
        initListViewLayoutCollage()
    }

    private fun hideTabLayoutCollage() {
        val tabLayoutCollage = requireView().findViewById<LinearLayout>(R.id.story_act_main_layout_tab_root)
        tabLayoutCollage?.visibility = View.GONE
    }

    private fun initListViewLayoutCollage() {
        if (hasListDataPhotoLayoutCollage()) {
            showViewLayoutCollage()
            initAdapterListCollage()
        }
    }

    /**
     * Builds the horizontal template list. Selecting a template marks the load as coming from the
     * list, leaves edit mode, selects and scrolls to it, and reloads the editor through onSelect.
     * Asking to unlock stores the category under NAME_FOLDER_ADS with Hawk and posts the unlock
     * request.
     */
    private fun initAdapterListCollage() {
        storyListLayoutCollageAdapter = StoryListLayoutCollageAdapter(requireContext())
        storyListLayoutCollageAdapter?.onStoryPhotoListener = object : OnStoryPhotoListener {
            override fun onSelectPhoto(position: Int, item: DataPhotoObject, photoObject: PhotoObject, onClickAvai: () -> Unit) {
                fromClickItemCollage = true
                onBtnCloseEditBottomBarClick()
                mPositionTemplate = position
                listCollageSelectPosition(mPositionTemplate)
                mCurrentPhotoObject = item
                onSelect(mPositionTemplate, item, photoObject)
            }

            override fun onShowAds(position: Int, item: DataPhotoObject) {
                mCurrentPhotoObject = item
                Hawk.put("NAME_FOLDER_ADS", item.category)
                sendEventShowDialogAds()
            }

            override fun onSelectShowAll(listPhotoStory: List<DataPhotoObject>, folderName: String, mPhotoObject: PhotoObject) {

            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLayoutCollage).setLayoutManager(
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLayoutCollage).setAdapter(storyListLayoutCollageAdapter)
        // Data is set only when both the photo object and the template list exist.
        mPhotoObject?.let {
            mListDataPhoto?.let { it1 ->
                storyListLayoutCollageAdapter!!.setData(
                    it1,
                    "", it
                )
            }
        }
        listCollageSelectPosition(mPositionTemplate)
    }

    /**
     * Highlights and scrolls to the template at position; the adapter step is skipped before the
     * adapter exists.
     */
    private fun listCollageSelectPosition(position: Int) {
        if (storyListLayoutCollageAdapter != null) {
            storyListLayoutCollageAdapter!!.setCurrentPosition(position)
        }
        val listPhotoCollage = requireView().findViewById<RecyclerView>(R.id.recyclerViewLayoutCollage)
        listPhotoCollage?.scrollToPosition(position)
    }

    /**
     * Switches templates: shows loading, clears all lists and bumps mLoadGeneration through
     * resetData, then reruns the load pipeline for the new data object.
     */
    private fun onSelect(position: Int, item: DataPhotoObject, photoObject: PhotoObject) {
        showLoading()
        resetData()
        mDataPhotoObject = item
        mPhotoObject = photoObject
        initDataView()
    }

    private fun showViewLayoutCollage() {
        val listLayoutCollage =
            requireView().findViewById<RecyclerView>(R.id.recyclerViewLayoutCollage)
        listLayoutCollage?.visibility = View.VISIBLE
    }

    private fun hideViewLayoutCollage() {
        val listLayoutCollage =
            requireView().findViewById<RecyclerView>(R.id.recyclerViewLayoutCollage)
        listLayoutCollage?.visibility = View.GONE
    }

    /**
     * True only for a non-null, non-empty template list.
     */
    private fun hasListDataPhotoLayoutCollage(): Boolean {
        if (mListDataPhoto != null) {
            if (mListDataPhoto!!.size > 0) {
                return true
            }
        }
        return false
    }

    private fun checkAndSave(storyActMainBtnSave: View?) {
        saveImageStory()
    }

    /**
     * Closes one layer per back press, in this order: filter, crop, adjustment, text panel,
     * sticker panel. With none open it asks through DiaLogBackApp and closes the screen only on a
     * true result. The canvas scale is restored first in every case.
     */
    private fun onBackPressed() {
        resetStoryMainLayoutView()
        if (requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_filter).isShown) {
            requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_filter).visibility =
                View.GONE
            return
        }
        if (requireView().findViewById<CropMagicView>(R.id.storyCropMagicScreen).isShown) {
            requireView().findViewById<CropMagicView>(R.id.storyCropMagicScreen).visibility =
                View.GONE
            return
        }
        if (requireView().findViewById<AdjustCustomView>(R.id.storyAdjustmentScreen).isShown) {
            requireView().findViewById<AdjustCustomView>(R.id.storyAdjustmentScreen).visibility =
                View.GONE
            return
        }
        if (requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).checkViewVisible()) {
            setShowStickerTools(false)
            checkFromShowBottomBar()
            requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).hideAllView()
            return
        }
        if (requireView().findViewById<StickerLayoutCustomView>(R.id.storyLayoutStickerCustomView).checkViewVisible()) {
            setShowStickerTools(false)
            checkFromShowBottomBar()
            requireView().findViewById<StickerLayoutCustomView>(R.id.storyLayoutStickerCustomView).hideStickerView()
            return
        }
        DiaLogBackApp(requireContext()) { result: Boolean ->
            if (result) {
                onCloseScreen()
            }
        }.show()
    }

    /**
     * Returns to the default screen: sticker and text panels closed, bottom bar shown, and the
     * template list too in collage mode.
     */
    private fun showNormalStateView() {
        hideStickerTab()
        hideTextOnTab()
        checkFromShowBottomBar()
    }

    /**
     * Asks StoryView for its full-size bitmap, draws the sticker layer over it (scaled from the
     * StoryView's on-screen size to the bitmap size), adds the watermark for non-premium users,
     * resizes the on-screen watermark to the canvas and hands the bitmap to the listener.
     */
    private fun saveImageStory() {
        showLoading()
        val storyView = requireView().findViewById<StoryView>(R.id.storyView)
        storyView?.saveRealImage { mBitmap: Bitmap ->
            val canvas = Canvas(mBitmap)
            val bmpSticker = requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout)
                .saveView(
                    mBitmap.width,
                    mBitmap.height,
                    requireView().findViewById<StoryView>(R.id.storyView).width,
                    requireView().findViewById<StoryView>(R.id.storyView).height
                )
            if (bmpSticker != null) {
                canvas.drawBitmap(bmpSticker, 0f, 0f, null)
            }
            saveImageWaterMark(canvas, mBitmap)
            updateSize(mWidthView.toInt(), mHeightView.toInt())
            listener?.onSaveBitmap(mBitmap)
        }
        hideLoading()
    }

    /**
     * Draws the watermark bottom right, sized to 11.1% of the bitmap's shorter side with a 4 dp
     * margin. For 1080 x 1920: 1080 × 0.111 = 119.88, truncated to 119; with a 12 px margin and a
     * 119 px result it lands at (949, 1789).
     */
    private fun saveImageWaterMark(canvas: Canvas, mBitmap: Bitmap) {
        if (!StoryUtils.isPremium) {
            val watermark = BitmapFactory.decodeResource(resources, R.drawable.water_mark)
            val size = if (mBitmap.width > mBitmap.height) mBitmap.height else mBitmap.width
            val sizeDpWaterMark = size * 0.111
            val resizeWaterMark = BitmapUtils.getResizedBitmap(
                watermark, sizeDpWaterMark.toInt(), sizeDpWaterMark.toInt()
            )!!
            val padding = StoryUtils.convertDpToPixel(4f, requireContext()).toInt()
            val xWaterMark = mBitmap.width - resizeWaterMark.width - padding
            val yWaterMark = mBitmap.height - resizeWaterMark.height - padding
            canvas.drawBitmap(
                resizeWaterMark,
                xWaterMark.toFloat(),
                yWaterMark.toFloat(),
                null
            )
        }
    }

    /**
     * Hiding the tools also clears the text panel's current text sticker; showing them leaves it
     * as it is.
     */
    private fun setShowStickerTools(isShow: Boolean) {
        if (!isShow) {
            requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView).setCurrentTextSticker(
                null
            )
        }
        val stickerViewLayout = requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout)
        stickerViewLayout?.setShowStickerTools(isShow)
    }

    private fun getURLForResource(resourceId: Int): String {
        return Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resourceId))
            .appendPath(resources.getResourceTypeName(resourceId))
            .appendPath(resources.getResourceEntryName(resourceId)).build().toString()
    }

    /**
     * Called after every finished download; re-measuring lets showViewForEdit try its gate again
     * with fresh sizes.
     */
    private fun checkSetDataStory() {
        resizeViewEdit()
    }

    private fun hideLoading() {
        val loadingView = requireView().findViewById<View>(R.id.story_act_main_layout_loading)
        loadingView?.visibility = View.GONE
    }

    private fun showLoading() {
        val loadingView = requireView().findViewById<View>(R.id.story_act_main_layout_loading)
        loadingView?.visibility = View.VISIBLE
    }

    /**
     * Places the template's text layers as stickers. Template coordinates are scaled by canvas
     * width divided by the width of the first frame bitmap, so at least one frame must be loaded.
     * Each box's centre becomes an offset from the centre of the sticker layout, and left or right
     * alignment shifts it 10 px inward. Stickers are added at scale 1 with the layer's rotation,
     * then the tools are hidden.
     */
    private fun setCustomTextDefault() {
        val mWidthLayout = mWidthView.toInt()
        val scale = (mWidthLayout * 1.0f) / mArrayBitmapFrame[0]!!.width
        val size = mListLayer!!.size
        for (i in 0 until size) {
            val layerObject = mListLayer!![i]
            if ("text" == layerObject.type) {
                // Template text stores line breaks as the two characters backslash and n; they are
                // turned into real newlines.
                val content = layerObject.textContent!!.replace(
                    "\\n",
                    "\n"
                )
                // Anything other than left or right, compared without case, stays centred.
                var alignText = Layout.Alignment.ALIGN_CENTER
                try {
                    if (layerObject.textAlign.equals("left", ignoreCase = true)) {
                        alignText = Layout.Alignment.ALIGN_NORMAL
                    } else if (layerObject.textAlign.equals("right", ignoreCase = true)) {
                        alignText = Layout.Alignment.ALIGN_OPPOSITE
                    }
                } catch (e: Exception) {
                }
                val startX = layerObject.point!!.startPoint!!.x * scale
                val startY = layerObject.point!!.startPoint!!.y * scale
                val endX = layerObject.point!!.endPoint!!.x * scale
                val endY = layerObject.point!!.endPoint!!.y * scale
                val widthText = endX - startX
                val heightText = endY - startY
                val marginLeftGravityLeft = 10
                val marginRightGravityRight = 10
                var moveInGravity = 0
                moveInGravity = if (alignText === Layout.Alignment.ALIGN_NORMAL) {
                    marginLeftGravityLeft
                } else if (alignText === Layout.Alignment.ALIGN_OPPOSITE) {
                    marginRightGravityRight * -1
                } else {
                    0
                }

                val loRootTranslateX =
                    requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).width / 2
                val loRootTranslateY =
                    (requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).height / 2).toFloat()

                val customTextLayout = requireView().findViewById<CustomTextLayoutTextOn>(R.id.storyLayoutTextOnCustomView)
                val textSticker = customTextLayout.addCustomTextStickerToScreen(
                    content,
                    layerObject.textLine,
                    alignText,
                    layerObject.textSize,
                    ".G3_STORY_FONT",
                    layerObject.textFont,
                    layerObject.textColor
                )

                // Example: scale 0.5 maps a box from (144, 400)–(1296, 666) to (72, 200)–(648,
                // 333), with its centre at (360, 266.5). On a 720 x 1280 sticker layout the centre
                // is (360, 640), so a left-aligned sticker gets offsets (10, −373.5).
                requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).addCustomTextSticker(
                    textSticker,
                    1f,
                    layerObject.rotate.toFloat(),
                    ((loRootTranslateX - (startX + widthText / 2) - 0) - moveInGravity) * -1f,
                    ((loRootTranslateY - (heightText / 2 + startY) - 0f) * -1).toFloat()
                )
            }
        }
        setShowStickerTools(false)
    }

    /**
     * Loads one picked image into a slot and resets StoryView; a failed load hides the cover
     * through sequentialFileImage and leaves the slot unchanged.
     */
    private fun loadPhotoChoose(pathPhoto: String, positionInArray: Int) {
        showLoading()
        sequentialFileImage(pathPhoto) { bitmap: Bitmap ->
            hideLoading()
            requireView().findViewById<StoryView>(R.id.storyView).setPhotoWithPosition(bitmap, positionInArray)
            val storyView = requireView().findViewById<StoryView>(R.id.storyView)
            storyView?.resetDefault()
        }
    }

    private fun loadPhotoChooseMulti(pathPhoto: List<String>) {
        loadImageSequence(0, pathPhoto.size, pathPhoto)
    }

    /**
     * Loads picked images one after another: each result goes to the slot with the same index, and
     * the next load starts from its callback. A failure shows a toast and moves on, leaving that
     * slot unchanged. After the last path, or at once for an empty list, loading is hidden and
     * StoryView reset. Example: three paths with the second failing fill slots 0 and 2.
     */
    private fun loadImageSequence(index: Int, max: Int, pathPhoto: List<String>) {
        if (index < max) {
            showLoading()
            Glide.with(this).asBitmap().load(pathPhoto[index]).diskCacheStrategy(DiskCacheStrategy.ALL).into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            requireView().findViewById<StoryView>(R.id.storyView)
                                .setPhotoWithPosition(resource, index)
                            loadImageSequence(index + 1, max, pathPhoto)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Toast.show(resources.getString(R.string.story_txt_load_image_error))
                            loadImageSequence(index + 1, max, pathPhoto)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
        } else {
            hideLoading()
            val storyView = requireView().findViewById<StoryView>(R.id.storyView)
            storyView?.resetDefault()
        }
    }

    /**
     * Public entry for replacing the photo at pos; the picked path comes back through
     * onEventGetMultiImage in MODE_CHANGE_PHOTO.
     */
    fun choosePhoto(pos: Int) {
        mPositionPhoto = pos
        // replace the photo at the selected position
        mModePickImage = StoryConstant.MODE_CHANGE_PHOTO
        pickImage()
    }

    /**
     * Shows the filter panel with the bitmap and the beauty and frame filter URLs; pos is kept for
     * the apply step.
     */
    private fun clickFilter(bitmap: Bitmap, pos: Int) {
        requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_filter).visibility = View.VISIBLE
        requireView().findViewById<FilterBeautyView>(R.id.storyFilterView)!!.setBitmapOrigin(bitmap, "",
            -1,
            StoryUtils.URL_BEAUTY_FILTER,
            StoryUtils.URL_PRAME_FILTER

        )
        positionFilter = pos
    }

    private fun onCloseScreen() {
        if (listener != null) {
            listener!!.onClose()
        }
    }

    /**
     * Clears everything tied to the current template. Incrementing mLoadGeneration makes pending
     * frame and photo callbacks drop their results, and setting isShowView to false lets the gate
     * build the next template. mBmAdd is not cleared.
     */
    private fun resetData() {
        isShowView = false
        mLoadGeneration++
        Log.e("TTT", "resetData story magic view")
        mBmFilter = null
        mBmChangePhoto = null
        mListStringFrame.clear()
        mArrayBitmapFrame.clear()
        mListStringLayerPhoto.clear()
        mArrayBitmapLayerPhoto.clear()
        mListUrlFont.clear()
        mListNameFont.clear()
        mArrayFontDownload.clear()
        mPositionPhoto = 0
    }

    /**
     * onStart can run many times, and EventBus throws when the same subscriber registers twice, so
     * registration is checked first.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Clears the template state, so frame and photo loads still in flight drop their results, and
     * stops event delivery.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetData()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles picked paths. Only MODE_ADD_MULTI_PHOTO uses the whole list, and every other mode
     * takes the first path; a null or empty list is ignored. Change mode leaves edit mode and
     * loads into mPositionPhoto, 110 adds an image sticker, and 111 cuts a body and opens the
     * focus screen when done.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventGetMultiImage(event: StoryEventGetMultiImage) {
        val arr: ArrayList<String>? = event.listPathString
        if (arr == null || arr.isEmpty()) {
            return
        }
        val pathImage = arr[0]
        when (mModePickImage) {
            // replace a single photo
            StoryConstant.MODE_CHANGE_PHOTO -> {
                val storyView = requireView().findViewById<StoryView>(R.id.storyView)
                storyView?.resetDefault()
                hideBottomBarEdit()
                loadPhotoChoose(pathImage, mPositionPhoto)
            }
            // fill several photos in order
            StoryConstant.MODE_ADD_MULTI_PHOTO -> {
                loadPhotoChooseMulti(arr)
            }
            // add as sticker
            110 -> {
                requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).addStickerFromPath(
                        pathImage
                    )
                checkFromShowBottomBar()
            }
            // cut a body sticker
            111 -> {
                showLoading()
                requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).cutBodyFromPath(pathImage, false) { bmSrc: Bitmap, bmCut: Bitmap ->
                        showFocusBodyView(
                            bmSrc,
                            bmCut
                        )
                        hideLoading()
                    }
                checkFromShowBottomBar()
            }
            else -> {
                sequentialFileImage(pathImage) { }
            }
        }
    }

    /**
     * Applies the pending edit stored under keyDetailStory. Adjustment skips a null result but
     * still hides its screen; crop and filter require bitmapDetail to be non-null. A filter result
     * goes to the slot saved in positionFilter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventShowAds(event: StoryEventAds) {
        when (keyDetailStory) {
            KEY_ADJUSTMENT -> {
                val bitmap = bitmapDetail
                if (bitmap != null) {
                    val storyView = requireView().findViewById<StoryView>(R.id.storyView)
                    storyView?.setCurrentBitmapPhotoSelected(bitmap)
                    requireView().findViewById<StoryView>(R.id.storyView)?.invalidate()
                }
                hideAdjustmentScreen()
            }
            KEY_CROP -> {
                val storyView = requireView().findViewById<StoryView>(R.id.storyView)
                storyView?.setCurrentBitmapPhotoSelected(bitmapDetail!!)
                requireView().findViewById<StoryView>(R.id.storyView)?.invalidate()
                hideCropView()
            }
            KEY_FILTER -> {
                requireView().findViewById<RelativeLayout>(R.id.story_act_main_layout_filter).visibility = View.GONE
                requireView().findViewById<StoryView>(R.id.storyView).setPhotoFilterWithPosition(bitmapDetail!!,
                    positionFilter
                )
            }
        }
    }

    /**
     * Requests one image by posting StoryEventPickMultiImage with numberImage 1; the chosen path
     * is handled in onEventGetMultiImage according to mModePickImage.
     */
    private fun pickImage() {
        val intent = Intent(requireContext(), PickImageActivity::class.java)
        intent.putExtra("KEY_PICK_IMAGE", "PICK_A_PHOTO")
        val event = StoryEventPickMultiImage().apply {
            numberImage = 1
        }
        EventBus.getDefault().post(event)
    }

    /**
     * Requests numbersImage images and switches to MODE_ADD_MULTI_PHOTO, so the returned list
     * fills slots from 0 in order.
     */
    fun pickMultiImage(numbersImage: Int) {
        mModePickImage = StoryConstant.MODE_ADD_MULTI_PHOTO
        val event = StoryEventPickMultiImage().apply {
            numberImage = numbersImage
        }
        EventBus.getDefault().post(event)
    }

    /**
     * Same dispatch as onEventGetMultiImage, but reads the paths from the KEY_GET_IMAGE extra of
     * an activity result; a result other than RESULT_OK, or one with no data, is ignored. The
     * extras are required once data is present.
     */
    private fun onPickImagesResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val data = intent.extras
                val arr: ArrayList<String>? = data!!.getStringArrayList("KEY_GET_IMAGE")
                if (arr == null || arr.isEmpty()) {
                    return
                }
                val pathImage = arr[0]
                when (mModePickImage) {
                    StoryConstant.MODE_CHANGE_PHOTO -> {
                        val storyView = requireView().findViewById<StoryView>(R.id.storyView)
                        storyView?.resetDefault()
                        hideBottomBarEdit()
                        loadPhotoChoose(pathImage, mPositionPhoto)
                    }
                    StoryConstant.MODE_ADD_MULTI_PHOTO -> {
                        loadPhotoChooseMulti(arr)
                    }
                    110 -> {
                        val stickerViewLayout = requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout)
                        stickerViewLayout.addStickerFromPath(pathImage)
                        checkFromShowBottomBar()
                    }
                    111 -> {
                        showLoading()
                        val stickerViewLayout = requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout)
                        stickerViewLayout.cutBodyFromPath(
                            pathImage,
                            false
                        ) { bmSrc: Bitmap, bmCut: Bitmap ->
                            showFocusBodyView(
                                bmSrc,
                                bmCut
                            )
                            hideLoading()
                        }
                        checkFromShowBottomBar()
                    }
                    else -> {
                        sequentialFileImage(pathImage) { }
                    }
                }
            }
        }
    }

    /**
     * Opens the focus screen with the source and the cut body. Apply adds a body sticker built
     * from the original and the returned bitmap, and both buttons hide the screen.
     */
    fun showFocusBodyView(bmOrigin: Bitmap, bmBody: Bitmap) {
        val focusView = requireView().findViewById<FocusBodyAndSkyView>(R.id.storyLayoutToStickerFocusBodyAndSkyView)
        focusView.setTitle(g3.module.libstickermagic.R.string.mg_text_on_focus)
        focusView.setBitmapOrigin(bmOrigin, bmBody)
        focusView.setListener(
            object : OnListenerApplySpiralFocus {
                override fun onClickCancel(bitmap: Bitmap?, keyFocus: String) {
                    requireView().findViewById<FocusBodyAndSkyView>(R.id.storyLayoutToStickerFocusBodyAndSkyView).setVisibility(
                        View.GONE
                    )
                }

                override fun onClickApply(bitmap: Bitmap?, keyFocus: String) {
                    requireView().findViewById<FocusBodyAndSkyView>(R.id.storyLayoutToStickerFocusBodyAndSkyView).setVisibility(
                        View.GONE
                    )
                    requireView().findViewById<StickerViewLayout>(R.id.storyToStickerViewLayout).addStickerBodyFromFocus(bmOrigin, bitmap)
                }
            })
        focusView.visibility = View.VISIBLE
    }

    /**
     * Each resume rechecks the premium state and the unlock timer for the last touched template.
     */
    override fun onResume() {
        super.onResume()
        checkAndShowWatermarkImage()
        checkTimeAds()
    }

    /**
     * Asks TimeAdsManage about the item name built from the last touched template's folder and
     * redraws the list when it returns true; nothing happens before any template has been touched.
     */
    private fun checkTimeAds() {
        if (mCurrentPhotoObject != null) {
            val isShowUnlock =
                TimeAdsManage.getInstance().checkShowUnlockAds(getItemNameCate(mCurrentPhotoObject?.folderName!!))
            if (isShowUnlock) {
                if (storyListLayoutCollageAdapter != null) {
                    storyListLayoutCollageAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Example: folder a1 gives STORY_PHOTO_OBJECTa1.
     */
    private fun getItemNameCate(nameFolderAds: String): String {
        return "STORY_PHOTO_OBJECT" + nameFolderAds
    }

    /**
     * Callbacks to the host: the finished bitmap on save, a close request after a confirmed back
     * or a font download failure, and taps on the watermark close button.
     */
    interface IStoryMainActivityView {
        fun onSaveBitmap(mBitmap: Bitmap)
        fun onClose()
        fun onClickWaterMark()
    }

    private fun initBackDialog() {
    }

    /**
     * Tags for keyDetailStory; KEY_NONE is the start value, for which onEventShowAds does nothing.
     */
    companion object {
        const val KEY_FILTER = "KEY_FILTER"
        const val KEY_CROP = "KEY_CROP"
        const val KEY_ADJUSTMENT = "KEY_ADJUSTMENT"
        const val KEY_NONE = "NONE"
    }
}
