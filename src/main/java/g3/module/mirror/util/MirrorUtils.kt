/*
 * Highlights one of three items. The selected TextView gets the selected color and the other two
 * get the normal color, and each ImageView is given the drawable resource passed in for it.
 */
package g3.module.mirror.util

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import g3.module.mirror.R

object MirrorUtils {
    fun setItemSelect(
        context: Context,
        textViewSe: TextView,
        textViewUn: TextView,
        textViewUn1: TextView,
        resSe: Int,
        resUn: Int,
        resUn1: Int,
        ImageSe: ImageView,
        ImageUe: ImageView,
        ImageUe1: ImageView
    ) {

        textViewSe.setTextColor(context.resources.getColor(R.color.mirror_c_item_selected))
        textViewUn.setTextColor(context.resources.getColor(R.color.mirror_c_item_normal))
        textViewUn1.setTextColor(context.resources.getColor(R.color.mirror_c_item_normal))

        // The caller supplies the selected and unselected drawables, so resSe must be the selected
        // variant that matches ImageSe.
        ImageSe.setImageResource(resSe)
        ImageUe.setImageResource(resUn)
        ImageUe1.setImageResource(resUn1)


    }


}
