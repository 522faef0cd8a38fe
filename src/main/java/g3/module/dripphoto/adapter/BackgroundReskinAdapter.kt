/*
 * Displays a list of BgImage entries in which position 0 is drawn as a "none" tile and every other
 * position as an image tile loaded with Glide. onBindViewHolder sends each row to the holder type
 * chosen by getItemViewType. Each holder compares its position with checkColorPosition to decide
 * whether to draw the selected look. A click only reports to the BackgroundListener; the highlight
 * moves when the caller then calls checkBgPosition, which rebinds the old and new rows. Images
 * load on attach rather than on bind and are cleared on detach, so a bind must set itemA before
 * the holder is attached.
 */
package g3.module.dripphoto.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide

import g3.module.dripphoto.R
import g3.module.dripphoto.data.entities.BgImage

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_background_reskin.*
import kotlinx.android.synthetic.main.item_default_reskin.*

class BackgroundReskinAdapter(private val listDrip: ArrayList<BgImage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dripListener: BackgroundListener? = null
    // Holds the position from the last checkBgPosition call. It starts at 0 like
    // checkColorPosition, so both fields hold the same value after every call.
    private var mItemPlayingPosition = 0
    // The row drawn as selected. Starting at 0 highlights the "none" entry until checkBgPosition
    // is called.
    private var checkColorPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        // viewType comes from getItemViewType. ITEM_DRIP inflates the image tile, and any other
        // value inflates the default tile.
        if (viewType == ITEM_DRIP) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_background_reskin, parent, false)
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
        // The entry at position 0 is also fetched and passed to DefaultHolder, though
        // containerDefault never reads it.
        val drip: BgImage = listDrip[position]
        when (holder) {
            is g3.module.dripphoto.adapter.BackgroundReskinAdapter.DripViewHolder -> {
                holder.container(drip, position)

            }
            is g3.module.dripphoto.adapter.BackgroundReskinAdapter.DefaultHolder -> {
                holder.containerDefault(drip, position)

            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DripViewHolder) {
            // itemA is set by container during bind; the !! throws if a DripViewHolder is attached
            // before it was ever bound. Because loading happens here, every reattach after
            // scrolling starts a new request with the fade-in.
            Glide.with(holder.itemView.context).load(holder.itemA!!.uri).transition(GenericTransitionOptions.with(R.anim.anim_fade_in)).into(holder.imgDrip)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DripViewHolder) {
            // Cancels any pending load for this ImageView and releases its image, pairing with the
            // load started on attach.
            Glide.with(holder.itemView.context).clear(holder.imgDrip)
        }
    }

    inner class DripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        /**
         * The last item bound to this holder; onViewAttachedToWindow reads its uri to know what to
         * load.
         */
        var itemA: BgImage? = null

        fun container(item: BgImage, position: Int) {
            itemA = item
            // These callbacks fire on every bind of any image row, not only the selected one.
            // Scrolling or a notifyItemChanged therefore repeats them with that row's position and
            // name.
            dripListener?.positionDefault(position)
            dripListener?.updateTitle(item.name)

            if (position == checkColorPosition) {
                viewSelected.visibility = View.VISIBLE

            } else {
                viewSelected.visibility = View.GONE
            }
            // The click lambda captures this bind's position and item. Each rebind replaces it, so
            // a recycled view reports its current row.
            listener(position, item)

        }

        private fun listener(position: Int, item: BgImage) {
            itemView.setOnClickListener {
                dripListener?.backgroundClick(position, item.uri)
            }
        }
    }

    inner class DefaultHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        fun containerDefault(item: BgImage, position: Int) {

            // Selected: highlighted background and white tint on icon and text. Otherwise the
            // c_item_normal tint and the unselected background are used.
            if (position == checkColorPosition) {
                llViewBgDefault.setBackgroundResource(R.drawable.rip_default_icon_reskin)
                imgDefault.setColorFilter(itemView.context.resources.getColor(R.color.white))
                txtNone.setTextColor(itemView.resources.getColor(R.color.white))

            } else {
                imgDefault.setColorFilter(itemView.context.resources.getColor(R.color.c_item_normal))
                txtNone.setTextColor(itemView.resources.getColor(R.color.c_item_normal))
                llViewBgDefault.setBackgroundResource(R.drawable.rip_default_icon_reskin_unselect)
            }
            listener(position)
        }

        private fun listener(position: Int) {
            itemView.setOnClickListener {
                // The "none" tile reports an empty uri, which lets the listener tell it apart from
                // an image row.
                dripListener?.backgroundClick(position, "")

            }
        }
    }

    // Example moving the selection from 0 to 3: prevPlayingPos is 0, row 0 is notified twice (both
    // fields held 0), then checkColorPosition becomes 3 and row 3 is notified. On rebind, row 0
    // loses the highlight and row 3 gains it. The -1 guards only skip a notify when an earlier
    // call stored -1.
    fun checkBgPosition(position: Int) {
        val prevPlayingPos = mItemPlayingPosition
        mItemPlayingPosition = position

        if (prevPlayingPos != -1) {
            notifyItemChanged(prevPlayingPos)
        }
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }


    fun setBackgroundLister(callback: BackgroundListener) {
        this.dripListener = callback
    }

    // The first item is the "none" entry
    override fun getItemViewType(position: Int): Int {
        // Position 0 always gets the default tile, whatever listDrip holds there.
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

    interface BackgroundListener {
        fun positionDefault(position: Int)
        fun backgroundClick(position: Int, uri: String)
        fun updateTitle(title: String)
    }
}
