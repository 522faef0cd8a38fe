/*
 * Feeds a RecyclerView grid of background items and inserts ad placeholder rows into the same
 * backing list. Rows whose uri is empty are ads. They span two columns when their position was
 * recorded in listAds, and other rows span one. addAdsTodAdapter inserts the placeholders once,
 * and hasAddItemDetailBackgroundAds blocks a second pass. updateData with a non-empty list resets
 * that flag and the recorded positions, so ads can be inserted again. Taps on locked items save
 * the item name through Hawk and post an unlock event on EventBus.
 */
package g3.module.backgroundchanger.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.backgroundchanger.reskin.base.IBGChangeSpanSize as ISpanSize
import g3.module.backgroundchanger.reskin.base.BGChangeCateViewType
import g3.module.backgroundchanger.reskin.callback.OnShowUnLockDialogEvent
import g3.module.backgroundchanger.ui.adapter.base.BgChangeBaseAdapterWithAds
import g3.module.backgroundchanger.ui.adapter.viewholder.DetailBackGroundViewHolder
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.list.data.entities.BgImageHorizontal

import org.greenrobot.eventbus.EventBus

open class DetailListBackgroundAdapter(
        context: Context,
        private val bgDetailList: MutableList<BgImageHorizontal>,
        private val onItemClick: (position: Int, item: BgImageHorizontal) -> Unit,
        private val onLikeClick: (position: Int, item: BgImageHorizontal) -> Unit)
    : BgChangeBaseAdapterWithAds(), ISpanSize {
    /**
     * Delegates to getItemCount, so the count includes any inserted ad placeholders.
     */
    override fun getAbstractItemCount(): Int {
        return itemCount
    }

    private var hasAddItemDetailBackgroundAds: Boolean = false
    /**
     * Positions of ad items
     */
    private var listAds: MutableList<Int> = mutableListOf()

    /**
     * Bitmap of the object.
     */
    var bitmapObject: Bitmap? = null

    /**
     * The origin bitmap.
     */
    var bitmapOrigin: Bitmap? = null
    fun sethasAddAds(hasAdd: Boolean) {
        this.hasAddItemDetailBackgroundAds = hasAdd
    }

    override fun hasAddAds(): Boolean {
        return hasAddItemDetailBackgroundAds
    }

    /**
     * An empty payload list means a full rebind. A Boolean payload refreshes only the like status,
     * and only on normal rows. Payloads of any other type are ignored.
     */
    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        payloads.forEach {
            if (it is Boolean) {
                if (getItemViewType(position) == BGChangeCateViewType.NORMAL_TYPE.value) {
                    (holder as DetailBackGroundViewHolder<*>).refreshLikeStatus(it)
                }

            }
        }
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderImageView = holder as DetailBackGroundViewHolder<BgImageHorizontal>
        val objectItem = bgDetailList[position]
        // The free count is a share of the whole list, using the percentage on the first item. For
        // example, 50 items at 20 gives 50 / 100 × 20 = 10. Any exception during this falls back
        // to 0.
        val randomFreeNumber: Int? = try {
            (bgDetailList.size.toFloat() / 100 * bgDetailList[0].percent_random_free).toInt()
        } catch (e: Exception) {
            0
        }
        holderImageView.bind(false, bitmapOrigin, bitmapObject, objectItem, randomFreeNumber!!)
    }

    override fun getItemViewType(position: Int): Int {
        return if (TextUtils.isEmpty(bgDetailList[position].uri)) BGChangeCateViewType.ADS_TYPE.value else BGChangeCateViewType.NORMAL_TYPE.value
    }

    override fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Both view types build the same holder. The position is dropped from the showAdsDialog
        // callback, and only the item reaches sendEventShowUnLockDialog.
        return if (viewType == BGChangeCateViewType.NORMAL_TYPE.value) {
            DetailBackGroundViewHolder(layoutInflater, parent,
                    onItemClick = onItemClick,
                    onLikeClick = onLikeClick,
                    showAdsDialog = { _: Int, bgImageHorizontal: BgImageHorizontal -> sendEventShowUnLockDialog(bgImageHorizontal) })
        } else {
            DetailBackGroundViewHolder(layoutInflater, parent,
                    onItemClick = onItemClick,
                    onLikeClick = onLikeClick,
                    showAdsDialog = { _: Int, bgImageHorizontal: BgImageHorizontal -> sendEventShowUnLockDialog(bgImageHorizontal) })
        }

    }

    override fun getItemData(position: Int): Any {
        return bgDetailList[position]
    }

    override fun getItemCount(): Int {
        return bgDetailList.size
    }

    /**
     * A null list changes nothing. An empty list keeps the current items and ad state, and only
     * refreshes the views. A non-empty list replaces the items and clears the ad state first, so
     * addAdsTodAdapter can run again.
     */
    fun updateData(  listFilter: List<BgImageHorizontal>?, type: Int) {
        if (listFilter != null) {
            if (listFilter != null && listFilter.isNotEmpty()) {
                this.bgDetailList.clear()
                listAds.clear()
                sethasAddAds(false)
            }
             bgDetailList.addAll(listFilter)
            notifyDataSetChanged()
        }
    }

    fun getData(): MutableList<BgImageHorizontal> {
        return this.bgDetailList
    }

    /**
     * Runs once until the ad state is reset, and needs at least 2 items. Each insert shifts later
     * rows down, so adding listAds.size moves each new index past the placeholders already added.
     * With total 10 and step 4, i takes the values 2, 6 and 10. A step of zero or below throws,
     * and the catch swallows it. The flag stays true in that case, and the views are still
     * refreshed.
     */
    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {
        if (totalItemCount >= 2 && !hasAddAds()) {
            sethasAddAds(true)
            listAds?.clear()

            try {
                for (i in 2..totalItemCount step numberItemVisible) {
                    val indexValue = calculateNumberIndexAds(i) + listAds.size
                    listAds.add(indexValue)
                    getData()?.add(indexValue, BgImageHorizontal(0, "", "", "", false))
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
     * Matches against the indexes recorded at insertion time, so later list changes that move rows
     * are not reflected here.
     */
    override fun getSpanSize(position: Int): Int {
        return if (listAds.contains(position)) 2 else 1
    }

    /**
     * The name is stored before the event is posted, so a subscriber that reads this key finds
     * this item's name.
     */
    private fun sendEventShowUnLockDialog(bgImageHorizontal: BgImageHorizontal) {
        Hawk.put("cateWillShowAdsBGChange", bgImageHorizontal.name)
            val onShowUnLockDialogEvent = OnShowUnLockDialogEvent()
            EventBus.getDefault().post(onShowUnLockDialogEvent)
    }
    /**
     * An empty moduleName skips saving the time, but the views are still refreshed so the lock
     * state can be redrawn.
     */
    fun updateItemCate(moduleName: String = ""){
        if (moduleName.isNotEmpty()) {
            TimeAdsManage.getInstance().saveCateWithTime(moduleName)
        }
        notifyDataSetChanged()
    }

    fun updateUnlock(){
        notifyDataSetChanged()
    }
}
