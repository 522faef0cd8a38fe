/*
 * Shows a vertical list of story categories, one row per PhotoObject, each with a localized title
 * and total, a colored gradient header and a horizontal nested list of photos fed by its own
 * StoryListPhotoAdapter. The list is held by reference and replaced through setData or
 * updateDataFavorite. addAdsTodAdapter inserts default PhotoObject entries into it once, and
 * getItemViewType reports any entry whose nameEn is null or empty as the ads type. Clicks in a
 * nested list are forwarded to the listener set with setCallBackHome, and detaching a row scrolls
 * its nested list back to the start.
 */
package g3.libstoryui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g3.libstoryui.callback.IStoryHomeContentListener
import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject
import g3.libstoryui.reskin.StoryBaseAdapterWithAds
import g3.libstoryui.reskin.StoryCateViewType
import g3.modulestory.R
import g3.modulestory.adapter.OnStoryPhotoListener
import java.util.Locale

class StoryListTemplateAdapter(private val context: Context, _listTemplateStory: MutableList<PhotoObject>) :
    StoryBaseAdapterWithAds() {
    private var myListColorStory = ArrayList<String>()
    private var listTemplateStory: MutableList<PhotoObject>
    /**
     * Holds only the nested adapter made for the most recently created row, because
     * setupRVListPhoto overwrites it for each new holder.
     */
    var storyListPhotoAdapter: StoryListPhotoAdapter? = null
    /**
     * Guards addAdsTodAdapter so that entries are inserted at most once per adapter instance;
     * sethasAddAds(false) allows another pass.
     */
    private var hasAddItemCateAds = false
    private var count = 0
    /**
     * Overwritten for every normal holder, so each row's nested list gets a pool of its own and
     * this field refers only to the last one.
     */
    private var viewPool: RecyclerView.RecycledViewPool? = null
    private var callBackHome : IStoryHomeContentListener? = null



    init {
        listTemplateStory = _listTemplateStory
    }



    override fun hasAddAds(): Boolean {
        return hasAddItemCateAds
    }

    fun sethasAddAds(hasAdd: Boolean) {
        hasAddItemCateAds = hasAdd
    }


    override fun getItemCount(): Int {
        return listTemplateStory.size
    }

    override fun onAbstractCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == StoryCateViewType.NORMAL_TYPE.value) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.template_item_story, viewGroup, false)
            val holderNormal = ListTemplateViewHolder(view)
            viewPool = RecyclerView.RecycledViewPool()
            holderNormal.rvListPhotoStory.setRecycledViewPool(viewPool)
            // Each normal holder gets a fresh StoryListPhotoAdapter and horizontal layout manager
            // here, once at creation; binding later only swaps that adapter's data.
            setupRVListPhoto(holderNormal)
            return holderNormal
        } else {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.template_item_story, viewGroup, false)
            return ListTemplateViewHolder(view)
        }
    }

    override fun getItemData(position: Int): Any {
        return listTemplateStory.get(position)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        try {
            // Scrolls the nested list back to its first item so a recycled row does not reappear
            // part-way scrolled; a missing or non-linear layout manager ends up in the catch.
            if (holder is ListTemplateViewHolder) {
                (holder.rvListPhotoStory.layoutManager as LinearLayoutManager).scrollToPosition(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderNormal = holder as ListTemplateViewHolder
        val templateItem = getData()[position]
        // language lives in the companion object, so one change affects every instance; for
        // example, a nameEn of "Travel" with total 12 renders as "Travel (12)".
        if (language == "vi") {
            holderNormal.txtTitleStory.text = templateItem.nameVi + " (" + templateItem.total + ")"
        } else {
            holderNormal.txtTitleStory.text = templateItem.nameEn + " (" + templateItem.total + ")"
        }

        if (position == getData().size - 1)
            holderNormal.transparentView.visibility = View.GONE
        else
            holderNormal.transparentView.visibility = View.GONE
        // A colorTypeList matching none of the five constants leaves whatever background the
        // recycled view already had.
        when (templateItem.colorTypeList) {
            STORY_TITLE_ORANGE -> {
                holderNormal.imgTitleStory.setBackgroundResource(R.drawable.story_shape_gradient_orange)
            }
            STORY_TITLE_GREEN -> {
                holderNormal.imgTitleStory.setBackgroundResource(R.drawable.story_shape_gradient_green)
            }
            STORY_TITLE_PURPLE -> {
                holderNormal.imgTitleStory.setBackgroundResource(R.drawable.story_shape_gradient_purple)
            }
            STORY_TITLE_BLUE -> {
                holderNormal.imgTitleStory.setBackgroundResource(R.drawable.story_shape_gradient_blue)
            }
            STORY_TITLE_PINK -> {
                holderNormal.imgTitleStory.setBackgroundResource(R.drawable.story_shape_gradient_pink)
            }
        }
        // folderName must be non-null whenever listDataPhoto is set, since the !! throws
        // otherwise; the cast relies on the adapter installed by setupRVListPhoto.
        if (templateItem.listDataPhoto != null) {
            (holderNormal.rvListPhotoStory.adapter as StoryListPhotoAdapter).setData(
                templateItem.listDataPhoto!!,
                templateItem.folderName!!,
                templateItem
            )
        }

    }

    override fun onAbstractBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, listPayLoad: MutableList<Any>) {
        // A non-empty payload list does nothing, so partial updates leave the row unchanged; only
        // an empty payload triggers the full bind.
        if (listPayLoad.isEmpty()) {
            onAbstractBindViewHolder(holder, position)
        }
    }


    override fun getAbstractItemCount(): Int {
        // itemCount resolves to the overridden getItemCount here, which is the list size.
        return itemCount
    }

    fun setData(
        _listTemplateStory: MutableList<PhotoObject>,
        holderList: ListTemplateViewHolder?
    ) {
        // The caller's list is kept by reference and not copied, so later insertions from
        // addAdsTodAdapter also appear in it.
        listTemplateStory = _listTemplateStory
        notifyDataSetChanged()
    }

    fun updateDataFavorite(_listTemplateStory: MutableList<PhotoObject>, holderList: ListTemplateViewHolder?) {
        listTemplateStory = _listTemplateStory
        notifyDataSetChanged()
    }


    override fun addAdsTodAdapter(totalItemCount: Int, numberItemVisible: Int) {
        // Runs only once and only for more than two items; inserts start at index 1 and repeat
        // every nextStep indices in the growing list. For example, totalItemCount 10 and
        // numberItemVisible 3 give a step of 5, so entries go in at 1 and 6, and 11 ends the loop.
        if (totalItemCount > 2 && !hasAddAds()) {
            sethasAddAds(true)
            var nextStep = numberItemVisible+2
            if (nextStep <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $nextStep.")
            }
            try {
                var value = 1
                // The bound is the totalItemCount argument, not the growing list size. An index
                // past the list's end throws IndexOutOfBoundsException, which the catch swallows,
                // and that ends any further inserts.
                while (value <= totalItemCount) {
                    getData().add(value, PhotoObject())
                    value += nextStep
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getData(): MutableList<PhotoObject> {
        return listTemplateStory
    }

    /**
     * Any entry whose nameEn is null or empty is typed as ads, whatever its other fields hold.
     */
    override fun getItemViewType(position: Int): Int {
        return if (TextUtils.isEmpty(listTemplateStory.get(position).nameEn)) {
            StoryCateViewType.ADS_TYPE.value
        } else {
            StoryCateViewType.NORMAL_TYPE.value
        }
    }


    companion object {
        const val STORY_TITLE_ORANGE = "STORY_TITLE_ORANGE"
        const val STORY_TITLE_GREEN = "STORY_TITLE_GREEN"
        const val STORY_TITLE_PURPLE = "STORY_TITLE_PURPLE"
        const val STORY_TITLE_BLUE = "STORY_TITLE_BLUE"
        const val STORY_TITLE_PINK = "STORY_TITLE_PINK"
        /**
         * Read from the default locale once, when the companion is initialized, and not on each
         * bind; reassigning it switches titles for all instances on their next bind.
         */
        var language = Locale.getDefault().language.toString()

    }

    private fun setupRVListPhoto(holderList : ListTemplateViewHolder) {
        storyListPhotoAdapter = StoryListPhotoAdapter(context )
        // The callback is looked up at click time, so setCallBackHome may be called after rows
        // exist; when none is set, clicks are dropped.
        storyListPhotoAdapter?.onStoryPhotoListener = object : OnStoryPhotoListener {
            override fun onSelectShowAll(_listPhotoStory: List<DataPhotoObject>, _folderName: String, _photoObject: PhotoObject) {
                callBackHome?.onSelectShowAll(_listPhotoStory, _folderName,_photoObject)
            }

            override fun onSelectPhoto(position: Int, dataObject: DataPhotoObject,photoObject: PhotoObject, afterClick: () -> Unit) {
                callBackHome?.onSelect(position, dataObject,photoObject, afterClick)
            }
        }
        holderList.rvListPhotoStory.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holderList.rvListPhotoStory.adapter = storyListPhotoAdapter
    }
    fun setCallBackHome(callBack: IStoryHomeContentListener){
        callBackHome = callBack
    }


}
