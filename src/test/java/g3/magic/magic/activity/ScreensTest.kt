/*
 * Starts the app's own screens the way the home screen does. The launcher and menu are built,
 * permissions are granted, and each button's started intent is then built into its target
 * activity. The helpers share one sequence: home() clears earlier started activities, next() polls
 * for the next started one, start() checks its target class, and pick() plays the picker and
 * returns its answer to the caller through receiveResult. The save path in AppConst is global, so
 * it is pointed into Robolectric's Pictures folder for each test and put back afterwards. Photos
 * are made by the test, either in the media store or directly in the save folder.
 */
package g3.magic.magic.activity

import android.Manifest
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zeugmasolutions.localehelper.LocaleHelper
import g3.magic.AppConst
import g3.magic.GlobalApplication
import g3.magic.R
import g3.magic.activity.LoadingActivity
import g3.magic.activity.MenuActivity
import g3.magic.activity.PhotoEditorActivity
import g3.magic.enums.TypePhotoEditor
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.moduleadsmanager.AdsManager
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The picker, the camera, my gallery, the settings and the More Tools grid: the app's own screens, started from the home screen
 * with the intents it sends, over photos that the test made.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * Holds the app's value so restore can put it back; the field is global and would otherwise
     * leak into later tests.
     */
    private val savePath = AppConst.PATH_FILE_SAVE_PHOTO
    // Android's /storage/emulated/0/Pictures is Robolectric's external Pictures folder: the save path points there.
    private val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "G3PhotoFilters")

    @Before
    fun savePathOnThisMachine() {
        // The trailing slash matters: the camera and settings checks compare extras against
        // saved.path + "/".
        AppConst.PATH_FILE_SAVE_PHOTO = saved.path + "/"
    }

    @After
    fun restore() {
        AppConst.PATH_FILE_SAVE_PHOTO = savePath
    }

    /** The launcher, then the home screen it opens; the intro ends and its permissions are granted, which wires the buttons. */
    private fun home(): MenuActivity {
        // Resets ad state left by an earlier test, then builds the launcher and the menu it
        // starts.
        AdsManager.reset()
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(loading).nextStartedActivity).setup().visible().get()
        // Waits for ad setup, since actions behind an interstitial wait for it.
        Ui.idleUntil { (Ui.app as GlobalApplication).isSetupForAds }
        shadowOf(Ui.app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        menu.hideIntro()
        // One second of main-looper time lets the intro's end and the permission grant take effect
        // before any button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drops whatever the launch started so next() sees only what the test's taps start.
        shadowOf(Ui.app).clearNextStartedActivities()
        return menu
    }

    /** The next screen the app starts (after the interstitial, which never fills). */
    private fun next(): Intent {
        var intent: Intent? = null
        // Polls until the app starts something, keeping the first intent because
        // nextStartedActivity consumes it.
        Ui.idleUntil { intent = intent ?: shadowOf(Ui.app).nextStartedActivity; intent != null }
        return intent!!
    }

    private fun <T : Activity> start(intent: Intent, type: Class<T>): T {
        // Fails early if the intent targets another screen than the one about to be built.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    /** Opens the picker the app asked for, taps the photos at positions (of the folder at `folder`), and hands its answer back. */
    private fun pick(from: Activity, intent: Intent, vararg positions: Int, folder: Int = 0): List<String> {
        // Taps the folder row first (row 0 lists all photos), then each position in the order
        // given.
        val picker = start(intent, DirectPickImageActivity::class.java)
        val folders = picker.findViewById<RecyclerView>(R.id.mgRcvFolderPick)
        Ui.idleUntil { folders.adapter!!.itemCount > 0 }
        Ui.item(folders, folder).performClick()
        val grid = picker.findViewById<RecyclerView>(R.id.mgRcvPhotoPick)
        positions.forEach { Ui.item(grid, it).performClick() }
        // One tap answers at once; several taps need Done. For example, pick(tools, intent, 1, 0)
        // taps the second photo, then the first, then Done.
        if (positions.size > 1) picker.findViewById<View>(R.id.mgLayoutDonePick).performClick()
        assertEquals(RESULT_OK, shadowOf(picker).resultCode)
        // Delivers the picker's result to the asking screen as the system would through
        // onActivityResult.
        shadowOf(from).receiveResult(intent, RESULT_OK, shadowOf(picker).resultIntent)
        // Returns the paths the picker reported under KEY_GET_IMAGE, in its order.
        return shadowOf(picker).resultIntent.getStringArrayListExtra("KEY_GET_IMAGE")!!
    }

    private fun editorPath(intent: Intent): String {
        // The editor must be the target; its photo comes in PATH_BEAUTY.
        assertEquals(BeautyEditorActivity::class.java.name, intent.component!!.className)
        return intent.getStringExtra("PATH_BEAUTY")!!
    }

    private fun chooser(intent: Intent): Intent {
        // Unwraps a chooser and returns the intent it offers.
        assertEquals(Intent.ACTION_CHOOSER, intent.action)
        return intent.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun photoEditorPicksOnePhotoOfAFolderForTheEditor() {
        // Holiday holds two photos and Work holds one.
        val paths = Ui.putPhotos("Holiday/a.png", "Holiday/b.png", "Work/c.png")
        val menu = home()
        menu.findViewById<View>(R.id.mgLayoutPhotoEditor).performClick()
        val intent = next()
        assertEquals("PICK_A_PHOTO", intent.getStringExtra("KEY_PICK_IMAGE"))
        // The picker is started for a result with request code 110.
        assertEquals(110, shadowOf(menu).nextStartedActivityForResult.requestCode)
        // "All photos", then one row a folder; Work holds one photo.
        assertEquals(listOf(paths[2]), pick(menu, intent, 0, folder = 2))
        assertEquals(paths[2], editorPath(next()))
        // The next picker opens on the folder last chosen (the folders stay cached).
        menu.findViewById<View>(R.id.mgLayoutPhotoEditor).performClick()
        // The folders stay cached, so the new picker opens on Work and shows its single photo.
        val again = start(next(), DirectPickImageActivity::class.java)
        assertEquals(1, again.findViewById<RecyclerView>(R.id.mgRcvPhotoPick).adapter!!.itemCount)
    }

    @Test
    fun cameraShootsAPhotoThatIsSavedAndOpensInTheEditorOrTheGallery() {
        val menu = home()
        menu.findViewById<View>(R.id.mgLayoutCamera).performClick()
        val intent = next()
        assertEquals("image", intent.getStringExtra("NAME_PHOTO_SAVE"))
        assertEquals(".jpg", intent.getStringExtra("FORMAT_FILE_SAVE"))
        // The camera is told to save into the save folder that the test points at saved.
        assertEquals(saved.path + "/", intent.getStringExtra("PATH_FILE_SAVE_PHOTO"))
        val camera = start(intent, CameraMagicActivity::class.java)
        // Two and a half seconds of looper time let the camera screen finish setting up before the
        // capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // The GL view draws nothing (stand-in): the capture is a blank frame of the view's size.
        camera.findViewById<View>(R.id.mgCameraImgCapture).performClick()
        // The capture writes exactly one .jpg into the save folder.
        Ui.idleUntil { saved.list()?.size == 1 }
        val shot = saved.listFiles()!!.single()
        assertTrue(shot.name.endsWith(".jpg"))

        camera.findViewById<View>(R.id.btnEditCamera).performClick()
        val edit = BitmapFactory.decodeFile(editorPath(next()))
        val frame = BitmapFactory.decodeFile(shot.path)
        // The editor gets a file of the same size as the shot.
        assertEquals(frame.width to frame.height, edit.width to edit.height)
        camera.findViewById<View>(R.id.btnShareImageCamera).performClick()
        val share = chooser(next())
        // Share is offered as image/png, and its stream decodes to the shot's width.
        assertEquals("image/png", share.type)
        val stream = BitmapFactory.decodeStream(Ui.app.contentResolver.openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)!!))
        assertEquals(frame.width, stream.width)
        camera.findViewById<View>(R.id.mgCameraLayoutGalleryPhoto).performClick()
        val gallery = start(next(), DirectGalleryActivity::class.java)
        // The gallery lists only the shot, since it is the folder's only file.
        assertEquals(listOf(shot.path), gallery.mListImage.map { it.mPath })
    }

    @Test
    fun galleryFromSettingsViewsSharesEditsDeletesAndCollagesThePhotos() {
        // Three 4x4 images are written straight into the save folder; mkdirs runs first so the
        // files can be created.
        val paths = listOf("a.jpg", "b.png", "c.jpg").map { name ->
            File(saved.apply { mkdirs() }, name).apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
        }
        home().findViewById<View>(R.id.homeIvMenu).performClick()
        val settings = start(next(), SettingMagicActivity::class.java)
        // Compared as sets, so the check does not depend on the order the settings screen lists
        // them.
        assertEquals(paths.toSet(), settings.mListImage.toSet())
        // A tap on the second thumbnail opens the gallery on that photo.
        Ui.item(settings.findViewById(R.id.mgRcvImageSetting), 1).performClick()
        val gallery = start(next(), DirectGalleryActivity::class.java)
        val grid = gallery.findViewById<RecyclerView>(R.id.mgRcvGallery)
        assertEquals(settings.mListImage, gallery.mListImage.map { it.mPath })
        // The second thumbnail was tapped, so the viewer shows the second listed photo.
        val shown = settings.mListImage[1]
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.mgLayoutViewGallery).visibility)
        gallery.findViewById<View>(R.id.mgLayoutViewShare).performClick()
        val share = chooser(next())
        assertEquals(Intent.ACTION_SEND, share.action)
        // Share text ends with the store query for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + Ui.app.packageName))
        assertEquals(File(shown).name, share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        gallery.findViewById<View>(R.id.mgLayoutViewEdit).performClick()
        assertEquals(shown, editorPath(next()))
        gallery.findViewById<View>(R.id.mgLayoutViewDelete).performClick()
        // Deleting asks for confirmation. After yes the file is gone and the grid drops from three
        // to two.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mgLayoutYesDelete).performClick()
        assertFalse(File(shown).exists())
        assertEquals(2, grid.adapter!!.itemCount)

        // A long click starts selection and the tap adds the second photo. The collage gets grid
        // style 2 and the two paths in reverse of the gallery's order.
        Ui.item(grid, 0).performLongClick()
        Ui.item(grid, 1).performClick()
        gallery.findViewById<View>(R.id.mgGalleryCollage).performClick()
        val collage = next()
        assertEquals(PhotoEditorActivity::class.java.name, collage.component!!.className)
        assertEquals(TypePhotoEditor.PHOTO_COLLAGE, collage.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"))
        assertEquals(2, collage.getIntExtra("BUNDLE_KEY_GRID_STYLE", 0))
        assertEquals(gallery.mListImage.map { it.mPath }.reversed(), collage.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK"))
    }

    @Test
    fun settingsSwitchLanguageAndSendRatePolicyFeedbackShareAndAddImage() {
        val photo = Ui.putPhotos("Holiday/a.png")
        home().findViewById<View>(R.id.homeIvMenu).performClick()
        val intent = next()
        assertEquals(saved.path + "/", intent.getStringExtra("INTENT_KEY_PATH_FOLDER"))
        assertEquals(SettingMagicActivity::class.java.name, intent.component!!.className)
        // The controller is kept, and get() is called each time, because a language change
        // rebuilds the activity.
        val screen = Robolectric.buildActivity(SettingMagicActivity::class.java, intent).setup().visible()

        // Vietnamese, then English closed without the tick (no change), then English: the screen
        // is rebuilt, and its language row reads in the language chosen.
        val label = mapOf("vi" to "Ngôn ngữ", "en" to "Language")
        // Each triple gives the row tapped, the button that closes the dialog and the expected
        // language. Closing without the tick leaves "vi" in place.
        for ((row, button, language) in listOf(
            Triple(R.id.mgLayoutLanguageViewNam, R.id.mgLayoutTickLanguage, "vi"),
            Triple(R.id.mgLayoutLanguageEnglish, R.id.mgLayoutCloseLanguage, "vi"),
            Triple(R.id.mgLayoutLanguageEnglish, R.id.mgLayoutTickLanguage, "en")
        )) {
            screen.get().findViewById<View>(R.id.mgLayoutLanguage).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(row).performClick()
            Ui.tap(dialog.findViewById(button))
            assertEquals(language, LocaleHelper.getLocale(screen.get()).language)
            val languageRow = screen.get().findViewById<ViewGroup>(R.id.mgLayoutLanguage)
            // The row's first child is its label and must read in the chosen language.
            assertEquals(label[language], (languageRow.getChildAt(0) as TextView).text.toString())
        }
        val settings = screen.get()
        val store = "details?id=" + Ui.app.packageName
        // Rate and check-update each confirm in a dialog, then open the store page for this
        // package.
        for (row in listOf(R.id.mgLayoutRate, R.id.mgLayoutCheckUpdate)) {
            settings.findViewById<View>(row).performClick()
            Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn_yes))
            assertTrue(next().data.toString().endsWith(store))
        }
        settings.findViewById<View>(R.id.mgLayoutPolicy).performClick()
        assertEquals("https://policy.example/", next().data.toString())
        settings.findViewById<View>(R.id.mgLayoutFeedback).performClick()
        assertEquals("mailto:" + settings.getString(R.string.email_developer), next().dataString)
        settings.findViewById<View>(R.id.mgLayoutRestore).performClick()
        // Restoring a purchase shows the failure toast, which appears asynchronously, hence the
        // wait.
        Ui.idleUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.txt_vip_restore_un_success) }
        settings.findViewById<View>(R.id.mgLayoutShare).performClick()
        val share = chooser(next())
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))

        // The save folder holds no photo yet: the screen offers to add one.
        Ui.tap(settings.findViewById(R.id.mgLayoutNoImageSetting))
        val pickIntent = next()
        assertEquals(photo, pick(settings, pickIntent, 0))
        assertEquals(photo[0], editorPath(next()))
    }

    @Test
    fun eachMoreToolsItemOpensItsScreenAndTheToolsThroughThePicker() {
        val paths = Ui.putPhotos("Holiday/a.png", "Holiday/b.png")
        home().findViewById<View>(R.id.mgLayoutMoreTools).performClick()
        val tools = start(next(), DirectMoreToolsActivity::class.java)
        // Maps each More Tools item to the BEAUTY_CATE that its editor intent must carry.
        val cates = mapOf(
            R.id.mgLayoutFilter to "TYPE_BEAUTY_FILTER", R.id.mgLayoutChange to "TYPE_BEAUTY_CHANGE_BG",
            R.id.mgLayoutPip to "TYPE_BEAUTY_PIP", R.id.mgLayoutSky to "TYPE_BEAUTY_SKY",
            R.id.mgLayoutGlitch to "TYPE_BEAUTY_GLITCH", R.id.mgLayoutSpiral to "TYPE_BEAUTY_SPIRAL",
            R.id.mgLayoutBrush to "TYPE_BEAUTY_BRUSH", R.id.mgLayoutHair to "TYPE_BEAUTY_HAIR",
            R.id.mgLayoutFrameMoreTool to "TYPE_BEAUTY_FRAME", R.id.mgLayoutSticker to "TYPE_BEAUTY_STICKER",
            R.id.mgLayoutText to "TYPE_BEAUTY_TEXT", R.id.mgLayoutPortrait to "TYPE_BEAUTY_PORTRAIT"
        )
        for ((item, cate) in cates) {
            Ui.tap(tools.findViewById(item))
            val pickIntent = next()
            assertEquals("PICK_A_PHOTO", pickIntent.getStringExtra("KEY_PICK_IMAGE"))
            // Position 1 of all photos is b.png, so every editor opens on paths[1].
            pick(tools, pickIntent, 1)
            val editor = next()
            assertEquals(paths[1], editorPath(editor))
            assertEquals(cate, editor.getStringExtra("BEAUTY_CATE"))
        }
        // Magic frames and story open their screens directly, without the picker.
        Ui.tap(tools.findViewById(R.id.mgLayoutMagic))
        assertEquals(AllFrameMagicActivity::class.java.name, next().component!!.className)
        Ui.tap(tools.findViewById(R.id.mgLayoutStory))
        val story = next()
        assertEquals(StoryMagicActivity::class.java.name, story.component!!.className)
        assertEquals("STORY_TAB_STORY", story.getStringExtra("BEAUTY_CATE"))

        // Several photos: the collage screen gets them in the order tapped.
        Ui.tap(tools.findViewById(R.id.mgLayoutCollage))
        val pickIntent = next()
        assertEquals("PICK_MULTIPLE_PHOTO", pickIntent.getStringExtra("KEY_PICK_IMAGE"))
        // Taps 1 then 0, so the collage receives [b, a] in tap order.
        pick(tools, pickIntent, 1, 0)
        val collage = next()
        assertEquals(PhotoEditorActivity::class.java.name, collage.component!!.className)
        assertEquals(listOf(paths[1], paths[0]), collage.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK"))
        assertEquals(2, collage.getIntExtra("BUNDLE_KEY_GRID_STYLE", 0))
        // The close button finishes the tools screen.
        Ui.tap(tools.findViewById(R.id.mgLayoutX))
        assertTrue(tools.isFinishing)
    }
}
