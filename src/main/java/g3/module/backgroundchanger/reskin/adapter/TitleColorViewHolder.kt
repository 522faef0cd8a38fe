/*
 * Caches the four views of a color title row at construction. BGChangeTitleHorizontalColorAdapter
 * then toggles color, weight, underline and icon on each bind without repeated lookups.
 */
package g3.module.backgroundchanger.reskin.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import g3.module.backgroundchanger.R

class TitleColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var titleItem: ViewGroup = view.findViewById(R.id.titleItem)
    var txtTitle: TextView = view.findViewById(R.id.txtTitle)
    var imgTitleType: ImageView = view.findViewById(R.id.imgTitleType)
    var viewLine: View = view.findViewById(R.id.viewLine)

}
