/*
 * Dispatches three-argument callbacks from the options view, product cells, product header and
 * options sheet. kind picks the branch and also decides how owner, target and the arguments are
 * cast. Kind 0 forwards a total-cost change to the holder's listener, recomputes each installment
 * amount from the parsed total, and hands the result to a delayed task on the main thread. Kinds 1
 * to 3 forward an image click. Any other kind opens a map fragment whose callback reports back to
 * the options sheet.
 */
package app.product.details

import android.os.Handler
import android.os.Looper
import app.location.mapFragmentArguments
import app.options.OptionsDelayedTask
import app.product.like.ProductCellView
import app.product.like.ProductCellView2
import app.payment.sheet.DispatchRunnable
import app.productdetails2.ProductHeaderController
import app.util.parsePrice
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.models.BaseProduct
import com.elmerio.models.MapLocation

// Three-argument callbacks of the product options and product image views; [kind] picks the behaviour.
class OptionsLambda3(
    val kind: Int,            // 0 = total cost change ; 1/2/3 = image click ; otherwise = map location pick
    val owner: Any,           // total cost: OptionsViewHolder ; image click: the cell/header ; map: ProductOptionSheetFragment
    val target: Any,          // total cost / map: OptionsView ; image click: the product
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Arguments are cast per branch, so a caller must pass the types its kind expects, or a
     * ClassCastException is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // Forward the new total to the holder's listener and recalculate the installment amounts.
            0 -> {
                val total = p1 as String
                val totalWithoutDash = p2 as String
                val previousPrice = p3 as String
                val holder = owner as OptionsViewHolder

                // The listener gets the total as given, while the installment math uses
                // totalWithoutDash through parsePrice.
                holder.totalCostListener?.invoke(total, previousPrice)

                val totalCostCleaned = parsePrice(totalWithoutDash)
                val installmentsView = target as OptionsView
                // amount is set on the result of copy(), not on the settings manager's entry. A
                // null count divides by 1: a total of 300 with count 3 gives 100 each, and with a
                // null count gives 300.
                val updatedInstallments = installmentsView.settingsManager.installments.map { inst ->
                    inst.copy().apply {
                        amount = totalCostCleaned /
                                (installments?.toInt() ?: 1)
                    }
                }

                // The recomputed list is applied 200 ms later on the main looper, not during this
                // call.
                Handler(Looper.getMainLooper()).postDelayed(
                    OptionsDelayedTask(holder, updatedInstallments, installmentsView, 3),
                    200
                )
            }

            1 -> (owner as ProductCellView).argOnImageClick?.invoke(target as BaseProduct)

            2 -> (owner as ProductCellView2).argOnImageClick?.invoke(target as BaseProduct)

            // The header gets the product's image list, or an empty list when images is null,
            // along with p1 as an Int.
            3 -> (owner as ProductHeaderController).onProductImageClicked.invoke(
                (target as BaseProduct).images ?: arrayListOf(),
                p1 as Int
            )

            else -> {
                val optionId = p1 as Long?
                val value = p2 as String
                val isMultiple = p3 as Boolean

                val mapFragment = MapFragment()
                // In multiple mode, arguments are set only when a selected map option has a
                // non-empty value list; otherwise the fragment opens with no arguments.
                if (isMultiple) {
                    // Pre-populate from an existing selected map option, if it has coordinates
                    val selectedLocation = (target as OptionsView).selectedOptionsList
                        .firstOrNull { it.isMap }
                        ?.value as ArrayList<*>?
                    if (selectedLocation != null && selectedLocation.isNotEmpty()) {
                        mapFragment.arguments = mapFragmentArguments(
                            MapLocation(
                                (selectedLocation[0] as String).toDouble(),
                                (selectedLocation[1] as String).toDouble(),
                                "",
                                true
                            ),
                            value,
                            10
                        )
                    }
                } else {
                    // Single mode always opens the map with null coordinates.
                    mapFragment.arguments = mapFragmentArguments(
                        MapLocation(
                            null,
                            null,
                            "",
                            true
                        ),
                        value,
                        10
                    )
                }

                val sheet = owner as ProductOptionSheetFragment
                // The callback is set before show and receives the sheet, the option id and the
                // map fragment itself.
                mapFragment.callback = DispatchRunnable(
                    sheet,
                    optionId,
                    mapFragment,
                    2
                )
                // The map is shown through the sheet's parent fragment manager under the tag
                // "MapFragment".
                mapFragment.show(
                    sheet.parentFragmentManager,
                    "MapFragment"
                )
            }
        }
    }
}
