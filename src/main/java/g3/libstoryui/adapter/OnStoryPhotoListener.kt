/*
 * Declares two callbacks: selecting one photo at a position, which also passes an afterClick
 * lambda, and showing all of a folder's photos.
 */
package g3.libstoryui.adapter

import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject

interface OnStoryPhotoListener {
    fun onSelectPhoto(position: Int, dataObject: DataPhotoObject, photoObject: PhotoObject, afterClick: () -> Unit)
    fun onSelectShowAll(_listPhotoStory: List<DataPhotoObject>, _folderName: String, _photoObject: PhotoObject)
}
