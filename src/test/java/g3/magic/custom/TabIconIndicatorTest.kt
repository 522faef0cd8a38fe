/*
 * Builds a two-page pager and an icon tab strip over it, gives the strip one PNG path per page,
 * and checks that each tab's top drawable is decoded from the file at its own index and drawn at a
 * size set by the layout height.
 */
package g3.magic.custom

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The icon tab strip over a pager: each tab shows its page title and the icon from the folder paths. */
@RunWith(RobolectricTestRunner::class)
class TabIconIndicatorTest {
    /**
     * Writes a blank square PNG of the given side into the app cache and returns the file, so each
     * page's icon can be told apart by its width.
     */
    private fun png(name: String, width: Int) = File(Ui.app.cacheDir, name).apply {
        ImageIO.write(BufferedImage(width, width, BufferedImage.TYPE_INT_ARGB), "png", this)
    }

    @Test
    fun eachTabLoadsTheIconAtItsIndexInTheFolderPaths() {
        val pager = ViewPager(Ui.app)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 2
            override fun getPageTitle(position: Int) = "Page $position"
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int) = View(Ui.app).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        val indicator = TabIconIndicator(Ui.app)
        indicator.setLayoutHeight(80)
        // Widths 10 and 30 tie each decoded bitmap to its path.
        indicator.setFolderIcon(arrayOf(png("first.png", 10).path, png("second.png", 30).path))
        indicator.setViewPager(pager)

        val tabs = indicator.getChildAt(0) as ViewGroup
        // compoundDrawables holds start or left, top, end or right, and bottom, so index 1 is the
        // icon above the title.
        val icon = { i: Int -> (tabs.getChildAt(i) as TextView).compoundDrawables[1] as BitmapDrawable? }
        // The icons appear after setViewPager returns, so the check waits for both.
        Ui.idleUntil { icon(0) != null && icon(1) != null }
        assertEquals(listOf(10, 30), listOf(icon(0)!!.bitmap.width, icon(1)!!.bitmap.width))
        // With a layout height of 80, the 30-px icon is drawn 40 px wide.
        assertEquals(40, icon(1)!!.bounds.width())
    }
}
