/*
 * Hosts the text tool on a blue 200 by 100 photo and drives it with real touch events, so clicks
 * pass through the views' own touch handling. showText sets the quote and font URLs, shows the
 * bottom layout, creates the view, gives it the photo, then presses Add Text, so every case starts
 * with the input open. addText applies one text and returns the new TextSticker. The cases cover
 * refusing empty text, editing the chosen text in place, the flip and delete corner icons, and
 * italic applying only to the chosen text.
 */
package g3.module.libstickermagic.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.magic.module.stickerview.customview.sticker.StickerView
import g3.magic.module.stickerview.customview.sticker.TextSticker
import g3.module.libstickermagic.R
import g3.module.libstickermagic.appinterface.OnListenerOnlySticker
import g3.testing.CatalogueServerRule
import g3.testing.Screens.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The text tool's rules, hosted as BeautyEditorActivity.showTextSticker opens it (the job itself,
 * from the editor's strip: g3.magic.magic.beauty.AddCreativeEditToolsTest).
 */
@RunWith(RobolectricTestRunner::class)
class OnlyTextMagicViewTest {
    @get:Rule
    val server = CatalogueServerRule()

    /**
     * Built at field initialisation; JUnit makes a new instance for each case, so cases share no
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
    private var applied: Bitmap? = null

    /** A finger down and up on the view, as the tool's buttons take a click. */
    private fun press(view: View) {
        // Waits until the view is on screen and laid out, since a touch on a view with zero width
        // would miss it.
        idleUntil { view.isShown && view.width > 0 }
        touch(view, 1f, 1f)
    }

    private fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up comes 50 ms after the down, then the looper clock advances 400 ms so click
        // handlers and short animations complete before the next check.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    private fun showText(): OnlyTextMagicView {
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val view = OnlyTextMagicView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        view.mOnListenerOnlySticker = object : OnListenerOnlySticker {
            override fun onClickClose(bitmap: Bitmap?) {}
            override fun onClickApply(bitmap: Bitmap?) {
                applied = bitmap
            }
            override fun onPickImage() {}
            override fun onShowDialogLock() {}
        }
        // Three pairs of base URL and list: quotes, fonts, and font archives.
        view.setUrl(
            ConstantMagic.EN_BASE_URL, ConstantMagic.EN_URL_QUOTE_ONLINE, ConstantMagic.BASE_URL_FONT,
            ConstantMagic.URL_FONT_ONLINE, ConstantMagic.BASE_URL_FONT_ZIP, ConstantMagic.URL_FONT_ONLINE_ZIP
        )
        view.visibleTextBottomLayout(true)
        view.createView()
        view.setBitmapOrigin(photo, false, 50, 265f)
        press(view.findViewById(R.id.toCustomTextLayoutAddText))
        return view
    }

    @Test
    fun emptyTextIsRefused() {
        val view = showText()
        // Apply with nothing typed shows the empty-text toast and adds no sticker.
        press(view.findViewById(R.id.mgTextOnInPutLayoutApply))
        assertEquals(activity.getString(R.string.mg_to_text_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(view.findViewById<StickerView>(R.id.toStickerView).stickers.isEmpty())
    }

    @Test
    fun chosenTextIsEditedInPlaceAndFlipsByItsIcon() {
        val view = showText()
        view.findViewById<EditText>(R.id.mgTextOnInputEdtInput).setText("Hello")
        press(view.findViewById(R.id.mgTextOnInPutLayoutApply))
        val stickers = view.findViewById<StickerView>(R.id.toStickerView)
        idleUntil { stickers.stickers.size == 1 }
        val sticker = stickers.stickers[0] as TextSticker

        // A tap on the chosen text opens the input on it; Done changes that sticker, adds none.
        val c = sticker.mappedCenterPoint
        // A touch at the sticker's mapped centre lands on the chosen text rather than on an icon.
        touch(stickers, c.x, c.y)
        assertEquals("Hello", view.findViewById<EditText>(R.id.mgTextOnInputEdtInput).text.toString())
        view.findViewById<EditText>(R.id.mgTextOnInputEdtInput).setText("Bye")
        press(view.findViewById(R.id.mgTextOnInPutLayoutApply))
        // The list still holds that same single sticker, now showing the new text.
        assertEquals(listOf(sticker), stickers.stickers)
        assertEquals("Bye", sticker.text.toString())

        // The right-top icon of a text flips it left to right.
        val corner = sticker.mappedBoundPoints
        // corner[2] and corner[3] are the right-top point; a negative x scale in the matrix means
        // the text is mirrored.
        touch(stickers, corner[2], corner[3])
        val values = FloatArray(9).also { sticker.matrix.getValues(it) }
        assertTrue(values[Matrix.MSCALE_X] < 0)
    }

    /** Types the text in the open input and applies it; the new text is the chosen one. */
    private fun addText(view: OnlyTextMagicView, text: String): TextSticker {
        val stickers = view.findViewById<StickerView>(R.id.toStickerView)
        // The new sticker is appended, so it sits at the old count as its index.
        val count = stickers.stickers.size
        view.findViewById<EditText>(R.id.mgTextOnInputEdtInput).setText(text)
        press(view.findViewById(R.id.mgTextOnInPutLayoutApply))
        idleUntil { stickers.stickers.size == count + 1 }
        return stickers.stickers[count] as TextSticker
    }

    @Test
    fun italicTappedOnASecondTextMakesThatTextItalic() {
        val view = showText()
        val hello = addText(view, "Hello")
        // The Style tab is clicked directly; the italic button below it needs a real touch through
        // press.
        view.findViewById<View>(R.id.toCustomTextTvStyle).performClick()
        press(view.findViewById(R.id.toStyleSettingImgItalic))
        // -0.25 is the skew the italic button sets on the chosen text's paint.
        assertEquals(-0.25f, hello.textPaint.textSkewX, 0f)

        press(view.findViewById(R.id.toCustomTextLayoutAddText))
        val bye = addText(view, "Bye")
        view.findViewById<View>(R.id.toCustomTextTvStyle).performClick()
        press(view.findViewById(R.id.toStyleSettingImgItalic))
        assertEquals(-0.25f, bye.textPaint.textSkewX, 0f)
        // The second italic press changes only the chosen text: the first one keeps its skew.
        assertEquals(-0.25f, hello.textPaint.textSkewX, 0f)
    }

    @Test
    fun strokeColourAfterTheTextIsDeletedOpensNothing() {
        val view = showText()
        val sticker = addText(view, "Hello")
        view.findViewById<View>(R.id.toCustomTextTvStyle).performClick()
        // The left-top icon deletes the text; the style panel stays open.
        val corner = sticker.mappedBoundPoints
        // corner[0] and corner[1] are the left-top point, whose icon removes the text.
        touch(view.findViewById(R.id.toStickerView), corner[0], corner[1])
        assertTrue(view.findViewById<StickerView>(R.id.toStickerView).stickers.isEmpty())
        press(view.findViewById(R.id.toStyleSettingViewColorStroke))
        // With no text left, the stroke colour button opens no dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
