/*
 * A coroutine block that copies each URI, in order, into a local file and appends each file to the
 * list shared with FileImporter.
 */
package app.util

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class CopyUrisTask(
    private val uris: List<Uri>,
    private val owner: FileImporter,
    private val files: ArrayList<File>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (uri in uris) {
            // The context is fetched again for every URI. If the fragment detaches partway,
            // requireContext throws and stops the loop, and the files already appended stay in the
            // list.
            val context = owner.fragment.requireContext()
            val file = FileUtils.copyUriToFile(context, uri)
            files += file
        }
    }
}
