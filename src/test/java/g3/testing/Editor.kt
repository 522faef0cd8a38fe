/*
 * Test helpers that bring the app up from its launcher and then drive the beauty editor. start()
 * resets the ad singletons, runs LoadingActivity and waits for ad setup. open() calls start()
 * before building BeautyEditorActivity with the photo path, and returns only once the editor has
 * its origin bitmap, so callers can act on it at once. tool(), save() and saved() then tap through
 * the editor's views.
 */
package g3.testing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.magic.GlobalApplication
import g3.magic.R
import g3.magic.activity.LoadingActivity
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.magic.magic.data.entities.DataBeauty
import g3.magic.magic.data.entities.ItemKey
import g3.moduleadsmanager.AdsManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Opens the editor as the app does and drives its tab bar and tool strip as a user does. */
object Editor {
    /**
     * Starts the app from its launcher (which sets the catalogue folder before the home screen
     * opens), then the editor with the intent that the home screen sends for a picked photo.
     */
    fun open(photo: File, extras: Intent.() -> Unit = {}): BeautyEditorActivity {
        start()
        val intent = Intent(Ui.app, BeautyEditorActivity::class.java)
            .putExtra("PATH_BEAUTY", photo.absolutePath).apply(extras)
        val editor = Robolectric.buildActivity(BeautyEditorActivity::class.java, intent).setup().visible().get()
        Ui.idleUntil { editor.bitmapOrigin != null }
        return editor
    }

    /** Starts the launcher, which sets the catalogue folder, and waits for the app's ad setup. */
    fun start() {
        AdsManager.reset() // the ad singletons outlive one test's application
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        // Clears what the launcher started, so a later read of the next started activity finds the
        // editor's intent and not the launcher's.
        shadowOf(Ui.app).clearNextStartedActivities()
        // Until the ads control is read, the app has no interstitial hook and actions behind it wait.
        Ui.idleUntil { (Ui.app as GlobalApplication).isSetupForAds }
    }

    /** Taps the tab (`R.id.mgBeautyEditorLayoutTab...`), then the strip's item for the tool. */
    fun tool(editor: BeautyEditorActivity, tab: Int, key: ItemKey) {
        editor.findViewById<View>(tab).performClick()
        val strip = editor.findViewById<RecyclerView>(R.id.rcViewItem)
        // The strip's items are read from the adapter's listPhotoTab field by reflection;
        // isAccessible lets the field be read whatever its visibility.
        val items = strip.adapter!!.javaClass.getDeclaredField("listPhotoTab").apply { isAccessible = true }
            .get(strip.adapter) as List<*>
        val position = items.indexOfFirst { (it as DataBeauty).key == key }
        // check throws IllegalStateException naming the key when no item matches, before any
        // scroll or tap.
        check(position >= 0) { "$key is not on the tab's strip" }
        // Scrolled first so the item has a view holder to tap.
        strip.scrollToPosition(position)
        Ui.tap(Ui.item(strip, position))
    }

    /** Taps Save; returns the photo that the editor saved. */
    fun saved(editor: BeautyEditorActivity): Bitmap =
        BitmapFactory.decodeFile(save(editor).getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"))

    /** Taps Save; returns the intent that opens the save screen (its `BUNDLE_KEY_PHOTO_SAVED_PATH` is the file). */
    fun save(editor: BeautyEditorActivity): Intent {
        Ui.tap(editor.findViewById(R.id.txtSaveBeauty))
        var next: Intent? = null
        // The elvis keeps the first intent found; each nextStartedActivity call removes it from
        // the queue, so it must not be read again once seen.
        Ui.idleUntil { next = next ?: shadowOf(editor).nextStartedActivity; next != null }
        return next!!
    }
}
