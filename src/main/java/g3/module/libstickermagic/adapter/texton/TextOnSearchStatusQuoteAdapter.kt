/*
 * Shows quote status texts in a RecyclerView and narrows them with a search query. mListSearch is
 * the full set that filtering always reads. mListStatus is the list shown on screen, and each
 * filter result replaces it. Android's Filter runs performFiltering off the main thread, then
 * publishResults on it. publishResults reports empty or non-empty output through searchNoResult or
 * searchSuccess, then redraws. Rows alternate dot backgrounds by position and report taps through
 * clickStatus.
 */
package g3.module.libstickermagic.adapter.texton

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libstickermagic.R
import g3.module.libstickermagic.entities.texton.QuoteStatusModel
import mylibsutil.util.VNCharacterUtils

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_text_on_quote_item_status.view.*

class TextOnSearchStatusQuoteAdapter(
    private var mListStatus: ArrayList<QuoteStatusModel>,
    private val mListSearch: ArrayList<QuoteStatusModel>,
    internal val clickStatus: (position: Int, item: QuoteStatusModel) -> Unit,
    private val searchNoResult: () -> Unit,
    private val searchSuccess: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.mg_text_on_quote_item_status,
            parent,
            false
        )
        return FolderHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions index the filtered mListStatus, not mListSearch. So the position given to
        // clickStatus is the row's place in the current results.
        val item = mListStatus[position]
        (holder as FolderHolder).containerColor(item, position)
    }

    override fun getItemCount(): Int {
        return mListStatus.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            // Case- and accent-insensitive match against the full list
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // The query goes through the same lowercase and removeAccent steps as every item,
                // so only the normalized forms are compared. An empty query matches every item,
                // because every string contains the empty string.
                var searchString = charSequence.toString()
                searchString = searchString.toLowerCase()
                searchString = VNCharacterUtils.removeAccent(searchString)
                Log.e("TAG", "SEARCH: $searchString")
                val results = FilterResults()
                val mFilteredList = ArrayList<QuoteStatusModel>()
                for (i in mListSearch.indices) {
                    val itemString = mListSearch[i].textStatus.toLowerCase()
                    if (VNCharacterUtils.removeAccent(itemString).contains(searchString))
                        mFilteredList.add(mListSearch[i])
                }
                results.values = mFilteredList
                // publishResults reads only values. The count is filled in but never read back
                // here.
                results.count = mFilteredList.size
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Only the displayed list is swapped. mListSearch is left as it was, so the next
                // query still searches the full set. The !! relies on performFiltering always
                // returning a FilterResults with values set.
                mListStatus = filterResults!!.values as ArrayList<QuoteStatusModel>
                // The callbacks fire before notifyDataSetChanged, so the caller can show or hide
                // its empty-state views in the same pass.
                if (mListStatus.size == 0) {
                    searchNoResult()
                } else {
                    searchSuccess()
                }
                notifyDataSetChanged()
            }
        }
    }

    inner class FolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun containerColor(item: QuoteStatusModel, position: Int) {
            itemView.toQuoteTvStatus.text = item.textStatus

            // Parity is counted within the current results. An item at index 3 of the full list
            // that becomes index 0 after a search switches from mg_d_bg_quote_dot to
            // mg_d_bg_quote_dot_2.
            if (position % 2 == 0) {
                itemView.toQuoteStatusDot.background =
                    itemView.context.resources.getDrawable(R.drawable.mg_d_bg_quote_dot_2)
            } else {
                itemView.toQuoteStatusDot.background =
                    itemView.context.resources.getDrawable(R.drawable.mg_d_bg_quote_dot)
            }

            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(
                itemView.toQuoteLayoutRootOfStatus,
                object : OnCustomClickListener {
                    override fun onCustomClick(
                        v: View,
                        event: MotionEvent
                    ) {
                        // Each bind installs a fresh listener that keeps that bind's position and
                        // item. A tap reports the values from the latest bind, which
                        // notifyDataSetChanged refreshes after every search.
                        clickStatus(position, item)
                    }
                })
        }
    }
}
