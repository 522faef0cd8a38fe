package g3.module.home.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.magic.module.homescreen.entities.MagicHomeResponseModel
import g3.module.home.R
import g3.module.home.appinterface.SaveListener
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import mylibsutil.util.UtilLib
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J19: the save screen, through the base with what SaveBeautyActivity sets and hands on. */
@RunWith(RobolectricTestRunner::class)
class SaveActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    class Save : SaveActivity() {
        override fun setUrl() {
            ConstantMagic.setFolder(AppConst.FOLDER_API)
            BASE_URL_HOME = ConstantMagic.BASE_URL_HOME
            URL_HOME_ONLINE = ConstantMagic.URL_HOME_SAVE_ONLINE
        }

        override fun getPathImage() {}
        override fun saveLoadAdsForRecyclerView() {}

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val path = intent.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH").toString()
            setData(path)
            mSaveListener = object : SaveListener {
                override fun onClickShare() =
                    UtilLib.getInstance().shareImageAndText(this@Save, path, getString(R.string.app_name), "Made with")
                override fun onClickEdit() {}
                override fun onClickCollage() {}
                override fun onClickHome() {}
                override fun onClickMoreTool() {}
                override fun onShowImage() {}
            }
        }
    }

    @Test
    fun showsTheSavedPhotoAndSharesIt() {
        Ui.freshFileProvider()
        val saved = File(Ui.app.filesDir, "Pictures/G3PhotoFilters/1.jpg").apply { parentFile!!.mkdirs() }
        Ui.putPhotos("Saved/x.png").let { File(it[0]).copyTo(saved) }
        val intent = Intent(Ui.app, Save::class.java).putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", saved.path)
        val screen = Robolectric.buildActivity(Save::class.java, intent).setup().get()

        assertEquals(saved.path, screen.findViewById<TextView>(R.id.mgTvSavePath).text)
        Ui.idleUntil { screen.findViewById<ImageView>(R.id.mgImgLoadSave).drawable != null }
        // The feed of magic_save.json, from the catalogue server.
        Ui.idleUntil { Hawk.get<MagicHomeResponseModel>("HAWK_CACHE_DATA_HOME_HAWK_SAVE", null) != null }
        val feed = Hawk.get<MagicHomeResponseModel>("HAWK_CACHE_DATA_HOME_HAWK_SAVE").data
        assertEquals(listOf("MAGIC_FRAMES", "CHANGE_SKY_1", "PHOTO_FILTER", "PIP_1", "STORY_1", "COLLAGE_1"), feed.map { it.property.funtion })

        Ui.tap(screen.findViewById(R.id.mgLayoutShareSave))
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("g3.camerafilter.photofilter.photoeffect.fileprovider", stream.authority)
        assertEquals(saved.length(), screen.contentResolver.openInputStream(stream)!!.use { it.readBytes().size.toLong() })
    }
}
