/*
 * Shows a list of color swatches, one per hex entry in TextOnConstant.COLLAGE_COLOR_BKG, and
 * reports the tapped color through onClickColor. Each bind tints the swatch and its selected-state
 * view with that entry's color and sizes the item to the shared mWidthItem. The selected layout
 * shows only when the item is at checkColorPosition and its color equals mCurrentColor. A tap
 * stores the color, moves checkColorPosition through notifyItemColor and then calls back, while
 * setCurrentColor lets the host set the color from outside.
 */
package g3.module.libstickermagic.adapter.texton

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libstickermagic.R
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.apputils.TextOnConstant

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_text_on_layout_edit_text_item_color.view.*

class ColorAdapter(
    private val onClickColor: (color: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Index of the last tapped swatch, starting at 0. A highlight also needs mCurrentColor to
    // match, so this value alone selects nothing.
    private var checkColorPosition: Int = 0
    var mWidthItem = 0
    // Set by a tap or by setCurrentColor, and compared with each parsed entry color during bind.
    private var mCurrentColor = -1
    // Recomputes the shared mWidthItem each time a holder is created, from the screen width minus
    // 20dp. For example, 1080px with dpToPx returning 60 gives (1080 - 60) / 11.5 = 88.69,
    // truncated to 88px. A holder is always created before any bind, so the width is set before
    // binding reads it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // About 11.5 color items fit across the screen width
        mWidthItem =
            ((StickerAppUtils().getDisplayMetrics().widthPixels.toFloat() - (StickerAppUtils().dpToPx(
                20f,
                parent.context
            ))) / 11.5f).toInt()
        return ColorHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.mg_text_on_layout_edit_text_item_color, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorHolder).containerColor(position)
    }

    override fun getItemCount(): Int = TextOnConstant.COLLAGE_COLOR_BKG.size

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer{
        override val containerView: View
            get() = itemView

        fun containerColor(position: Int) {
            // Entries are stored without the leading '#', so it is prepended here;
            // Color.parseColor throws IllegalArgumentException if the result is not a valid hex
            // color.
            val color = "#${TextOnConstant.COLLAGE_COLOR_BKG[position]}"
            val colorInt = Color.parseColor(color)
            // With SRC_OVER, an opaque entry color fully covers the drawable, and a translucent
            // one blends over it.
            containerView.toCustomTextLayoutColorItemView.background.setColorFilter(PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_OVER))
            containerView.toCustomTextLayoutColorItemViewSelected.background.setColorFilter(PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_OVER))

            StickerAppUtils().resizeViewWidthByPixel(containerView.toCustomTextLayoutColorLayoutItem, mWidthItem)
            // Both checks are needed because mCurrentColor can be set from outside. If that color
            // differs from the entry at checkColorPosition, no item is highlighted.
            if (position == checkColorPosition && mCurrentColor ==colorInt) {
                containerView.toCustomTextLayoutColorItemLayoutSelected.visibility = View.VISIBLE
                if (position == 0) {
                    containerView.toCustomTextLayoutColorItemView0Selected.visibility = View.VISIBLE
                } else {
                    containerView.toCustomTextLayoutColorItemView0Selected.visibility = View.GONE
                }
            } else {
                containerView.toCustomTextLayoutColorItemLayoutSelected.visibility = View.GONE
                containerView.toCustomTextLayoutColorItemView0Selected.visibility = View.GONE
            }
            // The border is shown on the first swatch only, whatever the selection state.
            if (position == 0) {
                containerView.toCustomTextLayoutColorItemBorder.visibility = View.VISIBLE
            } else {
                containerView.toCustomTextLayoutColorItemBorder.visibility = View.GONE
            }
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(containerView.toCustomTextLayoutColorItemRoot, object : OnCustomClickListener{
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    // The color is stored before notifyItemColor rebinds, so the tapped item
                    // passes the color check and draws as selected.
                    mCurrentColor = colorInt
                    notifyItemColor(position)
                    onClickColor(colorInt)
                }
            })
        }

    }
    // Leaves checkColorPosition unchanged and rebinds every item, so a highlight appears only
    // where that position's entry equals this color.
    fun setCurrentColor(color: Int){
        mCurrentColor = color
        notifyDataSetChanged()
    }

    // Rebinds the old item first so its highlight clears, then the new one. Tapping the same item
    // notifies it twice.
    fun notifyItemColor(position: Int) {
        notifyItemChanged(checkColorPosition)
        checkColorPosition = position
        notifyItemChanged(position)
    }


}
