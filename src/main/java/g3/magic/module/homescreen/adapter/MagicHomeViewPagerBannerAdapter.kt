/*
 * Supplies a ViewPager with an effectively endless strip of slides by reporting Integer.MAX_VALUE
 * pages and mapping each position onto mListImages by modulo. Each page is inflated when the pager
 * asks for it, its image is loaded at the fixed item size, and a click reports the mapped index
 * through onClickViewPage. Saved state is not kept.
 */
package g3.magic.module.homescreen.adapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import g3.magic.module.homescreen.R
import g3.magic.module.homescreen.apputils.MagicHomeAppUtils
import g3.magic.module.homescreen.entities.MagicHomeDataSlideTop
import java.util.ArrayList

class MagicHomeViewPagerBannerAdapter(
    context: Context,
    var mListImages: ArrayList<MagicHomeDataSlideTop>,
    private val mWidthItem: Int,
    private val mHeightItem: Int,
    var onClickViewPage: ((Int) -> Unit)
) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    /**
     * With 4 images, position 9 shows image 9 % 4 = 1 and a click reports 1, and an empty list
     * makes the modulo throw.
     */
    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        var mItemView = inflater.inflate(R.layout.home_layout_item_pager_sliding, view, false)
        val mSlidingImg = mItemView.findViewById(R.id.homeItemPagerSlideImg) as ImageView
        mSlidingImg.let {
            MagicHomeAppUtils.setImage(
                it,
                mListImages[position % mListImages.size].linkSlideTop,
                mWidthItem,
                mHeightItem
            )
        }
        mItemView.setOnClickListener {
            onClickViewPage.invoke(position % mListImages.size)
        }
        view.addView(mItemView, 0)
        return mItemView
    }

    /**
     * Each page object is the inflated view itself, so the pager matches a view to the value from
     * instantiateItem by equality.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
    override fun getCount(): Int = Integer.MAX_VALUE
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
}
