package g3.module.pichmanwithhuawei.data

class HuaweiBackground(private val eraseListener: EraseListener) {

    /**
     * check the chosen path:
     * an empty path is reported through pathEmpty, any other path is passed to checkFileSuccess
     */
    fun checkPath(path: String) {
        // Only the empty string counts as missing. A blank path such as spaces still goes to
        // checkFileSuccess.
        when {
            path.isEmpty() -> eraseListener.pathEmpty()
            else -> eraseListener.checkFileSuccess(path)
        }
    }

    interface EraseListener {
        fun checkFileSuccess(path: String)
        fun pathEmpty()
    }
}
