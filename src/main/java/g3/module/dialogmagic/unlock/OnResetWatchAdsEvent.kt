/*
 * Declares an empty class with no members, so an instance carries only its type.
 */
package g3.module.dialogmagic.unlock

class OnResetWatchAdsEvent
