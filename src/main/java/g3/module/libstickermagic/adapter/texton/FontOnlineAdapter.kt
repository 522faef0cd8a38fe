/*
 * Shows online fonts as a list of cover images and reports taps back to the caller.
 * onCreateViewHolder works out one item size from the screen width and stores it in adapter
 * fields. Every FontViewHolder reads those fields when bound, so sizing always happens before
 * binding. Binding picks a cover that depends on the locale and sets a scale-on-touch click that
 * passes the item and its position to onClickFontOnline.
 */
package g3.module.libstickermagic.adapter.texton

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libstickermagic.R
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.entities.texton.FontItemModel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_text_on_font_item.*

class FontOnlineAdapter(
    private val mListFont: ArrayList<FontItemModel>,
    val onClickFontOnline: (FontItemModel, Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Shared item size in pixels, recomputed on every onCreateViewHolder; all holders use the
    // latest value when they bind.
    var mWidthItem = 0
    var mHeightItem = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Width is the screen width minus dpToPx(28f), halved and truncated: a 1080-pixel screen
        // with dpToPx giving 84 yields 498.
        mWidthItem = ((StickerAppUtils().getDisplayMetrics().widthPixels.toFloat() - StickerAppUtils().dpToPx(
            28f,
            parent.context
        )) / 2f).toInt()
        // Height is 80 percent of the width, truncated: 498 gives 398.
        mHeightItem = (mWidthItem.toFloat() * 0.8f).toInt()

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.mg_text_on_font_item, parent, false)
        return FontViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as FontViewHolder
        view.containerFont(position)
    }

    override fun getItemCount(): Int {
        return mListFont.size
    }

    inner class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun containerFont(position: Int) {
            // Indexes mListFont directly, so the list must not shrink without notifying the
            // adapter, or binding a stale position throws.
            val item = mListFont[position]
            StickerAppUtils().resizeViewByPixel(
                toFontItemLayoutRoot,
                mWidthItem,
                mHeightItem
            )

            // The item and position are captured at bind time, so the callback reports them as
            // they were when this row was last bound.
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(toFontItemLayoutRoot,
                object : OnCustomClickListener {
                    override fun onCustomClick(v: View?, event: MotionEvent) {
                        onClickFontOnline(item, position)
                    }
                })

            // Vietnamese-locale users get coverVi; everyone else gets coverDefault.
            var cover = item.coverDefault
            if (StickerAppUtils().isLocaleVn()) {
                cover = item.coverVi
            }
            StickerAppUtils().displayImage(
                itemView.context,
                toFontItemImgCover,
                cover
            )
        }
    }

}
