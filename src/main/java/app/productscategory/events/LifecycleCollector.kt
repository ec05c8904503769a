/*
 * Collects currency only while the fragment's view is at least STARTED. repeatOnLifecycle cancels
 * collection when the view stops and restarts it on the next start.
 */
package app.productscategory.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment

internal suspend fun ProductsCategoryFragment.observeCurrency() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCurrency()
    }
}
