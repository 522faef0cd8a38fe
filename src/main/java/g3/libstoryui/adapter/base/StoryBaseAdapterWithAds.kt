/*
 * A base RecyclerView adapter that routes the ads view type to a StoryAdsViewHolder and hands
 * every other type, along with the item count, to the subclass's abstract methods. One shared ads
 * view, set through setAdsLayout, is moved into whichever ads holder attaches to the window. The
 * loading view set through setLoadingAds then takes its place in the parent that the ads view
 * left.
 */
package g3.libstoryui.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g3.libstoryui.adapter.viewholder.StoryAdsViewHolder
import g3.libstoryui.core.StoryCateViewType
import g3.modulestory.R

abstract class StoryBaseAdapterWithAds : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var viewOld: ViewGroup? = null

    /**
     * Lớp cha cho các Adapter có quảng cáo.
     */

    protected var layoutAds: View? = null
    protected var layoutLoadingAds: View? = null
    /**
     * Returns the shared view when one was set; otherwise it inflates a new ads layout on each
     * call without storing it, so those rows do not share a view.
     */
    open fun getAdsLayout(context: Context, parent: ViewGroup): View? {
        return layoutAds
            ?: (context.let { LayoutInflater.from(it) }).inflate(R.layout.storyframe_cate_item_ads_layout, parent, false)
    }

    open fun setAdsLayout(context: Context, adsLayout: View) {
        this.layoutAds = adsLayout
    }

    open fun setLoadingAds(context: Context, loadingAds: View) {
        this.layoutLoadingAds = loadingAds
    }

    /**
     * Số lượng phần tử cần hiện.
     */
    fun getTotalItemNumber(): Int {
        return itemCount
    }

    abstract fun getAbstractItemCount(): Int

    /**
     * Delegates to getAbstractItemCount, so a subclass that returns itemCount from it must also
     * override getItemCount, or the two calls recurse into each other.
     */
    override fun getItemCount(): Int {
        return getAbstractItemCount()
    }

    abstract fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder


    abstract fun getItemData(position: Int): Any?
    abstract fun hasAddAds(): Boolean


    abstract fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int)

    /**
     * The ads layout is fetched before the ads holder is built; the null branch applies only when
     * a subclass overrides getAdsLayout to return null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == StoryCateViewType.ADS_TYPE.value) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val adsLayout = getAdsLayout(parent.context, parent)
            if (adsLayout != null) {
                StoryAdsViewHolder(layoutInflater, parent, adsLayout)
            } else onAbstractCreateViewHolder(parent, viewType)
        } else onAbstractCreateViewHolder(parent, viewType)
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is StoryAdsViewHolder) {
            // Trường hợp là Ads
            val adsViewHolder = holder
            // The holder's itemView must be a ViewGroup; it is emptied first so that the shared
            // ads view becomes its only child.
            val parent = adsViewHolder.itemView as ViewGroup
            if (parent.childCount > 0) {
                parent.removeAllViews()
            }
            if (layoutAds != null) {
                // An Android view can have only one parent, so the shared view is detached from
                // its previous holder and viewOld records that parent; layoutLoadingAds must
                // already be set here or the !! throws.
                if (layoutAds!!.parent != null) {
                    val oldParent = layoutAds!!.parent as ViewGroup
                    oldParent.removeView(layoutAds)
                    viewOld = oldParent
                    if (layoutLoadingAds!!.parent != null) {
                        (layoutLoadingAds!!.parent as ViewGroup).removeView(layoutLoadingAds)
                    }
                    // The loading view fills the slot left in the old parent, after being detached
                    // from wherever it was shown before.
                    oldParent.addView(layoutLoadingAds)
                }
                parent.addView(layoutAds)
            }
        }
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is StoryAdsViewHolder) {
            // Trường hợp là Ads
        }
    }


    abstract fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed from the position, so the subclass's getItemViewType must
        // still agree with the type used at creation, or the cast to StoryAdsViewHolder fails.
        if (getItemViewType(position) == StoryCateViewType.ADS_TYPE.value) {
            // Trường hợp là ADS
            val adsViewHolder = holder as StoryAdsViewHolder
            val photoAds = getItemData(position)
            adsViewHolder.bind(position, photoAds)
        } else {
            // Trường hợp không là Ads
            onAbstractBindViewHolder(holder, position)
        }
    }

    abstract fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    /**
     * Rounds an odd count above 2 up to the next even number: 5 gives 6 and 3 gives 4, while 1 and
     * 2 stay unchanged.
     */
    fun calculateNumberIndexAds(_count: Int): Int {
        var count = _count
        if (count > 2 && count % 2 != 0) {
            count += 1
        }
        return count
    }
}
