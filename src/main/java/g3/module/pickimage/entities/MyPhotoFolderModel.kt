package g3.module.pickimage.entities

import g3.module.medialoader.bean.PhotoFolder

class MyPhotoFolderModel : PhotoFolder() {
    /**
     * Starts unselected.
     */
    var isSelected: Boolean = false
}
