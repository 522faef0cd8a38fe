/*
 * Shows sky folders as RecyclerView rows, each one label named by the device language, with the
 * row at checkColorPosition drawn bold in the selected color. onCreateViewHolder inflates the sky
 * folder row into a FolderHolder, and onBindViewHolder styles it through containerColor.
 * setPositionSellected moves the selection and redraws all rows. A click sends that row's position
 * and name_folder to the callback registered with setOnFolderClick.
 */
package g3.magic.sky.module.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.magic.sky.module.R
import g3.magic.sky.module.entities.MGSFolderSkyModel

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

class MGSFolderSkyAdapter(
    private val mListFolder: ArrayList<MGSFolderSkyModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onListenerFolderSky: FolderSkyAdapterListener? = null
    /**
     * Starts at 0, so the first row appears selected until setPositionSellected names another
     * index.
     */
    private var checkColorPosition = 0

    companion object {
        const val LANGUAGE_VI = "vi"
    }

    interface FolderSkyAdapterListener {
        fun onClickFolder(position: Int, item: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val anItem =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.mg_new_sky_layout_folder_sky, parent, false)
        return FolderHolder(anItem)
    }

    inner class FolderHolder(override val containerView: View) : RecyclerView.ViewHolder(
        containerView
    ), LayoutContainer {
        fun containerColor(item: MGSFolderSkyModel, position: Int) {
            // Language code "vi" picks name_vi, and any other code picks name_en, with the check
            // made again on each bind.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName).text =
                    item.name_vi
            } else {
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName).text =
                    item.name_en
            }
            // Gravity is not set here, so the label keeps the alignment from its layout, while
            // color and typeface are reset on each bind for recycled views.
            if (checkColorPosition == position) {
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName)
                    .setTypeface(null, Typeface.BOLD)
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName)
                    .setTextColor(itemView.context.resources.getColor(R.color.color_tv_select_folder))
            } else {
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName)
                    .setTextColor(Color.parseColor("#97A1BD"))
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName)
                    .setTypeface(null, Typeface.NORMAL)
            }
            // The listener is attached again on each bind, so the position it reports is the one
            // from this view's last bind.
            listener(itemView, position, item.name_folder)
        }
    }

    private fun listener(itemView: View, position: Int, item: String) {
        itemView.setOnClickListener { onListenerFolderSky?.onClickFolder(position, item) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is sound because onCreateViewHolder returns only FolderHolder.
        val folderModel = mListFolder[position]
        (holder as FolderHolder).containerColor(folderModel, position)
    }

    override fun getItemCount(): Int {
        return mListFolder.size
    }

    fun setOnFolderClick(callback: FolderSkyAdapterListener) {
        this.onListenerFolderSky = callback
    }

    fun setPositionSellected(pos: Int) {
        checkColorPosition = pos
        // Rebinding every row clears the old highlight, since the previous index is overwritten
        // and not tracked.
        notifyDataSetChanged()
    }
}
