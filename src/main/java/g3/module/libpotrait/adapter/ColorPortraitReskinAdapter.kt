/*
 * Shows a grid of colour tiles for a portrait background and reports which tile was tapped. Row 0
 * is always a "random" tile and every later row is a colour swatch drawn from two nested
 * gradients. Taps go out through the two constructor callbacks, and the screen that owns the
 * adapter is expected to call checkBgPosition so the selection is redrawn. All rows share the
 * adapter fields for the selected row, the rotation angle and the random-tile highlight, so
 * binding or tapping one row can change how another is drawn.
 */
package g3.module.libpotrait.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.github.florent37.viewanimator.ViewAnimator
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.libpotrait.R
import g3.module.libpotrait.data.entities.ColorData

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class ColorPortraitReskinAdapter(private val listPortrait: ArrayList<ColorData>,
                                 private val onItemColorPortraitClick: (position: Int, bgGradientColorStart: String, bgGradientColorEnd: String, rotateOutside: Int, bgMainColorStart: String, bgMainColorEnd: String, rotateInner: Int) -> Unit,
                                 private val onItemRandomClick: (position: Int) -> Unit) : Adapter<ViewHolder>() {

    /**
     * Last position passed to checkBgPosition; it starts at 0, so the first call also refreshes
     * row 0.
     */
    private var mItemPlayingPosition: Int = 0
    /**
     * Row drawn as selected; -1 means no colour row is selected, so no row animates until
     * checkBgPosition runs.
     */
    private var checkColorPosition: Int = -1
    /**
     * Gradient angle sent on a tap, shared by all colour rows and reset to 90 whenever a
     * non-selected row is bound.
     */
    private var ratioDefault = 90
    private var isClick: Boolean = true
    /**
     * Starts true, so the random tile is highlighted before any tap.
     */
    private var isSelectRandom : Boolean = true

    companion object {
        const val HOLDER_COLOR = 0
        const val HOLDER_RANDOM = 1
    }

    /**
     * Position alone decides the type, so index 0 of listPortrait never shows as a colour swatch.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HOLDER_RANDOM else HOLDER_COLOR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == HOLDER_RANDOM) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_random_color_portrait_reskin, parent, false)
            RandomColorHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_color_portrait_reskin, parent, false)
            PortraitHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return listPortrait.size
    }

    /**
     * The list is indexed even for the random row, so index 0 must exist although its data is
     * ignored.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listPortrait[position]
        if (holder is PortraitHolder) {
            holder.containerPortrait(data, position)
        } else if (holder is RandomColorHolder) {
            holder.containerRandom(position)
        }
    }

    inner class PortraitHolder(override val containerView: View) : ViewHolder(containerView),
            LayoutContainer {
        var itemBg: ColorData? = null
        /**
         * Binding repaints both gradients from the item's stored rotations, then either animates
         * the selection or clears any state left over from recycling.
         */
        fun containerPortrait(item: ColorData, position: Int) {
            itemBg = item
            containerView.findViewById<RelativeLayout>(R.id.rlImageDefaultColorPortrait).visibility = View.GONE
            containerView.findViewById<RelativeLayout>(R.id.rlImageColorPortrait).visibility = View.VISIBLE
            setBackgroundGradient(item.startColorOutside, item.endColorOutside, item.rotateOutside)
            setBackgroundIn(item.startColorInner, item.endColorInner, item.rotateInner)

            if (position == checkColorPosition) {
                startAnim()
            } else {
                // Because ratioDefault is shared, binding any non-selected row after a tap sends
                // the next tap back to 90+45=135.
                ratioDefault = 90
                containerView.findViewById<RelativeLayout>(R.id.viewSelected).visibility = View.GONE
                containerView.findViewById<RelativeLayout>(R.id.rlImageColorPortrait).translationY = 0F
            }

            itemView.setOnClickListener { view ->
                isSelectRandom = false
                // When isClick holds, both the outer and inner angles sent to the callback are the
                // same stepped value, for example 90→135→180→225→270→0→45. The item's own rotation
                // values are not used in this branch.
                if (isClick) {
                    // Step the gradient angle by 45 degrees, wrapping to 0 after 270
                    ratioDefault += 45
                    if (ratioDefault > 270) ratioDefault = 0
                    onItemColorPortraitClick.invoke(position, item.startColorOutside,
                            item.endColorOutside,
                            ratioDefault,
                            item.startColorInner,
                            item.endColorInner,
                            ratioDefault)
                } else {
                    // This branch reports the item's stored rotations unchanged, then sets isClick
                    // back to true so the next tap steps the angle.
                    onItemColorPortraitClick.invoke(position, item.startColorOutside,
                            item.endColorOutside,
                            item.rotateOutside,
                            item.startColorInner,
                            item.endColorInner,
                            item.rotateInner)
                    isClick = true
                }
            }
        }

        /**
         * Fades the swatch in over 250 ms and shows the selection marker only once the fade has
         * finished. The Handler is bound to the looper of the calling thread, which is the UI
         * thread during binding.
         */
        private fun startAnim() {
            ViewAnimator
                    .animate(containerView.findViewById<RelativeLayout>(R.id.rlImageColorPortrait))
                    .alpha(0f, 1f)
                    .duration(250)
                    .start()
            Handler().postDelayed({
                containerView.findViewById<RelativeLayout>(R.id.viewSelected).visibility =
                        View.VISIBLE
            }, 250)
        }

        /**
         * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
         * colour in the data fails the bind.
         */
        private fun setBackgroundGradient(startColorOutside: String, endColorOutside: String, rotateOutside: Int) {
            val bgGradientColorStartOutside = Color.parseColor(startColorOutside)
            val bgGradientColorEndOutside = Color.parseColor(endColorOutside)
            var gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(bgGradientColorStartOutside,
                            bgGradientColorEndOutside))

            // Only 45, 90 and 180 change the orientation. Any other angle, including 0, 135, 225
            // and 270 produced by stepping, keeps the TOP_BOTTOM default.
            when (rotateOutside) {
                45 -> {
                    gradient = GradientDrawable(GradientDrawable.Orientation.TL_BR,
                            intArrayOf(bgGradientColorStartOutside,
                                    bgGradientColorEndOutside))
                }
                90 -> {
                    gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(bgGradientColorStartOutside,
                                    bgGradientColorEndOutside))
                }
                180 -> {
                    gradient = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                            intArrayOf(bgGradientColorStartOutside,
                                    bgGradientColorEndOutside))
                }
            }
            // With 8 dp on a 480 dpi screen, this gives 8×480/160 = 24 px.
            gradient.cornerRadius = convertDpToPixel(8f, itemView.context)
            containerView.findViewById<RoundedImageView>(R.id.rlBackgroundGradient)
                    .background =
                    gradient

        }

        /**
         * Works like setBackgroundGradient but paints the inner view with a 16 dp radius. Despite
         * their names, the parameters carry the inner colours.
         */
        private fun setBackgroundIn(startColorOutside: String, endColorOutside: String, rotateInner: Int) {
            val bgGradientColorStartInner = Color.parseColor(startColorOutside)
            val bgGradientColorEndInner = Color.parseColor(endColorOutside)
            var gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(bgGradientColorStartInner, bgGradientColorEndInner))
            when (rotateInner) {
                45 -> {
                    gradient = GradientDrawable(GradientDrawable.Orientation.TL_BR,
                            intArrayOf(bgGradientColorStartInner,
                                    bgGradientColorEndInner))
                }
                90 -> {
                    gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(bgGradientColorStartInner, bgGradientColorEndInner))
                }
                180 -> {
                    gradient = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                            intArrayOf(bgGradientColorStartInner, bgGradientColorEndInner))
                }
            }
            gradient.cornerRadius = convertDpToPixel(16f, itemView.context)
            containerView.findViewById<RelativeLayout>(R.id.imgDataColorApi)
                    .background = gradient
        }
    }

    /**
     * Shrinks the view to 95% over 100 ms, then restores it over another 100 ms, as tap feedback.
     */
    private fun scale(view: View) {
        view.animate().scaleX(0.95F).scaleY(0.95F).alpha(1f).setDuration(100).withEndAction({
            view.animate().scaleX(1F).scaleY(1F).alpha(1f).setDuration(100)
                    .withEndAction({

                    })
        })
    }

    private fun rotate(view: View) {
        view.animate().rotation(360F).setDuration(300)
                .withEndAction({
                    view.animate().rotation(0F).setDuration(300).withEndAction({

                    })
                })
        Handler().postDelayed({
        }, 300)
    }

    /**
     * The random tile's look depends on isSelectRandom at the time of binding.
     */
    inner class RandomColorHolder(override val containerView: View) : ViewHolder(containerView), LayoutContainer {
        fun containerRandom(position: Int) {
            // The listener only updates the shared flag and notifies the owner; the tile's colours
            // change only when this row is bound again, for example by checkBgPosition.
            itemView.setOnClickListener { view ->
                scale(itemView)
                isSelectRandom = true
                onItemRandomClick.invoke(position)
            }


            // Selected style: white icon and text on the selected background.
            if (isSelectRandom){
                containerView.findViewById<LinearLayout>(R.id.rlImageDefaultColorPortraitRandom).setBackground(itemView.context.resources.getDrawable(R.drawable.custom_radius_10_portrait_none_selected))
                containerView.findViewById<ImageView>(R.id.ivRandomColorPortrait).setColorFilter(itemView.context.resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
                containerView.findViewById<TextView>(R.id.tvRandomColorPortrait).setTextColor(Color.parseColor("#FFFFFF"))

            }
            else {
                // Unselected style: a grey tint on both icon and text with the plain background.
                containerView.findViewById<LinearLayout>(R.id.rlImageDefaultColorPortraitRandom).setBackground(itemView.context.resources.getDrawable(R.drawable.custom_radius_10_portrait_none))
                containerView.findViewById<ImageView>(R.id.ivRandomColorPortrait).setColorFilter(Color.parseColor("#97A1BD"), PorterDuff.Mode.SRC_ATOP)
                containerView.findViewById<TextView>(R.id.tvRandomColorPortrait).setTextColor(Color.parseColor("#97A1BD"))
            }

        }
    }

    /**
     * Scales by densityDpi / 160 (DENSITY_DEFAULT), so 1 dp equals 1 px on a 160 dpi screen.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

     /**
      * Sets the selected row and redraws the list. For example, after checkBgPosition(5), calling
      * checkBgPosition(3) notifies row 5 twice and then rebinds every row; row 3 animates and all
      * others clear their marker.
      */
     fun checkBgPosition(position: Int) {
        val oldMusicPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        // mItemPlayingPosition is only ever set from the position argument, so this check depends
        // on callers never passing -1.
        if (oldMusicPosition != -1) {
            notifyItemChanged(oldMusicPosition)
        }

        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        // The full refresh also rebinds the random tile, so its highlight catches up with any
        // change to isSelectRandom.
        notifyDataSetChanged()
    }
}
