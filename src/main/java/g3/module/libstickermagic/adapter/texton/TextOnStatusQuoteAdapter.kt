/*
 * Shows a fixed list of quote statuses in a RecyclerView, using the same row layout and binding as
 * the search adapter but with no filtering. Each bind writes the status text, picks one of two dot
 * backgrounds by position parity, and installs a touch listener that reports the bound position
 * and item to clickStatus. The list reference comes from the caller, so changes made there appear
 * only after the caller issues a notify call.
 */
package g3.module.libstickermagic.adapter.texton

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libstickermagic.R
import g3.module.libstickermagic.entities.texton.QuoteStatusModel

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_text_on_quote_item_status.view.*

class TextOnStatusQuoteAdapter(
    private val mListStatus: ArrayList<QuoteStatusModel>,
    internal val clickStatus: (position: Int, item: QuoteStatusModel) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.mg_text_on_quote_item_status,
            parent,
            false
        )
        return FolderHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a FolderHolder.
        val item = mListStatus[position]
        (holder as FolderHolder).containerColor(item, position)
    }

    override fun getItemCount(): Int {
        return mListStatus.size
    }

    inner class FolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun containerColor(item: QuoteStatusModel, position: Int) {
            itemView.toQuoteTvStatus.text = item.textStatus

            // Positions 0, 2 and 4 get mg_d_bg_quote_dot_2, while positions 1 and 3 get
            // mg_d_bg_quote_dot. The alternation follows the adapter index, not any field of the
            // item.
            if (position % 2 == 0) {
                itemView.toQuoteStatusDot.background =
                    itemView.context.resources.getDrawable(R.drawable.mg_d_bg_quote_dot_2)
            } else {
                itemView.toQuoteStatusDot.background =
                    itemView.context.resources.getDrawable(R.drawable.mg_d_bg_quote_dot)
            }

            // The listener is replaced on every bind and keeps this bind's position. A tap
            // therefore reports the index from the latest bind, not the item's current place if
            // the list has changed without a rebind.
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                itemView.toQuoteLayoutRootOfStatus,
                object : OnCustomClickListener {
                    override fun onCustomClick(
                        v: View,
                        event: MotionEvent
                    ) {
                        clickStatus(position, item)
                    }
                })
        }
    }
}
