/*
 * Shows overlay folder names in a RecyclerView, labelling each row with its Vietnamese or English
 * name by device locale and highlighting one row in #7E85F9 with a semi-bold face. The two
 * typefaces are loaded when view holders are created and kept on the adapter for every bind.
 * Tapping a row stores its folder string in title and reports the position and folder through
 * onClickFolder, and binding the highlighted row reports scrollPosition. checkFolderPosition moves
 * the highlight by notifying the previous and new rows.
 */
package g3.module.filtermodule.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import g3.module.filtermodule.R
import g3.module.filtermodule.modle.ItemOverlayFolderModel

import java.util.ArrayList
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mp_overlay_item_folder.*

class FolderOverlayAdapter(private val mListFolder: ArrayList<ItemOverlayFolderModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItemPlayingPosition = 0
    // Highlighted row index, starting at 0 so the first folder is highlighted before any
    // checkFolderPosition call.
    private var checkColorPosition = 0
    private var mFaceSemiBold: Typeface? = null
    private var mFaceSemiRegular: Typeface? = null
    private var onListenerFolderSky: FolderOverlayAdapterListener? = null
    private var title = ""
    companion object {
        const val LANGUAGE_VI = "vi"
    }

    interface FolderOverlayAdapterListener {
        fun onClickFolder(position: Int, item: String)
        fun scrollPosition(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Loaded again on each holder creation and shared through adapter fields, so every bound
        // row uses the faces from the latest load.
        mFaceSemiBold = parent.context?.let { ResourcesCompat.getFont(it, R.font.segoe_ui_semibold) }
        mFaceSemiRegular =
            parent.context?.let { ResourcesCompat.getFont(it, R.font.segoe_ui_regular) }
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.mp_overlay_item_folder, parent, false)
        return ColorHolder(view)
    }

    override fun getItemCount(): Int {
        return mListFolder.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemFolder = mListFolder[position]
        val viewHolder = holder as ColorHolder
        viewHolder.containerColor(itemFolder, position)
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun containerColor(itemFolder: ItemOverlayFolderModel, position: Int) {

            if (Locale.getDefault().language == LANGUAGE_VI) {
                mpOverlayTvFolder.text = itemFolder.name_vi
            } else {
                mpOverlayTvFolder.text = itemFolder.name_en
            }


            // The qualified name reads the adapter's field from inside the inner holder class.
            if (position == this@FolderOverlayAdapter.checkColorPosition) {
                onListenerFolderSky?.scrollPosition(position)
                // The hex strings are parsed on every bind; the highlighted row uses #7E85F9 and
                // the others #A4A7CD.
                mpOverlayTvFolder.setTextColor(Color.parseColor("#7E85F9"))
                mpOverlayTvFolder.setTypeface(mFaceSemiBold)
            } else {
                mpOverlayTvFolder.setTextColor(Color.parseColor("#A4A7CD"))
                mpOverlayTvFolder.setTypeface(mFaceSemiRegular)
            }
            // The listener is set again on every bind, so a recycled row reports its current
            // position and folder string rather than its earlier ones.
            listener(itemView,position,itemFolder.folder)
        }
    }

    // Lives on the adapter rather than the holder and takes the row view as a parameter; the
    // lambda captures the position and folder string current at bind time.
    private fun listener(itemView: View,position: Int, item: String) {
        itemView.setOnClickListener {
            // Writes a debug log line on every tap before storing the title and calling the
            // listener.
            Log.d("Cuucucucu", "setOnClickListener")
            title = item
            onListenerFolderSky?.onClickFolder(position,item)
        }

    }

    fun setOnFolderClick(callback: FolderOverlayAdapterListener) {
        this.onListenerFolderSky = callback
    }

    // Stores the name in title and rebinds every row; the highlight still follows
    // checkColorPosition.
    fun setItemPlayingPosition(name: String) {
        this.title = name
        notifyDataSetChanged()
    }

    // Example: with row 3 highlighted, checkFolderPosition(0) notifies row 3 through both
    // trackers, then sets both trackers to 0 and notifies row 0, so row 3 returns to #A4A7CD and
    // regular, and row 0 turns #7E85F9 and semi-bold.
    fun checkFolderPosition(position: Int) {
        val preItemPlayingPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (preItemPlayingPosition != -1) {
            notifyItemChanged(preItemPlayingPosition)
        }
        val colorItemChange = checkColorPosition
        if (colorItemChange != -1) {
            notifyItemChanged(colorItemChange)
        }
        // Set before the layout pass that performs the rebinds, so row 0 binds as highlighted.
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
}
