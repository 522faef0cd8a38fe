/*
 * Serves a fixed list of fragments to a ViewPager2. Each page index returns the stored instance at
 * that index, and the list size is the page count.
 */
package g3.module.backgroundchanger.reskin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class BGChangeHomeFragmentAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
    private val mFragmentList = ArrayList<Fragment>()
    /**
     * Appends without any change notification, so pages should be added before the pager reads the
     * count.
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

}
