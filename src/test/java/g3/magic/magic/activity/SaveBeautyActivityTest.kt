/*
 * Saves a photo through the editor helper, then opens SaveBeautyActivity with the exact intent the
 * editor produced. It taps every way on from the screen and checks the intent each one starts. The
 * local tap helper pairs each tap with the one intent it started, so the checks consume started
 * intents in order. The served magic_save.json feed is walked next, and the home button, tapped
 * last, closes the flow and finishes the screen.
 */
package g3.magic.magic.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import g3.magic.R
import g3.magic.activity.AppStartTest.Companion.start
import g3.magic.activity.MenuActivity
import g3.magic.activity.MenuActivityTest.Companion.assertOpensOn
import g3.magic.activity.MenuActivityTest.Companion.secondItems
import g3.magic.activity.PhotoEditorActivity
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.testing.CatalogueServerRule
import g3.testing.Editor
import g3.testing.Screens
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The save screen started by the editor's own intent after a save; each way on from it. */
@RunWith(RobolectricTestRunner::class)
class SaveBeautyActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    @Test
    @Config(instrumentedPackages = ["retrofit2"])
    fun theSavedPhotoGoesOnToEveryNextStep() {
        Ui.retrofitAsOnAndroid()
        // A fresh file provider lets the share URI below be opened through the content resolver.
        Ui.freshFileProvider()
        val editor = Editor.open(Screens.photo("photo.png", 400, 320, Color.GREEN)) // no smaller than the PIP's frame (MenuActivityTest.photos)
        // The path the editor wrote is read back from the save intent and is the value every next
        // step must carry.
        val saveIntent = Editor.save(editor)
        val path = saveIntent.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH")!!
        val screen = Robolectric.buildActivity(SaveBeautyActivity::class.java, saveIntent).setup().get()
        assertEquals(path, screen.findViewById<TextView>(R.id.mgTvSavePath).text)
        val started = shadowOf(screen)
        // Taps the view and returns the intent it started; nextStartedActivity consumes it, so
        // each intent is checked once.
        fun tap(id: Int): Intent {
            Ui.tap(screen.findViewById(id))
            return started.nextStartedActivity
        }

        tap(R.id.mgLayoutEditSave).let {
            assertEquals(BeautyEditorActivity::class.java.name, it.component!!.className)
            assertEquals(path, it.getStringExtra("PATH_BEAUTY"))
        }
        tap(R.id.mgLayoutCollageSave).let {
            assertEquals(PhotoEditorActivity::class.java.name, it.component!!.className)
            assertEquals(listOf(path), it.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK"))
            // Grid style 1 goes with the single-photo list.
            assertEquals(1, it.getIntExtra("BUNDLE_KEY_GRID_STYLE", 0))
        }
        // Share starts a wrapper whose EXTRA_INTENT is the send. Reading the whole stream and
        // matching the file's length shows the saved file itself is shared.
        tap(R.id.mgLayoutShareSave).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            val stream = it.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals(File(path).length(), screen.contentResolver.openInputStream(stream)!!.use { s -> s.readBytes().size.toLong() })
        }
        assertEquals(DirectMoreToolsActivity::class.java.name, tap(R.id.mgLayoutMoreToolsSave).component!!.className)
        tap(R.id.mgLayoutCarViewImage).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.fromFile(File(path)), it.data)
        }

        // The magic_save.json feed: each kind of list item opens its tool on the saved photo (a story or collage on none) at that item.
        val feed = screen.findViewById<RecyclerView>(R.id.homeRVFunction)
        // The feed holds six sections. Section 1 is not walked by the loop; each walked section's
        // demo item at position 1 is tapped.
        Ui.idleUntil { (feed.adapter?.itemCount ?: 0) == 6 }
        for ((section, function) in listOf(0 to "MAGIC_FRAMES", 2 to "PHOTO_FILTER", 3 to "PIP_1", 4 to "STORY_1", 5 to "COLLAGE_1")) {
            feed.scrollToPosition(section)
            Ui.tap(Ui.item(Ui.item(feed, section).findViewById(R.id.homeItemListRvDemo), 1))
            val next = started.nextStartedActivity
            // Sections below 4 hand over the saved photo. Story (4) and collage (5) pass null, so
            // STORY_1 opens with no PATH_BEAUTY.
            assertEquals(if (section < 4) path else null, next.getStringExtra("PATH_BEAUTY"))
            // Builds the started screen and checks that it opens on the function and on its second
            // item, matching the tap at position 1.
            assertOpensOn(start(next).get(), function, secondItems.getValue(function))
        }

        tap(R.id.mgLayoutHomeSave).let {
            assertEquals(MenuActivity::class.java.name, it.component!!.className)
            // The home intent clears the task; the screen also sets FOLDER_GO_TO_HOME in Hawk and
            // finishes.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, it.flags)
        }
        assertTrue(Hawk.get("FOLDER_GO_TO_HOME", false))
        assertTrue(screen.isFinishing)
    }
}
