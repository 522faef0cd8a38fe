/*
 * Maps list_status_text to arrayQuoteFolder, which sits under QuoteResponseModel's data key.
 */
package g3.module.libstickermagic.entities.texton

import com.google.gson.annotations.SerializedName

class QuoteDataModel(@SerializedName("list_status_text") var arrayQuoteFolder: ArrayList<QuoteFolderModel>)
