/*
 * Shows a RecyclerView of brush icons loaded with Glide, with one row marked selected. Picking a
 * row, or binding row 0 before any click, sends the brush's child icon list, its index and its
 * color flag to onItemClick. A click also shows that row's loading spinner. The caller is expected
 * to call checkBgPosition next, which moves the highlight and rebinds rows; a rebind hides the
 * spinner again.
 */
package g3.module.brush.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.brush.R
import g3.module.brush.data.entities.BrushData

import kotlinx.android.extensions.LayoutContainer

class BrushAdapter(
    private val listBrush : ArrayList<BrushData>,
    private val onItemClick : (ArrayList<String>, Int, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the highlighted row; it starts at 0, so the first brush shows as selected before
     * any click.
     */
    private var checkColorPosition = 0
    private var isClick = false
    private var isShowLoading = false
    private var mItemPlayingPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_background_brush, parent, false)
        return BrushViewHolder(view)
    }

    override fun getItemCount() = listBrush.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BrushViewHolder).container(listBrush[position], position)
    }

    inner class BrushViewHolder(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun container(item: BrushData, position: Int) {
            Glide.with(itemView.context).load(item.iconUri).diskCacheStrategy(DiskCacheStrategy.ALL).into(containerView.findViewById<RoundedImageView>(R.id.imgBrush))
            // Until a click sets isClick, each bind of row 0 reports the first brush as the
            // default choice, so the caller gets an initial selection without user input.
            if (position == 0 && !isClick) {
                onItemClick(listBrush[0].listChildIcon, 0, listBrush[0].isColor)
            }
            // While isShowLoading is false, every bind hides the spinner, so the rebinds from
            // checkBgPosition clear a spinner that a click showed.
            if (!isShowLoading) {
                containerView.findViewById<ProgressBar>(R.id.mgBrushItemLayoutLoading).visibility = View.GONE
            }
            if (position == checkColorPosition) {
                containerView.findViewById<RelativeLayout>(R.id.viewSelected).visibility = View.VISIBLE
            } else {
                containerView.findViewById<RelativeLayout>(R.id.viewSelected).visibility = View.GONE
            }
            itemView.setOnClickListener {
                isClick = true
                containerView.findViewById<ProgressBar>(R.id.mgBrushItemLayoutLoading).visibility = View.VISIBLE
                onItemClick(item.listChildIcon, position, item.isColor)
            }
        }
    }

    /**
     * Does nothing before the first click. Example: from the start state (-1, 0), choosing 3
     * rebinds row 0 and then row 3; choosing 5 next rebinds row 3 twice and then row 5.
     */
    fun checkBgPosition(position: Int) {
        if (isClick) {
            val previous = mItemPlayingPosition
            mItemPlayingPosition = position
            if (previous != -1) {
                notifyItemChanged(previous)
            }
            val previous1 = checkColorPosition
            if (previous1 != -1) {
                notifyItemChanged(previous1)
            }
            checkColorPosition = position
            notifyItemChanged(mItemPlayingPosition)
        }
    }

}
