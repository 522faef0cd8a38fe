/*
 * Binds a caller-supplied list of emoji entries to DetailEmojiViewHolder rows, and hands each row
 * the two shared bitmaps and a free-item count. Ad slots are blank entries that addAdsTodAdapter
 * inserts into that same list, once per data set. getItemViewType spots them by an empty urlIcon,
 * and getSpanSize widens their recorded positions. updateData swaps the contents and resets the ad
 * state, and unlock requests go out through Hawk and EventBus.
 */
package g3.module.backgroundchanger.ui.adapter

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.backgroundchanger.reskin.base.IBGChangeSpanSize as ISpanSize
import g3.module.backgroundchanger.reskin.base.BGChangeCateViewType
import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.reskin.callback.OnShowUnLockDialogEvent
import g3.module.backgroundchanger.ui.adapter.base.BgChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailEmojiViewHolder
import g3.module.dialogmagic.unlock.TimeAdsManage

import org.greenrobot.eventbus.EventBus

internal open class DetailListEmojiAdapter(private val bgDetailList: MutableList<DataDetailEmoji>,
                                      private val onItemClick: (Int, DataDetailEmoji) -> Unit,
                                      private val onLikeClick: (Int, DataDetailEmoji) -> Unit) : BgChangeBaseAdapterWithAds(), ISpanSize {
    /**
     * Both bitmaps are passed to every bind, so a change shows only after the rows are rebound.
     */
    var bitmapOrigin: Bitmap? = null
    var bitmapObject: Bitmap? = null

    private var bitmap: Bitmap? = null
    /**
     * Guards addAdsTodAdapter so placeholders are inserted once; only updateData or a direct
     * sethasAddAds(false) call clears it.
     */
    private var hasAddItemDetailBackgroundAds = false
    fun sethasAddAds(hasAddAds: Boolean) {
        this.hasAddItemDetailBackgroundAds = hasAddAds
    }
    /**
     * Adapter positions of the inserted ad placeholders, already shifted for earlier insertions;
     * getSpanSize looks positions up here.
     */
    private var listAds: MutableList<Int> = ArrayList()

    override fun hasAddAds(): Boolean {
        return hasAddItemDetailBackgroundAds
    }

    /**
     * Only a Boolean payload on a normal row is handled, and it refreshes that row's like state.
     * An empty payload list falls back to a full bind.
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
                            (holder as DetailEmojiViewHolder).refreshLikeStatus(it)
                        }
                    }
                }
            }
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // number of free items, as a percentage of the list size
        var numberSuggestAds = 0
        try {
            // Example: 25 entries with percent_random_free 20 give 25 / 100 * 20 = 5, with any
            // fraction truncated. The size includes inserted ad placeholders, and an empty list
            // makes the index lookup throw, so the count stays 0.
            numberSuggestAds = (bgDetailList.size.toFloat() / 100 * bgDetailList[0].percent_random_free).toInt()
        } catch (ignored: Exception) {
        }
        val item = bgDetailList[position]
        (holder as DetailEmojiViewHolder).bind(false, bitmapOrigin, bitmapObject, item, numberSuggestAds)
    }

    override fun getAbstractItemCount(): Int {
        return itemCount
    }

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolderType = viewType

        return if (viewHolderType == BGChangeCateViewType.NORMAL_TYPE.value)
            DetailEmojiViewHolder(inflater, parent, onItemClick, onLikeClick) { _, item ->
                sendEventShowUnLockDialog(item)
            } else
            DetailEmojiViewHolder(inflater, parent, onItemClick, onLikeClick) { _, item ->
                sendEventShowUnLockDialog(item)
            }
    }

    /**
     * The item name is saved under the Hawk key before the event is posted, so it is already
     * stored when subscribers receive the event.
     */
    private fun sendEventShowUnLockDialog(item: DataDetailEmoji) {
        Hawk.put("cateWillShowAdsBGChange", item.name)
        val event = OnShowUnLockDialogEvent()
        EventBus.getDefault().post(event)
    }

    override fun getItemData(position: Int): Any {
        return bgDetailList[position]
    }

    override fun getItemCount(): Int {
        return bgDetailList.size
    }

    override fun getItemViewType(position: Int): Int {
        if (TextUtils.isEmpty(bgDetailList[position].urlIcon))
            return BGChangeCateViewType.ADS_TYPE.value
        else
            return BGChangeCateViewType.NORMAL_TYPE.value
    }

    fun updateData(bitmap: Bitmap?, listFilter: List<DataDetailEmoji>?, type: Int) {
        this.bitmap = bitmap
        // A null or empty list changes nothing. Otherwise the ad bookkeeping is reset so that
        // addAdsTodAdapter can insert placeholders into the new data.
        if (listFilter != null && listFilter.isNotEmpty()) {
            bgDetailList.clear()
            bgDetailList.addAll(listFilter)
            listAds.clear()
            sethasAddAds(false)
            notifyDataSetChanged()
        }
    }

    fun getData(): MutableList<DataDetailEmoji> {
        return bgDetailList
    }

    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {
        if (totalItemCount >= 2 && !hasAddAds()) {
            sethasAddAds(true)
            listAds?.clear()
            // Example: totalItemCount 10 and numberItemVisible 4 give i = 2, 6, 10.
            val positions = 2..totalItemCount step numberItemVisible
            try {
                for (i in positions) {
                    val nextIndex = calculateNumberIndexAds(i)
                    // Each earlier placeholder pushes later entries right by one, so the index is
                    // offset by how many were already added.
                    val indexAds = nextIndex + listAds.size
                    listAds.add(indexAds)
                    // empty entry is shown as an ad slot
                    val data = getData()
                    data.add(indexAds, DataDetailEmoji("", "", null, false))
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

    override fun getSpanSize(position: Int): Int {
        // Ad placeholders span two columns; every other row takes one.
        if (listAds!!.contains(position)) {
            return 2
        }
        return 1
    }

    /**
     * A non-empty name is recorded with TimeAdsManage before all rows are rebound.
     */
    fun updateItemCate(moduleName: String = "") {
        if (moduleName.isNotEmpty()) {
            TimeAdsManage.getInstance().saveCateWithTime(moduleName)
        }
        notifyDataSetChanged()
    }
}
