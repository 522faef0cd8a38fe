/*
 * Supplies slide rows for a generic list, creating a BackgroundSlideViewHolder for each row and
 * binding it with two shared bitmaps, the item, its position, the adapter's current position and a
 * free-item count. Row clicks go straight to onItemClick, while the holder's second callback, for
 * DataDetailEmoji items only, stores the item's name in Hawk and posts an OnShowUnLockDialogEvent.
 * Every update method redraws all rows.
 */
package g3.module.backgroundchanger.reskin.dialog.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.hawk.Hawk

import g3.module.backgroundchanger.emoji.DataDetailEmoji
import g3.module.backgroundchanger.reskin.callback.OnShowUnLockDialogEvent
import g3.module.backgroundchanger.reskin.dialog.holder.BackgroundSlideViewHolder
import g3.module.dialogmagic.unlock.TimeAdsManage

import org.greenrobot.eventbus.EventBus

class BGChangeSlideListAdapter<T>(private val context: Context, private val onItemClick: (Int, T?) -> Unit) : RecyclerView.Adapter<BackgroundSlideViewHolder<T>>() {
    private var listData: MutableList<T> = mutableListOf()
    /**
     * Holds only the most recently created holder, replaced on each onCreateViewHolder call.
     */
    var holder: BackgroundSlideViewHolder<T>? = null
    private var mCurrentPosition: Int = 0
    var bitmapOrigin: Bitmap? = null
    var bitmapObject: Bitmap? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundSlideViewHolder<T> {
        val layoutInflater = LayoutInflater.from(parent.context)
        holder = BackgroundSlideViewHolder(layoutInflater, parent, { position, item ->
            onItemClick.invoke(position, item)
        }, { position, item ->
            if (item is DataDetailEmoji) {
                sendEventShowUnLockDialog(item)
            }
        })
        return holder!!
    }

    private fun sendEventShowUnLockDialog(item: DataDetailEmoji) {
        // The name is saved before the event is posted, so it is already stored when the event
        // goes out.
        Hawk.put("cateWillShowAdsBGChange", item.name)
        EventBus.getDefault().post(OnShowUnLockDialogEvent())
    }

    override fun onBindViewHolder(holder: BackgroundSlideViewHolder<T>, position: Int) {
        val item = listData[position]
        // Number of free items, taken as a percentage of the list size
        val number_ads = if (item is DataDetailEmoji) {
            // For example, 40 items at 25 gives 0.4 × 25 = 10, while 7 items at 50 gives 3.5,
            // truncated to 3.
            try {
                ((listData.size.toFloat() / 100) * item.percent_random_free).toInt()
            } catch (ignore: java.lang.Exception) {
                0
            }


        } else {
            0
        }
        holder.bind(bitmapOrigin, bitmapObject, item, position, mCurrentPosition, number_ads)

    }

    override fun getItemCount(): Int {
        return listData.size
    }


    fun setCurrentPosition(position: Int) {
        this.mCurrentPosition = position
        notifyDataSetChanged()
    }

    fun updateData(listFilter: List<T>?) {
        // A null or empty list leaves the current data and display unchanged.
        if (listFilter.isNullOrEmpty()) return
        listData.clear()
        listData.addAll(listFilter)

        notifyDataSetChanged()
    }

    fun updateItemCate(moduleName: String = "") {
        // With the default empty name nothing is saved and the rows are only redrawn.
        if (moduleName.isNotEmpty()) TimeAdsManage.getInstance().saveCateWithTime(moduleName)
        notifyDataSetChanged()
    }

    fun updateUnlock() {
        notifyDataSetChanged()
    }
}
