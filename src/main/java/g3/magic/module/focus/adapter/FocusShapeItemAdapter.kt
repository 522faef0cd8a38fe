package g3.magic.module.focus.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import g3.magic.module.focus.R
import g3.magic.module.focus.apputils.FocusAppUtils
import g3.magic.module.focus.entities.FocusItemModel
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

import kotlinx.android.extensions.LayoutContainer

/**
 * Grid of square shape tiles, each widthItem pixels on a side, with at most one tile marked as
 * selected; onClickItem receives the tapped position and its model.
 */
class FocusShapeItemAdapter(private val listShape: ArrayList<FocusItemModel>, private val widthItem: Int, val onClickItem: (Int, FocusItemModel) -> Unit) : Adapter<ViewHolder>() {


    /**
     * Adapter position of the selected tile, or -1 while nothing has been selected.
     */
    private var mPositionCheck = -1

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #(ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #(ViewHolder, int)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.fo_item_shape, parent, false)
        return ViewHolderLayoutPreview(view)
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return listShape.size
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link ViewHolder#getBindingAdapterPosition()} which
     * will have the updated adapter position.
     * <p>
     * Override {@link # (RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = listShape[position]
        if (holder is ViewHolderLayoutPreview) {
            holder.containerShape(model, position)
        }
    }

    /**
     * The image request is cleared when the row leaves the window, so a recycled holder does not
     * keep a stale load running into its ImageView.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewHolderLayoutPreview) {
            val imgShape = holder.itemView.findViewById<View>(R.id.foItemShapeImgShape) as ImageView
            Glide.with(holder.itemView.context).clear(imgShape)
        }
    }

    /**
     * The image is loaded here rather than in onBindViewHolder, pairing with the clear on detach;
     * it relies on focusItemModel having been set by the earlier bind.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ViewHolderLayoutPreview) {
            val imgShape = holder.itemView.findViewById<View>(R.id.foItemShapeImgShape) as ImageView
            // A null link_download leaves the model field null, so Glide gets a null model for
            // that tile.
            Glide.with(holder.itemView.context).load(holder.focusItemModel?.link_download).transition(GenericTransitionOptions.with(R.anim.show_image)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgShape)
        }
    }

    inner class ViewHolderLayoutPreview(itemView: View) : ViewHolder(itemView), LayoutContainer {

        var focusItemModel:FocusItemModel? = null
        override val containerView: View?
            get() = itemView

        /**
         * Binds one tile: stores the model for the attach-time image load, shows the action
         * overlay only for the selected position, and sizes the views.
         */
        fun containerShape(item: FocusItemModel, position: Int) {

            this.focusItemModel = item

            if (position == mPositionCheck) {
                containerView!!.findViewById<RelativeLayout>(R.id.mpfoCusItemLayoutAction).visibility = View.VISIBLE
            } else {
                containerView!!.findViewById<RelativeLayout>(R.id.mpfoCusItemLayoutAction).visibility = View.GONE
            }

            // Root and overlay are both widthItem square; the icon is 60% of that, e.g. widthItem
            // 200 gives a 120 px icon.
            FocusAppUtils.resizeViewByPixel(containerView!!.findViewById<RelativeLayout>(R.id.foItemShapeLayoutRoot), widthItem, widthItem)
            FocusAppUtils.resizeViewByPixel(containerView!!.findViewById<RelativeLayout>(R.id.mpfoCusItemLayoutAction), widthItem, widthItem)
            val sizeIcon = (widthItem * 0.6f).toInt()
            FocusAppUtils.resizeViewByPixel(containerView!!.findViewById<ImageView>(R.id.foItemShapeImgShape), sizeIcon, sizeIcon)

            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(containerView!!.findViewById<RelativeLayout>(R.id.foItemShapeLayoutRoot), object : OnCustomClickListener {
                override fun onCustomClick(v: View, event: MotionEvent) {
                    // position is the value captured at bind time, so the listener reports that
                    // index and not one read again from the holder.
                    onClickItem.invoke(position, item)
                    notifyItemSpiralPosition(position)
                }
            })

        }

    }

    /**
     * Moves the selection mark: rebinds the old tile (when there was one) to hide its overlay,
     * then rebinds the new one to show it. Tapping the already selected tile rebinds it twice and
     * keeps it selected.
     */
    fun notifyItemSpiralPosition(position: Int) {
        val positionOld = mPositionCheck
        this.mPositionCheck = position
        if (positionOld != -1) {
            notifyItemChanged(positionOld)
        }
        notifyItemChanged(mPositionCheck)
    }

}
