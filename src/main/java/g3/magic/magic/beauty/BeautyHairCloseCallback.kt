/*
 * Stateless singleton callback taking a Boolean; its invoke ignores the value and returns
 * immediately.
 */
package g3.magic.magic.beauty

object BeautyHairCloseCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
