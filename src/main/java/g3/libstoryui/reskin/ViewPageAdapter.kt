/*
 * Feeds a ViewPager2 from a list of Fragment instances built up with addFragment or
 * addFragmentAtFirst. createFragment returns the stored instance and attaches the current
 * PhotoObject under the key EXTRA. setPhotoObject must therefore run before pages are created, or
 * those pages receive null.
 */
package g3.libstoryui.reskin

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import g3.libstoryui.network.PhotoObject

class ViewPageAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
    private var photoObject: PhotoObject? = null
    private val fragmentList = ArrayList<Fragment>()

    // lay ra du lieu ve de hien thi sang tab
    fun getListData(): ArrayList<Fragment> {
        return fragmentList
    }

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    fun addFragmentAtFirst(fragment: Fragment) {
        // Inserting at index 0 moves every existing page one position later.
        fragmentList.add(0, fragment)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = fragmentList[position]
        val bundle = Bundle()
        bundle.putSerializable("EXTRA", photoObject)
        fragment.arguments = bundle
        return fragment
    }

    fun setPhotoObject(photoObject: PhotoObject) {
        this.photoObject = photoObject
    }
}
