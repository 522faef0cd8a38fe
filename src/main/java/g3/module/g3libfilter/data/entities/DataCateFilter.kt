/*
 * Serializable category entry with a link, a title, an alpha and an optional PorterDuff mode,
 * tagged as item or ads by TYPE_DATA.
 */
package g3.module.g3libfilter.data.entities

import android.graphics.PorterDuff

import java.io.Serializable

class DataCateFilter : Serializable {
    var link: String = ""
    var title: String = ""
    /**
     * These defaults apply only through the empty constructor; the full constructor overwrites all
     * five fields.
     */
    var alpha: Int = 30
    var typeData : TYPE_DATA = TYPE_DATA.TYPE_ITEM
    var mode: PorterDuff.Mode? = null

    constructor()

    constructor(
        link: String,
        title: String,
        alpha: Int,
        mode: PorterDuff.Mode?,
        typeData: TYPE_DATA
    ) {
        this.link = link
        this.title = title
        this.alpha = alpha
        this.mode = mode
        this.typeData = typeData
    }
}
