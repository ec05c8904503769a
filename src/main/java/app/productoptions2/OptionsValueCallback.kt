/*
 * Callback adapter whose kind picks one of two behaviours: storing an image request id and opening
 * the picker, or forwarding upload percentages to the options view.
 */
package app.productoptions2

import app.util.createImagePickerIntent
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment

/**
 * Kind 0 opens the image picker for a request id; any other kind reports upload progress.
 */
class OptionsValueCallback(
    val fragment: ProductOptionSheetFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                // Stored before the picker opens, so FileUploadCoroutine can later send the picked
                // file with this id.
                this.fragment.imageRequestId = value as Long
                this.fragment.imageLauncher.launch(createImagePickerIntent())
            }

            else -> {
                val intValue = value as Int
                // Values of 100 or more are not forwarded; value must be a non-null Int or the
                // cast throws.
                if (intValue < 100) {
                    this.fragment.binding!!.optionsView.updateUploadProgress(
                        intValue,
                        this.fragment.optionRequestId
                    )
                }
            }
        }
    }
}
