/*
 * Pairs an ad unit id with an eCPM tier name. getValue ranks tiers: MAX 4, HIGH 3, MEDIUM 2, and
 * anything else, including ALL_PRICES_ECPM or unknown text, 1.
 */
package lib.admob

class IdAdsModel {
    var idAds: String = ""
    var typeECPM: String = ALL_PRICES_ECPM

    companion object {

        const val ALL_PRICES_ECPM = "ALL_PRICES_ECPM"
        const val MAX_ECPM = "MAX_ECPM"
        const val HIGH_ECPM = "HIGH_ECPM"
        const val MEDIUM_ECPM = "MEDIUM_ECPM"

        fun getValue(typeEcpm: String): Int{
            return if (typeEcpm == MAX_ECPM){
                4
            }
            else if (typeEcpm == HIGH_ECPM){
                3
            }
            else if (typeEcpm == MEDIUM_ECPM){
                2
            }
            else{
                1
            }
        }
    }
}
