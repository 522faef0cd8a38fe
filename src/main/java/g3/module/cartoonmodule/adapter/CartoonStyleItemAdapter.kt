/*
 * Lists cartoon styles as image tiles from a replaceable list of CartoonUrlObject entries, each
 * captioned with a short title and its index. An optional selected index decides which tile shows
 * its config button instead of its caption, and null means no tile is selected. Binding does not
 * load images; it only stores the URLs on the holder. Glide then loads the thumbnail when the view
 * attaches and clears it when the view detaches. Taps on a tile or on its config button report the
 * position and original URL to onHorizontalStyleItemListener.
 */
package g3.module.cartoonmodule.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView
import g3.module.cartoonmodule.R
import g3.module.cartoonmodule.`object`.CartoonUrlObject

class CartoonStyleItemAdapter(private val context: Context) :
    RecyclerView.Adapter<CartoonStyleItemHolder>() {
    var onHorizontalStyleItemListener: OnHorizontalStyleItemListener? = null
    private var listStyle: MutableList<CartoonUrlObject> = ArrayList()
    private var options: RequestOptions = RequestOptions()
    private var currentPosition: Int? = null
    private var isDisableTick = false
    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen, then redraws every row.
     */
    fun setData(_listStyle: List<CartoonUrlObject>) {
        listStyle.clear()
        listStyle.addAll(_listStyle)
        notifyDataSetChanged()
    }

    /**
     * A null index needs a full refresh because any row may have been showing the config button.
     * Otherwise only the previously selected row (if there was one) and the new row are rebound;
     * for example, moving from 2 to 5 refreshes rows 2 and 5.
     */
    fun setCurrentPosition(currentPosition: Int?) {
        if (currentPosition == null) {
            this.currentPosition = currentPosition
            notifyDataSetChanged()
        } else {
            if (this.currentPosition != null) {
                notifyItemChanged(this.currentPosition!!)
            }
            this.currentPosition = currentPosition
            notifyItemChanged(currentPosition)
        }
    }

    /**
     * Has the same effect as setCurrentPosition(null): it clears the selection and rebinds every
     * row.
     */
    fun disableTick() {
        currentPosition = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartoonStyleItemHolder {
        options = RequestOptions()
            .placeholder(R.drawable.cartoon_ic_piclist_default)
            .fallback(R.drawable.cartoon_ic_piclist_default)
            .error(R.drawable.cartoon_ic_piclist_default)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_cartoon_style_item_magic, parent, false)
        return CartoonStyleItemHolder(view)
    }

    override fun getItemCount(): Int {
        return listStyle.size
    }

    /**
     * Cancels the Glide request for the tile image, so an off-screen row stops loading or holding
     * its bitmap; any exception is only printed.
     */
    override fun onViewDetachedFromWindow(holder: CartoonStyleItemHolder) {
        super.onViewDetachedFromWindow(holder)
        try {
            Glide.with(holder.itemView.context).clear(holder.itemView.findViewById<RoundedImageView>(R.id.imgStyle))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Loads urlThumb, which binding has already stored because bind runs before attach. The
     * thumbnail request asks Glide for a 1×1 pixel copy of the same URL to show while the full
     * image loads, and the alpha animation then fades the result in. Errors are printed and
     * skipped.
     */
    override fun onViewAttachedToWindow(holder: CartoonStyleItemHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            Glide.with(holder.itemView.context).load(holder.urlThumb)
                .transition(GenericTransitionOptions.with(R.anim.alpha_animation))
                .thumbnail(
                    Glide.with(holder.itemView.context)
                        .load(holder.urlThumb)
                        .apply(
                            RequestOptions().override(1)
                        )
                )
                .into(holder.imgStyle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: CartoonStyleItemHolder, position: Int) {
        val urlStyleObject = listStyle[position]
        holder.urlOrigin = urlStyleObject.urlOrigin
        holder.urlThumb = urlStyleObject.urlThumb
        // Takes the first two characters of the title plus the index, e.g. "Anime" at position 3
        // gives "An 3"; a title shorter than two characters is used whole.
        val titleItem = makeTitle(urlStyleObject.title) + " " + position
        holder.tvTitleItemStyle.text = titleItem
        updatePositionSelected(holder, position)
        // Both click handlers do nothing when no listener is set; they pass the position from bind
        // time and the holder's urlOrigin as it is at click time.
        holder.itemStyle.setOnClickListener {
            Log.d("LINK_STYLE", "link=" + holder.urlOrigin)
            if (onHorizontalStyleItemListener != null) {
                onHorizontalStyleItemListener!!.onSelectStyle(position, holder.urlOrigin)
            }
        }
        holder.btnConfig.setOnClickListener {
            if (onHorizontalStyleItemListener != null) {
                onHorizontalStyleItemListener!!.onConfigClick(position, holder.urlOrigin)
            }
        }
    }

    private fun makeTitle(title: String): String {
        return title.take(2)
    }

    /**
     * The selected tile hides its caption strip and shows the config button. Every other tile, and
     * every tile when no index is selected, shows the caption and hides the button.
     */
    private fun updatePositionSelected(holder: CartoonStyleItemHolder, position: Int) {
        if (currentPosition != null) {
            if (currentPosition != position) {
                holder.btnConfig.visibility = View.GONE
                holder.llTitleItemStyleTransfer.visibility = View.VISIBLE
            } else {
                holder.btnConfig.visibility = View.VISIBLE
                holder.llTitleItemStyleTransfer.visibility = View.GONE
            }
        } else {
            holder.btnConfig.visibility = View.GONE
            holder.llTitleItemStyleTransfer.visibility = View.VISIBLE
        }
    }

}
