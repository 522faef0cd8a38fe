/*
 * Full-screen activity that lets the user pick a dust or scratch filter for one image and returns
 * the result to the caller. It runs as a chain: onCreate checks the network and asks for
 * permissions, permissionSuccess loads the image, and getApiDustScratchFilterFile fetches the
 * catalogue of filter folders through CallMSDF. When the catalogue arrives, the activity builds
 * the folder list, a two-column grid of filter previews, a ViewPager with one
 * ItemFilterReskinFragment per folder, and a horizontal title strip that follows the pager.
 * Tapping a preview screenshots a view and opens EditorDialog. The dialog's callbacks, or sticky
 * EditEvent and ShareEvent posts, write the chosen path and filter into the result intent and
 * finish. Subclasses supply ad views and hooks through the open setters.
 */
package g3.dustscratchfilter.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.effet.RippleEffect
import g3.dustscratchfilter.R
import g3.dustscratchfilter.adapter.FolderAdapter
import g3.dustscratchfilter.adapter.FolderFilterAdapter
import g3.dustscratchfilter.adapter.HeartFilterAdapter
import g3.dustscratchfilter.adapter.ItemFilterInCategoryAdapter
import g3.module.module_camera.adapter.ViewPageAdapter
import g3.dustscratchfilter.dialog.EditorDialog
import g3.dustscratchfilter.dialog.MsdfMyTutorialCircle
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.dustscratchfilter.event.EditEvent
import g3.dustscratchfilter.event.PermissionSetting
import g3.dustscratchfilter.event.ShareEvent
import g3.dustscratchfilter.fragment.ItemFilterReskinFragment
import g3.dustscratchfilter.listener.G3MDSFListener
import g3.dustscratchfilter.listener.IMsdfVideoAdsCallBack
import g3.dustscratchfilter.remote.CallMSDF
import g3.dustscratchfilter.utils.ConstantAutoFilter
import g3.dustscratchfilter.utils.PermissionApp
import g3.dustscratchfilter.utils.UtilsView
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.mdsf_activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implementing PermissionApp.PermissionListener is what starts the loading chain, because
 * permissionSuccess is the point where the image and then the catalogue start loading.
 */
open class DustScratchFilterMainActivity : AppCompatActivity(), PermissionApp.PermissionListener {

    /**
     * Created once in onCreate and reused for every preview tap; setData refills it before each
     * show.
     */
    lateinit var mEditorDialog: EditorDialog
    /**
     * The folder whose previews are on screen. The editor callbacks read it at tap time, so
     * switching folders changes what a later tap sends to the dialog.
     */
    lateinit var chooseDataSuccess: DataSuccess
    private var permissionApp: PermissionApp? = null
    private var TAG = "DustScratchFilterMainActivity"

    /**
     * The page that onPageSelected last loaded; the next selection tears down this page's fragment
     * before loading the new one.
     */
    var positionDefault = 0
    /**
     * The last position passed to fixShowTabTitle, kept to tell whether the user moved forward or
     * backward.
     */
    private var positionState = 0
    private var myViewPageStateAdapter: ViewPageAdapter? = null
    private var folderFilterAdapter: FolderFilterAdapter? = null
    private var heartFilterAdapter: HeartFilterAdapter? = null
    private var isRelease: Boolean = false
    private var isShowAds: Boolean = true
    private var spotlightTut: Spotlight? = null
    private var isTutShown = false
    private var mFolderAdapter: FolderAdapter? = null
    var layoutManagerCate: LinearLayoutManager? = null
    /**
     * True while the favourites folder is the one being opened. createListFilterInCategory copies
     * it into the adapter's isFavoriteCate, and that flag switches off ad insertion on scroll.
     */
    private var isSelecteCateFavorite = false

    /**
     * The source image scaled to mWidthItemFilter by mHeightItemFilter. Every preview adapter and
     * pager fragment shares it, and it only exists after permissionSuccess has run.
     */
    private lateinit var mBitmapOriginScaleToImgFilter: Bitmap
    lateinit var mBitmapOrigin: Bitmap

    /**
     * The catalogue folders in display order. onCateIconClick may insert the stored favourites
     * folder at index 0 or remove it from there.
     */
    private lateinit var listDataSuccess: ArrayList<DataSuccess>
    /**
     * Refilled from UtilsView.getFavorite each time the category button opens the favourites
     * panel.
     */
    private var listDataFaver: ArrayList<DataSuccess>? = null

    /**
     * Taken from the MDSF_PATH_INTENT extra in getPathImage; stays empty when the permission check
     * there fails or the extra is missing.
     */
    private var mPathCurrentImage = ""
    /**
     * The name_en of the folder on screen. It is compared ignoring case, so picking the same
     * folder again does not rebuild the grid.
     */
    private var mCurrentNameFolder = ""

    private var mG3MDSFListener: G3MDSFListener? = null

    private var mItemFilterInCategoryAdapter: ItemFilterInCategoryAdapter? = null
    private var mFavoriteAdapter: ItemFilterInCategoryAdapter? = null

