/*
 * Overlay folder mapped by Gson: two names, a folder string, an item count and its list of overlay
 * items.
 */
package g3.module.filtermodule.modle

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * total_item is read as given and is not checked against the size of list_item.
 */
class ItemOverlayFolderModel(
    @SerializedName("name_vi")
    val name_vi: String,
    @SerializedName("name_en")
    val name_en: String,
    @SerializedName("folder")
    val folder: String,
    @SerializedName("total_item")
    val total_item: Int,
    @SerializedName("list_item")
    val list_item: ArrayList<ItemListOverlayModel>
)
