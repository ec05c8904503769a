package app.productoptions2

import app.image.FileCompressor
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import dagger.hilt.android.internal.managers.j_2
import java.io.File

class FileUploadCoroutine(
    val context: j_2,
    val file: File,
    val fragment: ProductOptionSheetFragment
) {

    /**
     * Compresses before uploading; the request id is the one saved when the picker opened.
     */
    suspend fun uploadFile() {
        val compressedFile = FileCompressor.compress(this.context, this.file)
        this.fragment.viewModelDelegate.value.uploadFile(compressedFile, compressedFile.name, this.fragment.imageRequestId)
    }
}
