/*
 * A do-nothing handler; whatever Boolean arrives, no state changes.
 */
package g3.magic.magic.beauty

/**
 * Shared singleton; any Boolean passed in leaves no effect.
 */
internal object BeautyEditorActivityTensorflowCloseCallback : (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {

    }
}
