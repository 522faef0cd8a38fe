/*
 * Mutable holder that pairs the four download-link strings with the start, root and end links and
 * a folder list.
 */
package g3.module.cartoonmodule.`object`

import g3.module.cartoonmodule.network.FolderObject

class StyleObject {
    var f16_384: String? = null
    var f16_256: String? = null
    var quantized_384: String? = null
    var quantized_256: String? = null
    var startLink: String? = null
    var rootFolder: String? = null
    var endLink: String? = null
    /**
     * Starts as an empty list rather than null.
     */
    var listFolder: List<FolderObject>? = ArrayList()
}
