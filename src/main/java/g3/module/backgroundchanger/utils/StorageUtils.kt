package g3.module.backgroundchanger.utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class StorageUtils {
    companion object {
        @JvmStatic
        fun saveImageToInternalStorage(mContext: Context?, bitmap: Bitmap): String {
            // Initializing a new file
            // The bellow line return a directory in internal storage
            val wrapper = ContextWrapper(mContext);
            // Private app directory, created if absent and not readable by other apps.
            val dir = wrapper.getDir("BGChange_Images", Context.MODE_PRIVATE);
            // Clears every earlier file first so only one image is kept; listFiles returning null
            // throws here.
            dir.listFiles()!!.forEach {
                it.delete();
            }
            // Fixed name, so each save overwrites the last and the returned path is always the
            // same.
            val fileSave = File(dir, "temp_auto_bgchange.jpg");
            try {
                // Get the file output stream
                val stream: OutputStream = FileOutputStream(fileSave, false);
                // Compress bitmap
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                // Flush the stream
                stream.flush();

                // Close stream
                stream.close();
            } catch (e: IOException) {
                // Write failures are only logged; the path is still returned even if no valid file
                // exists.
                e.printStackTrace();
            }

            // Return the saved image path
            return fileSave.absolutePath
        }
    }
}
