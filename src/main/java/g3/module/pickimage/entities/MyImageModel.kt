package g3.module.pickimage.entities

import com.jiajunhui.xapp.medialoader.bean.PhotoItem

/** A photo of the media store, as the media loader gives it (id and path). */
typealias MyImageModel = PhotoItem
