/*
 * Stateless singleton callback taking a Boolean; its invoke ignores the argument and does nothing.
 */
package g3.magic.magic.beauty

object CropCloseCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
