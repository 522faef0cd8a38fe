/*
 * Lists image sources from a list of strings, loading each one with Glide and reporting the
 * position of a tapped row to itemClick.
 */
package g3.module.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import g3.module.home.R

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

class ImageSettingAdapter(
    private val mListImage: ArrayList<String>,
    private val itemClick: (pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_item_image_setting,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageHolder -> holder.container(position)
        }
    }

    override fun getItemCount(): Int {
        return mListImage.size
    }

    inner class ImageHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun container(position: Int) {
            Glide.with(itemView.context)
                .load(mListImage[position])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .transition(
                    DrawableTransitionOptions.withCrossFade()
                )
                .into(containerView.findViewById<ImageView>(R.id.mgImgGallerySetting))

            // The click reports the position captured at bind time, which stays the same until the
            // row is bound again.
            itemView.setOnClickListener {
                itemClick(position)
            }
        }
    }
}
