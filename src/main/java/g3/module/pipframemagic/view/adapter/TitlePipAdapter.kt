package g3.module.pipframemagic.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.module.pipframemagic.R
import g3.module.pipframemagic.data.entities.DataAllFrame
import g3.module.pipframemagic.data.entities.ListPipFrame

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

/**
 * Shows one title row per DataAllFrame in the given list and passes each tap to onItemClick with
 * the item and its position; the list is read directly on every count and bind.
 */
class TitlePipAdapter(
    private val listBackgroundSky: ArrayList<DataAllFrame>,
    private val onItemClick: (DataAllFrame, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val LANGUAGE_VI = "vi"
    }
    /**
     * Index of the highlighted row; it starts at 0, so the first row is bold before any tap, and
     * only setPositionSelect changes it.
     */
    private var positionSelect = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DefaultFilterHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pip_title, parent, false))

    }

    inner class DefaultFilterHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        private fun updateTitle(item: ListPipFrame) {
            // Only the language code of the default locale is checked, so any Vietnamese locale
            // shows nameVi and all others show name.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                itemView.findViewById<TextView>(R.id.txtTitleSky).text = item.nameVi
            } else {
                itemView.findViewById<TextView>(R.id.txtTitleSky).text = item.name
            }
        }

        fun container(position: Int, item: DataAllFrame) {
            updateTitle(item.itemFrame)
            // Both branches set colour and typeface because a recycled view still carries the
            // style of the row it last showed.
            if (position == positionSelect) {
                itemView.findViewById<TextView>(R.id.txtTitleSky).setTextColor(itemView.context.resources.getColor(R.color.color_select_title))
                itemView.findViewById<TextView>(R.id.txtTitleSky).setTypeface(null, Typeface.BOLD)
            } else {
                itemView.findViewById<TextView>(R.id.txtTitleSky).setTextColor(itemView.context.resources.getColor(R.color.color_undelect_title_news))
                itemView.findViewById<TextView>(R.id.txtTitleSky).setTypeface(null, Typeface.NORMAL)
            }
            // The listener keeps the position from this bind, so a row that moves without being
            // rebound reports its old index.
            itemView.setOnClickListener {
                onItemClick.invoke(item, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return listBackgroundSky.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listBackgroundSky[position]
        when (holder) {
            is DefaultFilterHolder -> holder.container(position,item)
        }
    }

    // Redraws both the newly selected and the previously selected item
    fun setPositionSelect(position: Int) {
        // The old index is saved before it is overwritten so that both rows can be redrawn; if
        // position equals it, that row is notified twice.
        val postLastSelect = this.positionSelect
        this.positionSelect = position
        notifyItemChanged(position)
        notifyItemChanged(postLastSelect)
    }

}
