/*
 * Keeps an in-memory list of T mirrored in Hawk under the folderCache key. The list is loaded at
 * construction and by updateList. addCacheItem and removeItem write the whole list back after each
 * change.
 */
package g3.module.module_camera.widget

import com.orhanobut.hawk.Hawk

class HawkUtils<T>(private val folderCache: String) {

    private var listDataCache = arrayListOf<T>()

    init {
        listDataCache = Hawk.get<ArrayList<T>>(folderCache, arrayListOf())
    }

    fun addCacheItem(item: T) {
        listDataCache.add(item)
        Hawk.put(folderCache, listDataCache)
    }

    fun getListAllDataCache(): java.util.ArrayList<T> {
        return listDataCache
    }

    fun isItemExist(item: T): Boolean {

        for (i in listDataCache) {
            if (i == item) {
                return true
            }
        }
        return false
    }

    fun updateList() {
        listDataCache = Hawk.get<ArrayList<T>>(folderCache, arrayListOf())
    }

    fun removeItem(item: T) {
        for (i in listDataCache) {
            if (i == item) {
                listDataCache.remove(item)
                Hawk.put(folderCache, listDataCache)
                // Leaving the loop right after remove avoids iterating a modified list. Only the
                // first equal item is removed.
                break
            }
        }
    }

    fun addAllDataCache(list: ArrayList<T>) {
        // Replaces the contents in memory only. Storage keeps the old list until the next
        // addCacheItem or removeItem.
        listDataCache.clear()
        listDataCache.addAll(list)
    }
}
