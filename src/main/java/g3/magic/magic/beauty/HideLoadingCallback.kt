/*
 * Singleton Boolean callback whose invoke discards its argument and leaves all state unchanged.
 */
package g3.magic.magic.beauty

object HideLoadingCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
