package lib.managerstorage

/**
 * Answer of ManagerStorage.getListALL, on the main thread: how many files the folder holds
 * (sub-folders not counted), or a failure.
 */
interface OnListAllListener {
    fun OnSuccessListener(totalItem: Int)
    fun OnFailListener()
}
