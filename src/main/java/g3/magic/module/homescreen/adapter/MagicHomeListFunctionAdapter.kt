/*
 * Feeds a RecyclerView of home-screen function cards from a list and sizes each card by the kind
 * named in its functionParent string. Binding sizes the card's views, sets the title and click
 * handler, and stores the item in the holder. The preview image loads only when the holder
 * attaches to the window, using that stored item, and its Glide request is cleared on detach.
 */
package g3.magic.module.homescreen.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import g3.magic.module.homescreen.R
import g3.magic.module.homescreen.apputils.MagicHomeAppUtils
import g3.magic.module.homescreen.entities.MagicHomeDataListFunction
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import kotlinx.android.extensions.LayoutContainer

class MagicHomeListFunctionAdapter(
    private val mListData: ArrayList<MagicHomeDataListFunction>,
    private val mWidthItem: Int,
    private val mHeightItem: Int,
    private val mWidthItemCollage: Int,
    private val mHeightItemCollage: Int,
    var onClickItem: (pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_layout_item_list_demo, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterHolder)
            holder.container(mListData[position], position)
    }

    override fun getItemCount(): Int = mListData.size

    /**
     * Clearing the Glide request lets the recycled ImageView be reused without an earlier load
     * finishing into it.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FilterHolder) {
            holder.itemView.findViewById<ImageView>(R.id.homeItemListLayoutDemoImg).also { imageView ->
                Glide.with(holder.itemView.context).clear(imageView)
            }
        }
    }

    /**
     * Images load here rather than in onBindViewHolder, using the item stored by container, so
     * container must have run for this holder first. A holder with no stored item gets no image.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FilterHolder) {
            holder.itemView.findViewById<ImageView>(R.id.homeItemListLayoutDemoImg).also { imageView ->
                holder.homeDataListFunction?.let { data ->
                    if (checkCollageStory(data.functionParent))
                        MagicHomeAppUtils.setImage(imageView, data.linkList, mWidthItemCollage, mHeightItemCollage)
                    else
                        MagicHomeAppUtils.setImage(imageView, data.linkList, mWidthItem, mHeightItem)
                }
            }
        }
    }

    /**
     * A substring test, so any parent such as STORY_3 or COLLAGE_12 counts as collage.
     * checkSkyBackGround instead needs an exact match.
     */
    fun checkCollageStory(parent: String) = parent.contains("STORY_") || parent.contains("COLLAGE_")
    fun checkSkyBackGround(parent: String) = parent.equals("SKY_1") || parent.equals("BACKGROUND_CHANGER_1")

    inner class FilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        // Set on every bind and read on attach to choose the image link and size.
        var homeDataListFunction: MagicHomeDataListFunction? = null
        override val containerView: View
            get() = itemView

        fun container(data: MagicHomeDataListFunction, position: Int) {
            homeDataListFunction = data
            // Story and collage cards take the collage width and height; in this branch the border
            // uses the regular width with the collage height.
            if (checkCollageStory(data.functionParent)) {
                containerView.findViewById<RelativeLayout>(R.id.homeItemListLayoutDemoRoot).also {
                    MagicHomeAppUtils.resizeViewWidthByPixel(it, mWidthItemCollage)
                }

                containerView.findViewById<RelativeLayout>(R.id.homeItemListLayoutImgRoot).also {
                    MagicHomeAppUtils.resizeViewByPixel(it, mWidthItemCollage, mHeightItemCollage)
                }

                containerView.findViewById<View>(R.id.homeItemListLayoutDemoBorder).also {
                    MagicHomeAppUtils.resizeViewByPixel(it, mWidthItem, mHeightItemCollage)
                }
            } else {
                containerView.findViewById<RelativeLayout>(R.id.homeItemListLayoutDemoRoot).also {
                    MagicHomeAppUtils.resizeViewWidthByPixel(it, mWidthItem)
                }

                containerView.findViewById<RelativeLayout>(R.id.homeItemListLayoutImgRoot).also {
                    MagicHomeAppUtils.resizeViewByPixel(it, mWidthItem, mHeightItem)
                }

                MagicHomeAppUtils.dpToPx(25f, itemView.context)

                containerView.findViewById<View>(R.id.homeItemListLayoutDemoBorder).also {
                    MagicHomeAppUtils.resizeViewByPixel(it, mWidthItem, mHeightItem)
                }

                // Only the regular-size branch sets the name label: it is shown for exactly SKY_1
                // or BACKGROUND_CHANGER_1 and hidden for every other parent.
                if (checkSkyBackGround(data.functionParent)) {
                    containerView.findViewById<RelativeLayout>(R.id.homeItemListLayoutDemoName).visibility = View.VISIBLE
                }else{
                    containerView.findViewById<RelativeLayout>(R.id.homeItemListLayoutDemoName).visibility = View.GONE
                }
            }

            containerView.findViewById<TextView>(R.id.homeItemListLayoutDemoTv).text = data.titleFunction
            // The listener captures the position passed to this bind, so onClickItem reports the
            // index the item had when it was bound.
            LibClickAnimUtils.setOnCustomTouchViewAlphaNotOther(itemView, object : OnCustomClickListener {
                override fun onCustomClick(v: View?, event: MotionEvent?) {
                    onClickItem(position)
                }
            })

        }

    }
}
