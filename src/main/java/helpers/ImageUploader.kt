package helpers

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.elmerio.features.store.ratingDetails.RatingRemoteMediaDataProvider
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Takes the pictures a picker returns, makes files of them through the media provider given to
 * [init], and hands each batch on through [attachmentsFlow].
 */
class ImageUploader(private val context: Context) {
    private var provider: RatingRemoteMediaDataProvider? = null
    private val attachments = MutableSharedFlow<List<File>>(extraBufferCapacity = 1)
    val attachmentsFlow: SharedFlow<List<File>> = attachments

    fun init(provider: RatingRemoteMediaDataProvider) {
        this.provider = provider
    }

    /** A camera or chooser result: the picture is the result's data. */
    fun onPickerResult(result: ActivityResult) = onPickerResult(listOfNotNull(result.data?.data))

    fun onPickerResult(uri: Uri?) = onPickerResult(listOfNotNull(uri))

    fun onPickerResult(uris: List<Uri>) {
        val files = uris.mapNotNull { provider?.fileOf(context, it) }
        if (files.isNotEmpty()) attachments.tryEmit(files)
    }
}
