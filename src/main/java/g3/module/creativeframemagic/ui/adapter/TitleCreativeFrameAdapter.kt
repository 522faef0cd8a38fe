/*
 * Renders tab titles taken only from the first DataCreativeFrame's listPhotoFrames and marks one
 * tab as selected with a colour, a bold weight and a visible bottom line. The Vietnamese name is
 * used when the device language is "vi". Taps report just the position to onItemClick. The
 * highlight moves only when the caller then calls notifyPosition, which rebinds the old and new
 * tabs.
 */
package g3.module.creativeframemagic.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import g3.module.creativeframemagic.R
import g3.module.creativeframemagic.data.entities.creativeframe.DataCreativeFrame
import g3.module.creativeframemagic.data.entities.creativeframe.ListPhotoFrameMagic
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_title_frame_art.view.*

class TitleCreativeFrameAdapter(
    private val listcreativeFrame: ArrayList<DataCreativeFrame>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val LANGUAGE_VI = "vi"
    }

    private var positionSelect: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_title_frame_art, parent, false)
        return LibHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LibHolder) {
            holder.container(position)
        }
    }

    override fun getItemCount(): Int {
        // An empty outer list yields no tabs. Otherwise the count is the size of the first
        // element's frame list, and any further elements are ignored.
        return if (listcreativeFrame.isEmpty()) {
            0
        } else listcreativeFrame[0].listPhotoFrames.size
    }

    inner class LibHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        fun container(
            position: Int
        ) {
            val item = listcreativeFrame[0].listPhotoFrames[position]

            updateTitle(item)

            if (positionSelect == position) {
                changeTextToSelected(this)
            } else {
                changeTextToNormal(this)
            }
            itemView.setOnClickListener {
                onItemClick.invoke(position)
            }
        }

        private fun updateTitle(item: ListPhotoFrameMagic) {
            // Compares the default locale's language code, so a device set to vi_VN shows name_vi
            // and every other language shows name.
            if (Locale.getDefault().language.equals(LANGUAGE_VI)) {
                containerView.txtTitle.text = item.name_vi
            } else {
                containerView.txtTitle.text = item.name
            }
        }
    }

    // The normal and selected helpers each set the colour, appearance, weight and underline, so a
    // recycled holder never keeps the other state's look.
    private fun changeTextToNormal(holder: LibHolder) {
        holder.containerView.txtTitle.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.c_item_tab_list
            )
        )
        // The text appearance is applied before the weight because setTextAppearance can replace
        // the typeface. setTypeface then applies NORMAL or BOLD on top of the style's typeface.
        holder.containerView.txtTitle.setTextAppearance(
            holder.itemView.context,
            R.style.Segoe_Regular
        )
        holder.containerView.txtTitle.setTypeface(holder.containerView.txtTitle.typeface, Typeface.NORMAL)
        holder.containerView.viewLineBottom.visibility = View.INVISIBLE
    }

    private fun changeTextToSelected(holder: LibHolder) {
        holder.containerView.txtTitle.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.c_item_text_select_title
            )
        )
        holder.containerView.txtTitle.setTextAppearance(
            holder.itemView.context,
            R.style.Segoe_Regular
        )
        holder.containerView.txtTitle.setTypeface(holder.containerView.txtTitle.typeface, Typeface.BOLD)

        holder.containerView.viewLineBottom.visibility = View.VISIBLE
    }


    // Saves the old index before overwriting it so both rows are rebound. For example, moving from
    // 0 to 2 rebinds rows 2 and 0.
    fun notifyPosition(position: Int) {
        val temp = positionSelect
        positionSelect = position
        notifyItemChanged(position)
        notifyItemChanged(temp)
    }
}
