/*
 * Connects five bottom-bar items to a five-page ViewPager2 so that each item shows one tab
 * fragment and the highlighted item follows the visible page. Callers must pass the views to
 * viewConfig before initData. initData attaches the click listeners, builds the item list, fills
 * and attaches the pager adapter, and then makes the root visible. bottomBarSelected is the shared
 * step: it deactivates the item at lastTab, activates the chosen one, reports the index to an
 * optional IBGChangeBottomNavCallback and stores the index. The first tab comes from the category
 * index held by BackgroundChangerPresenterV2.
 */
package g3.module.backgroundchanger.reskin.module

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.adapter.BGChangeHomeFragmentAdapter
import g3.module.backgroundchanger.reskin.callback.IBGChangeBottomNavCallback
import g3.module.backgroundchanger.reskin.customview.BgChangeBottomBarItem
import g3.module.backgroundchanger.reskin.fragment.BgChangeBlurTabFragment
import g3.module.backgroundchanger.reskin.fragment.BgChangeChangeBgTabFragment
import g3.module.backgroundchanger.reskin.fragment.BgChangeColorTabFragment
import g3.module.backgroundchanger.reskin.fragment.BgChangeEffectTabFragment
import g3.module.backgroundchanger.reskin.fragment.BgChangeEmojiTabFragment

class BGChangeV2HomeModule(private val context: Context) {
    private var bottomListener: IBGChangeBottomNavCallback? = null
    /**
     * Index of the item that is currently highlighted. It starts at 0, so the first
     * bottomBarSelected call deactivates the effect item before it activates anything.
     */
    private var lastTab = 0
    /**
     * The five fragments are created when the module is built, and setupViewPager adds them in
     * this order as pages 0 to 4.
     */
    var bgChangeEffectTabFragment: BgChangeEffectTabFragment = BgChangeEffectTabFragment.newInstance("BgChangeEffectTabFragment")
    var bgChangeBlurTabFragment: BgChangeBlurTabFragment = BgChangeBlurTabFragment.newInstance("BgChangeBlurTabFragment")
    var bgChangeChangeBgTabFragment: BgChangeChangeBgTabFragment = BgChangeChangeBgTabFragment.newInstance("BgChangeChangeBgTabFragment")
    var bgChangeEmojiTabFragment: BgChangeEmojiTabFragment = BgChangeEmojiTabFragment.newInstance("BgChangeEmojiTabFragment")
    var bgChangeColorTabFragment: BgChangeColorTabFragment = BgChangeColorTabFragment.newInstance("BgChangeColorTabFragment")
    /**
     * Stays null until initView runs. bottomBarSelected reads it with !!, so selecting a tab
     * before initData throws a NullPointerException.
     */
    private var listBgChangeBottomBarItem: ArrayList<Any?>? = null
    private lateinit var bgEffectBar: BgChangeBottomBarItem
    private lateinit var bgBlurBar: BgChangeBottomBarItem
    private lateinit var bgChangeBar: BgChangeBottomBarItem
    private lateinit var bgEmojiBar: BgChangeBottomBarItem
    private lateinit var bgColorBar: BgChangeBottomBarItem
    private lateinit var rootHome: RelativeLayout
    private lateinit var txtTitle: TextView
    private lateinit var vpHome: ViewPager2
    /**
     * Fills the lateinit fields. If initData runs before this, the first access throws
     * UninitializedPropertyAccessException.
     */
    fun viewConfig(
        _rootHome: RelativeLayout,
        _txtTitle: TextView,
        _vpHome: ViewPager2,
        _bgEffectBar: BgChangeBottomBarItem,
        _bgBlurBar: BgChangeBottomBarItem,
        _bgChangeBar: BgChangeBottomBarItem,
        _bgEmojiBar: BgChangeBottomBarItem,
        _bgColorBar: BgChangeBottomBarItem
    ) {
        rootHome = _rootHome
        txtTitle = _txtTitle
        vpHome = _vpHome
        bgEffectBar = _bgEffectBar
        bgBlurBar = _bgBlurBar
        bgChangeBar = _bgChangeBar
        bgEmojiBar = _bgEmojiBar
        bgColorBar = _bgColorBar
    }

    fun initData() {
        Log.d("TTT", "initData called")
        showHomeScreen()
    }

    private fun showHomeScreen() {
        // initView has to run before setupViewPager, because setupViewPager calls
        // bottomBarSelected, which indexes the list that initView builds.
        onFootBgChangeBottomBarItemEvent()
        initView()
        setupViewPager()
        rootHome.visibility = View.VISIBLE
    }

