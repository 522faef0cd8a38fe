/*
 * Plain mutable holder for one cartoon entry's thumbnail, origin URL, title and style flags.
 */
package g3.module.cartoonmodule.`object`

class CartoonUrlObject {
    var urlThumb: String = ""
    var urlOrigin: String = ""
    var title: String = ""
    var titlePositionFirst: Int? = null
    var startStyle: Boolean = false
    var endStyle: Boolean = false
}
