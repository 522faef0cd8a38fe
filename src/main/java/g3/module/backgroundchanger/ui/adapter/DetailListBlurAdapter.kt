/*
 * Shows a grid of BgImage backgrounds, binding each with the two shared bitmaps, and inserts
 * placeholder ad items into the same list. The list passed in is the backing list, and updateData
 * and addAdsTodAdapter change it in place, so getData returns the live list with any placeholders
 * in it. A placeholder has a blur value of -1, which getItemViewType uses to pick its view type,
 * and listAds records placeholder indices so getSpanSize can give them two columns. A flag lets
 * ads be inserted once per data set, and updateData clears both the flag and the indices so a
 * later addAdsTodAdapter call can insert again.
 */
package g3.module.backgroundchanger.ui.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.reskin.base.IBGChangeSpanSize as ISpanSize
import g3.module.backgroundchanger.reskin.base.BGChangeCateViewType
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.ui.adapter.base.BgChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailBlurViewHolder

class DetailListBlurAdapter(
    private val bgDetailList: MutableList<BgImage>,
    private val onItemClick: (pos: Int, bg: BgImage) -> Unit,
    private val onLikeClick: (pos: Int, bg: BgImage) -> Unit
) : BgChangeBaseAdapterWithAds(), ISpanSize {

    /**
     * Every bind reads these bitmaps, but the setters do not notify the adapter, so visible rows
     * keep the old bitmaps until they are rebound.
     */
    private var bitmapObject: Bitmap? = null
    private var bitmapOrigin: Bitmap? = null


    fun setBitmapOrigin(bitmapOrigin: Bitmap?) {
        this.bitmapOrigin = bitmapOrigin
    }

    fun setBitmapObject(bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
    }

    fun getBitmapOrigin() = bitmapOrigin

    fun getBitmapObject() = bitmapObject
    

    fun sethasAddAds(hasAdd: Boolean) {
        hasAddItemDetailBackgroundAds = hasAdd
    }

    override fun onAbstractBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the row is fully rebound; a Boolean payload is the new like state and
        // is applied only to normal rows, not to ad placeholders.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (data in payloads) {
                when (data) {
                    is Boolean -> {
                        if (getItemViewType(position) == BGChangeCateViewType.NORMAL_TYPE.value)
                            (holder as DetailBlurViewHolder<*>).refreshLikeStatus(data)
                    }
                }
            }
        }
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = (holder as DetailBlurViewHolder<BgImage>)
        val data = bgDetailList[position]
        // The first argument is always false here, and the item is read straight from the backing
        // list at this position.
        baseViewHolder.bind(false, bitmapOrigin,  bitmapObject,data)

    }

    override fun getAbstractItemCount(): Int = itemCount

    override fun onAbstractCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Both view types build the same holder class, so placeholders are inflated like normal
        // items.
        return if (viewType == BGChangeCateViewType.NORMAL_TYPE.value) {
            DetailBlurViewHolder(
                layoutInflater, parent,
                onItemClick, onLikeClick
            )
        } else {
            DetailBlurViewHolder(
                layoutInflater, parent,
                onItemClick, onLikeClick
            )
        }
    }

    override fun getItemData(position: Int): Any = bgDetailList?.get(position)!!

    override fun getItemCount(): Int = bgDetailList.size

    override fun getItemViewType(position: Int): Int {
        return if (bgDetailList[position].blurValue == -1) {
            BGChangeCateViewType.ADS_TYPE.value
        } else {
            BGChangeCateViewType.NORMAL_TYPE.value
        }
    }

    fun updateData(
        listFilter: MutableList<BgImage>?,
        type: Int
    ) {
        // A null or empty list is ignored, which keeps the current items and any inserted ads.
        if (!listFilter.isNullOrEmpty()) {
            bgDetailList.clear()
            bgDetailList.addAll(listFilter)
            listAds.clear()
            sethasAddAds(false)
            notifyDataSetChanged()
        }
    }

    fun getData(): MutableList<BgImage> = bgDetailList

    private var hasAddItemDetailBackgroundAds = false
    private var listAds: MutableList<Int> = mutableListOf()
    override fun hasAddAds(): Boolean {
        return hasAddItemDetailBackgroundAds
    }

    override fun addAdsTodAdapter(
        totalItemCount: Int,
        numberItemVisible: Int
    ) {
        // Runs at most once until the flag is reset, and inserts nothing when there are fewer than
        // two items.
        if (totalItemCount >= 2 && !hasAddAds()) {
            sethasAddAds(true)
            listAds?.clear()
            // For example, totalItemCount 10 and numberItemVisible 4 give 2, 6 and 10. Each
            // computed position is then shifted by the number of ads already inserted, because
            // those push later items down, so slots p0, p1 and p2 land at p0, p1 + 1 and p2 + 2.
            val progression = 2..totalItemCount step numberItemVisible
            try {
                for (number in progression) {
                    val position = calculateNumberIndexAds(number)
                    val indexLast = position + listAds!!.size
                    listAds?.add(indexLast)
                    // A blur value of -1 marks the item as an ad slot
                    getData()?.add(
                        indexLast,
                        BgImage("", "", "", blurValue = -1, isLiked = false)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Recorded ad indices span two columns and every other row spans one.
     */
    override fun getSpanSize(position: Int): Int {
        return when {
            listAds?.contains(position) == true -> 2
            else -> 1
        }
    }
}
