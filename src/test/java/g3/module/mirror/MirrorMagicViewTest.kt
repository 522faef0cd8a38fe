package g3.module.mirror

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import g3.magic.R
import g3.module.effect.LooksHost
import g3.module.mirror.callback.IMirrorListener
import g3.module.mirror.ui.MirrorMagicView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The editor's Mirror tool (J10), opened as showMirror opens it. */
@RunWith(RobolectricTestRunner::class)
class MirrorMagicViewTest {
    @Test
    fun pickedMirrorShowsThePhotoAndItsMirroredCopySideBySide() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = LooksHost.host(activity, MirrorMagicView(activity, LooksHost.attrs()))
        val applied = ArrayList<Bitmap>()
        view.setMirrorListener(object : IMirrorListener {
            override fun onCloseClick() {}
            override fun onApplyClick(bitmap: Bitmap) { applied.add(bitmap) }
        })
        val photo = LooksHost.photo(40, 30, Color.RED, Color.GREEN)
        view.visibility = View.VISIBLE
        view.setPathImage(photo)
        LooksHost.idle(200)
        // M-1: two cells side by side, the second one flipped.
        LooksHost.tap(view.findViewById<RecyclerView>(R.id.recyclerView), 1)
        LooksHost.idle(200)
        val group = view.findViewById<View>(R.id.viewGroupImageWithMask)
        val left = view.findViewById<ImageView>(R.id.viewImage1)
        val right = view.findViewById<ImageView>(R.id.viewImage2)
        assertSame(photo, (left.drawable as BitmapDrawable).bitmap)
        assertSame(photo, (right.drawable as BitmapDrawable).bitmap)
        assertEquals(1f, left.scaleX)
        assertEquals(-1f, right.scaleX)
        assertEquals(group.width / 2, view.findViewById<View>(R.id.viewRootImage2).width)
        // The result is the drawn group: Robolectric's canvas copies no pixels through the views'
        // scaling, but records the photo drawn once in each cell.
        view.findViewById<View>(R.id.ivApply).performClick()
        assertEquals(group.width, applied.single().width)
        assertEquals(2, shadowOf(applied.single()).description.lines().count { it.startsWith("Bitmap (40 x 30)") })
    }
}
