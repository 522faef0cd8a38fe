/*
 * Holds one string key constant, shared through the companion object.
 */
package g3.inapppurchase.helper

class PurchaseHelperConstant {
    companion object {
        const val KEY_PURCHASE_ITEM = "KEY_PURCHASE_ITEM"
    }
}
