/*
 * Contract for per-position span sizes in a grid with 3 columns.
 */
package g3.libstoryui.reskin

internal interface ISpanSize {
    fun getSpanSize(position: Int): Int

    companion object {
        const val SPAN_COUNT = 3
    }
}
