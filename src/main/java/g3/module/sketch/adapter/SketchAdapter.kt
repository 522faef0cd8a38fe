/*
 * Shows a list of DataSketch thumbnails in a RecyclerView and marks at most one row as selected.
 * Binding stores the item in its holder and sets the marker view, while Glide loads the thumbnail
 * each time a holder's view attaches to the window. A row click only goes to the caller's
 * callback. The caller then reports the chosen row through checkBgPosition to move the marker.
 */
package g3.module.sketch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide

import g3.module.sketch.R
import g3.module.sketch.data.entities.DataSketch

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_iiem_sketch.view.*

class SketchAdapter(
    private val listPortrait: ArrayList<DataSketch>,
    private val onItemPortraitClick: (item: DataSketch, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Row whose marker view is shown; -1 matches no row, so nothing is marked at first.
    private var checkColorPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: PortraitHolder = PortraitHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_iiem_sketch, parent, false
            )
        )
        return holder
    }

    override fun getItemCount(): Int = listPortrait.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listPortrait[position]
        (holder as PortraitHolder).containerPortrait(item, position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // itemBg holds the item last bound to this holder, so the loaded image matches the row now
        // on screen.
        val itemDemo = (holder as PortraitHolder)
        Glide.with(holder.itemView.context)
            .load(itemDemo.itemBg?.res)
            .transition(GenericTransitionOptions.with(R.anim.show_image))
            .into(holder.itemView.imgDataApi)
    }


    inner class PortraitHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        var itemBg: DataSketch? = null

        fun containerPortrait(item: DataSketch, position: Int) {
            itemBg = item

            // Both branches set visibility because holders are reused, and a recycled row would
            // otherwise keep its previous item's marker.
            if (position == checkColorPosition) {
                containerView.viewPoDataApi.visibility = View.VISIBLE
            } else {
                containerView.viewPoDataApi.visibility = View.GONE
            }
            // The listener captures the bind-time position and does not move the marker; that
            // happens only when checkBgPosition is called.
            itemView.setOnClickListener { onItemPortraitClick.invoke(item, position) }
        }
    }

    // Moving from row 2 to row 5 saves 2 first, sets checkColorPosition to 5, then redraws both
    // rows so 5 shows the marker and 2 hides it.
    fun checkBgPosition(position: Int) {
        val temporaryValue  = checkColorPosition
        checkColorPosition = position
        notifyItemChanged(position)
        notifyItemChanged(temporaryValue)
    }
}
