/*
 * Holds one response that Gson fills by JSON key: five link, folder and type strings, plus a list
 * of folder entries, each parsed as an MGSFolderElementModel.
 */
package g3.magic.sky.module.entities

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every property is a mutable var, so callers may change fields after parsing; list_folder is a
 * java.util.ArrayList rather than a read-only Kotlin List.
 */
class MGSElementResponseModel(@SerializedName("start_link") var start_link: String,
                              @SerializedName("center_link") var center_link:String,
                              @SerializedName("center_link_thumb") var center_link_thumb:String,
                              @SerializedName("end_link")var end_link: String,
                              @SerializedName("root_folder") var root_folder:String,
                              @SerializedName("type_photo") var type_photo:String,
                              @SerializedName("list_folder") var list_folder:ArrayList<MGSFolderElementModel>)
