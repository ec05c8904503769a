/*
 * Builds a multipart body for an option image and uploads it through the owner's API. It reads the
 * access token first, then adds an option_id part and an image_file part. Only the resulting parts
 * list goes to uploadOptionImage.
 */
package app.remote

import app.flow.FlowUtils
import app.util.ListUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Date

class ImageUploadLambda(
    private val owner: CartRepository,
    private val imageFile: File,
    private val fileName: String?,
    private val optionId: Long
) {
    suspend operator fun invoke(): Any {
        var allParts: List<MultipartBody.Part>? = null

        val api = owner.getApi()
        val tokenFlow = owner.getConfigProvider().get()
        val accessToken = FlowUtils.first(tokenFlow)

        val builder = MultipartBody.Builder()
        builder.addFormDataPart("option_id", optionId.toString())

        // The extension comes from fileName split on dots; a null fileName yields null, which the
        // concatenations below render as "null".
        val extension = fileName
            ?.split(".")
            ?.let { ListUtils.last(it) }

        val file = imageFile
        // The sent name is the current epoch milliseconds plus the extension, so the local base
        // name is dropped; an unparseable media type becomes null.
        builder.addFormDataPart(
            "image_file",
            Date().time.toString() + "." + extension,
            file.asRequestBody(("image/" + extension).toMediaTypeOrNull())
        )

        allParts = builder.build().parts
        return api.uploadOptionImage(accessToken, allParts)
    }
}
