/*
 * Holds one filter entry's links, names, folder, positions and blend settings; a plain class, so
 * equality is by identity.
 */
package g3.module.g3libfilter.data.entities

import android.graphics.PorterDuff

class DataAllFilter(
    val linkFilter: String,
    val linkOrigin: String,
    val nameFolder: String,
    val nameVi: String,
    val nameEn: String,
    val listFolder: ListFolderV3,
    val position: Int,
    val index: Int,
    val mode: PorterDuff.Mode,
    val type: DataPosition,
    val alpha: Int,
    val typeAds: String
)
