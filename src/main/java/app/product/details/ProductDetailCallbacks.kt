/*
 * Serves as one of several one-argument callbacks of a ProductDetailHolder, with kind picking what
 * the argument means: a price that rescales the installment list, a view click, or a selected id.
 */
package app.product.details

import android.view.View
import com.elmerio.models.LanguageWords

class ProductDetailCallbacks(val holder: ProductDetailHolder, val kind: Int) :
    (Any?) -> Unit {
    // The kind selects which holder callback this instance serves
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val price = value as Double
                holder.optionsAdapter.updateData(
                    ArrayList(
                        holder.productOptions?.getInstallments()?.map { installment ->
                            installment.copy().apply {
                                // Each installment shows the price split by its own count: a price
                                // of 120.0 over 3 gives 40.0, and a null count keeps the whole
                                // price.
                                amount = price / (installments?.toInt() ?: 1)
                            }
                        }.orEmpty()),
                    holder.languageWords ?: LanguageWords(),
                    holder.productOptions?.getPaymentMethods(),
                    holder.currencyCode
                )
            }

            1 -> {
                // The view is only checked by the cast; the click itself carries no data.
                value as View
                holder.onPrimaryClick?.invoke()
            }

            2 -> {
                holder.onImageClick?.invoke(value as View)
            }

            3 -> {
                value as View
                holder.onLikeClick?.invoke(false)
            }

            else -> {
                holder.onIdSelected?.invoke(value as String)
            }
        }
    }
}
