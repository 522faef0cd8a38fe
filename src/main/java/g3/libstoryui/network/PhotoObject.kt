/*
 * Gson model for one template category, holding its templates, names, in-app id and a price detail
 * that is never serialized. The total count prefers the real list size. setFullUrl fills
 * percent_random_free from the enclosing response, and cloneWithOutSku gives a copy that has no
 * templates or price detail.
 */
package g3.libstoryui.network

import com.android.billingclient.api.SkuDetails
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PhotoObject: Serializable {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("idInapp")
    var idInapp: String = ""

    @SerializedName("folderName")
    var folderName: String = ""

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("data")
    var listDataPhoto: ArrayList<DataPhotoObject>? = null

    @SerializedName("nameVi")
    var nameVi: String = ""

    @SerializedName("nameEn")
    var nameEn: String = ""

    @SerializedName("total")
    var total: Int = 0
    get() {
        if (listDataPhoto != null) {
            if (listDataPhoto!!.size > 0) {
                return listDataPhoto!!.size
            }
        }
        return field
    }
    @SerializedName("typeCategory")
    var typeCategory: String? = ""

    /**
     * Marked JVM-transient, so Gson and Java serialization both skip it, and it is null after
     * deserializing.
     */
    @kotlin.jvm.Transient
    var skuDetail: SkuDetails? = null

    var colorTypeList: String = ""
    /**
     * Local annotation that shadows kotlin.jvm.Transient inside this class, so the skuDetail mark
     * names kotlin.jvm.Transient in full.
     */
    @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FIELD)
    annotation class Transient

    /**
     * setFullUrl overwrites this with the response-level value, so any per-category JSON value is
     * replaced.
     */
    @SerializedName("percent_random_free")
    var percent_random_free: Int = 0

    /**
     * Copies the scalar fields only. The copy has no template list, so its total returns the value
     * copied from this object's getter.
     */
    fun cloneWithOutSku(): PhotoObject {
        val photoObject = PhotoObject()
        photoObject.id = this.id
        photoObject.idInapp = this.idInapp
        photoObject.folderName = this.folderName
        photoObject.type = this.type
        photoObject.nameVi = this.nameVi
        photoObject.nameEn = this.nameEn
        photoObject.total = this.total
        photoObject.colorTypeList = this.colorTypeList
        photoObject.percent_random_free = this.percent_random_free
        return photoObject
    }
}
