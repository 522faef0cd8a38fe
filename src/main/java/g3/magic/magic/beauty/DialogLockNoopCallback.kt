/*
 * Stateless singleton callback with no arguments; its invoke performs no work at all.
 */
package g3.magic.magic.beauty

object DialogLockNoopCallback : () -> Unit {
    override fun invoke() {

    }
}
