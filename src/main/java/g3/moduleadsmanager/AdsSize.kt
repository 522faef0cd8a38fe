/*
 * Plain holder for three nullable strings, screen, key and size, each starting null.
 */
package g3.moduleadsmanager

class AdsSize {
    var screen: String? = null
    var key: String? = null
    var size: String? = null
}
