/*
 * Base RecyclerView adapter that mixes ad rows into content supplied by subclasses. The ADS_TYPE
 * view type is routed to StoryAdsViewHolder, and every other type goes to the abstract onAbstract*
 * methods. Subclasses supply the item count, the item data and the view types. When an ad holder
 * attaches to the window, the shared layoutAds view moves into it, and layoutLoadingAds takes the
 * place it left.
 */
package g3.libstoryui.reskin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import g3.modulestory.R

abstract class StoryBaseAdapterWithAds : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A single ad view shared by every ad holder, set through setAdsLayout.
     */
    protected var layoutAds: View? = null

    /**
     * Placeholder put into layoutAds' former parent when layoutAds moves to another holder.
     */
    protected var layoutLoadingAds: View? = null

    /**
     * The parent that layoutAds was last taken from in onViewAttachedToWindow.
     */
    var viewOld: ViewGroup? = null

    abstract fun hasAddAds(): Boolean

    abstract fun getAbstractItemCount(): Int

    abstract fun getItemData(position: Int): Any

    fun getTotalItemNumber(): Int {
        // Returns the same value as getAbstractItemCount.
        return itemCount
    }

    /**
     * Get custom ads layout
     *
     * @param context
     * @param parent
     * @return
     */
    open fun getAdsLayout(context: Context, parent: ViewGroup): View {
        // Falls back to a newly inflated default layout when no ad view has been set, so the
        // result is never null.
        return layoutAds
                ?: LayoutInflater.from(context).inflate(R.layout.story_cate_item_ads_layout, parent, false)
    }

    open fun setAdsLayout(context: Context, adsLayout: View) {
        this.layoutAds = adsLayout
    }

    open fun setLoadingAds(context: Context, loadingAds: View) {
        this.layoutLoadingAds = loadingAds
    }

    /**
     * Add ads to adapter
     *
     * @param totalItemCount    total item count
     * @param numberItemVisible number of visible items
     */
    abstract fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == StoryCateViewType.ADS_TYPE.value) {
            val inflater = LayoutInflater.from(parent.context)
            // getAdsLayout returns a non-null View, so every ADS_TYPE request yields a
            // StoryAdsViewHolder.
            getAdsLayout(parent.context, parent)?.let {
                return StoryAdsViewHolder(inflater, parent, it)
            }
        }

        return onAbstractCreateViewHolder(parent, viewType)
    }

    abstract fun onAbstractCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is StoryAdsViewHolder) {
            // The holder's root is emptied on each attach, so it holds only the shared ad view.
            val content = holder.itemView as ViewGroup
            if (content.childCount > 0) {
                content.removeAllViews()
            }
            layoutAds?.run {
                // layoutAds is detached from its previous holder first, and layoutLoadingAds must
                // be non-null when this branch runs.
                if (layoutAds?.parent != null) {
                    viewOld = layoutAds?.parent as ViewGroup
                    layoutAds?.parent?.let {
                        (it as ViewGroup).removeView(layoutAds)
                        if (layoutLoadingAds!!.parent != null) {
                            (layoutLoadingAds!!.parent as ViewGroup).removeView(layoutLoadingAds)
                        }
                        it.addView(layoutLoadingAds)
                    }
                }
                // Runs whether or not layoutAds had a parent.
                content.addView(layoutAds)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is StoryAdsViewHolder) {
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int) {
        // Ad positions come from getItemViewType, which subclasses define. A holder at an ad
        // position must be a StoryAdsViewHolder, or the cast throws.
        if (getItemViewType(position) == StoryCateViewType.ADS_TYPE.value) {

            val adsHolder = holder as StoryAdsViewHolder
            adsHolder.bind(position, getItemData(position))
        } else {

            onAbstractBindViewHolder(holder, position)
        }
    }

    abstract fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder,
                                          position: Int, payloads: MutableList<Any>)

    /**
     * Get real ads number which will be used to add to adapter
     *
     * @param position current position of ads
     * @return real numbers will be added to adapter
     */
    fun calculateNumberIndexAds(position: Int): Int {
        // Odd positions above 2 move up to the next even number, and all others stay as they are.
        // For example, 5 gives 6, 3 gives 4, 1 stays 1 and 4 stays 4.
        return if (position > 2 && position % 2 != 0) {
            position + 1
        } else position

    }

    /**
     * No ad rows are added here, so any ad rows must already be counted by the subclass.
     */
    override fun getItemCount(): Int {
        return getAbstractItemCount()
    }
}
