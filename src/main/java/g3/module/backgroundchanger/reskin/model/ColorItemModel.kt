/*
 * Serializable colour item whose defaults give a SINGLE_COLOR item with two fixed colours and a
 * top-to-bottom gradient orientation.
 */
package g3.module.backgroundchanger.reskin.model

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import java.io.Serializable

data class ColorItemModel(
    var startColor: Int = Color.parseColor("#F66F4D"),
    var endColor: Int = Color.parseColor("#6B7984"),
    var hueColor: Int = Color.parseColor("#F66F4D"),
    var satuationColor: Int = Color.parseColor("#6B7984"),
    var gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    var type: String = BgChangeColorType.SINGLE_COLOR,
    var isLiked: Boolean = false,
) : Serializable {
    /**
     * These are declared in the class body, so index, name and the ads values are left out of
     * equals, hashCode, copy and toString.
     */
    var index: Int = 0
    var name = ""
    var percent_random_free = 0
    var time_ads = 0
}
