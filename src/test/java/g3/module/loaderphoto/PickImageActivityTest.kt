/*
 * Exercises the loaderphoto PickImageActivity over photos written into the media store. The open
 * helper builds the activity from a given intent and waits until the centre loading layout is
 * gone, so every test starts on a filled grid. One test walks through album choice, the selection
 * limit and the ordered result list. The other follows the camera path: the capture intent's
 * output URI must belong to the app's file provider, and the bytes written there must come back as
 * the result path.
 */
package g3.module.loaderphoto

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The second picker (PhotoEditorUpdate's), over photos the test put into the media store. */
@RunWith(RobolectricTestRunner::class)
class PickImageActivityTest {
    private fun open(intent: Intent): PickImageActivity {
        val picker = Robolectric.buildActivity(PickImageActivity::class.java, intent).setup().get()
        // Photos load after setup returns; reading the grid before the loading layout hides would
        // find no items.
        Ui.idleUntil { picker.findViewById<View>(R.id.layoutLoadingCenter).visibility == View.GONE }
        return picker
    }

    @Test
    fun aCollageTakesPhotosOfTheAlbumChosenUpToTheLimit() {
        val paths = Ui.putPhotos("Holiday/a.png", "Holiday/b.png", "Work/c.png")
        // A limit of 2 with action 0 is the multi-pick mode, whose answer is a list under
        // KEY_DATA_RESULT rather than a single path.
        val picker = open(Intent().putExtra("KEY_LIMIT_MAX_IMAGE", 2).putExtra("KEY_ACTION", 0))
        val grid = picker.findViewById<RecyclerView>(R.id.rcViewAllPhotos)
        assertEquals(3, grid.adapter!!.itemCount)
        picker.findViewById<View>(R.id.llSelection).performClick()
        val albums = picker.findViewById<RecyclerView>(R.id.recyclerViewAlbum)
        // There are three album entries for two folders, and tapping position 1 selects Holiday,
        // so an extra entry stands ahead of the folders; choosing Holiday narrows the grid from 3
        // photos to 2.
        assertEquals(3, albums.adapter!!.itemCount)
        Ui.item(albums, 1).performClick()
        assertEquals("Holiday", picker.findViewById<TextView>(R.id.albumselection).text)
        assertEquals(2, grid.adapter!!.itemCount)

        // The test picks item 1 and then item 0, then taps item 0 once more. With a limit of 2 the
        // third tap shows the limit toast instead of changing the count, and the result keeps the
        // tap order, paths[1] before paths[0].
        Ui.item(grid, 1).performClick()
        Ui.item(grid, 0).performClick()
        Ui.item(grid, 0).performClick()
        assertEquals(picker.getString(R.string.text_message_limit_pick_image, 2), ShadowToast.getTextOfLatestToast())
        // The count text updates after the click returns, so it is awaited instead of read at
        // once.
        Ui.idleUntil { picker.findViewById<TextView>(R.id.txtSizeText).text == "2" }
        picker.findViewById<View>(R.id.btnDone).performClick()
        assertEquals(RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(listOf(paths[1], paths[0]), shadowOf(picker).resultIntent.getStringArrayListExtra("KEY_DATA_RESULT"))
    }

    @Test
    fun aPhotoTakenWithTheCameraComesBackThroughTheAppsFileProvider() {
        Ui.putPhotos("Holiday/a.png")
        Ui.freshFileProvider()
        // CAMERA is granted up front, so no permission prompt stands between the click and the
        // capture intent.
        shadowOf(Ui.app).grantPermissions(Manifest.permission.CAMERA)
        // As PhotoEditorUpdate.pickImage opens it: one photo.
        val picker = open(
            Intent().putExtra("KEY_LIMIT_MAX_IMAGE", 1).putExtra("KEY_LIMIT_MIN_IMAGE", 1).putExtra("KEY_ACTION", 1)
        )
        picker.findViewById<View>(R.id.btnPicCamera).performClick()
        val capture = shadowOf(picker).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("g3.camerafilter.photofilter.photoeffect.fileprovider", output.authority)
        // The camera app writes the photo where it was told.
        picker.contentResolver.openOutputStream(output)!!.use { it.write(ByteArray(8)) }
        // A null data intent is passed, as a camera app that was given EXTRA_OUTPUT may return;
        // the picker therefore has to read the file it named itself.
        shadowOf(picker).receiveResult(capture.intent, RESULT_OK, null)

        val path = shadowOf(picker).resultIntent.getStringExtra("KEY_PATH_IMAGE_RESULT")!!
        // The 8 bytes written through the provider URI must be found at filesDir/Temp/image.jpg,
        // which ties that URI to this file.
        assertEquals(File(picker.filesDir, "Temp/image.jpg").path, path)
        assertTrue(File(path).length() == 8L)
    }
}
