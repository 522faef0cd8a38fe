/*
 * Shows folder names in a horizontal RecyclerView and highlights the row whose title matches the
 * adapter's title field. Each bind picks the Vietnamese or English name from the default locale
 * and styles the row as selected or unselected. It also installs a click handler that stores the
 * clicked title and reports it through FolderAdapterListener. setItemPlayingPosition sets the
 * title from outside and rebinds every row. When the matching row binds, it asks the listener to
 * scroll to its position.
 */
package g3.module.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.apiimage.R
import g3.module.list.data.entities.FolderNameHorizontal
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder_horizontal.view.*

class FolderAdapterHorizontal constructor(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Optional: while it is null, every callback is skipped.
    private var colorAdapterListener: FolderAdapterListener? = null
    // Title of the selected folder, set by a click or by setItemPlayingPosition.
    private var title = ""
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ColorHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_folder_horizontal,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast in the next line holds because onCreateViewHolder only creates ColorHolder.
        val color = listColor[position]
        (holder as ColorHolder).containerColor(color, position)
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        this.colorAdapterListener = callback
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun containerColor(item: FolderNameHorizontal, position: Int) {
            // The locale is read at bind time, so a language change shows only after the rows
            // rebind.
            if (Locale.getDefault().language == LANGUAGE_VI)
                containerView?.txtFolder?.text = item.nameVi
            else
                containerView?.txtFolder?.text = item.nameEn
            // The scroll request fires on every bind of the matching row, not once per selection.
            if (item.title == title) {
                colorAdapterListener?.scrollPosition(position)
                containerView?.txtFolder
                    ?.setTextColor(itemView.context.resources.getColor(R.color.colorSaveFile_d))
                containerView?.ctView
                    ?.background = itemView.context
                    .resources.getDrawable(R.drawable.custom_bg_title_horizontal)
            } else {
                containerView?.txtFolder
                    ?.setTextColor(itemView.context.resources.getColor(R.color.color_ex_white))
                containerView?.ctView?.background = itemView.context
                    .resources.getDrawable(R.drawable.custom_bg_title_un_horizontal)
            }
            // The handler is replaced on each bind, so it captures this bind's position and title.
            listener(position, item.title)
        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                containerView?.ctView?.background = itemView.context
                    .resources.getDrawable(R.drawable.custom_bg_title_horizontal)
                // Only this row's background changes here; text colours and other rows restyle
                // only when rebound, for example through setItemPlayingPosition.
                title = item
                colorAdapterListener?.folderClick(position, item)
            }
        }
    }

    fun setItemPlayingPosition(name: String) {
        title = name
        // A full rebind restyles both the old and the new highlighted rows.
        notifyDataSetChanged()
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun scrollPosition(position: Int)
    }

    companion object {
        const val LANGUAGE_VI = "vi"
    }
}
