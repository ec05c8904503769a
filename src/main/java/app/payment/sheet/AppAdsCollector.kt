/*
 * Suspending block that, once launched, collects the fragment's ads flow into an
 * AppAdsFlowCollector until its scope is cancelled.
 */
package app.payment.sheet

import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import kotlinx.coroutines.CoroutineScope

class AppAdsCollector(val fragment: PaymentSheetFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.appAdsDataStore.adsFlow().collect(AppAdsFlowCollector(fragment))
    }
}
