/*
 * Lists DataAllFrame entries as titled rows, showing each entry's itemFrame name in Vietnamese or
 * in the default language, and highlights the row at positionSelect. Taps pass the entry and its
 * position to onItemClick without moving the highlight. The caller moves it with
 * setPositionSelect, which rebinds just the previous and new rows.
 */
package g3.module.creativeframemagic.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.creativeframemagic.R
import g3.module.creativeframemagic.data.entities.creativeframe.DataAllFrame
import g3.module.creativeframemagic.data.entities.creativeframe.ListPhotoFrameMagic
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_edit_frame_title.*

class TitleEditFrameAdapter(
    private val listBackgroundSky: ArrayList<DataAllFrame>,
    private val onItemClick: (DataAllFrame, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Index of the highlighted row, so the first row starts out selected.
    private var positionSelect = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_edit_frame_title, parent, false)
        return DefaultFilterHolder(view)
    }

    override fun getItemCount(): Int {
        return listBackgroundSky.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listBackgroundSky[position]
        if (holder is DefaultFilterHolder) {
            holder.container(position, item)
        }
    }

    inner class DefaultFilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun container(position: Int, item: DataAllFrame) {
            updateTitle(item.itemFrame)
            // Both branches set the text colour and the root's selected state, because a recycled
            // holder may still carry another row's look.
            if (position == positionSelect) {
                txtTitleSky.setTextColor(
                    this.itemView.context.resources.getColor(
                        R.color.c_item_text_select_title
                    )
                )
                rootTextViewFrameCreativeTitleList.isSelected = true
            } else {
                rootTextViewFrameCreativeTitleList.isSelected = false
                txtTitleSky.setTextColor(
                    this.itemView.context.resources.getColor(
                        R.color.c_creative_un_select_item
                    )
                )
            }
            itemView.setOnClickListener {
                onItemClick.invoke(item, position)

            }
        }

        private fun updateTitle(item: ListPhotoFrameMagic) {
            // Shares the language constant with TitleCreativeFrameAdapter, so both lists choose
            // name_vi under the same rule.
            if (Locale.getDefault().language.equals(TitleCreativeFrameAdapter.LANGUAGE_VI)) {
                txtTitleSky.text = item.name_vi
            } else {
                txtTitleSky.text = item.name
            }
        }
    }

    // Reads the previous index before replacing it. For example, moving from 1 to 4 rebinds rows 4
    // and 1, and selecting the row that is already selected rebinds it twice.
    fun setPositionSelect(position: Int) {
        val temp = positionSelect
        positionSelect = position
        notifyItemChanged(position)
        notifyItemChanged(temp)
    }

}
