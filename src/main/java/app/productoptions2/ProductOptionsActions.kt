/*
 * Zero-argument actions for the product option sheet, one per kind. Kind 0 submits the chosen
 * options: straight to the view model when the product is not in the cart, otherwise to the
 * fragment's onFileUploaded listener if set, or else through SubmitOptionsCoroutine. Kind 1 asks
 * the parent to open the notify-me sheet. Kinds 2 and 3 read boolean flags from the fragment
 * arguments, and the last kind reads the product from them.
 */
package app.productoptions2

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.ralbeza.OpenNotifyMeSheet
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.BaseProduct
import kotlinx.coroutines.launch

/**
 * Kinds 0 and 1 are click actions; kinds 2, 3 and the rest read the fragment arguments.
 */
class ProductOptionsActions(
    val fragment: ProductOptionSheetFragment,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // When a binding exists, the current quantity is saved on the fragment before
                // either branch runs.
                this.fragment.binding?.optionsView?.let { optionsView ->
                    fragment.selectedQuantity = optionsView.quantity
                }
                if (!this.fragment.isInCart) {
                    // Product notes default to an empty string when absent.
                    fragment.binding?.optionsView?.let { optionsView ->
                        this.fragment.viewModelDelegate.value.submitOptions(
                            this.fragment.product.id,
                            optionsView.quantity,
                            fragment.product.notes ?: "",
                            optionsView.selectedOptionsList
                        )
                    }
                } else {
                    // Read once into a local, so the null check and the call use the same
                    // listener.
                    val listener = this.fragment.onFileUploaded
                    if (listener != null) {
                        this.fragment.binding?.optionsView?.let { optionsView ->
                            listener.invoke(
                                optionsView.selectedOptionsList, optionsView.quantity,
                                this.fragment.selectedOptionName,
                                this.fragment.optionsKey
                            )
                            // The sheet closes only after the listener has run; with no binding,
                            // nothing is called and the sheet stays open.
                            this.fragment.dismissAllowingStateLoss()
                        }
                    } else {
                        // The suspending submit runs in the fragment's lifecycle scope, so it is
                        // cancelled when that lifecycle is destroyed.
                        this.fragment.lifecycleScope.launch {
                            SubmitOptionsCoroutine(fragment).submitOptions()
                        }
                    }
                }
                return Unit
            }

            1 -> {
                // Without availabilityNotify data this kind does nothing.
                val notify = this.fragment.product.features?.availabilityNotify
                if (notify != null) {
                    // fileUploadLimit goes in as the second argument; TotalsAndStockListener
                    // stores the selected id in that field.
                    this.fragment.dispatchActionToParent(
                        OpenNotifyMeSheet(
                            this.fragment.product.id,
                            this.fragment.fileUploadLimit, notify
                        ), true
                    )
                    return Unit
                }
                return Unit
            }

            2 -> {
                val arguments = this.fragment.arguments
                if (arguments != null) {
                    // Missing arguments count as coming from product details (true), while a
                    // missing key reads as false.
                    return arguments.getBoolean("arg_is_from_product_details")
                }
                return true
            }

            3 -> {
                val arguments2 = this.fragment.arguments
                // Missing arguments and a missing key both give false.
                return if (arguments2 != null) {
                    arguments2.getBoolean("arg_is_quick_buy")
                } else {
                    false
                }
            }

            else -> {
                val parcelable: BaseProduct?
                val arguments3 = this.fragment.arguments
                if (arguments3 != null) {
                    // API 33 added the typed getParcelable overload; older levels use the untyped
                    // one.
                    if (Build.VERSION.SDK_INT >= 33) {
                        parcelable = arguments3.getParcelable("product_details", BaseProduct::class.java)
                    } else {
                        parcelable = arguments3.getParcelable<BaseProduct>("product_details")
                    }
                } else {
                    parcelable = null
                }
                // A blank BaseProduct replaces a missing one, so this branch never returns null.
                return parcelable ?: BaseProduct()
            }
        }
    }
}
