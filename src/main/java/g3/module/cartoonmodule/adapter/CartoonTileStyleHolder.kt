/*
 * Caches the container, label and selection-dot views of one folder title row, looked up once when
 * the row view is created.
 */
package g3.module.cartoonmodule.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.module.cartoonmodule.R

class CartoonTileStyleHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleItem: LinearLayout = view.findViewById(R.id.titleItem)
    val txtTitle: TextView = view.findViewById(R.id.txtTitle)
    val dotSelected: View = view.findViewById(R.id.dotSelected)
}
