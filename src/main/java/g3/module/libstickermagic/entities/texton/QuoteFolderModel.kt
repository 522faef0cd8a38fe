/*
 * One quote folder. The Kotlin names differ from the JSON keys: name maps to nameFolder, folder to
 * nameCate, and content_online to arrayStatus.
 */
package g3.module.libstickermagic.entities.texton

import com.google.gson.annotations.SerializedName

class QuoteFolderModel(@SerializedName("name") var nameFolder: String,
                       @SerializedName("folder") var nameCate: String,
                       @SerializedName("total_bg") var totalBg: Int,
                       @SerializedName("content_online") var arrayStatus: ArrayList<QuoteStatusModel>)
