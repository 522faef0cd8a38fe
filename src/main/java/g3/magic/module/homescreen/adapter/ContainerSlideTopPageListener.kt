/*
 * Keeps a SeekBar inside the holder's view in step with the selected ViewPager page, and leaves
 * the scroll callbacks empty.
 */
package g3.magic.module.homescreen.adapter

import android.widget.SeekBar
import androidx.viewpager.widget.ViewPager
import g3.magic.module.homescreen.R

internal class ContainerSlideTopPageListener(
    private val holder: MagicHomeRvAdapter.SlideTopHolder,
    private val adapter: MagicHomeRvAdapter
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {
        // The page index is folded onto the slide list size and made 1-based, so with 3 slides
        // page 7 gives 7 % 3 + 1 = 2.
        holder.containerView.findViewById<SeekBar>(R.id.homeItemSlideTopSeekBarPager).progress =
            position % adapter.mListSlideTop.size + 1
    }
}
