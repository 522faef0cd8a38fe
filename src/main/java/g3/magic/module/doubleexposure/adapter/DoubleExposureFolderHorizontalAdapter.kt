/*
 * Binds each folder's title, coloured by whether its row is positionSelect, and passes clicks to
 * the listener. Selection changes only through notifyItemTitle, which redraws the old and new
 * rows. A click by itself does not move the highlight.
 */
package g3.magic.module.doubleexposure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.magic.module.doubleexposure.R
import g3.magic.module.doubleexposure.appinterface.DoubleExposureOnClickFolder
import g3.magic.module.doubleexposure.entities.DoubleExposureFolderModel

import java.util.Locale

/** The folder titles above the textures; the selected one is white, the others grey. */
class DoubleExposureFolderHorizontalAdapter(private val listFolder: ArrayList<DoubleExposureFolderModel>) :
    RecyclerView.Adapter<DoubleExposureFolderHorizontalAdapter.FolderHolder>() {
    private var onFolderClick: DoubleExposureOnClickFolder? = null
    private var positionSelect = 0

    fun setOnFolderClick(listener: DoubleExposureOnClickFolder) {
        onFolderClick = listener
    }

    /**
     * Passing the current position just redraws that row twice.
     */
    fun notifyItemTitle(position: Int) {
        val old = positionSelect
        positionSelect = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FolderHolder(LayoutInflater.from(parent.context).inflate(R.layout.de_item_folder, parent, false))

    override fun getItemCount() = listFolder.size

    override fun onBindViewHolder(holder: FolderHolder, position: Int) {
        val folder = listFolder[position]
        val title = holder.itemView.findViewById<TextView>(R.id.deTvFolder)
        // Only a Vietnamese device language picks nameVI; every other language gets nameEN.
        title.text = if (Locale.getDefault().language == "vi") folder.nameVI else folder.nameEN
        title.setTextColor(holder.itemView.resources.getColor(
            if (position == positionSelect) R.color.white else R.color.color_unselect_tv))
        // position is captured at bind time, so rows that move without a rebind report their old
        // index.
        holder.itemView.setOnClickListener {
            // The listener hears the folder first and is then asked to scroll.
            onFolderClick?.onClickFolder(position, folder.nameFolder)
            onFolderClick?.scrollPosition(position)
        }
    }

    class FolderHolder(view: View) : RecyclerView.ViewHolder(view)
}
