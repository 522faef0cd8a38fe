/*
 * Serializable settings pair whose fields default to 10 and 60 when left out.
 */
package g3.module.backgroundchanger.reskin.obj

import java.io.Serializable

data class ColorMagicModel(val percent_random_free : Int = 10, val time_ads : Int = 60) : Serializable{

}
