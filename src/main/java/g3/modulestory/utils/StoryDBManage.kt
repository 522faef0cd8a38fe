/*
 * Caches template responses and a per-config history of photo items in the Hawk key-value store,
 * using keys "data_<config>" for responses and "data_history_<config>" for history. init must run
 * before any other call, because Hawk reads and writes only after it is built. saveItemStory
 * appends an item to the stored history. addHistory later copies that history into a response as a
 * leading "history" category. sendEventUpdateListScreen posts an EventBus event carrying the
 * config.
 */
package g3.modulestory.utils

import android.content.Context
import android.util.Log
import com.orhanobut.hawk.Hawk
import g3.libstoryui.event.StoryUpdateListItemEvent
import g3.libstoryui.network.DataObject
import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject
import g3.libstoryui.network.TemplateStoryResponse
import org.greenrobot.eventbus.EventBus

object StoryDBManage {
    fun init(context: Context) {
        Hawk.init(context).build()
    }

    /**
     * Returns null when nothing was saved under this config's key.
     */
    fun getTemplateStoryResponse(config: String): TemplateStoryResponse? {
        Log.v("TTT", "Get data from cache with config = $config")
        return Hawk.get("data_$config")
    }

    fun saveTemplateStoryResponse(config: String, templateStoryResponse: TemplateStoryResponse) {
        Log.v("TTT", "Saving data to cache config = $config")
        Hawk.put("data_$config", templateStoryResponse)
    }

    /**
     * Moves the item to the end of the history, so the most recent save is last. For example, with
     * history [A, B, C], saving B gives [A, C, B], and saving a new D gives [A, B, C, D].
     */
    fun saveItemStory(config: String, dataObject: DataPhotoObject) {
        val listPhotoObject = ArrayList<DataPhotoObject>()
        var listPhotoObjectStory = getListItemStory(config)
        if (listPhotoObjectStory != null) {
            // Presence is tested by fullUrl, but removal drops every entry whose folderName equals
            // the new item's.
            if (itemInListStory(listPhotoObjectStory, dataObject)) {
                removeItemStory(listPhotoObjectStory, dataObject)
            }
        } else {
            // First save for this config starts an empty history.
            listPhotoObjectStory = ArrayList<DataPhotoObject>()
        }
        listPhotoObjectStory.add(dataObject)
        listPhotoObject.addAll(listPhotoObjectStory)
        // Luu vao key history
        Hawk.put("data_history_$config", listPhotoObject)
    }

    private fun removeItemStory(listPhotoObject: ArrayList<DataPhotoObject>, dataObject: DataPhotoObject) {
        val iter: MutableIterator<DataPhotoObject> = listPhotoObject.iterator()
        while (iter.hasNext()) {
            if (iter.next().folderName == dataObject.folderName) {
                iter.remove()
            }
        }
    }


    private fun itemInListStory(listPhotoObject: ArrayList<DataPhotoObject>, dataObject: DataPhotoObject): Boolean {
        var isHave = false
        for (dataPhotoObject in listPhotoObject) {
            if (dataPhotoObject.fullUrl == dataObject.fullUrl) {
                isHave = true
                break
            }
        }
        return isHave
    }

    private fun getListItemStory(key: String): ArrayList<DataPhotoObject>? {
        return Hawk.get<ArrayList<DataPhotoObject>>("data_history_$key")
    }

    /**
     * Mutates the given response in place and does not persist it. It inserts the history category
     * at index 0 of listPhoto, so it appears first. When no history exists, or the response has no
     * dataObject or listPhoto, nothing changes.
     */
    fun addHistory(config: String, templateStoryResponse: TemplateStoryResponse) {
        val listPhotoObjectStory = getListItemStory(config)
        if (listPhotoObjectStory != null) {
            val dataObject: DataObject? = templateStoryResponse.dataObject
            val photoObjectStory = PhotoObject()
            photoObjectStory.typeCategory = "history"

            // The new category gets its own list, so later edits to it do not touch the list just
            // read from Hawk.
            photoObjectStory.listDataPhoto = ArrayList<DataPhotoObject>()
            (photoObjectStory.listDataPhoto as ArrayList<DataPhotoObject>).addAll(listPhotoObjectStory)
            dataObject?.listPhoto?.add(0, photoObjectStory)
        }
    }

    fun sendEventUpdateListScreen(config: String) {
        val updateListItemEvent = StoryUpdateListItemEvent()
        updateListItemEvent.config = config
        EventBus.getDefault().post(updateListItemEvent)
    }
}
