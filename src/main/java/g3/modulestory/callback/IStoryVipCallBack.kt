/*
 * Callback for buy and not-now buttons; buy passes the photo data and its position.
 */
package g3.modulestory.callback

import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject

interface IStoryVipCallBack {
    fun onBtnBuyClick(dataObject: DataPhotoObject, photoObject: PhotoObject, position: Int)
    fun onBtnNotNowClick()
}
