/*
 * Builds a color background picker made of a horizontal title list and a ViewPager2 with one page
 * per color group. After viewConfig hands over the two views, it requests a remote JSON through
 * ColorBGChangeFactory. The success result is posted to the UI thread, where ad timing and the
 * free percentage go into BgChangeUtils and Hawk, and two local groups (single colors, then
 * gradients) are built from BgChangeUtils. Title taps and page swipes share one routine: release
 * the page at positionDefault, fill the newly chosen page with its group, then record the new
 * position. The context is cast to Activity and FragmentActivity, so it must be one.
 */
package g3.module.backgroundchanger.reskin.module

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.orhanobut.hawk.Hawk

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.network.ColorBGChangeFactory
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.adapter.BGChangeTitleHorizontalColorAdapter
import g3.module.backgroundchanger.reskin.adapter.OnTitleColorSelectListener
import g3.module.backgroundchanger.reskin.adapter.BGChangeHomeFragmentAdapter as ViewPageAdapter
import g3.module.backgroundchanger.reskin.callback.IBgChangeColorEvent
import g3.module.backgroundchanger.reskin.fragment.BgChangeColorTabFragment
import g3.module.backgroundchanger.reskin.fragment.ItemPhotoColorFragment
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.obj.ColorMagicModel
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.backgroundchanger.reskin.utils.ViewUtils

import io.reactivex.disposables.CompositeDisposable

