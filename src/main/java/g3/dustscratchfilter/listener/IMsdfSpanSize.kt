/*
 * Supplies the span size for the item at a given position.
 */
package g3.dustscratchfilter.listener

interface IMsdfSpanSize {
    fun getSpanSize(position : Int) : Int
}
