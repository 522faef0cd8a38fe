package g3.magic.activity

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.magic.GlobalApplication
import g3.magic.R
import g3.magic.magic.activity.DirectMoreToolsActivity
import g3.magic.magic.activity.DirectPickImageActivity
import g3.moduleadsmanager.AdsManager
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoEditorActivityTest {
    @get:Rule
    val server = CatalogueServerRule()
    private val colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)

    private fun collage(): PhotoEditorActivity {
        AdsManager.reset()
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        shadowOf(Ui.app).clearNextStartedActivities()
        Ui.idleUntil { (Ui.app as GlobalApplication).isSetupForAds }
        val paths = Ui.putPhotos("Trip/a.png", "Trip/b.png", "Trip/c.png")
        paths.forEachIndexed { i, path ->
            println("PATH $path ${File(path).exists()}")
            val bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(colors[i]) }
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val tools = Robolectric.buildActivity(DirectMoreToolsActivity::class.java, Intent(Ui.app, DirectMoreToolsActivity::class.java)).setup().get()
        Ui.tap(tools.findViewById(R.id.mgLayoutCollage))
        val pick = shadowOf(tools).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(DirectPickImageActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.mgRcvPhotoPick)
        Ui.idleUntil { grid.adapter!!.itemCount == 3 }
        (0..2).forEach { Ui.item(grid, it).performClick() }
        picker.findViewById<View>(R.id.mgLayoutDonePick).performClick()
        shadowOf(tools).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val open = shadowOf(tools).nextStartedActivity
        println("OPEN " + open + " " + open.extras)
        val editor = Robolectric.buildActivity(PhotoEditorActivity::class.java, open).setup().visible().get()
        return editor
    }

    private fun cells(manager: com.telvivo.ManagerCollage): List<com.telvivo.customview.CollageItemContainer> {
        val group = manager.findViewWithTag<android.widget.FrameLayout>("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER")
        return (0 until group.childCount).map { group.getChildAt(it) as com.telvivo.customview.CollageItemContainer }
    }

    private fun layout(manager: com.telvivo.ManagerCollage) = cells(manager).map {
        val bitmap = (it.imageViewCollage.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        listOf(it.x.toInt(), it.y.toInt(), it.layoutParams.width, it.layoutParams.height, Integer.toHexString(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)))
    }

    @Test
    fun collageOfThreePhotosFromMoreTools() {
        val editor = collage()
        val manager = editor.findViewById<com.telvivo.ManagerCollage>(R.id.managerCollage)
        Ui.idleUntil { cells(manager).size == 3 && cells(manager).all { it.imageViewCollage.drawable != null } }
        println("DBG cells " + layout(manager))
        val tabs = editor.findViewById<RecyclerView>(R.id.rcItemPhoto)
        Ui.tap(Ui.item(tabs, 0))
        val list = editor.findViewById<android.widget.LinearLayout>(R.id.listLayout)
        Ui.idleUntil { list.childCount > 0 && (list.getChildAt(0) as android.view.ViewGroup).childCount == 6 }
        println("DBG list visible " + editor.findViewById<View>(R.id.layoutListLayout).isShown)
        (list.getChildAt(0) as android.view.ViewGroup).getChildAt(2).performClick()
        Ui.idleUntil { layout(manager) != null }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        println("DBG cells " + layout(manager))
        Ui.tap(Ui.item(tabs, 2))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        println("DBG border visible " + editor.findViewById<View>(R.id.layoutBorder).isShown)
        editor.findViewById<android.widget.SeekBar>(R.id.seekBarSpaceBorder).progress = 20
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        println("DBG cells " + layout(manager) + " space " + manager.space+ " size " + manager.size + " corner " + manager.corner)
    }
}
