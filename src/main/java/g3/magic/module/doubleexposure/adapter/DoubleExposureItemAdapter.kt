/*
 * Shows double-exposure thumbnails in a RecyclerView, each cell sized to wItem by hItem, with one
 * optional selected cell and a lock badge on paid items. onCreateViewHolder converts the corner
 * radii to pixels and builds the shared shape, and onBindViewHolder hands each item to the
 * holder's containerFilter for margins, overlay, badge and tap handling. The thumbnail is loaded
 * with Glide when a holder attaches and cleared when it detaches, using the item stored in itemBg
 * during bind. Selection lives in mCurrentPositionSelected and changes only through
 * notifyItemDownload and setClickNone, which refresh both the old and the new row.
 */
package g3.magic.module.doubleexposure.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

import g3.magic.module.doubleexposure.R
import g3.magic.module.doubleexposure.apputils.DoubleExposureAppUtils
import g3.magic.module.doubleexposure.apputils.DoubleExposureAppUtils.Companion.resizeViewByPixel
import g3.magic.module.doubleexposure.apputils.DoubleExposureAppUtils.Companion.setMargins
import g3.magic.module.doubleexposure.apputils.DoubleExposureConstants
import g3.magic.module.doubleexposure.entities.DoubleExposureItemModel
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libclickanim.clickutils.LibClickAnimUtils.Companion.setOnCustomTouchViewScaleNotOther
import g3.module.libclickanim.clickutils.OnCustomClickListener

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.de_item_image.view.*

