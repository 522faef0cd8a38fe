/*
 * Drives a horizontal row of story category tabs in a RecyclerView. setData supplies the list of
 * PhotoObject entries. onBindViewHolder picks the Vietnamese or English name from the device
 * language, shows an icon for the history, new and hot categories and plain text for the rest, and
 * styles the row at currentPosition as selected. Taps are only reported through
 * onTitleSelectListener and do not move the selection, so the caller must call setCurrentPosition
 * to change the highlight.
 */
package g3.libstoryui.reskin

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import g3.libstoryui.network.PhotoObject
import g3.modulestory.R
import java.util.Locale

class StoryTitleHorizontalAdapter(private val context: Context) : RecyclerView.Adapter<TitleViewHolder>() {
    /**
     * After setData this refers to the caller's own list, so later changes the caller makes to
     * that list are seen here.
     */
    private var listTitle: MutableList<PhotoObject> = arrayListOf()
    /**
     * Starts at 0, so the first row is highlighted until setCurrentPosition is called.
     */
    private var currentPosition = 0
    var onTitleSelectListener: OnTitleSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_title_horizontal_story, parent, false)
        return TitleViewHolder(view)
    }

    fun isLocaleVn(): Boolean {
        // Compares only the language code and ignores case and region, so both vi_VN and vi count
        // as Vietnamese.
        return Locale.getDefault().language.equals("vi", true)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val title = listTitle[position]
        holder.titleItem.visibility = View.VISIBLE
        if (isLocaleVn()) {
            holder.txtTitle.text = title.nameVi
        } else {
            holder.txtTitle.text = title.nameEn
        }

        when (title.typeCategory) {
            "history" -> {
                showIconAndHideText(holder, R.drawable.ic_story_recent)
            }
            "new" -> {
                showIconAndHideText(holder, R.drawable.ic_story_new)
            }
            "hot" -> {
                showIconAndHideText(holder, R.drawable.ic_story_hot)
            }
            else -> {
                showTextHideIcon(holder)
            }
        }

        if (positionIsSelected(position)) {
            changeTextToSelected(holder)
        } else {
            changeTextToNormal(holder)
        }

        // The position sent on tap is the one captured at this bind.
        holder.titleItem.setOnClickListener {
            onTitleSelectListener?.onSelectTitle(title, position)
        }

    }

    private fun positionIsSelected(position: Int): Boolean {
        return position == currentPosition
    }

    private fun changeTextToNormal(holder: TitleViewHolder) {
        holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_item_tab_list))
        // The style is applied before setTypeface so that the normal or bold weight set next goes
        // on top of the style's typeface.
        holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
        holder.txtTitle.setTypeface(holder.txtTitle.typeface, Typeface.NORMAL)
        holder.viewLineBottom.visibility = View.INVISIBLE
    }

    private fun changeTextToSelected(holder: TitleViewHolder) {
        holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_item_tab_list_select))
        holder.txtTitle.setTextAppearance(context, R.style.Segoe_Regular)
        holder.txtTitle.setTypeface(holder.txtTitle.typeface, Typeface.BOLD)
        holder.viewLineBottom.visibility = View.VISIBLE
    }

    private fun showIconAndHideText(holder: TitleViewHolder, drawable: Int) {
        holder.viewItemWithIcon.visibility = View.VISIBLE
        holder.viewItemWithText.visibility = View.GONE
        holder.viewItemWithIcon.setImageResource(drawable)
    }

    private fun showTextHideIcon(holder: TitleViewHolder) {
        holder.viewItemWithIcon.visibility = View.GONE
        holder.viewItemWithText.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        return listTitle.size
    }

    fun setCurrentPosition(position: Int) {
        // Rebinds the old row and then the new one so both restyle. For example, moving from 0 to
        // 3 redraws row 0 as normal and row 3 as bold with its bottom line shown.
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(currentPosition)
    }

    fun setData(_listTitle: MutableList<PhotoObject>) {
        this.listTitle = _listTitle
        // Rebinds every row. currentPosition is kept, so with a shorter list it can point past the
        // end and leave no tab highlighted.
        notifyDataSetChanged()
    }
}
