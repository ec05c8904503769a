package app.product.details

import com.elmerio.models.ImageModel
import java.io.File

// Options view callbacks that forward a picked location (0) or an uploaded file (otherwise)
// to the holder's options view.
class ImageUploadLambda3(
    val owner: OptionsViewHolder,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Argument types depend on kind: (coordinates, address, option id) for 0, and (file, image,
     * option id) otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // The option id may be null here, while the file path below requires a non-null id.
            0 -> owner.binding.optionsView.setOptionLocation(
                p1 as DoubleArray,
                p2 as String,
                p3 as Long?
            )
            else -> owner.binding.optionsView.updateOptionFile(
                p1 as File,
                p2 as ImageModel?,
                p3 as Long
            )
        }
    }
}
