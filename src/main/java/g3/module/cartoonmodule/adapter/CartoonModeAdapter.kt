/*
 * Shows one row for each blend mode in PorterDuffXfermodeList, labelled by LIST_MODE_VIEW at the
 * same index, so that list must be at least as long as LIST_MODE. The adapter keeps one selected
 * index. The selected row gets white bold text and a highlight background, and every other row
 * gets plain unselected styling. Tapping a row passes its PorterDuff.Mode and index to the
 * listener. The adapter never moves the highlight on its own; it moves only through
 * setCurrentPosition.
 */
package g3.module.cartoonmodule.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import g3.module.cartoonmodule.R
import g3.module.cartoonmodule.utils.PorterDuffXfermodeList

class CartoonModeAdapter(private val context: Context) : RecyclerView.Adapter<CartoonModeHolder>() {
    var listener: OnModeStyleListener? = null
    private var currentPosition = 0
    /**
     * Rebinds the old row and then the new one, and both rebinds read the updated currentPosition,
     * so the old row comes back unselected. The index starts at 0, so the first mode is
     * highlighted until this is called.
     */
    fun setCurrentPosition(currentPosition: Int) {
        notifyItemChanged(this.currentPosition)
        this.currentPosition = currentPosition
        notifyItemChanged(this.currentPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartoonModeHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_cartoon_mode_style_magic, parent, false)
        return CartoonModeHolder(view)
    }

    override fun getItemCount(): Int {
        return PorterDuffXfermodeList.LIST_MODE.size
    }

    override fun onBindViewHolder(holder: CartoonModeHolder, position: Int) {
        val mode = PorterDuffXfermodeList.LIST_MODE[position]
        val modeName = PorterDuffXfermodeList.LIST_MODE_VIEW[position]
        holder.txtTitle.text = modeName
        // Both branches set every visual property because holders are recycled and would otherwise
        // keep the styling of the row they showed before.
        if (currentPosition == position) {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.cartoon_white))
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder.txtTitle.setTypeface(holder.txtTitle.typeface, Typeface.BOLD)
            holder.titleItem
                .setBackground(holder.titleItem.context.getDrawable(R.drawable.bg_select_item_folder_new))
            holder.titleItem.setSelected(true)
        } else {
            holder.titleItem.setBackground(null)
            holder.txtTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_text_mode_unselect
                )
            )
            holder.titleItem.setBackgroundColor(Color.parseColor("#00000000"))
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder.txtTitle.setTypeface(holder.txtTitle.typeface, Typeface.NORMAL)
            holder.titleItem.setSelected(false)
        }
        // With no listener the tap does nothing; the mode and position are the ones captured when
        // the row was bound.
        holder.titleItem.setOnClickListener {
            if (listener != null) {
                listener!!.onSelectMode(mode, position)
            }
        }
    }
}
