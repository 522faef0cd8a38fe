/*
 * Saves and removes solid or gradient color favorites, using the Gson held by BgBlurUtils. Both
 * methods rebuild the model from the same six fields, so the JSON a delete sends matches what an
 * insert stored.
 */
package g3.module.backgroundchanger.ui.dialog.utils

import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.model.ColorItemModel

class BgColorUtils {
    companion object {
        @JvmStatic
        fun insertItemToDb(item: ColorItemModel?, viewModel: MainViewModel?) :BGChangeFavoriteEntity? {
            return if(item !=null){
                // The model is rebuilt from six fields, so the stored JSON depends only on them;
                // deleteItemInDb must rebuild it the same way to match.
                var value = ColorItemModel(
                    item.startColor, item.endColor, item.hueColor, item.satuationColor,
                    item.gradientOrientation, item.type
                )
                val entity = BGChangeFavoriteEntity(
                    BGChangeType.TYPE_COLOR.ordinal, BgBlurUtils.gson.toJson(value)
                )
                // A null viewModel skips the save, but the entity is still returned.
                viewModel?.saveDataIntoDb(entity)
                entity
            } else{
                null
            }
        }

        @JvmStatic
        fun deleteItemInDb(item: ColorItemModel?, viewModel: MainViewModel?) {
            if (item != null) {
                var value = ColorItemModel(
                    item.startColor, item.endColor, item.hueColor, item.satuationColor,
                    item.gradientOrientation, item.type
                )
                viewModel?.deleteFavorite(BgBlurUtils.gson.toJson(value))
            }
        }
    }
}
