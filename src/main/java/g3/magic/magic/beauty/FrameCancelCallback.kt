/*
 * Singleton Boolean callback with an empty invoke, so it changes no state when called.
 */
package g3.magic.magic.beauty

object FrameCancelCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
