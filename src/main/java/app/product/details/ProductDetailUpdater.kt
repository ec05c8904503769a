/*
 * Performs one of three updates for an OptionsViewHolder, chosen by kind: selecting an option by
 * id, rescaling the installment list to a new price, or copying the options view's current choices
 * into a product.
 */
package app.product.details

import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords

class ProductDetailUpdater(val owner: OptionsViewHolder, val kind: Int) :
    (Any?) -> Unit {
    // The kind selects which update this instance performs
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val optionId = value as Long?
                if (optionId != null) {
                    owner.binding.optionsView.onOptionSelected(optionId)
                }
            }

            1 -> {
                val price = value as Double
                owner.adapter.updateData(
                    ArrayList(owner.settings?.getInstallments()?.map { installment ->
                        installment.copy().apply {
                            amount = price / (installments?.toInt() ?: 1)
                        }
                    }.orEmpty()),
                    owner.languageWords ?: LanguageWords(),
                    owner.settings?.getPaymentMethods(),
                    owner.totalText
                )
            }

            else -> {
                val product = value as BaseProduct
                // Clearing first makes the product hold exactly the current selection, with
                // nothing left over from an earlier copy.
                product.cachedSelectedOptions.clear()
                product.cachedSelectedOptions.addAll(owner.binding.optionsView.getSelectedOptionsList())
            }
        }
    }
}
