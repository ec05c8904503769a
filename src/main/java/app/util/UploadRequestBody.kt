/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and reports upload progress on the
 * main thread. writeTo reads the file in a loop. For each chunk it posts a ProgressPercentRunnable
 * carrying the bytes sent so far and the file length, then writes the chunk to the sink.
 * contentLength is the file's size when it is called.
 */
package app.util

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

class UploadRequestBody(@JvmField val file: File, @JvmField val callback: IntegerCallbackAdapter) : RequestBody() {
    @JvmField val contentType = "file"

    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return "$contentType/*".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(2048)
        var uploaded: Long = 0
        FileInputStream(file).use {
            val handler = Handler(Looper.getMainLooper())
            while (true) {
                val read = it.read(buffer)
                if (read == -1) break
                // The runnable gets the count before this chunk is added, so the first post
                // carries 0.
                handler.post(ProgressPercentRunnable(this, uploaded, fileLength))
                uploaded += read
                sink.write(buffer, 0, read)
            }
        }
    }
}
