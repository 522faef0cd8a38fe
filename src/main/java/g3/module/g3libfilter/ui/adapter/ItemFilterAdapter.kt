/*
 * Shows editor tools as fixed-width cells. The cell at positionItem gets its selected icon and a
 * bold title in the selected colour, and the other cells get the normal icon and title.
 * TabEditorHolder does the binding and reads positionItem from the adapter. A click only reports
 * the item and position to onItemClick, and the caller moves the highlight with selectItemColor.
 * The two reset methods differ only in whether rows are redrawn.
 */
package g3.module.g3libfilter.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.g3libfilter.R
import g3.module.g3libfilter.data.entities.DataItemFilter

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_filter_menu.*

class ItemFilterAdapter(
    private val listPhotoTab: ArrayList<DataItemFilter>,
    private val onItemClick: (DataItemFilter, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isTypeFrame = false
    private var isBitmapShow = false

    private var positionItem = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TabEditorHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_filter_menu, parent, false
            )
        )
    }

    override fun getItemCount(): Int = listPhotoTab.size

    // Each of these setters stores its flag and rebinds every row.
    fun checkTypePhoto(isTypeFrame: Boolean) {
        this.isTypeFrame = isTypeFrame
        notifyDataSetChanged()
    }


    fun checkBitmapFrame(isBitmapShow: Boolean) {
        this.isBitmapShow = isBitmapShow
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = listPhotoTab[position]
        when (holder) {
            is TabEditorHolder -> {
                holder.container(item, position)
            }
        }
    }

    fun selectItemColor(position: Int) {
        val last = positionItem
        positionItem = position
        // Refreshes the new row, then the old one. Selecting the current row refreshes it twice.
        notifyItemChanged(position)
        notifyItemChanged(last)
    }

    fun setDefaultPositionItem() {
        // Changes the selection without notifying, so visible rows keep the old highlight until
        // they are next bound. setDefaultPosition below also redraws all rows.
        positionItem = 0
    }

    fun setDefaultPosition() {
        positionItem = 0
        notifyDataSetChanged()
    }

    inner class TabEditorHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        @SuppressLint("SetTextI18n", "ResourceAsColor")
        fun container(item: DataItemFilter, position: Int) {
            val displayMetrics = DisplayMetrics()
            (itemView.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            // Each cell takes one fifth of the screen width, so 1080 px gives 216 px and five
            // cells fit across.
            itemView.layoutParams.width = width / 5
            // Only the cell matching positionItem gets the selected icon and bold text. All others
            // are reset explicitly, because recycled holders keep the styling from their previous
            // bind.
            if (position == positionItem) {
                imgIconFilter.setImageResource(item.iconFilterSelect)
                txtTitleEditor.setTextColor(Color.parseColor("#30081F"))
                txtTitleEditor.setTypeface(null, Typeface.BOLD)
            } else {
                imgIconFilter.setImageResource(item.iconFilter)
                txtTitleEditor.setTextColor(Color.parseColor("#97A1BD"))
                txtTitleEditor.setTypeface(null, Typeface.NORMAL)
            }
            txtTitleEditor.text = item.title
            // Sets the click listener on every bind so that it reports this item and position
            // rather than those of an earlier bind.
            listener(item, position)

        }

        private fun listener(item: DataItemFilter, position: Int) {
            itemView.setOnClickListener {
                onItemClick.invoke(item, position)
            }
        }
    }
}
