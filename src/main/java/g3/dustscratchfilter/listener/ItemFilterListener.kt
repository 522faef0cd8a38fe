/*
 * Item callbacks: edit with DataSuccess, filter position and file path; share a path.
 */
package g3.dustscratchfilter.listener

import g3.dustscratchfilter.entities.DataSuccess

interface ItemFilterListener {
    fun onEditClick(mDataSuccess : DataSuccess, mPositionFilter : Int, filePath: String)
    fun onShareClick(path: String)
}
