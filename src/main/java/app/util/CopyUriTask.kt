/*
 * A coroutine block that copies one content URI into a local file through FileUtils. It appends
 * the file to a list that FileImporter shares with the caller.
 */
package app.util

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class CopyUriTask(
    private val uri: Uri,
    private val owner: FileImporter,
    private val files: ArrayList<File>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireContext throws if the fragment is no longer attached when the coroutine runs, and
        // then no file is appended.
        val context = owner.fragment.requireContext()
        val file = FileUtils.copyUriToFile(context, uri)
        files += file
    }
}
