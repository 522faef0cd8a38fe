/*
 * Shows one story folder's items as a horizontal-sized grid of thumbnails, with entries marked as
 * ads bound to an empty placeholder view. setData loads and sorts the items. onBindViewHolder
 * builds and caches each thumbnail URL, marks the selected cell and decides whether a lock icon
 * and type badge show. Glide loads the image on attach and clears it on detach. A thumbnail click
 * either selects the item through onStoryPhotoListener or asks it to show an ad; updateType then
 * frees locked items, posts an EventBus update and reselects.
 */
package g3.modulestory.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import g3.modulestory.utils.StoryUtils
import org.greenrobot.eventbus.EventBus

class StoryListLayoutCollageAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the highlighted cell; -1 means nothing is selected.
     */
    private var mCurrentPosition = -1
    private var listPhotoStory: MutableList<DataPhotoObject> = mutableListOf()
    private var folderName = ""
    /**
     * Default share of items that are free; onBindViewHolder overwrites it from the template
     * config.
     */
    private var percentMaxAds = 10
    var photoObject: PhotoObject? = null
    var type: Int? = FREE
    var onStoryPhotoListener: OnStoryPhotoListener? = null
    var displayInfo: DisplayMetrics = StoryUtils.displayInfo
    /**
     * Read once when the adapter is built, so later changes to displayInfo do not resize cells; a
     * 1080 px wide screen gives 154 px.
     */
    val wItem: Int = displayInfo.widthPixels / 7
    /**
     * The !! calls make construction throw NullPointerException unless the cache map and its entry
     * for the current config are already loaded.
     */
    private val templateStoryObject: TemplateStoryResponse =
        TemplateStoryCacheData.mapListData!![TemplateStoryCacheData.currentConfig]!!

    /**
     * Placeholder holders of type 0 are never bound, since onBindViewHolder only handles
     * FavouriteViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // 0 = ad placeholder, 1 = story item
        return if (listPhotoStory[position].typeData == TypeData.TYPE_ADS) 0 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val itemListNullAds = LayoutInflater.from(parent.context).inflate(
                R.layout.null_view_story,
                parent,
                false
            )
            return AdsNullViewHolder(itemListNullAds)
        }
        val itemListFavourite = LayoutInflater.from(parent.context).inflate(
            R.layout.story_collage_item_story_reskin,
            parent,
            false
        )
        val params = itemListFavourite.layoutParams
        params.width = wItem
        // Keeps a 45:80 aspect with integer math, so a 154 px width gives 12320 / 45 = 273 px
        // height.
        params.height = wItem * 80 / 45
        itemListFavourite.layoutParams = params
        return FavouriteViewHolder(itemListFavourite)
    }

    override fun getItemCount(): Int {
        return listPhotoStory.size
    }

    /**
     * Cancels the Glide request and frees the image while the row is off screen;
     * onViewAttachedToWindow reloads it from holder.url.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is FavouriteViewHolder) {
            Glide.with(holder.itemView.context)
                .clear(holder.imgItemFavouriteStory)
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is FavouriteViewHolder) {
            // RecyclerView binds before attaching, so holder.url is already set by
            // onBindViewHolder when this runs.
            Glide.with(holder.itemView.context)
                .load(holder.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(
                    GenericTransitionOptions.with(
                        R.anim.alpha_animation
                    )
                )
                .into(holder.imgItemFavouriteStory)
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FavouriteViewHolder) {
            val dataPhotoObjectItem = listPhotoStory[position]
            if (isCurrentPosition(position)) {
                holder.viewSelectedStoryItem.visibility = View.VISIBLE
            } else {
                holder.viewSelectedStoryItem.visibility = View.GONE
            }
            // The built URL is written back onto the item, so later binds of the same item skip
            // rebuilding it.
            if (!dataPhotoObjectItem.fullUrl.isNullOrEmpty()) {
                holder.url = dataPhotoObjectItem.fullUrl!!
            } else {
                // Joins the template's link start, root folder, this adapter's folder, the item
                // folder and thumbnail file with %2F (an encoded slash), then appends the token.
                val url = (templateStoryObject.linkStart + templateStoryObject.rootFolder + "%2F"
                        + folderName
                        + "%2F" + dataPhotoObjectItem.folderName
                        + "%2F" + dataPhotoObjectItem.thumbnailImage
                        + templateStoryObject.token)
                dataPhotoObjectItem.fullUrl = url
                holder.url = url
            }


            // Items whose folder index is at or below this count are free; 50 items at 10 percent
            // gives 50 / 100 * 10 = 5. If reading the config throws, it stays 0.
            var totalMaxIndexVIP = 0
            try {
                percentMaxAds = templateStoryObject.percent_random_free
                totalMaxIndexVIP = (listPhotoStory.size.toFloat() / 100 * percentMaxAds).toInt()
            } catch (e: Exception) {
            }
            checkTypeAds(holder, listPhotoStory[position], totalMaxIndexVIP)

            holder.imgItemFavouriteStory.setOnClickListener {
                // Clicks on the already selected cell do nothing.
                if (isCurrentPosition(position)) {
                    return@setOnClickListener
                }
                photoObject?.let {
                    val item = dataPhotoObjectItem
                    // Same unlock rules as checkTypeAds: premium, category unlocked in
                    // TimeAdsManage, index within the free count, or global ad unlock.
                    if (StoryUtils.isPremium || TimeAdsManage.getInstance().hasCate(
                            StoryUtils.getItemNameCate(item.category)
                        ) || StoryUtils.getIndexFromFolderName(item.folderName) <= totalMaxIndexVIP || StoryUtils.isUnLockAds
                    ) {
                        onStoryPhotoListener?.onSelectPhoto(
                            position,
                            dataPhotoObjectItem,
                            it
                        ) {
                            // After the listener accepts the selection, it runs this callback so
                            // the item's folder is marked free and the change is broadcast.
                            updateType(position, photoObject!!, item)
                        }
                    } else {
                        onStoryPhotoListener?.onShowAds(
                            position,
                            dataPhotoObjectItem
                        )
                    }
                }
            }

            // Goes straight to updateType with position 0, without the unlock checks used for the
            // thumbnail click.
            holder.rootItemFavouriteStory.setOnClickListener {
                updateType(0, photoObject!!, dataPhotoObjectItem)
            }
            // Badge shows how a locked item is obtained: 0 hides it, WATCH_VIDEO and IN_APP choose
            // the icon.
            when (dataPhotoObjectItem.type) {
                0 -> holder.rootItemTypeStory.visibility = View.GONE
                WATCH_VIDEO -> {
                    holder.rootItemTypeStory.visibility = View.VISIBLE
                    holder.imgTypeIconStory
                        .setBackgroundResource(R.drawable.story_ic_watchvideo_type)
                }
                IN_APP -> {
                    holder.rootItemTypeStory.visibility = View.VISIBLE
                    holder.imgTypeIconStory
                        .setBackgroundResource(R.drawable.story_ic_inapp_type)
                }
            }
        }
    }

    private fun isCurrentPosition(position: Int): Boolean {
        return mCurrentPosition == position
    }

    /**
     * Rebinds every row so the old highlight is hidden and the new one shown.
     */
    fun setCurrentPosition(position: Int) {
        mCurrentPosition = position
        notifyDataSetChanged()
    }

    /**
     * Maps the item's type to the event code (WATCH_VIDEO to 1, IN_APP to 2, anything else to 0)
     * and sets affected items to FREE. Then it refreshes the list, posts the event and calls
     * onSelectPhoto with an empty callback.
     */
    fun updateType(position: Int = 0, photoObject: PhotoObject, photoItem: DataPhotoObject) {
        var newType = 0
        if (photoItem.type == WATCH_VIDEO) {
            newType = 1
            // In the favourites folder, items come from mixed categories, so only adapter items
            // sharing the clicked item's category are freed; otherwise every item of the photo
            // object is.
            if (photoObject.folderName == context.getString(R.string.storyui_favourite)) {
                for (data in this.listPhotoStory) {
                    if (data.category == photoItem.category) {
                        data.type = FREE
                    }
                }
            } else {
                photoObject.listDataPhoto?.forEach {
                    it.type = FREE
                }
            }
            photoObject.type = FREE
        } else if (photoItem.type == IN_APP) {
            newType = 2
            if (photoObject.folderName == context.getString(R.string.storyui_favourite)) {
                for (data in this.listPhotoStory) {
                    if (data.category == photoItem.category) {
                        data.type = FREE
                    }
                }
            } else {
                photoObject.listDataPhoto?.forEach {
                    it.type = FREE
                }
            }
            photoObject.type = FREE
        }
        notifyDataSetChanged()
        sendEventUpdate(newType, photoItem, photoObject)
        onStoryPhotoListener?.onSelectPhoto(position, photoItem, photoObject) {
        }
    }

    private fun sendEventUpdate(
        type: Int,
        photoItem: DataPhotoObject,
        photoObject: PhotoObject
    ) {
        // Other screens subscribed on the default EventBus receive the new type together with the
        // item and its folder.
        val event = StoryUIUpdateItemEvent()
        event.type = type
        event.dataPhotoObject = photoItem
        event.photoObject = photoObject
        EventBus.getDefault().post(event)
    }

    fun setData(
        _listPhotoStory: List<DataPhotoObject>,
        _folderName: String,
        _photoObject: PhotoObject
    ) {
        // Contents are replaced, not appended; repeated calls do not accumulate items.
        if (listPhotoStory.isNotEmpty()) {
            listPhotoStory.clear()
        }
        listPhotoStory.addAll(_listPhotoStory)
        this.folderName = _folderName
        this.photoObject = _photoObject
        // Swaps in a new sorted list, so a list obtained earlier from getData no longer reflects
        // the adapter.
        listPhotoStory = StoryUtils.sortList(listPhotoStory).toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list; changes made to it show only after a notify call.
     */
    fun getData(): MutableList<DataPhotoObject> {
        return this.listPhotoStory
    }

    /**
     * Shows the lock icon only when ads are not unlocked globally, the user is not premium, the
     * item's index is above the free count and its category is not unlocked in TimeAdsManage.
     */
    private fun checkTypeAds(
        holder: FavouriteViewHolder,
        item: DataPhotoObject,
        totalMaxIndexVIP: Int
    ) {
        if (StoryUtils.isUnLockAds) {
            holder.ivUnlockStoryItem?.visibility = View.GONE
            return
        }
        if (StoryUtils.isPremium) {
            holder.ivUnlockStoryItem?.visibility = View.GONE
        } else {
            if (StoryUtils.getIndexFromFolderName(
                    item.folderName
                )
                <= totalMaxIndexVIP
            ) {
                holder.ivUnlockStoryItem?.visibility = View.GONE
            } else {
                if (!TimeAdsManage.getInstance()
                        .hasCate(StoryUtils.getItemNameCate(item.category))
                ) {
                    holder.ivUnlockStoryItem?.visibility = View.VISIBLE
                } else {
                    holder.ivUnlockStoryItem?.visibility = View.GONE
                }
            }

        }
    }

    companion object {
        const val CHECK_SHOW_ALL_VISIBLE = 5
        /**
         * FREE, WATCH_VIDEO and IN_APP are compared with DataPhotoObject.type and PhotoObject.type
         * throughout the adapter.
         */
        const val FREE = 0
        const val WATCH_VIDEO = 1
        const val IN_APP = 2
    }
}
