/*
 * Shows a list of folder entries as RecyclerView rows, each a centered label whose text follows
 * the device language and whose style marks one selected row. onCreateViewHolder inflates a row
 * into a FolderHolder, and onBindViewHolder passes the model at that index to containerColor,
 * which sets the text, the style and a click handler. The selection is held in checkColorPosition
 * and changes only through setPositionSellected. Clicks reach the callback given to
 * setOnFolderClick, and before one is given they do nothing.
 */
package g3.magic.sky.module.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.magic.sky.module.R
import g3.magic.sky.module.entities.MGSFolderElementModel

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

class MGSFolderElementAdapter(
    private val mListFolder: ArrayList<MGSFolderElementModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onListenerFolderElement: FolderElementAdapterListener? = null
    /**
     * Index of the highlighted row, 0 by default, so the first row shows as selected before
     * setPositionSellected is ever called.
     */
    private var checkColorPosition = 0

    companion object {
        const val LANGUAGE_VI = "vi"
    }

    interface FolderElementAdapterListener {
        fun onClickFolder(position: Int, item: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val anItem =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.mg_new_sky_layout_folder_element, parent, false)
        return FolderHolder(anItem)
    }

    inner class FolderHolder(override val containerView: View) : RecyclerView.ViewHolder(
        containerView
    ), LayoutContainer {
        fun containerColor(item: MGSFolderElementModel, position: Int) {
            // A default locale with language code "vi" shows name_vi, and any other language, such
            // as "en" or "fr", shows name_en.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName).text =
                    item.name_vi
            } else {
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName).text =
                    item.name_en
            }
            containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName).gravity = Gravity.CENTER
            // Both branches set color and typeface because views are recycled, so a row last bound
            // as selected would otherwise stay bold.
            if (position == checkColorPosition) {
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName)
                    .setTextColor(itemView.context.resources.getColor(R.color.color_tv_select_folder))
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName)
                    .setTypeface(null, Typeface.BOLD)
            } else {
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName)
                    .setTextColor(Color.parseColor("#97A1BD"))
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName)
                    .setTypeface(null, Typeface.NORMAL)
            }
            // The handler is replaced on each bind, so it reports the position and name_folder
            // from this view's latest bind.
            listener(itemView, position, item.name_folder)
        }
    }

    private fun listener(itemView: View, position: Int, item: String) {
        itemView.setOnClickListener { onListenerFolderElement?.onClickFolder(position, item) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds nothing but FolderHolder, whatever the
        // view type.
        val folderModel = mListFolder[position]
        (holder as FolderHolder).containerColor(folderModel, position)
    }

    override fun getItemCount(): Int {
        return mListFolder.size
    }

    fun setOnFolderClick(callback: FolderElementAdapterListener) {
        this.onListenerFolderElement = callback
    }

    fun setPositionSellected(pos: Int) {
        checkColorPosition = pos
        // Every row is rebound because the old selected index is not kept, and both the old and
        // new rows must change style.
        notifyDataSetChanged()
    }
}
