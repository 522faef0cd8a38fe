/*
 * Builds favorite records for filter items and a preview view that shows a filter image together
 * with the object bitmap. Both database methods key the favorite on the Gson JSON of a
 * DBFilterValue that holds only the item's name, so two items with the same name map to one
 * favorite string. getLayoutBitmapEffect inflates the same three-layer layout as the emoji preview
 * and starts the filter image load right away, without waiting for layout. It returns the root
 * FrameLayout through the callback at once; when the image arrives, it fills the middle layer, the
 * object bitmap is loaded and the loading view is hidden.
 */
package g3.module.backgroundchanger.ui.dialog.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.database.BGChangeFavoriteEntity
import g3.module.backgroundchanger.database.MainViewModel
import g3.module.backgroundchanger.database.valuemodel.DBFilterValue
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.model.BGChangeType

class BgFilterUtils {
    companion object {
        /**
         * Returns the entity even if viewModel is null and nothing is saved; a null item gives
         * null.
         */
        @JvmStatic
        fun insertItemToDb(item: BgImage?, viewModel: MainViewModel?): BGChangeFavoriteEntity? {
            if (item != null) {
                val itemFilter = DBFilterValue(item.name)
                val filterValueString = BgBlurUtils.gson.toJson(itemFilter)
                val favorite = BGChangeFavoriteEntity(
                    BGChangeType.TYPE_FILTER.ordinal,
                    filterValueString
                )

                viewModel?.saveDataIntoDb(favorite)
                return favorite
            }
            return null
        }

        /**
         * Uses the same name-only JSON as insertItemToDb for the lookup; a null item or viewModel
         * does nothing.
         */
        @JvmStatic
        fun deleteItemInDb(item: BgImage?, viewModel: MainViewModel?) {
            if (item != null) {
                val itemFilter = DBFilterValue(item.name)
                val filterValueString = BgBlurUtils.gson.toJson(itemFilter)
                viewModel?.deleteFavorite(filterValueString)
            }
        }

        /**
         * The origin layer is never filled here, and a null context does nothing without calling
         * the callback.
         */
        @JvmStatic
        fun getLayoutBitmapEffect(
            context: Context?,
            item: BgImage,
            bitmapObject: Bitmap,
            onBitmapResult: ((ViewGroup) -> Unit)
        ) {
            if (context != null) {
                val inflater = LayoutInflater.from(context)
                val parentView =
                    inflater.inflate(R.layout.bgchange_three_layer_layout, null, false)

                val loadingView =
                    parentView.findViewById<View>(R.id.bgChangeLoadingItemDialog)
                val rootLayout =
                    parentView.findViewById<FrameLayout>(R.id.threelayerrootlayout)
                val ivBgChangeEmojiBg =
                    parentView.findViewById<ImageView>(R.id.ivBgChangeEmojiBg)
                val ivBgChangeObject =
                    parentView.findViewById<ImageView>(R.id.ivBgChangeObject)

                loadingView?.visibility = View.VISIBLE


                Glide.with(context)
                    .asBitmap()
                    .load(item.uri)
                    .into(object : CustomTarget<Bitmap>() {
                        // Only a successful load hides the loading view and loads the object
                        // layer, because no failure handler is overridden.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The filter image is set as the layer's image, not as a tiled
                            // background as in the emoji preview.
                            ivBgChangeEmojiBg?.setImageBitmap(resource)

                            ivBgChangeObject?.let {
                                Glide.with(context)
                                    .asBitmap()
                                    .load(bitmapObject)
                                    .into(it)
                            }

                            loadingView?.visibility = View.GONE
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                // The callback receives the root before the image loads, and it is skipped if the
                // layout has no root with this id.
                rootLayout?.let {
                    onBitmapResult(it)
                }
            }
        }
    }
}
