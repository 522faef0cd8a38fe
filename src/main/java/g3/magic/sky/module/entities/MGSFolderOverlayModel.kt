/*
 * Describes one folder entry that Gson reads from JSON, using the same keys and types as
 * MGSFolderElementModel.
 */
package g3.magic.sky.module.entities

import com.google.gson.annotations.SerializedName

/**
 * It is a separate type from MGSFolderElementModel, so one cannot be passed where the other is
 * expected. Equality is by identity, and every field can be reassigned.
 */
class MGSFolderOverlayModel(@SerializedName("name_vi")var name_vi: String,
                            @SerializedName("name_en") var name_en: String,
                            @SerializedName("name_folder") var name_folder: String,
                            @SerializedName("thumb_folder")var thumb_folder: String,
                            @SerializedName("mode") var mode: String,
                            @SerializedName("start_index")var start_index: Int,
                            @SerializedName("total_file") var total_file: Int,
                            @SerializedName("default_alpha") var default_alpha: Int,
                            @SerializedName("watch_video") var watch_video: Boolean,
                            @SerializedName("size_free") var size_free: Int)
