package app.remote

import com.elmerio.models.User
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Birthday, gender and names are always sent, the e-mail when given. The image part is added only when a file is given.
 */
suspend fun ProfileUpdateRequest(
    repository: AuthRepository,
    firstName: String,
    lastName: String,
    imageFile: File?,
    docName: String?,
    birthdayDate: String,
    gender: User.GenderType,
    email: String? = null
): Any? {
    val service = repository.authService
    val body = MultipartBody.Builder().apply {
        addFormDataPart("birthday", birthdayDate)
        addFormDataPart("gender", gender.name.lowercase())
        addFormDataPart("first_name", firstName)
        addFormDataPart("last_name", lastName)
        // The e-mail is sent when the form has one; an empty field leaves the stored one as it is.
        email?.takeIf { it.isNotEmpty() }?.let { addFormDataPart("email", it) }
        if (imageFile != null) {
            // Takes the text after the last dot, so "photo.png" gives "png". If docName is null,
            // the extension becomes the text "null".
            val extension = docName?.split(".")?.last()
            // The current time in milliseconds becomes the upload name, for example
            // "1700000000000.png".
            val name = "${Date().time}.$extension"
            val requestFile =
                imageFile.asRequestBody("image/$extension".toMediaTypeOrNull())
            addFormDataPart("image_file", name, requestFile)
        }
    }.build().parts
    return service.updateProfile(body)
}
