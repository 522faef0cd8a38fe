/*
 * Exercises the gallery's choice mode through a subclass that reads its folder and opening
 * position from the intent and records the paths it is given for edit and collage. Photos are put
 * into the media store beside a non-photo file. Each test opens the gallery in view-all mode,
 * long-presses to start a choice, and checks the bottom bar, toasts, delete dialogs and the
 * collage intents the gallery starts from Settings.
 */
package g3.module.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.magic.magic.activity.DirectGalleryActivity
import g3.magic.magic.activity.SettingMagicActivity
import g3.module.home.R
import g3.module.home.appinterface.GalleryListener
import g3.testing.Editor
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Rules of my gallery's choice mode, through the base (my gallery itself runs from Settings in g3.magic.magic.activity.ScreensTest). */
@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {
    /**
     * Reads the same extras Settings sends and records, in order, the paths passed to edit and
     * collage.
     */
    class Gallery : GalleryActivity() {
        val edits = ArrayList<String>()
        val collages = ArrayList<List<String>>()

        override fun getPathFolder() {
            positionSelectItem = intent.getIntExtra("INTENT_POSITION_GALLERY", -1)
            // The folder extra is required; without it the !! throws during creation.
            parentDirectory = intent.getStringExtra("INTENT_KEY_PATH_FOLDER")!!
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Set after super.onCreate, so the subclass's listener replaces any the base may set
            // there.
            mGalleryListener = object : GalleryListener {
                override fun onClickMakeVideoGallery(listPath: ArrayList<String>) {}
                // Copies the list, so later changes to the gallery's selection cannot change what
                // was recorded.
                override fun onClickCollageGallery(listPath: ArrayList<String>) { collages.add(ArrayList(listPath)) }
                override fun onClickViewShareGallery(path: String) {}
                override fun onClickEditGallery(path: String) { edits.add(path) }
                override fun onClickViewEditGallery(path: String) {}
            }
        }
    }

    // Photos saved through the media store, as the app saves them, and a file that is no photo.
    private val photos = Ui.putPhotos("Pictures/G3PhotoFilters/a.jpg", "Pictures/G3PhotoFilters/b.png")
    /**
     * notes.txt is written beside the photos, so the folder keeps one non-photo file after the
     * photos are deleted.
     */
    private val folder = File(photos[0]).parentFile!!.apply { File(this, "notes.txt").writeText("-") }

    /** As Settings opens it: the folder, and the photo tapped there (-1 for "view all"). */
    private fun open(position: Int): Gallery {
        val intent = Intent(Ui.app, Gallery::class.java)
            .putExtra("INTENT_KEY_PATH_FOLDER", folder.path).putExtra("INTENT_POSITION_GALLERY", position)
        return Robolectric.buildActivity(Gallery::class.java, intent).setup().get()
    }

    private fun grid(gallery: GalleryActivity) = gallery.findViewById<RecyclerView>(R.id.mgRcvGallery)

    @Test
    fun aLongPressStartsAChoiceThatEditsOnePhotoAndMakesACollageOfSeveral() {
        val gallery = open(-1)
        // The long press starts the choice with item 0, and the plain tap then adds item 1.
        Ui.item(grid(gallery), 0).performLongClick()
        Ui.item(grid(gallery), 1).performClick()
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.mgLayoutBottomGallery).visibility)

        // With two photos chosen, edit opens nothing and shows the warning toast instead.
        gallery.findViewById<View>(R.id.mgGalleryEdit).performClick()
        assertTrue(gallery.edits.isEmpty())
        assertEquals(gallery.getString(R.string.warning_select_image_edit), ShadowToast.getTextOfLatestToast())
        gallery.findViewById<View>(R.id.mgGalleryCollage).performClick()
        // The collage gets both paths, item 1's first and then item 0's, as the assertion expects.
        assertEquals(listOf(gallery.mListImage[1].mPath, gallery.mListImage[0].mPath), gallery.collages.single())

        gallery.findViewById<View>(R.id.mgGalleryDelete).performClick()
        // Confirms the dialog's yes button, which deletes both chosen photos.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mgLayoutYesDelete).performClick()
        // Only the non-photo file is left in the folder.
        assertEquals(listOf("notes.txt"), folder.list()!!.toList())
        // The empty-gallery text shows once no photos remain.
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.mgTvNoImageGallery).visibility)
    }

    @Test
    fun afterDeletingTheChosenPhotoATapOpensTheOneLeft() {
        val gallery = open(-1)
        Ui.item(grid(gallery), 0).performLongClick()
        // Deletes only the photo chosen by the long press, leaving one in the list.
        gallery.findViewById<View>(R.id.mgGalleryDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mgLayoutYesDelete).performClick()
        assertEquals(1, gallery.mListImage.size)

        // After the deletion, a plain tap opens the viewer for the photo left and selects its
        // path.
        Ui.item(grid(gallery), 0).performClick()
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.mgLayoutViewGallery).visibility)
        assertEquals(gallery.mListImage[0].mPath, gallery.mPathSelect)
    }

    @Test
    fun collageTappedAgainFromSettingsViewAllSendsThePhotosSelectedThen() {
        // Editor.start() runs before Settings is built.
        Editor.start()
        val settings = Robolectric.buildActivity(SettingMagicActivity::class.java,
            Intent(Ui.app, SettingMagicActivity::class.java).putExtra("INTENT_KEY_PATH_FOLDER", folder.path)).setup().visible().get()
        // The view-all row starts the gallery; the next line builds that started activity from its
        // intent.
        Ui.tap(settings.findViewById(R.id.mgLayoutViewAllSetting))
        val gallery = Robolectric.buildActivity(DirectGalleryActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        Ui.item(grid(gallery), 0).performLongClick()
        Ui.item(grid(gallery), 1).performClick()
        // Collage is tapped twice, and each tap's started intent is read for its grid style and
        // image list.
        val sent = (1..2).map {
            gallery.findViewById<View>(R.id.mgGalleryCollage).performClick()
            val collage = shadowOf(gallery).nextStartedActivity
            collage.getIntExtra("BUNDLE_KEY_GRID_STYLE", 0) to ArrayList(collage.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK")!!)
        }
        // Two chosen photos give grid style 2, with item 1's path listed first.
        assertEquals(2 to listOf(gallery.mListImage[1].mPath, gallery.mListImage[0].mPath), sent[0])
        // The second tap sends exactly what the first did, so the selection stays intact after a
        // collage is sent.
        assertEquals(sent[0], sent[1])
    }
}
