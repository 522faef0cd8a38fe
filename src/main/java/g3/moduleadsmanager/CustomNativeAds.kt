/*
 * Holds two nullable colour strings, for text and background.
 */
package g3.moduleadsmanager

class CustomNativeAds {
    var textColor : String? = null
    var bgColor : String? = null
}
