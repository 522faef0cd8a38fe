/*
 * Demo screen where a user adds text and image stickers onto one shared StickerViewLayout canvas.
 * Two buttons switch between a text-editing panel and a sticker-picker panel. Each tap sets up
 * that panel again with its URL pairs and callbacks, and the panel's results flow back into the
 * canvas. Selecting, editing or deleting a text sticker on the canvas drives the text panel in
 * return. Picked images come back through onActivityResult. There mTypeOfImageOrBody decides
 * whether the image becomes a sticker directly or is cut into a body shown in a focus view before
 * being placed.
 */
package g3.module.libstickermagic.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import g3.magic.RequestCode
import g3.magic.module.stickerview.customview.sticker.Sticker
import g3.magic.module.stickerview.customview.sticker.TextSticker
import g3.module.libspiralmagic.appinterface.OnListenerApplySpiralFocus
import g3.module.libspiralmagic.ui.customview.FocusBodyAndSkyView
import g3.module.libstickermagic.R
import g3.module.libstickermagic.appinterface.OnAddTextToScreen
import g3.module.libstickermagic.appinterface.OnListenerAddStickerView
import g3.module.libstickermagic.appinterface.OnListenerBottomCustomText
import g3.module.libstickermagic.appinterface.OnListenerIconTool
import g3.module.libstickermagic.appinterface.OnStickerViewLayoutListener
import g3.module.libstickermagic.appinterface.OnTextFromInput
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.sticker.StickerLayoutCustomView
import g3.module.libstickermagic.texton.CustomTextLayoutTextOn
import g3.module.libstickermagic.texton.style.MTAlignText

import java.util.Objects

class TestStickerAndTextOnActivity : AppCompatActivity() {

