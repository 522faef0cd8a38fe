/*
 * Binds the blend entries of a DataSuccess result to DetailOverlayViewHolder rows, and passes each
 * row the whole result, its position, two shared bitmaps and a free-item count. updateData copies
 * dataSuccess.array_url into the adapter's own array_url. addAdsTodAdapter then inserts blank
 * DataUrl placeholders there once, duplicating the array_mode entry at each slot so positions in
 * both lists stay matched. getItemViewType treats an empty link_icon as an ad slot, and
 * getSpanSize widens the recorded ad positions.
 */
package g3.module.backgroundchanger.ui.adapter

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.reskin.base.IBGChangeSpanSize as ISpanSize
import g3.module.backgroundchanger.reskin.base.BGChangeCateViewType
import g3.module.backgroundchanger.ui.adapter.base.BgChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailOverlayViewHolder
import g3.module.dialogmagic.unlock.TimeAdsManage

import java.util.HashMap

internal open class DetailListOverlayAdapter(private val onItemClick: (Int, DataUrl, DataSuccess?, DataUrl) -> Unit,
                                        private val onLikeClick: (Int, DataUrl, DataSuccess?, DataUrl) -> Unit,
                                        private val onShowAds: (Int, DataUrl) -> Unit) : BgChangeBaseAdapterWithAds(), ISpanSize {
    var bitmapObject: Bitmap? = null
    var bitmapOrigin: Bitmap? = null

    /**
     * Backing list for every row lookup: it holds the result's entries added by updateData, plus
     * any ad placeholders.
     */
    var array_url: ArrayList<DataUrl> = ArrayList()
    var dataSuccess: DataSuccess? = null
    /**
     * The same two map instances go to every view holder created, so whatever they hold is shared
     * across all rows.
     */
    private var mHashMapThumbFilter: HashMap<String, Bitmap> = HashMap()
    private var mHashMapIconFilter: HashMap<String, Bitmap> = HashMap()
    private var hasAddItemDetailBackgroundAds = false
    fun sethasAddAds(hasAddAds: Boolean) {
        this.hasAddItemDetailBackgroundAds = hasAddAds
    }

    /**
     * Adapter positions of the inserted placeholders, already shifted for earlier insertions;
     * getSpanSize reads them.
     */
    private var listAds: MutableList<Int> = ArrayList()
    override fun hasAddAds(): Boolean {
        return hasAddItemDetailBackgroundAds
    }

    /**
     * Only a Boolean payload on a normal row is handled, and it refreshes that row's like state.
     * An empty payload list triggers a full bind instead.
     */
    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty())
            onBindViewHolder(holder, position)
        else
            payloads.forEach {
                if (it is Boolean) {
                    val viewtype = getItemViewType(position)
                    when (viewtype) {
                        BGChangeCateViewType.NORMAL_TYPE.value -> {
                            (holder as DetailOverlayViewHolder<*>).refreshLikeStatus(it)
                        }
                    }
                }
            }
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // number of free items, as a percentage of the list size
        var numberSuggestAds = 0
        try {
            // Example: 30 entries with percent_random_free 10 give 30 / 100 * 10 = 3, truncated
            // toward zero. An empty list throws on the index lookup, so the count stays 0.
            numberSuggestAds = (array_url.size.toFloat() / 100 * array_url[0].percent_random_free).toInt()
        } catch (ignored: Exception) {
        }
        val item = array_url[position]
        (holder as DetailOverlayViewHolder<DataUrl>).bind(dataSuccess, false, position, bitmapOrigin, bitmapObject, item, numberSuggestAds)
    }

    override fun getAbstractItemCount(): Int {
        return itemCount
    }

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolderType = viewType

        return if (viewHolderType == BGChangeCateViewType.NORMAL_TYPE.value)
            DetailOverlayViewHolder(inflater, parent, mHashMapThumbFilter, mHashMapIconFilter, onItemClick, onLikeClick, onShowAds)
        else
            DetailOverlayViewHolder(inflater, parent, mHashMapThumbFilter, mHashMapIconFilter, onItemClick, onLikeClick, onShowAds)
    }

    override fun getItemData(position: Int): Any {
        return array_url[position]
    }

    override fun getItemCount(): Int {
        return array_url.size
    }

    override fun getItemViewType(position: Int): Int {
        if (TextUtils.isEmpty(array_url[position].link_icon))
            return BGChangeCateViewType.ADS_TYPE.value
        else
            return BGChangeCateViewType.NORMAL_TYPE.value
    }

    fun updateData(dataSuccess: DataSuccess?) {
        // A null result is ignored and the current rows stay. Otherwise the result is kept for
        // binding and its entries replace the list.
        if (dataSuccess != null) {
            this.dataSuccess = dataSuccess
            if (array_url.isNotEmpty())
                array_url.clear()
            array_url.addAll(dataSuccess.array_url)

            notifyDataSetChanged()
            Log.d(TAG, "Size Update Data Size = ${array_url!!.size}")
        }

    }

    fun getData(): DataSuccess? {
        return dataSuccess
    }

    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {
        if (totalItemCount >= 2 && !hasAddAds()) {
            sethasAddAds(true)
            listAds?.clear()
            // Example: totalItemCount 9 and numberItemVisible 3 give i = 2, 5, 8.
            val positions = 2..totalItemCount step numberItemVisible
            try {
                for (i in positions) {
                    Log.d(TAG, "add ads overlay $i")
                    val nextIndex = calculateNumberIndexAds(i)
                    // Each earlier placeholder pushes later entries right by one, so the index is
                    // offset by how many were already added.
                    val indexAds = nextIndex + listAds.size
                    listAds.add(indexAds)
                    // empty entry is shown as an ad slot; its blend mode is duplicated to keep both lists aligned
                    array_url.add(indexAds, DataUrl("", "", false))
                    // Copying the mode at that index and inserting the copy there keeps array_mode
                    // indexed like array_url, and a null mode inserts nothing. If the lookup
                    // fails, the catch below ends the loop with the flag already set.
                    val m = dataSuccess?.array_mode?.get(indexAds)
                    if (m != null)
                        dataSuccess?.array_mode?.add(indexAds, m)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                notifyDataSetChanged()
                Log.d(TAG, "add ads")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Ad placeholders span two columns; other rows take one.
     */
    override fun getSpanSize(position: Int): Int {
        if (listAds!!.contains(position)) {
            return 2
        }
        return 1
    }

    companion object {
        const val TAG = "DetailListOverlayAdapter: "
    }

    /**
     * A non-empty category name is recorded with TimeAdsManage, then all rows rebind.
     */
    fun updateItemCate(nameCate: String = "") {
        if (nameCate.isNotEmpty()) {
            TimeAdsManage.getInstance().saveCateWithTime(nameCate)
        }
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row without changing any data.
     */
    fun updateUnlock() {
        notifyDataSetChanged()
    }
}
