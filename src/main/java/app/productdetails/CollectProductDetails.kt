package app.productdetails

import app.collectors.StateCollector
import com.elmerio.features.store.productDetails.ProductDetailsViewModel

/**
 * Forwards every value of the view model's event stream to a collector bound to the view model.
 */
internal suspend fun ProductDetailsViewModel.collectEvents() {
    // Collection suspends until the event flow completes or the calling coroutine is cancelled.
    eventSource.events().collect(StateCollector(this, 1))
}
