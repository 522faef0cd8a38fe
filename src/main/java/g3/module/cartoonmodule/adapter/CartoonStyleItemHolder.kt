/*
 * Caches the views of one style tile and the two URLs of the style it is showing. The constructor
 * sizes the tile's root from Screen, so every tile gets that width and height, but only when the
 * view already has layout params. Both URLs stay empty until the adapter binds a row.
 */
package g3.module.cartoonmodule.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import g3.module.cartoonmodule.R
import g3.module.cartoonmodule.utils.Screen

class CartoonStyleItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemStyle: RelativeLayout
    val imgStyle: RoundedImageView
    val btnConfig: RelativeLayout
    val llTitleItemStyleTransfer: RelativeLayout
    val tvTitleItemStyle: TextView
    var urlThumb: String = ""
    var urlOrigin: String = ""

    init {
        itemStyle = view.findViewById(R.id.itemStyle)
        imgStyle = view.findViewById(R.id.imgStyle)
        btnConfig = view.findViewById(R.id.btnConfig)
        llTitleItemStyleTransfer = view.findViewById(R.id.llTitleItemStyleTransfer)
        tvTitleItemStyle = view.findViewById(R.id.tvTitleItemStyle)
        itemStyle.layoutParams?.width = Screen.getWidthItemList()
        itemStyle.layoutParams?.height = Screen.getHeightItemList()
    }
}
