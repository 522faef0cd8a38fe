/*
 * Holds three lists of ad id strings: interstitial, native and banner. Each setter stores the new
 * list and logs it under the FacebookID tag.
 */
package g3.moduleadsmanager

import android.util.Log

class FacebookID {
    var listIdInterstitial = ArrayList<String>()
        set(listIdInterstitial) {
            // Only assigning a list logs; adding to the current list does not.
            field = listIdInterstitial
            Log.d("FacebookID", "listIdInterstitial = $listIdInterstitial")
        }
    var listIdNative = ArrayList<String>()
        set(listIdNative) {
            field = listIdNative
            Log.d("FacebookID", "listIdNative = $listIdNative")
        }
    var listIdBanner = ArrayList<String>()
        set(listIdBanner) {
            field = listIdBanner
            Log.d("FacebookID", "listIdBanner = $listIdBanner")
        }
}
