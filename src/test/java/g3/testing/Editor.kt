package g3.testing

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.magic.R
import g3.magic.activity.LoadingActivity
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.magic.magic.data.entities.DataBeauty
import g3.magic.magic.data.entities.ItemKey
import org.robolectric.Robolectric
import java.io.File

/** Opens the editor as the app does and drives its tab bar and tool strip as a user does. */
object Editor {
    /**
     * Starts the app from its launcher (which sets the catalogue folder before the home screen
     * opens), then the editor with the intent that the home screen sends for a picked photo.
     */
    fun open(photo: File, extras: Intent.() -> Unit = {}): BeautyEditorActivity {
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        val intent = Intent(Ui.app, BeautyEditorActivity::class.java)
            .putExtra("PATH_BEAUTY", photo.absolutePath).apply(extras)
        val editor = Robolectric.buildActivity(BeautyEditorActivity::class.java, intent).setup().visible().get()
        Ui.idleUntil { editor.bitmapOrigin != null }
        return editor
    }

    /** Taps the tab (`R.id.mgBeautyEditorLayoutTab...`), then the strip's item for the tool. */
    fun tool(editor: BeautyEditorActivity, tab: Int, key: ItemKey) {
        editor.findViewById<View>(tab).performClick()
        val strip = editor.findViewById<RecyclerView>(R.id.rcViewItem)
        val items = strip.adapter!!.javaClass.getDeclaredField("listPhotoTab").apply { isAccessible = true }
            .get(strip.adapter) as List<*>
        val position = items.indexOfFirst { (it as DataBeauty).key == key }
        check(position >= 0) { "$key is not on the tab's strip" }
        strip.scrollToPosition(position)
        Ui.tap(Ui.item(strip, position))
    }
}
