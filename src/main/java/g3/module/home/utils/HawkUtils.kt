/*
 * Keeps a list of items in memory, mirrored to Hawk storage under the key passed as folderCache.
 * The constructor loads the list once, and adds and removals write the whole list back.
 */
package g3.module.home.utils

import com.orhanobut.hawk.Hawk

class HawkUtils<T>(private val folderCache: String) {
    private var listDataCache = arrayListOf<T>()

    init {
        // Falls back to an empty list when nothing is stored under the key.
        listDataCache = Hawk.get(folderCache, arrayListOf())
    }

    fun addCacheItem(item: T) {
        listDataCache.add(item)
        Hawk.put(folderCache, listDataCache)
    }

    fun getListAllDataCache(): ArrayList<T> {
        return listDataCache
    }

    fun isItemExist(item: T): Boolean {
        listDataCache.forEach {
            if (it == item) {
                return true
            }
        }
        return false
    }

    /**
     * Only the first item equal to the argument is removed, and the loop exits at once after the
     * change.
     */
    fun removeItem(item: T) {
        listDataCache.forEach {
            if (it == item) {
                listDataCache.remove(item)
                Hawk.put(folderCache, listDataCache)
                return
            }
        }
    }

    /**
     * Changes only the in-memory list; storage is rewritten on the next add or remove.
     */
    fun addAllDataCache(list: ArrayList<T>) {
        listDataCache.clear()
        listDataCache.addAll(list)
    }

}
