/*
 * Wraps the JSON array under fontPacks, exposed in Kotlin as arrayFont.
 */
package g3.module.libstickermagic.entities.texton

import com.google.gson.annotations.SerializedName

class FontResponseModel(@SerializedName("fontPacks") var arrayFont: ArrayList<FontItemModel>)
