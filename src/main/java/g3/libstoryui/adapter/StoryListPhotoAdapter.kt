/*
 * Binds a pack's story photos into RecyclerView tiles and shows at most seven of them, where the
 * seventh becomes a show-all tile. setData copies the items and stamps the pack's type and colour
 * onto them. onBindViewHolder builds each tile's image URL, badge and tap handlers, and Glide
 * loads the image only when the tile attaches to the window. A tap passes the item to
 * OnStoryPhotoListener, whose callback runs updateType to mark items free, refresh the list and
 * post a StoryUIUpdateItemEvent on EventBus. Taps do nothing until setData has filled the list,
 * folderName and photoObject.
 */
package g3.libstoryui.adapter

import android.content.Context
import android.content.res.Resources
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
import g3.libstoryui.utils.TemplateStoryCacheData
import g3.modulestory.R
import g3.modulestory.adapter.OnStoryPhotoListener

import org.greenrobot.eventbus.EventBus

class StoryListPhotoAdapter(private val context: Context) :
    RecyclerView.Adapter<FavouriteViewHolder>() {
    /**
     * The adapter's own list object. setData refills it, and updateType changes its elements in
     * place.
     */
    private var listPhotoStory: MutableList<DataPhotoObject> = arrayListOf()
    private var folderName: String = ""
    var onStoryPhotoListener: OnStoryPhotoListener? = null
    /**
     * The pack these items belong to. Tile taps are ignored while it is null, but the show-all tap
     * and updateType's callback expect it to be set.
     */
    var photoObject: PhotoObject? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.favourite_item_story, parent, false)
        val mFavouriteViewHolder = FavouriteViewHolder(view)
        // Sizing is done once per holder here, because a recycled holder keeps its layout params.
        setItemSize(mFavouriteViewHolder)
        return mFavouriteViewHolder
    }

    override fun getItemCount(): Int {
        // Caps the count at seven. For example, 12 items show 7 tiles and 4 items show 4.
        return if (listPhotoStory.size <= SHOW_ALL_VALUE) listPhotoStory.size else SHOW_ALL_VALUE
    }

    override fun onViewDetachedFromWindow(holder: FavouriteViewHolder) {
        // Clearing cancels the pending load and frees the image when the tile leaves the window.
        // onViewAttachedToWindow reloads it from holder.url.
        Glide.with(holder.itemView.context).clear(holder.imgItemFavouriteStory)

        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewAttachedToWindow(holder: FavouriteViewHolder) {
        // The load runs here, not in onBindViewHolder, and uses the URL that binding stored.
        // DiskCacheStrategy.ALL keeps source and resized copies on disk, so a reattached tile
        // reloads from cache.
        Glide.with(holder.itemView.context)
            .load(holder.url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(
                GenericTransitionOptions.with(
                    R.anim.alpha_animation
                )
            )
            .into(holder.imgItemFavouriteStory)
        super.onViewAttachedToWindow(holder)
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        // Visibility for the show-all layout is set first. The type branch below may change
        // rootItemTypeStory again.
        visibleShowAllItem(position, holder)
        val favouriteItem = listPhotoStory[position]
        // Both the map and its entry for currentConfig must be present, or this throws.
        val o =
            TemplateStoryCacheData.mapListData!![TemplateStoryCacheData.currentConfig]!!
        // %2F is a URL-encoded slash joining rootFolder, this adapter's folderName, the item's
        // folder and its thumbnail, giving for example root%2Fpack%2Fitem%2Fthumb.png between
        // linkStart and token.
        holder.url =
            (o.linkStart + o.rootFolder + "%2F" + folderName.toString() + "%2F" +
                    favouriteItem.folderName + "%2F" + favouriteItem.thumbnailImage + o.token)
        // A non-empty fullUrl replaces the built path. A null or empty fullUrl keeps the built
        // path.
        if (favouriteItem.fullUrl?.isNotEmpty() == true) {
            holder.url = favouriteItem.fullUrl!!
        }

        // The listener receives a callback that runs updateType for this position, so the listener
        // decides when the item gets unlocked.
        holder.imgItemFavouriteStory.setOnClickListener {
            photoObject?.let { myObject ->
                onStoryPhotoListener?.onSelectPhoto(
                    position,
                    favouriteItem,
                    photoObject = myObject
                ) {

                    updateType(position, photoObject!!, favouriteItem)

                }
            }
        }

        holder.imgShowAllBackgroundStory.setOnClickListener {
            // Passes the whole list, not only the seven tiles shown.
            onStoryPhotoListener?.onSelectShowAll(listPhotoStory, folderName, photoObject!!)
        }
        // Same handling as the image tap, so a tap anywhere on the tile is caught.
        holder.rootItemFavouriteStory.setOnClickListener {
            photoObject?.let { myObject ->
                onStoryPhotoListener?.onSelectPhoto(
                    position,
                    favouriteItem,
                    photoObject = myObject
                ) {

                    updateType(position, photoObject!!, favouriteItem)

                }
            }
        }
        // FREE hides the badge. The other two codes show a video or in-app icon tinted by
        // colorType, and a colorType outside the five names leaves the drawable's tint unchanged.
        // Type values other than 0, 1 and 2 keep the visibility that visibleShowAllItem set.
        when (favouriteItem.type) {
            FREE -> {
                holder.rootItemTypeStory.visibility = View.GONE
            }
            WATCH_VIDEO -> {
                holder.rootItemTypeStory.visibility = View.VISIBLE
                holder.imgTypeIconStory.setBackgroundResource(R.drawable.story_ic_watchvideo_type)
                when (favouriteItem.colorType) {
                    "STORY_TITLE_GREEN" -> {
                        holder.imgTypeBackgroundStory.background.setTint(context.resources.getColor(R.color.green_story))
                    }
                    "STORY_TITLE_ORANGE" -> {
                        holder.imgTypeBackgroundStory.background.setTint(context.resources.getColor(R.color.orange_story))
                    }
                    "STORY_TITLE_PURPLE" -> {
                        holder.imgTypeBackgroundStory.background.setTint(context.resources.getColor(R.color.purple_story))
                    }
                    "STORY_TITLE_BLUE" -> {
                        holder.imgTypeBackgroundStory.background.setTint(context.resources.getColor(R.color.blue_story))
                    }
                    "STORY_TITLE_PINK" -> {
                        holder.imgTypeBackgroundStory.background.setTint(context.resources.getColor(R.color.pink_story))
                    }
                }
            }
            IN_APP -> {
                holder.rootItemTypeStory.visibility = View.VISIBLE
                holder.imgTypeIconStory.setBackgroundResource(R.drawable.story_ic_inapp_type)
                when (favouriteItem.colorType) {
                    "STORY_TITLE_GREEN" -> {
                        holder.imgTypeBackgroundStory.background.setTint(context.resources.getColor(R.color.green_story))
                    }
                    "STORY_TITLE_ORANGE" -> {
                        holder.imgTypeBackgroundStory.background.setTint(context.resources.getColor(R.color.orange_story))
                    }
                    "STORY_TITLE_PURPLE" -> {
                        holder.imgTypeBackgroundStory.background.setTint(context.resources.getColor(R.color.purple_story))
                    }
                    "STORY_TITLE_BLUE" -> {
                        holder.imgTypeBackgroundStory.background.setTint(context.resources.getColor(R.color.blue_story))
                    }
                    "STORY_TITLE_PINK" -> {
                        holder.imgTypeBackgroundStory.background.setTint(context.resources.getColor(R.color.pink_story))
                    }
                }
            }
        }

    }

    /**
     * Handles a watch-video or in-app item. In the favourites folder, only list items with the
     * same category become free. Elsewhere, every item of photoObject becomes free, and the pack
     * itself is set to FREE. value is the event type: 1 for video, 2 for in-app, and 0 for any
     * other type.
     */
    fun updateType(position:Int = 0, photoObject: PhotoObject, photoItem: DataPhotoObject) {
        var value = 0
        if (photoItem.type == WATCH_VIDEO) {
            if (photoObject.folderName == context.getString(R.string.storyui_favourite)) {
                listPhotoStory?.let { myList ->
                    for (item in myList) {
                        if (item.category == photoItem.category) {
                            item.type = 0
                        }
                    }
                }

            } else {
                photoObject.listDataPhoto?.forEach {
                    it.type = FREE
                }
            }

            value = 1
            photoObject.type = FREE

        } else if (photoItem.type == IN_APP) {
            if (photoObject.folderName == context.getString(R.string.storyui_favourite)) {
                listPhotoStory?.let { myList ->
                    for (item in myList) {
                        if (item.category == photoItem.category) {
                            item.type = 0
                        }
                    }
                }

            } else {
                photoObject.listDataPhoto?.forEach {
                    it.type = FREE
                }
            }

            value = 2
            photoObject.type = FREE

        }

        // Rebinds every tile so that the badges of freed items disappear.
        notifyDataSetChanged()

        sendEventUpdate(
            value,
            photoItem,
            photoObject
        )
        // Selects the item again now that it is free. The empty callback stops this call from
        // running updateType again.
        onStoryPhotoListener?.onSelectPhoto(
            position,
            photoItem,
            photoObject = photoObject
        ) {
        }
    }

    private fun sendEventUpdate(
        type: Int,
        favouriteItem: DataPhotoObject,
        photoObject: PhotoObject
    ) {
        // Posted on the default EventBus so that subscribers outside this adapter can update their
        // own copies of the item and the pack.
        val mEvent = StoryUIUpdateItemEvent()
        mEvent.type = type
        mEvent.dataPhotoObject = favouriteItem
        mEvent.photoObject = photoObject
        EventBus.getDefault().post(mEvent)
    }

    fun setData(
        _listPhotoStory: MutableList<DataPhotoObject>,
        _folderName: String,
        _photoObject: PhotoObject
    ) {
        if (listPhotoStory.isNotEmpty()) {
            listPhotoStory?.clear()
        }
        // addAll stores the caller's element objects, not copies, so the type and colorType set
        // below also change them.
        listPhotoStory?.addAll(_listPhotoStory)
        folderName = _folderName
        photoObject = _photoObject
        for (item in listPhotoStory!!) {
            // Outside favourites each item takes the pack's type, or 0 if that is null. In
            // favourites each item keeps its own type. Every item takes the pack's colorTypeList.
            if (photoObject?.folderName != context.getString(R.string.storyui_favourite)) {
                item.type = photoObject?.type ?: 0
            }
            item.colorType = photoObject!!.colorTypeList
        }
        notifyDataSetChanged()
    }


    private fun setItemSize(holder: FavouriteViewHolder) {
        //tính toán kích cỡ item
        val width = Resources.getSystem().displayMetrics.widthPixels / 3.5f
        holder.rootItemFavouriteStory.apply {
            layoutParams.width = width.toInt()
            layoutParams.height = (width * 1.25f).toInt()
        }
        holder.imgShowAllStory.apply {
            layoutParams.width = width.toInt()
            layoutParams.height = (width * 1.25f).toInt()
        }
        holder.icShowAllStory.apply {
            layoutParams.width = (width / 3).toInt()
            layoutParams.height = (width / 3).toInt()
        }
        holder.rootItemTypeStory.apply {
            layoutParams.width = (width / 2.5).toInt()
            layoutParams.height = (width / 2.5).toInt()
        }
        holder.imgTypeIconStory.apply {
            layoutParams.width = (width / 5.5).toInt()
            layoutParams.height = (width / 7).toInt()
        }
    }

    private fun visibleShowAllItem(position: Int, holder: FavouriteViewHolder) {
        // The count is capped at seven, so only position 6 is above 5. The show-all tile therefore
        // appears only when the list has at least seven items, and it replaces the photo and badge
        // with the transparent overlay.
        if (position > CHECK_SHOW_ALL_VISIBLE) {
            holder.imgShowAllStory.visibility = View.VISIBLE
            holder.imgItemFavouriteStory.visibility = View.GONE
            holder.rootItemTypeStory.visibility = View.GONE
            holder.transparentViewAdapter.visibility = View.VISIBLE
        } else {
            holder.imgShowAllStory.visibility = View.GONE
            holder.imgItemFavouriteStory.visibility = View.VISIBLE
            holder.rootItemTypeStory.visibility = View.VISIBLE
            holder.transparentViewAdapter.visibility = View.GONE
        }

    }

    companion object {
        /**
         * Number of tiles shown, the last of which can be the show-all tile.
         */
        const val SHOW_ALL_VALUE = 7
        const val CHECK_SHOW_ALL_VISIBLE = 5
        /**
         * Type codes compared with DataPhotoObject.type and set on PhotoObject.type. updateType
         * also sends 1 or 2 as the event type.
         */
        const val WATCH_VIDEO = 1
        const val IN_APP = 2
        const val FREE = 0

        const val RATE_SCREEN = 1.25F
        const val RATE_SCREEN_16_9 = 1.78F
    }

    var type: Int? = 0

}
