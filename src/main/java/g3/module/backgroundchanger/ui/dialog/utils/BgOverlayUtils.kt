/*
 * Turns an overlay entry into a favorite record and saves it to or removes it from MainViewModel.
 * Both methods build the same DBOverlayValue from the overlay's two names, its icon and thumbnail
 * links, and a JSON list of blend modes, then serialize it with the shared Gson. Deletion passes
 * that string, so it matches a saved favorite only when called with the same position and data.
 */
package g3.module.backgroundchanger.ui.dialog.utils

import android.graphics.PorterDuff
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBOverlayValue
import g3.module.backgroundchanger.model.BGChangeType

class BgOverlayUtils {
    companion object {

        /**
         * Returns the entity even when viewModel is null; a null dataSuccess gives null.
         */
        @JvmStatic
        fun insertItemToDb(
            dataSuccess: DataSuccess?,
            position: Int,
            dataUrl: DataUrl,
            viewModel: MainViewModel?
        ): BGChangeFavoriteEntity? {
            if (dataSuccess != null) {
                // position -1 stores every blend mode of the overlay
                val listOverlay = mutableListOf<PorterDuff.Mode>().apply {
                    if (position != -1) {
                        // Position 2 stores a one-element list holding the third mode; any other
                        // value outside the array's range throws.
                        add(dataSuccess.array_mode[position])
                    } else {
                        addAll(dataSuccess.array_mode)
                    }
                }
                // The mode list becomes a JSON string stored inside the outer JSON, so it is
                // encoded twice.
                val arrayOverlay = BgBlurUtils.gson.toJson(listOverlay)
                val overlayValue = DBOverlayValue(
                    dataSuccess.name_vi,
                    dataSuccess.name_en,
                    arrayOverlay,
                    dataUrl.link_icon,
                    dataUrl.link_thumb
                )
                val overlayStringValue = BgBlurUtils.gson.toJson(overlayValue)
                val favorite = BGChangeFavoriteEntity(
                    BGChangeType.TYPE_OVERLAY.ordinal,
                    overlayStringValue
                )

                viewModel?.saveDataIntoDb(favorite)
                return favorite
            }
            return null
        }

        /**
         * A null dataSuccess or viewModel does nothing.
         */
        @JvmStatic
        fun deleteItemInDb(
            dataSuccess: DataSuccess?,
            position: Int,
            dataUrl: DataUrl,
            viewModel: MainViewModel?
        ) {
            if (dataSuccess != null) {
                val listOverlay = mutableListOf<PorterDuff.Mode>().apply {
                    // position -1 matches a favorite saved with every mode, as in insertItemToDb.
                    if (position != -1) {
                        add(dataSuccess.array_mode[position])
                    } else {
                        addAll(dataSuccess.array_mode)
                    }
                }
                val arrayOverlay = BgBlurUtils.gson.toJson(listOverlay)
                val overlayValue = DBOverlayValue(
                    dataSuccess.name_vi,
                    dataSuccess.name_en,
                    arrayOverlay,
                    dataUrl.link_icon,
                    dataUrl.link_thumb
                )
                val overlayStringValue = BgBlurUtils.gson.toJson(overlayValue)
                viewModel?.deleteFavorite(overlayStringValue)
            }
        }
    }
}
