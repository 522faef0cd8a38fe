package g3.module.g3libfilter.data.config

import android.app.Activity
import android.content.Context
import android.util.Log

import java.io.IOException

class ConfigDataShape(private val context: Context) {
    private val listImageMask = ArrayList<String>()
    val ASSETS = "file:///android_asset"
    val FORMAT_LAYOUT = ".png"
    private val assetName = "layout/"

    /**
     * The context must be an Activity or the cast throws, and an IOException leaves the count at
     * 0.
     */
    private fun getTotalLayouts(): Int {
        var aLength = 0
        val path = "${assetName}${1}"

        try {
            aLength = (context as Activity).assets.list(path)!!.size
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return aLength
    }

    /**
     * Appends without clearing, so a second call returns every path twice. Three assets give
     * ".../layout/1/1.png" through ".../layout/1/3.png", whatever the files are actually named.
     */
    fun getListImage(): ArrayList<String>{
        val totalLayout = getTotalLayouts()
        for (index in 0 until totalLayout){
            val path = "${ASSETS}/${assetName}${1}/${index + 1}${FORMAT_LAYOUT}"
            Log.d("getListImage", "path=$path")
            listImageMask.add(path)
        }

        return listImageMask
    }
}
