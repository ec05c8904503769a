/*
 * Starts copying the chosen URIs to local files on the fragment's lifecycle scope and returns the
 * list those copies fill. The copy tasks append to the list as they run, so it may still be
 * filling after this function returns. The copies are tied to the fragment's lifecycle.
 */
package app.util

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File

class FileImporter(val fragment: Fragment) {
    fun importFiles(uris: List<Uri>? = null, uri: Uri? = null): ArrayList<File> {
        // Filled asynchronously by the launched copy tasks
        val files = ArrayList<File>()
        fragment.apply {
            // A null or empty list starts no task. If both arguments are given, two tasks are
            // launched and both append to the same list.
            if (uris?.isNotEmpty() == true) {
                lifecycleScope.launch(block = CopyUrisTask(uris, this@FileImporter, files))
            }
            if (uri != null) {
                lifecycleScope.launch(block = CopyUriTask(uri, this@FileImporter, files))
            }
        }
        return files
    }
}
