/*
 * Shows icons loaded with Glide from the array_url list of the first DataSuccess in listIcon. A
 * tap passes that first entry and the tapped row's index to onClick, so the caller picks the url
 * from the entry.
 */
package g3.dustscratchfilter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import g3.dustscratchfilter.R
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.itemview_heart_reskin_filter.view.*

class HeartFilterAdapter(
    private val listIcon: ArrayList<DataSuccess>,
    private val onClick: (item: DataSuccess, url: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.itemview_heart_reskin_filter, parent, false)
        return HeartHolder(v)
    }

    override fun getItemCount(): Int {
        return listIcon.firstOrNull()?.array_url?.size ?: 0
    }

    // Rows come from the url list of the first entry only, and getItemCount counts that list,
    // so an empty listIcon gives no rows.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With listIcon = [A] and A.array_url of size 3, positions 0 to 2 map to
        // A.array_url[0..2].
        val item = listIcon[0].array_url[position]
        if (holder is HeartHolder) {
            holder.container(item, position, listIcon[0])
        }
    }

    inner class HeartHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun container(item: DataUrl, position: Int, dataSuccess: DataSuccess) {
            // Loading into imgHeart replaces whatever image a recycled holder showed before.
            Glide.with(itemView.context)
                .load(item.link_icon)
                .into(containerView.imgHeart)
            listener(dataSuccess, position)
        }


        /**
         * The callback gets the whole first entry plus the row index rather than the DataUrl, so
         * the caller has to index array_url itself.
         */
        private fun listener(item: DataSuccess, position: Int) {
            itemView.setOnClickListener {
                onClick(item, position)
            }
        }
    }
}