    private fun onFootBgChangeBottomBarItemEvent() {
        // Each listener does nothing when the pager already shows its page. The page index equals
        // the item's position in listBgChangeBottomBarItem. When the page does change,
        // setCurrentItem also fires onPageSelected, which runs bottomBarSelected again for the
        // same index.
        bgEffectBar.setOnClickListener {
            if (vpHome.currentItem != 0) {
                vpHome.setCurrentItem(0, false)
                bottomBarSelected(0)
                bottomListener?.onTabChange(0)
            }
        }

        bgBlurBar.setOnClickListener {
            if (vpHome.currentItem != 1) {
                vpHome.setCurrentItem(1, false)
                bottomBarSelected(1)
            }
        }

        bgChangeBar.setOnClickListener {
            if (vpHome.currentItem != 2) {
                vpHome.setCurrentItem(2, false)
                bottomBarSelected(2)
            }
        }
        bgEmojiBar.setOnClickListener {
            if (vpHome.currentItem != 3) {
                vpHome.setCurrentItem(3, false)
                bottomBarSelected(3)
            }
        }

        bgColorBar.setOnClickListener {
            if (vpHome.currentItem != 4) {
                vpHome.setCurrentItem(4, false)
                bottomBarSelected(4)
            }
        }
    }

    fun setNavigationBottomCallback(callback: IBGChangeBottomNavCallback) {
        bottomListener = callback
    }

    private fun initView() {
        listBgChangeBottomBarItem = arrayListOf(
            bgEffectBar,
            bgBlurBar,
            bgChangeBar,
            bgEmojiBar,
            bgColorBar
        )
    }

    private fun setupViewPager() {
        // This runs before the adapter is attached. Because lastTab is still 0, it deactivates and
        // then reactivates the effect item.
        bottomBarSelected(0)
        val adapter = BGChangeHomeFragmentAdapter(context as AppCompatActivity)
        adapter.addFragment(bgChangeEffectTabFragment, "FRM_BG_EFFECT")
        adapter.addFragment(bgChangeBlurTabFragment, "FRM_BG_BLUR")
        adapter.addFragment(bgChangeChangeBgTabFragment, "FRM_BG_CHANGE")
        adapter.addFragment(bgChangeEmojiTabFragment, "FRM_BG_EMOJI")
        adapter.addFragment(bgChangeColorTabFragment, "FRM_BG_COLOR")
        // With five pages, a limit of 5 keeps every fragment alive whichever page is shown.
        vpHome.offscreenPageLimit = 5
        vpHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                adapter.createFragment(position)
                bottomBarSelected(position)
            }
        })
        // Swiping is turned off, so pages change only through bar clicks and checkAndSelectTab.
        vpHome.isUserInputEnabled = false
        vpHome.adapter = adapter
        checkAndSelectTab()
    }

    /**
     * Position must be between 0 and 4. For example, with lastTab 2 and position 4, item 2 is
     * deactivated, item 4 is activated, onTabChange(4) is reported and lastTab becomes 4. Any
     * other value deactivates the old item, activates nothing and reports nothing, but it is still
     * stored in lastTab, so the next call indexes the list with it and throws
     * IndexOutOfBoundsException.
     */
    internal fun bottomBarSelected(position: Int) {
        (listBgChangeBottomBarItem!![lastTab] as BgChangeBottomBarItem).deActive()
        when (position) {
            0 -> {
                (listBgChangeBottomBarItem!![position] as BgChangeBottomBarItem).active()
                bottomListener?.onTabChange(0)
            }

            1 -> {
                (listBgChangeBottomBarItem!![position] as BgChangeBottomBarItem).active()
                bottomListener?.onTabChange(1)

            }

            2 -> {
                (listBgChangeBottomBarItem!![position] as BgChangeBottomBarItem).active()
                bottomListener?.onTabChange(2)

            }

            3 -> {
                (listBgChangeBottomBarItem!![position] as BgChangeBottomBarItem).active()
                bottomListener?.onTabChange(3)

            }

            4 -> {
                (listBgChangeBottomBarItem!![position] as BgChangeBottomBarItem).active()
                bottomListener?.onTabChange(4)

            }
        }
        lastTab = position
    }

    // Opens the tab that matches the category the presenter wants shown
    private fun checkAndSelectTab() {
        // The presenter's index is compared against BGChangeTypeCate ordinals. Overlay and effect
        // both open page 0, blur opens 1, background opens 2, emoji opens 3 and color opens 4. If
        // no ordinal matches, the pager stays on page 0, as set in setupViewPager.
        val cate: Int =
            BackgroundChangerPresenterV2.getInstance(context).cateWillShowIndex
        if (BGChangeTypeCate.TYPE_OVERLAY.ordinal == cate) {
            vpHome.setCurrentItem(0, false)
            bottomBarSelected(0)

        }
        if (BGChangeTypeCate.TYPE_EMOJI.ordinal == cate) {
            vpHome.setCurrentItem(3, false)
            bottomBarSelected(3)
        }
        if (BGChangeTypeCate.TYPE_BLUR.ordinal == cate) {
            vpHome.setCurrentItem(1, false)
            bottomBarSelected(1)
        }
        if (BGChangeTypeCate.TYPE_BACKGROUND.ordinal == cate) {
            vpHome.setCurrentItem(2, false)
            bottomBarSelected(2)
        }
        if (BGChangeTypeCate.TYPE_COLOR.ordinal == cate) {
            vpHome.setCurrentItem(4, false)
            bottomBarSelected(4)
        }
        if (BGChangeTypeCate.TYPE_EFFECT.ordinal == cate) {
            vpHome.setCurrentItem(0, false)
            bottomBarSelected(0)
        }
    }
}
