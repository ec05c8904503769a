/*
 * Dispatches one-argument callbacks from the order-details screen to the fragment, choosing the
 * action by the id fixed at construction. Each branch casts the argument to the type it expects,
 * so an argument of the wrong type throws ClassCastException. Several ids share the same
 * behaviour: 2 and 6 track a product view, 3 and 5 show product options, 4 and 7 store a label and
 * request permissions, and 1 and 11 copy text.
 */
package app.callbacks4

import androidx.core.os.bundleOf
import app.data.ShowErrorMessageEvent
import app.ralbeza.NavigateToCheckout
import app.util.OrderDetailsPermissions
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.cart.SelectedDatesSheetFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.OrderProduct
import com.elmerio.models.appArchitecture.AppData

class OrderDetailsCallbacks(
    private val fragment: OrderDetailsFragment,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val reservations = p1 as List<*>
                val sheet = SelectedDatesSheetFragment()
                // The reservations are copied into an ArrayList so they can go into the bundle,
                // and this sheet is shown on the parent fragment manager rather than the child
                // one.
                sheet.arguments = bundleOf(
                    "reservation_list" to ArrayList(reservations)
                )
                sheet.show(
                    fragment.parentFragmentManager,
                    "SelectedDatesSheetFragment"
                )
            }
            1 -> fragment.copyToClipboard(p1 as String)
            2 -> {
                // A null product returns early, and the view is tracked only when the theme is not
                // Menu.
                val details = p1 as BaseProduct? ?: return
                if (fragment.appData.themeType != AppData.ThemeType.Menu) {
                    fragment.trackProductView(details)
                }
            }
            3 -> fragment.showProductOptions(p1 as OrderProduct)
            4 -> {
                fragment.selectedLabel = p1 as String
                fragment.activityResultLauncher.launch(OrderDetailsPermissions.permissions)
            }
            5 -> fragment.showProductOptions(p1 as OrderProduct)
            6 -> {
                val details = p1 as BaseProduct? ?: return
                if (fragment.appData.themeType != AppData.ThemeType.Menu) {
                    fragment.trackProductView(details)
                }
            }
            7 -> {
                val labelID = p1 as String
                fragment.selectedLabel = labelID
                fragment.activityResultLauncher.launch(OrderDetailsPermissions.permissions)
            }
            8 -> {
                fragment.dispatchActionToActivity(ShowErrorMessageEvent(
                    ApplicationError((p1 as Exception).localizedMessage)
                ))
            }

            9 -> {
                // The request is launched without setting selectedLabel, so whatever label was
                // stored earlier is kept.
                fragment.activityResultLauncher.launch(OrderDetailsPermissions.permissions)
            }

            10 -> {
                // Only the first view-model item is read; it must be an OrderAction, and an empty
                // item list makes first() throw.
                val action = fragment.createViewModel().items.first() as OrderAction
                // Action type by ordinal: reorder, open the action's link, or nothing
                when (action.actionType.ordinal) {
                    0 -> {
                        fragment.createViewModel().reOrder(
                            fragment.getOrderId()
                        )
                    }
                    1 -> {
                        val link = action.link
                        if (link != null) {
                            fragment.dispatchActionToParent(NavigateToCheckout(link, false), false)
                        }
                    }
                    // Ordinal 2, and ordinal 1 with no link, do nothing; any ordinal above 2
                    // throws.
                    2 -> { }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            11 -> {
                fragment.copyToClipboard(p1 as String)
            }
            else -> {
                // Any id not listed here, including negative ids and ids of 12 or more, treats the
                // argument as a tracking string.
                fragment.openTracking(p1 as String)
            }
        }
    }
}
