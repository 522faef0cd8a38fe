/*
 * Supplies the fixed list of camera filter entries, each pairing a drawable resource with a key
 * string, rebuilt from scratch every time it is requested.
 */
package g3.module.cameraglitch.data

import g3.module.cameraglitch.R
import g3.module.cameraglitch.data.entities.DataConfigCamera

class ConfigData {
    /**
     * The list is reused across calls, so getDataKey always hands out this same instance and
     * refills it in place on the next call.
     */
    private val listDataConfig: ArrayList<DataConfigCamera> = ArrayList()
    fun getDataKey(): ArrayList<DataConfigCamera> {
        // Clearing first keeps repeated calls from appending duplicates, but a caller still
        // holding an earlier result sees it emptied and refilled.
        listDataConfig.clear()
        // List positions follow the order of these calls: 29 entries in all, from filter0 up to
        // filter30, in ascending drawable number.
        listDataConfig.add(DataConfigCamera(R.drawable.filter0, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter1, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter2, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter3, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter4, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter5, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter6, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter7, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter8, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter9, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter10, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter11, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter12, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter13, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter14, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter16, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter17, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter18, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter19, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter20, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter21, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter22, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter23, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter24, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter25, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter26, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter27, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter28, ""))
        listDataConfig.add(DataConfigCamera(R.drawable.filter30, ""))
        return listDataConfig
    }
}
