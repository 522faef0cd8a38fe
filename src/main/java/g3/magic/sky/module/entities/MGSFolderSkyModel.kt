/*
 * Describes one folder entry that Gson reads from JSON, using the same keys and types as the other
 * two folder models.
 */
package g3.magic.sky.module.entities

import com.google.gson.annotations.SerializedName

/**
 * size_free comes before watch_video here, unlike in the other folder models. This changes
 * positional constructor calls but not Gson parsing, which matches by key.
 */
class MGSFolderSkyModel(@SerializedName("name_vi")var name_vi:String,
                        @SerializedName("name_en") var name_en:String,
                        @SerializedName("name_folder") var name_folder:String,
                        @SerializedName("thumb_folder")var thumb_folder:String,
                        @SerializedName("mode") var mode:String,
                        @SerializedName("start_index")var start_index:Int,
                        @SerializedName("total_file") var total_file:Int,
                        @SerializedName("default_alpha") var default_alpha:Int,
                        @SerializedName("size_free")var size_free:Int,
                        @SerializedName("watch_video")var watch_video:Boolean
)
