/*
 * Holds one app entry parsed from JSON by Gson.
 */
package g3.musiceditor.util.location.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key named in its SerializedName, such as name_vi into
 * topAppNameVi.
 */
class TopAppDataModel(
    @SerializedName("name_vi")
    val topAppNameVi: String,
    @SerializedName("name_en")
    val topAppNameEn: String,
    @SerializedName("url_icon")
    val topAppUrlIcon: String,
    @SerializedName("url_update_app")
    val topAppUrlUpdateApp: String,
    @SerializedName("package_name")
    val topAppPackageName: String
)