    /**
     * Half the screen width in pixels, set in onCreate. mHeightItemFilter is derived from it and
     * the image's aspect ratio in permissionSuccess.
     */
    private var mWidthItemFilter: Int = 0
    private var mHeightItemFilter: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView; the platform throws if a window
        // feature is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.mdsf_activity_main)

        // Hawk is initialised here, before checkAndShowTutorialCate reads and writes its tutorial
        // flag.
        Hawk.init(this).build()

        findViewById<LottieAnimationView>(R.id.mdsf_act_main_loading).visibility = View.VISIBLE

        listDataSuccess = ArrayList()
        listDataFaver = ArrayList()

        // For example, a 1080-pixel-wide screen gives 540-pixel previews, which fill the two grid
        // columns.
        mWidthItemFilter = (Resources.getSystem().displayMetrics.widthPixels * 0.5f).toInt()

        UtilsView.initFavorite(this@DustScratchFilterMainActivity)


        // With no connection the activity shows a toast and finishes at once. Otherwise the
        // permission request starts the loading chain.
        if (UtilsView.haveNetworkConnection(this@DustScratchFilterMainActivity)) {
            permissionApp = PermissionApp(this, this)
            requestPermission()
        } else {
            Toast.makeText(
                this@DustScratchFilterMainActivity, resources.getString(
                    R.string.mdsf_no_internet
                ), Toast.LENGTH_SHORT
            ).show()
            finish()
        }
        // Toggles the favourites panel. It first reloads listDataFaver from storage, then either
        // fades the panel in and fills it from favourites entry 0, or fades it out.
        mdsf_act_main_layout_category.setOnClickListener {
            listDataFaver?.clear()
            UtilsView.getFavorite()?.let {
                listDataFaver?.addAll(it)
            }
            heartFilterAdapter?.notifyDataSetChanged()
            when (rlFaver.visibility == View.GONE) {
                true -> {
                    rlFaver.visibility = View.VISIBLE
                    ViewAnimator.animate(rlFaver).alpha(0f, 1f).duration(150).start()
                    createFave(0)
                    createListFilterInCategorys(listDataFaver!![0])
                }
                else -> hideViewFaver()
            }
        }

        mdsf_act_main_layout_back.setOnClickListener {
            UtilsView.scale(mdsf_act_main_layout_back)
            onBackPressed()
        }

        // The first callback forwards item selection and progress to whichever grid is visible
        // (the favourites grid while rlFaver is shown). The second returns the edited file as the
        // result. The third hands the file path to share.
        mEditorDialog = EditorDialog(this@DustScratchFilterMainActivity, { position, isSelected, isShowProgress ->
            (if (rlFaver.visibility == View.VISIBLE) mFavoriteAdapter else mItemFilterInCategoryAdapter)?.notifyItem(position, isSelected, isShowProgress)
        }, { dataSuccess, mPositionFilter, filePath ->
            mG3MDSFListener?.onClickEditor(dataSuccess, mPositionFilter)
            // These are the same extra keys that onEvent writes, so the caller reads one format
            // whichever path produced the result.
            val intent = Intent()
            intent.putExtra("MDSF_PATH_SHARE", filePath)
            intent.putExtra("MDSF_DATA_SUCCESS_NAME_EN", dataSuccess.name_en)
            intent.putExtra("MDSF_DATA_SUCCESS_POSITION", mPositionFilter)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, { mFilePath ->
            share(mFilePath)
        })
        loadAds()
    }

    /**
     * Builds the favourites grid in rcFaver. Unlike createListFilterInCategory, a tap screenshots
     * the tapped item view rather than the root layout. runOnUiThread makes sure the dialog is
     * shown on the main thread whatever thread the screenshot callback runs on.
     */
    private fun createListFilterInCategorys(mDataSuccess: DataSuccess) {
        System.gc()
        mFavoriteAdapter = ItemFilterInCategoryAdapter(
            mBitmapOriginScaleToImgFilter, mWidthItemFilter, mHeightItemFilter, mDataSuccess,
            { size ->
                if (size < 1) {
                    mdsf_act_main_tv_no_filter.visibility = View.VISIBLE
                } else {
                    mdsf_act_main_tv_no_filter.visibility = View.GONE
                }
            },
            { positionChoose, view ->
                UtilsView.takeScreenshotOfView(view) { mPathFilterBeforeSave ->
                    runOnUiThread {
                        mEditorDialog.run { setData(mBitmapOrigin, mDataSuccess, positionChoose, mPathFilterBeforeSave); show() }
                    }
                }
            }
        )

        rcFaver.adapter = mFavoriteAdapter
        rcFaver.layoutManager =
            GridLayoutManager(this@DustScratchFilterMainActivity, 2)
        // Ads are not mixed into the favourites grid.
        mFavoriteAdapter?.sethasAddAds(false)

        mdsf_act_main_tv_title.text = resources.getText(R.string.txt_auto_filter)

        // A folder with no URLs shows the "no filter" text; an empty favourites folder, for
        // example, shows the text over an empty grid.
        if (mDataSuccess.array_url.size > 0) {
            showNoData(false)
        } else {
            showNoData(true)
        }
    }
    fun showNoData(isShowNoData: Boolean) {
        if (isShowNoData) {
            mdsf_act_main_tv_no_filter.visibility = View.VISIBLE
        } else {
            mdsf_act_main_tv_no_filter.visibility = View.GONE
        }
    }
    /**
     * Switches to favourites mode. It clears every folder's selection flag and rebuilds the main
     * grid from listDataFaver only when the name at the same index of listDataSuccess differs from
     * the folder on screen. Either way it records that name as current.
     */
    private fun createFave(position: Int) {
        System.gc()
        isSelecteCateFavorite = true
        Log.d("DEVLOG_VP", "is=${isSelecteCateFavorite}")
        if (!mCurrentNameFolder.equals(
                listDataSuccess[position].name_en, ignoreCase = true
            )
        ) {
            for (mData in listDataSuccess) {
                mData.isSelected = false
            }
            listDataFaver?.get(position)?.let {
                createListFilterInCategory(it)
            }
        }
        mCurrentNameFolder = listDataSuccess[position].name_en
        initRecyclerViewCateWithAds()
    }

