package lib.mylibutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * Screen, bitmap, file and thread helpers of the library.
 */
object UtilLibKotlin {
    private const val TAG = "UtilLibKotlin"
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    /** For example 16dp at density 2.0 gives 32px. */
    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float = dp * getDisplayMetrics(context).density

    @JvmStatic
    fun convertPixelsToDp(px: Float, context: Context): Float = px / getDisplayMetrics(context).density

    /**
     * Scales the bitmap to exactly newWidth x newHeight; note the height comes first. The source
     * bitmap is left as it is.
     */
    @JvmStatic
    fun getResizedBitmap(bitmap: Bitmap, newHeight: Int, newWidth: Int): Bitmap {
        val matrix = Matrix()
        matrix.postScale(newWidth.toFloat() / bitmap.width, newHeight.toFloat() / bitmap.height)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Where saveToInternalStorage writes fileName: the app's private files folder. */
    @JvmStatic
    fun getPathFile(context: Context, fileName: String): String = File(context.filesDir, fileName).absolutePath

    /**
     * Writes the bitmap to the app's private files folder at quality 100 and returns its path, or
     * "" when writing fails. With isOverride false an existing file is kept and its path returned.
     */
    @JvmStatic
    @JvmOverloads
    fun saveToInternalStorage(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        isOverride: Boolean,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ): String {
        val file = File(getPathFile(context, fileName))
        if (file.exists() && !isOverride) return file.absolutePath
        return try {
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            Log.e(TAG, "saveToInternalStorage $fileName: $e")
            ""
        }
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnectedToNetwork(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /** Runs the work on the main thread, after whatever is already queued there. */
    @JvmStatic
    fun handlerDoWork(handler: UtiLibThreadKotlin.IHandler) {
        mainHandler.post { handler.onWork() }
    }
}
