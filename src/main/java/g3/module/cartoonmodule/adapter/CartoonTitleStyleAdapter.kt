/*
 * Shows one title for each folder in the shared CartoonCacheData.styleObject, using the Vietnamese
 * or English name according to the device language. The selected title is drawn bold in the select
 * colour, and the others use the unselected colour. A separate list, set through
 * setPositionInListStyle, maps each title index to a position in the style list, and a tap reports
 * both indexes to the listener. Because the adapter reads the cached folders directly, it must be
 * notified whenever that cache changes.
 */
package g3.module.cartoonmodule.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import g3.module.cartoonmodule.R
import g3.module.cartoonmodule.data.CartoonCacheData
import g3.module.cartoonmodule.network.FolderObject
import java.util.Locale

class CartoonTitleStyleAdapter(private val context: Context) :
    RecyclerView.Adapter<CartoonTileStyleHolder>() {
    var listener: OnTitleStyleListener? = null
    private var listPositionInListStyle: MutableList<Int> = ArrayList()
    private var currentPosition = 0
    /**
     * Rebinds the old row and then the new one. The index starts at 0, so the first folder is
     * highlighted until this is called.
     */
    fun setCurrentPosition(currentPosition: Int) {
        notifyItemChanged(this.currentPosition)
        this.currentPosition = currentPosition
        notifyItemChanged(this.currentPosition)
    }

    /**
     * True when the default locale's language code is "vi" in any letter case; it is checked again
     * on every bind.
     */
    val isLocaleVn: Boolean
        get() = Locale.getDefault().language.equals("vi", ignoreCase = true)

    fun setPositionInListStyle(_listPositionInListStyle: List<Int>) {
        listPositionInListStyle.clear()
        listPositionInListStyle.addAll(_listPositionInListStyle)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartoonTileStyleHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_cartoon_title_style_magic, parent, false)
        return CartoonTileStyleHolder(view)
    }

    /**
     * listFolder must be non-null by the time the list is laid out, because the !! throws
     * otherwise.
     */
    override fun getItemCount(): Int {
        return CartoonCacheData.styleObject.listFolder!!.size
    }

    override fun onBindViewHolder(holder: CartoonTileStyleHolder, position: Int) {
        val folderObject: FolderObject? = CartoonCacheData.styleObject.listFolder?.get(position)
        if (isLocaleVn) {
            holder.txtTitle.text = folderObject?.name_vi
        } else {
            holder.txtTitle.text = folderObject?.name_en
        }
        if (currentPosition == position) {
            holder.txtTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_title_select
                )
            )
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder.txtTitle.setTypeface(holder.txtTitle.typeface, Typeface.BOLD)
            holder.titleItem.setSelected(true)
        } else {
            holder.txtTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_text_unselect_title
                )
            )
            holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
            holder.txtTitle.setTypeface(holder.txtTitle.typeface, Typeface.NORMAL)
            holder.titleItem.setSelected(false)
        }
        // With no mapping set, the style position defaults to 0. Otherwise the mapping is indexed
        // by title position, so it needs one entry per folder; for example, mapping [0, 5, 12] and
        // a tap on title 1 gives onSelectTitle(1, 5).
        holder.titleItem.setOnClickListener {
            var positionInStyle = 0
            if (listPositionInListStyle.size != 0) positionInStyle =
                listPositionInListStyle[position]
            if (listener != null) listener!!.onSelectTitle(position, positionInStyle)
        }
    }
}
