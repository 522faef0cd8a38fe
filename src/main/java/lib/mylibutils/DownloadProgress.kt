package lib.mylibutils

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import java.io.IOException

/**
 * Blocking download that reports progress: run() must be called off the main thread. On an HTTP
 * success the body is handed to onResponse, and update() is called as the caller reads it.
 */
class DownloadProgress {

    interface ProgressListener {
        /** contentLength is -1 when the server does not send it; done is true at end of body. */
        fun update(bytesRead: Long, contentLength: Long, done: Boolean)

        /** statusCode is the HTTP status, or -1 when no response came (network error). */
        fun onFailed(statusCode: Int, errorMessage: String)

        fun onResponse(responseBody: ResponseBody)
    }

    fun run(url: String, listener: ProgressListener) {
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor { chain ->
                val response = chain.proceed(chain.request())
                val body = response.body ?: return@addNetworkInterceptor response
                response.newBuilder().body(ProgressResponseBody(body, listener)).build()
            }
            .build()
        try {
            val response = client.newCall(Request.Builder().url(url).build()).execute()
            val body = response.body
            if (!response.isSuccessful || body == null) {
                listener.onFailed(response.code, response.message)
                response.close()
                return
            }
            listener.onResponse(body)
        } catch (e: IOException) {
            listener.onFailed(-1, e.toString())
        }
    }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val listener: ProgressListener
    ) : ResponseBody() {
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var totalRead = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    if (read != -1L) totalRead += read
                    listener.update(totalRead, body.contentLength(), read == -1L)
                    return read
                }
            }.buffer()
        }

        override fun contentType() = body.contentType()

        override fun contentLength() = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
