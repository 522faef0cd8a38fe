/*
 * Lists overlay items in a RecyclerView and lets the user pick one, whether or not its file is
 * already in the save folder. Each row's cover is loaded as a GIF when the row attaches to the
 * window and cleared when it detaches. Each bind styles the row's corners and margins by whether
 * it starts a group, ends one or sits in the middle. It also shows a download icon when the item's
 * file is missing from folderSave. A tap either selects a downloaded item or reports that an
 * undownloaded one should be fetched. The selected index checkColorPosition is shared by the row
 * click handler, checkBgPosition and setNone, and it decides which row shows the
 * mpOverlayViewDripData overlay.
 */
package g3.module.filtermodule.ui.adapter

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

import g3.module.filtermodule.R
import g3.module.filtermodule.modle.ItemListOverlayModel
import g3.module.filtermodule.utils.AppUtils
import g3.module.filtermodule.utils.FilterAppUtils

import java.io.File

import kotlinx.android.extensions.LayoutContainer

/**
 * onOverlayClick receives whether the file already exists, the position, the item type and the
 * item. updateTitle receives the item's positionParent on every bind. showActionOverlay fires when
 * the shown selection overlay is tapped.
 */
class DynamicOverlayAdapter(
    private val mListOverlay: ArrayList<ItemListOverlayModel>,
    private val onOverlayClick: (Boolean, Int, type: String, item: ItemListOverlayModel) -> Unit,
    private val updateTitle: (Int) -> Unit,
    private var folderSave: String,
    private val showActionOverlay: (item: ItemListOverlayModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Last position passed to checkBgPosition; -1 means none.
     */
    private var mItemPlayingPosition = -1
    /**
     * Position whose selection overlay is visible, or -1 for none. Rows rebound by
     * notifyItemChanged read it to show or hide that overlay.
     */
    private var checkColorPosition = -1
    /**
     * Corner radii in pixels. They stay at 1f until the first onCreateViewHolder converts 10dp and
     * 3dp.
     */
    private var mRound10 = 1f
    private var mRound3 = 1f

    /**
     * Assigned in onCreateViewHolder, which runs before any bind of a created holder, so
     * checkStartEndView can read them.
     */
    private lateinit var mShapeAppearanceModelLeft: ShapeAppearanceModel
    private lateinit var mShapeAppearanceModelRight: ShapeAppearanceModel
    private lateinit var mShapeAppearanceModelCenter: ShapeAppearanceModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mRound10 = FilterAppUtils().dpToPx(10f, parent.context)
        mRound3 = FilterAppUtils().dpToPx(3f, parent.context)

        // Large rounding on the left corners and small rounding on the right, for the first item
        // of a group. The right model mirrors it, and the center model uses the small radius on
        // all four corners.
        mShapeAppearanceModelLeft = ShapeAppearanceModel()
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, mRound10)
            .setBottomLeftCorner(CornerFamily.ROUNDED, mRound10)
            .setTopRightCorner(CornerFamily.ROUNDED, mRound3)
            .setBottomRightCorner(CornerFamily.ROUNDED, mRound3)
            .build()

        mShapeAppearanceModelRight = ShapeAppearanceModel()
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, mRound3)
            .setBottomLeftCorner(CornerFamily.ROUNDED, mRound3)
            .setTopRightCorner(CornerFamily.ROUNDED, mRound10)
            .setBottomRightCorner(CornerFamily.ROUNDED, mRound10)
            .build()

        mShapeAppearanceModelCenter = ShapeAppearanceModel()
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, mRound3)
            .setBottomLeftCorner(CornerFamily.ROUNDED, mRound3)
            .setTopRightCorner(CornerFamily.ROUNDED, mRound3)
            .setBottomRightCorner(CornerFamily.ROUNDED, mRound3)
            .build()
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.mp_overlay_item_overlay,
                parent,
                false
            )
        // Every row uses this one holder type; viewType is ignored.
        return FilterHolderSky(view)
    }

    override fun getItemCount(): Int = mListOverlay.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemOverlay = mListOverlay[position]
        when (holder) {
            is FilterHolderSky -> holder.containerFilter(itemOverlay, position)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is FilterHolderSky -> {
                // Cancels any pending load and releases the image when the row leaves the window.
                Glide.with(holder.itemView.context)
                    .clear(
                        holder.itemView.findViewById(R.id.mpOverlayImgDataApiOverlay)
                                as ShapeableImageView
                    )
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is FilterHolderSky -> {
                val view = holder.itemView.findViewById(R.id.mpOverlayImgDataApiOverlay)
                        as ShapeableImageView
                // Loading on attach uses itemBg, the item stored by the most recent bind, which
                // happens before the row is attached.
                Glide.with(holder.itemView.context).asGif()
                    .load(holder.itemBg?.linkCoverFull)
                    .transition(GenericTransitionOptions.with(R.anim.show_image))
                    .into(view)
            }
        }
    }

    inner class FilterHolderSky(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        var itemBg: ItemListOverlayModel? = null

        private val radius = convertDpToPixel(10f, itemView.context)
        private val radiusView = convertDpToPixel(3f, itemView.context)

        override val containerView: View
            get() = itemView

        /**
         * Styles the row's shape first, records the item, then sets the download icon and
         * selection overlay from current state and rewires the clicks.
         */
        fun containerFilter(item: ItemListOverlayModel, position: Int) {
            checkStartEndView(item)
            this.itemBg = item
            updateTitle(item.positionParent)

            // The file counts as downloaded when folderSave + "/" + item.name exists.
            if (checkExistFile(folderSave, item.name)) {
                containerView.findViewById<ImageView>(R.id.mpOverlayImgDownload)
                    .visibility = View.GONE
            } else {
                containerView.findViewById<ImageView>(R.id.mpOverlayImgDownload)
                    .visibility = View.VISIBLE
            }

            // Setting visibility in both branches matters because recycled views may still carry
            // the overlay state of another position.
            if (checkColorPosition == position) {
                containerView.findViewById<RelativeLayout>(R.id.mpOverlayViewDripData)
                    .visibility = View.VISIBLE
            } else {
                containerView.findViewById<RelativeLayout>(R.id.mpOverlayViewDripData)
                    .visibility = View.GONE
            }

            // Listeners are reattached on every bind so their closures capture this row's current
            // position and item.
            listener(position, item)
        }

        private fun listener(
            position: Int,
            item: ItemListOverlayModel
        ) {
            containerView.findViewById<ShapeableImageView>(R.id.mpOverlayImgDataApiOverlay)
                .setOnClickListener {
                    // Downloaded item: it becomes the selection, its overlay is shown at once, and
                    // the previously selected row is rebound so it hides its overlay. The callback
                    // then receives true.
                    if (checkExistFile(folderSave, item.name)) {
                        val preValue = checkColorPosition
                        checkColorPosition = position
                        containerView.findViewById<RelativeLayout>(R.id.mpOverlayViewDripData)
                            .visibility = View.VISIBLE
                        notifyItemChanged(preValue)
                        onOverlayClick.invoke(true, position, item.type, item)
                    } else {
                        // The row's context must be an Activity for this cast. Without a network
                        // the user only sees a toast, and no callback fires.
                        if (AppUtils().isNetworkAvailable(itemView.context as Activity)) {
                            // The overlay is shown, but checkColorPosition is not changed, so a
                            // later rebind of this row hides it again unless checkBgPosition marks
                            // it.
                            containerView.findViewById<RelativeLayout>(R.id.mpOverlayViewDripData)
                                .visibility = View.VISIBLE
                            onOverlayClick.invoke(false, position, item.type, item)
                        } else {
                            Toast.makeText(
                                itemView.context, itemView.context.resources.getString(R.string.g3_move_pic_no_internet),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

            // Tapping the visible overlay forwards the item to showActionOverlay.
            containerView.findViewById<RelativeLayout>(R.id.mpOverlayViewDripData)
                .setOnClickListener {
                    showActionOverlay.invoke(item)
                }
        }

        private fun startAni() {
            val view = itemView.findViewById<RelativeLayout>(R.id.mpOverlayViewDripData)
            view.visibility = View.VISIBLE
        }

        /**
         * startRadius wins when both flags are set. Start rows get a 10dp left margin. End rows
         * get 3dp left and 10dp right. Center rows get 3dp left. So a three-item group spaces as
         * 10, 3, 3 from the left and ends with 10dp on the right. Any exception is logged and
         * swallowed, leaving the row's earlier styling in place.
         */
        private fun checkStartEndView(item: ItemListOverlayModel) {
            try {
                if (item.startRadius) {
                    setMargins(
                        containerView.findViewById(R.id.mpOverlayLayoutOverlay),
                        convertDpToPixel(10f, itemView.context).toInt(),
                        0,
                        0,
                        0
                    )
                    val shapeableImageView =
                        containerView.findViewById<ShapeableImageView>(R.id.mpOverlayImgDataApiOverlay)
                    shapeableImageView.shapeAppearanceModel = mShapeAppearanceModelLeft
                    containerView.findViewById<RelativeLayout>(R.id.mpOverlayViewDripData)
                        .background = itemView.context.resources.getDrawable(
                        R.drawable.mb_overlay_custom_item_horizontal_overlay_left
                    )

                }//end
                else if (item.endRadius) {
                    val shapeableImageView =
                        containerView.findViewById<ShapeableImageView>(R.id.mpOverlayImgDataApiOverlay)
                    shapeableImageView.shapeAppearanceModel = mShapeAppearanceModelRight
                    setMargins(
                        containerView.findViewById(R.id.mpOverlayLayoutOverlay),
                        convertDpToPixel(3f, itemView.context).toInt(),
                        0,
                        convertDpToPixel(10f, itemView.context).toInt(),
                        0
                    )
                    containerView.findViewById<RelativeLayout>(R.id.mpOverlayViewDripData)
                        .background = itemView.context.resources.getDrawable(
                        R.drawable.mb_overlay_custom_item_horizontal_overlay_end
                    )
                }//center
                else {
                    setMargins(
                        containerView.findViewById(R.id.mpOverlayLayoutOverlay),
                        convertDpToPixel(3f, itemView.context).toInt(),
                        0,
                        0,
                        0
                    )
                    val shapeableImageView =
                        containerView.findViewById<ShapeableImageView>(R.id.mpOverlayImgDataApiOverlay)
                    shapeableImageView.shapeAppearanceModel = mShapeAppearanceModelCenter
                    containerView.findViewById<RelativeLayout>(R.id.mpOverlayViewDripData)
                        .background = itemView.context.resources.getDrawable(
                        R.drawable.mb_overlay_custom_item_horizontal_overlay_center
                    )
                }

            } catch (e: Exception) {
                Log.e("TAG", e.toString())
            }
        }
    }

    /**
     * Makes position both the playing and the selected item and rebinds the old rows and the new
     * one. For example, with selection at 2 and a call for 5, rows 2 and 5 rebind and only 5 shows
     * the overlay.
     */
    fun checkBgPosition(position: Int) {
        var preValue = mItemPlayingPosition
        mItemPlayingPosition = position
        if (preValue != -1) {
            notifyItemChanged(preValue)
        }

        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }

        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline. At 480 dpi the factor is 3, so 10dp becomes
     * 30px.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Does nothing when the view's layout params carry no margins. Otherwise requestLayout applies
     * the new margins.
     */
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.layoutParams is MarginLayoutParams) {
            val p = view.layoutParams as MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /**
     * Joins the folder and name with "/" and checks the path on disk, so a folder ending in "/"
     * yields a double slash.
     */
    fun checkExistFile(folderSave: String, nameFile: String): Boolean {
        return File(folderSave + "/" + nameFile).exists()
    }

    fun setVisibleLoading(checkVisible: Boolean, positionItem: Int) {

    }

    /**
     * Clears the selection and rebinds only the row that had it. Nothing happens when there is no
     * selection, and mItemPlayingPosition is left unchanged.
     */
    fun setNone() {
        if (checkColorPosition != -1) {
            val positionPre = checkColorPosition
            this.checkColorPosition = -1
            notifyItemChanged(positionPre)
        }
    }
}
