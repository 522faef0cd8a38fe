/*
 * The root sticker response. It holds the start, center and end URL strings, root_folder and
 * prefix_ (the trailing underscore is part of the key), and listStickers decoded as
 * FolderStickerModel entries.
 */
package g3.module.libstickermagic.entities.sticker

import com.google.gson.annotations.SerializedName

class ResponseStickerModel(@SerializedName("start_url") var start_url:String,
                           @SerializedName("center_url") var center_url:String,
                           @SerializedName("end_url") var end_url:String,
                           @SerializedName("root_folder") var root_folder: String,
                           @SerializedName("prefix_") var prefix_:String,
                           @SerializedName("listStickers") var listStickers:ArrayList<FolderStickerModel>)
