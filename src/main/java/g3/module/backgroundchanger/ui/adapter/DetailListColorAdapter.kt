/*
 * Shows a grid of colour items taken from a BgChangeColorModel, binding each with the shared
 * bitmaps, the model itself and a computed count of free items. updateData replaces array_url with
 * the model's colour list, and addAdsTodAdapter then inserts placeholder items with a start colour
 * of -1, recording their indices in listAds so they span two columns. Rows are bound only after a
 * model has been set. Each holder also gets a callback that saves the tapped item's name with Hawk
 * and posts an unlock-dialog event on the default EventBus.
 */
package g3.module.backgroundchanger.ui.adapter

import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.backgroundchanger.reskin.base.IBGChangeSpanSize as ISpanSize
import g3.module.backgroundchanger.reskin.base.BGChangeCateViewType
import g3.module.backgroundchanger.reskin.adapter.viewholder.DetailColorViewHolder
import g3.module.backgroundchanger.reskin.callback.OnShowUnLockDialogEvent
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.ui.adapter.base.BgChangeBaseAdapterWithAds
import g3.module.dialogmagic.unlock.TimeAdsManage

import org.greenrobot.eventbus.EventBus

class DetailListColorAdapter<T>(
    private val onItemClick: (pos: Int, previewUrl: T, object_color: BgChangeColorModel) -> Unit,
    private val onLikeClick: (pos: Int, previewUrl: T, object_color: BgChangeColorModel) -> Unit
) : BgChangeBaseAdapterWithAds(), ISpanSize {

    private var bitmapObject: Bitmap? = null
    private var bitmapOrigin: Bitmap? = null

    fun getBitmapOrigin(): Bitmap? {
        return bitmapOrigin
    }

    fun setBitmapOrigin(bitmapOrigin: Bitmap?) {
        this.bitmapOrigin = bitmapOrigin
    }

    fun getBitmapObject(): Bitmap? {
        return bitmapObject
    }

    fun setBitmapObject(bitmapObject: Bitmap?) {
        this.bitmapObject = bitmapObject
    }

    /**
     * Backs every position, including ad placeholders once they are inserted.
     */
    private var array_url: ArrayList<ColorItemModel> = arrayListOf()

    /**
     * Set by updateData or setData, and passed to every bind along with the item.
     */
    private var data: BgChangeColorModel? = null

    fun getArray_url(): ArrayList<ColorItemModel> {
        return array_url
    }

    fun setArray_url(array_url: ArrayList<ColorItemModel>) {
        this.array_url = array_url
    }

    fun getData(): BgChangeColorModel? {
        return data
    }

    fun setData(data: BgChangeColorModel?) {
        this.data = data
    }


    fun sethasAddAds(hasAdd: Boolean) {
        hasAddItemDetailBackgroundAds = hasAdd
    }

    override fun onAbstractBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the row is fully rebound; a Boolean payload is the new like state and
        // is applied only to normal rows.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (data in payloads) {
                when (data) {
                    is Boolean -> {
                        if (getItemViewType(position) == BGChangeCateViewType.NORMAL_TYPE.value)
                            (holder as DetailColorViewHolder<*>).refreshLikeStatus(data)
                    }
                }
            }
        }
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = (holder as DetailColorViewHolder<ColorItemModel>)
        val data = array_url[position]

        val color_object = data

        // While no model is set, the holder is left as it is and nothing is bound.
        this.data?.let {
            // The free count is a share of the whole list, including any placeholders, and is
            // truncated. For example, 25 items with percent_random_free 20 on the first item give
            // 25 / 100 * 20 = 5.0, which becomes 5. Any exception while computing it yields 0.
            val pfree: Int = try {
                (array_url.size.toFloat() / 100 * (array_url[0].percent_random_free)).toInt()
            } catch (e: java.lang.Exception) {
                0
            }
            baseViewHolder.bind(
                false,
                bitmapOrigin,
                bitmapObject,
                color_object,
                it, pfree
            )
        }

    }

    override fun getAbstractItemCount(): Int = itemCount

    override fun onAbstractCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Both view types build the same holder, and the third callback sends unlock requests
        // through sendEventShowUnLockDialog.
        return if (viewType == BGChangeCateViewType.NORMAL_TYPE.value) {
            DetailColorViewHolder(
                layoutInflater, parent,
                onItemClick, onLikeClick,
                { _, bg ->
                    sendEventShowUnLockDialog(bg)
                },
            )
        } else {
            DetailColorViewHolder(
                layoutInflater, parent,
                onItemClick, onLikeClick,
                { _, bg ->
                    sendEventShowUnLockDialog(bg)
                },
            )
        }
    }

    override fun getItemData(position: Int): Any = array_url?.get(position)!!

    override fun getItemCount(): Int = array_url.size

    override fun getItemViewType(position: Int): Int {
        return if (array_url[position].startColor == -1) {
            BGChangeCateViewType.ADS_TYPE.value
        } else {
            BGChangeCateViewType.NORMAL_TYPE.value
        }
    }

    /**
     * A null model is ignored, which keeps the current list, the ad indices and the flag.
     */
    fun updateData(data: BgChangeColorModel?) {
        if (data != null) {
            this.data = data
            // The list is replaced with the model's colours, so previously inserted ad slots are
            // dropped along with their indices, and ads may be added again.
            if (array_url?.isNotEmpty() == true) array_url.clear()
            listAds.clear()
            sethasAddAds(false)

            array_url?.addAll(data.colorList)
            notifyDataSetChanged()
            Log.d(TAG, "Size Update Data Size = ${array_url?.size}")
        }
    }


    fun getDataColor(): BgChangeColorModel? = this.data

    private var hasAddItemDetailBackgroundAds = false
    override fun hasAddAds(): Boolean {
        return hasAddItemDetailBackgroundAds
    }

    private var listAds: MutableList<Int> = mutableListOf()
    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {
        // Runs at most once until updateData resets the flag, and inserts nothing when there are
        // fewer than two items.
        if (totalItemCount >= 2 && !hasAddAds()) {
            sethasAddAds(true)
            listAds?.clear()
            // For example, totalItemCount 7 and numberItemVisible 3 give 2 and 5. Each computed
            // position is then shifted by the number of placeholders already inserted, since those
            // push later items down by one each.
            val progression = 2..totalItemCount step numberItemVisible
            try {
                for (number in progression) {
                    val position = calculateNumberIndexAds(number)
                    val indexLast = position + listAds!!.size
                    listAds?.add(indexLast)
                    // A start color of -1 marks the item as an ad slot
                    array_url?.add(
                        indexLast,
                        ColorItemModel(
                            startColor = -1
                        )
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

    private fun sendEventShowUnLockDialog(bg: ColorItemModel) {
        // The name is written before the event is posted, so a subscriber can read this key to
        // learn which item asked to be unlocked.
        Hawk.put("cateWillShowAdsBGChange", bg.name)
        EventBus.getDefault().post(OnShowUnLockDialogEvent())
    }

    companion object {
        const val TAG = "DetailListOverlayAdapter: "
    }
    /**
     * A non-empty module is handed to TimeAdsManage.saveCateWithTime before every row is redrawn,
     * while an empty one only triggers the redraw.
     */
    fun updateItemCate(module: String = "") {
        if (module.isNotEmpty()) TimeAdsManage.getInstance().saveCateWithTime(module)

        notifyDataSetChanged()
    }

    /**
     * Rebinds every row without changing the list or the model.
     */
    fun updateUnlock() {
        notifyDataSetChanged()
    }

}
