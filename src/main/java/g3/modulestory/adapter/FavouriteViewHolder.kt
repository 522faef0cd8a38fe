/*
 * Holds the row's child views, each looked up once when the holder is built, so binding does not
 * search the layout again; url starts empty.
 */
package g3.modulestory.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import g3.modulestory.R

class FavouriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Every id must exist in the item layout, since a missing one makes these non-null fields fail
     * construction.
     */
    val viewSelectedStoryItem: RelativeLayout =
        itemView.findViewById(R.id.viewSelectedStoryItem)
    val rootItemFavouriteStory: RelativeLayout =
        itemView.findViewById(R.id.rootItemFavouriteStory)
    val imgItemFavouriteStory: ImageView = itemView.findViewById(R.id.imgItemFavouriteStory)

    val rootItemTypeStory: RelativeLayout =
        itemView.findViewById(R.id.rootItemTypeChooseStory)
    val imgTypeIconStory: ImageView = itemView.findViewById(R.id.imgTypeIconChooseStory)

    val ivUnlockStoryItem: ImageView = itemView.findViewById(R.id.ivUnlockStoryItem)

    var url = ""
}
