/*
 * Declares an empty class with no fields or members, so only its type carries meaning.
 */
package g3.module.libstickermagic.event

class StickerUpdateItemCateEvent
