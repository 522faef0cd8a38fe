/*
 * Drives a RecyclerView home screen: each entry in listDataHome is mapped by its type string to
 * one of five row layouts, and a matching inner holder binds it. Banner rows pick a sub-layout by
 * the entry's property.funtion string, take their bitmaps from the per-function
 * MagicHomeDataBanner fields filled through the setListBanner* setters, and for many functions
 * start java.util.Timer tasks that hop to the UI thread to replay ViewAnimator width, translation
 * or alpha animations on a fixed period. Those timers are cancelled on every rebind, on detach, on
 * recycle and while stopAllTimer is true, and reattaching a banner row rebinds it. Pixel sizes
 * arrive through the constructor, and the margin widths used by the animations are filled in
 * onCreateViewHolder.
 */
package g3.magic.module.homescreen.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.github.florent37.viewanimator.ViewAnimator

import g3.magic.module.homescreen.R
import g3.magic.module.homescreen.apputils.MagicHomeAppUtils
import g3.magic.module.homescreen.entities.MagicHomeDataBanner
import g3.magic.module.homescreen.entities.MagicHomeDataListFunction
import g3.magic.module.homescreen.entities.MagicHomeDataModel
import g3.magic.module.homescreen.entities.MagicHomeDataSlideTop
import g3.magic.module.homescreen.ui.autoviewpager.MagicAutoScrollViewPager
import g3.module.libclickanim.clickutils.LibClickAnimUtils

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.home_layout_item_ads.*
import kotlinx.android.synthetic.main.home_layout_item_banner.*
import kotlinx.android.synthetic.main.home_layout_item_list.*
import kotlinx.android.synthetic.main.home_layout_item_slide_top.*
import kotlinx.android.synthetic.main.home_layout_item_vip.*

