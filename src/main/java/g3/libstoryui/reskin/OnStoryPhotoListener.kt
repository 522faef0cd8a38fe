/*
 * Callbacks for selecting a photo and showing ads in a story list. onShowAds has an empty default,
 * so only onSelectPhoto must be implemented.
 */
package g3.libstoryui.reskin

import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject

interface OnStoryPhotoListener {
    fun onSelectPhoto(position: Int, dataObject: DataPhotoObject, photoObject: PhotoObject,afterClick: () -> Unit)
    fun onShowAds(position: Int, item: DataPhotoObject) {}
}
