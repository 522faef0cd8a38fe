/*
 * The three positions an entry can take: start, center or end.
 */
package g3.module.g3libfilter.data.entities

enum class DataPosition {
    TYPE_START,
    TYPE_CENTER,
    TYPE_END
}
