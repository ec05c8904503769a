/*
 * Compresses the picked file first, then uploads it through the view model's products repository
 * together with the compressed file's name. The view model collects the result flow with a
 * GiftingResponseHandler of kind 0.
 */
package app.gifting

import id.zelory.compressor.Compressor
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel
import dagger.hilt.android.internal.managers.j_2
import java.io.File

suspend fun GiftingImageUploader(fileManager: j_2, file: File, fragment: GiftingSystemSheetFragment) {
    val compressedFile = Compressor.compress(fileManager, file)
    val viewModel = fragment.viewModelLazy.value as GiftingSystemViewModel
    viewModel.collectFlow(
        viewModel.productsRepository.uploadGiftingImage(
            compressedFile,
            compressedFile?.name,
        ),
        GiftingResponseHandler(viewModel, 0)
    )
}
