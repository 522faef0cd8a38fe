/*
 * Shows folders as selectable tabs in a RecyclerView, one row per FolderSpiralModel. Each bind
 * picks the Vietnamese or English name from the device locale. It styles the row as selected when
 * its position equals checkColorPosition, and sets a click handler that reports the bound position
 * and name_folder to the registered FolderSpiralAdapterListener. The caller moves the highlight
 * with setPositionSellected; a click alone does not move it.
 */
package g3.module.libspiralmagic.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.libspiralmagic.R
import g3.module.libspiralmagic.entities.FolderSpiralModel

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_spiral_layout_folder_spiral.view.*

@SuppressLint("NotifyDataSetChanged")
class FolderSpiralAdapter(private val mListFolder: ArrayList<FolderSpiralModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onListenerFolderSpiral: FolderSpiralAdapterListener? = null
    // Index of the highlighted row; it starts at 0, so the first folder shows as selected until
    // setPositionSellected is called.
    private var checkColorPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.mg_spiral_layout_folder_spiral, parent, false)
        return FolderHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListFolder[position]
        (holder as FolderHolder).containerColor(item, position)
    }

    override fun getItemCount(): Int {
        return mListFolder.size
    }

    // Replaces the row's click handler on every bind, so the position and folder key it reports
    // belong to the item last bound to this view; with no listener registered a click does
    // nothing.
    private fun listener(itemView: View, position: Int, item: String) {
        itemView.setOnClickListener {
            if (onListenerFolderSpiral != null) {
                onListenerFolderSpiral?.onClickFolder(position, item)
            }
        }
    }

    interface FolderSpiralAdapterListener {
        fun onClickFolder(position: Int, item: String)
    }

    fun setOnFolderClick(callback: FolderSpiralAdapterListener) {
        onListenerFolderSpiral = callback
    }

    inner class FolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        fun containerColor(item: FolderSpiralModel, position: Int) {
            // Only the language code is compared, so any Vietnamese locale, for example vi-VN,
            // shows name_vi and every other locale shows name_en.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                containerView!!.mgSpiralItemFolderTvName.text = item.name_vi
            } else {
                containerView!!.mgSpiralItemFolderTvName.text = item.name_en
            }
            // Reapplies the base text style before the selected or unselected look, because a
            // recycled holder may still carry the bold styling of the row it showed before.
            containerView!!.mgSpiralItemFolderTvName.setTextAppearance(itemView.context, R.style.Segoe_Regular)
            if (position == checkColorPosition) {
                containerView!!.mgSpiralItemFolderTvName.setTextColor(itemView.resources.getColor(R.color.frame_color_title_select_tab_spiral))
                containerView!!.mgSpiralItemFolderTvName.setTypeface(
                    containerView!!.mgSpiralItemFolderTvName.typeface,
                    Typeface.BOLD
                )
                containerView!!.rootItemViewSpiralLayout.isSelected = true
            } else {
                containerView!!.mgSpiralItemFolderTvName.setTextColor(itemView.resources.getColor(R.color.frame_color_title_unselect_tab_spiral))
                containerView!!.mgSpiralItemFolderTvName.setTypeface(
                    containerView!!.mgSpiralItemFolderTvName.typeface,
                    Typeface.NORMAL
                )
                containerView!!.rootItemViewSpiralLayout.isSelected = false
            }
            listener(itemView, position, item.name_folder)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPositionSellected(pos: Int) {
        checkColorPosition = pos
        // Rebinds all rows so both the previously highlighted row and the new one are redrawn.
        notifyDataSetChanged()
    }

    companion object {
        const val LANGUAGE_VI = "vi"
    }
}
