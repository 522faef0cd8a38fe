/*
 * Gson model whose JSON "list" key fills the category list. setFullUrl needs that list non-null.
 */
package g3.libstoryui.network

import com.google.gson.annotations.SerializedName

class DataObject {
    @SerializedName("list")
    var listPhoto: MutableList<PhotoObject>? = null
}
