/*
 * Full-screen screen that shows creative frame data as a horizontal title strip above a ViewPager
 * of DataFrameFragment pages. onCreate binds the title list to listPhotoCreativeFrame and then
 * asks CreativeFrameFactoryMagic for data. Each delivery refills that list in place, rebuilds the
 * pager with one page per entry of the first element's listPhotoFrames, and fills the first page.
 * On each page change, the selected fragment gets the data and the ad views, and the title strip
 * scrolls near the selected index.
 */
package g3.module.creativeframemagic.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import g3.module.creativeframemagic.R
import g3.module.creativeframemagic.data.entities.creativeframe.DataCreativeFrame
import g3.module.creativeframemagic.data.remote.CreativeFrameFactoryMagic
import g3.module.creativeframemagic.ui.adapter.TitleCreativeFrameAdapter
import g3.module.module_camera.adapter.ViewPageAdapter
import g3.module.creativeframemagic.ui.fragment.DataFrameFragment
import g3.module.creativeframemagic.ui.utils.ConstantCreativeFrame
import g3.module.dialogmagic.unlock.TimeAdsManage

open class DetailFrameMagicActivity : AppCompatActivity() {

    private var titleFrameAdapter: TitleCreativeFrameAdapter? = null


    /**
     * The title adapter holds this same list, so it is only cleared and refilled, never
     * reassigned.
     */
    private val listPhotoCreativeFrame = ArrayList<DataCreativeFrame>()

    /**
     * Last selected page. onPageSelected compares it with the new page to tell forward moves from
     * backward ones.
     */
    private var positionState = 0
    private var myViewPageStateAdapter: ViewPageAdapter? = null

    /**
     * Set together through setViewAds. Whenever viewAds1 is set, viewAds2 is unwrapped with !!.
     */
    private var viewAds1: LinearLayout? = null
    private var viewAds2: LinearLayout? = null

