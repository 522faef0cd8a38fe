/*
 * Looks up the views of one tab row once, when the holder is created. The adapter can then restyle
 * the title, switch between the icon and text views and toggle the bottom line without searching
 * the layout again on each bind.
 */
package g3.libstoryui.reskin

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.modulestory.R

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var titleItem: ViewGroup = view.findViewById(R.id.titleItem)
    var txtTitle: TextView = view.findViewById(R.id.txtTitle)
    var imgTitleType: ImageView = view.findViewById(R.id.imgTitleType)
    var viewItemWithIcon: ImageView = view.findViewById(R.id.viewItemWithIcon)
    var viewItemWithText: View = view.findViewById(R.id.viewItemWithText)
    var viewLineBottom: View = view.findViewById(R.id.viewLineBottom)
}
