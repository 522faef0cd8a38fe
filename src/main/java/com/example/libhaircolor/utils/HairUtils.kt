/*
 * Plain process-wide vars that HairAdapter reads when binding rows and HairColorFactory reads when
 * building its path. The setters only assign, so the folder must be set before the first fetch.
 */
package com.example.libhaircolor.utils

import android.graphics.Bitmap

/**
 * Shared state of the hair-colour module: the API folder the host app sets, the VIP and
 * video-unlock flags, and bitmap resizing.
 */
object HairUtils {
    var FOLDER_API: String = ""
    var premiumUser: Boolean = false
    var unLockedByAds: Boolean = false

    fun setUrlFrame(folder: String) {
        FOLDER_API = folder
    }

    fun setPremium(premium: Boolean) {
        premiumUser = premium
    }

    fun setUnLockAds(unLock: Boolean) {
        unLockedByAds = unLock
    }

    /** A null bitmap stays null (DrawHairColorView resizes its bitmaps before they are all set). */
    fun getResizedBitmap(bitmap: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        // Takes height before width, the reverse of createScaledBitmap's order.
        return bitmap?.let { Bitmap.createScaledBitmap(it, newWidth, newHeight, true) }
    }
}
