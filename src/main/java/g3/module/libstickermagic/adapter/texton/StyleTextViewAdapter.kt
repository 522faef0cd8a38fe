/*
 * Lists text styles, where row 0 is a none option, row 1 a random option, and later rows preview a
 * style's colour, stroke and shadow. One selected position, mPositionCheck, is shared by all
 * holders and changed through setPositionSelected, which rebinds the old and new rows. Rows past a
 * free share set by percent show an ad badge, and tapping them goes to onShowVip instead of
 * onClickStyle. Premium, ad-unlock or a cached entry in TimeAdsManage lifts that lock. A 300 ms
 * debounce guards every tap.
 */
package g3.module.libstickermagic.adapter.texton

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libstickermagic.R
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.apputils.StickerConstant
import g3.module.libstickermagic.texton.style.MTStyles
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mg_text_on_item_styles.*

class StyleTextViewAdapter(
    val mListStyle: ArrayList<MTStyles>,
    val percent: Int,
    val onClickStyle: (Int, MTStyles) -> Unit,
    val onShowVip: (MTStyles, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Selected row; starts at 0, so none shows as selected before any call to setPositionSelected.
    private var mPositionCheck = 0
    var mWidthItem = 0
    // Starts at construction time, so fastClick drops taps made within CLICK_TIME_INTERVAL of the
    // adapter being created.
    private var mLastClickTime: Long = System.currentTimeMillis()
    private val CLICK_TIME_INTERVAL: Long = 300

    // Rebinds every row so ad badges, locks and selection reflect the current StickerConstant
    // flags.
    fun updateItemCate() {
        this.notifyDataSetChanged()
    }

    private fun getNameItemCate(nameFolderAds: String): String {
        return StickerConstant.folderCacheText
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Width is the screen width minus dpToPx(80f), split into five and truncated: with 1080
        // pixels and dpToPx giving 240, each row is 168 wide.
        mWidthItem =
            ((StickerAppUtils().getDisplayMetrics().widthPixels.toFloat() - StickerAppUtils().dpToPx(
                80f,
                parent.context
            )) / 5f).toInt()

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.mg_text_on_item_styles, parent, false)
        return StyleHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as StyleHolder
        view.containerColor(mListStyle[position], position)
    }

    override fun getItemCount(): Int {
        return mListStyle.size
    }

    // Notifies the old row first so it redraws without the highlight, then the new one; passing
    // the current position just rebinds that row twice.
    fun setPositionSelected(position: Int) {
        notifyItemChanged(mPositionCheck)
        mPositionCheck = position
        notifyItemChanged(position)
    }

    inner class StyleHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun containerColor(item: MTStyles, position: Int) {
            // Height is the width plus dpToPx(10f); for example, 168 plus 30 gives 198.
            StickerAppUtils().resizeViewByPixel(
                toCustomTextStyleTextViewRoot,
                mWidthItem,
                mWidthItem + StickerAppUtils().dpToPx(10f, itemView.context).toInt()
            )

            // Position 0 is "none", position 1 is "random", the rest are styles
            when (position) {
                0 -> {
                    toCustomTextStyleTextLayoutNone.visibility = View.VISIBLE
                    toCustomTextStyleTextLayoutRandom.visibility = View.GONE
                    toCustomTextStyleTextLayoutItem.visibility = View.GONE
                }
                1 -> {
                    toCustomTextStyleTextLayoutNone.visibility = View.GONE
                    toCustomTextStyleTextLayoutRandom.visibility = View.VISIBLE
                    toCustomTextStyleTextLayoutItem.visibility = View.GONE
                }
                else -> {
                    toCustomTextStyleTextLayoutNone.visibility = View.GONE
                    toCustomTextStyleTextLayoutRandom.visibility = View.GONE
                    toCustomTextStyleTextLayoutItem.visibility = View.VISIBLE
                    // Only style rows evaluate the ad badge; rows 0 and 1 skip it.
                    checkTypeAds(item, position)
                }
            }

            // These set the none and random selection from mPositionCheck on every row; the branch
            // below sets them again on the selected row.
            toCustomTextStyleTextLayoutNone.setSelected(mPositionCheck == 0)
            toCustomTextStyleTextLayoutRandom.setSelected(mPositionCheck == 1)
            if (mPositionCheck == position) {
                when (mPositionCheck) {
                    0 -> {
                        selectedNone()
                        toCustomTextStyleTextLayoutNone.setSelected(true)
                        toCustomTextStyleTextLayoutRandom.setSelected(false)
                        toCustomTextStyleTextLayoutItemSelected.visibility = View.GONE
                    }
                    1 -> {
                        selectedRandom()
                        toCustomTextStyleTextLayoutNone.setSelected(false)
                        toCustomTextStyleTextLayoutRandom.setSelected(true)
                        toCustomTextStyleTextLayoutItemSelected.visibility = View.GONE
                    }
                    else -> {
                        toCustomTextStyleTextLayoutNone.setSelected(false)
                        toCustomTextStyleTextLayoutRandom.setSelected(false)
                        toCustomTextStyleTextLayoutItemSelected.visibility = View.VISIBLE
                    }
                }

            } else {
                // Unselected rows clear the none and random highlights and hide the style
                // selection frame, since a recycled holder may still carry them.
                resetSelectedNone()
                resetSelectedRandom()
                toCustomTextStyleTextLayoutItemSelected.visibility = View.GONE
            }

            toCustomTextStyleTextView.setColorForText(item.textColor)
            toCustomTextStyleTextView.setStroke(item.strokeWidth, item.strokeColor)

            // A shadow is applied only when the offset is positive, using the same value for x and
            // y and a fixed radius of 5.
            if (item.shadowDxDy > 0f) {
                toCustomTextStyleTextView.setShadowLayer(
                    5f,
                    item.shadowDxDy,
                    item.shadowDxDy,
                    item.shadowColor
                )
            }

            if (item.isMustBuy()) {
                toCustomTextStyleTextImgVip.visibility = View.GONE
            } else {
                toCustomTextStyleTextImgVip.visibility = View.GONE
            }

            toCustomTextStyleTextViewRoot.setOnClickListener {
                // Taps inside the debounce window are ignored entirely, including the lock check.
                fastClick {
                    // Styles past the free percentage need unlocking unless premium, unlocked or cached
                    if (!StickerConstant.isPremium && !isCacheVideo(item)) {
                        if (!StickerConstant.isUnLockAds) {
                            // Free rows run up to percent of the list size, with integer division:
                            // percent 30 over 20 styles gives 6. Positions 0 to 6 are free, and 7
                            // onward call onShowVip and stop here.
                            if (position > percent * mListStyle.size / 100) {
                                onShowVip(item, position)
                                return@fastClick
                            }
                        }
                    }

                    // Only taps that pass the lock reach the scale animation and onClickStyle. The
                    // adapter does not move mPositionCheck itself, so the caller must call
                    // setPositionSelected to change the highlight.
                    StickerAppUtils().scaleView(toCustomTextStyleTextViewRoot)

                    onClickStyle(position, item)
                }

            }

        }

        /**
         * selectedNone and selectedRandom swap in highlighted icons and white text; the reset pair
         * restores the default icons and grey text.
         */
        fun selectedNone() {
            toCustomTextStyleTextImgNone.setImageResource(R.drawable.mg_text_on_ic_none_selected)
            toCustomTextStyleTextTvNone.setTextColor(Color.parseColor("#FFFFFF"))
        }

        fun resetSelectedNone() {
            toCustomTextStyleTextImgNone.setImageResource(R.drawable.mg_text_on_ic_none)
            toCustomTextStyleTextTvNone.setTextColor(Color.parseColor("#B4BACB"))
        }

        fun selectedRandom() {
            toCustomTextStyleTextImgRandom.setImageResource(R.drawable.mg_text_on_ic_random_selected)
            toCustomTextStyleTextTvRandom.setTextColor(Color.parseColor("#FFFFFF"))
        }

        fun resetSelectedRandom() {
            toCustomTextStyleTextImgRandom.setImageResource(R.drawable.mg_text_on_ic_random)
            toCustomTextStyleTextTvRandom.setTextColor(Color.parseColor("#B4BACB"))
        }

        /**
         * For style rows, this follows the tap gate: the badge shows exactly on rows that would go
         * to onShowVip. Those are rows past the free threshold with no ad-unlock, no premium and
         * no cached entry.
         */
        private fun checkTypeAds(item: MTStyles, position: Int) {
            if (StickerConstant.isUnLockAds) {
                imgAds.visibility = View.GONE
                return
            }

            if (StickerConstant.isPremium) {
                imgAds.visibility = View.GONE
            } else {
                if (position <= percent * mListStyle.size / 100) {
                    imgAds.visibility = View.GONE
                } else if (!isCacheVideo(item)) {
                    imgAds.visibility = View.VISIBLE
                } else {
                    imgAds.visibility = View.GONE
                }
            }

        }

        /**
         * The key comes from getNameItemCate, which returns StickerConstant.folderCacheText
         * whatever the style, so one cached entry in TimeAdsManage answers for every row.
         */
        fun isCacheVideo(nameFolder: MTStyles): Boolean {
            val keyAds = getNameItemCate(nameFolder.toString())
            return TimeAdsManage.getInstance().hasCate(keyAds)
        }
    }

    // Runs onContinue only when more than CLICK_TIME_INTERVAL ms have passed since the last
    // accepted tap; all rows of this adapter share that window.
    fun fastClick(onContinue: () -> Unit) {
        if (System.currentTimeMillis() - mLastClickTime > CLICK_TIME_INTERVAL) {
            mLastClickTime = System.currentTimeMillis()
            onContinue()
        }
    }
}
