/*
 * Callbacks for selecting a photo, an ad at a position, and showing all photos of a named folder.
 */
package g3.modulestory.adapter

import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject

interface OnStoryPhotoListener {


    fun onSelectPhoto(
        position: Int,
        dataObject: DataPhotoObject,
        photoObject: PhotoObject,
        afterClick: () -> Unit
    )

    /**
     * Has an empty default body, so implementers may leave it out.
     */
    fun onShowAds(position: Int, item: DataPhotoObject) {}


    fun onSelectShowAll(
        _listPhotoStory: List<DataPhotoObject>,
        _folderName: String,
        _photoObject: PhotoObject
    )
}
