/*
 * Tags a DataCateFilter entry as a regular item or an ads entry.
 */
package g3.module.g3libfilter.data.entities

enum class TYPE_DATA {
    TYPE_ADS,
    TYPE_ITEM
}
