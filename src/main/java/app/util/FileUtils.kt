package app.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import java.io.File

object FileUtils {

    /**
     * Copies what the uri points at into the app's cache folder, under the name its provider gives
     * (or the uri's last path segment), and returns that file.
     */
    fun copyUriToFile(context: Context, uri: Uri): File {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
        val file = File(context.cacheDir, File(name).name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}

/**
 * Shrinks the image file in place (Compressor's default size and quality, written back to the
 * same file).
 */
suspend fun File.trimMemory(context: Context) {
    val file = this
    Compressor.compress(context, file) {
        default()
        destination(file)
    }
}