    /**
     * Checks the text panel before the sticker panel and closes only one panel per press, so two
     * open panels take two presses. The activity finishes only when neither panel reports itself
     * visible.
     */
    override fun onBackPressed() {
        if (findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).checkViewVisible()) {
            findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).hideAllView()
        } else if (findViewById<StickerLayoutCustomView>(R.id.toStickerLayoutCustomView).checkViewVisible()) {
            findViewById<StickerLayoutCustomView>(R.id.toStickerLayoutCustomView).hideStickerView()
        } else {
            finish()
        }
    }

    /**
     * These fields come in base and relative-path pairs, and each pair is handed to a panel as a
     * unit. The quote pair is chosen by locale, the sticker pair goes to the sticker panel, and
     * the four font values go to the text panel together.
     */
    var VN_BASE_URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_1/o/"
    var VN_URL_QUOTE_ONLINE =
        "API%2FTextOnPhoto%2Fdata_vi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN_VI"
    var EN_BASE_URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_1/o/"
    var EN_URL_QUOTE_ONLINE =
        "API%2FTextOnPhoto%2Fdata_en.json?alt=media&token=YOUR_DOWNLOAD_TOKEN_EN"

    var BASE_URL_STICKER =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_2/o/"
    var URL_STICKER_ONLINE =
        "API%2FAllApp%2Fsticker_v2.json?alt=media&token=YOUR_DOWNLOAD_TOKEN_STICKER"

    var BASE_URL_FONT =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_2/o/"

    var URL_FONT_ONLINE =
        "API%2Fcom.example.g3uiphotoeditor%2Ffont.json?alt=media&token=YOUR_DOWNLOAD_TOKEN_FONT"

    var BASE_URL_FONT_ZIP =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET_2/o/font%2F"

    var URL_FONT_ONLINE_ZIP =
        ".zip?alt=media&token=YOUR_DOWNLOAD_TOKEN_FONT_ZIP"

    // 1 = cut a body from the picked image, 2 = add the picked image as a sticker
    var mTypeOfImageOrBody: Int = 2

    /**
     * Stored by pickImages and read in onActivityResult, which only acts on the value
     * "PICK_A_PHOTO". Any other value makes a returned pick do nothing.
     */
    var action: String = "PICK_A_PHOTO"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mg_z_main)

        // Every tap hides the sticker panel, shows the text panel and sets the URLs, listeners and
        // fonts again before createView. This way createView always runs with the full setup, even
        // on repeated taps.
        findViewById<Button>(R.id.toBtnAdd).setOnClickListener {
            findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).visibility = View.VISIBLE
            findViewById<StickerLayoutCustomView>(R.id.toStickerLayoutCustomView).visibility =
                View.GONE
            // The Vietnamese locale gets the VN quote pair and every other locale gets the EN
            // pair. The two base URLs are the same string, so only the relative path differs.
            if (StickerAppUtils().isLocaleVn()) {
                findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).setUrl(
                    VN_BASE_URL,
                    VN_URL_QUOTE_ONLINE
                )
            } else {
                findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).setUrl(
                    EN_BASE_URL,
                    EN_URL_QUOTE_ONLINE
                )
            }

            findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).setMOnTextFromInput(object :
                OnTextFromInput {
                override fun onClose() {

                }

                override fun onShowViewInput() {
                }

                override fun onApply(text: String, lineCount: Int, mAlignText: MTAlignText) {
                }

            })


            findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).setMOnAddTextToScreen(object :
                OnAddTextToScreen {
                // A new TextSticker from the panel is placed on the canvas as an extra sticker.
                override fun onAdd(sticker: TextSticker) {
                    findViewById<StickerViewLayout>(R.id.toStickerViewLayout).addSticker(sticker)
                }

                // An edited TextSticker goes to updateTextSticker rather than addSticker, so the
                // canvas is asked to update it instead of receiving it as a second sticker.
                override fun onUpdate(sticker: TextSticker) {
                    findViewById<StickerViewLayout>(R.id.toStickerViewLayout).updateTextSticker(
                        sticker
                    )
                }
            })

            findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).setMOnListenerBottomCustomText(
                object : OnListenerBottomCustomText {
                    override fun onClickClose() {

                    }

                    override fun onClickTick() {

                    }

                    override fun onShowDialogVip() {
                    }
                }
            )

            // Fonts are configured before createView in the same tap, so the view is built with
            // them already set.
            findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).setUrlFont(BASE_URL_FONT, URL_FONT_ONLINE, BASE_URL_FONT_ZIP, URL_FONT_ONLINE_ZIP)

            findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).createView()
        }

        // This mirrors the text button. It hides the text panel, shows the sticker panel and
        // rebuilds it from the sticker URL pair on every tap.
        findViewById<Button>(R.id.toBtnSticker).setOnClickListener {

            findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).visibility = View.GONE
            findViewById<StickerLayoutCustomView>(R.id.toStickerLayoutCustomView).visibility =
                View.VISIBLE

            findViewById<StickerLayoutCustomView>(R.id.toStickerLayoutCustomView).createView(
                BASE_URL_STICKER,
                URL_STICKER_ONLINE
            )

            findViewById<StickerLayoutCustomView>(R.id.toStickerLayoutCustomView).visibleBottomLayout(
                false
            )

            findViewById<StickerLayoutCustomView>(R.id.toStickerLayoutCustomView).setOnListenerApply(
                object : OnListenerAddStickerView {
                    // A chosen sticker bitmap goes straight onto the canvas with the fixed second
                    // argument 255.
                    override fun onChooseSticker(bitmap: Bitmap) {
                        findViewById<StickerViewLayout>(R.id.toStickerViewLayout).addStickerFromBitmap(
                            bitmap,
                            255
                        )
                    }

                    override fun onClickApply() {
                    }

                    override fun onClickClose() {
                    }

                    // The mode must be set before the picker opens, because onActivityResult reads
                    // mTypeOfImageOrBody only when the result arrives. Mode 2 sends the first
                    // picked path to addStickerFromPath.
                    override fun onClickAddImage() {
                        mTypeOfImageOrBody = 2
                        pickImages(action)
                    }

                    // Mode 1 sends the first picked path to cutBodyFromPath, which ends in
                    // showFocusBodyView instead of adding a sticker directly.
                    override fun onClickAddBody() {
                        mTypeOfImageOrBody = 1
                        pickImages(action)
                    }

                    override fun showDialogLock() {
                    }
                }
            )

        }

        // Unlike the panel listeners, which are set on each button tap, this canvas listener is
        // registered once in onCreate.
        findViewById<StickerViewLayout>(R.id.toStickerViewLayout).setMOnListenerIconTool(object :
            OnListenerIconTool {
            // Only TextSticker selections load the sticker into the text panel and show it.
            // Selecting an image sticker changes nothing here.
            override fun onChoose(sticker: Sticker) {
                if (sticker is TextSticker) {
                    findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).setCurrentTextSticker(
                        sticker
                    )
                    findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).showCustomText()
                }
            }

            override fun onEdit(sticker: TextSticker) {
                findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).initViewForUpdateText(
                    sticker
                )
            }

            // Deleting a text sticker hides the text panel, so the panel is not left open on a
            // sticker that is gone. Deleting an image sticker is ignored.
            override fun onDelete(sticker: Sticker) {
                if (sticker is TextSticker) {
                    findViewById<CustomTextLayoutTextOn>(R.id.toCustomLayoutTextOn).hideCustomText()
                }
            }
        })

        findViewById<StickerViewLayout>(R.id.toStickerViewLayout).setMOnStickerViewLayoutListener(
            object : OnStickerViewLayoutListener {
                override fun onStartAddSticker() {
                }

                // The canvas can ask for the focus view itself with an original and a cut bitmap.
                // This reuses the same path as a freshly cut body.
                override fun onStickerClickFocus(bmOrigin: Bitmap, bmCut: Bitmap) {
                    showFocusBodyView(bmOrigin, bmCut)
                }

                override fun onFinishAddSticker() {
                }

            })
    }

    /**
     * Saves the action so onActivityResult can branch on it. Here the action is also passed to the
     * picker as the "KEY_PICK_IMAGE" extra. The result is matched by RequestCode.PICK_IMAGE.
     */
    private fun pickImages(action: String) {
        this.action = action
        val intent = Intent(this, TestPickImageActivity::class.java)
        intent.putExtra("KEY_PICK_IMAGE", action)
        startActivityForResult(intent, RequestCode.PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and any other request code end here with no change to the canvas.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestCode.PICK_IMAGE -> {
                    when (action) {
                        "PICK_A_PHOTO" -> {
                            // Reads the picked paths from "KEY_GET_IMAGE" and uses only the first
                            // one. For example, if three paths come back, only arrPath[0] is used.
                            // A missing or empty list leaves the canvas untouched.
                            val arrPath = Objects.requireNonNull(data?.extras)?.getStringArrayList("KEY_GET_IMAGE")
                            if (arrPath != null) {
                                if (arrPath.isNotEmpty()) {
                                    // Any mode other than 1 or 2 ignores the picked path.
                                    when (mTypeOfImageOrBody) {
                                        1 -> {
                                            // The cut result arrives in the callback as the
                                            // original bitmap and the body bitmap, which are
                                            // passed on to the focus view rather than added right
                                            // away.
                                            findViewById<StickerViewLayout>(R.id.toStickerViewLayout).cutBodyFromPath(
                                                arrPath[0]
                                            ) { bmOrigin, bmBody ->
                                                showFocusBodyView(
                                                    bmOrigin,
                                                    bmBody
                                                )
                                            }
                                        }
                                        2 -> {
                                            findViewById<StickerViewLayout>(R.id.toStickerViewLayout).addStickerFromPath(
                                                arrPath[0]
                                            )
                                        }
                                    }

                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Sets the title, bitmaps and listener first and makes the view visible last, so it appears
     * already fully set up. The listener is replaced on each call and captures this call's
     * bmOrigin.
     */
    fun showFocusBodyView(bmOrigin: Bitmap, bmBody: Bitmap) {
        findViewById<FocusBodyAndSkyView>(R.id.toStickerFocusBodyAndSkyView).setTitle(
            R.string.mg_text_on_focus
        )

        findViewById<FocusBodyAndSkyView>(R.id.toStickerFocusBodyAndSkyView).setBitmapOrigin(
            bmOrigin,
            bmBody
        )
        findViewById<FocusBodyAndSkyView>(R.id.toStickerFocusBodyAndSkyView).setListener(
            object : OnListenerApplySpiralFocus {
                // Cancel only hides the focus view and drops the cut result, so nothing reaches
                // the canvas.
                override fun onClickCancel(originBitmap: Bitmap?, keyFocus: String) {
                    findViewById<FocusBodyAndSkyView>(R.id.toStickerFocusBodyAndSkyView).visibility =
                        View.GONE
                }

                // Apply hides the view and then gives the canvas the captured original together
                // with the bitmap the focus view returned. That bitmap is typed as nullable.
                override fun onClickApply(bitmap: Bitmap?, keyFocus: String) {
                    findViewById<FocusBodyAndSkyView>(R.id.toStickerFocusBodyAndSkyView).visibility =
                        View.GONE
                    findViewById<StickerViewLayout>(R.id.toStickerViewLayout).addStickerBodyFromFocus(bmOrigin, bitmap)
                }
            }
        )

        findViewById<FocusBodyAndSkyView>(R.id.toStickerFocusBodyAndSkyView).visibility =
            View.VISIBLE
    }
}
