/*
 * Shows a list of fonts as rows whose sample text is drawn in each font, and reports a tapped font
 * to up to two listeners. The list is set from outside through listFont, and updateStatus changes
 * the sample text on every row and rebinds them all. Selection is kept as a row position, not on
 * the items. A tap rebinds the old and new rows so only the tapped one gets the select background,
 * then passes its typeface to OnTabFont and to IClickDownloadFont.
 */
package g3.moduletextonphoto.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.moduletextonphoto.R
import g3.moduletextonphoto.entities.MTTextFont
import g3.moduletextonphoto.view.MTTabFont

class MTTabFontAdapter(private val mContext: Context,
                       managerTextEditor: MTTabFont.OnTabFont?,
                       private val onAddClick: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    var listFont: ArrayList<MTTextFont>? = null

    /**
     * Sample text shown in every row; it starts as the mt_app_name string and is replaced by
     * updateStatus.
     */
    private var currentStatus: String
    private val onTabFont: MTTabFont.OnTabFont?
    private var positionItem = -1
    /**
     * Position of the selected row; -1 matches no row, so no row gets the select background until
     * the first tap.
     */
    private var positionSelect = -1
    var onTabFontNew: IClickDownloadFont? = null

    init {
        onTabFont = managerTextEditor
        currentStatus = mContext.getString(R.string.mt_app_name)
    }

    fun updateStatus(status: String) {
        currentStatus = status
        notifyDataSetChanged()
    }

    fun getCurrentStatus(): String {
        return currentStatus
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.mt_tab_row_typeface, parent, false)
        return FontViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only called for positions below getItemCount, which is 0 while listFont is null, so a
        // null list never reaches this.
        val data = listFont!![position]
        if (holder is FontViewHolder) {
            holder.containerFont(data, position)
        }
    }

    override fun getItemCount(): Int {
        return if (listFont != null) {
            listFont!!.size
        } else 0
    }

    inner class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtContent: TextView? = itemView.findViewById(R.id.txt_tab_name)
        val rootView: View? = itemView.findViewById(R.id.rootView)
        fun containerFont(item: MTTextFont, position: Int) {
            val typeFace = item.typeface
            if (txtContent != null && typeFace != null) {
                txtContent.typeface = typeFace

                if (!TextUtils.isEmpty(currentStatus)) {
                    txtContent.text = currentStatus
                }
            }

            // The item's own isSelected flag sets the view state, apart from the position-based
            // background below.
            rootView?.isSelected = item.isSelected

            // Update selected item UI
            if (positionSelect == position) {
                rootView?.background = itemView.context.resources.getDrawable(R.drawable.custom_background_font_select)

            } else {
                rootView?.background = itemView.context.resources.getDrawable(R.drawable.custom_background_font)

            }
            txtContent?.setOnClickListener {
                // Rebinds the previously tapped row, read before positionItem is overwritten, so
                // that row drops the select background.
                notifyItemChanged(positionItem)
                positionItem = position
                positionSelect = positionItem
                notifyItemChanged(positionSelect)

                if (onTabFont != null) {
                    onTabFont.OnFontChange(typeFace)
                }

                if (onTabFontNew != null) {
                    onTabFontNew!!.onFontChange(typeFace)
                }
            }
        }
    }

    interface IClickDownloadFont {
        fun onFontChange(mTypefaceDirect: Typeface?)
    }
}
