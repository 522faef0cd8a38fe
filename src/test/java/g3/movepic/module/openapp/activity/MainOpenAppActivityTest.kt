/*
 * Robolectric test of the first-run pager in MainOpenAppActivity, run through HostOpenAppActivity,
 * a subclass that supplies the texts. page() asks the pager's FragmentPagerAdapter for the item at
 * the current position, so each assertion checks which fragment class the next button has reached.
 * Storage results are delivered by calling onRequestPermissionsResult directly, and the pager
 * leaves the policy page only once both permissions come back granted.
 */
package g3.movepic.module.openapp.activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.viewpager.widget.ViewPager
import g3.module.home.tutorial.fragment.ConfirmFragment
import g3.module.home.tutorial.fragment.PolicyFragment
import g3.module.home.tutorial.fragment.SettingFragment
import g3.module.home.tutorial.fragment.SupportFragment
import g3.movepic.module.openapp.R
import g3.testing.CatalogueServerRule
import g3.testing.Screens.tap
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * MainOpenAppActivity is abstract: the app that hosts it gives the texts, as this subclass does.
 * No activity is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class MainOpenAppActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    class HostOpenAppActivity : MainOpenAppActivity() {
        // The override passes a name and a folder hint to initViewPage; the folder hint is read
        // back from SettingFragment.titleHint at the end.
        override fun setTextForViewOpenApp() = initViewPage("Photo Editor", "Pictures/PhotoEditor")
    }

    @Test
    fun nextWalksSupportPolicyConfirmAndSettingOnceStorageIsGranted() {
        val screen = Robolectric.buildActivity(HostOpenAppActivity::class.java).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.mpOpenAppLayoutViewPage)
        val next = screen.findViewById<View>(R.id.mpOpenAppLayoutNextOne)
        // Checks the class that the adapter gives for the current position, not the fragment
        // attached on screen.
        fun page() = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(pager.currentItem)

        assertTrue(page() is SupportFragment)
        tap(next)
        assertTrue(page() is PolicyFragment)
        // Policy accepted: storage is asked for, and the page stays until it is granted.
        tap(next)
        val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The next tap on the policy page asks for both storage permissions in this order.
        assertArrayEquals(storage, shadowOf(screen).lastRequestedPermission.requestedPermissions)
        assertEquals(1, pager.currentItem)
        // A single denial is enough to keep the pager on page 1, the policy page.
        screen.onRequestPermissionsResult(1000, storage, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        assertEquals(1, pager.currentItem)
        screen.onRequestPermissionsResult(1000, storage, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertTrue(page() is ConfirmFragment)
        tap(next)
        assertTrue(page() is SettingFragment)
        // The hint given to initViewPage is read from the SettingFragment class.
        assertEquals("Pictures/PhotoEditor", SettingFragment.titleHint)
    }
}
