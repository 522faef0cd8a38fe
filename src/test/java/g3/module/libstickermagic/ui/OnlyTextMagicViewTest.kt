package g3.module.libstickermagic.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.magic.module.stickerview.customview.sticker.StickerView
import g3.magic.module.stickerview.customview.sticker.TextSticker
import g3.module.libstickermagic.R
import g3.module.libstickermagic.appinterface.OnListenerOnlySticker
import g3.module.libstickermagic.texton.CustomTextLayoutEditText
import g3.testing.CatalogueServerRule
import g3.testing.Screens.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The text tool as BeautyEditorActivity.showTextSticker opens it on a photo: add a text from a
 * served quote, give it a served font pack's font, apply.
 */
@RunWith(RobolectricTestRunner::class)
class OnlyTextMagicViewTest {
    @get:Rule
    val server = CatalogueServerRule()

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
    private var applied: Bitmap? = null

    /** A finger down and up on the view, as the tool's buttons take a click. */
    private fun press(view: View) {
        idleUntil { view.isShown && view.width > 0 }
        touch(view, 1f, 1f)
    }

    private fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    private fun item(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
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
    fun quoteWithAServedFontIsAppliedOntoThePhoto() {
        val view = showText()
        press(view.findViewById(R.id.toInPutLayoutQuote))
        val quotes = view.findViewById<View>(R.id.toPagerQuote).let { pager ->
            idleUntil { pager.findViewById<RecyclerView>(R.id.toQuoteRvStatus)?.adapter?.itemCount ?: 0 > 0 }
            pager.findViewById<RecyclerView>(R.id.toQuoteRvStatus)
        }
        press(item(quotes, 1))
        assertEquals("Love you to the moon and back", view.findViewById<EditText>(R.id.mgTextOnInputEdtInput).text.toString())
        press(view.findViewById(R.id.mgTextOnInPutLayoutApply))
        val stickers = view.findViewById<StickerView>(R.id.toStickerView)
        idleUntil { stickers.stickers.size == 1 }
        val sticker = stickers.stickers[0] as TextSticker
        assertEquals("Love you to the moon and back", sticker.text.toString())

        // Style, Font, then the add tile opens the served font packs; the first is downloaded and
        // unpacked, and its font, listed last, is chosen.
        view.findViewById<View>(R.id.toCustomTextTvStyle).performClick()
        press(view.findViewById(R.id.toStyleLayoutFont))
        Thread.sleep(300)
        val fonts = view.findViewById<RecyclerView>(R.id.toStyleLayoutFontRv)
        item(fonts, 0).findViewById<View>(R.id.toItemFontLayoutAdd).performClick()
        val packs = view.findViewById<RecyclerView>(R.id.toFontRv)
        idleUntil { packs.adapter!!.itemCount == 2 }
        press(item(packs, 0))
        val editor = view.findViewById<CustomTextLayoutEditText>(R.id.toCustomTextLayoutEditText)
        idleUntil { editor.mListFont.size == 3 }
        Thread.sleep(300)
        item(fonts, 2).findViewById<View>(R.id.toItemFontLayoutTv).performClick()
        assertSame(editor.mListFont[2]!!.typeface, sticker.textPaint.typeface)

        press(view.findViewById(R.id.toCustomTextBtnApply))
        val result = applied!!
        assertEquals(200, result.width)
        assertEquals(Color.BLUE, result.getPixel(0, 0))
        assertTrue(stickers.stickers.isEmpty())
        // Robolectric's canvas draws no text pixels; it records the text. The sticker, drawn onto a
        // photo-sized canvas as the apply drew it, writes the quote.
        val canvas = Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        sticker.drawBitmapToView(canvas, 200, 100, stickers.width, stickers.height)
        assertEquals("Love you to the moon and back", shadowOf(canvas).getDrawnTextEvent(0).text)
    }

    @Test
    fun emptyTextIsRefused() {
        val view = showText()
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
        touch(stickers, c.x, c.y)
        assertEquals("Hello", view.findViewById<EditText>(R.id.mgTextOnInputEdtInput).text.toString())
        view.findViewById<EditText>(R.id.mgTextOnInputEdtInput).setText("Bye")
        press(view.findViewById(R.id.mgTextOnInPutLayoutApply))
        assertEquals(listOf(sticker), stickers.stickers)
        assertEquals("Bye", sticker.text.toString())

        // The right-top icon of a text flips it left to right.
        val corner = sticker.mappedBoundPoints
        touch(stickers, corner[2], corner[3])
        val values = FloatArray(9).also { sticker.matrix.getValues(it) }
        assertTrue(values[Matrix.MSCALE_X] < 0)
    }
}
