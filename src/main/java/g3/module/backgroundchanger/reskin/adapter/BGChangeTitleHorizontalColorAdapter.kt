/*
 * Draws a horizontal strip of color-category titles from BgChangeColorModel items, with a single
 * selected tab. setData supplies the items, and setCurrentPosition moves the selection by
 * rebinding just two rows. A tap hands the item and index to onTitleSelectListener but leaves the
 * selection alone. The listener has to call setCurrentPosition itself. The label is name_vi when
 * the default language is vi and name_en otherwise.
 */
package g3.module.backgroundchanger.reskin.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel

import java.util.ArrayList
import java.util.Locale

class BGChangeTitleHorizontalColorAdapter(private val context: Context) :
    RecyclerView.Adapter<TitleColorViewHolder>() {
    var onTitleSelectListener: OnTitleColorSelectListener? = null

    /**
     * Selected index, initially 0. setData leaves it unchanged, so if it exceeds the new size, no
     * row appears selected.
     */
    private var currentPosition = 0
    private var listTitle: List<BgChangeColorModel> = ArrayList()

    var language: String = Locale.getDefault().language

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleColorViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_title_horizontal_bgchange, parent, false)
        return TitleColorViewHolder(v)
    }

    val isLocaleVn: Boolean
        get() = Locale.getDefault().language.equals("vi", ignoreCase = true)

    override fun onBindViewHolder(holder: TitleColorViewHolder, position: Int) {
        val item = listTitle[position]
        holder.titleItem.visibility = View.VISIBLE

        if (isLocaleVn) {
            holder.txtTitle.text = item.name_vi
        } else {
            holder.txtTitle.text = item.name_en
        }
        // Every styling property is set in both branches since holders are reused across
        // positions. The bold or normal weight is applied after the text appearance so it is set
        // on the style's font.
        if (this.currentPosition == position) {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_tabbar_select))
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder.viewLine.visibility = View.VISIBLE
            holder.txtTitle.setTypeface(holder.txtTitle.typeface, Typeface.BOLD)
            holder.imgTitleType.setImageDrawable(null)
        } else {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_tabbar_normal))
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder.txtTitle.setTypeface(holder.txtTitle.typeface, Typeface.NORMAL)
            holder.viewLine.visibility = View.GONE
            holder.imgTitleType.setImageDrawable(null)
        }
        // The listener captures the item and position from this bind and only reports them.
        holder.titleItem.setOnClickListener {
            if (onTitleSelectListener != null) onTitleSelectListener!!.onSelectTitle(item, position)
        }
    }

    override fun getItemCount(): Int {
        return listTitle.size
    }

    /**
     * Repaints the previously selected row, then the new one. For example, from 1 to 4, row 1
     * loses its line and row 4 gains it.
     */
    fun setCurrentPosition(position: Int) {
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(currentPosition)
    }

    /**
     * Swaps in the new list and redraws all rows.
     */
    fun setData(_listTitle: List<BgChangeColorModel>) {
        listTitle = _listTitle
        notifyDataSetChanged()
    }


}