class DoubleExposureItemAdapter(
    private val listData: ArrayList<DoubleExposureItemModel>,
    private val wItem: Int,
    private val hItem: Int,
    val onClickItem: (Int, DoubleExposureItemModel) -> Unit,
    private val updateTitle: (Int) -> Unit,
    val showSetting: (DoubleExposureItemModel) -> Unit,
    val showAdsType: (Int, DoubleExposureItemModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // -1 means no row is selected; any other value is the adapter position whose selection overlay
    // is shown.
    private var mCurrentPositionSelected = -1

    // Pixel radii start at 1f and are replaced in onCreateViewHolder, so they are only meaningful
    // once a holder has been created.
    private var mRound10 = 1f
    private var mRound5 = 1f
    private var mRound3 = 1f
    // Initialised in onCreateViewHolder, which always runs before a bind, so checkStartEndView can
    // read it without a lateinit failure.
    private lateinit var mShapeAppearanceModelLeft: ShapeAppearanceModel

    // The position argument is ignored and every row is redrawn.
    fun updateItemCate(position: Int) {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Recomputed for every holder created, with mRound3 taken from 8dp rather than 3dp.
        mRound10 = DoubleExposureAppUtils.dpToPx(10f, parent.context)
        mRound5 = DoubleExposureAppUtils.dpToPx(5f, parent.context)
        mRound3 = DoubleExposureAppUtils.dpToPx(8f, parent.context)

        mShapeAppearanceModelLeft = ShapeAppearanceModel()
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, mRound3)
            .setBottomLeftCorner(CornerFamily.ROUNDED, mRound3)
            .setTopRightCorner(CornerFamily.ROUNDED, mRound3)
            .setBottomRightCorner(CornerFamily.ROUNDED, mRound3)
            .build()
        // Only one view type exists, so every holder is a ViewHolderLayoutPreview.
        return ViewHolderLayoutPreview(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.de_item_image, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position must be a valid index into listData or this throws.
        val dataModel = listData[position]
        when (holder) {
            is ViewHolderLayoutPreview -> {
                holder.containerFilter(dataModel, position)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is ViewHolderLayoutPreview -> {
                val imgPreview = holder.itemView.findViewById<ShapeableImageView>(R.id.deLayoutImgPreview)
                // Clearing cancels any pending load and frees the bitmap, so a recycled view
                // cannot later show a thumbnail meant for another row.
                Glide.with(holder.itemView.context).clear(imgPreview)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is ViewHolderLayoutPreview -> {
                val imgPreview = holder.itemView.findViewById<ShapeableImageView>(R.id.deLayoutImgPreview)
                // Uses itemBg set by containerFilter; bind runs before attach, so the link belongs
                // to the current row.
                Glide.with(holder.itemView.context)
                    .load(holder.itemBg?.linkThumb)
                    .transition(GenericTransitionOptions.with(R.anim.show_image))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgPreview)
            }
        }
    }

    inner class ViewHolderLayoutPreview(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        /**
         * Steps run in order: size the cell, set margins and shape, store the item for Glide,
         * report the title, toggle the overlay, toggle the badge, then attach the tap listener.
         */
        fun containerFilter(item: DoubleExposureItemModel, position: Int) {
            resizeViewByPixel(containerView.deLayoutItem, wItem, hItem)
            checkStartEndView(item)
            itemBg = item
            // Runs on every bind, so the title follows whichever row was bound last, not the row
            // in view.
            updateTitle(item.positionFolderParent)

            // The listener reads this overlay visibility at tap time to choose between opening
            // settings and selecting.
            if (mCurrentPositionSelected == position) {
                containerView.deLayoutItemSelected.visibility = View.VISIBLE
            } else {
                containerView.deLayoutItemSelected.visibility = View.GONE
            }

            checkTypeAds(item, position)
            listener(position, item)
        }

        /**
         * The badge hides when ads are unlocked, the user is premium, the position is within
         * size_free, or the category is cached; with size_free 3, positions 0 to 3 are free and
         * position 4 shows the badge unless cached.
         */
        private fun checkTypeAds(item: DoubleExposureItemModel, position: Int) {
            if (DoubleExposureConstants.isUnLockAds) {
                containerView.imgVipStart.visibility = View.GONE
            } else {
                when {
                    DoubleExposureConstants.isPremium -> {
                        containerView.imgVipStart.visibility = View.GONE
                    }

                    position <= item.size_free -> {
                        containerView.imgVipStart.visibility = View.GONE
                    }
                    else -> {
                        // Keyed by the item title, so items sharing a title share one cached
                        // state.
                        val isBuy = isCacheVideo(item.title)
                        if (isBuy) {
                            containerView.imgVipStart.visibility = View.GONE
                        } else {
                            containerView.imgVipStart.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        /**
         * Written in containerFilter and read by onViewAttachedToWindow; null before the first
         * bind.
         */
        var itemBg: DoubleExposureItemModel? = null

        fun isCacheVideo(nameFolder : String) : Boolean{
            return TimeAdsManage.getInstance().hasCate(nameFolder)
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun listener(position: Int, item: DoubleExposureItemModel) {
            // Rebuilt on every bind, so the captured position and item always match the current
            // binding.
            containerView.deLayoutItem.setOnCustomTouchViewScaleNotOther(object :
                OnCustomClickListener {
                // The first two branches act the same: tapping the selected row opens settings,
                // any other row is selected through onClickItem.
                override fun onCustomClick(v: View?, ev: MotionEvent?) {
                    // Locked items open the unlock flow; a second tap on the selected item opens its settings
                    when {
                        (DoubleExposureConstants.isPremium || isCacheVideo(item.title) || (DoubleExposureConstants.isUnLockAds)) -> {
                            if (containerView.deLayoutItemSelected.visibility == View.VISIBLE) {
                                showSetting(item)
                            } else {
                                onClickItem(position, item)
                            }
                        }

                        position <= item.size_free -> {
                            if (containerView.deLayoutItemSelected.visibility == View.VISIBLE) {
                                showSetting(item)
                            } else {
                                onClickItem(position, item)
                            }
                        }
                        else -> {
                            // Reached only when not premium, not unlocked, not cached and the
                            // position is past size_free.
                            showAdsType(position, item)
                        }
                    }
                }
            })
        }

        /**
         * A start item gets an mRound3 left margin, an end item mRound5 left and mRound3 right,
         * any other mRound5 left; startRadius wins if both flags are set, and any exception is
         * only logged.
         */
        private fun checkStartEndView(item: DoubleExposureItemModel) {
            try {
                when {
                    item.startRadius -> {
                        setMargins(containerView.deLayoutItem, mRound3.toInt(), 0, 0, 0)
                    }

                    item.endRadius -> {
                        setMargins(containerView.deLayoutItem, mRound5.toInt(), 0, mRound3.toInt(), 0)
                    }

                    else -> {
                        setMargins(containerView.deLayoutItem, mRound5.toInt(), 0, 0, 0)
                    }
                }
                containerView.deLayoutImgPreview.shapeAppearanceModel = mShapeAppearanceModelLeft
            } catch (e: Exception) {
                Log.e("TAG", e.toString())
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemDownload(position: Int) {
        if (mCurrentPositionSelected != -1) {
            notifyItemChanged(mCurrentPositionSelected)
        }
        mCurrentPositionSelected = position
        notifyItemChanged(position)
    }

    fun setClickNone() {
        if (mCurrentPositionSelected != -1) {
            // The old position is kept before resetting so that row can still be rebound with its
            // overlay hidden.
            val temp = mCurrentPositionSelected
            mCurrentPositionSelected = -1
            notifyItemChanged(temp)
        }
    }
}
