package g3.module.home.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zeugmasolutions.localehelper.LocaleHelper
import g3.module.home.R
import g3.module.home.appinterface.SettingListener
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Locale

/** J21: the settings screen, through the base with what SettingMagicActivity reads and does. */
@RunWith(RobolectricTestRunner::class)
class MagicSettingActivityTest {
    class Settings : MagicSettingActivity() {
        val photosTapped = ArrayList<Int>()

        override fun getPathFolder() {
            mPathFolderGallery = intent.getStringExtra("INTENT_KEY_PATH_FOLDER")!!
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            mSettingListener = object : SettingListener {
                override fun onLocale(locale: Locale) { LocaleHelper.setLocale(this@Settings, locale) }
                override fun galleryClick(position: Int) { photosTapped.add(position) }
                override fun onClickVip() {}
                override fun onClickViewAll() {}
                override fun onClickRestore() {}
                override fun onClickCheckUpdate() {}
                override fun onClickCheckShare() {}
                override fun onClickPolicy() {}
                override fun onClickFeedback() {}
                override fun onClickRate() {}
                override fun onClickAddImage() {}
            }
        }
    }

    @Before
    fun storage() = shadowOf(Ui.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun open(folder: File) = Robolectric.buildActivity(
        Settings::class.java, Intent(Ui.app, Settings::class.java).putExtra("INTENT_KEY_PATH_FOLDER", folder.path)
    ).setup().get()

    private fun chooseLanguage(settings: Settings, row: Int, button: Int) {
        settings.findViewById<View>(R.id.mgLayoutLanguage).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(row).performClick()
        Ui.tap(dialog.findViewById(button))
    }

    @Test
    fun showsTheSavedPhotosAndSwitchesTheLanguageBetweenEnglishAndVietnamese() {
        val folder = File(Ui.app.filesDir, "Pictures/G3PhotoFilters").apply { mkdirs() }
        listOf("a.jpg", "b.png", "notes.txt").forEach { File(folder, it).writeText("-") }
        val settings = open(folder)
        assertEquals(2, settings.findViewById<RecyclerView>(R.id.mgRcvImageSetting).adapter!!.itemCount)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.mgLayoutViewAllSetting).visibility)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.mgLayoutNoImageSetting).visibility)
        Ui.item(settings.findViewById(R.id.mgRcvImageSetting), 1).performClick()
        assertEquals(listOf(1), settings.photosTapped)

        chooseLanguage(settings, R.id.mgLayoutLanguageViewNam, R.id.mgLayoutTickLanguage)
        assertEquals("vi", LocaleHelper.getLocale(settings).language)
        chooseLanguage(settings, R.id.mgLayoutLanguageEnglish, R.id.mgLayoutCloseLanguage)
        assertEquals("vi", LocaleHelper.getLocale(settings).language)
        chooseLanguage(settings, R.id.mgLayoutLanguageEnglish, R.id.mgLayoutTickLanguage)
        assertEquals("en", LocaleHelper.getLocale(settings).language)
    }

    @Test
    fun withoutSavedPhotosOffersToAddOne() {
        val settings = open(File(Ui.app.filesDir, "none"))
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.mgLayoutNoImageSetting).visibility)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.mgLayoutViewAllSetting).visibility)
    }
}
