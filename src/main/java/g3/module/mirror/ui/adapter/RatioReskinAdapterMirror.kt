/*
 * Lists aspect-ratio choices for the mirror module, each shown as an image background with a
 * title. One row can be highlighted with a selected background drawable and colour. A click
 * reports the RatioImage and its position through onItemClick. The caller then chooses the
 * highlighted row with setItemPlayingPosition, which refreshes the old and new rows.
 */
package g3.module.mirror.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.module.mirror.R
import g3.module.mirror.bean.RatioImage

import kotlinx.android.extensions.LayoutContainer

/**
 * The class is open, so subclasses can extend it. data returns the same list the adapter displays.
 */
open class RatioReskinAdapterMirror(private val listRatio: ArrayList<RatioImage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data get() = listRatio

    /**
     * -1 equals RecyclerView.NO_POSITION, so no row is highlighted at first.
     */
    private var currentPosition = -1

    private var mItemPlayingPosition = RecyclerView.NO_POSITION

    private var onItemClick: ((RatioImage, Int) -> Unit)? = null

    fun setOnItemClick(onItemClick: (RatioImage, Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatioViewHolderMirror(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ratio_mirror, parent, false)
        )
    }

    override fun getItemCount() = listRatio.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listRatio[position]
        (holder as RatioViewHolderMirror).bind(item, position)
    }

    inner class RatioViewHolderMirror(override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        private var imgRatio: ImageView? = null
        private var txtTitle: TextView? = null

        init {
            imgRatio = containerView.findViewById(R.id.imgRatio)
            txtTitle = containerView.findViewById(R.id.txtTitle)
            // The listener is set once per holder and reads adapterPosition when tapped. Recycled
            // holders therefore report their current row, and taps during a pending layout, when
            // the position is NO_POSITION, are ignored.
            containerView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClick?.invoke(listRatio[adapterPosition], adapterPosition)
            }
        }

        fun bind(item: RatioImage, position: Int) {
            val ratioAdapter = this@RatioReskinAdapterMirror
            txtTitle?.text = item.title
            if (imgRatio != null) {

                // The highlighted row uses the item's backgroundSelect drawable and the selected
                // colour. Other rows use background and the normal colour. Nothing is drawn if the
                // layout has no imgRatio.
                if (position == ratioAdapter.currentPosition) {
                    val dbgSelect =
                        containerView.context.resources.getDrawable(item.backgroundSelect)
                    imgRatio?.background = dbgSelect
                    txtTitle?.setTextColor(
                        containerView.context.resources.getColor(R.color.mirror_c_item_selected)
                    )
                } else {
                    val dbg = containerView.context.resources.getDrawable(item.background)
                    imgRatio?.background = dbg
                    txtTitle?.setTextColor(
                        containerView.context.resources.getColor(R.color.mirror_c_item_normal)
                    )
                }

            }
        }
    }


    /**
     * Refreshes the previously highlighted row, stores the new index and refreshes the new row.
     * For example, going from 1 to 3 rebinds row 1 with its normal background and row 3 with its
     * selected one.
     */
    fun setItemPlayingPosition(position: Int) {
        if (mItemPlayingPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(mItemPlayingPosition)
        }

        if (currentPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(currentPosition)
        }
        mItemPlayingPosition = position
        currentPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
}
