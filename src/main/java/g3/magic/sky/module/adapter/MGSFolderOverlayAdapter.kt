/*
 * Lists overlay folders as RecyclerView rows, each a centered label that is bold and colored for
 * the selected index and plain otherwise. Creation inflates the overlay folder row layout into a
 * FolderHolder, and binding fills it through containerColor with the model at that index.
 * checkColorPosition starts at 0 and is moved by setPositionSellected, which redraws the whole
 * list. A row click sends its bound position and name_folder to the listener from
 * setOnFolderClick, if one is set.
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
import g3.magic.sky.module.entities.MGSFolderOverlayModel

import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

class MGSFolderOverlayAdapter(
    private val mListFolder: ArrayList<MGSFolderOverlayModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onListenerFolderOverlay: FolderOverlayAdapterListener? = null
    /**
     * Selected row index, which starts at 0 and is not checked against the list size, so a value
     * outside it simply highlights no row.
     */
    private var checkColorPosition = 0

    companion object {
        const val LANGUAGE_VI = "vi"
    }

    interface FolderOverlayAdapterListener {
        fun onClickFolder(position: Int, item: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val anItem =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.mg_new_sky_layout_folder_overlay, parent, false)
        return FolderHolder(anItem)
    }

    inner class FolderHolder(override val containerView: View) : RecyclerView.ViewHolder(
        containerView
    ), LayoutContainer {
        fun containerColor(item: MGSFolderOverlayModel, position: Int) {
            // The label text comes from the locale in effect at bind time: language "vi" gives
            // name_vi, and anything else gives name_en.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName).text =
                    item.name_vi
            } else {
                containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName).text =
                    item.name_en
            }
            containerView.findViewById<TextView>(R.id.mgSkyItemFolderTvName).gravity = Gravity.CENTER
            // Color and typeface are reset in either branch so that a recycled view drops the
            // styling of the row it showed before.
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
            listener(itemView, position, item.name_folder)
        }
    }

    private fun listener(itemView: View, position: Int, item: String) {
        // The safe call means clicks made before setOnFolderClick are ignored and not queued.
        itemView.setOnClickListener { onListenerFolderOverlay?.onClickFolder(position, item) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder creating only FolderHolder instances.
        val folderModel = mListFolder[position]
        (holder as FolderHolder).containerColor(folderModel, position)
    }

    override fun getItemCount(): Int {
        return mListFolder.size
    }

    fun setOnFolderClick(callback: FolderOverlayAdapterListener) {
        onListenerFolderOverlay = callback
    }

    fun setPositionSellected(pos: Int) {
        checkColorPosition = pos
        // A full refresh rebinds the previously selected row as well, which lets it lose its bold
        // style.
        notifyDataSetChanged()
    }
}
