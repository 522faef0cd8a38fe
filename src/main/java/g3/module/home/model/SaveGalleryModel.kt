/*
 * Pairs a gallery path with an integer postion; both are reassignable.
 */
package g3.module.home.model

class SaveGalleryModel(var postion: Int,
                       var path: String
                       )
