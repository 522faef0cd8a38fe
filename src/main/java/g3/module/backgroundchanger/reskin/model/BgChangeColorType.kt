/*
 * String constants for the colour item kinds; ColorItemModel uses SINGLE_COLOR as its default
 * type.
 */
package g3.module.backgroundchanger.reskin.model

class BgChangeColorType {
    companion object{
        const val SINGLE_COLOR = "SINGLE_COLOR"
        const val GRADIENT_COLOR = "GRADIENT_COLOR"
        const val ADS_ITEM = "ADS_ITEM"
    }
}
