/*
 * Drives the home screen's startup overlay: a timed splash, a rate screen with a native ad, and a
 * five-page tutorial pager, chosen by how many entries the tutorial cache holds. The init block
 * inflates the layout, wires clicks and builds the pager, then checkViewTutorial picks the screen
 * and loadAds fills the tutorial ad slot. The splash path runs reloadTimeOpenAds, whose timer
 * reports each tick to the host activity's listener, while showIntro and hideSlide are public so
 * the host can move on from the splash. hideSlide fades the overlay out, stops the timer, appends
 * a cache entry and requests permissions, and the entry count selects the branch on the next
 * check. Every cast assumes the context is a HomeActivity.
 */
package g3.module.home.tutorial

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.home.R
import g3.module.home.activity.HomeActivity
import g3.module.home.tutorial.fragment.ConfirmFragment
import g3.module.home.tutorial.fragment.PolicyFragment
import g3.module.home.tutorial.fragment.SettingFragment
import g3.module.home.tutorial.fragment.SkyIntroFragment
import g3.module.home.tutorial.fragment.SupportFragment
import g3.module.home.utils.HawkUtils
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import lib.mylibutils.OnCustomClickListener
import lib.mylibutils.UtilLibAnimKotlin

/**
 * Hosts the whole overlay as one FrameLayout; both constructors require an AttributeSet, so it can
 * only be built with one, as when inflated from a layout.
 */
class ManagerIntroStart : FrameLayout {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    //#region Declaration module
    private var introListener: IntroListener? = null
    var pagerAdapter: FrameViewPagerAdapter? = null
    /**
     * Counts page timers that have finished; when it equals the fragment count the tutorial bar is
     * set to 100.
     */
    private var indexFrame = 0
    /**
     * Splash timer from reloadTimeOpenAds; showSplash cancels it before each restart and hideSlide
     * cancels it, so an earlier timer does not keep ticking.
     */
    var countTimeOpenAds: CountDownTimer? = null
    /**
     * Set by showIntro; when true, countTime skips its page timer and jumps the bar straight to
     * the page's share.
     */
    var isInter = false
    /**
     * Set by showIntro; decides whether finishing the tutorial or the rate screen closes the
     * overlay directly through hideSlide or first asks the activity to check interstitial ads.
     */
    var isOpenAds = false
    /**
     * Splash progress, reset to 0 for each timer and raised by the per-tick step, e.g. 1 for a
     * 10000 ms splash.
     */
    var progressOpenAds = 0
    /**
     * Tutorial bar value, carried across pages so each page adds its share on top of the last.
     */
    private var progressTutorial = 0
    /**
     * Gate for the next button: cleared when a page is selected, set when that page's timer ends,
     * or at once in inter mode.
     */
    private var isClickStart: Boolean = false
    private val listFragment = ArrayList<Fragment>()

    private val folderCacheTutorial = "folderCacheTutorial"
    /**
     * The number of cached entries picks the startup branch: none, exactly one, or more.
     */
    private var hawkUtils = HawkUtils<Boolean>(folderCacheTutorial)
    /**
     * Splash length in ms when the cache is empty; showSplash also compares time against this
     * value to recognise the first-launch call.
     */
    var maxTimeIsEmpty = 3000L
    /**
     * Default splash length in ms, used for the rate screen and for later launches.
     */
    var maxTimeCheckOpenApp = 10000L

    var squareProgressBar1: ProgressBar? = null
    var mpOpenAppLayoutViewPage: ViewPager2? = null
    var mpOpenAppLayoutNextOne: RelativeLayout? = null
    var mpOpenAppImgSelectOne: ImageView? = null
    var llAdsRate: LinearLayout? = null

    /**
     * Views are looked up first because listener() and initViewPager() dereference them with !!.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_manager_intro, this, true)
        squareProgressBar1 = findViewById(R.id.squareProgressBar1)
        mpOpenAppLayoutViewPage = findViewById(R.id.mpOpenAppLayoutViewPage)
        mpOpenAppLayoutNextOne = findViewById(R.id.mpOpenAppLayoutNextOne)
        mpOpenAppImgSelectOne = findViewById(R.id.mpOpenAppImgSelectOne)
        llAdsRate = findViewById(R.id.llAdsRate)
        listener()
        initFragment()
        initViewPager()
        checkViewTutorial()
        loadAds()
    }

    /**
     * True while the overlay root is visible, i.e. until hideSlide's fade has finished.
     */
    fun isShowView() = findViewById<RelativeLayout>(R.id.rootViewTutorial).visibility == View.VISIBLE

