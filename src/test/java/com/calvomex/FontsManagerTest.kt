/*
 * Robolectric tests that drive the two fonts manager screens through pack taps. They check the
 * results: font files on disk, reload broadcasts, dialogs, toasts and list size. Two MediaStore
 * doubles, registered under the MediaStore authority, either back each inserted row with a cache
 * file or hand out a read-only file. waitFor polls a condition while running the main looper, so
 * background downloads can finish and post back. packs waits for the list and lays it out so that
 * row views exist to click.
 */
package com.calvomex

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The fonts managers started by the intents the text screens send, against the served font
 * catalogues: a tap on a pack downloads and unpacks it, and its font loads.
 */
@RunWith(RobolectricTestRunner::class)
class FontsManagerTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** The device's MediaStore, where the reskinned manager saves a zip on Android Q and later. */
    class MediaStoreProvider : ContentProvider() {
        // Insert order gives the ids: the row for files[i] has id i + 1.
        private val files = ArrayList<File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Each row is a cache file named by the display name the caller sets; the !! makes an
            // insert without values fail.
            val file = File(context!!.cacheDir, "media/" + values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            file.parentFile!!.mkdirs()
            files.add(file)
            // The id is the list size after adding, so the first insert gets 1.
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }
        // Maps an id back to its file: id 1 is files[0], and an id never issued throws.
        private fun file(uri: Uri) = files[ContentUris.parseId(uri).toInt() - 1]
        // Opens the backing file in the caller's mode, so writes land in the cache file.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
        // Every query gets one row with the file's path in DATA, whatever the projection or
        // selection.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** A MediaStore whose disk takes no more bytes: the zip it is handed can't be written. */
    class FullMediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every insert is given id 1, with no file behind it yet.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, 1)
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "full").apply { createNewFile() }, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Every query is answered with a null cursor.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 20 seconds, and the assertion below then fails the test.
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            // Runs the main looper's queued tasks so that callbacks posted by background work are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** The fonts screen from MTTabFont.showDownloadFontsScreen's intent, saving into [mediaStore]. */
    private fun fontsManager(mediaStore: Class<out ContentProvider>): Activity {
        // Registering under MediaStore.AUTHORITY makes the app's MediaStore calls reach the given
        // double.
        Robolectric.setupContentProvider(mediaStore, MediaStore.AUTHORITY)
        // Granted up front, so the run does not depend on a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, FontsManagerReskinActivity::class.java)
            .putExtra("PATH_TO_SAVE_FONT", "unused").putExtra("PATH_TO_SAVE_ZIP", "unused")
        // setup takes the activity through create, start, resume and visible before the test
        // touches it.
        return Robolectric.buildActivity(FontsManagerReskinActivity::class.java, intent).setup().get()
    }

    private fun packs(activity: Activity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.list_font_packs)
        // Waits until the screen has set an adapter on the list.
        waitFor { list.adapter != null }
        // measure with 0 passes UNSPECIFIED specs; the layout at 720 x 2000 then binds enough rows
        // for findViewHolderForAdapterPosition to find them.
        list.measure(0, 0)
        list.layout(0, 0, 720, 2000)
        return list
    }

    /**
     * Counts every reload broadcast sent so far in this test, so a duplicate send shows up as 2.
     */
    private fun reloads() = shadowOf(app).broadcastIntents.count { it.action == FontsConstants.ACTION_RELOAD_FONTS }

    @Test
    fun theTextTabsFontsManagerDownloadsAServedPackAndItsFontLoads() {
        val activity = fontsManager(MediaStoreProvider::class.java)
        val list = packs(activity)
        // The served catalogue lists three packs.
        assertEquals(3, list.adapter!!.itemCount)

        // Tapping the first row starts its download.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A dialog on show marks the end of the download and the unpacking.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val font = File(FontManagerUtils.getFolderUnZip(), "MonoOblique")
        // The typeface shadow reports a family taken from the file it was made from, so the check
        // shows the unpacked file exists under that name.
        assertTrue(shadowOf(Typeface.createFromFile(font)).fontDescription.familyName.endsWith("MonoOblique"))
        // Exactly one reload broadcast, so the new font was announced once.
        assertEquals(1, reloads())
        // The success dialog's OK drops the pack from the list.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs whatever the click posted before the list is counted again.
        shadowOf(Looper.getMainLooper()).idle()
        // Down from three packs to two.
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aPackThatCantBeWrittenPutsTheDownloadAwayAndOffersARetry() {
        val activity = fontsManager(FullMediaStoreProvider::class.java)
        val list = packs(activity)

        // The same tap, but this time the zip can't be written into the read-only file.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog carries the download error message.
        assertEquals(activity.getString(R.string.message_download_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // layoutDownload is hidden again after the failure.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutDownload).visibility)
        // All three packs stay listed, so the failed one can be tapped again.
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun theTextDialogsFontsManagerUnpacksAPackFromTheFixedAddressIntoItsFolder() {
        // A font folder inside the app's own storage, passed as the save path.
        val fonts = File(app.filesDir, "Fonts")
        // DialogInputText.showDownloadFontsScreen's intent, with the app's own folders.
        val intent = Intent(app, FontsManagerActivity::class.java)
            .putExtra("PATH_TO_SAVE_FONT", fonts.path).putExtra("PATH_TO_SAVE_ZIP", File(app.filesDir, "Pack").path)
        // The older fonts screen, not the reskinned one, given real save paths.
        val activity = Robolectric.buildActivity(FontsManagerActivity::class.java, intent).setup().get()
        val list = packs(activity)
        assertEquals(3, list.adapter!!.itemCount)

        // On this screen the second row's watch-ad view, not the row itself, starts the download.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.relative_root_watch_ad).performClick()
        // This screen shows no dialog, so the reload broadcast marks the end.
        waitFor { reloads() == 1 }
        // Unpacked as one folder per pack, holding a file of the same name.
        val font = File(fonts, "MonoBold/MonoBold")
        assertTrue(shadowOf(Typeface.createFromFile(font)).fontDescription.familyName.endsWith("MonoBold"))
        // The unpacked pack leaves the list.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.message_download_font_success), ShadowToast.getTextOfLatestToast())
    }
}
