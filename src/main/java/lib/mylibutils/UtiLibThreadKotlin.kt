package lib.mylibutils

/**
 * Thread helpers of the library; IHandler is the work handed to UtilLibKotlin.handlerDoWork,
 * which runs it on the main thread.
 */
class UtiLibThreadKotlin {
    interface IHandler {
        fun onWork()
    }
}
