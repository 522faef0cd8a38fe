/*
 * Stateless singleton callback taking a Boolean; its invoke ignores the value and returns
 * immediately.
 */
package g3.magic.magic.beauty

object DripCloseCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
