/*
 * Callbacks that a story home screen sends to its host: picking a template with its category and a
 * hook to run afterwards, opening a whole category, tapping feature buttons, and asking the host
 * to fill given containers with app or ad content.
 */
package g3.libstoryui.callback

import android.view.View
import android.view.ViewGroup

import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject

interface IStoryHomeContentListener {
    fun onSelect(position: Int, dataObject: DataPhotoObject, photoObject: PhotoObject, afterClick: () -> Unit)
    fun onSelectShowAll(listPhotoStory: List<DataPhotoObject>, folderName: String, photoObject: PhotoObject)
    fun onFramesClick(view: View)
    fun onMyStoryClick(view: View)
    fun onCollageClick(view: View)
    fun onCreateStoryClick(view: View)
    fun onPhotoEditorClick(view: View)
    fun onPIPClick(view: View)
    fun onLoadTopApp(viewGroup: ViewGroup)
    fun onLoadTopFeatureApp(viewGroup: ViewGroup)
    fun onLoadTopNativeAds(viewGroup: ViewGroup)
}
