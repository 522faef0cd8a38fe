/*
 * Robolectric tests of the text tool, built as MTManagerTextEditor2 with MTInputText on it inside
 * one activity that holds the tool's layout. textTool() wires the listener after both objects
 * exist. typeAndDone() presses add, types into the input field and presses Done, with idle()
 * between steps so posted work runs. The listener keeps added and updated stickers in separate
 * lists, so a test can tell a new sticker from a restyled one. The tests cover a typed text taking
 * an unpacked font, a blank text being refused, the first tutorial bubble and how many font reload
 * receivers are registered.
 */
package g3.moduletextonphoto

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvomex.FontManagerUtils
import com.xiaopo.flying.sticker.TextSticker
import g3.moduletextonphoto.adapter.MTTabFontAdapter
import g3.moduletextonphoto.interfaces.MTManagerTextListener
import g3.moduletextonphoto.view.MTInputText
import g3.moduletextonphoto.view.MTManagerTextEditor2
import mylibsutil.util.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipFile

/**
 * The text tool made the way PhotoEditorActivity makes it (MTManagerTextEditor2, then MTInputText
 * on it) in an activity holding the tool's views, with a listener as the editor's: type a text,
 * Done, then choose a font in the font tab, and the listener gets the sticker with that text and
 * font.
 */
@RunWith(RobolectricTestRunner::class)
class MTInputTextTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and empty
     * lists below.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setContentView(R.layout.mt_layout_text_editor) }
    private val added = ArrayList<TextSticker>()
    private val updated = ArrayList<TextSticker>()
    private val listener = object : MTManagerTextListener {
        override fun onAddTextSticker(textSticker: TextSticker) {
            added.add(textSticker)
        }
        override fun onUpdateTextSticker(textSticker: TextSticker) {
            updated.add(textSticker)
        }
        override fun onBtnClose() {}
        override fun onGoneHeader() {}
        override fun onShowHeader() {}
    }

    /**
     * Twenty rounds of draining the main looper with a 20 ms real sleep between them, about 400 ms
     * in all, so work that other threads post back has time to arrive.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The tool as PhotoEditorActivity makes it, reporting to [listener]. */
    private fun textTool(): Pair<MTManagerTextEditor2, MTInputText> {
        val manager = MTManagerTextEditor2(activity)
        val input = MTInputText(activity, manager)
        manager.setManagerTextListener(listener)
        return manager to input
    }

    private fun typeAndDone(manager: MTManagerTextEditor2, input: MTInputText, text: String) {
        // Clicks are delivered by calling each object's onClick with the view rather than through
        // performClick.
        manager.onClick(activity.findViewById(R.id.ed_btnAdd))
        idle()
        activity.findViewById<EditText>(R.id.editTextInputText).setText(text)
        input.onClick(activity.findViewById(R.id.btnDoneInputText))
        idle()
    }

    @Test
    fun typedTextComesBackStyledWithTheChosenFont() {
        // A font pack the fonts manager unpacked: the served pack's font.
        val pack = File(System.getProperty("catalogue.dir", "stubs"), "data/fonts-storage.example/Fonts/MonoBold.zip")
        // The MonoBold entry is written as a plain file into the folder that setFolderUnZip
        // returns.
        val fonts = File(FontManagerUtils.setFolderUnZip(activity))
        // getEntry gives null when the pack has no MonoBold entry, and getInputStream then throws,
        // so such a pack fails here.
        ZipFile(pack).use { zip -> zip.getInputStream(zip.getEntry("MonoBold")).use { File(fonts, "MonoBold").writeBytes(it.readBytes()) } }

        val (manager, input) = textTool()
        typeAndDone(manager, input, "Hello there")
        assertEquals(listOf("Hello there"), added.map { it.text.toString() })
        // After Done the sticker is added and the editor stays shown for styling.
        assertTrue(manager.isEditorShown)

        // The font tab lists the asset font, then the unpacked one; a tap on the second chooses it.
        manager.onClick(activity.findViewById(R.id.ed_btnFont))
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.list_tab_font)
        // !! fails if the tab never gave its adapter a font list.
        val fontsShown = (list.adapter as MTTabFontAdapter).listFont!!
        assertEquals(2, fontsShown.size)
        // Without a measure and a layout the RecyclerView has no child views, and
        // findViewHolderForAdapterPosition returns null; 600 by 300 gives room for both font rows.
        list.measure(0, 0)
        list.layout(0, 0, 600, 300)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.txt_tab_name).performClick()
        idle()
        val sticker = updated.last()
        // The font choice updates the sticker that was added rather than adding another.
        assertEquals(added[0], sticker)
        assertEquals(fontsShown[1].typeface, sticker.textPaint.typeface)
        // The shadow typeface records what it was made from; a family name ending in MonoBold ties
        // the chosen font to the unpacked file.
        assertTrue(shadowOf(sticker.textPaint.typeface).fontDescription.familyName.endsWith("MonoBold"))
    }

    @Test
    fun aBlankTextIsRefused() {
        val (manager, input) = textTool()
        // Whitespace alone counts as empty: the test expects a toast, no sticker, and the input
        // still shown.
        typeAndDone(manager, input, "   ")
        assertEquals(activity.getString(R.string.mt_txt_status_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(added.isEmpty())
        assertTrue(input.isShow)
    }

    @Test
    fun theFirstInputShowsThePickTutorialUntilItsBubbleIsTapped() {
        val (manager, input) = textTool()
        manager.onClick(activity.findViewById(R.id.ed_btnAdd))
        idle()
        val bubble = activity.findViewById<View>(R.id.image_bubble_stt)
        assertTrue(input.isTutShown && bubble.isShown)
        bubble.performClick()
        // Tapping the bubble stores true under SHARF_IS_SHOW_TUT_PICK_STATUS in shared
        // preferences.
        assertTrue(SharePrefUtils.getBoolean("SHARF_IS_SHOW_TUT_PICK_STATUS", false))
    }

    @Test
    fun reopeningTheFontTabKeepsOneFontReloadReceiver() {
        val (manager, input) = textTool()
        typeAndDone(manager, input, "Hello there")
        // Open, close and open the font tab again.
        repeat(3) {
            manager.onClick(activity.findViewById(R.id.ed_btnFont))
            idle()
        }
        // Receivers are counted by simple class name; the count must stay at one after three opens
        // of the tab.
        assertEquals(1, shadowOf(activity.application).registeredReceivers.count { it.broadcastReceiver.javaClass.simpleName == "FontsReload" })
    }
}
