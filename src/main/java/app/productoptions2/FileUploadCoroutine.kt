/*
 * Compresses the given image file with the Compressor library, then passes the compressed file,
 * its name and the fragment's image request id to the view model's upload call.
 */
package app.productoptions2

import id.zelory.compressor.Compressor
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.io.File

class FileUploadCoroutine(
    val context: ViewComponentManager.FragmentContextWrapper,
    val file: File,
    val fragment: ProductOptionSheetFragment
) {

    suspend fun uploadFile() {
        val compressedFile = Compressor.compress(this.context, this.file)
        this.fragment.viewModelDelegate.value.uploadFile(compressedFile, compressedFile.name, this.fragment.imageRequestId)
    }
}
