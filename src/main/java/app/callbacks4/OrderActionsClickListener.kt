/*
 * Handles a tap on an order-details action button, choosing the action by the position fixed at
 * construction. Position 0 opens the cancel-order bottom sheet, 1 goes to the rating screen, and
 * every other position goes to the invoice screen. Screen titles join a word from the fragment's
 * language words with the order reference id.
 */
package app.callbacks4

import android.view.View
import androidx.core.os.bundleOf
import com.elmerio.R
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment

class OrderActionsClickListener(
    private val fragment: OrderDetailsFragment, private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                val cancelOrderSheetFragment = CancelOrderSheetFragment()
                // The sheet gets a provider of type 0, whose invoke calls the view model's
                // cancelOrder with this order's id.
                cancelOrderSheetFragment.viewModelFactory = OrderDetailsProvider(fragment, 0)
                cancelOrderSheetFragment.show(
                    fragment.childFragmentManager,
                    "CancelOrderSheetFragment"
                )
            }

            1 -> {
                fragment.navigateTo(R.id.fragment_rating,
                    bundleOf(
                        "arg_rating" to fragment.getOrderId(),
                        "arg_title" to "${fragment.getLanguageWords().pages.rating["rate_order"]} #${fragment.orderReferenceId}",
                        "order_id" to fragment.orderReferenceId
                    )
                )
            }
            else -> {

                fragment.navigateTo(R.id.fragment_order_Invoice,
                    bundleOf(
                        "arg_title" to "${fragment.getLanguageWords().pages.orders["invoice"]} #${fragment.orderReferenceId}",
                        "invoiceUrl" to fragment.appData.baseURL.plus(
                            if (fragment.appData.baseURL?.last() == '/')
                                "print/${fragment.getOrderId()}"
                            else
                                "/print/${fragment.getOrderId()}"
                        ),
                        "orderId" to fragment.orderReferenceId
                    ))

            }
        }
    }
}
