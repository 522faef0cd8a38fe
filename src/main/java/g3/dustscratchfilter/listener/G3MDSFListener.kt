/*
 * Callbacks: editor click with a DataSuccess and filter position; share a file path.
 */
package g3.dustscratchfilter.listener

import g3.dustscratchfilter.entities.DataSuccess

interface G3MDSFListener {
    fun onClickEditor(mDataSuccess : DataSuccess, mPositionFilter : Int)
    fun onClickShare(mFilePath : String)
}
