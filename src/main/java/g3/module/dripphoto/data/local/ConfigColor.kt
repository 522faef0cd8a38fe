/*
 * Supplies the fixed palette for drip colouring. Each entry pairs a drawable resource used as the
 * swatch with the colour resource it applies.
 */
package g3.module.dripphoto.data.local

import g3.module.dripphoto.R
import g3.module.dripphoto.data.entities.DripColor

class ConfigColor {
    private val listColor : ArrayList<DripColor> = ArrayList()

    /**
     * Appends nine entries to listColor, with the white entry first, and returns the field itself
     * rather than a copy.
     */
    fun getColorDrip() : ArrayList<DripColor>{
        listColor.add(DripColor( R.drawable.custom_color, R.color.colorWhile))
        listColor.add(DripColor( R.drawable.custom_color1, R.color.color_item1))
        listColor.add(DripColor( R.drawable.custom_color2, R.color.color_item2))
        listColor.add(DripColor( R.drawable.custom_color3, R.color.color_item3))
        listColor.add(DripColor( R.drawable.custom_color4, R.color.color_item4))
        listColor.add(DripColor( R.drawable.custom_color5, R.color.color_item5))
        listColor.add(DripColor( R.drawable.custom_color6, R.color.color_item6))
        listColor.add(DripColor( R.drawable.custom_color7, R.color.color_item7))
        listColor.add(DripColor( R.drawable.custom_color8, R.color.color_item8))

        return listColor
    }
}
