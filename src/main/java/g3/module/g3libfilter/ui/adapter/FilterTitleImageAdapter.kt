/*
 * Shows a row of folder titles, colours the one at positionSelect and picks the Vietnamese or
 * English name by device language. Binding happens in ThumbHolder.containerThumb, which reads
 * positionSelect from the enclosing adapter. A click only reports the position and item to
 * onItemClick, and the caller must call setPositionSelect for the highlight to move.
 */
package g3.module.g3libfilter.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.g3libfilter.R
import g3.module.g3libfilter.data.entities.DataAllFilter

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_title_folder_filter.*

class FilterTitleImageAdapter(
    val mListData: ArrayList<DataAllFilter>,
    private val onItemClick: (Int, DataAllFilter) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    // Starts at 0, so the first title is highlighted before any selection is made.
    private var positionSelect = 0
    val LANGUAGE_VI = "vi"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ThumbHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_title_folder_filter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ThumbHolder -> {
                val data = mListData[position]
                holder.containerThumb(position, data)
            }
        }
    }

    override fun getItemCount(): Int = mListData.size

    fun setPositionSelect(position: Int) {
        // Both the old and the new row are rebound: moving from 0 to 3 refreshes rows 0 and 3
        // only.
        val positionFirst = positionSelect
        positionSelect = position
        notifyItemChanged(positionFirst)
        notifyItemChanged(positionSelect)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class ThumbHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        fun containerThumb(position: Int, item: DataAllFilter) {

            if (positionSelect == position) {
                txtNameFolderFilter.setTextColor(Color.parseColor("#FF6EFF"))
            } else {
                txtNameFolderFilter.setTextColor(Color.parseColor("#97A1BD"))
            }

            // Only the language code is compared, so any Vietnamese locale picks nameVi and every
            // other language picks nameEn.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                txtNameFolderFilter.text = item.nameVi
            } else {
                txtNameFolderFilter.text = item.nameEn
            }

            // The listener is replaced on every bind, so it always carries the position from the
            // latest bind of this holder.
            itemView.setOnClickListener {
                onItemClick.invoke(position, item)
            }
        }
    }

}
