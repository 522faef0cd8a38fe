/*
 * Shows folder names in a horizontal RecyclerView, in the locale's language, and marks the row
 * whose title matches the adapter's title field. Rows are styled only during binding: the matching
 * row gets a highlight text colour and a selected ctView, and it asks the listener to scroll to
 * it. A click stores the title and reports it through FolderAdapterListener but restyles nothing
 * itself. Rows change only after setItemPlayingPosition or another rebind.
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
import kotlinx.android.synthetic.main.item_folder_horizontal_reskin.view.*

class FolderAdapterHorizontalReskin constructor(private val listColor: ArrayList<FolderNameHorizontal>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Optional: while it is null, every callback is skipped.
    private var colorAdapterListener: FolderAdapterListener? = null
    private var title = ""
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ColorHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_folder_horizontal_reskin,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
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
            if (Locale.getDefault().language == LANGUAGE_VI)
                containerView?.txtFolder?.text = item.nameVi
            else
                containerView?.txtFolder?.text = item.nameEn
            // This compares the same title as item.title, read back from the list by position.
            if (listColor[position].title == title) {
                colorAdapterListener?.scrollPosition(position)
                containerView?.txtFolder
                    ?.setTextColor(itemView.context.resources.getColor(R.color.c_36B6C5))
                // The selected look comes from the view's selected state rather than from swapping
                // drawables.
                containerView?.ctView?.isSelected = true
            } else {
                containerView?.ctView?.isSelected = false
                containerView?.txtFolder
                    ?.setTextColor(itemView.context.resources.getColor(R.color.c_6B7984))
            }
            // The handler is replaced on each bind, so it captures the current position and title.
            listener(position, item.title)
        }

        private fun listener(position: Int, item: String) {
            itemView.setOnClickListener {
                // Only the stored title changes, so no row restyles until something rebinds it.
                title = item
                colorAdapterListener?.folderClick(position, item)
            }
        }
    }

    fun setItemPlayingPosition(name: String) {
        title = name
        // A full rebind is needed because both the old and the new matching rows must restyle.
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
