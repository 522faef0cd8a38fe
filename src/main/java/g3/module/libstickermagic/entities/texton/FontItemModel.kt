/*
 * One element of FontResponseModel's fontPacks array, holding cover strings, an md5Code, a zip
 * name, an stt number and totalFonts.
 */
package g3.module.libstickermagic.entities.texton

import com.google.gson.annotations.SerializedName

class FontItemModel
    (
    @SerializedName("coverDefault") var coverDefault: String,
    @SerializedName("coverVi") var coverVi: String,
    @SerializedName("md5Code") var md5Code: String,
    @SerializedName("nameZip") var nameZip: String,
    @SerializedName("stt") var stt: Int,
    @SerializedName("totalFonts") var totalFonts: Int
    )
