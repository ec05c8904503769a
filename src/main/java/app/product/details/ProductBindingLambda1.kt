/*
 * Casts its single argument according to kind and forwards it to the holder's listeners, options
 * view or installments adapter. Kinds 1 and 2 both call onEditOptionsClick, and any kind above 9
 * copies the view's selected options into the product's cache. invoke returns Unit from every
 * branch.
 */
package app.product.details

import android.view.View
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords

// One-argument callbacks of the product details view holder; [kind] picks the behaviour.
class ProductBindingLambda1(
    val owner: ProductDetailsViewHolder,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Recalculate the installment amounts for the new total and refresh the list
            0 -> {
                val cost = p1 as Double

                // Each amount is the cost divided by the installment count, or the whole cost when
                // the count is null: a cost of 120 with count 4 gives 30.
                val installments = owner.binding.optionsView.settingsManager.installments.map { installment ->
                    installment.copy().apply {
                        amount = cost / (this.installments?.toInt() ?: 1)
                    }
                }

                // Missing language words fall back to a new LanguageWords(), and the mapped list
                // is wrapped in a new ArrayList for the adapter.
                owner.installmentsAdapter.updateData(
                    ArrayList(installments),
                    owner.languageWords ?: LanguageWords(),
                    owner.binding.optionsView.settingsManager.getStoreSetting().payments,
                    owner.currentCurrency
                )
            }

            1 -> owner.onEditOptionsClick?.invoke()

            2 -> owner.onEditOptionsClick?.invoke()

            3 -> owner.sizeGuideFormatter?.invoke()

            4 -> {
                // A null option id skips clearing entirely.
                val optionId = p1 as Long?
                optionId?.let { owner.binding.optionsView.clearOptionImages(it) }
            }

            5 -> {
                val id = p1 as String

                owner.priceFormatter?.invoke(id)
            }

            6 -> owner.totalCostHandler?.invoke()

            7 -> owner.sectionHandler?.invoke(false)

            8 -> {
                val view = p1 as View?

                owner.quantityFormatter?.invoke(view)
            }

            9 -> {
                val quantity = p1 as Int

                owner.binding.optionsView.setProductQuantity(quantity)
            }

            else -> {
                val product = p1 as BaseProduct

                // Clearing before addAll replaces the cache rather than appending, so repeated
                // calls do not duplicate entries.
                product.cachedSelectedOptions.clear()
                product.cachedSelectedOptions.addAll(owner.binding.optionsView.getSelectedOptionsList())
            }
        }
        return Unit
    }
}
