/*
 * Shows one tappable label per blend mode from PorterDuffXfermodeList and highlights the selected
 * row. A row's position indexes LIST_MODE and LIST_MODE_VIEW together, so both lists must keep the
 * same order and length. A tap plays a short press animation and reports the mode and position to
 * listener.
 */
package g3.magic.cartoonmagic.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import g3.magic.R
import g3.magic.cartoonmagic.callback.IModeCartoonListener
import g3.magic.cartoonmagic.mode.PorterDuffXfermodeList

class CartoonMagicModeAdapter(private val context: Context) : RecyclerView.Adapter<CartoonModeHolder>() {

    var listener: IModeCartoonListener? = null
    /**
     * Index of the highlighted row. It starts at 0, which is SRC_OVER, the first entry in
     * LIST_MODE.
     */
    private var currentPosition = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartoonModeHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_cartoon_mode_magic_view_layout, parent, false)
        return CartoonModeHolder(view)
    }

    override fun getItemCount() = PorterDuffXfermodeList.LIST_MODE.size

    override fun onBindViewHolder(holder: CartoonModeHolder, position: Int) {
        // The same index reads the mode and its label from the two lists, so position 2 gives
        // OVERLAY with the label "Overlay".
        val model = PorterDuffXfermodeList.LIST_MODE[position]
        val name = PorterDuffXfermodeList.LIST_MODE_VIEW[position]
        holder.txtTitle.text = name

        if (currentPosition == position) {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_text_mode_cartoon_selected))
            holder.txtTitle.background = holder.txtTitle.resources.getDrawable(R.drawable.style_transfer_background_color_selected)
        } else {
            holder.txtTitle.background = holder.txtTitle.resources.getDrawable(R.drawable.style_transfer_background_color_normal)
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_text_mode_cartoon_normal))
        }
        holder.txtTitle.setOnClickListener {
            scale(it)
            // The tap does not move the highlight itself. The highlight only moves when
            // setCurrentPosition is called.
            listener?.onSelectMode(model, position)
        }
    }

    fun scale(view: View) {
        // Shrinks the view to 95% over 100 ms. The end action then grows it back to full size over
        // another 100 ms, and alpha stays at 1 throughout.
        view.animate().scaleX(0.95f)
            .scaleY(0.95f)
            .alpha(1f)
            .setDuration(100)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(100)
                    .withEndAction { }
            }
    }

    fun setCurrentPosition(position: Int) {
        // Rebinds the old row before switching so it redraws as unselected, then rebinds the new
        // row. Passing the current position rebinds that row twice with no visible change.
        this.notifyItemChanged(currentPosition)
        this.currentPosition = position
        this.notifyItemChanged(position)
    }
}
