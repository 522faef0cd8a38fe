package g3.module.backgroundchanger.reskin.base

/**
 * Supplies a span size for each given adapter position.
 */
interface IBGChangeSpanSize {
    fun getSpanSize(position: Int) : Int
}
