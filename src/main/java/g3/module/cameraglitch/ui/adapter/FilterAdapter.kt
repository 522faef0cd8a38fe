/*
 * Binds a list of DataConfigCamera entries into filter cells, loading each entry's res into the
 * cell image with Glide and showing a selection marker on the one row whose index equals
 * currentPosition. A click passes the item and its index straight to onItemClick. The adapter
 * never changes currentPosition on a click, so the marker moves only when the caller invokes
 * setItemPlayingPosition.
 */
package g3.module.cameraglitch.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.cameraglitch.R
import g3.module.cameraglitch.data.entities.DataConfigCamera

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_adapter_filter.*

class FilterAdapter(
    private val listRatio: ArrayList<DataConfigCamera>,
    private val onItemClick:(DataConfigCamera, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // -1 means no row is selected, so no marker shows until setItemPlayingPosition is called.
    private var currentPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_filter, parent, false)
        return RatioViewHolder(view)
    }

    override fun getItemCount() = listRatio.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val camera = listRatio[position]
        (holder as RatioViewHolder).bind(camera, position)
    }

    inner class RatioViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        fun bind(item: DataConfigCamera, position: Int) {
            Glide.with(itemView.context).load(item.res).into(imgDataFilter)

            if (position == currentPosition) {
                viewSelectCameraFilter.visibility = View.VISIBLE
            } else {
                viewSelectCameraFilter.visibility = View.GONE
            }

            itemView.setOnClickListener {
                onItemClick.invoke(item, position)
            }
        }
    }

    // Rebinds both the new and the previous row so the marker moves: going from 2 to 5 redraws row
    // 5 with the marker and row 2 without it.
    fun setItemPlayingPosition(position: Int) {
        val oldPosition = currentPosition
        currentPosition = position
        notifyItemChanged(position)
        notifyItemChanged(oldPosition)
    }
}
