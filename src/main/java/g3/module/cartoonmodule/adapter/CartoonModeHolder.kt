/*
 * Holds the container and label views of a blend-mode row, looked up once when the row view is
 * created.
 */
package g3.module.cartoonmodule.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.module.cartoonmodule.R

class CartoonModeHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleItem: LinearLayout = view.findViewById(R.id.titleItem)
    val txtTitle: TextView = view.findViewById(R.id.txtTitle)

}
