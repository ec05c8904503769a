package app.util

import java.io.File
import dagger.hilt.android.internal.managers.ViewComponentManager
import id.zelory.compressor.Compressor
import kotlin.jvm.internal.Ref

// Replaces the file with its compressed version when it has a png or jpg extension
internal suspend fun compressIfImage(file: Ref.ObjectRef<File>, context: ViewComponentManager.FragmentContextWrapper) {
    // The match is case-sensitive, so "photo.PNG" and ".jpeg" files are left unchanged.
    if (file.element.name.split(".").last() in listOf("png", "jpg")) {
        file.element = Compressor.compress(context, file.element)
    }
}
