/*
 * Displays ImageStorage entries, with position 0 as a "none" tile and every other position as a
 * bitmap tile loaded through Glide. Both holder types compare their position with
 * checkColorPosition to draw the selected look. They report clicks to DripListener with the row's
 * uri, or an empty string for the "none" tile. The caller moves the highlight with checkPosition,
 * which rebinds only the new and previous rows. Images load on attach and are cleared on detach,
 * so itemA must be set by bind first.
 */
package g3.module.dripphoto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import g3.module.dripphoto.R
import g3.module.dripphoto.data.entities.ImageStorage

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_default_reskin.*
import kotlinx.android.synthetic.main.item_drip_reskin.*

class DripReskinAdapter(private val listDrip: ArrayList<ImageStorage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dripListener: DripListener? = null
    // The only selection state here. It starts at 0, so the "none" tile is highlighted until
    // checkPosition is called.
    private var checkColorPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        if (viewType == ITEM_DRIP) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_drip_reskin, parent, false)
            holder = DripViewHolder(view)

        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_default_reskin, parent, false)
            holder = DefaultHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return listDrip.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry at position 0 is fetched for DefaultHolder too, but containerDefault does not
        // read it.
        val drip: ImageStorage = listDrip[position]
        when (holder) {
            is DripViewHolder -> {
                holder.container(drip, position)
            }
            is DefaultHolder -> {
                holder.containerDefault(drip, position)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DripViewHolder) {
            // Loads the bound item's uri as a bitmap scaled with fitCenter. DiskCacheStrategy.ALL
            // caches both the source and the transformed result, so reattaching after a scroll can
            // be served from the disk cache. The !! throws if the holder was never bound.
            Glide.with(holder.itemView.context)
                    .asBitmap()
                    .load(holder.itemA!!.uri)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                    .into(holder.imgDrip)

        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DripViewHolder) {
            // Cancels the pending request and frees the image for this recycled view, pairing with
            // the load on attach.
            Glide.with(holder.itemView.context).clear(holder.imgDrip)
        }
    }

    inner class DripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * The item from the last bind; onViewAttachedToWindow reads its uri.
         */
        var itemA: ImageStorage? = null
        /**
         * Unlike the background adapter's holder, binding here sends no callbacks; it only sets
         * itemA, the highlight and the click listener.
         */
        fun container(item: ImageStorage, position: Int) {
            itemA = item
            if (position == checkColorPosition) {
                viewSelected.visibility = View.VISIBLE
            } else {
                viewSelected.visibility = View.GONE
            }

            listener(position, item)
        }

        private fun listener(position: Int, item: ImageStorage) {
            // The lambda captures this bind's position and item, and a rebind replaces it with the
            // current row's values.
            itemView.setOnClickListener {
                dripListener?.dripClick(position, item.uri)
            }
        }


    }
    inner class DefaultHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        fun containerDefault(item: ImageStorage,position: Int) {
            // Selected: white icon and text tint with the highlighted background. Otherwise the
            // color_un_select_tab_drip tint and the unselected background are used.
            if (position == checkColorPosition) {
                imgDefault.setColorFilter(itemView.resources.getColor(R.color.white))
                txtNone.setTextColor(itemView.resources.getColor(R.color.white))
                llViewBgDefault.setBackgroundResource(R.drawable.rip_default_icon_reskin)
            } else {
                llViewBgDefault.setBackgroundResource(R.drawable.rip_default_icon_reskin_unselect)
                imgDefault.setColorFilter(itemView.resources.getColor(R.color.color_un_select_tab_drip))
                txtNone.setTextColor(itemView.resources.getColor(R.color.color_un_select_tab_drip))
            }
            listener(position)
        }
        private fun listener(position: Int) {
            itemView.setOnClickListener {
                // An empty uri marks the "none" choice for the listener.
                dripListener?.dripClick(position, "")

            }
        }
    }

    // Example moving from 0 to 4: checkColorPosition becomes 4, and rows 4 and 0 are notified.
    // Their rebinds compare against the new value, so only row 4 shows the highlight. Passing the
    // current position notifies that row twice.
    fun checkPosition(position: Int) {
        val prevPlayingPos = checkColorPosition
        checkColorPosition = position
        notifyItemChanged(position)
        notifyItemChanged(prevPlayingPos)
    }

    fun setDripLister(callback: DripListener) {
        this.dripListener = callback
    }

    // The first item is the "none" entry
    override fun getItemViewType(position: Int): Int {
        // Position 0 always uses the default tile, whatever listDrip holds there.
        return if (position == 0) {
            ITEM_DEFAULT
        } else {
            ITEM_DRIP

        }
    }

    companion object {
        const val ITEM_DRIP = 1
        const val ITEM_DEFAULT = 2
    }

    interface DripListener {
        fun dripClick(position: Int, uri: String)
    }
}
