/*
 * The root of quote JSON, which nests data, then folders, then status texts.
 */
package g3.module.libstickermagic.entities.texton

import com.google.gson.annotations.SerializedName

class QuoteResponseModel(@SerializedName("data") var data:QuoteDataModel)
