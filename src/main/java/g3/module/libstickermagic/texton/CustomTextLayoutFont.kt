/*
 * Shows a two-column grid of downloadable font packs and installs the one tapped. createView
 * stores the download settings and the completion callback, makes the panel visible and, only
 * while the list is empty, loads the catalogue through FontDataFactory. A tap runs downloadFont:
 * TextOnDownloadFile fetches the pack's zip, TextOnExtractFile unzips it, and on success
 * onFontAdded runs and the panel hides. The loading overlay covers each request and is hidden
 * again on every success and failure path.
 */
package g3.module.libstickermagic.texton

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libstickermagic.R
import g3.module.libstickermagic.adapter.texton.FontOnlineAdapter
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.entities.texton.FontItemModel
import g3.module.libstickermagic.retrofit.remote.FontDataFactory
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * The online font packs: the list read from the font catalogue; a tap downloads the pack's zip
 * into folderZip and unzips its fonts into folderUnzip/font/<pack>, where the text editor finds
 * them, then tells onFontAdded and closes.
 */
class CustomTextLayoutFont(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private val listFont = ArrayList<FontItemModel>()
    private var onFontAdded: () -> Unit = {}
    private var baseUrlZip = ""
    private var urlZip = ""
    private var folderZip = ""
    private var folderUnzip = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.mg_text_on_layout_font, this, true)
        findViewById<RecyclerView>(R.id.toFontRv).apply {
            layoutManager = GridLayoutManager(context, 2)
            // The grid adapter shares listFont, so fonts added later appear after
            // notifyDataSetChanged.
            adapter = FontOnlineAdapter(listFont) { item, _ -> downloadFont(item) }
        }
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById(R.id.toFontBtnClose)) { hideViewFont() }
    }

    fun createView(
        baseUrl: String, urlOnline: String, baseUrlZip: String, urlZip: String,
        folderZip: String, folderUnzip: String, onFontAdded: () -> Unit
    ) {
        this.baseUrlZip = baseUrlZip
        this.urlZip = urlZip
        this.folderZip = folderZip
        this.folderUnzip = folderUnzip
        // The settings are replaced on every call, so a tap downloads with the values from the
        // latest createView.
        this.onFontAdded = onFontAdded
        findViewById<View>(R.id.toFontLayoutRoot).visibility = View.VISIBLE
        // The catalogue loads once per view; a failed load leaves the list empty, so the next
        // createView retries.
        if (listFont.isEmpty()) {
            showLoading(true)
            FontDataFactory().getDataFont(CompositeDisposable(), baseUrl, urlOnline, { data ->
                FontDataFactory().readDataFont(data) { fonts ->
                    listFont.addAll(fonts)
                    findViewById<RecyclerView>(R.id.toFontRv).adapter?.notifyDataSetChanged()
                }
                showLoading(false)
            }) {
                showLoading(false)
                // The cast needs the view to sit in an Activity context; any other context makes
                // it throw ClassCastException.
                StickerAppUtils().showToast(context as Activity, R.string.mg_to_text_load_data_error)
            }
        }
    }

    private fun downloadFont(item: FontItemModel) {
        showLoading(true)
        TextOnDownloadFile.downloadFileFromServer(
            baseUrlZip + item.nameZip + urlZip, File(context.filesDir, folderZip).path, item.nameZip, ".zip",
            { path ->
                TextOnExtractFile({
                    showLoading(false)
                    onFontAdded()
                    hideViewFont()
                }, {
                    showLoading(false)
                    StickerAppUtils().showToast(context as Activity, R.string.mg_to_text_load_data_error)
                }).unzip("$path.zip", File(context.filesDir, folderUnzip).path, "font", item.nameZip)
            }, {}, {
                showLoading(false)
                StickerAppUtils().showToast(context as Activity, R.string.mg_to_text_load_data_error)
            })
    }

    private fun showLoading(show: Boolean) {
        findViewById<View>(R.id.toFontLayoutLoading).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Reports only the root panel's visibility, not whether a download is running.
     */
    fun checkViewVisible(): Boolean = findViewById<View>(R.id.toFontLayoutRoot).visibility == View.VISIBLE

    fun hideViewFont() {
        findViewById<View>(R.id.toFontLayoutRoot).visibility = View.GONE
    }
}