    /**
     * Fades the panel out over 150 ms, then hides it after the same delay, so the fade can finish
     * before the view leaves the layout. Does nothing when the panel is already hidden.
     */
    private fun hideViewFaver() {
        if (rlFaver.visibility == View.VISIBLE) {
            ViewAnimator.animate(rlFaver).alpha(1f, 0f).duration(150).start()
            Handler().postDelayed({
                rlFaver.visibility = View.GONE
            }, 150)
        }
    }

    /**
     * Copies the stored favourites into slot 0 of listDataSuccess and then shows the folder list.
     * If favourites are non-empty and slot 0 is not the favourites folder, they are inserted
     * there; if slot 0 already is favourites, its lists are replaced in place. If favourites are
     * empty, a favourites slot 0 is removed.
     */
    private fun onCateIconClick() {
        UtilsView.scale(mdsf_act_main_layout_category)
        UtilsView.blockFastClick(mdsf_act_main_layout_category, 300)
        var listFaver = UtilsView.getFavorite()
        val listFilter: ArrayList<DataUrl> = listFaver!![0].array_url
        val listFilterMode: ArrayList<PorterDuff.Mode> = listFaver!![0].array_mode
        if (listFilter.size > 0) {
            if (!listDataSuccess[0].name_en.equals(listFaver!![0].name_en, ignoreCase = true)) {
                // The URL list and the mode list are reversed together, so the i-th URL stays
                // paired with the i-th blend mode.
                listFilter.reverse()
                listFilterMode.reverse()
                listDataSuccess.add(0, listFaver!![0])
            } else {
                listFilter.reverse()
                listFilterMode.reverse()
                listDataSuccess[0].array_url.clear()
                listDataSuccess[0].array_url.addAll(listFilter)
                listDataSuccess[0].array_mode.clear()
                listDataSuccess[0].array_mode.addAll(listFilterMode)
            }
        } else {
            if (listDataSuccess[0].name_en.equals(listFaver!![0].name_en, ignoreCase = true)) {
                listDataSuccess.removeAt(0)
            }
        }
        mFolderAdapter?.notifyDataSetChanged()
        showListFolder()
    }

