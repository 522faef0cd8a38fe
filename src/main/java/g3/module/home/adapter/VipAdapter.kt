/*
 * Shows a fixed set of nine VIP features, each a square tile with a drawable and a title string.
 * Two parallel arrays supply the content and have to stay index-aligned, because one position
 * reads the same index in both. The item count comes from the image array only, and each tile's
 * size is set from the screen width when it is bound.
 */
package g3.module.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import g3.module.home.R
import g3.module.home.utils.HomeUtils

import kotlinx.android.extensions.LayoutContainer

class VipAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entry i belongs with entry i of mListTitleVip; getItemCount uses this array's size.
     */
    var mListImageVip: Array<Int> = arrayOf(
        R.drawable.img_sky_list_vip,
        R.drawable.ic_background_list_vip,
        R.drawable.img_filter_list_vip,
        R.drawable.img_frame_list_vip,
        R.drawable.img_pip_list_vip,
        R.drawable.img_collage_list_vip,
        R.drawable.img_glitch_list_vip,
        R.drawable.img_hair_list_vip,
        R.drawable.img_brush_list_vip
    )
    /**
     * Must have at least as many entries as mListImageVip, or binding the last tiles goes past the
     * end of this array.
     */
    var mListTitleVip = arrayOf(
        R.string.string_sky_vip,
        R.string.string_change_bg_vip,
        R.string.string_filtter_vip,
        R.string.string_frame_vip,
        R.string.string_pip_vip,
        R.string.string_collage_vip,
        R.string.string_glitch_vip,
        R.string.string_hair_vip,
        R.string.string_brush_vip
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VipHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_item_vip,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VipHolder -> holder.container(position)
        }
    }

    override fun getItemCount(): Int {
        return mListImageVip.size
    }

    inner class VipHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun container(position: Int) {
            // Tiles are about 4.5 per screen width: on a 1080 px screen, 1080 / 4.5 = 240, so each
            // tile is 240 x 240 px.
            HomeUtils().resizeViewByPixel(
                itemView,
                (HomeUtils().displayMetrics.widthPixels / 4.5).toInt(),
                (HomeUtils().displayMetrics.widthPixels / 4.5).toInt()
            )
            val twoLetter = itemView.findViewById<View>(R.id.vipImg) as ImageView
            Glide.with(itemView.context)
                .load(mListImageVip[position])
                .into(twoLetter);
            // Resolves the string resource id through the item's resources, so the title follows
            // the device's current language.
            containerView.findViewById<TextView>(R.id.tvVip).text =
                itemView.resources.getText(mListTitleVip[position])
        }
    }
}
