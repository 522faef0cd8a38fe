/*
 * Shows story photo items in a RecyclerView, with banner-ad rows mixed in wherever an item's
 * typeData is not TYPE_ITEM. Binding builds and caches each item's thumbnail URL from the cached
 * template config. Glide loads that URL when the row is attached and clears it when the row is
 * detached. Clicks are gated by premium state, category unlocks, a free-index threshold and the
 * ad-unlock flag. Locked items either trigger an ad or, once selected, are turned FREE and
 * announced on the EventBus. setData must run before binding, since it supplies the list, the
 * folder name used in URLs and the photoObject that clicks require.
 */
package g3.libstoryui.reskin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import g3.libstoryui.event.StoryUIUpdateItemEvent
import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject
import g3.libstoryui.network.TemplateStoryResponse
import g3.libstoryui.network.TypeData
import g3.libstoryui.utils.TemplateStoryCacheData
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.modulestory.R
import g3.modulestory.adapter.FavouriteViewHolder
import g3.modulestory.adapter.OnStoryPhotoListener
import g3.modulestory.utils.StoryUtils

import org.greenrobot.eventbus.EventBus

/**
 * Holds its own copy of the item list, so callers change the contents only through setData and
 * updateType.
 */
class StoryListPhotoAdapterReskin(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onStoryPhotoListener: OnStoryPhotoListener? = null
    private var listPhotoStory: MutableList<DataPhotoObject> = ArrayList()
    var photoObject: PhotoObject? = null
    /**
     * Overwritten on every bind from the template's percent_random_free, so the default only
     * matters if no bind has run yet.
     */
    private var percentMaxAds = 10
    /**
     * Empty until setData runs, and it becomes the second path segment of every URL built in
     * onBindViewHolder.
     */
    private var folderName = ""
    private var templateStoryObject: TemplateStoryResponse? = null
    var viewAds1: LinearLayout? = null
    var viewAds2: LinearLayout? = null
    var type: Int? = 0

    /**
     * Both containers must really be LinearLayouts, or the casts throw ClassCastException. The
     * full refresh lets ad rows already on screen rebind with the new containers.
     */
    fun setViewAds(viewAds1: ViewGroup, viewAds2: ViewGroup) {
        this.viewAds1 = viewAds1 as LinearLayout
        this.viewAds2 = viewAds2 as LinearLayout
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_BANNER_AD) {
            val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.banner_ad_row_frame, parent, false)
            return MyAdsViewHolder(itemView)
        }
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.favourite_item_story_reskin, parent, false)
        return FavouriteViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Any typeData other than TYPE_ITEM, including null, is shown as a banner-ad row.
        return if (listPhotoStory[position].typeData == TypeData.TYPE_ITEM)
            ITEM_TYPE_OTHER
        else
            ITEM_TYPE_BANNER_AD
    }

    override fun getItemCount(): Int {
        return listPhotoStory.size
    }

    /**
     * Clearing on detach stops off-screen rows from holding image requests. The matching reload
     * happens in onViewAttachedToWindow.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is FavouriteViewHolder) {
            Glide.with(holder.itemView.context).clear(holder.imgItemFavouriteStory)
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Images load on attach rather than in bind, using the holder.url that onBindViewHolder set
     * just before the row was attached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is FavouriteViewHolder) {
            Glide.with(holder.itemView.context)
                .load(holder.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(GenericTransitionOptions.with(R.anim.alpha_animation))
                .into(holder.imgItemFavouriteStory)

        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FavouriteViewHolder) {
            if (listPhotoStory != null && listPhotoStory.size > 0) {
                // Throws if mapListData is null. Yields null when currentConfig has no entry, and
                // then the URL build and the free-index count are both skipped.
                templateStoryObject = TemplateStoryCacheData.mapListData!![TemplateStoryCacheData.currentConfig]
                val photoItem: DataPhotoObject = listPhotoStory[position]
                val urlThumb: String? = photoItem.fullUrl
                // A stored fullUrl is reused, so the URL below is built at most once per item and
                // written back to it.
                if (urlThumb != null && urlThumb.length != 0) {
                    holder.url = urlThumb!!
                } else {
                    if (templateStoryObject != null) {
                        // The path is linkStart + rootFolder, then the adapter's folderName, the
                        // item's folderName and its thumbnailImage, separated by "%2F" (an encoded
                        // slash), with the token appended at the end.
                        val fullUrl = (templateStoryObject!!.linkStart
                                + templateStoryObject!!.rootFolder
                                + "%2F" + folderName
                                + "%2F" + photoItem.folderName
                                + "%2F" + photoItem.thumbnailImage + templateStoryObject!!.token)
                        photoItem.fullUrl = fullUrl
                        holder.url = fullUrl
                    }
                }



                var totalMaxIndexVIP = 0
                // When the template is null, the !! throws and is caught here, so totalMaxIndexVIP
                // stays 0.
                try {
                    percentMaxAds = templateStoryObject!!.percent_random_free
                    // For example, 45 items at 10 percent gives 45 / 100 * 10 = 4.5, truncated to
                    // 4. Items whose folder-name index is 4 or less count as free.
                    totalMaxIndexVIP = ((listPhotoStory.size.toFloat() / 100) * percentMaxAds).toInt()
                } catch (e: Exception) {
                    // Without a template config no items are counted as free
                }

                checkTypeAds(holder as FavouriteViewHolder, listPhotoStory[position], totalMaxIndexVIP)


                // A click shows an ad only when every check fails: the user is not premium, the
                // category is not unlocked, the index is above the free range and ads are not
                // unlocked. Otherwise the photo is selected, and its callback runs updateType.
                val onItemClickListener = View.OnClickListener {
                    if (photoObject == null) return@OnClickListener
                    if (!StoryUtils.isPremium) {
                        if (!TimeAdsManage.getInstance().hasCate(StoryUtils.getItemNameCate(photoItem.category))) {
                            if (StoryUtils.getIndexFromFolderName(photoItem.folderName) > totalMaxIndexVIP) {
                                if (!StoryUtils.isUnLockAds) {
                                    if (onStoryPhotoListener != null) {
                                        onStoryPhotoListener!!.onShowAds(position, photoItem)
                                    }
                                    return@OnClickListener
                                }
                            }
                        }
                    }
                    if (onStoryPhotoListener != null) {
                        onStoryPhotoListener!!.onSelectPhoto(position, photoItem, photoObject!!) {
                            updateType(
                                position,
                                photoObject!!,
                                photoItem
                            )
                        }
                    }
                }

                holder.imgItemFavouriteStory.setOnClickListener(onItemClickListener)
                holder.rootItemFavouriteStory.setOnClickListener(onItemClickListener)
                when (photoItem.type) {
                    FREE -> holder.rootItemTypeStory.setVisibility(View.GONE)
                    WATCH_VIDEO -> {
                        holder.rootItemTypeStory.setVisibility(View.VISIBLE)
                        holder.imgTypeIconStory.setBackgroundResource(R.drawable.story_ic_watchvideo_type)
                    }
                    IN_APP -> {
                        holder.rootItemTypeStory.setVisibility(View.VISIBLE)
                        holder.imgTypeIconStory.setBackgroundResource(R.drawable.story_ic_inapp_type)
                    }
                    else -> {
                    }
                }
            }
        } else if (holder is MyAdsViewHolder) {
            // The ad row is filled only after the first container has at least one child. The
            // second container is passed even when it is null.
            if (viewAds1 != null && viewAds1!!.getChildAt(0) != null) {
                holder.containerAds(position, viewAds1!!, viewAds2)
            }
        }
    }

    /**
     * Only WATCH_VIDEO and IN_APP items are unlocked. For the favourites folder, only items in
     * this list with the same category become FREE; otherwise every photo in photoObject's list
     * does. anInt keeps the item's previous type, or 0 when it was neither.
     */
    fun updateType(position: Int=0, photoObject: PhotoObject, photoItem: DataPhotoObject) {
        var anInt = 0
        if (photoItem.type == WATCH_VIDEO) {
            anInt = WATCH_VIDEO
            if (photoObject.folderName == context.getString(R.string.storyui_favourite)) {
                if (listPhotoStory != null) {
                    for (data in listPhotoStory) {
                        if (data.category == photoItem.category) {
                            data.type = FREE
                        }
                    }
                }
            } else {
                if (photoObject.listDataPhoto != null) {
                    for (file in photoObject.listDataPhoto!!) {
                        file.type = FREE
                    }
                }
            }
            photoObject.type = FREE

        } else if (photoItem.type == IN_APP) {
            anInt = IN_APP
            if (photoObject.folderName == context.getString(R.string.storyui_favourite)) {
                if (listPhotoStory != null) {
                    for (data in listPhotoStory) {
                        if (data.category == photoItem.category) {
                            data.type = FREE
                        }
                    }
                }
            } else {
                if (photoObject.listDataPhoto != null) {
                    for (file in photoObject.listDataPhoto!!) {
                        file.type = FREE
                    }
                }
            }
            photoObject.type = FREE

        }
        // The refresh redraws lock icons and type badges for the items just set to FREE.
        notifyDataSetChanged()
        sendEventUpdate(anInt, photoItem, photoObject)
        if (onStoryPhotoListener != null) {
            // Passing an empty callback here stops the selection from calling back into updateType
            // again.
            onStoryPhotoListener!!.onSelectPhoto(position, photoItem, photoObject) { }
        }
    }

    /**
     * Subscribers to StoryUIUpdateItemEvent receive the type the item had before it was unlocked.
     */
    private fun sendEventUpdate(type: Int, photoItem: DataPhotoObject, photoObject: PhotoObject) {
        val event = StoryUIUpdateItemEvent()
        event.type = type
        event.dataPhotoObject = photoItem
        event.photoObject = photoObject
        EventBus.getDefault().post(event)
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not shown until setData is called again.
     */
    fun setData(_listPhotoStory: List<DataPhotoObject>, _folderName: String, _photoObject: PhotoObject) {
        if (!listPhotoStory.isEmpty() && listPhotoStory != null) {
            listPhotoStory.clear()
        }
        listPhotoStory.addAll(_listPhotoStory)
        folderName = _folderName
        photoObject = _photoObject
        notifyDataSetChanged()
    }


    /**
     * The lock icon is hidden when ads are unlocked, the user is premium, the index is within the
     * free range or the category is unlocked by TimeAdsManage. It is shown only when all four
     * fail. On the non-premium path, item must not be null.
     */
    private fun checkTypeAds(holder: FavouriteViewHolder, item: DataPhotoObject?, totalMaxIndexVIP: Int) {
        if (StoryUtils.isUnLockAds) {
            if (holder.ivUnlockStoryItem != null) {
                holder.ivUnlockStoryItem!!.setVisibility(View.GONE)
            }
            return
        }
        if (StoryUtils.isPremium) {
            if (holder.ivUnlockStoryItem != null) {
                holder.ivUnlockStoryItem!!.setVisibility(View.GONE)
            }
        } else {
            if (StoryUtils.getIndexFromFolderName(item!!.folderName) <= totalMaxIndexVIP) {
                if (holder.ivUnlockStoryItem != null) {
                    holder.ivUnlockStoryItem!!.setVisibility(View.GONE)
                }
            } else {
                if (TimeAdsManage.getInstance().hasCate(StoryUtils.getItemNameCate(item.category))) {
                    if (holder.ivUnlockStoryItem != null) {
                        holder.ivUnlockStoryItem!!.setVisibility(View.GONE)
                    }
                } else {
                    if (holder.ivUnlockStoryItem != null) {
                        holder.ivUnlockStoryItem!!.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }

    /**
     * The view types and the item type values share numbers (0 and 1) but are compared against
     * different fields, so they must not be mixed.
     */
    companion object {
        const val ITEM_TYPE_OTHER: Int = 0
        const val ITEM_TYPE_BANNER_AD: Int = 1

        const val FREE: Int = 0
        const val WATCH_VIDEO: Int = 1
        const val IN_APP: Int = 2
    }
}
