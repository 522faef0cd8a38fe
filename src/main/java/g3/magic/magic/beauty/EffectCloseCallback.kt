/*
 * Singleton Boolean callback whose invoke discards its argument and performs no work.
 */
package g3.magic.magic.beauty

object EffectCloseCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