    /**
     * Reads and writes the companion's static field, so every instance of this activity shares the
     * same value.
     */
    var homeListener: OnHomeHdPhotoListener?
        get() = onHomeHdPhotoListener
        set(callback) {
            onHomeHdPhotoListener = callback
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_detail_frame_magic)
        initAdapterTitleFrame()
        callApiFrame()
        listener()
    }

    private fun listener() {
        findViewById<ImageView>(R.id.imgBackFrame)?.setOnClickListener {
            onBackPressed()
        }
    }

    fun getOnHomeHdPhotoListener(): OnHomeHdPhotoListener? {
        return onHomeHdPhotoListener
    }

    /**
     * Asks the fragment on the visible page to refresh. The adapter is unwrapped with !!, so call
     * this only after data has arrived and initViewPager has run.
     */
    fun setUnlock() {
        var dataFrameFragment: Fragment? = null
        if (myViewPageStateAdapter?.count!! > 0) {
            findViewById<ViewPager>(R.id.viewPagerMagic)?.let {
                dataFrameFragment = myViewPageStateAdapter!!.getItem(it.currentItem)
            }
            (dataFrameFragment as DataFrameFragment).updateItemCate()
        }
    }

    /**
     * Stores the flag in ConstantCreativeFrame, which is shared app-wide, and then refreshes the
     * visible page.
     */
    fun unlockVideo(success: Boolean) {
        ConstantCreativeFrame.unLockAds = success
        setUnlock()
    }

    fun unlockVip(success: Boolean) {
        ConstantCreativeFrame.premium = success
        setUnlock()
    }


    private fun callApiFrame() {
        // The callback can fire twice, once with cached data and again after a download, so
        // everything it triggers runs again on the second delivery.
        CreativeFrameFactoryMagic(this) {
            addDataCreativeFrame(it)
            findViewById<RelativeLayout>(R.id.layoutLoadingFrame).visibility = View.GONE
        }.checkCache()
    }

    private fun addDataCreativeFrame(it: ArrayList<DataCreativeFrame>) {
        listPhotoCreativeFrame.clear()
        listPhotoCreativeFrame.addAll(it)
        // Runs before the pages are built. It passes the name of every photo frame in every entry
        // to TimeAdsManage.
        checkTimeAds()
        initViewPager()
        titleFrameAdapter?.notifyDataSetChanged()
    }

    private fun checkTimeAds() {
        if (listPhotoCreativeFrame.size > 0) {
            for (data in listPhotoCreativeFrame) {
                for (item in data.listPhotoFrames) {
                    TimeAdsManage.getInstance().checkShowUnlockAds(item.name)
                }
            }
        }
    }


    fun setViewAds(view1: LinearLayout, view2: LinearLayout) {
        this@DetailFrameMagicActivity.viewAds1 = view1
        this@DetailFrameMagicActivity.viewAds2 = view2
    }

    private fun initViewPager() {
        myViewPageStateAdapter = ViewPageAdapter(supportFragmentManager)
        // The page count comes from the first entry only. The factory never delivers an empty
        // list, so index 0 exists.
        val amount = listPhotoCreativeFrame[0].listPhotoFrames.size
        for (i in 0 until amount) {
            myViewPageStateAdapter!!.addFragment(DataFrameFragment(), "")
        }
        // A new adapter replaces any earlier one, so a second delivery rebuilds every page.
        findViewById<ViewPager>(R.id.viewPagerMagic)?.adapter = myViewPageStateAdapter
        (myViewPageStateAdapter!!.getItem(0) as DataFrameFragment).addDataCreativeFrame(
            listPhotoCreativeFrame,
            0
        )
        titleFrameAdapter?.notifyDataSetChanged()
        // Handler() binds to the main looper here, because the data callback runs on the main
        // thread. 50 ms later the pager is laid out again and page 0 receives the ad views.
        Handler().postDelayed({
            findViewById<ViewPager>(R.id.viewPagerMagic).requestLayout()
            viewAds1?.let {
                (myViewPageStateAdapter!!.getItem(0) as DataFrameFragment)
                    .addView(it, viewAds2!!)
            }
        }, 50)
        scrollViewPager()
    }

    private fun initAdapterTitleFrame() {
        findViewById<RecyclerView>(R.id.rcViewTitle).layoutManager = LinearLayoutManager(
            this@DetailFrameMagicActivity, RecyclerView.HORIZONTAL, false
        )
        titleFrameAdapter =
            TitleCreativeFrameAdapter(listPhotoCreativeFrame) { position ->
                findViewById<ViewPager>(R.id.viewPagerMagic)?.currentItem = position
                titleFrameAdapter?.notifyPosition(position)
            }
        findViewById<RecyclerView>(R.id.rcViewTitle).adapter = titleFrameAdapter
    }

    private fun scrollViewPager() {
        findViewById<ViewPager>(R.id.viewPagerMagic)?.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Pages are filled only when selected: each one gets the whole list plus its own
                // index, along with the ad views.
                override fun onPageSelected(position: Int) {
                    (myViewPageStateAdapter!!.getItem(position) as DataFrameFragment).addDataCreativeFrame(
                        listPhotoCreativeFrame, position
                    )
                    viewAds1?.let {
                        (myViewPageStateAdapter!!.getItem(position) as DataFrameFragment).addView(
                            it, viewAds2!!
                        )
                    }
                    titleFrameAdapter?.notifyPosition(position)
                    // With 10 pages, moving forward from 2 to 3 scrolls the titles to 5, so two
                    // upcoming titles are visible. Moving from 7 to 8 fails 8 < 8 and scrolls to
                    // 8. Moving back from 5 to 4 scrolls to 3, and moving back to 1 or 0 scrolls
                    // to 0.
                    when {
                        position > positionState -> {
                            if (position < listPhotoCreativeFrame[0].listPhotoFrames.size - 2) {
                                findViewById<RecyclerView>(R.id.rcViewTitle).scrollToPosition(
                                    position + 2
                                )
                            } else {
                                findViewById<RecyclerView>(R.id.rcViewTitle).scrollToPosition(
                                    position
                                )
                            }
                        }
                        position > 1 -> {
                            findViewById<RecyclerView>(R.id.rcViewTitle).scrollToPosition(position - 1)
                        }
                        else -> findViewById<RecyclerView>(R.id.rcViewTitle).scrollToPosition(0)
                    }
                    positionState = position
                }
            })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        var onHomeHdPhotoListener: OnHomeHdPhotoListener? = null
    }
}
