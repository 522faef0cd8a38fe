/*
 * Base RecyclerView adapter that mixes ad rows with rows that subclasses create and bind through
 * the onAbstract hooks. Rows typed as ads get a BgChangeAdsViewHolder. The class holds one ad view
 * and one loading view. Each time an ad holder is attached, the ad view moves into it and the
 * loading view takes its place in the container it left, which is recorded in viewOld.
 */
package g3.module.backgroundchanger.ui.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.base.BGChangeCateViewType
import g3.module.backgroundchanger.ui.adapter.viewholder.BgChangeAdsViewHolder

abstract class BgChangeBaseAdapterWithAds : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Last container the ad view was taken out of, which now holds the loading view; it is set
     * only during attach.
     */
    var viewOld: ViewGroup? = null

    val totalItemNumber: Int
        get() = itemCount

    private var layoutAds: View? = null
    private var layoutLoadingAds: View? = null

    /**
     * Returns the stored ad view if one was set, otherwise a fresh inflation of the ads cell
     * layout that is not attached, with parent giving only layout params.
     */
    open fun getAdsLayout(context: Context, parent: ViewGroup): View
    {
        return layoutAds ?: LayoutInflater.from(context)
            .inflate(R.layout.bgchange_cate_item_ads_layout, parent, false)
    }

    open fun setAdsLayout(context: Context, adsLayout: View)
    {
        layoutAds = adsLayout
    }

    open fun setLoadingAds(context: Context, loadingAds: View)
    {
        layoutLoadingAds = loadingAds
    }

    abstract fun getAbstractItemCount(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == BGChangeCateViewType.ADS_TYPE.value) {
            getAdsLayout(parent.context, parent)?.let {
                return BgChangeAdsViewHolder(LayoutInflater.from(parent.context), parent, it)
            }
        }
        return onAbstractCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows are recognised by view type alone and the holder is cast without a check, so
        // getItemViewType must report ADS_TYPE only for positions whose holders were built as ad
        // holders.
        if (getItemViewType(position) == BGChangeCateViewType.ADS_TYPE.value) {
            (holder as BgChangeAdsViewHolder).bind(position, getItemData(position))
        } else {
            onAbstractBindViewHolder(holder, position)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is BgChangeAdsViewHolder) {
            val adBg = (holder.itemView as ViewGroup)

            // Cleared first so the container ends up with just the one ad view, even when a
            // recycled holder still has an earlier child.
            if (adBg.childCount > 0) {
                adBg.removeAllViews()
            }
            layoutAds?.let {
                // A view can have only one parent, so the ad view is removed from its current
                // container before being added here, and the loading view fills the gap.
                if (it.parent != null) {

                    // Move the ad view here and leave the loading view in its old container
                    (it.parent as ViewGroup).apply {
                        removeView(layoutAds)
                        viewOld = this

                        // The loading view is read with a non-null assertion, so setLoadingAds has
                        // to run before an ad view that already has a parent is swapped.
                        if (layoutLoadingAds!!.parent != null) {
                            (layoutLoadingAds!!.parent as ViewGroup).removeView(layoutLoadingAds)
                        }
                        this.addView(layoutLoadingAds)
                    }
                }

                adBg.addView(
                    layoutAds
                )
            }

        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BgChangeAdsViewHolder) {

        }
    }

    abstract fun onAbstractCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    abstract fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun onAbstractBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    )

    abstract fun getItemData(position: Int): Any

    /**
     * Rounds an ad position above 2 up to an even number and keeps positions up to 2 as they are:
     * 2 stays 2, 3 becomes 4, 4 stays 4, 5 becomes 6.
     */
    fun calculateNumberIndexAds(positionAds: Int): Int {
        return if (positionAds > 2) {
            if (positionAds % 2 == 0) {
                positionAds
            } else {
                positionAds + 1
            }
        } else {
            positionAds
        }
    }

    abstract fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int)

    abstract fun hasAddAds(): Boolean

    override fun getItemCount(): Int {
        return getAbstractItemCount()
    }
}
