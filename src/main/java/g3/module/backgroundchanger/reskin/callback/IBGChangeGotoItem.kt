package g3.module.backgroundchanger.reskin.callback

/**
 * Jumps to an item by index; item, data and category name are optional, and the name defaults to
 * empty.
 */
interface IBGChangeGotoItem {
    fun gotoItem(
        index: Int,
        item: Any? = null,
        data: Any? = null,
        nameCate : String? = ""
    )
}
