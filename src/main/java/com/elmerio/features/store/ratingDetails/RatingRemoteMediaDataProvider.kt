package com.elmerio.features.store.ratingDetails

import android.content.Context
import android.net.Uri
import java.io.File

/** Where the rating screen's picked pictures come from: a picked item is copied into the cache as a file to upload. */
class RatingRemoteMediaDataProvider {
    fun fileOf(context: Context, uri: Uri): File? {
        if (uri.scheme == "file") return uri.path?.let(::File)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = input.use { source ->
            File.createTempFile("rating", ".jpg", context.cacheDir).also { f -> f.outputStream().use { source.copyTo(it) } }
        }
        return file
    }
}