class MagicHomeRvAdapter(
    private val listDataHome: ArrayList<MagicHomeDataModel>, private val mWidthItemSlideTop: Int, private val mHeightItemSlideTop: Int, private val mWidthItemVip: Int, private val mHeightItemVip: Int, private val mWidthItemList: Int, private val mHeightItemList: Int, private val mWidthItemListCollage: Int, private val mHeightItemListCollage: Int,
    val mWidthItemBanner: Int, val mHeightItemBanner: Int, var mLayoutAdsLarger: LinearLayout?,
    var onClickSlideTop: (dataModel: MagicHomeDataModel, position: Int) -> Unit,
    var onClickSetting: () -> Unit,
    var onClickVip: () -> Unit,
    var onClickBanner: (dataModel: MagicHomeDataModel) -> Unit,
    var onClickItemList: (dataModel: MagicHomeDataModel, position: Int) -> Unit,
    var onClickViewAll: (dataModel: MagicHomeDataModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Read only when a VIP row binds. Changing it does not refresh rows already on screen until
    // they are bound again.
    var isVip = false
    // Pixel margins used as start and end widths of the banner sweep animations. They are 0 until
    // onCreateViewHolder fills them, which RecyclerView runs before any holder can be bound.
    var mWidthLeftBgBlur: Int = 0
    var mWidthLeftBgBlur1: Int = 0
    var mWidthLeftMagic: Int = 0
    var mWidthLeftPip2: Int = 0
    var mWidthLeftPortrait1: Int = 0
    var mWidthLeftSticker1: Int = 0
    var mWidthRight: Int = 0
    var mWidthRightBgBlur1: Int = 0
    var mWidthRightPortrait1: Int = 0
    // Start offset, in pixels, of the horizontal slide in the COLLAGE_CREATE_1 wipe. It is set to
    // 7% of the banner width, so a 1000 px banner gives 70f.
    var mWidthTranslateXCollageCreate1 = 0f


    // Refills the shared margin fields from parent.context on every holder creation, whatever the
    // view type. Each dp value goes through MagicHomeAppUtils.dpToPx and is truncated by toInt().
    // Every BannerHolder reads these adapter fields live, so all holders see the most recent
    // values.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mWidthLeftPortrait1 = MagicHomeAppUtils.dpToPx(10f, parent.context).toInt()
        mWidthRightPortrait1 = MagicHomeAppUtils.dpToPx(10f, parent.context).toInt()
        mWidthLeftBgBlur1 = MagicHomeAppUtils.dpToPx(0f, parent.context).toInt()
        mWidthRightBgBlur1 = MagicHomeAppUtils.dpToPx(40f, parent.context).toInt()
        // mWidthItemBanner is a constructor value, so this product is the same on every call.
        mWidthTranslateXCollageCreate1 = mWidthItemBanner * 0.07f
        mWidthLeftBgBlur = MagicHomeAppUtils.dpToPx(10f, parent.context).toInt()
        mWidthLeftMagic = MagicHomeAppUtils.dpToPx(10f, parent.context).toInt()
        mWidthLeftPip2 = MagicHomeAppUtils.dpToPx(10f, parent.context).toInt()
        mWidthLeftSticker1 = MagicHomeAppUtils.dpToPx(10f, parent.context).toInt()
        mWidthRight = MagicHomeAppUtils.dpToPx(60f, parent.context).toInt()

        // The view type chosen by getItemViewType picks the layout and holder class.
        // onBindViewHolder later dispatches on that holder class.
        return when (viewType) {
            TYPE_SLIDE_TOP -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_layout_item_slide_top, parent, false)
                SlideTopHolder(view)
            }
            TYPE_ADS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_layout_item_ads, parent, false)
                AdsHolder(view)
            }
            TYPE_VIP -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_layout_item_vip, parent, false)
                VipHolder(view)
            }
            TYPE_LIST -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_layout_item_list, parent, false)
                ListHolder(view)
            }
            else -> {
                // Covers TYPE_BANNER and any other view type value, so an unknown type still gets
                // a banner row.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.home_layout_item_banner, parent, false)
                BannerHolder(view)
            }
        }
    }

    // When true, banner rows cancel their timers instead of starting animations, and the attach
    // listener skips its rebind. The property and the function below share the name, which Kotlin
    // allows.
    var stopAllTimer = false
    // notifyDataSetChanged rebinds every visible row, so the new flag takes effect at once.
    // Stopping cancels all banner timers, and resuming restarts them through containerBanner.
    fun stopAllTimer(stop: Boolean) {
        stopAllTimer = stop
        notifyDataSetChanged()
    }

    // One row per entry. The slide-top pages and the banner bitmaps live in separate fields and do
    // not add rows.
    override fun getItemCount(): Int {
        return listDataHome.size
    }

    // Exact, case-sensitive string matches. Any type other than the four listed, including an
    // unexpected spelling, falls through to TYPE_BANNER.
    override fun getItemViewType(position: Int): Int =
        when {
            listDataHome[position].type == "SLIDE_TOP" -> {
                TYPE_SLIDE_TOP
            }
            listDataHome[position].type == "ADS" -> {
                TYPE_ADS
            }
            listDataHome[position].type == "VIP" -> {
                TYPE_VIP
            }
            listDataHome[position].type == "LIST" -> {
                TYPE_LIST
            }
            else -> {
                TYPE_BANNER
            }
        }

    // Dispatches on the holder class created for this position. The VIP row ignores the model and
    // reads only adapter state.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerHolder) {
            holder.containerBanner(listDataHome[position])
        } else if (holder is AdsHolder) {
            holder.containerAds(listDataHome[position])
        } else if (holder is VipHolder) {
            holder.containerVip()
        } else if (holder is ListHolder) {
            holder.containerList(listDataHome[position])
        } else if (holder is SlideTopHolder) {
            holder.containerSlideTop(listDataHome[position])
        }
    }

    // Delegates only. Attach and detach handling for banner rows lives in the listener that
    // BannerHolder registers on its own itemView.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    // Cancels banner timers before the holder goes back to the pool. Tasks still firing could
    // otherwise animate views that are about to be bound to another entry.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BannerHolder) {
            holder.cancelAllTimer()
        }
        super.onViewRecycled(holder)
    }

    // Row that hosts the single shared mLayoutAdsLarger view passed in through the constructor.
    inner class AdsHolder(itemViewAds: View) : RecyclerView.ViewHolder(itemViewAds), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * Empties the row first, so a rebound holder never shows stale content. It then moves the
         * shared layout in, or leaves the row empty when there is no layout.
         */
        fun containerAds(homeDataModel: MagicHomeDataModel) {
            if (homeItemAdsLayoutRoot.childCount > 0) {
                homeItemAdsLayoutRoot.removeAllViews()
            }
            if (mLayoutAdsLarger == null) {
                return
            }
            // An Android view can have only one parent, and addView throws IllegalStateException
            // for a child that already has one. The layout is therefore detached from wherever it
            // last sat, possibly another AdsHolder, before being added here.
            val parent = mLayoutAdsLarger?.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(mLayoutAdsLarger)
            }
            homeItemAdsLayoutRoot.addView(mLayoutAdsLarger)
        }
    }


    // Row with a title, a horizontal list of demo items for one function, and an optional view-all
    // control.
    inner class ListHolder(itemViewList: View) : RecyclerView.ViewHolder(itemViewList), LayoutContainer {
        /**
         * Reused across binds. It is cleared at the start of each bind, then refilled from the
         * entry's list_photo.
         */
        var mListItemInFunction = arrayListOf<MagicHomeDataListFunction>()
        var mHomeListFunctionAdapter: MagicHomeListFunctionAdapter? = null

        override val containerView: View
            get() = itemView

        /**
         * Title index 0 is used when MagicHomeAppUtils.isLocaleVn() is true, otherwise index 1.
         * The title list must therefore hold at least two entries for the second case, or indexing
         * throws IndexOutOfBoundsException.
         */
        fun containerList(homeDataModel: MagicHomeDataModel) {
            mListItemInFunction.clear()
            if (MagicHomeAppUtils.isLocaleVn()) {
                homeItemListTvNameFunction.text = homeDataModel.property.title[0].text
            } else {
                homeItemListTvNameFunction.text = homeDataModel.property.title[1].text
            }
            // A null list_photo leaves the inner list empty. Each photo becomes one item tagged
            // with the parent entry's funtion and its linkCoverForList.
            homeDataModel.property.list_photo?.forEach {
                val item = MagicHomeDataListFunction()
                item.functionParent = homeDataModel.property.funtion
                // An item's title is set only when the photo has a non-empty title list. The same
                // index 0 or 1 rule applies, so a one-entry list in the index-1 case would throw.
                if (it.title?.isNotEmpty() == true) {
                    if (MagicHomeAppUtils.isLocaleVn()) {
                        item.titleFunction = it.title[0].text
                    } else {
                        item.titleFunction = it.title[1].text
                    }
                }
                item.linkList = it.linkCoverForList
                mListItemInFunction.add(item)
            }
            // A new inner adapter is built on every bind. Its click lambda pairs the inner item
            // position with this row's model, so onClickItemList receives both.
            mHomeListFunctionAdapter = MagicHomeListFunctionAdapter(mListItemInFunction, mWidthItemList, mHeightItemList, mWidthItemListCollage, mHeightItemListCollage) { position ->
                onClickItemList(homeDataModel, position)
            }
            homeItemListRvDemo.adapter = mHomeListFunctionAdapter
            // show_all toggles the view-all control between VISIBLE and GONE. GONE also removes it
            // from layout.
            if (homeDataModel.property.show_all) {
                homeItemListTvViewAll.visibility = View.VISIBLE
            } else {
                homeItemListTvViewAll.visibility = View.GONE
            }
            // The touch handler is registered again on every bind, so its closure always refers to
            // the model bound last.
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(homeItemListTvViewAll) {
                onClickViewAll(homeDataModel)
            }
        }
    }

    // Row whose image is hidden for VIP users. The whole row acts as the VIP button.
    inner class VipHolder(itemViewVip: View) : RecyclerView.ViewHolder(itemViewVip), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * Visibility comes from the adapter's isVip at bind time. The image is then resized to the
         * constructor's VIP width and height in pixels.
         */
        fun containerVip() {
            if (isVip) {
                homeItemVipImgVip.visibility = View.GONE
            } else {
                homeItemVipImgVip.visibility = View.VISIBLE
            }
            MagicHomeAppUtils.resizeViewByPixel(homeItemVipImgVip, mWidthItemVip, mHeightItemVip)
            LibClickAnimUtils.setOnCustomTouchViewAlphaNotOther(itemView) {
                onClickVip()
            }
        }
    }

    // Page data for the slide-top pager. setListSlideTop clears and refills this same instance
    // rather than replacing it, so the reference handed to the pager adapter at bind time stays
    // the current one. It also keeps the adapter separate from the caller's list.
    var mListSlideTop = arrayListOf<MagicHomeDataSlideTop>()
    fun setListSlideTop(list: ArrayList<MagicHomeDataSlideTop>) {
        mListSlideTop.clear()
        mListSlideTop.addAll(list)
    }

    // Top row: a settings button over an auto-scrolling pager, plus a seek bar that shows the
    // current page.
    inner class SlideTopHolder(itemViewSlideTop: View) : RecyclerView.ViewHolder(itemViewSlideTop), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * Each bind installs a fresh pager adapter over mListSlideTop, registers a page listener
         * and starts auto-scrolling. The page click lambda forwards the page position together
         * with this row's model to onClickSlideTop.
         */
        fun containerSlideTop(homeDataModel: MagicHomeDataModel) {
            LibClickAnimUtils.setOnCustomTouchViewAlphaNotOther(homeItemSlideTopImgSetting) {
                onClickSetting()
            }
            MagicHomeAppUtils.resizeViewByPixel(homeItemSlideTopLayoutRoot, mWidthItemSlideTop, mHeightItemSlideTop)
            homeItemSlideTopViewPager.adapter = MagicHomeViewPagerBannerAdapter(itemView.context, mListSlideTop, mWidthItemSlideTop, mHeightItemSlideTop, { position ->
                onClickSlideTop(homeDataModel, position)
            })
            // The seek bar is 1-based. It starts at 1 for page 0, and onPageSelected sets position
            // + 1, so page 2 shows 3.
            homeItemSlideTopSeekBarPager.progress = 1
            homeItemSlideTopViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    homeItemSlideTopSeekBarPager.setProgress(position + 1)
                }
            })
            // 3000 is passed as the auto-scroll interval. The direction, cycle and border settings
            // are all applied before startAutoScroll, which runs last.
            homeItemSlideTopViewPager.interval = 3000
            homeItemSlideTopViewPager.direction = MagicAutoScrollViewPager.Direction.RIGHT
            homeItemSlideTopViewPager.cycle = true
            homeItemSlideTopViewPager.setBorderAnimation(true)
            homeItemSlideTopViewPager.setSlideBorderMode(MagicAutoScrollViewPager.SlideBorderMode.TO_PARENT)
            homeItemSlideTopViewPager.startAutoScroll()
        }
    }

    // A single banner holder can show any supported function. It keeps its own Timer, TimerTask
    // and ViewAnimator references per function so each set can be cancelled by name.
    // java.util.Timer runs its tasks on a background thread, so every task posts its view work
    // through Activity.runOnUiThread. itemView.context must therefore be an Activity, or the cast
    // throws ClassCastException.
    inner class BannerHolder(itemViewBanner: View) : RecyclerView.ViewHolder(itemViewBanner), LayoutContainer {
        /**
         * Shared durations in milliseconds. 1000 is also used as the first-run delay of every
         * timer, and as the HAIR_1 period.
         */
        val mTimeAnimationDelay500: Long = 500
        val mTimeAnimationDelay300: Long = 300
        val mTimeAnimationDelay1000: Long = 1000

        /**
         * Repeat period in milliseconds of the MAGIC_1 folder-2 sweep. Each function's *TimeDelay
         * below is likewise the period of its own scheduleAtFixedRate.
         */
        val mMagic1Folder2TimeDelay: Long = 3500
        var mMagic1Folder2AnimatorImg1: ViewAnimator? = null
        var mMagic1Folder2AnimatorImg2: ViewAnimator? = null
        var mMagic1Folder2AnimatorImg3: ViewAnimator? = null
        var mMagic1Folder2AnimatorGone: ViewAnimator? = null
        var mMagic1Folder2TimeTask: TimerTask? = null
        var mMagic1Folder2Timer: Timer? = null

        val mSky1TimeDelay: Long = 3500
        var mSky1AnimatorImg1: ViewAnimator? = null
        var mSky1AnimatorImg2: ViewAnimator? = null
        var mSky1AnimatorGone: ViewAnimator? = null
        var mSky1TimeTask: TimerTask? = null
        var mSky1Timer: Timer? = null

        val mBackgroundChanger2TimeDelay: Long = 6000
        var mBackgroundChanger2AnimatorImg1: ViewAnimator? = null
        var mBackgroundChanger2AnimatorImg2: ViewAnimator? = null
        var mBackgroundChanger2AnimatorImg3: ViewAnimator? = null
        var mBackgroundChanger2AnimatorImg4: ViewAnimator? = null
        var mBackgroundChanger2AnimatorImg5: ViewAnimator? = null
        var mBackgroundChanger2AnimatorGone: ViewAnimator? = null
        var mBackgroundChanger2TimeTask: TimerTask? = null
        var mBackgroundChanger2Timer: Timer? = null

        /**
         * Index of the HAIR_1 bitmap on screen. It persists across binds and is wrapped by the
         * list size only inside the timer task, so the first image set on a bind uses it as is and
         * it must stay below the current bitmap count.
         */
        var mPositionHair1: Int = 0
        var mHair1TimeTask: TimerTask? = null
        var mHair1Timer: Timer? = null

        val mBackgroundEffect1TimeDelay: Long = 3500
        var mBackgroundEffect1AnimatorImg1: ViewAnimator? = null
        var mBackgroundEffect1AnimatorImg2: ViewAnimator? = null
        var mBackgroundEffect1AnimatorGone: ViewAnimator? = null
        var mBackgroundEffect1TimeTask: TimerTask? = null
        var mBackgroundEffect1Timer: Timer? = null

        val mPortrait1TimeDelay: Long = 3500
        var mPortrait1AnimatorImg1: ViewAnimator? = null
        var mPortrait1AnimatorImg2: ViewAnimator? = null
        var mPortrait1AnimatorGone: ViewAnimator? = null
        var mPortrait1TimeTask: TimerTask? = null
        var mPortrait1Timer: Timer? = null

        val mPIP2TimeDelay: Long = 3500
        var mPIP2AnimatorImg1: ViewAnimator? = null
        var mPIP2AnimatorImg2: ViewAnimator? = null
        var mPIP2AnimatorGone: ViewAnimator? = null
        var mPIP2TimeTask: TimerTask? = null
        var mPIP2Timer: Timer? = null

        val mSticker1TimeDelay: Long = 4000
        var mSticker1AnimatorImg1: ViewAnimator? = null
        var mSticker1AnimatorImg2: ViewAnimator? = null
        var mSticker1AnimatorGone: ViewAnimator? = null
        var mSticker1TimeTask: TimerTask? = null
        var mSticker1Timer: Timer? = null

        val mFilter1Folder1TimeDelay: Long = 3500
        var mFilter1Folder1ViewAnimatorImg1: ViewAnimator? = null
        var mFilter1Folder1ViewAnimatorImg2: ViewAnimator? = null
        var mFilter1Folder1ViewAnimatorGone: ViewAnimator? = null
        var mFilter1Folder1TimeTask: TimerTask? = null
        var mFilter1Folder1Timer: Timer? = null
        /**
         * Shorter period for the FILTER_1 cross-fade cycle, which shows three or more bitmaps in
         * turn.
         */
        val mFilter1Folder2TimeDelay: Long = 1500
        var mFilter1Folder2ViewAnimatorImg1: ViewAnimator? = null
        var mFilter1Folder2ViewAnimatorGone: ViewAnimator? = null
        var mFilter1Folder2TimeTask: TimerTask? = null
        var mFilter1Folder2Timer: Timer? = null
        /**
         * Reset to 0 at the start of each FILTER_1 folder-2 bind, before it is first read, so the
         * initial 1 is never used there.
         */
        var mPositionFilter1Folder2: Int = 1

        val mFramePhoto1TimeDelay: Long = 1500
        var mFramePhoto1ViewAnimatorImg1: ViewAnimator? = null
        var mFramePhoto1ViewAnimatorGone: ViewAnimator? = null
        var mFramePhoto1TimeTask: TimerTask? = null
        var mFramePhoto1Timer: Timer? = null
        var mPositionFramePhoto1: Int = 1

        val mBgBlur1TimeDelay: Long = 3500
        var mBgBlur1AnimatorImg1: ViewAnimator? = null
        var mBgBlur1AnimatorImg2: ViewAnimator? = null
        var mBgBlur1AnimatorGone: ViewAnimator? = null
        var mBgBlur1TimeTask: TimerTask? = null
        var mBgBlur1Timer: Timer? = null

        /**
         * Period of the COLLAGE_CREATE_1 wipe. It runs beside a second, faster blink timer held in
         * the *1 fields below.
         */
        val mCreativeCollage2TimeDelay: Long = 2100

        var mCreativeCollage2AnimatorImg1: ViewAnimator? = null
        var mCreativeCollage2AnimatorImg2: ViewAnimator? = null
        var mCreativeCollage2AnimatorGone: ViewAnimator? = null
        var mCreativeCollage2TimeTask: TimerTask? = null
        var mCreativeCollage2Timer: Timer? = null
        /**
         * Second timer pair for COLLAGE_CREATE_1, which toggles Anim2 every 500 ms.
         * cancelTimerCreativeCollage2 cancels both pairs.
         */
        var mCreativeCollage2TimeTask1: TimerTask? = null
        var mCreativeCollage2Timer1: Timer? = null

        val mEmojiTimeDelay: Long = 3500
        var mEmojiAnimatorImg1: ViewAnimator? = null
        var mEmojiAnimatorImg2: ViewAnimator? = null
        var mEmojiAnimatorGone: ViewAnimator? = null
        var mEmojiTimeTask: TimerTask? = null
        var mEmojiTimer: Timer? = null

        override val containerView: View
            get() = itemView

        /**
         * Ties timers to window attachment. Attaching rebinds the current entry, which restarts
         * the timers that detaching cancelled. The rebind is skipped while stopAllTimer is set.
         */
        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // adapterPosition is RecyclerView.NO_POSITION while the holder has no valid
                    // position, for example during pending adapter updates. The bounds check also
                    // guards against a list that shrank.
                    val position = adapterPosition
                    // A bind from onBindViewHolder followed by this attach runs containerBanner
                    // twice. That is harmless, because containerBanner cancels every timer before
                    // starting new ones.
                    if (!stopAllTimer && position != RecyclerView.NO_POSITION && position < listDataHome.size) {
                        containerBanner(listDataHome[position])
                    }
                }

                // Stops every timer and animator once the row leaves the window, so no task keeps
                // posting to views that cannot be seen.
                override fun onViewDetachedFromWindow(v: View) {
                    cancelAllTimer()
                }
            })
        }

        /**
         * Resizes the row, then either only cancels timers or rebuilds the banner for the entry's
         * funtion. Each branch shows its container and loads bitmaps only when its list is
         * non-null, non-empty and free of null entries. It may then start timers. Branches index
         * fixed positions, so lists shorter than those indices throw IndexOutOfBoundsException. An
         * unmatched funtion leaves every container hidden. The click handler is set in every case.
         */
        fun containerBanner(homeDataModel: MagicHomeDataModel) {
            MagicHomeAppUtils.resizeViewByPixel(homeItemBannerLayoutRoot, mWidthItemBanner, mHeightItemBanner)

            // While stopped, containers keep whatever visibility they had. Only the timers are
            // stopped.
            if (stopAllTimer) {
                cancelAllTimer()
            } else {
                // Hiding every container and cancelling every timer before the branch runs lets a
                // recycled holder switch functions without leftovers from the previous one.
                hideAllLayoutBanner()
                cancelAllTimer()
                // One bitmap shows a static folder-1 image. Two or more use folder 2 and need at
                // least three bitmaps, for the root image, the sweeping overlay and the text
                // layer.
                if (homeDataModel.property.funtion == "MAGIC_1") {
                    cancelMagic1()
                    homeItemBannerMagic1.visibility = View.VISIBLE
                    homeItemBannerMagic1LayoutFolder1.visibility = View.GONE
                    homeItemBannerMagic1LayoutFolder2.visibility = View.GONE
                    // The null-entry check lets setImageBitmap receive only real bitmaps. A list
                    // holding any null shows the container empty.
                    if (!mHomeDataBannerMagic1.listBitmap.isNullOrEmpty() && !mHomeDataBannerMagic1.listBitmap.contains(null)
                    ) {
                        if (mHomeDataBannerMagic1.listBitmap.size == 1) { // folder 1
                            homeItemBannerMagic1LayoutFolder1.visibility = View.VISIBLE
                            homeItemBannerMagic1Folder1ImgRoot.setImageBitmap(mHomeDataBannerMagic1.listBitmap[0])
                        } else { //folder 2
                            homeItemBannerMagic1LayoutFolder2.visibility = View.VISIBLE
                            homeItemBannerMagic1Folder2ImgRoot.setImageBitmap(mHomeDataBannerMagic1.listBitmap[0])
                            homeItemBannerMagic1Folder2Anim1.setImageBitmap(mHomeDataBannerMagic1.listBitmap[1])
                            homeItemBannerMagic1Folder2ImgText.setImageBitmap(mHomeDataBannerMagic1.listBitmap[2])
                            // A cancelled java.util.Timer cannot schedule again, so a fresh Timer
                            // and TimerTask are built on every bind and stored for later
                            // cancellation.
                            mMagic1Folder2Timer = Timer()
                            mMagic1Folder2TimeTask = object : TimerTask() {
                                // Each tick first snaps the overlay back to the left margin, then
                                // sweeps its width to the banner width minus the right margin over
                                // 1000 ms. With a 1000 px banner, mWidthLeftMagic 30 and
                                // mWidthRight 180, the width runs from 30 to 820.
                                override fun run() {
                                    (itemView.context as Activity).runOnUiThread {
                                        goneViewAnimMagic1Folder2()
                                        mMagic1Folder2AnimatorImg1 = ViewAnimator.animate(homeItemBannerMagic1Folder2Anim1)
                                            .width(mWidthLeftMagic.toFloat(), (mWidthItemBanner - mWidthRight).toFloat())
                                            .duration(mTimeAnimationDelay1000)
                                            .start()
                                    }
                                }
                            }
                            // The first run comes 1000 ms after binding, then every 3500 ms.
                            // scheduleAtFixedRate keeps the starts evenly spaced from the first
                            // one.
                            mMagic1Folder2Timer?.scheduleAtFixedRate(mMagic1Folder2TimeTask, mTimeAnimationDelay1000, mMagic1Folder2TimeDelay)
                        }
                    }
                } else if (homeDataModel.property.funtion == "COLLAGE_CREATE_1") {
                    cancelTimerCreativeCollage2()
                    homeItemBannerCollageCreate1.visibility = View.VISIBLE

                    homeItemBannerCollageCreate1LayoutFolder1.visibility = View.GONE
                    homeItemBannerCollageCreate1LayoutFolder2.visibility = View.GONE
                    if (!mHomeDataBannerCollageCreate1.listBitmap.isNullOrEmpty() && !mHomeDataBannerCollageCreate1.listBitmap.contains(null)) {
                        if (mHomeDataBannerCollageCreate1.listBitmap.size == 1) { // folder 1
                            homeItemBannerCollageCreate1LayoutFolder1.visibility = View.VISIBLE
                            homeItemBannerCollageCreate1ImgRoot.setImageBitmap(mHomeDataBannerCollageCreate1.listBitmap[0])
                        } else { //folder 2
                            homeItemBannerCollageCreate1LayoutFolder2.visibility = View.VISIBLE
                            homeItemBannerCollageCreate2ImgRoot.setImageBitmap(mHomeDataBannerCollageCreate1.listBitmap[0])
                            homeItemBannerCollageCreate2Anim1.setImageBitmap(mHomeDataBannerCollageCreate1.listBitmap[1])
                            homeItemBannerCollageCreate2Anim1.visibility = View.GONE
                            homeItemBannerCollageCreate2Anim2.setImageBitmap(mHomeDataBannerCollageCreate1.listBitmap[2])
                            homeItemBannerCollageCreate2Anim2.visibility = View.GONE

                            // Blink timer: starts after 1000 ms and flips Anim2 every 500 ms. A
                            // VISIBLE view becomes GONE, and any other state becomes VISIBLE.
                            mCreativeCollage2Timer1 = Timer()
                            mCreativeCollage2TimeTask1 = object : TimerTask() {
                                override fun run() {
                                    (itemView.context as Activity).runOnUiThread {
                                        homeItemBannerCollageCreate2Anim2.visibility =
                                            if (homeItemBannerCollageCreate2Anim2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                                    }
                                }
                            }
                            mCreativeCollage2Timer1?.scheduleAtFixedRate(mCreativeCollage2TimeTask1, mTimeAnimationDelay1000, mTimeAnimationDelay500)
                            mCreativeCollage2Timer = Timer()
                            // Wipe timer: every 2100 ms it collapses Anim1 to width 0, shows it,
                            // and animates width from 0 to the full banner width while sliding
                            // translationX from the 7% offset to 0 over 500 ms.
                            mCreativeCollage2TimeTask = object : TimerTask() {
                                override fun run() {
                                    (itemView.context as Activity).runOnUiThread {
                                        goneViewAnimCreativeCollage2()
                                        homeItemBannerCollageCreate2Anim1.visibility = View.VISIBLE
                                        mCreativeCollage2AnimatorImg1 = ViewAnimator.animate(homeItemBannerCollageCreate2Anim1)
                                            .width(0f, mWidthItemBanner.toFloat())
                                            .translationX(mWidthTranslateXCollageCreate1, 0f)
                                            .duration(mTimeAnimationDelay500)
                                            .start()
                                    }
                                }
                            }
                            mCreativeCollage2Timer?.scheduleAtFixedRate(mCreativeCollage2TimeTask, mTimeAnimationDelay1000, mCreativeCollage2TimeDelay)
                        }
                    }
                } else if (homeDataModel.property.funtion == "CHANGE_SKY_1") {
                    cancelSky1()
                    homeItemBannerChangeSky1.visibility = View.VISIBLE
                    if (!mHomeDataBannerChangeSky1.listBitmap.isNullOrEmpty() && !mHomeDataBannerChangeSky1.listBitmap.contains(null)) {
                        homeItemBannerChangeSky1ImgRoot.setImageBitmap(mHomeDataBannerChangeSky1.listBitmap[0])
                    }
                } else if (homeDataModel.property.funtion == "BACKGROUND_CHANGER_2") {
                    cancelBackgroundChanger2()
                    homeItemBannerBackgroundChanger2.visibility = View.VISIBLE
                    if (!mHomeDataBannerBackgroundChanger2.listBitmap.isNullOrEmpty() && !mHomeDataBannerBackgroundChanger2.listBitmap.contains(null)
                    ) {
                        homeItemBannerBackgroundChanger2ImgRoot.setImageBitmap(mHomeDataBannerBackgroundChanger2.listBitmap[5])
                        homeItemBannerBackgroundChanger2Anim1.setImageBitmap(mHomeDataBannerBackgroundChanger2.listBitmap[0])
                        homeItemBannerBackgroundChanger2Anim2.setImageBitmap(mHomeDataBannerBackgroundChanger2.listBitmap[1])
                        homeItemBannerBackgroundChanger2Anim3.setImageBitmap(mHomeDataBannerBackgroundChanger2.listBitmap[2])
                        homeItemBannerBackgroundChanger2Anim4.setImageBitmap(mHomeDataBannerBackgroundChanger2.listBitmap[3])
                        homeItemBannerBackgroundChanger2Anim5.setImageBitmap(mHomeDataBannerBackgroundChanger2.listBitmap[4])
                        homeItemBannerBackgroundChanger2Anim6.setImageBitmap(mHomeDataBannerBackgroundChanger2.listBitmap[0])
                        mBackgroundChanger2Timer = Timer()
                        // Every 6000 ms the task collapses and hides Anim2 to Anim6, then shows
                        // Anim2 and widens it from 0 to the full banner width over 1000 ms. Anim3
                        // to Anim6 stay hidden after that.
                        mBackgroundChanger2TimeTask = object : TimerTask() {
                            override fun run() {
                                (itemView.context as Activity).runOnUiThread {
                                    goneViewAnimBackgroundChanger2()
                                    homeItemBannerBackgroundChanger2Anim2.visibility = View.VISIBLE
                                    mBackgroundChanger2AnimatorImg1 = ViewAnimator.animate(homeItemBannerBackgroundChanger2Anim2)
                                        .width(0f, mWidthItemBanner.toFloat())
                                        .duration(mTimeAnimationDelay1000)
                                        .start()
                                }
                            }
                        }
                        mBackgroundChanger2Timer?.scheduleAtFixedRate(mBackgroundChanger2TimeTask, mTimeAnimationDelay1000, mBackgroundChanger2TimeDelay)
                    }
                } else if (homeDataModel.property.funtion == "HAIR_1") {
                    cancelTimerHair1()
                    homeItemBannerHair1.visibility = View.VISIBLE
                    if (!mHomeDataBannerHair1.listBitmap.isNullOrEmpty() && !mHomeDataBannerHair1.listBitmap.contains(null)) {
                        homeItemBannerHair1Anim1.setImageBitmap(mHomeDataBannerHair1.listBitmap[mPositionHair1])
                        mHair1Timer = Timer()
                        mHair1TimeTask = object : TimerTask() {
                            override fun run() {
                                (itemView.context as Activity).runOnUiThread {
                                    // The field is read on each tick, so replacing
                                    // mHomeDataBannerHair1 takes effect at the next tick. With
                                    // three bitmaps the index goes 0, 1, 2, 0.
                                    mPositionHair1 = (mPositionHair1 + 1) % mHomeDataBannerHair1.listBitmap.size
                                    homeItemBannerHair1Anim1.setImageBitmap(mHomeDataBannerHair1.listBitmap[mPositionHair1])
                                }
                            }
                        }
                        mHair1Timer?.scheduleAtFixedRate(mHair1TimeTask, mTimeAnimationDelay1000, mTimeAnimationDelay1000)
                    }
                } else if (homeDataModel.property.funtion == "BACKGROUND_COLOR_1") {
                    // containerBanner runs on the UI thread, and Activity.runOnUiThread runs the
                    // block at once on that thread, so the image is shown synchronously.
                    homeItemBannerBackgroundColor.visibility = View.GONE
                    if (!mHomeDataBannerBackgroundColor.listBitmap.isNullOrEmpty() && !mHomeDataBannerBackgroundColor.listBitmap.contains(null)
                    ) {
                        (itemView.context as Activity).runOnUiThread {
                            homeItemBannerBackgroundColor.visibility = View.VISIBLE
                            homeItemBannerBGColorImgRoot.setImageBitmap(mHomeDataBannerBackgroundColor.listBitmap[0])
                        }
                    }
                } else if (homeDataModel.property.funtion == "BRUSH_2") {
                    homeItemBannerBrush2.visibility = View.GONE
                    if (!mHomeDataBannerBrush2.listBitmap.isNullOrEmpty() && !mHomeDataBannerBrush2.listBitmap.contains(null)
                    ) {
                        (itemView.context as Activity).runOnUiThread {
                            homeItemBannerBrush2.visibility = View.VISIBLE
                            homeItemBannerBrush2Root.setImageBitmap(mHomeDataBannerBrush2.listBitmap[0])
                        }
                    }
                } else if (homeDataModel.property.funtion == "BACKGROUND_EFFECT_1") {
                    cancelBackgroundEffect1()
                    homeItemBannerBackgroundEffect1.visibility = View.VISIBLE
                    if (!mHomeDataBannerBackgroundEffect1.listBitmap.isNullOrEmpty() && !mHomeDataBannerBackgroundEffect1.listBitmap.contains(null)) {
                        homeItemBannerBackgroundEffect1Anim1.setImageBitmap(mHomeDataBannerBackgroundEffect1.listBitmap[0])
                        homeItemBannerBackgroundEffect1Anim2.setImageBitmap(mHomeDataBannerBackgroundEffect1.listBitmap[1])
                        homeItemBannerBackgroundEffect1ImgRoot.setImageBitmap(mHomeDataBannerBackgroundEffect1.listBitmap[2])
                        mBackgroundEffect1Timer = Timer()
                        mBackgroundEffect1TimeTask = object : TimerTask() {
                            override fun run() {
                                (itemView.context as Activity).runOnUiThread {
                                    // Each tick resets Anim2 to the banner width minus
                                    // mWidthLeftBgBlur, then shrinks it to mWidthLeftBgBlur over
                                    // 1000 ms. With 1000 px and 30, it goes from 970 to 30, every
                                    // 3500 ms.
                                    goneViewAnimBackgroundEffect1()
                                    mBackgroundEffect1AnimatorImg1 = ViewAnimator.animate(homeItemBannerBackgroundEffect1Anim2)
                                        .width((mWidthItemBanner - mWidthLeftBgBlur).toFloat(), mWidthLeftBgBlur.toFloat())
                                        .duration(mTimeAnimationDelay1000)
                                        .start()
                                }
                            }
                        }
                        mBackgroundEffect1Timer?.scheduleAtFixedRate(mBackgroundEffect1TimeTask, mTimeAnimationDelay1000, mBackgroundEffect1TimeDelay)
                    }
                } else if (homeDataModel.property.funtion == "PIP_2") {
                    cancelTimerPIP2()
                    homeItemBannerPip3.visibility = View.VISIBLE
                    if (!mHomeDataBannerPip2.listBitmap.isNullOrEmpty() && !mHomeDataBannerPip2.listBitmap.contains(null)) {
                        homeItemBannerPip3Folder2ImgRoot.setImageBitmap(mHomeDataBannerPip2.listBitmap[0])
                        homeItemBannerPip3Folder2Anim2.setImageBitmap(mHomeDataBannerPip2.listBitmap[1])
                        homeItemBannerPip3Folder2ImgText.setImageBitmap(mHomeDataBannerPip2.listBitmap[2])
                        mPIP2Timer = Timer()
                        mPIP2TimeTask = object : TimerTask() {
                            override fun run() {
                                (itemView.context as Activity).runOnUiThread {
                                    // The three-value width animation goes out and back, from the
                                    // left margin to banner minus right margin and back to the
                                    // left margin in 1000 ms. Each run ends where it starts, so no
                                    // reset is done before the next 3500 ms tick.
                                    mPIP2AnimatorImg1 = ViewAnimator.animate(homeItemBannerPip3Folder2Anim2)
                                        .width(mWidthLeftPip2.toFloat(), (mWidthItemBanner - mWidthRight).toFloat(), mWidthLeftPip2.toFloat())
                                        .duration(mTimeAnimationDelay1000)
                                        .start()
                                }
                            }
                        }
                        mPIP2Timer?.scheduleAtFixedRate(mPIP2TimeTask, mTimeAnimationDelay1000, mPIP2TimeDelay)
                    }
                } else if (homeDataModel.property.funtion == "SPIRAL_1") {
                    homeItemBannerSpiral1.visibility = View.VISIBLE
                    if (!mHomeDataBannerSpiral1.listBitmap.isNullOrEmpty() && !mHomeDataBannerSpiral1.listBitmap.contains(null)) {
                        homeItemBannerSpiral1ImgRoot.setImageBitmap(mHomeDataBannerSpiral1.listBitmap[0])
                    }
                } else if (homeDataModel.property.funtion == "STORY_2") {
                    homeItemBannerStory2.visibility = View.VISIBLE
                    if (!mHomeDataBannerStory2.listBitmap.isNullOrEmpty() && !mHomeDataBannerStory2.listBitmap.contains(null)) {
                        homeItemBannerStory2ImgRoot.setImageBitmap(mHomeDataBannerStory2.listBitmap[0])
                    }
                } else if (homeDataModel.property.funtion == "PORTRAIT_1") {
                    cancelTimerPortrait1()
                    homeItemBannerPortrait1.visibility = View.VISIBLE
                    homeItemBannerPortrait1LayoutFolder1.visibility = View.GONE
                    homeItemBannerPortrait1LayoutFolder2.visibility = View.GONE
                    if (!mHomeDataBannerPortrait1.listBitmap.isNullOrEmpty() && !mHomeDataBannerPortrait1.listBitmap.contains(null)) {
                        if (mHomeDataBannerPortrait1.listBitmap.size == 1) { // folder 1
                            homeItemBannerPortrait1LayoutFolder1.visibility = View.VISIBLE
                            homeItemBannerPortrait1Folder1ImgRoot.setImageBitmap(mHomeDataBannerPortrait1.listBitmap[0])
                        } else { //folder 2
                            homeItemBannerPortrait1LayoutFolder2.visibility = View.VISIBLE
                            homeItemBannerPortrait1Folder2ImgRoot.setImageBitmap(mHomeDataBannerPortrait1.listBitmap[0])
                            homeItemBannerPortrait1Folder2Anim1.setImageBitmap(mHomeDataBannerPortrait1.listBitmap[1])
                            homeItemBannerPortrait1Folder2ImgText.setImageBitmap(mHomeDataBannerPortrait1.listBitmap[2])
                            mPortrait1Timer = Timer()
                            mPortrait1TimeTask = object : TimerTask() {
                                override fun run() {
                                    (itemView.context as Activity).runOnUiThread {
                                        // goneViewAnimPortrait1 resets the overlay to
                                        // mWidthLeftBgBlur. onCreateViewHolder computes that from
                                        // the same 10 dp as mWidthLeftPortrait1, so the reset
                                        // width equals the sweep's start. The sweep ends at the
                                        // banner width minus mWidthRightPortrait1.
                                        goneViewAnimPortrait1()
                                        mPortrait1AnimatorImg1 = ViewAnimator.animate(homeItemBannerPortrait1Folder2Anim1)
                                            .width(mWidthLeftPortrait1.toFloat(), (mWidthItemBanner - mWidthRightPortrait1).toFloat())
                                            .duration(mTimeAnimationDelay1000)
                                            .start()
                                    }
                                }
                            }
                            mPortrait1Timer?.scheduleAtFixedRate(mPortrait1TimeTask, mTimeAnimationDelay1000, mPortrait1TimeDelay)
                        }
                    }
                } else if (homeDataModel.property.funtion == "STICKER_1") {
                    cancelTimerSticker1()
                    homeItemBannerSticker1.visibility = View.VISIBLE
                    if (!mHomeDataBannerSticker1.listBitmap.isNullOrEmpty() && !mHomeDataBannerSticker1.listBitmap.contains(null)) {
                        homeItemBannerSticker1ImgRoot.setImageBitmap(mHomeDataBannerSticker1.listBitmap[0])
                        homeItemBannerSticker1Anim2.setImageBitmap(mHomeDataBannerSticker1.listBitmap[1])
                        homeItemBannerSticker1ImgText.setImageBitmap(mHomeDataBannerSticker1.listBitmap[2])
                        mSticker1Timer = Timer()
                        mSticker1TimeTask = object : TimerTask() {
                            override fun run() {
                                (itemView.context as Activity).runOnUiThread {
                                    goneViewAnimSticker1()
                                    mSticker1AnimatorImg1 = ViewAnimator.animate(homeItemBannerSticker1Anim2)
                                        .width(mWidthLeftSticker1.toFloat(), (mWidthItemBanner - mWidthRight).toFloat())
                                        .duration(mTimeAnimationDelay1000)
                                        .start()
                                }
                            }
                        }
                        mSticker1Timer?.scheduleAtFixedRate(mSticker1TimeTask, mTimeAnimationDelay1000, mSticker1TimeDelay)
                    }
                } else if (homeDataModel.property.funtion == "FILTER_1") {
                    cancelTimerFilter1()
                    homeItemBannerFilter1.visibility = View.VISIBLE
                    homeItemBannerFilter1LayoutFolder1.visibility = View.GONE
                    homeItemBannerFilter1LayoutFolder2.visibility = View.GONE
                    if (!mHomeDataBannerFilter1.listBitmap.isNullOrEmpty() && !mHomeDataBannerFilter1.listBitmap.contains(null)) {
                        // The bitmap count picks the mode. 1 shows a static folder-1 image. 2 runs
                        // a folder-1 wipe. 3 or more run the folder-2 cross-fade cycle.
                        val sizeIm = mHomeDataBannerFilter1.listBitmap.size
                        when (sizeIm) {
                            1 -> {  // folder1
                                homeItemBannerFilter1LayoutFolder1.visibility = View.VISIBLE
                                homeItemBannerFilter1Folder1ImgRoot.setImageBitmap(mHomeDataBannerFilter1.listBitmap[0])
                            }
                            // Every 3500 ms Anim1 is collapsed to width 0, shown, and widened to
                            // the full banner width over 1000 ms, revealing bitmap 1 over bitmap
                            // 0.
                            2 -> {
                                homeItemBannerFilter1LayoutFolder1.visibility = View.VISIBLE
                                homeItemBannerFilter1Folder1ImgRoot.setImageBitmap(mHomeDataBannerFilter1.listBitmap[0])
                                homeItemBannerFilter1Folder1Anim1.setImageBitmap(mHomeDataBannerFilter1.listBitmap[1])

                                mFilter1Folder1Timer = Timer()
                                mFilter1Folder1TimeTask = object : TimerTask() {
                                    override fun run() {
                                        (itemView.context as Activity).runOnUiThread {
                                            goneViewAnimFilter1Folder1()
                                            homeItemBannerFilter1Folder1Anim1.visibility = View.VISIBLE
                                            mFilter1Folder1ViewAnimatorImg1 = ViewAnimator.animate(homeItemBannerFilter1Folder1Anim1)
                                                .width(0f, mWidthItemBanner.toFloat())
                                                .duration(mTimeAnimationDelay1000)
                                                .start()
                                        }
                                    }
                                }
                                mFilter1Folder1Timer?.scheduleAtFixedRate(mFilter1Folder1TimeTask, mTimeAnimationDelay1000, mFilter1Folder1TimeDelay)
                            }
                            else -> {
                                // The cycle restarts from bitmap 0 on every bind, whatever
                                // position was reached before.
                                homeItemBannerFilter1LayoutFolder2.visibility = View.VISIBLE
                                mPositionFilter1Folder2 = 0
                                // With exactly four bitmaps only the folder-2 root is set. With
                                // any other count of three or more, ImgRoot1 takes the last
                                // bitmap, and both Folder1Anim1 and the folder-2 root take the
                                // first.
                                if (4 == sizeIm) {
                                    homeItemBannerFilter1Folder2ImgRoot.setImageBitmap(mHomeDataBannerFilter1.listBitmap[0])
                                } else {
                                    homeItemBannerFilter1Folder2ImgRoot1.setImageBitmap(mHomeDataBannerFilter1.listBitmap[sizeIm - 1]) // last
                                    homeItemBannerFilter1Folder1Anim1.setImageBitmap(mHomeDataBannerFilter1.listBitmap[0])
                                    homeItemBannerFilter1Folder2ImgRoot.setImageBitmap(mHomeDataBannerFilter1.listBitmap[0])
                                }
                                homeItemBannerFilter1Folder2Anim1.setImageBitmap(mHomeDataBannerFilter1.listBitmap[mPositionFilter1Folder2])
                                mFilter1Folder2Timer = Timer()
                                mFilter1Folder2TimeTask = object : TimerTask() {
                                    override fun run() {
                                        (itemView.context as Activity).runOnUiThread {
                                            goneViewAnimFilter1Folder2()
                                            // sizeIm is captured at bind while the bitmap list is
                                            // read from the field on each tick. With four bitmaps
                                            // the shown index goes 0, 1, 2, 3, 0, one step every
                                            // 1500 ms.
                                            mPositionFilter1Folder2 = (mPositionFilter1Folder2 + 1) % sizeIm
                                            homeItemBannerFilter1Folder2Anim1.setImageBitmap(mHomeDataBannerFilter1.listBitmap[mPositionFilter1Folder2])
                                            homeItemBannerFilter1Folder2Anim1.visibility = View.VISIBLE
                                            // Each step hides the overlay, swaps in the next
                                            // bitmap, shows it and fades alpha from 0 to 1 over
                                            // 300 ms.
                                            mFilter1Folder2ViewAnimatorImg1 = ViewAnimator.animate(homeItemBannerFilter1Folder2Anim1)
                                                .alpha(0f, 1f)
                                                .duration(mTimeAnimationDelay300)
                                                .start()
                                        }
                                    }
                                }
                                mFilter1Folder2Timer?.scheduleAtFixedRate(mFilter1Folder2TimeTask, mTimeAnimationDelay1000, mFilter1Folder2TimeDelay)
                            }
                        }
                    }
                } else if (homeDataModel.property.funtion == "FRAME_PHOTO_1") {
                    cancelTimerFramePhoto1()
                    homeItemBannerFramePhoto1.visibility = View.VISIBLE
                    if (!mHomeDataBannerFramePhoto1.listBitmap.isNullOrEmpty() && !mHomeDataBannerFramePhoto1.listBitmap.contains(null)) {
                        homeItemBannerFramePhoto1ImgRoot.setImageBitmap(mHomeDataBannerFramePhoto1.listBitmap[0])
                    }
                } else if (homeDataModel.property.funtion == "BLUR_BACKGROUNG_1") {
                    cancelTimerBgBlur1()
                    homeItemBannerBgBlur1.visibility = View.VISIBLE
                    if (!mHomeDataBannerBgBlur1.listBitmap.isNullOrEmpty() && !mHomeDataBannerBgBlur1.listBitmap.contains(null)) {
                        homeItemBannerBgBlur1ImgRoot.setImageBitmap(mHomeDataBannerBgBlur1.listBitmap[0])
                        homeItemBannerBgBlur1Anim1.setImageBitmap(mHomeDataBannerBgBlur1.listBitmap[1])
                        homeItemBannerBgBlur1ImgRoot1.setImageBitmap(mHomeDataBannerBgBlur1.listBitmap[2])
                        mBgBlur1Timer = Timer()
                        mBgBlur1TimeTask = object : TimerTask() {
                            override fun run() {
                                (itemView.context as Activity).runOnUiThread {
                                    // Every 3500 ms the overlay is collapsed and hidden, then
                                    // shown and widened from mWidthLeftBgBlur1 to the banner width
                                    // minus mWidthRightBgBlur1, which is 40 dp, over 1000 ms.
                                    goneViewAnimBgBlur1()
                                    homeItemBannerBgBlur1Anim1.visibility = View.VISIBLE
                                    mBgBlur1AnimatorImg1 = ViewAnimator.animate(homeItemBannerBgBlur1Anim1)
                                        .width(mWidthLeftBgBlur1.toFloat(), (mWidthItemBanner - mWidthRightBgBlur1).toFloat())
                                        .duration(mTimeAnimationDelay1000)
                                        .start()
                                }
                            }
                        }
                        mBgBlur1Timer?.scheduleAtFixedRate(mBgBlur1TimeTask, mTimeAnimationDelay1000, mBgBlur1TimeDelay)
                    }
                } else if (homeDataModel.property.funtion == "COLLAGE_CLASSIC_1") {
                    homeItemBannerCollageClassic1.visibility = View.VISIBLE
                    if (!mHomeDataBannerCollageClassic1.listBitmap.isNullOrEmpty() && !mHomeDataBannerCollageClassic1.listBitmap.contains(null)
                    ) {
                        homeItemBannerCollageClassic1ImgRoot.setImageBitmap(mHomeDataBannerCollageClassic1.listBitmap[0])
                    }
                } else if (homeDataModel.property.funtion == "EMOJI_1") {
                    cancelTimerBgEmoji3()
                    homeItemBannerBgEmoji3.visibility = View.VISIBLE
                    if (!mHomeDataBannerEmoji1.listBitmap.isNullOrEmpty() && !mHomeDataBannerEmoji1.listBitmap.contains(null)) {
                        homeItemBannerBgEmoji3Anim1.setImageBitmap(mHomeDataBannerEmoji1.listBitmap[0])
                        homeItemBannerBgEmoji3Anim2.setImageBitmap(mHomeDataBannerEmoji1.listBitmap[1])
                        homeItemBannerBgEmoji3ImgRoot.setImageBitmap(mHomeDataBannerEmoji1.listBitmap[2])
                        mEmojiTimer = Timer()
                        mEmojiTimeTask = object : TimerTask() {
                            override fun run() {
                                (itemView.context as Activity).runOnUiThread {
                                    // No reset runs inside the task. The animation's explicit
                                    // from-value of 0 restarts the wipe to full banner width on
                                    // every 3500 ms tick.
                                    homeItemBannerBgEmoji3Anim2.visibility = View.VISIBLE
                                    mEmojiAnimatorImg1 = ViewAnimator.animate(homeItemBannerBgEmoji3Anim2)
                                        .width(0f, mWidthItemBanner.toFloat())
                                        .duration(mTimeAnimationDelay1000)
                                        .start()
                                }
                            }
                        }
                        mEmojiTimer?.scheduleAtFixedRate(mEmojiTimeTask, mTimeAnimationDelay1000, mEmojiTimeDelay)
                    }
                } else if (homeDataModel.property.funtion == "GLITCH_1") {
                    homeItemBannerGlitch1.visibility = View.VISIBLE
                    if (!mHomeDataBannerGlitch1.listBitmap.isNullOrEmpty() && !mHomeDataBannerGlitch1.listBitmap.contains(null)) {
                        homeItemBannerGlitch1ImgRoot.setImageBitmap(mHomeDataBannerGlitch1.listBitmap[0])
                    }
                }
            }


            // Registered on every bind, even while timers are stopped, so a tap always reports the
            // model bound last.
            LibClickAnimUtils.setOnCustomTouchViewAlphaNotOther(itemView) {
                onClickBanner(homeDataModel)
            }
        }

        /**
         * Hides every function container, so only the one chosen in containerBanner becomes
         * visible again.
         */
        private fun hideAllLayoutBanner() {
            homeItemBannerMagic1.visibility = View.GONE
            homeItemBannerCollageCreate1.visibility = View.GONE
            homeItemBannerChangeSky1.visibility = View.GONE
            homeItemBannerBackgroundChanger2.visibility = View.GONE
            homeItemBannerHair1.visibility = View.GONE
            homeItemBannerBackgroundEffect1.visibility = View.GONE
            homeItemBannerPip3.visibility = View.GONE
            homeItemBannerSpiral1.visibility = View.GONE
            homeItemBannerStory2.visibility = View.GONE
            homeItemBannerPortrait1.visibility = View.GONE
            homeItemBannerSticker1.visibility = View.GONE
            homeItemBannerFilter1.visibility = View.GONE
            homeItemBannerFramePhoto1.visibility = View.GONE
            homeItemBannerBgBlur1.visibility = View.GONE
            homeItemBannerCollageClassic1.visibility = View.GONE
            homeItemBannerBgEmoji3.visibility = View.GONE
            homeItemBannerBgEmoji1.visibility = View.GONE
            homeItemBannerGlitch1.visibility = View.GONE
            homeItemBannerBackgroundColor.visibility = View.GONE
            homeItemBannerBrush2.visibility = View.GONE
        }

        /**
         * Runs every per-function cancel, each of which also resets its overlay views. It is
         * called from containerBanner, onViewRecycled and the detach listener, and must run on the
         * UI thread because the resets touch views.
         */
        fun cancelAllTimer() {
            cancelMagic1()
            cancelSky1()
            cancelBackgroundChanger2()
            cancelTimerHair1()
            cancelBackgroundEffect1()
            cancelTimerPortrait1()
            cancelTimerSticker1()
            cancelTimerFilter1()
            cancelTimerFramePhoto1()
            cancelTimerBgBlur1()
            cancelTimerBgEmoji3()
            cancelTimerPIP2()
            cancelTimerCreativeCollage2()
        }

        /**
         * Timer.cancel drops all scheduled runs, and calling it again on a cancelled timer has no
         * effect, so repeated cancels are harmless. The null checks cover functions whose branch
         * has never run on this holder.
         */
        private fun cancelMagic1() {
            if (mMagic1Folder2Timer != null) {
                mMagic1Folder2Timer!!.cancel()
            }
            if (mMagic1Folder2TimeTask != null) {
                mMagic1Folder2TimeTask!!.cancel()
            }

            if (mMagic1Folder2AnimatorImg1 != null) {
                mMagic1Folder2AnimatorImg1!!.cancel()
            }
            if (mMagic1Folder2AnimatorImg2 != null) {
                mMagic1Folder2AnimatorImg2!!.cancel()
            }
            if (mMagic1Folder2AnimatorImg3 != null) {
                mMagic1Folder2AnimatorImg3!!.cancel()
            }
            if (mMagic1Folder2AnimatorGone != null) {
                mMagic1Folder2AnimatorGone!!.cancel()
            }
            // Snaps the overlay back, so a later bind or a cancelled mid-sweep animation never
            // leaves it half-wide.
            goneViewAnimMagic1Folder2()
        }

        /**
         * Public because the MAGIC_1 task calls it at the start of each tick.
         */
        fun goneViewAnimMagic1Folder2() {
            homeItemBannerMagic1Folder2Anim1.layoutParams.width = mWidthLeftMagic
            // Changing layoutParams.width in place does not relayout the view by itself.
            // requestLayout makes the new width apply.
            homeItemBannerMagic1Folder2Anim1.requestLayout()
        }

        private fun cancelSky1() {
            if (mSky1Timer != null) {
                mSky1Timer!!.cancel()
            }
            if (mSky1TimeTask != null) {
                mSky1TimeTask!!.cancel()
            }
            if (mSky1AnimatorImg1 != null) {
                mSky1AnimatorImg1!!.cancel()
            }
            if (mSky1AnimatorImg2 != null) {
                mSky1AnimatorImg2!!.cancel()
            }
            if (mSky1AnimatorGone != null) {
                mSky1AnimatorGone!!.cancel()
            }
            goneViewAnimSky1()
        }

        /**
         * Collapses the sky overlay to width 0 and hides it.
         */
        private fun goneViewAnimSky1() {
            homeItemBannerChangeSky1Anim1.layoutParams.width = 0
            homeItemBannerChangeSky1Anim1.requestLayout()
            homeItemBannerChangeSky1Anim1.visibility = View.GONE
        }

        /**
         * Cancels the timer, the task and all animator slots, then collapses the overlays. Only
         * AnimatorImg1 is ever assigned in containerBanner.
         */
        private fun cancelBackgroundChanger2() {
            if (mBackgroundChanger2Timer != null) {
                mBackgroundChanger2Timer!!.cancel()
            }
            if (mBackgroundChanger2TimeTask != null) {
                mBackgroundChanger2TimeTask!!.cancel()
            }
            if (mBackgroundChanger2AnimatorImg1 != null) {
                mBackgroundChanger2AnimatorImg1!!.cancel()
            }
            if (mBackgroundChanger2AnimatorImg2 != null) {
                mBackgroundChanger2AnimatorImg2!!.cancel()
            }
            if (mBackgroundChanger2AnimatorImg3 != null) {
                mBackgroundChanger2AnimatorImg3!!.cancel()
            }
            if (mBackgroundChanger2AnimatorImg4 != null) {
                mBackgroundChanger2AnimatorImg4!!.cancel()
            }
            if (mBackgroundChanger2AnimatorImg5 != null) {
                mBackgroundChanger2AnimatorImg5!!.cancel()
            }
            if (mBackgroundChanger2AnimatorGone != null) {
                mBackgroundChanger2AnimatorGone!!.cancel()
            }
            goneViewAnimBackgroundChanger2()
        }

        /**
         * Collapses and hides Anim2 to Anim6 and leaves Anim1 as it is. The BACKGROUND_CHANGER_2
         * task calls it before each new wipe.
         */
        fun goneViewAnimBackgroundChanger2() {
            homeItemBannerBackgroundChanger2Anim2.layoutParams.width = 0
            homeItemBannerBackgroundChanger2Anim2.requestLayout()
            homeItemBannerBackgroundChanger2Anim2.visibility = View.GONE
            homeItemBannerBackgroundChanger2Anim3.layoutParams.width = 0
            homeItemBannerBackgroundChanger2Anim3.requestLayout()
            homeItemBannerBackgroundChanger2Anim3.visibility = View.GONE
            homeItemBannerBackgroundChanger2Anim4.layoutParams.width = 0
            homeItemBannerBackgroundChanger2Anim4.requestLayout()
            homeItemBannerBackgroundChanger2Anim4.visibility = View.GONE
            homeItemBannerBackgroundChanger2Anim5.layoutParams.width = 0
            homeItemBannerBackgroundChanger2Anim5.requestLayout()
            homeItemBannerBackgroundChanger2Anim5.visibility = View.GONE
            homeItemBannerBackgroundChanger2Anim6.layoutParams.width = 0
            homeItemBannerBackgroundChanger2Anim6.requestLayout()
            homeItemBannerBackgroundChanger2Anim6.visibility = View.GONE
        }


        /**
         * Stops the image cycle only. mPositionHair1 is kept, so the next bind resumes from the
         * last image shown.
         */
        private fun cancelTimerHair1() {
            if (mHair1Timer != null) {
                mHair1Timer!!.cancel()
            }
            if (mHair1TimeTask != null) {
                mHair1TimeTask!!.cancel()
            }
        }

        private fun cancelBackgroundEffect1() {
            if (mBackgroundEffect1Timer != null) {
                mBackgroundEffect1Timer!!.cancel()
            }
            if (mBackgroundEffect1TimeTask != null) {
                mBackgroundEffect1TimeTask!!.cancel()
            }
            if (mBackgroundEffect1AnimatorImg1 != null) {
                mBackgroundEffect1AnimatorImg1!!.cancel()
            }
            if (mBackgroundEffect1AnimatorImg2 != null) {
                mBackgroundEffect1AnimatorImg2!!.cancel()
            }
            if (mBackgroundEffect1AnimatorGone != null) {
                mBackgroundEffect1AnimatorGone!!.cancel()
            }
            goneViewAnimBackgroundEffect1()
        }

        /**
         * Resets Anim2 to its widest value, the start of the shrinking sweep, rather than
         * collapsing it.
         */
        fun goneViewAnimBackgroundEffect1() {
            homeItemBannerBackgroundEffect1Anim2.layoutParams.width = mWidthItemBanner - mWidthLeftBgBlur
            homeItemBannerBackgroundEffect1Anim2.requestLayout()
        }

        /**
         * Cancels the portrait timer, task and animators, then restores the overlay's start width.
         */
        private fun cancelTimerPortrait1() {
            if (mPortrait1Timer != null) {
                mPortrait1Timer!!.cancel()
            }
            if (mPortrait1TimeTask != null) {
                mPortrait1TimeTask!!.cancel()
            }
            if (mPortrait1AnimatorImg1 != null) {
                mPortrait1AnimatorImg1!!.cancel()
            }
            if (mPortrait1AnimatorImg2 != null) {
                mPortrait1AnimatorImg2!!.cancel()
            }
            if (mPortrait1AnimatorGone != null) {
                mPortrait1AnimatorGone!!.cancel()
            }
            goneViewAnimPortrait1()
        }

        /**
         * Unlike most resets, this one leaves the overlay VISIBLE, at the starting width of the
         * portrait sweep.
         */
        fun goneViewAnimPortrait1() {
            homeItemBannerPortrait1Folder2Anim1.layoutParams.width = mWidthLeftBgBlur
            homeItemBannerPortrait1Folder2Anim1.requestLayout()
            homeItemBannerPortrait1Folder2Anim1.visibility = View.VISIBLE
        }

        /**
         * Cancels PIP_2 timing and restores the overlay to the left margin, the point where each
         * out-and-back sweep begins.
         */
        private fun cancelTimerPIP2() {
            if (mPIP2Timer != null) {
                mPIP2Timer!!.cancel()
            }
            if (mPIP2TimeTask != null) {
                mPIP2TimeTask!!.cancel()
            }
            if (mPIP2AnimatorImg1 != null) {
                mPIP2AnimatorImg1!!.cancel()
            }
            if (mPIP2AnimatorImg2 != null) {
                mPIP2AnimatorImg2!!.cancel()
            }
            if (mPIP2AnimatorGone != null) {
                mPIP2AnimatorGone!!.cancel()
            }
            goneViewAnimPIP2()
        }

        private fun goneViewAnimPIP2() {
            homeItemBannerPip3Folder2Anim2.layoutParams.width = mWidthLeftPip2
            homeItemBannerPip3Folder2Anim2.requestLayout()
        }

        /**
         * Cancels STICKER_1 timing and snaps its overlay back to the sweep's start width.
         */
        private fun cancelTimerSticker1() {
            if (mSticker1Timer != null) {
                mSticker1Timer!!.cancel()
            }
            if (mSticker1TimeTask != null) {
                mSticker1TimeTask!!.cancel()
            }
            if (mSticker1AnimatorImg1 != null) {
                mSticker1AnimatorImg1!!.cancel()
            }
            if (mSticker1AnimatorImg2 != null) {
                mSticker1AnimatorImg2!!.cancel()
            }
            if (mSticker1AnimatorGone != null) {
                mSticker1AnimatorGone!!.cancel()
            }
            goneViewAnimSticker1()
        }

        fun goneViewAnimSticker1() {
            homeItemBannerSticker1Anim2.layoutParams.width = mWidthLeftSticker1
            homeItemBannerSticker1Anim2.requestLayout()
        }

        /**
         * Both folder timers are cancelled, because either one may have been started depending on
         * the bitmap count.
         */
        private fun cancelTimerFilter1() {
            if (mFilter1Folder1Timer != null) {
                mFilter1Folder1Timer!!.cancel()
            }
            if (mFilter1Folder1TimeTask != null) {
                mFilter1Folder1TimeTask!!.cancel()
            }
            if (mFilter1Folder1ViewAnimatorImg1 != null) {
                mFilter1Folder1ViewAnimatorImg1!!.cancel()
            }
            if (mFilter1Folder1ViewAnimatorImg2 != null) {
                mFilter1Folder1ViewAnimatorImg2!!.cancel()
            }
            if (mFilter1Folder1ViewAnimatorGone != null) {
                mFilter1Folder1ViewAnimatorGone!!.cancel()
            }
            if (mFilter1Folder2Timer != null) {
                mFilter1Folder2Timer!!.cancel()
            }
            if (mFilter1Folder2TimeTask != null) {
                mFilter1Folder2TimeTask!!.cancel()
            }
            if (mFilter1Folder2ViewAnimatorImg1 != null) {
                mFilter1Folder2ViewAnimatorImg1!!.cancel()
            }
            if (mFilter1Folder2ViewAnimatorGone != null) {
                mFilter1Folder2ViewAnimatorGone!!.cancel()
            }
            // Both folder overlays are reset, whichever was in use.
            goneViewAnimFilter1Folder1()
            goneViewAnimFilter1Folder2()
        }

        fun goneViewAnimFilter1Folder1() {
            homeItemBannerFilter1Folder1Anim1.layoutParams.width = 0
            homeItemBannerFilter1Folder1Anim1.requestLayout()
            homeItemBannerFilter1Folder1Anim1.visibility = View.GONE
        }

        /**
         * Hides the cross-fade overlay. Its width is left as is, since the folder-2 cycle animates
         * only alpha.
         */
        fun goneViewAnimFilter1Folder2() {
            homeItemBannerFilter1Folder2Anim1.visibility = View.GONE
        }


        /**
         * Cancels whatever FramePhoto1 references exist and hides Anim1.
         */
        private fun cancelTimerFramePhoto1() {
            if (mFramePhoto1Timer != null) {
                mFramePhoto1Timer!!.cancel()
            }
            if (mFramePhoto1TimeTask != null) {
                mFramePhoto1TimeTask!!.cancel()
            }
            if (mFramePhoto1ViewAnimatorImg1 != null) {
                mFramePhoto1ViewAnimatorImg1!!.cancel()
            }
            if (mFramePhoto1ViewAnimatorGone != null) {
                mFramePhoto1ViewAnimatorGone!!.cancel()
            }
            goneViewAnimFramePhoto1()
        }

        private fun goneViewAnimFramePhoto1() {
            homeItemBannerFramePhoto1Anim1.visibility = View.GONE
        }

        /**
         * Cancels the BgBlur1 timer, task and animators, then collapses the overlay.
         */
        private fun cancelTimerBgBlur1() {
            if (mBgBlur1Timer != null) {
                mBgBlur1Timer!!.cancel()
            }
            if (mBgBlur1TimeTask != null) {
                mBgBlur1TimeTask!!.cancel()
            }
            if (mBgBlur1AnimatorImg1 != null) {
                mBgBlur1AnimatorImg1!!.cancel()
            }
            if (mBgBlur1AnimatorImg2 != null) {
                mBgBlur1AnimatorImg2!!.cancel()
            }
            if (mBgBlur1AnimatorGone != null) {
                mBgBlur1AnimatorGone!!.cancel()
            }
            goneViewAnimBgBlur1()
        }

        /**
         * Collapses and hides the blur overlay. The next tick shows it again before sweeping.
         */
        fun goneViewAnimBgBlur1() {
            homeItemBannerBgBlur1Anim1.layoutParams.width = 0
            homeItemBannerBgBlur1Anim1.requestLayout()
            homeItemBannerBgBlur1Anim1.visibility = View.GONE
        }

        /**
         * Cancels the emoji timer, task and animators, then collapses the overlay.
         */
        private fun cancelTimerBgEmoji3() {
            if (mEmojiTimer != null) {
                mEmojiTimer!!.cancel()
            }
            if (mEmojiTimeTask != null) {
                mEmojiTimeTask!!.cancel()
            }
            if (mEmojiAnimatorImg1 != null) {
                mEmojiAnimatorImg1!!.cancel()
            }
            if (mEmojiAnimatorImg2 != null) {
                mEmojiAnimatorImg2!!.cancel()
            }
            if (mEmojiAnimatorGone != null) {
                mEmojiAnimatorGone!!.cancel()
            }
            goneViewAnimEmoji()
        }

        private fun goneViewAnimEmoji() {
            homeItemBannerBgEmoji3Anim2.layoutParams.width = 0
            homeItemBannerBgEmoji3Anim2.requestLayout()
            homeItemBannerBgEmoji3Anim2.visibility = View.GONE
        }

        /**
         * Cancels both COLLAGE_CREATE_1 timer pairs, the wipe and the blink, before resetting the
         * views.
         */
        private fun cancelTimerCreativeCollage2() {
            if (mCreativeCollage2Timer != null) {
                mCreativeCollage2Timer!!.cancel()
            }
            if (mCreativeCollage2TimeTask != null) {
                mCreativeCollage2TimeTask!!.cancel()
            }
            if (mCreativeCollage2Timer1 != null) {
                mCreativeCollage2Timer1!!.cancel()
            }
            if (mCreativeCollage2TimeTask1 != null) {
                mCreativeCollage2TimeTask1!!.cancel()
            }
            if (mCreativeCollage2AnimatorImg1 != null) {
                mCreativeCollage2AnimatorImg1!!.cancel()
            }
            if (mCreativeCollage2AnimatorImg2 != null) {
                mCreativeCollage2AnimatorImg2!!.cancel()
            }
            if (mCreativeCollage2AnimatorGone != null) {
                mCreativeCollage2AnimatorGone!!.cancel()
            }
            goneViewAnimCreativeCollage2()
        }

        /**
         * Resets both collage overlays: Anim1 is collapsed and hidden for the next wipe, and Anim2
         * is hidden so the blink restarts from GONE.
         */
        fun goneViewAnimCreativeCollage2() {
            homeItemBannerCollageCreate2Anim1.layoutParams.width = 0
            homeItemBannerCollageCreate2Anim1.requestLayout()
            homeItemBannerCollageCreate2Anim1.visibility = View.GONE
            homeItemBannerCollageCreate2Anim2.visibility = View.GONE
        }
    }

    // One data holder per banner function, each starting as an empty instance so containerBanner
    // can read listBitmap without a null check. The setters replace the reference without
    // notifying, so rows already bound keep their images until their next bind, except where a
    // running task reads the field on each tick.
    var mHomeDataBannerMagic1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerCollageCreate1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerChangeSky1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerBackgroundChanger2: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerHair1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerPip2: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerBackgroundEffect1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerBackgroundColor: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerSpiral1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerStory2: MagicHomeDataBanner = MagicHomeDataBanner()

    var mHomeDataBannerPortrait1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerSticker1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerFilter1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerFramePhoto1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerBgBlur1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerCollageClassic1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerEmoji1: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerBrush2: MagicHomeDataBanner = MagicHomeDataBanner()
    var mHomeDataBannerGlitch1: MagicHomeDataBanner = MagicHomeDataBanner()

    // Stores the reference as given. Call notifyDataSetChanged or rebind afterwards for rows
    // already on screen to pick it up.
    fun setListBannerMagic1(data: MagicHomeDataBanner) {
        mHomeDataBannerMagic1 = data
    }

    fun setListBannerCollageCreate1(data: MagicHomeDataBanner) {
        mHomeDataBannerCollageCreate1 = data
    }

    fun setListBannerChangeSky1(data: MagicHomeDataBanner) {
        mHomeDataBannerChangeSky1 = data
    }

    fun setListBannerBackgroundChanger2(data: MagicHomeDataBanner) {
        mHomeDataBannerBackgroundChanger2 = data
    }

    fun setListBannerHair1(data: MagicHomeDataBanner) {
        mHomeDataBannerHair1 = data
    }

    fun setListBannerPip2(data: MagicHomeDataBanner) {
        mHomeDataBannerPip2 = data
    }

    fun setListBannerBackgroundEffect1(data: MagicHomeDataBanner) {
        mHomeDataBannerBackgroundEffect1 = data
    }

    fun setListBannerBackgroundColor(data: MagicHomeDataBanner) {
        mHomeDataBannerBackgroundColor = data
    }

    fun setListBannerSpiral1(data: MagicHomeDataBanner) {
        mHomeDataBannerSpiral1 = data
    }

    fun setListBannerStory2(data: MagicHomeDataBanner) {
        mHomeDataBannerStory2 = data
    }

    fun setListBannerPortrait1(data: MagicHomeDataBanner) {
        mHomeDataBannerPortrait1 = data
    }

    fun setListBannerSticker1(data: MagicHomeDataBanner) {
        mHomeDataBannerSticker1 = data
    }

    fun setListBannerFilter1(data: MagicHomeDataBanner) {
        mHomeDataBannerFilter1 = data
    }

    fun setListBannerFramePhoto1(data: MagicHomeDataBanner) {
        mHomeDataBannerFramePhoto1 = data
    }

    fun setListBannerBgBlur1(data: MagicHomeDataBanner) {
        mHomeDataBannerBgBlur1 = data
    }

    fun setListBannerCollageClassic1(data: MagicHomeDataBanner) {
        mHomeDataBannerCollageClassic1 = data
    }

    fun setListBannerEmoji1(data: MagicHomeDataBanner) {
        mHomeDataBannerEmoji1 = data
    }

    fun setListBannerBrush2(data: MagicHomeDataBanner) {
        mHomeDataBannerBrush2 = data
    }

    fun setListBannerGlitch1(data: MagicHomeDataBanner) {
        mHomeDataBannerGlitch1 = data
    }


    // View type ids returned by getItemViewType and switched on in onCreateViewHolder. TYPE_BANNER
    // is also the fallback for unknown types.
    companion object {
        private const val TYPE_SLIDE_TOP = 0
        private const val TYPE_ADS = 1
        private const val TYPE_VIP = 2
        private const val TYPE_LIST = 3
        private const val TYPE_BANNER = 4
    }

}
