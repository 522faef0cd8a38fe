/*
 * Lists fonts from mListFont as fixed-size tiles: position 0 acts as an add button, and every
 * other position previews its font on a text label. Tile size is computed from the screen width
 * when a holder is created and applied in each bind. positionSelected decides which tile gets the
 * selected background and white text. Taps pass through the shared fastClick debounce, update
 * positionSelected through notifyItemNone or notifyItemFont, then call onAddClick or onClickFont.
 */
package g3.module.libstickermagic.adapter.texton

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.libstickermagic.R
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.moduletextonphoto.entities.MTTextFont

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_text_on_style_item_font.view.*

class FontAdapter(
    private val mListFont: ArrayList<MTTextFont?>,
    private val onAddClick: () -> Unit,
    private val onClickFont: (typeface: Typeface) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Starts at 0, so the add tile is drawn as selected until a font is picked; notifyItemNone
    // also returns it to 0.
    private var positionSelected: Int = 0
    var mWidthItem = 0
    var mHeightItem = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Fits four tiles across after 60dp of margin, with height at 47% of width. For example,
        // 1080px with dpToPx returning 180 gives (1080 - 180) / 4 = 225 wide and 225 * 0.47 =
        // 105.75, truncated to 105 high.
        mWidthItem =
            ((StickerAppUtils().getDisplayMetrics().widthPixels.toFloat() - (StickerAppUtils().dpToPx(
                60F,
                parent.context
            ))) / 4f).toInt()
        mHeightItem = (mWidthItem * 0.47F).toInt()
        return FontViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.mg_text_on_style_item_font, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FontViewHolder).containerFont(position)
    }

    override fun getItemCount(): Int = mListFont.size

    inner class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),LayoutContainer{
        override val containerView: View
            get() = itemView

        fun containerFont(position: Int) {
            // Every entry, including the one at position 0 used for the add tile, must be
            // non-null, or the !! throws NullPointerException.
            val textFont = mListFont[position]!!
            // A null typeface leaves whatever typeface the recycled TextView last had.
            if (textFont.typeface != null) {
                containerView.toItemFontTv.setTypeface(textFont.typeface)
            }
            StickerAppUtils().resizeViewByPixel(containerView.toItemFontLayoutRoot, mWidthItem, mHeightItem)
            // The first item is the "add font" button
            if (position == 0) {
                containerView.toItemFontLayoutAdd.visibility = View.VISIBLE
                containerView.toItemFontLayoutTv.visibility = View.GONE
            } else {
                containerView.toItemFontLayoutAdd.visibility = View.GONE
                containerView.toItemFontLayoutTv.visibility = View.VISIBLE
            }
            if (positionSelected == position) {
               containerView.toItemFontViewBG.visibility = View.GONE
                containerView.toItemFontViewBGSelected.visibility = View.VISIBLE
                containerView.toItemFontTv.setTextColor(itemView.context.resources.getColor(R.color.white))
            } else {
                containerView.toItemFontViewBG.visibility = View.VISIBLE
                containerView.toItemFontViewBGSelected.visibility = View.GONE
                containerView.toItemFontTv.setTextColor(itemView.context.resources.getColor(R.color.mg_to_color_000934))
            }
            // Listeners are replaced on every bind and capture this bind's position and font.
            containerView.toItemFontLayoutAdd.setOnClickListener {
                fastClick {
                    StickerAppUtils().scaleView(containerView.toItemFontLayoutAdd)
                    // Selection returns to 0 before the host callback runs.
                    notifyItemNone()
                    onAddClick()
                }
            }
            containerView.toItemFontLayoutTv.setOnClickListener {
                fastClick {
                    StickerAppUtils().scaleView(containerView.toItemFontLayoutTv)
                    // Moves the highlight to this tile before handing the typeface to the host.
                    notifyItemFont(position)
                    onClickFont.invoke(textFont.typeface)
                }
            }
        }

    }

    fun notifyItemFont(position: Int) {
        notifyItemChanged(positionSelected)
        positionSelected = position
        notifyItemChanged(position)
    }

    // Only the previously selected tile is rebound here.
    fun notifyItemNone() {
        val old = positionSelected
        positionSelected = 0
        notifyItemChanged(old)
    }
    // One timestamp serves the whole adapter, so the debounce spans all tiles and both click
    // kinds. It starts at construction, so taps within 300 ms of creating the adapter are dropped.
    private var mLastClickTime: Long = System.currentTimeMillis()
    private val CLICK_TIME_INTERVAL: Long = 300
     // Runs onContinue only if more than CLICK_TIME_INTERVAL ms have passed since the last
     // accepted run; rejected taps do not reset the timer. For example, after a run accepted at
     // t=0, a tap at 200 ms is dropped and one at 301 ms runs.
     fun fastClick(onContinue: () -> Unit) {
        if (System.currentTimeMillis() - mLastClickTime > CLICK_TIME_INTERVAL) {
            mLastClickTime = System.currentTimeMillis()
            onContinue.invoke()
        }
    }


}
