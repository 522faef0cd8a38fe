/*
 * Shows quote status entries in a vertical list and passes a tapped entry's text to the
 * OnChooseQuote callback. The adapter is built on mListStatus itself, so addListQuote refills that
 * list in place and notifies the adapter.
 */
package g3.module.libstickermagic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.module.libstickermagic.R
import g3.module.libstickermagic.adapter.texton.TextOnStatusQuoteAdapter
import g3.module.libstickermagic.appinterface.OnChooseQuote
import g3.module.libstickermagic.entities.texton.QuoteStatusModel

class ItemQuoteFragment : Fragment() {
    var mTextOnStatusQuoteAdapter: TextOnStatusQuoteAdapter? = null
    /**
     * The adapter holds this same list, so it must be mutated, not reassigned, or the list shown
     * would stop updating.
     */
    var mListStatus = ArrayList<QuoteStatusModel>()
    var mOnChooseQuote: OnChooseQuote? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
            = layoutInflater.inflate(R.layout.mg_quote_item_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        createQuoteAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Safe to call before the adapter exists; the entries stay in mListStatus and appear once
     * createQuoteAdapter runs.
     */
    fun addListQuote(list: ArrayList<QuoteStatusModel>) {
        mListStatus.clear()
        mListStatus.addAll(list)
        mTextOnStatusQuoteAdapter?.notifyDataSetChanged()
    }

    fun setOnChooseQuote(callback: OnChooseQuote) {
        mOnChooseQuote = callback
    }
    companion object {
        @JvmStatic
        fun newInstance() = ItemQuoteFragment()
    }

    private fun createQuoteAdapter() {
        // The callback is read at tap time, so it can be set before or after this runs; with none
        // set, taps do nothing.
        mTextOnStatusQuoteAdapter = TextOnStatusQuoteAdapter(mListStatus) { _, item ->
            mOnChooseQuote?.onChoose(item.textStatus)
        }
        // view!! throws if no view exists yet; onActivityCreated runs after onCreateView has
        // returned one.
        view!!.findViewById<RecyclerView>(R.id.toQuoteRvStatus).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.toQuoteRvStatus).adapter = mTextOnStatusQuoteAdapter
    }
}