    /**
     * The listener is told first, even for an empty path. An empty path only shows a toast and
     * keeps the activity open; any other path is returned under MDSF_PATH_SHARE and the activity
     * finishes.
     */
    fun share(mFilePath: String) {
        mG3MDSFListener?.onClickShare(mFilePath)
        if (TextUtils.isEmpty(mFilePath)) {
            Toast.makeText(this@DustScratchFilterMainActivity, "Share image error", Toast.LENGTH_SHORT)
                .show()

        } else {
            val intent = Intent()
            intent.putExtra("MDSF_PATH_SHARE", mFilePath)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits event delivery to the visible
        // period. Sticky events posted earlier are delivered as soon as registration happens.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }


    /**
     * Closes layers from the innermost outward: first the folder list, then the favourites panel,
     * and only then the activity.
     */
    override fun onBackPressed() {
        if (mdsf_act_main_rv_list_folder.visibility == View.VISIBLE) {
            mdsf_act_main_rv_list_folder.visibility = View.GONE
        } else if (rlFaver.visibility == View.VISIBLE) {
            hideViewFaver()
        } else {
            finish()
        }
    }

    private fun requestPermission() {
        permissionApp?.requestPermission(this@DustScratchFilterMainActivity)
    }

    /**
     * A PermissionSetting event with false ends the activity; with true it opens the app's details
     * screen in system settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: PermissionSetting) {
        if (!event.boolean) {
            finish()
        } else {
            permissionApp?.gotoDetailSettings(this@DustScratchFilterMainActivity)
        }
    }

    /**
     * The callback replaces the catalogue and then builds, in order, the folder list, the grid for
     * folder 0, the pager and the title strip, before hiding the loading animation. Index 0 is
     * read, so an empty catalogue throws here.
     */
    private fun getApiDustScratchFilterFile() {
        val invoke = { mListDataSuccess: ArrayList<DataSuccess> ->

            runOnUiThread {
                listDataSuccess.clear()
                listDataSuccess.addAll(mListDataSuccess)
                createListFolder()

                mCurrentNameFolder = listDataSuccess[0].name_en
                createListFilterInCategory(listDataSuccess[0])
                addItemSticker()
                initTitleAdapter()
                mdsf_act_main_loading.visibility = View.GONE
            }
        }
        // The last two string arguments name where CallMSDF keeps the cached catalogue and its
        // timestamp; checkCache is given invoke as the callback for the folder list.
        CallMSDF(
            "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/",
            "API%2Fautofilter.json?alt=media&token=YOUR_STORAGE_TOKEN",
            "FOLDER_CACHE_MSDF",
            "FOLDER_CACHE_TIME_MSDF",
            this@DustScratchFilterMainActivity,
            CompositeDisposable(), invoke
        ).checkCache()
    }

    /**
     * Rebuilds the main filter grid for one folder and marks that folder selected. Each tap
     * screenshots the whole root layout and opens the editor with the chosen position.
     */
    private fun createListFilterInCategory(mDataSuccess: DataSuccess) {
        System.gc()
        // The old item views are cleared before the new adapter is attached.
        mdsf_act_main_rv_list_filter.removeAllViewsInLayout()

        chooseDataSuccess = mDataSuccess
        chooseDataSuccess.isSelected = true

        mItemFilterInCategoryAdapter = ItemFilterInCategoryAdapter(
            mBitmapOriginScaleToImgFilter, mWidthItemFilter, mHeightItemFilter, chooseDataSuccess,
            { size ->
                if (size < 1) {
                    mdsf_act_main_tv_no_filter.visibility = View.VISIBLE
                } else {
                    mdsf_act_main_tv_no_filter.visibility = View.GONE
                }
            },
            { positionChoose, view ->
                UtilsView.takeScreenshotOfView(mdsf_act_main_layout_root) { mPathFilterBeforeSave ->
                    runOnUiThread {
                        mEditorDialog.run { setData(mBitmapOrigin, chooseDataSuccess, positionChoose, mPathFilterBeforeSave); show() }
                    }
                }
            }
        )
        mdsf_act_main_rv_list_filter.adapter = mItemFilterInCategoryAdapter
        mdsf_act_main_rv_list_filter.layoutManager =
            GridLayoutManager(this@DustScratchFilterMainActivity, 2)

        // The favourites flag is captured when the grid is built; the ad scroll listener checks it
        // on every scroll.
        mItemFilterInCategoryAdapter?.isFavoriteCate = isSelecteCateFavorite
        mItemFilterInCategoryAdapter?.sethasAddAds(false)
        UtilsView.setNameFolder(mdsf_act_main_tv_title, chooseDataSuccess)
        // This has to come after the GridLayoutManager is set, because that method casts the
        // layout manager to GridLayoutManager.
        initRecyclerViewFilterInCategoryWithAds()
    }

    /**
     * Same as createListFilterInCategory, except the caller passes the favourites flag instead of
     * it being read from isSelecteCateFavorite.
     */
    private fun createListFilterInCategoryFe(mDataSuccess: DataSuccess, isFavoriteCate: Boolean) {
        System.gc()
        mdsf_act_main_rv_list_filter.removeAllViewsInLayout()

        chooseDataSuccess = mDataSuccess
        chooseDataSuccess.isSelected = true

        mItemFilterInCategoryAdapter = ItemFilterInCategoryAdapter(
            mBitmapOriginScaleToImgFilter, mWidthItemFilter, mHeightItemFilter, chooseDataSuccess,
            { size ->
                if (size < 1) {
                    mdsf_act_main_tv_no_filter.visibility = View.VISIBLE
                } else {
                    mdsf_act_main_tv_no_filter.visibility = View.GONE
                }
            },
            { positionChoose, view ->
                UtilsView.takeScreenshotOfView(mdsf_act_main_layout_root) { mPathFilterBeforeSave ->
                    runOnUiThread {
                        mEditorDialog.run { setData(mBitmapOrigin, chooseDataSuccess, positionChoose, mPathFilterBeforeSave); show() }
                    }
                }
            }
        )
        mdsf_act_main_rv_list_filter.adapter = mItemFilterInCategoryAdapter
        mdsf_act_main_rv_list_filter.layoutManager =
            GridLayoutManager(this@DustScratchFilterMainActivity, 2)

        mItemFilterInCategoryAdapter?.isFavoriteCate = isFavoriteCate
        mItemFilterInCategoryAdapter?.sethasAddAds(false)
        UtilsView.setNameFolder(mdsf_act_main_tv_title, chooseDataSuccess)
        initRecyclerViewFilterInCategoryWithAds()
    }

    /**
     * Builds the vertical folder picker. A pick sets favourites mode by comparing name_en,
     * ignoring case, with the mdsf_favorite_en string, hides the list, and rebuilds the grid only
     * for a different folder. It then shows or removes the small favourites ad header.
     */
    private fun createListFolder() {
        mFolderAdapter = FolderAdapter(this@DustScratchFilterMainActivity, listDataSuccess) { position ->
            System.gc()
            val lcFavor = getString(R.string.mdsf_favorite_en)
            isSelecteCateFavorite = listDataSuccess[position].name_en.equals(lcFavor, ignoreCase = true)
            mdsf_act_main_rv_list_folder.visibility = View.GONE
            if (!mCurrentNameFolder.equals(listDataSuccess[position].name_en, ignoreCase = true)) {
                for (mData in listDataSuccess) {
                    mData.isSelected = false
                }
                createListFilterInCategory(listDataSuccess[position])
            }
            mCurrentNameFolder = listDataSuccess[position].name_en
            addAdsFavorite(isSelecteCateFavorite)
            initRecyclerViewCateWithAds()
        }
        // Called after mFolderAdapter exists, so a subclass hook such as setCallBackWatchVideo can
        // reach the adapter.
        setCallBackWatchAds()
        mdsf_act_main_rv_list_folder.adapter = mFolderAdapter

        layoutManagerCate = LinearLayoutManager(this@DustScratchFilterMainActivity)
        mdsf_act_main_rv_list_folder.layoutManager = layoutManagerCate

        initRecyclerViewCateWithAds()

        // When the user scrolls to the end of the filter grid, the one-time category tutorial may
        // appear.
        mdsf_act_main_rv_list_filter?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isLastItemVisible()) {
                    Log.d(TAG, "OK LAst item mdsf visible")
                    checkAndShowTutorialCate()
                }
            }
        }
        )
    }

    /**
     * Span sizes come from the adapter, so rows it adds for ads can take a different width than
     * filter cells. Outside favourites, each scroll passes the ad views and counts to
     * addAdsTodAdapter. Any exception, such as a failed cast, is printed and the grid works
     * without the listener.
     */
    private fun initRecyclerViewFilterInCategoryWithAds() {
        try {
            val layoutManager = mdsf_act_main_rv_list_filter.layoutManager as GridLayoutManager
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (mItemFilterInCategoryAdapter != null) {
                        mItemFilterInCategoryAdapter!!.getSpanSize(position)
                    } else 1
                }
            }

            mdsf_act_main_rv_list_filter?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    if (mItemFilterInCategoryAdapter != null && !mItemFilterInCategoryAdapter!!.isFavoriteCate) {

                        val layoutManager1 = recyclerView.layoutManager as GridLayoutManager
                        val lastVisibleItemPositionBeforeAddAds = mItemFilterInCategoryAdapter!!.totalItemNumber
                        val lastVisibleItemPosition = layoutManager1.findLastVisibleItemPosition()
                        val firstVisibleItemPosition = layoutManager1.findFirstVisibleItemPosition()
                        // The difference between the last and first visible positions, so
                        // positions 4 to 9 on screen give 5, one less than the six items shown.
                        val visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition
                        if (layoutAds != null) {
                            mItemFilterInCategoryAdapter!!.setAdsLayout(this@DustScratchFilterMainActivity, layoutAds!!)
                        }

                        if (layoutLoadingAds != null) {
                            mItemFilterInCategoryAdapter!!.setLoadingAds(
                                this@DustScratchFilterMainActivity, layoutLoadingAds!!
                            )
                        }


                        mItemFilterInCategoryAdapter!!.addAdsTodAdapter(
                            lastVisibleItemPositionBeforeAddAds, visibleItemCount
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does for the folder list what initRecyclerViewFilterInCategoryWithAds does for the grid,
     * using the layout manager's itemCount as the count before ads.
     */
    private fun initRecyclerViewCateWithAds() {

        mdsf_act_main_rv_list_folder?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (layoutManagerCate != null) {

                    val lastVisibleItemPositionBeforeAddAds = layoutManagerCate!!.itemCount
                    val lastVisibleItemPosition = layoutManagerCate!!.findLastVisibleItemPosition()
                    val firstVisibleItemPosition = layoutManagerCate!!.findFirstVisibleItemPosition()
                    val visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition
                    if (layoutAds != null) {
                        mFolderAdapter?.setAdsLayout(this@DustScratchFilterMainActivity, layoutAds!!)
                    }

                    if (layoutLoadingAds != null) {
                        mFolderAdapter?.setLoadingAds(
                            this@DustScratchFilterMainActivity, layoutLoadingAds!!
                        )
                    }

                    mFolderAdapter?.addAdsTodAdapter(lastVisibleItemPositionBeforeAddAds, visibleItemCount)
                }
            }
        })
    }

    /**
     * Removes the small favourites ad and shows the folder list with a 50 ms fade to full opacity.
     */
    private fun showListFolder() {
        addAdsFavorite(false)
        mdsf_act_main_rv_list_folder.visibility = View.VISIBLE
        mdsf_act_main_rv_list_folder
            .animate()
            .alpha(1f)
            .setDuration(50)
    }

    /**
     * The path is read only while the permissions in UtilsView.PERMISSIONS are held; a missing
     * extra gives an empty string.
     */
    private fun getPathImage() {
        if (permissionApp!!.hasPermissions(
                this@DustScratchFilterMainActivity, *UtilsView.PERMISSIONS
            )
        ) {
            val bundle = intent.extras
            val pathIntent = bundle?.getString("MDSF_PATH_INTENT", "")
            pathIntent?.let {
                mPathCurrentImage = it
            }
        }
    }

    fun setG3TattooListener(callback: G3MDSFListener) {
        mG3MDSFListener = callback
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // The casts adapt the nullable-element array in this override's signature to the types
        // that the superclass and PermissionApp take.
        super.onRequestPermissionsResult(requestCode, permissions as Array<out String>, grantResults)
        permissionApp?.let {
            (it.onRequestPermissionsResult(
                requestCode,
                permissions as Array<String>,
                grantResults,
                this@DustScratchFilterMainActivity
            ))
        }
    }

    /**
     * A refusal finishes the activity. A grant loads the image, derives the preview height from
     * its aspect ratio and scales it. For example, a 4000x3000 image at a 540-pixel width gives
     * 3000*540/4000 = 405. Only then is the catalogue fetched, because every adapter and fragment
     * needs these bitmaps.
     */
    override fun permissionSuccess(per: Boolean) {
        if (!per) {
            finish()
            return
        }
        getPathImage()

        UtilsView.loadBitmapOrigin(
            this@DustScratchFilterMainActivity, mPathCurrentImage
        ) { bmOrigin ->
            mBitmapOrigin = bmOrigin
            Log.e("DEVLOG", "mBitmapOrigin = ${mBitmapOrigin.width}")
            Log.e("DEVLOG", "mBitmapOrigin = ${mBitmapOrigin.height}")
            mHeightItemFilter = (mBitmapOrigin.height * (1f * mWidthItemFilter) / mBitmapOrigin.width).toInt()
            mBitmapOriginScaleToImgFilter =
                Bitmap.createScaledBitmap(mBitmapOrigin, mWidthItemFilter, mHeightItemFilter, false)

            getApiDustScratchFilterFile()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    /**
     * Ad and loading-placeholder views that subclasses supply through setLayoutAds; the scroll
     * listeners hand them to the adapters on every scroll.
     */
    var layoutAds: View? = null
    var layoutLoadingAds: View? = null
    open fun setLayoutAds(layoutAds: View, layoutLoadingAds: View) {
        this.layoutAds = layoutAds
        this.layoutLoadingAds = layoutLoadingAds
    }

    /**
     * A small native ad view that addAdsFavorite places in the favourites header.
     */
    var layoutAdsSmall: View? = null
    open fun setLayoutAdsNativeSmall(layout: View) {
        layoutAdsSmall = layout
    }

    open fun setShowAds(isShowAds: Boolean) {
        this.isShowAds = isShowAds
    }

    /**
     * Does nothing while isShowAds is false. With add true, it empties the header and moves
     * layoutAdsSmall into it; with add false, it only detaches the view.
     */
    private fun addAdsFavorite(add: Boolean) {
        if (isShowAds) {
            if (add) {
                if (findViewById<FrameLayout>(R.id.mdsf_ads_favorite_header) != null) {
                    if (findViewById<FrameLayout>(R.id.mdsf_ads_favorite_header).childCount > 0) {
                        findViewById<FrameLayout>(R.id.mdsf_ads_favorite_header).removeAllViews()
                    }
                    if (layoutAdsSmall != null) {
                        // A view can have only one parent, and addView throws if the view is still
                        // attached elsewhere, so it is detached first.
                        if (layoutAdsSmall!!.parent != null) {
                            val parRoot = layoutAdsSmall!!.parent as ViewGroup
                            parRoot.removeView(layoutAdsSmall)
                        }
                        findViewById<FrameLayout>(R.id.mdsf_ads_favorite_header).addView(layoutAdsSmall)
                    }
                }
            } else {
                if (layoutAdsSmall != null) {
                    if (layoutAdsSmall!!.parent != null) {
                        try {
                            val parRoot = layoutAdsSmall!!.parent as ViewGroup
                            parRoot.removeView(layoutAdsSmall)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds plain coloured views in place of real ads: green 400 dp for the ad, gray 400 dp for
     * loading and red 100 dp for the small header. It installs them and turns ads on.
     */
    private fun testAds() {
        var layoutAds = LinearLayout(this@DustScratchFilterMainActivity)
        layoutAds.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutAds.setBackgroundColor(Color.GREEN)
        layoutAds.layoutParams.height = pxFromDp(this@DustScratchFilterMainActivity, 400f).roundToInt()
        var layoutAdsLoading = LinearLayout(this@DustScratchFilterMainActivity)
        layoutAdsLoading.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutAdsLoading.setBackgroundColor(Color.GRAY)
        layoutAdsLoading.layoutParams.height = pxFromDp(this@DustScratchFilterMainActivity, 400f).roundToInt()
        setLayoutAds(layoutAds, layoutAdsLoading)

        var layoutAdsS = LinearLayout(this@DustScratchFilterMainActivity)
        layoutAdsS.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutAdsS.setBackgroundColor(Color.RED)
        layoutAdsS.layoutParams.height = pxFromDp(this@DustScratchFilterMainActivity, 100f).roundToInt()
        setLayoutAdsNativeSmall(layoutAdsS)
        setShowAds(true)
    }

    /**
     * Divides by the display density; at density 2.75, 1100 px gives 400 dp.
     */
    open fun dpFromPx(context: Context, px: Float): Float {
        return px / context.resources.displayMetrics.density
    }

    /**
     * Multiplies by the display density; at density 2.75, 400 dp gives 1100 px.
     */
    open fun pxFromDp(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    // Hook for subclasses, called once the folder adapter has been created.
    open fun setCallBackWatchAds() {}

    /**
     * Takes effect only once createListFolder has built mFolderAdapter; before that the safe call
     * leaves the callback unset.
     */
    open fun setCallBackWatchVideo(callBack: IMsdfVideoAdsCallBack) {
        mFolderAdapter?.callBackVideoAds = callBack
    }

    private fun loadAds() {}


    /**
     * Shows the category tutorial at most once. It is skipped when Hawk has the done flag or a
     * tutorial is already running. Tapping the fake category button closes it and opens the folder
     * list; tapping anywhere else on the overlay only closes it.
     */
    private fun checkAndShowTutorialCate() {
        if (!Hawk.get("MSDF_IS_SHOW_TUT_PICK_CATE", false) && !isTutShown) {

            var layout_tut = FrameLayout(this@DustScratchFilterMainActivity)
            val view = layoutInflater.inflate(R.layout.msdf_layout_target_cate_tut, layout_tut)
            view.findViewById<View>(R.id.msdfviewFakeCate)?.setOnClickListener {
                closeTutAndShowCate()
            }
            val myShape = MsdfMyTutorialCircle(100f)

            var target = Target.Builder()
                .setShape(myShape)
                .setAnchor(mdsf_act_main_layout_category)
                .setOverlay(view)
                .setEffect(
                    RippleEffect(
                        100f,
                        200f,
                        Color.argb(30, 124, 255, 90)
                    )
                )
                .build()

            val interpolator = DecelerateInterpolator(2f)
            spotlightTut = Spotlight.Builder(this@DustScratchFilterMainActivity)
                .setTargets(target)
                .setBackgroundColor(R.color.msdf_c_for_tut_pick_cate)
                .setDuration(300L)
                .setContainer(mdsf_act_main_layout_root)
                .setAnimation(interpolator)
                .setOnSpotlightListener(object : OnSpotlightListener {
                    override fun onStarted() {
                        isTutShown = true
                    }

                    // However the spotlight ends, the done flag is saved, so it does not appear
                    // again.
                    override fun onEnded() {
                        closeTutorialCate()
                    }
                })
                .build()

            view.findViewById<View>(R.id.msdf_roottut).setOnClickListener {
                closeSpotlight()
            }
            spotlightTut?.start()
        }
    }

    private fun closeSpotlight() {
        spotlightTut?.finish()
        closeTutorialCate()
    }

    /**
     * Clears the running flag and stores the done flag in Hawk.
     */
    private fun closeTutorialCate() {
        Log.d(TAG, "Close tutorial")
        isTutShown = false
        Hawk.put("MSDF_IS_SHOW_TUT_PICK_CATE", true)
    }

    open fun isTutShown(): Boolean {
        return isTutShown
    }

    /**
     * True when the last fully visible position reaches itemCount - 1; with 10 items, position 9
     * gives true. With an empty adapter, the no-position result -1 is at least 0 - 1, so it also
     * returns true.
     */
    open fun isLastItemVisible(): Boolean {
        val pos =
            (mdsf_act_main_rv_list_filter.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
        Log.d(TAG, "pos = $pos")
        Log.d(TAG, "mFolderAdapter!!.itemCount = ${mItemFilterInCategoryAdapter!!.itemCount}")
        return pos >= mItemFilterInCategoryAdapter!!.itemCount - 1
    }

    private fun closeTutAndShowCate() {
        closeSpotlight()
        toogleListCateView()
    }

    fun toogleListCateView() {
        onCateIconClick()
    }

    /**
     * Starts the activity for a result with REQUEST_CODE_MDSF. The caller then gets the extras set
     * in share, onEvent or the editor callback.
     */
    companion object {
        @JvmStatic
        fun startActivity(path: String, activity: Activity) {
            val intent = Intent(activity, DustScratchFilterMainActivity::class.java)
            val bundle = Bundle()
            bundle.putString("MDSF_PATH_INTENT", path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, ConstantAutoFilter.REQUEST_CODE_MDSF)
        }
    }

    /**
     * Sticky, so an EditEvent posted before registration is still delivered when onStart
     * registers. It returns the same result as the editor callback and finishes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onEvent(noteEvent: EditEvent) {
        mG3MDSFListener?.onClickEditor(noteEvent.mDataSuccess, noteEvent.mPositionFilter)
        val intent = Intent()
        intent.putExtra("MDSF_PATH_SHARE", noteEvent.filePath)
        intent.putExtra("MDSF_DATA_SUCCESS_NAME_EN", noteEvent.mDataSuccess.name_en)
        intent.putExtra("MDSF_DATA_SUCCESS_POSITION", noteEvent.mPositionFilter)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onEventShare(noteEvent: ShareEvent) {
        share(noteEvent.path)
    }

    /**
     * Fills the pager with one ItemFilterReskinFragment per folder, titled by name_en, and keeps
     * two pages on each side alive.
     */
    private fun addItemSticker() {
        vpChangePhoto.offscreenPageLimit = 2
        myViewPageStateAdapter = ViewPageAdapter(supportFragmentManager)
        for (i in 0 until listDataSuccess.size) {
            myViewPageStateAdapter!!.addFragment(
                ItemFilterReskinFragment.newInstance(this@DustScratchFilterMainActivity),
                listDataSuccess[i].name_en
            )
        }
        vpChangePhoto.adapter = myViewPageStateAdapter
        scrollViewpager()

        // Page 0 is loaded by hand, because onPageSelected does not fire for the first page; it
        // waits until the pager has laid the page out, as a cached catalogue arrives before that.
        chooseDataSuccess = listDataSuccess[0]
        vpChangePhoto.post {
            (myViewPageStateAdapter!!.getItem(0) as ItemFilterReskinFragment).createListFilterInCategory(
                mBitmapOriginScaleToImgFilter,
                mWidthItemFilter,
                mHeightItemFilter,
                mBitmapOrigin,
                chooseDataSuccess
            )
        }
    }

    /**
     * A title tap highlights the title and moves the pager; the pager then fires onPageSelected,
     * which loads the page's content.
     */
    private fun initTitleAdapter() {
        folderFilterAdapter = FolderFilterAdapter(listDataSuccess, "FIlter") { i: Int, s: DataSuccess ->
            run {
                folderFilterAdapter!!.setCurrentPosition(i)
                vpChangePhoto.currentItem = i
            }
        }

        val layoutManager = LinearLayoutManager(this@DustScratchFilterMainActivity)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        rvChangeTitle?.layoutManager = layoutManager
        rvChangeTitle?.adapter = folderFilterAdapter
    }

    private fun scrollViewpager() {
        val onPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Calls onDestroy on the previous page's fragment, then loads the new folder's
            // previews and the icon list into the selected page, moves the title highlight,
            // records the position and scrolls the strip.
            override fun onPageSelected(position: Int) {
                (myViewPageStateAdapter!!.getItem(positionDefault) as ItemFilterReskinFragment).onDestroy()
                chooseDataSuccess = listDataSuccess[position]
                (myViewPageStateAdapter!!.getItem(position) as ItemFilterReskinFragment).createListFilterInCategory(
                    mBitmapOriginScaleToImgFilter,
                    mWidthItemFilter,
                    mHeightItemFilter,
                    mBitmapOrigin,
                    chooseDataSuccess
                )
                (myViewPageStateAdapter!!.getItem(position) as ItemFilterReskinFragment).addListIconSticker(
                    listDataSuccess
                )
                folderFilterAdapter!!.setCurrentPosition(position)
                positionDefault = position
                fixShowTabTitle(position, listDataSuccess, rvChangeTitle)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        }
        vpChangePhoto.addOnPageChangeListener(onPageChangeListener)
    }

    /**
     * Keeps a neighbouring title visible in the direction of travel. With 10 titles, moving
     * forward to 3 scrolls to 4, and forward to 8 scrolls to 8. Moving back to 5 scrolls to 4, and
     * back to 1 scrolls to 0.
     */
    fun <T> fixShowTabTitle(position: Int, data: List<T>, recyclerView: RecyclerView) {
        if (position > positionState) {
            if (position < data.size - 2) {
                recyclerView.scrollToPosition(position + 1)
            } else {
                recyclerView.scrollToPosition(position)
            }
        } else {
            if (position > 1) {
                recyclerView.scrollToPosition(position - 1)
            } else {
                recyclerView.scrollToPosition(0)
            }
        }
        positionState = position
    }


}
