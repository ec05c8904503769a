/*
 * Copies a picked image Uri into a file, uploads it as a cart file tagged with the fragment's
 * option request id, and then shows the file in the options view. Upload progress reaches the view
 * through OptionsValueCallback kind 1, which is given to the multipart body.
 */
package app.productoptions2

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.util.copyUriToFile
import app.util.createImageMultipart
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import dagger.hilt.android.internal.managers.ViewComponentManager

class UploadImageCoroutine(
    val fragment: ProductOptionSheetFragment,
    val uri: Uri
) {

    suspend fun uploadImage() {
        val file = copyUriToFile(this.fragment.context as ViewComponentManager.FragmentContextWrapper?, this.uri, this.fragment.lifecycleScope)
        // When copying yields no file, nothing is uploaded or shown.
        if (file != null) {
            this.fragment.viewModelDelegate.value
                .uploadCartFile(file, file.name, this.fragment.optionRequestId,
                    createImageMultipart(file, file.name, OptionsValueCallback(this.fragment, 1)))
            // The binding must still exist when this runs, or the non-null assertion throws.
            this.fragment.binding!!
                .optionsView.updateOptionFile(file, null, this.fragment.optionRequestId)
        }
    }
}
