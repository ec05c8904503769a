/*
 * Routes a two-argument option selection to the holder's options view, with kind picking how each
 * argument is cast.
 */
package app.product.details

import com.elmerio.models.ImageModel

class OptionChangeCallback(val owner: OptionsViewHolder, val kind: Int) :
    Function2<Any?, Any?, Unit> {
    // The kind tells which option selection the arguments describe
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val colorHex = p1 as String
                // Only this kind accepts a null id; the other kinds fail at the cast when the id
                // is null.
                owner.binding.optionsView.onColorSelected((p2 as Long?), colorHex)
            }

            1 -> {
                val image = p1 as ImageModel
                owner.binding.optionsView.onImageSelected(image, (p2 as Long))
            }

            else -> {
                owner.binding.optionsView.onValueSelected((p1 as Int), (p2 as Long))
            }
        }
    }
}