class BgChangeColorBgModule(
    context: Context,
    bgChangeColorTabFragment: BgChangeColorTabFragment
) {
    private lateinit var rvStaticTitle: RecyclerView
    private lateinit var vpStaticPhoto: ViewPager2
    private var titleAdapter: BGChangeTitleHorizontalColorAdapter? = null
    private var iWallpaperStaticEvent: IBgChangeColorEvent? = null
    private val context: Context
    private var listData: MutableList<BgChangeColorModel>? = null
    private var myViewPageStateAdapter: ViewPageAdapter? = null
    /**
     * Position of the page currently filled with data. Both selection handlers read it to release
     * the previous page, and updateCateItem and updateUnlock read it to reach the visible page.
     */
    var positionDefault = 0
    private var titlePositionSelected = 0
    private val bgChangeColorTabFragment: BgChangeColorTabFragment
    val urlApiListColor = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/"
    val parameterApiListColor =
        "o/API%2F" + ViewUtils.getFolderApi() + "%2Fcolor_magic_bg.json?alt=media&token=YOUR_ACCESS_TOKEN"
    val cacheApiFolderListColor = "BGCHANGE_cacheApiFolderListColor_magic"
    val folderCacheTimeListColor = "BGCHANGE_cache_timeListColor_magic"
    private val compositeDisposable = CompositeDisposable()


    /**
     * Must run before any other method that touches views, because rvStaticTitle and vpStaticPhoto
     * are lateinit. The title adapter is created first so that loaded data has an adapter to go
     * into.
     */
    fun viewConfig(_rvTitle: RecyclerView, _vpStaticPhoto: ViewPager2) {
        this.rvStaticTitle = _rvTitle
        this.vpStaticPhoto = _vpStaticPhoto
        initView()
        loadData(context)
        onRecycleViewEvent()
    }

    /**
     * A null context does nothing, so no request is made.
     */
    fun loadData(context: Context?) {
        if (context != null) {
            loadDataJSon(context, urlApiListColor, parameterApiListColor)
        }
    }

    private fun loadDataJSon(
        context: Context,
        apiUrl: String,
        parameter: String
    ) {
        // The callback casts the context to Activity and hops to the UI thread because
        // callDataSuccess ends up creating fragments and setting adapters.
        ColorBGChangeFactory(
            apiUrl,
            parameter,
            compositeDisposable,
            { t ->
                (context as Activity).runOnUiThread {
                    callDataSuccess(
                        context,
                        t
                    )
                }
            }).loadData()
    }

    /**
     * A null model skips the settings update but still builds the color groups. A null context
     * skips building them.
     */
    fun callDataSuccess(context: Context?, model: ColorMagicModel?) {
        model?.let {
            BgChangeUtils.timeAds = model.time_ads
            saveTimeAds(model.time_ads)
            BgChangeUtils.percentFree = model.percent_random_free
        }
        context?.let { loadDataColor(it) }
    }

    /**
     * Stores the ad interval under a fixed Hawk key.
     */
    private fun saveTimeAds(timeAds: Int) {
        Hawk.put(
            "BG_CHANGE_DB_CONSTANT_TIME_COLOR",
            timeAds
        )
    }


    private fun initView() {
        titleAdapter = BGChangeTitleHorizontalColorAdapter(context)
        rvStaticTitle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvStaticTitle.adapter = titleAdapter

    }

    /**
     * Adds one ItemPhotoColorFragment per group, in list order, so page positions match title
     * positions. Before each fragment is added, every color in that group is passed to the
     * presenter's checkItemIsLiked with the TYPE_COLOR ordinal.
     */
    private fun addItemSticker(listData: List<BgChangeColorModel>) {
        // A limit of 2 keeps up to two pages on each side alive. With the two groups built here,
        // both pages stay resident.
        vpStaticPhoto.offscreenPageLimit = 2
        myViewPageStateAdapter = ViewPageAdapter(context as FragmentActivity)

        for (i in listData.indices) {
            if (listData[i] != null) {
                for (model in listData[i].colorList) {
                    (context as FragmentActivity?)?.let {
                        BackgroundChangerPresenterV2.getInstance(it)
                            ?.checkItemIsLiked(BGChangeType.TYPE_COLOR.ordinal, model)
                    }
                }

            }


            myViewPageStateAdapter!!.addFragment(
                ItemPhotoColorFragment.newInstance(
                    listData.get(i), listData.get(
                        i
                    ).name_en
                ), ""
            )
            // The adapter is attached only after the last fragment is added, and page 0 is then
            // filled explicitly because nothing else loads the first page. With two groups this
            // runs at i = 1. With an empty list no adapter is attached.
            if (listData.size - 1 == i) {
                vpStaticPhoto.adapter = myViewPageStateAdapter
                (myViewPageStateAdapter!!.createFragment(0) as ItemPhotoColorFragment).addListPhoto(
                    listData[0]
                )


            }
        }
        scrollViewpager()


    }

    /**
     * Rebuilds the list from scratch on every call. Group 0 is the single colors and group 1 is
     * the gradients.
     */
    private fun loadDataColor(context: Context) {
        listData = ArrayList<BgChangeColorModel>()
        val listSignalColor = BgChangeUtils.getListSingleColor()
        var index = 0
        // Each color's index is its position within its own group, so the third gradient color
        // gets index 2, not an offset after the single colors.
        for (bgChangeSingleColorModel in listSignalColor) {
            bgChangeSingleColorModel.index = index
            index++
        }
        val bgChangeSignalColorModel = BgChangeColorModel(
            context.getString(R.string.txt_bgchange_single_color_vi),
            context.getString(R.string.txt_bgchange_single_color_en),
            "SINGLE_COLOR",
            listSignalColor
        )
        (listData as ArrayList<BgChangeColorModel>).add(bgChangeSignalColorModel)
        val listGradientColor = BgChangeUtils.getListGradientColor()
        index = 0
        for (bgChangeSingleColorModel in listGradientColor) {
            bgChangeSingleColorModel.index = index
            index++
        }
        val gradientColorModel = BgChangeColorModel(
            context.getString(R.string.txt_bgchange_gradient_color_vi),
            context.getString(R.string.txt_bgchange_gradient_color_en),
            "GRADIENT_COLOR",
            listGradientColor
        )
        (listData as ArrayList<BgChangeColorModel>).add(gradientColorModel)
        // The list is published on the presenter's static field and the magic view is notified
        // before the title list and pages are built.
        BackgroundChangerPresenterV2.listBgColor = listData
        BGChangeMagicView.dataCallback?.onColorActive()
        titleAdapter?.setData(listData!!)
        addItemSticker(listData!!)

    }

    /**
     * Swipes keep everything in step: the previous page is released, the new page gets its group,
     * and the title highlight and scroll follow.
     */
    private fun scrollViewpager() {
        vpStaticPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Release the previously shown page, then fill the newly selected one
                (myViewPageStateAdapter!!.createFragment(positionDefault) as ItemPhotoColorFragment).onDestroy()
                (myViewPageStateAdapter!!.createFragment(position) as ItemPhotoColorFragment).addListPhoto(
                    listData!![position]
                )
                titleAdapter?.setCurrentPosition(position)
                // Recorded only after the release so that the next change releases this page.
                positionDefault = position
                rvStaticTitle.scrollToPosition(position)

            }
        })
    }

    private fun onRecycleViewEvent() {
        // A tap runs the same release-and-fill steps as a swipe. It also forwards the tapped group
        // to the registered callback, remembers the position and moves the pager to that page.
        titleAdapter?.onTitleSelectListener = (object : OnTitleColorSelectListener {
            override fun onSelectTitle(item: BgChangeColorModel, position: Int) {
                titleAdapter?.setCurrentPosition(position)
                iWallpaperStaticEvent?.onTitleItemListener(item)
                titlePositionSelected = position
                (myViewPageStateAdapter!!.createFragment(positionDefault) as ItemPhotoColorFragment).onDestroy()
                (myViewPageStateAdapter!!.createFragment(position) as ItemPhotoColorFragment).addListPhoto(
                    listData!![position]
                )
                vpStaticPhoto.currentItem = position
                positionDefault = position
            }
        })
    }

    /**
     * The callback receives the group chosen by each title tap.
     */
    fun setCallBack(callBack: IBgChangeColorEvent) {
        iWallpaperStaticEvent = callBack
    }

    /**
     * Refreshes the current page's categories. Any exception is swallowed, including the
     * NullPointerException from the !! before data has loaded.
     */
    fun updateCateItem() {
        try {
            (myViewPageStateAdapter!!.createFragment(positionDefault) as ItemPhotoColorFragment).updateCateItem()
        } catch (e: Exception) {
        }
    }

    /**
     * Same as updateCateItem, but refreshes the unlock state of the current page.
     */
    fun updateUnlock() {
        try {
            (myViewPageStateAdapter!!.createFragment(positionDefault) as ItemPhotoColorFragment).updateUnlock()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs at construction, so context is set before viewConfig uses it.
     */
    init {
        this.context = context
        this.bgChangeColorTabFragment = bgChangeColorTabFragment

    }
}
