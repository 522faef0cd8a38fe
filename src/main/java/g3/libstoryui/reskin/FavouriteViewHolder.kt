/*
 * Caches the views of one grid cell, looked up once when the holder is created, so binding code
 * reuses them instead of searching the layout again.
 */
package g3.libstoryui.reskin

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import g3.modulestory.R

class FavouriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootItemFavouriteStory: RelativeLayout =
        view.findViewById(R.id.rootItemFavouriteStory)
    val imgItemFavouriteStory: ImageView =
        view.findViewById(R.id.imgItemFavouriteStory)
    val ivUnlockStoryItem: LinearLayout =
        view.findViewById(R.id.ivUnlockStoryItem)

    // cate
    val rootItemTypeStory: RelativeLayout =
        view.findViewById(R.id.rootItemTypeChooseStory)
    val imgTypeIconStory: ImageView =
        view.findViewById(R.id.imgTypeIconChooseStory)
    /**
     * Starts as an empty string rather than null and can be reassigned for each holder.
     */
    var url:String=""
}
