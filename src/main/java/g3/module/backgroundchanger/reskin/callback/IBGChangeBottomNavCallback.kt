package g3.module.backgroundchanger.reskin.callback

/**
 * Notifies a listener of the newly selected tab position.
 */
interface IBGChangeBottomNavCallback {
    fun onTabChange(pos: Int)
}
