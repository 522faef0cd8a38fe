/*
 * Keeps process-wide story state in a companion object: a map of template responses, the current
 * tab name, a data listener, and favourite and watched-video lists backed by Hawk storage. Hawk
 * must be set up through init before any favourite method runs. The favourite methods reload the
 * list from Hawk on every call, change it, then write it back, so the static field only mirrors
 * the last read. Reading favourites also copies the type of each watched video onto the favourites
 * in the matching category.
 */
package g3.libstoryui.utils

import android.content.Context
import android.util.Log
import com.orhanobut.hawk.Hawk
import g3.libstoryui.callback.IOnStoryDataListenner
import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject
import g3.libstoryui.network.TemplateStoryResponse
import java.util.HashMap

class TemplateStoryCacheData {

    companion object {
        var mapListData: HashMap<String, TemplateStoryResponse>? = hashMapOf()
        var currentConfig = "STORY_TAB_COLLAGE"
        const val STORY_LIST_FAVOURITE_PHOTO = "STORY_LIST_FAVOURITE_PHOTO"
        const val STORY_LIST_VIDEO_WATCHED = "STORY_LIST_VIDEO_WATCHED"

        const val STORY_LIST_IN_APP = "STORY_LIST_IN_APP"
        var callBackData: IOnStoryDataListenner? = null
        var listTemplateFavouriteStory: MutableList<DataPhotoObject>? = mutableListOf()
        var listWatchedVideo: MutableList<PhotoObject>? = mutableListOf()

        /**
         * Adds without checking for an existing entry, so saving the same item twice stores it
         * twice; when nothing is stored yet, the list starts empty.
         */
        fun saveToFavourite(dataPhotoObject: DataPhotoObject) {
            listTemplateFavouriteStory = Hawk.get(STORY_LIST_FAVOURITE_PHOTO) ?: mutableListOf()
            listTemplateFavouriteStory?.add(dataPhotoObject)
            Hawk.put(STORY_LIST_FAVOURITE_PHOTO, listTemplateFavouriteStory)
        }

        /**
         * Removes the first stored item whose folderName matches; position is only logged. If
         * anything inside the try throws, the write to Hawk is skipped and storage stays as it
         * was.
         */
        fun removeFavouriteItem(dataPhotoObject: DataPhotoObject, position: Int) {
            Log.v("TTT", position.toString())
            listTemplateFavouriteStory = Hawk.get(STORY_LIST_FAVOURITE_PHOTO)
            try {
                val last = listTemplateFavouriteStory?.size
                if (!listTemplateFavouriteStory.isNullOrEmpty()) {
                    if (last != null) {
                        for (i in 0..last) {
                            if (listTemplateFavouriteStory!![i].folderName == dataPhotoObject.folderName) {
                                listTemplateFavouriteStory!!.remove(listTemplateFavouriteStory!![i])
                                break
                            }
                        }
                    }
                    Hawk.put(STORY_LIST_FAVOURITE_PHOTO, listTemplateFavouriteStory)
                }
            } catch (e: Exception) {

            }


        }

        /**
         * Example: a watched video with folderName "x" and type 2 sets type 2 on every favourite
         * whose category is "x"; this change is not written back to Hawk. Returns null when no
         * favourites are stored.
         */
        fun getListFavourite(): MutableList<DataPhotoObject>? {
            listTemplateFavouriteStory = Hawk.get(STORY_LIST_FAVOURITE_PHOTO)
            listWatchedVideo = Hawk.get(STORY_LIST_VIDEO_WATCHED)
            if (!listWatchedVideo.isNullOrEmpty()) {
                listWatchedVideo?.forEach {
                    it.listDataPhoto
                    listTemplateFavouriteStory?.forEach { item ->
                        if (item.category == it.folderName) {
                            item.type = it.type
                        }

                    }
                }
            }

            return listTemplateFavouriteStory
        }

        /**
         * Must run before any Hawk get or put in this class.
         */
        fun init(context: Context) {
            Hawk.init(context).build()
        }
    }
}
