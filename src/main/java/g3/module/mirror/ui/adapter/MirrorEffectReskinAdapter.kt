/*
 * Shows a horizontal grid of mirror or shape effects for one MirrorTabType tab, with a lock icon
 * on effects that still need a rewarded-video ad. Each ViewHolder, when created, reads a per-tab
 * "watched" flag from Hawk and writes isHasWatchAds on the shared MirrorEffect list: all items if
 * the flag is set, otherwise only the first five. A click on a locked item opens MirrorAdsDialog,
 * then goes through callBackVideoAds; when that callback reports success, the flag is saved, every
 * item is unlocked and the list redraws. setItemPlayingPosition moves the highlighted row.
 */
package g3.module.mirror.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.g3.basemvp.utils.Screen
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk

import g3.module.mirror.R
import g3.module.mirror.bean.MirrorEffect
import g3.module.mirror.callback.IMirrorVideoAdsCallBack
import g3.module.mirror.enums.MirrorTabType
import g3.module.mirror.ui.dialog.MirrorAdsDialog

import kotlinx.android.extensions.LayoutContainer

/**
 * listMirrorEffect is changed in place: holders and watchAdsfinish set isHasWatchAds on its items,
 * so callers holding the same list or reading data see those changes.
 */
class MirrorEffectReskinAdapter(
    private val activity: Activity,
    private val type: MirrorTabType,
    private val listMirrorEffect: ArrayList<MirrorEffect>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data get() = listMirrorEffect
    /**
     * Index of the highlighted row; -1 matches RecyclerView.NO_POSITION, so no row is highlighted
     * until setItemPlayingPosition is called.
     */
    private var currentPosition = -1
    fun getCurretnPosition() = currentPosition

    var callBackVideoAds: IMirrorVideoAdsCallBack? = null

    /**
     * Always set to the same value as currentPosition by setItemPlayingPosition.
     */
    private var mItemPlayingPosition = RecyclerView.NO_POSITION

    private var onItemClick: ((MirrorEffect, Int) -> Unit)? = null

    fun setOnItemClick(onItemClick: (MirrorEffect, Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RatioViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mirror_reskin, parent, false))
    }

    override fun getItemCount() = listMirrorEffect.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listMirrorEffect[position]
        (holder as RatioViewHolder).bind(item, position)
    }

    // Only the first five effects are unlocked without watching an ad
    private fun setAdsDefault() {
        // The range includes listMirrorEffect.size, so the size check stops the loop before it
        // reads past the end. With 3 items, indices 0 to 2 are unlocked and index 3 returns. With
        // 8 items, indices 0 to 4 are unlocked and index 5 returns.
        for (index in 0..listMirrorEffect.size) {
            if (index >= listMirrorEffect.size) {
                return
            }

            if (index < 5) {
                listMirrorEffect[index].isHasWatchAds = true
            } else {
                return
            }
        }
    }

    inner class RatioViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        private var viewIconAds: View? = null
        private var txtHiden1: View? = null
        private var txtHiden: View? = null

        private var viewRootMirror: View? = null
        private var viewSelected: View? = null
        private var viewEffect: View? = null

        /**
         * These flags are read once, when the holder is created. A holder created before an ad was
         * watched keeps false, so after the unlock bind relies on each item's isHasWatchAds
         * instead.
         */
        private var hasWatchVideoAdsMiror = false
        private var hasWatchVideoAdsShape = false

        private var imgEffect: ImageView? = null
        private var txtTitle: TextView? = null

        init {
            viewIconAds = containerView.findViewById(R.id.mirrorIvItemAds)
            txtHiden1 = containerView.findViewById(R.id.txtHiden1)
            txtHiden = containerView.findViewById(R.id.txtHiden)

            viewRootMirror = containerView.findViewById(R.id.viewRootMirror)
            viewSelected = containerView.findViewById(R.id.viewSelected)
            viewEffect = containerView.findViewById(R.id.viewEffect)

            imgEffect = containerView.findViewById(R.id.imgEffect)
            txtTitle = containerView.findViewById(R.id.txtTitle)

            // The effect cell is one seventh of the screen width, and its height is 360/50 of that
            // width. On a 1080-pixel screen the width is about 154.29 (stored as 154) and the
            // height is about 1110.9 (stored as 1110).
            val wInit = Screen.width / 7f
            val hInit = 360f * wInit / 50
            viewEffect?.layoutParams?.width = wInit.toInt()
            viewEffect?.layoutParams?.height = hInit.toInt()

            // This runs each time a holder is inflated, so the shared list is marked again on
            // every holder creation, not once per adapter.
            if (MirrorTabType.MIRROR == type) {
                hasWatchVideoAdsMiror = Hawk.get<Boolean>("MIRROR_CATE_ADS_SHAREF_WATCHED_MIRROR", false)
                if (hasWatchVideoAdsMiror) {
                    for (item in listMirrorEffect) {
                        item.isHasWatchAds = true
                    }
                } else {
                    setAdsDefault()
                }
            }

            if (MirrorTabType.SHAPE == type) {
                hasWatchVideoAdsShape = Hawk.get<Boolean>("MIRROR_CATE_ADS_SHAREF_WATCHED_SHAPE", false)
                if (hasWatchVideoAdsShape) {
                    for (item in listMirrorEffect) {
                        item.isHasWatchAds = true
                    }
                } else {
                    setAdsDefault()
                }
            }
        }

        fun bind(item: MirrorEffect, position: Int) {
            val adapter = this@MirrorEffectReskinAdapter
            val holder = this@RatioViewHolder

            txtTitle?.text = item.title
            txtTitle?.isVisible = false

            // The listener captures the position passed to bind, so onItemClick receives the
            // position from bind time. Locked items go dialog, then callBackVideoAds, then unlock,
            // then onItemClick. If callBackVideoAds is null, nothing happens after the dialog
            // button.
            containerView.setOnClickListener {
                if (!item.isHasWatchAds) {
                    adapter.showVideoAdsDialog(item) {
                        adapter.callBackVideoAds?.onWatchVideoCateClick {
                            holder.watchAdsfinish(item)
                            adapter.onItemClick?.invoke(item, position)
                        }
                    }
                } else {
                    adapter.onItemClick?.invoke(item, position)
                }
            }
            // The selected row gets the selected state on viewRootMirror, a visible viewSelected
            // overlay and the purple title colour; other rows get the reverse. txtHiden1 is hidden
            // in both cases.
            containerView.findViewById<RoundedImageView>(R.id.imgEffect)?.let {
                Glide.with(containerView.context)
                    .load(item.idResourceImage)
                    .into(it)
                if (position == adapter.getCurretnPosition()) {
                    txtHiden1?.isGone = true
                    containerView.findViewById<RelativeLayout>(R.id.viewRootMirror)?.isSelected = true
                    containerView.findViewById<RelativeLayout>(R.id.viewSelected)?.isVisible = true
                    txtTitle?.setTextColor(containerView.resources.getColor(R.color.color_B97AE7))

                } else {
                    txtHiden1?.isGone = true
                    containerView.findViewById<RelativeLayout>(R.id.viewRootMirror)?.isSelected = false
                    containerView.findViewById<RelativeLayout>(R.id.viewSelected)?.isVisible = false

                    txtTitle?.setTextColor(containerView.resources.getColor(R.color.color_85919B))

                }
            }
            // Each tab checks only its own snapshot flag. When that flag is false, the lock icon
            // follows the item's own isHasWatchAds.
            if (MirrorTabType.SHAPE == type) {
                if (hasWatchVideoAdsShape) {
                    containerView.findViewById<RelativeLayout>(R.id.mirrorIvItemAds)?.isVisible = false
                } else {
                    setShowViewAds(item)
                }
            }
            if (MirrorTabType.MIRROR == type) {
                if (hasWatchVideoAdsMiror) {
                    containerView.findViewById<RelativeLayout>(R.id.mirrorIvItemAds)?.isVisible = false
                } else {
                    setShowViewAds(item)
                }
            }
        }

        /**
         * Saves the tab's watched flag so later holders unlock everything. It then unlocks every
         * item in memory and redraws the whole list so the lock icons disappear.
         */
        fun watchAdsfinish(item: MirrorEffect) {
            if (MirrorTabType.MIRROR == type) {
                Hawk.put("MIRROR_CATE_ADS_SHAREF_WATCHED_MIRROR", true)
            }

            if (MirrorTabType.SHAPE == type) {
                Hawk.put("MIRROR_CATE_ADS_SHAREF_WATCHED_SHAPE", true)
            }
            // This loop variable hides the item parameter, so every effect in the list is
            // unlocked, not just the one that was clicked.
            for (item in listMirrorEffect) {
                item.isHasWatchAds = true
            }
            notifyDataSetChanged()
        }

        fun setShowViewAds(item: MirrorEffect) {
            if (!item.isHasWatchAds) {
                viewIconAds?.isVisible = true
            } else {
                viewIconAds?.isVisible = false
            }
        }
    }

    /**
     * The dialog shows the effect's title and image, with a subtitle naming the tab. Any type
     * other than MIRROR gets the shape subtitle. clickWatchAds is handed to MirrorAdsDialog.
     */
    private fun showVideoAdsDialog(item: MirrorEffect, clickWatchAds: () -> Unit) {
        val adsDialog = MirrorAdsDialog(activity, clickWatchAds)
        adsDialog.title = item.title
        if (MirrorTabType.MIRROR == type) {
            adsDialog.subTitle = activity.resources.getString(R.string.txt_mirror)
        } else {
            adsDialog.subTitle = activity.resources.getString(R.string.txt_shape_3d)
        }
        adsDialog.setIdResourceImage(item.idResourceImage)
        adsDialog.showDialog()
    }

    /**
     * The old highlighted row is refreshed before the index changes, then the new row. For
     * example, moving from 2 to 5 notifies row 2 (once for each field), stores 5 and notifies row
     * 5, so bind repaints both rows.
     */
    fun setItemPlayingPosition(position: Int) {
        if (mItemPlayingPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(mItemPlayingPosition)
        }
        if (currentPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(currentPosition)
        }
        mItemPlayingPosition = position
        currentPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }
}
