/*
 * Both callbacks have empty default bodies, so an implementer overrides only the events it needs.
 */
package g3.magic.module.stickerview.customview.sticker.event

/**
 * Told by StickerView when a finger moves on it and when the gesture ends; both do nothing unless
 * overridden.
 */
interface OnTouchStickerViewListener {
    fun onTouchMove() {}

    fun onTouchUp() {}
}
