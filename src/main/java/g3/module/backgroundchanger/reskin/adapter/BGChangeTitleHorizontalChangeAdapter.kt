/*
 * Renders tab titles for BackgroundDataHorizontal entries in a horizontal RecyclerView and tracks
 * which tab is highlighted. Data arrives through setData, and setCurrentPosition repaints only the
 * previously and newly highlighted rows. Taps go to onTitleChangeSelectListener with the entry and
 * its index, but they do not move the highlight. The owner must call setCurrentPosition in
 * response to keep the tab and the selection aligned.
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
import g3.module.list.data.entities.BackgroundDataHorizontal

import java.util.ArrayList
import java.util.Locale

class BGChangeTitleHorizontalChangeAdapter(private val context: Context) :
    RecyclerView.Adapter<TitleChangeViewHolder>() {
    var onTitleSelectListener: OnTitleChangeSelectListener? = null

    /**
     * Highlighted index, 0 by default. setData keeps the old value, so it can point beyond a
     * smaller list, and then no row is styled as selected.
     */
    private var currentPosition = 0
    private var listTitle: List<BackgroundDataHorizontal> = ArrayList()

    var language: String = Locale.getDefault().language

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleChangeViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_title_horizontal_bgchange, parent, false)
        return TitleChangeViewHolder(v)
    }

    /**
     * Reads the default locale on every call, so a language change only shows once rows are bound
     * again.
     */
    val isLocaleVn: Boolean
        get() = Locale.getDefault().language.equals("vi", ignoreCase = true)

    override fun onBindViewHolder(holder_change: TitleChangeViewHolder, position: Int) {
        val item_change = listTitle[position]
        holder_change.titleItem.visibility = View.VISIBLE

        if (isLocaleVn) {
            holder_change.txtTitle.text = item_change.nameVi
        } else {
            holder_change.txtTitle.text = item_change.nameEn
        }
        // Each branch resets color, weight, underline and icon, because a recycled holder keeps
        // whatever the previous bind left. The weight is set after setTextAppearance so the
        // style's font receives it.
        if (this.currentPosition == position) {
            holder_change.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_tabbar_select))
            holder_change.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder_change.txtTitle.setTypeface(holder_change.txtTitle.typeface, Typeface.BOLD)
            holder_change.viewLine.visibility = View.VISIBLE
            holder_change.imgTitleType.setImageDrawable(null)
        } else {
            holder_change.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_tabbar_normal))
            holder_change.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder_change.txtTitle.setTypeface(holder_change.txtTitle.typeface, Typeface.NORMAL)
            holder_change.viewLine.visibility = View.GONE
            holder_change.imgTitleType.setImageDrawable(null)
        }
        // Captures this bind's item and position. The current highlight is not touched here.
        holder_change.titleItem.setOnClickListener {
            if (onTitleSelectListener != null) onTitleSelectListener!!.onSelectTitle(item_change, position)
        }
    }

    override fun getItemCount(): Int {
        return listTitle.size
    }

    /**
     * Notifies the old index before reassigning it, so both rows redraw. For example, going from 3
     * to 1 repaints row 3 plain and row 1 bold with its line. Passing the same index notifies that
     * row twice.
     */
    fun setCurrentPosition(position: Int) {
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(currentPosition)
    }

    /**
     * Replaces the list wholesale and rebinds every row.
     */
    fun setData(_listTitle: List<BackgroundDataHorizontal>) {
        listTitle = _listTitle
        notifyDataSetChanged()
    }
}
