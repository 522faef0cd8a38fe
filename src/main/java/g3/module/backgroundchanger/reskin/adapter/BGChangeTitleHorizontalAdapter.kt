/*
 * Shows a horizontal row of tab titles built from DataSuccess items, with one position
 * highlighted. The caller fills the rows with setData and moves the highlight with
 * setCurrentPosition. A tap only reports the item and its index to onTitleSelectListener, so the
 * listener must call setCurrentPosition itself for the highlight to follow. Titles use the
 * Vietnamese name when the default language is vi and the English name otherwise.
 */
package g3.module.backgroundchanger.reskin.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import g3.dustscratchfilter.entities.DataSuccess
import g3.module.backgroundchanger.R

import java.util.ArrayList
import java.util.Locale

class BGChangeTitleHorizontalAdapter(private val context: Context) :
    RecyclerView.Adapter<TitleViewHolder>() {
    var onTitleSelectListener: OnTitleSelectListener? = null

    /**
     * Index of the highlighted tab. It starts at 0 and setData does not reset it, so an index past
     * the end of a shorter list highlights no row.
     */
    private var currentPosition = 0
    private var listTitle: List<DataSuccess> = ArrayList()

    var language: String = Locale.getDefault().language

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_title_horizontal_bgchange, parent, false)
        return TitleViewHolder(v)
    }

    val isLocaleVn: Boolean
        get() = Locale.getDefault().language.equals("vi", ignoreCase = true)

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val item = listTitle[position]
        holder.titleItem.visibility = View.VISIBLE

        if (isLocaleVn) {
            holder.txtTitle.text = item.name_vi
        } else {
            holder.txtTitle.text = item.name_en
        }
        // Both branches set every styled view because recycled holders may still show the other
        // state. The typeface is applied after the text appearance so the bold or normal weight
        // sits on the font the style supplies.
        if (this.currentPosition == position) {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_tabbar_select))
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder.txtTitle.setTypeface(holder.txtTitle.typeface, Typeface.BOLD)
            holder.viewLine.visibility = View.VISIBLE
            holder.imgTitleType.setImageDrawable(null)
        } else {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_tabbar_normal))
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder.txtTitle.setTypeface(holder.txtTitle.typeface, Typeface.NORMAL)
            holder.viewLine.visibility = View.GONE
            holder.imgTitleType.setImageDrawable(null)
        }
        holder.titleItem.setOnClickListener {
            if (onTitleSelectListener != null) onTitleSelectListener!!.onSelectTitle(item, position)
        }
    }

    override fun getItemCount(): Int {
        return listTitle.size
    }

    /**
     * Rebinds the old row first and then the new one. For example, moving from 0 to 2 redraws row
     * 0 as unselected and row 2 as selected.
     */
    fun setCurrentPosition(position: Int) {
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(currentPosition)
    }

    /**
     * Keeps the passed list and rebinds every row. An empty list gives a count of 0.
     */
    fun setData(_listTitle: List<DataSuccess>) {
        listTitle = _listTitle
        notifyDataSetChanged()
    }


}
