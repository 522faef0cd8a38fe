/*
 * Checks the multi-pick rules of the pickimage PickImageActivity over three photos that are put
 * into the media store before each test; the picker's cache is cleared first, so the grid lists
 * exactly those three. The answer helper asserts RESULT_OK and reads the chosen paths from
 * KEY_GET_IMAGE. The test asks for two photos with MUST_PICK_ALL_IMAGE set. Pressing done with
 * only one photo keeps the screen open with a message, and a third pick shows the limit message.
 * The result holds the two accepted picks in the order they were tapped.
 */
package g3.module.pickimage.activity

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.module.loaderphoto.R
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Rules of the picker that DirectPickImageActivity extends (picking itself runs from the home screen in
 * g3.magic.magic.activity.ScreensTest), over photos the test put into the media store.
 */
@RunWith(RobolectricTestRunner::class)
class PickImageActivityTest {
    private lateinit var paths: List<String>

    @Before
    fun photos() {
        // The cache is cleared before the photos are put in, so a previous test's listing cannot
        // show up in this grid.
        PickImageActivity.clearCache()
        paths = Ui.putPhotos("Holiday/a.png", "Holiday/b.png", "Work/c.png")
    }

    private fun open(intent: Intent) =
        Robolectric.buildActivity(PickImageActivity::class.java, intent).setup().get()

    private fun grid(picker: PickImageActivity) = picker.findViewById<RecyclerView>(R.id.mgRcvPhotoPick)

    private fun answer(picker: PickImageActivity): List<String>? {
        assertEquals(RESULT_OK, shadowOf(picker).resultCode)
        return shadowOf(picker).resultIntent.getStringArrayListExtra("KEY_GET_IMAGE")
    }

    @Test
    fun severalPhotosUpToTheNumberAskedAndAllOfThemWhenTheAppSaysSo() {
        // As StoryMagicActivity asks for the two photos of a template.
        val picker = open(
            Intent().putExtra("KEY_PICK_IMAGE", "PICK_MULTIPLE_PHOTO")
                .putExtra("KEY_NUMBER_IMAGE", 2).putExtra("MUST_PICK_ALL_IMAGE", true)
        )
        // Photos load after setup returns, so the grid is awaited until it shows all three.
        Ui.idleUntil { grid(picker).adapter!!.itemCount == 3 }
        val done = picker.findViewById<View>(R.id.mgLayoutDonePick)
        Ui.item(grid(picker), 0).performClick()
        done.performClick()
        assertFalse(picker.isFinishing)
        // Done with one photo out of the two asked for leaves the screen open and shows the
        // select-image message.
        assertEquals(picker.getString(R.string.text_message_select_image, 2, 2), ShadowToast.getTextOfLatestToast())

        Ui.item(grid(picker), 2).performClick()
        // This third pick goes beyond KEY_NUMBER_IMAGE of 2, so it is refused with the limit toast
        // and the counter stays at 2/2.
        Ui.item(grid(picker), 1).performClick()
        assertEquals(picker.getString(R.string.text_message_limit_pick_image, 2), ShadowToast.getTextOfLatestToast())
        assertEquals("2/2", picker.findViewById<TextView>(R.id.mgTvCountPick).text)
        done.performClick()
        // Only grid items 0 and 2 were accepted, and they come back in that order.
        assertEquals(listOf(paths[0], paths[2]), answer(picker))
    }
}
