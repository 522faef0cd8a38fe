/*
 * Gson-mapped record of a start/end pair with a collage container count and index.
 */
package g3.module.libframemagic.entities

import com.google.gson.annotations.SerializedName

class DefinesFrameModel(start:Int,end:Int,totalCollageItemContainer:Int,indexDefineCollage:Int){
    /**
     * Each JSON key matches its property name exactly.
     */
    @SerializedName("start")
     var start = 0

    @SerializedName("end")
    var end = 0

    @SerializedName("totalCollageItemContainer")
    var totalCollageItemContainer = 0

    @SerializedName("indexDefineCollage")
    var indexDefineCollage = 0

    /**
     * Copies the constructor arguments into the serialized fields, replacing the zero
     * initializers.
     */
    init {
        this.start = start
        this.end = end
        this.totalCollageItemContainer = totalCollageItemContainer
        this.indexDefineCollage = indexDefineCollage
    }
}
