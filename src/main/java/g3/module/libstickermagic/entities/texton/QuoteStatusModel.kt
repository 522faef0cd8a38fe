/*
 * One quote entry, holding the string under text_status.
 */
package g3.module.libstickermagic.entities.texton

import com.google.gson.annotations.SerializedName

class QuoteStatusModel(@SerializedName("text_status") var textStatus: String)
