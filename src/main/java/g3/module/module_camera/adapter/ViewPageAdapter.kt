/*
 * Keeps fragments and titles as two parallel lists filled by addFragment, so a page's index is its
 * place in both. Only the current page is resumed; the others stay at most started.
 */
package g3.module.module_camera.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of a ViewPager, one fragment each, with the title it was added under.
 */
class ViewPageAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * No notifyDataSetChanged here, so pages are best added before the pager gets the adapter.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun getTitleItem(position: Int): String = titles[position]

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    fun getSizeFragment(): Int = fragments.size
}