    /**
     * Empty cache: hide every panel and run a 3000 ms first-time splash. One entry: show the rate
     * screen with its native ad and run a 10000 ms splash flagged to show the rate view. More
     * entries: the default 10000 ms splash.
     */
    private fun checkViewTutorial() {
        if (hawkUtils.getListAllDataCache().isEmpty()) {
            findViewById<RelativeLayout>(R.id.llViewIntro).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.llViewSlide).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.llViewLoading).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.llViewRateSplash).visibility =
                View.GONE
            // time equals maxTimeIsEmpty, so showSplash takes its timer branch instead of closing
            // at once.
            showSplash(maxTimeIsEmpty, true)
        } else if (hawkUtils.getListAllDataCache().size == 1) {
            findViewById<LinearLayout>(R.id.llViewSlide).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.llViewLoading).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.llViewRateSplash).visibility =
                View.VISIBLE
            loadAdsSplash()
            // isShowRate keeps showSplash from closing the overlay while the cache holds one
            // entry.
            showSplash(maxTimeCheckOpenApp, true, true)
        } else {
            showSplash()
        }
    }

    /**
     * Fills llAdsRate on the rate screen with the native180 ad.
     */
    private fun loadAdsSplash() {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // load ads splash
        InstanceConnectLibWithAds.loadAdsNative(
            llAdsRate,
            InstanceConnectLibWithAds.native180
        )
    }

    private fun showViewIntro() {
        Log.d("LOC_VP_ADSS", "showViewIntro")
        findViewById<RelativeLayout>(R.id.llViewLoading).visibility =
            View.GONE
        findViewById<RelativeLayout>(R.id.llViewIntro).visibility =
            View.VISIBLE
        findViewById<LinearLayout>(R.id.llViewSlide).visibility =
            View.VISIBLE

        // With one cache entry the rate screen replaces the tutorial, so the panels just shown are
        // hidden again.
        if (hawkUtils.getListAllDataCache().size == 1) {
            findViewById<RelativeLayout>(R.id.llViewLoading).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.llViewSlide).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.llViewIntro).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.llViewRateSplash).visibility =
                View.VISIBLE
        }
    }


    /**
     * Flags are stored before the view switch because countTime reads them on every page
     * selection.
     */
    fun showIntro(isInter: Boolean, isOpenAds: Boolean) {
        this.isInter = isInter
        this.isOpenAds = isOpenAds
        if (isOpenAds) {
            // With open ads the switch waits 500 ms, on a Handler bound to the calling thread's
            // Looper.
            Handler().postDelayed({
                showViewIntro()
            }, 500)
        } else {
            showViewIntro()
        }
    }

    /**
     * Closes the overlay at once when the cache is empty and time is not the first-launch length,
     * or when it holds one entry without isShowRate; otherwise shows the loading panel, plays the
     * logo animation and restarts the splash timer.
     */
    fun showSplash(time: Long = maxTimeCheckOpenApp, isFirstTime: Boolean = false, isShowRate: Boolean = false) {
        // Nếu mới mở app lần đầu thì list data hawk luôn empty, nếu ko có intro thì sẽ bỏ qua view splash
        if (hawkUtils.getListAllDataCache().isEmpty() && time != maxTimeIsEmpty) {
            // Không hiển thị splash nữa
            hideSlide()
        } else if (hawkUtils.getListAllDataCache().size == 1 && !isShowRate) {
            // Không hiển thị splash nữa
            hideSlide()
        } else {
            findViewById<LinearLayout>(R.id.llViewSlide).visibility =
                View.GONE
            findViewById<RelativeLayout>(R.id.llViewLoading).visibility =
                View.VISIBLE
            startAnimation()
            countTimeOpenAds?.cancel()
            reloadTimeOpenAds(time, isFirstTime)
        }
    }

    /**
     * Loads native180 into the tutorial ad slot, which onPageSelected shows from page index 2
     * onward.
     */
    private fun loadAds() {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // load ads intro
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(R.id.llViewAdsIntro),
            InstanceConnectLibWithAds.native180
        )
    }

    /**
     * Hands the end of the tutorial to the activity's listener for its interstitial check instead
     * of closing directly.
     */
    private fun checkAdsTutorial() {
        (context as HomeActivity).getMHomeListener()?.onCheckInterstitialAds()
    }

    /**
     * Step = 100 / (maxTime / 100) in integer math: 3000 ms gives 100 / 30 = 3, 10000 ms gives 100
     * / 100 = 1, so progress nears 100 over roughly 30 or 100 ticks at 100 ms.
     */
    private fun reloadTimeOpenAds(maxTime: Long, isFirstTime: Boolean) {
        progressOpenAds = 0
        val max = 100L
        val min = 100L
        val countTime = max / (maxTime / min)
        countTimeOpenAds = object : CountDownTimer(maxTime, 100L) {
            // Each tick calls checkLoadOpenAdsAndInter with false and the isFirstTime flag;
            // onFinish sends true.
            override fun onTick(millisUntilFinished: Long) {
                progressOpenAds += countTime.toInt()
                (context as HomeActivity).getMHomeListener()
                    ?.checkLoadOpenAdsAndInter(false, isFirstTime)
            }

            override fun onFinish() {
                (context as HomeActivity).getMHomeListener()
                    ?.checkLoadOpenAdsAndInter(true, isFirstTime)
            }
        }
        countTimeOpenAds?.start()
    }

    /**
     * The fade is posted on the main looper 300 ms later and is skipped if the root is already
     * hidden by then.
     */
    fun hideSlide() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (findViewById<RelativeLayout>(R.id.rootViewTutorial).visibility == View.VISIBLE) {
                ViewAnimator
                    .animate(findViewById<RelativeLayout>(R.id.rootViewTutorial))
                    .alpha(1f, 0f)
                    .duration(400)
                    .start()
                    .onStop {
                        findViewById<RelativeLayout>(R.id.rootViewTutorial).visibility =
                            View.GONE
                    }
            }
        }, 300)
        // Stops the splash timer so it no longer calls checkLoadOpenAdsAndInter after dismissal.
        countTimeOpenAds?.cancel()
        // Ghi vào cache là đã vào app
        hawkUtils.addCacheItem(true)
        (context as HomeActivity).runOnUiThread {
            (context as HomeActivity).requestMultiplePermissionWithListener(
                HomeActivity.CODE_PERMISSION,
                HomeActivity.LIST_PERMISSION
            )
        }
    }

    /**
     * Page order is fixed; onPageSelected and the next button treat index 2 onward as ad pages and
     * the fifth page as the end.
     */
    private fun initFragment() {
        listFragment.add(PolicyFragment())
        listFragment.add(SupportFragment())
        listFragment.add(ConfirmFragment())
        listFragment.add(SettingFragment())
        listFragment.add(SkyIntroFragment())
    }

    private fun initViewPager() {
        pagerAdapter =
            FrameViewPagerAdapter((context as FragmentActivity).supportFragmentManager, listFragment)
        // Swiping is off, so pages change only through the next button, which isClickStart gates.
        mpOpenAppLayoutViewPage!!.setUserInputEnabled(false)
        mpOpenAppLayoutViewPage!!.adapter = pagerAdapter
        mpOpenAppLayoutViewPage!!.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each new page locks the next button until its own timing finishes.
                isClickStart = false
                changeTitlePage(position)
                countTime()
                if (position >= 2) {
                    findViewById<LinearLayout>(R.id.llViewAdsIntro).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.llViewAdsIntro).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Timer length in ms for countTime; reset to 500 on each call and set to 1000 when neither ads
     * flag is set.
     */
    private var totalMax = 500
    /**
     * With the initial 500, total = 500 * 5 = 2500 and the tick interval is 25 ms; the no-ads
     * branch uses a 1000 ms timer at 50 ms. Either way about 20 ticks add 1 each, roughly 100 / 5
     * per page.
     */
    private fun countTime() {
        val total = totalMax * listFragment.size
        totalMax = 500
        var max = (total / 100f)
        var progress = 1
        Log.d("LOC_VP_TIME", "isInter=" + isInter)
        Log.d("LOC_VP_TIME", "isOpenAds=" + isOpenAds)
        if (isInter) {
            // 100 / 5 pages = 20, so page index 2 shows 20 * 2 + 1 = 41.
            progress = (100 / listFragment.size)
            progressTutorial =
                progress * mpOpenAppLayoutViewPage!!.currentItem + 1
            squareProgressBar1!!.setProgress(progressTutorial)
            mpOpenAppImgSelectOne!!.setImageResource(R.drawable.ic_nextselect)
            isClickStart = true
            return
        } else if (!isInter && !isOpenAds) {
            totalMax = 1000
            max = (1000 * listFragment.size / 100f)
        }
        object : CountDownTimer(totalMax.toLong(), max.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                progressTutorial += progress
                squareProgressBar1!!.setProgress(progressTutorial)
            }

            /**
             * Runs once per finished page timer; after the fifth it equals 5 and the bar is forced
             * to 100 even if fewer ticks fired.
             */
            override fun onFinish() {
                indexFrame++
                isClickStart = true
                mpOpenAppImgSelectOne!!.setImageResource(R.drawable.ic_nextselect)
                if (indexFrame == listFragment.size) {
                    progressTutorial = 100
                    squareProgressBar1!!.setProgress(
                        progressTutorial
                    )
                }
            }
        }.start()
    }

    /**
     * Each new page starts with the unselected next icon; countTime swaps in the selected icon
     * when the page unlocks.
     */
    private fun changeTitlePage(position: Int) {
        mpOpenAppImgSelectOne!!.setImageResource(R.drawable.ic_next__unselect)
    }

    /**
     * These handlers do nothing visible, but setting them makes the panels clickable, so taps on
     * them are consumed rather than reaching views underneath.
     */
    private fun listener() {
        findViewById<LinearLayout>(R.id.llViewSlide).setOnClickListener {
            print(false)
        }
        findViewById<RelativeLayout>(R.id.llViewLoading).setOnClickListener {
            print(false)
        }
        findViewById<RelativeLayout>(R.id.llViewRateSplash)?.setOnClickListener {
            print(false)
        }
        // Next on the rate screen ends it the same way the last tutorial page does.
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            findViewById<TextView>(R.id.rlNextRate),
            object : OnCustomClickListener {
                override fun OnCustomClick(clickedView: View?, event: MotionEvent) {
                    if (isOpenAds) {
                        hideSlide()
                    } else {
                        checkAdsTutorial()
                    }
                }
            })

        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            findViewById<TextView>(R.id.txtRateOpen),
            object : OnCustomClickListener {
                override fun OnCustomClick(clickedView: View?, event: MotionEvent) {
                    (context as HomeActivity).getMHomeListener()?.onRate()
                }
            })

        // Moves forward one page while one remains; on the last page, where nextItem exceeds the
        // last index, it ends the tutorial via hideSlide or the interstitial check.
        UtilLibAnimKotlin.setOnCustomTouchViewScaleNotOther(
            mpOpenAppLayoutNextOne!!,
            object : OnCustomClickListener {
                override fun OnCustomClick(clickedView: View?, event: MotionEvent) {
                    if (isClickStart) {
                        val nextItem =
                            mpOpenAppLayoutViewPage!!.currentItem + 1
                        if (nextItem <= listFragment.size - 1) {
                            mpOpenAppLayoutViewPage!!.setCurrentItem(
                                mpOpenAppLayoutViewPage!!.currentItem + 1,
                                true
                            )
                        }
                        // Checks the page now current, after the move above.
                        if (mpOpenAppLayoutViewPage!!.currentItem >= 2) {
                            findViewById<LinearLayout>(R.id.llViewAdsIntro).visibility =
                                View.VISIBLE
                            if (nextItem > listFragment.size - 1) {
                                if (isOpenAds) {
                                    hideSlide()
                                } else {
                                    checkAdsTutorial()
                                }
                            }
                        }
                    }
                }
            })
    }

    fun setIntroListener(callBack: IntroListener) {
        this.introListener = callBack
    }

    interface IntroListener {
        fun onNext()
    }

    /**
     * Runs the lambda after time ms on a Handler bound to the calling thread's Looper.
     */
    fun delayTime(data: () -> Unit, time: Long) {
        Handler().postDelayed({
            data.invoke()
        }, time)
    }

    private fun startAnimation() {
        createAnimation()
    }

    /**
     * Logo fades and scales in from 0 to 1 over 1000 ms each time the splash is shown.
     */
    private fun createAnimation() {
        ViewAnimator
            .animate(findViewById<RelativeLayout>(R.id.imgLogoTest))
            .alpha(0f, 1f)
            .scale(0f, 1f)
            .duration(1000)
            .start()
    }

    /**
     * Serves the pre-built fragment instances rather than creating new ones, tied to the
     * activity's lifecycle.
     */
    inner class FrameViewPagerAdapter(
        fragmentManager: FragmentManager,
        var fragments: List<Fragment>
    ) : FragmentStateAdapter(
        fragmentManager,
        (context as HomeActivity).lifecycle
    ) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * IDs come from each fragment's hashCode so containsItem can match them back to the list.
         */
        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }

        /**
         * True when any listed fragment's hash matches the ID, which the adapter uses to decide
         * which pages still exist.
         */
        override fun containsItem(itemId: Long): Boolean {
            return fragments.any { it.hashCode().toLong() == itemId }
        }
    }
}
