/*
 * Stateless singleton callback taking a Boolean; invoke has no body, so calling it has no effect.
 */
package g3.magic.magic.beauty

object BrushCloseCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
