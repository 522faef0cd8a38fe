/*
 * Shows a horizontal list of folder titles from DataSuccess entries. Each title is in Vietnamese
 * or English depending on the device locale, and the row at currentPosition is highlighted with a
 * different color and text style. A tap goes straight to the folderFilterClick lambda with the
 * row's position and entry. The adapter never moves the highlight itself, so the caller must call
 * setCurrentPosition to change it. A list of locked names is read from Hawk under the
 * folderCacheLocked key at construction, and getListLocked can read it again.
 */
package g3.dustscratchfilter.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import g3.dustscratchfilter.R
import g3.dustscratchfilter.entities.DataSuccess
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.adapter_title_horizontal_bgchange.view.*
import java.util.Locale

class FolderFilterAdapter(
    private val listColor: java.util.ArrayList<DataSuccess>,
    private val folderCacheLocked: String,
    private val folderFilterClick: (position: Int, item: DataSuccess) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var colorAdapterListener: FolderAdapterListener? = null
    /**
     * Index of the highlighted row; starting at 0 means the first row is highlighted before any
     * selection is made.
     */
    private var currentPosition = 0
    private var title = ""
    private var listLocked = ArrayList<String>()

    companion object {
        const val LANGUAGE_VI = "vi"
    }

    init {
        // The default argument means an empty list is used when nothing is stored under the key.
        listLocked = Hawk.get(folderCacheLocked, arrayListOf())
    }

    interface FolderAdapterListener {
        fun folderClick(position: Int, item: String)
        fun isLocked(locked: Boolean)
        fun scrollPosition(position: Int)
    }

    /**
     * Refills the same list object instead of assigning a new one, then rebinds every row.
     */
    fun getListLocked() {
        Hawk.get(folderCacheLocked, arrayListOf<String>()).let {
            listLocked.clear()
            listLocked.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemOnline = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_title_horizontal_bgchange, parent, false)
        return ColorHolder(itemOnline)
    }

    override fun getItemCount(): Int =
        listColor.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: DataSuccess = listColor[position]
        (holder as ColorHolder).containerColor(item, position)
    }

    inner class ColorHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun containerColor(item: DataSuccess, position: Int) {
            // Only the language code is compared, so any region of "vi" shows name_vi and every
            // other language falls back to name_en.
            if (Locale.getDefault().language == LANGUAGE_VI) {
                containerView.txtTitle.text = item.name_vi
            } else {
                containerView.txtTitle.text = item.name_en
            }


            // Both branches set the color and the style, so a recycled holder that was once
            // highlighted is reset when it shows another row.
            if (currentPosition == position) {
                containerView.txtTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.c_5B4AB2
                    )
                )
                containerView.txtTitle.setTextAppearance(
                    itemView.context, R.style.Segoe_UI_SemiBold
                )
            } else {
                containerView.txtTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.c_968DC7
                    )
                )
                containerView.txtTitle.setTextAppearance(
                    itemView.context, R.style.Segoe_Regular
                )
            }
            // The click listener is set again on every bind so it captures the position and item
            // of the latest bind.
            listener(position, item)
        }

        private fun listener(position: Int, item: DataSuccess) {
            itemView.setOnClickListener {
                folderFilterClick(position, item)
            }
        }

        /**
         * Linear scan that returns true when name equals any stored entry, and false for an empty
         * list.
         */
        private fun isLocked(name: String): Boolean {
            for (i in 0 until listLocked.size) {
                if (name == listLocked[i]) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Both rows are rebound: the new one gains the highlight and the old one loses it. Moving from
     * 2 to 5 rebinds 5, then 2; passing the current index notifies the same row twice.
     */
    fun setCurrentPosition(position: Int) {
        val previousPosition: Int = currentPosition
        currentPosition = position
        notifyItemChanged(position)
        notifyItemChanged(previousPosition)
    }

    fun setOnFolderClick(callback: FolderAdapterListener) {
        colorAdapterListener = callback
    }

    fun setItemPlayingPosition(name: String) {
        title = name
        Log.d("setItemPlayingPosition", "name=$name,,,title=$title")
        notifyDataSetChanged()
    }
}
