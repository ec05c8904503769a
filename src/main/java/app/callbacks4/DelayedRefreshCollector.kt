/*
 * Suspending callback that runs the view model's use case with the stored delay; the scope
 * argument goes unused.
 */
package app.callbacks4

import com.elmerio.features.store.orderDetails.OrderDetailsViewModel

class DelayedRefreshCollector(
    val viewModel: OrderDetailsViewModel,
    val delayMillis: Long,
) {
     suspend fun invoke(scope: vi.I_2) {
        viewModel.useCase.execute(delayMillis)

    }
}
