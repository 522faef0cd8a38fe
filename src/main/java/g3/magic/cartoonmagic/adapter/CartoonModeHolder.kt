/*
 * Caches one mode row's title label, found once at creation so every rebind reuses it.
 */
package g3.magic.cartoonmagic.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.magic.R

class CartoonModeHolder(view: View) : RecyclerView.ViewHolder(view) {
    val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)


}
