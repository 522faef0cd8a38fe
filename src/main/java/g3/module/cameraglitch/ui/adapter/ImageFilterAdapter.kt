/*
 * Binds DataConfigCamera entries into fixed-size filter cells that mix free and ad-gated items.
 * The first share of the list, set by percentAds, is free; later items show an ad badge and call
 * showAdsType on click instead of onItemClick. Setting Utils.isPremium or Utils.isUnLockAds, or
 * TimeAdsManage holding the glitch category, lifts the gate for every row. The badge visibility
 * chosen in checkTypeAds follows the same rules as the click handler. Selection works as a single
 * highlighted index moved by setItemPlayingPosition.
 */
package g3.module.cameraglitch.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.orhanobut.hawk.Hawk

import g3.module.cameraglitch.R
import g3.module.cameraglitch.data.entities.DataConfigCamera
import g3.module.cameraglitch.util.Utils
import g3.module.dialogmagic.unlock.TimeAdsManage

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_adapter_filter_image.*

class ImageFilterAdapter(
    private val listRatio: ArrayList<DataConfigCamera>,
    private val percentAds: Int,
    private val onItemClick: (DataConfigCamera, Int) -> Unit,
    private val showAdsType: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // -1 means no cell carries the selection marker.
    private var currentPosition = -1
    private var listCacheVideo : ArrayList<String>? = Hawk.get("folderGlitchVideo", ArrayList())

    // Reloads the cached list from Hawk and rebinds every row, so ad badges and click rules are
    // evaluated again after an unlock.
    fun updateItemCate() {
        listCacheVideo = Hawk.get("folderGlitchVideo", ArrayList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_filter_image, parent, false)
        return RatioViewHolder(view)
    }

    override fun getItemCount() = listRatio.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val camera = listRatio[position]
        (holder as RatioViewHolder).bind(camera, position)
    }

    inner class RatioViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        fun bind(item: DataConfigCamera, position: Int) {
            // Cell width is 11.1% of the screen width and height is width / 0.8; on a 1080 px wide
            // screen that gives 119 by 149 px after truncation.
            val width = Utils.getDisplayMetrics().widthPixels * 0.111
            Utils.resizeViewByPixel(itemView, width.toInt(), (width / 0.800).toInt())

            Glide.with(itemView.context).load(item.res).into(imgDataFilterImage)

            if (position == currentPosition) {
                viewSelectCameraFilter.visibility = View.VISIBLE
            } else {
                viewSelectCameraFilter.visibility = View.GONE
            }

            checkTypeAds(position)

            itemView.setOnClickListener {
                // Premium, a cached glitch category or the global unlock each skip the ad check
                // entirely.
                if (Utils.isPremium || isCacheVideo() || Utils.isUnLockAds) onItemClick.invoke(item, position)
                else{
                    // Items past the free percentage of the list require an ad
                    if (position > (percentAds * listRatio.size) / 100){
                        showAdsType.invoke(position)
                    }else{
                        onItemClick.invoke(item, position)
                    }
                }
            }
        }

        private fun checkTypeAds(position: Int){
            if (Utils.isUnLockAds){
                imgAds.visibility = View.GONE
                return
            }

            if (Utils.isPremium)
                imgAds.visibility = View.GONE
            else{
                // Integer division sets the free cutoff; with percentAds 30 and 10 items the
                // cutoff is 3, so indexes 0 to 3 stay free and 4 onward show the badge.
                if (position <= (percentAds * listRatio.size) / 100){
                    imgAds.visibility = View.GONE
                }else{
                    if (isCacheVideo().not()){
                        imgAds.visibility = View.VISIBLE
                    }else{
                        imgAds.visibility = View.GONE
                    }
                }
            }
        }

        private fun isCacheVideo(): Boolean{
            return TimeAdsManage.getInstance().hasCate(Utils.KEY_SAVE_GLITCH)
        }

    }

    fun setItemPlayingPosition(position: Int) {
        val oldPosition = currentPosition
        currentPosition = position
        notifyItemChanged(position)
        notifyItemChanged(oldPosition)
    }
}
