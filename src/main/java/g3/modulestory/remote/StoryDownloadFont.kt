/*
 * Downloads a font file over HTTP and saves it into a fixed folder under the app cache directory,
 * reporting the outcome through two callbacks. loadFont enqueues an asynchronous request built
 * from parameterName, and the response body is streamed to disk under fontName. Success is
 * signalled only after the write finishes without an IOException. A non-successful response, a
 * missing body, a write failure and a network failure all end in onLoadFontError.
 */
package g3.modulestory.remote

import android.content.Context
import android.util.Log
import g3.modulestory.api.StoryBrushClient
import g3.modulestory.api.StoryTheBrushDBInterface
import g3.modulestory.utils.StoryConstant
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryDownloadFont(
    private val context: Context,
    private val urlApi: String,
    private val parameterName: String,
    private val fontName: String,
    private val onLoadFontSuccess:()->Unit,
    private val onLoadFontError:()->Unit
) {
    /**
     * The client is built from urlApi when this object is created, so each instance talks to one
     * base URL.
     */
    private val apiService: StoryTheBrushDBInterface =
        StoryBrushClient.getClient(urlApi)

    fun loadFont(){
        val call = apiService.downloadFont(parameterName)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    // Success is reported only when the body is present and fully written to disk.
                    if (response.body()?.let { writeResponseBodyToDisk(it) } == true) {
                        onLoadFontSuccess()
                    } else {
                        onLoadFontError()
                    }
                } else {
                    onLoadFontError()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
             onLoadFontError()
            }
        })
    }

    /**
     * Streams the body into cacheDir/STORY_FONT_FOLDER/fontName, replacing any existing file of
     * that name, and returns true only if the whole stream was copied and flushed.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody): Boolean {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        return try {
            try {
                var folderPath: String = context.cacheDir.path + File.separator + StoryConstant.STORY_FONT_FOLDER
                val file = File(folderPath)
                // A failed mkdirs is only logged; opening the output file then throws
                // FileNotFoundException, an IOException, so the method returns false.
                if (!file.exists()) {
                    val wasSucessfull = file.mkdirs()
                    Log.d("TTT", "Create folder font to download: $wasSucessfull")
                }

                folderPath += File.separator + fontName
                val futureStudioIconFile = File(folderPath)
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                val fileReader = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                true
            } catch (e: IOException) {
                false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            false
        }
    }
}
