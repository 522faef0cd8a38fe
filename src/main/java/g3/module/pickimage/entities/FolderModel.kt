package g3.module.pickimage.entities

class FolderModel {
    /**
     * tên của thư mục
     */
    /** Lấy tên của thư mục  */
    var nameFolder: String = ""
    /** Danh sách Image Path  */
    var listPathImage: List<ImageModel> = ArrayList()

}
