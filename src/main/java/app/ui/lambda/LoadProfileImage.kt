/*
 * Compresses the picked image file, stores the compressed file and its name on the fragment, then
 * shows the picture from the original uri.
 */
package app.ui.lambda

import android.net.Uri
import id.zelory.compressor.Compressor
import com.elmerio.features.store.profile.ProfileFragment
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.io.File

suspend fun loadProfileImage(
    context: ViewComponentManager.FragmentContextWrapper, file: File, fragment: ProfileFragment, uri: Uri
) {
    val compressedFile = Compressor.compress(context, file)
    fragment.avatarFile = compressedFile
    fragment.avatarUrl = compressedFile.name
    fragment.binding?.avatarImage?.setImageURI(uri)
}
