/*
 * Lists aspect-ratio options, drawing each row with its selected image and text color when its
 * position equals currentPosition, and with its normal look otherwise. Taps go to the optional
 * onItemClick with the item and its adapter position. The highlight moves only when
 * setItemPlayingPosition is called, which rebinds the rows involved so their look updates.
 */
package g3.module.libpotrait.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.libpotrait.R
import g3.module.libpotrait.data.entities.RatioImage

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_ratio_portrait.view.*

class RatioPortraitReskinAdapter(private val listRatio: ArrayList<RatioImage>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Taps are ignored while this is unset.
    var onItemClick : ((Result: RatioImage,position: Int) -> Unit)? = null
    // Both positions use -1 to mean "none selected". setItemPlayingPosition sets both to the same
    // value.
    private var mItemPlayingPosition = -1
    private var currentPosition = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ratio_portrait,parent,false)
        return RatioViewHolder(view)
    }

    override fun getItemCount(): Int = listRatio.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listRatio[position]
        (holder as RatioViewHolder).bind(item,position)
    }

    // Rebinds the previously selected row and then the new one. For example, going from 3 to 5
    // notifies row 3 twice, once through each field, and then row 5. On the first call both fields
    // are -1, so only the new row is notified.
    fun setItemPlayingPosition(position: Int) {
        val previousItemPlayingPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousItemPlayingPosition != -1) {
            notifyItemChanged(previousItemPlayingPosition)
        }
        if (currentPosition != -1) {
            notifyItemChanged(currentPosition)
        }
        currentPosition = position

        notifyItemChanged(mItemPlayingPosition)
    }

    inner class RatioViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView),LayoutContainer{
        fun bind(item: RatioImage,position: Int) {
            containerView.txtTitlePortrairRatio.text = item.title
            containerView.imgRatio.setImageResource(item.background)
            // The selected state replaces the image and text color set above.
            if (position == currentPosition){
                containerView.imgRatio.setImageResource(item.backgroundSelect)
                containerView.txtTitlePortrairRatio.setTextColor(itemView.context.resources.getColor(R.color.c_ratio_item_text_selected))
            }else{
                containerView.imgRatio.setImageResource(item.background)
                containerView.txtTitlePortrairRatio.setTextColor(itemView.context.resources.getColor(R.color.c_ratio_item_text_normal))
            }

        }
        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or is awaiting
                // layout, so the tap is dropped rather than used to index listRatio.
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClick?.invoke(listRatio[adapterPosition],adapterPosition)
            }
        }
    }
}
