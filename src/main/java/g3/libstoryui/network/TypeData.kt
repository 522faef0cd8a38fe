/*
 * Tags each list entry as an ad placeholder or a regular story item.
 */
package g3.libstoryui.network

enum class TypeData {
    TYPE_ADS,
    TYPE_ITEM
}
