/*
 * Extends the library's PhotoFolder with a selection flag, false by default.
 */
package g3.module.pickimage.entities

import com.jiajunhui.xapp.medialoader.bean.PhotoFolder

class MyPhotoFolderModel : PhotoFolder() {
    var isSelected: Boolean = false
}
