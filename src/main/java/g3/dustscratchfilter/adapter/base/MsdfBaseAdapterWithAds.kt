/*
 * Base adapter for lists that mix normal rows with an ad row. Subclasses supply the count, the
 * data and their own holders and binding through the abstract methods. The base sends ADS_TYPE
 * rows to MsdfAdsViewHolder and every other row to the subclass. A single ad view set with
 * setAdsLayout is shared: when an ad holder is attached, the view is moved into it, and the
 * loading view set with setLoadingAds fills the container it left.
 */
package g3.dustscratchfilter.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.dustscratchfilter.R
import g3.dustscratchfilter.adapter.holder.MsdfAdsViewHolder
import g3.dustscratchfilter.core.MsdfCateViewType

abstract class MsdfBaseAdapterWithAds : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Container the shared ad view was last taken out of; it receives the loading view in its
     * place.
     */
    var viewOld: ViewGroup? = null
    val totalItemNumber: Int
        get() = itemCount

    abstract fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int)
    abstract fun getAbstractItemCount(): Int
    abstract fun getItemData(position: Int): Any
    abstract fun onAbstractCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    abstract fun onAbstractBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    )

    abstract fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun hasAddAds(): Boolean
    open fun getAdsLayout(context: Context, parent: ViewGroup): View? {
        // Returns the shared ad view when one was set; otherwise it inflates a new default ad
        // layout on each call.
        return layoutAds ?: LayoutInflater.from(context)
            .inflate(R.layout.msdf_cate_item_ads_layout, parent, false)
    }

    protected var layoutAds: View? = null
    protected var layoutLoadingAds: View? = null
    open fun setAdsLayout(context: Context, adsLayout: View) {
        layoutAds = adsLayout
    }

    open fun setLoadingAds(context: Context, loadingAds: View) {
        layoutLoadingAds = loadingAds
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == MsdfCateViewType.ADS_TYPE.value) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val adsLayout = getAdsLayout(parent.context, parent)
            // A subclass whose getAdsLayout returns null gets its own holder even for the ad view
            // type.
            if (adsLayout != null) MsdfAdsViewHolder(
                layoutInflater,
                parent,
                adsLayout
            ) else onAbstractCreateViewHolder(parent, viewType)
        } else onAbstractCreateViewHolder(parent, viewType)
    }

    // Moves the shared ad view into this holder; its previous container gets the loading view instead.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is MsdfAdsViewHolder) {
            val llRoot = holder.itemView as ViewGroup
            // Clears the holder so it ends up holding only the shared ad view.
            if (llRoot.childCount > 0) {
                llRoot.removeAllViews()
            }
            if (layoutAds != null) {
                if (layoutAds!!.parent != null) {
                    viewOld = layoutAds!!.parent as ViewGroup
                    (layoutAds!!.parent as ViewGroup).removeView(layoutAds)
                    viewOld?.apply {
                        // When the ad view already has a parent, layoutLoadingAds must have been
                        // set. The loading view is detached first because a View can have only one
                        // parent.
                        if (layoutLoadingAds!!.parent != null) {
                            (layoutLoadingAds!!.parent as ViewGroup).removeView(layoutLoadingAds)
                        }
                        this.addView(layoutLoadingAds)
                    }
                }
                if (llRoot.parent != null) {
                    (llRoot.parent as ViewGroup).removeView(layoutAds)
                }

                // addView throws if the view still has a parent, which is why every detach step
                // above runs first.
                llRoot.addView(layoutAds)
            }
        }

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MsdfAdsViewHolder) {
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type comes from getItemViewType, which this base leaves to subclasses. The cast
        // below relies on getAdsLayout having returned a view when the holder was created.
        if (getItemViewType(position) == MsdfCateViewType.ADS_TYPE.value) {
            val msdfAdsViewHolder = holder as MsdfAdsViewHolder
            msdfAdsViewHolder.bind(position, getItemData(position))
        } else {
            onAbstractBindViewHolder(holder, position)
        }
    }

    /**
     * Odd indexes above 2 are moved up to the next even number and all others pass through: 3
     * gives 4, 5 gives 6, 1 gives 1, 4 gives 4.
     */
    fun calculateNumberIndexAds(i: Int): Int {
        return if (i > 2 && i % 2 != 0) i + 1 else i
    }

    override fun getItemCount(): Int {
        return getAbstractItemCount()
    }
}
