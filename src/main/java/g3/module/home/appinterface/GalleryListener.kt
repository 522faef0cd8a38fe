/*
 * Callbacks a gallery screen raises: two take a list of paths, three take one path.
 */
package g3.module.home.appinterface

interface GalleryListener {
    fun onClickMakeVideoGallery(listPath: ArrayList<String>)
    fun onClickCollageGallery(listPath: ArrayList<String>)
    fun onClickViewShareGallery(path: String)
    fun onClickEditGallery(path: String)
    fun onClickViewEditGallery(path: String)
}
