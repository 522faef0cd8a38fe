/*
 * Shows a list of DataSource entries as two kinds of rows, picked by getItemViewType: frame rows
 * and ad rows. Frame rows load their thumbnail with Glide and show an unlock label when the entry
 * is past its category's free count. A tap on such a row goes to showAdsType unless the user is
 * premium, has unlocked ads, or the folder is cached; otherwise it goes to onItemClick. Ad rows
 * borrow two LinearLayouts handed in through setViewAds, and each is moved into whichever ad row
 * binds last. Call setViewAds before ad rows bind, or those rows are left as they are.
 */
package g3.module.creativeframemagic.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.creativeframemagic.R
import g3.module.creativeframemagic.data.entities.creativeframe.DataSource
import g3.module.creativeframemagic.data.entities.creativeframe.TypeData
import g3.module.creativeframemagic.ui.utils.ConstantCreativeFrame
import g3.module.creativeframemagic.ui.utils.UtilView
import g3.module.dialogmagic.unlock.TimeAdsManage

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.banner_ad_row_frame.view.*
import kotlinx.android.synthetic.main.item_filter_view.view.*

class CreativeFrameAdapter(
    private val listcreativeFrame: ArrayList<DataSource>,
    private val onItemClick: (Int, DataSource) -> Unit,
    private val showAdsType: (Int, DataSource) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View type codes: an entry whose typeData is TYPE_ITEM maps to 0, and every other typeData
    // maps to 1.
    companion object {
        const val ITEM_TYPE_OTHER: Int = 0
        const val ITEM_TYPE_BANNER_AD: Int = 1
    }

    // These ad views belong to the caller and are shared by all ad rows. A view can have only one
    // parent, so each one is shown in only one row at a time.
    var viewAds1: LinearLayout? = null
    var viewAds2: LinearLayout? = null

    // Both casts throw ClassCastException unless the groups are LinearLayouts.
    fun setViewAds(viewAds1: ViewGroup, viewAds2: ViewGroup) {
        this.viewAds1 = viewAds1 as LinearLayout
        this.viewAds2 = viewAds2 as LinearLayout
    }

    // Rebinds every row, so the labels and click gates read the current premium, unlock and cache
    // state again.
    fun updateItemCate(position: Int) {
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_BANNER_AD) {
            val viewLayer = LayoutInflater.from(parent.context)
                .inflate(R.layout.banner_ad_row_frame, parent, false)
            return MyAdsViewHolder(viewLayer)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter_view, parent, false)
            return LibHolder(view)
        }
    }

    // When viewAds1 is null or still empty, the ad holder is not touched and keeps whatever a
    // previous bind put in it.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LibHolder) {
            holder.container(position)
        } else if (holder is MyAdsViewHolder) {
            // Only bind the ad row once an ad view has been loaded
            if (viewAds1 != null && viewAds1!!.getChildAt(0) != null) {
                val view = viewAds1!!
                holder.containerAds(position, view, viewAds2)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (listcreativeFrame.isNullOrEmpty()) 0 else listcreativeFrame.size
    }

    // For example, entries [TYPE_ITEM, an ad entry, TYPE_ITEM] give the types [0, 1, 0].
    override fun getItemViewType(position: Int): Int {
        return if (listcreativeFrame[position].typeData == TypeData.TYPE_ITEM) {
            ITEM_TYPE_OTHER
        } else {
            ITEM_TYPE_BANNER_AD
        }
    }

    inner class MyAdsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {

        var positionAds: Int = 0

        override val containerView: View?
            get() = itemView

        // Even positions show the first ad view, odd positions the second
        fun containerAds(position: Int, view: View, viewAds2: LinearLayout?) {
            // For premium users the ad row is not changed at all.
            if (!UtilView.isPremium) {
                // Visibility is only ever set to VISIBLE here, and only once the second ad view
                // has children. Otherwise the layout's own setting stays.
                if (viewAds2 != null && viewAds2.childCount > 0) {
                    containerView?.llAdsCateFilter?.visibility = View.VISIBLE
                }
                // For example, position 4 gets viewAds1 and position 5 gets viewAds2. The position
                // is the adapter position, so frame rows count too.
                if (position % 2 == 0) {
                    positionAds = position
                    val container = containerView?.llAdsCateFilter
                    // Clears the row first, so it never holds both ad views.
                    if (container!!.childCount > 0) {
                        container?.removeAllViews()
                    }
                    // addView throws IllegalStateException if the child still has a parent, so the
                    // view is first detached from the row that last showed it.
                    if (view.parent != null) {
                        (view.parent as ViewGroup).removeView(view)
                    }
                    containerView?.llAdsCateFilter?.addView(view)

                } else {
                    // On an odd position viewAds2 must not be null.
                    positionAds = position
                    val container = containerView!!.llAdsCateFilter
                    if (container!!.childCount > 0) {
                        container?.removeAllViews()
                    }
                    if (viewAds2!!.parent != null) {
                        (viewAds2.parent as ViewGroup).removeView(viewAds2)
                    }
                    containerView?.llAdsCateFilter?.addView(viewAds2)
                }
            }
        }

    }

    inner class LibHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView

        fun container(position: Int) {
            val path: String? = listcreativeFrame[position].linkString
            Log.d("LOC_VP_FRAME", "link=$path")
            Glide.with(itemView.context)
                .load(path)
                .into(containerView?.imgIconFilter!!)

            // Sets the label before the click listener is set, using the same rules the click gate
            // uses.
            checkTypeAds(listcreativeFrame[position], position)

            // Example: with size_free 3 and no premium, unlock or cache, position 4 calls
            // showAdsType and position 3 calls onItemClick. The adapter position is compared, not
            // the item's place in its category.
            itemView.setOnClickListener {
                if (!ConstantCreativeFrame.isPremium()) {
                    val isCacheVideo = isCacheVideo(listcreativeFrame[position].listPhotoFrameMagic.folder)
                    if (!isCacheVideo
                        && !ConstantCreativeFrame.isUnLockAds()
                        && position > listcreativeFrame[position].listPhotoFrameMagic.size_free
                    ) {
                        showAdsType.invoke(position, listcreativeFrame[position])
                        return@setOnClickListener
                    }
                }
                onItemClick.invoke(position,listcreativeFrame[position])
            }

        }

        /**
         * Checked in order: unlocked ads hide the label, then premium hides it, then a position
         * past size_free shows it unless the folder is cached.
         */
        private fun checkTypeAds(item: DataSource, position: Int) {
            if (ConstantCreativeFrame.isUnLockAds()) {
                containerView?.txtUnlockMagic?.visibility = View.GONE
            } else {
                if (ConstantCreativeFrame.isPremium()) {
                    containerView?.txtUnlockMagic?.visibility = View.GONE
                } else {
                    if(position > item.listPhotoFrameMagic.size_free) {
                        if (!isCacheVideo(item.listPhotoFrameMagic.folder)) {
                            containerView?.txtUnlockMagic?.visibility = View.VISIBLE
                        } else {
                            containerView?.txtUnlockMagic?.visibility = View.GONE
                        }
                    }else{
                        containerView?.txtUnlockMagic?.visibility = View.GONE
                    }

                }
            }
        }

        /**
         * A folder counts as cached when TimeAdsManage reports it holds that category.
         */
        private fun isCacheVideo(nameFolder: String):Boolean {
            return TimeAdsManage.getInstance().hasCate(nameFolder)
        }
    }


}
