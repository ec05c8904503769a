/*
 * Forwards two-argument callbacks to the product details holder's options view, with id choosing
 * the call. 0 sets an option's color, 1 updates an option image, and any other id reports upload
 * progress. Arguments are cast per branch, so callers must pass the types their id expects.
 */
package app.product.details

import com.elmerio.models.ImageModel

class ProductActionLambda2(
    val outer: ProductDetailsViewHolder,
    val id: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (id) {
            0 -> {
                val colorHex = p1 as String
                val optionId = p2 as Long?

                outer.binding.optionsView.setOptionColor(
                    optionId,
                    colorHex
                )
            }

            1 -> {
                val image = p1 as ImageModel
                val optionId = p2 as Long

                outer.binding.optionsView.updateOptionImage(
                    image,
                    optionId
                )
            }

            else -> {
                val optionId = p1 as Int
                val id = p2 as Long
                outer.binding.optionsView.updateUploadProgress(
                    optionId,
                    id
                )
            }
        }
    }
}
