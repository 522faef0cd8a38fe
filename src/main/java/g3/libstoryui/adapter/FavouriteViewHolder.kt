/*
 * Caches the child views of one favourite-list row, looked up once at construction so an adapter
 * can bind them directly; it also keeps a mutable url string for each row.
 */
package g3.libstoryui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import g3.modulestory.R

class FavouriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Every id looked up here must exist in the inflated row, because storing a null lookup result
     * in these non-null properties throws during construction.
     */
    val rootItemFavouriteStory : RelativeLayout = view.findViewById(R.id.rootItemFavouriteStory)
    val imgItemFavouriteStory : ImageView = view.findViewById(R.id.imgItemFavouriteStory)
    val imgShowAllStory : RelativeLayout = view.findViewById(R.id.imgShowAllStory)
    val imgShowAllBackgroundStory : ImageView = view.findViewById(R.id.imgShowAllBackgroundStory)
    val icShowAllStory : ImageView = view.findViewById(R.id.icShowAllStory)
    val transparentViewAdapter : View = view.findViewById(R.id.transparentViewAdapter)

    val rootItemTypeStory : RelativeLayout = view.findViewById(R.id.rootItemTypeChooseStory)
    val imgTypeBackgroundStory : View = view.findViewById(R.id.imgTypeBackgroundChooseStory)
    val imgTypeIconStory : ImageView = view.findViewById(R.id.imgTypeIconChooseStory)

    var url = ""
}
