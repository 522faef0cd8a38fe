/*
 * Holds one filter entry read from JSON, with names in two languages and a filter name.
 */
package g3.module.list.data.entities

import com.google.gson.annotations.SerializedName

data class DataHorizontal(
    @SerializedName(value = "name_vi")
    val nameVi: String,

    @SerializedName(value = "name_en")
    val nameEn: String,

    @SerializedName(value = "name_filter")
    val name_filter: String,
)
