/*
 * View holder that binds no child views and only wraps the given item view.
 */
package g3.modulestory.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdsNullViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
