/*
 * Uploads files as a multipart feedback form through the store API. Each file becomes an indexed
 * part, named from the current millisecond time plus its extension and typed by its file name.
 */
package app.remote

import java.io.File
import java.net.URLConnection
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackUploadLambda(private val repo: StoreRepository, private val fileList: ArrayList<File>) {
    suspend operator fun invoke(): Any? {
        val builder = okhttp3.MultipartBody.Builder()
        builder.addFormDataPart("type", "feedback")

        fileList.forEachIndexed { index, file ->
            val extension = file.name.split(".").last()
            val name = "${Date().time}.$extension"
            // If no content type can be guessed from the name, the part is sent without a media
            // type.
            val requestBody = file.asRequestBody(URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull())

            builder.addFormDataPart("files[$index]", name, requestBody)
        }

        val parts = builder.build().parts
        return repo.storeApi.uploadFile(parts)
    }
}
