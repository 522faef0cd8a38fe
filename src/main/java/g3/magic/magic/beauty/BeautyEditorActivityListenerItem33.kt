/*
 * Supplies one shared callback object; invoking it performs no work and keeps no state.
 */
package g3.magic.magic.beauty

internal object BeautyEditorActivityListenerItem33 : () -> Unit {
    override fun invoke() {

    }
}
