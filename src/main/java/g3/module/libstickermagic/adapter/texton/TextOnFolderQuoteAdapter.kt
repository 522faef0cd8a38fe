/*
 * Displays quote folders in a RecyclerView and marks one position as selected. Each bind compares
 * the row's position with mPositionTitle to choose the underline visibility, text color and font.
 * A tap on an unselected row passes its position and model to clickFolder. The adapter never moves
 * the selection itself: the caller must call notifyItemTitle so both the old and the new row are
 * redrawn. The fonts are loaded when holders are created and are shared by every bind.
 */
package g3.module.libstickermagic.adapter.texton

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libstickermagic.R
import g3.module.libstickermagic.entities.texton.QuoteFolderModel

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_text_on_quote_item_folder.view.*

class TextOnFolderQuoteAdapter(
    private val mListFolder: ArrayList<QuoteFolderModel>,
    internal val clickFolder: (position: Int, item: QuoteFolderModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // These are set again on each onCreateViewHolder call and read while binding. Binding always
    // comes after at least one creation, so by then they have been loaded.
    private var faceSemiBold: Typeface? = null
    private var faceSemiRegular: Typeface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        faceSemiBold = ResourcesCompat.getFont(parent.context, R.font.segoe_ui_semibold)
        faceSemiRegular = ResourcesCompat.getFont(parent.context, R.font.segoe_ui_regular)

        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.mg_text_on_quote_item_folder,
            parent,
            false
        )
        return FolderHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListFolder[position]
        (holder as FolderHolder).containerColor(item, position)
    }

    override fun getItemCount(): Int {
        return mListFolder.size
    }

    // Position of the currently highlighted folder
    internal var mPositionTitle = 0

    inner class FolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        /**
         * Sets the selected or unselected styling, the name, and a new touch listener. The
         * listener keeps this bind's position, so a row has to be rebound after its index changes
         * before a tap reports the right value.
         */
        fun containerColor(item: QuoteFolderModel, position: Int) {
            if (position == mPositionTitle) {
                itemView.toQuoteLineFolder.visibility = View.VISIBLE
                itemView.toQuoteNameFolder.setTextColor(Color.parseColor("#FF6EFF"))
                itemView.toQuoteNameFolder.typeface = faceSemiBold
            } else {
                itemView.toQuoteLineFolder.visibility = View.GONE
                itemView.toQuoteNameFolder.setTextColor(Color.parseColor("#97A1BD"))
                itemView.toQuoteNameFolder.typeface = faceSemiRegular
            }

            itemView.toQuoteNameFolder.text = item.nameFolder

            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                itemView.toQuoteLayoutRootOfItemFolder,
                object : OnCustomClickListener {
                    override fun onCustomClick(
                        v: View,
                        event: MotionEvent
                    ) {
                        // The position is fixed at bind time, but mPositionTitle is read when the
                        // tap happens. With folder 2 selected, tapping row 2 does nothing, and
                        // tapping row 0 calls clickFolder(0, item).
                        if (mPositionTitle != position) {
                            clickFolder(position, item)
                        }
                    }
                })
        }
    }

    // The old row is notified before mPositionTitle changes, so it rebinds without the highlight.
    // The new row then rebinds with it. Passing the current selection just notifies the same row
    // twice.
    fun notifyItemTitle(position: Int) {
        this.notifyItemChanged(mPositionTitle)
        mPositionTitle = position
        this.notifyItemChanged(position)
    }
}
