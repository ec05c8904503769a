package app.views.listeners

import android.view.View
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.models.AdModel
import com.elmerio.views.CustomToolbarView
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collects the app ads and shows the one meant for the home page
 * in the toolbar's ad stub.
 */
class AdFlowCollector(
    private val toolbar: CustomToolbarView,
    private val adRef: Ref.ObjectRef<AdModel?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // When several ads match, the last one wins, since each match overwrites adRef.
        adRef.element = null
        for (ad in value as ArrayList<*>) {
            val model = ad as AdModel
            val pages = model.pages
            if (pages?.contains("all") == true || pages?.contains("home") == true) {
                // Ads marked to close on the home page are skipped even when their pages include
                // it.
                if (!model.closeIn.contains("home")) {
                    model.currentPage = "home"
                    adRef.element = model
                }
            }
        }

        // The listener is installed before inflate is called, so the ad gets bound during
        // inflation.
        val component = toolbar.binding.component
        val stub = component.viewStub
        if (stub != null) {
            // not inflated yet — install the listener that binds the ad on inflation
            component.setOnInflateListener { _, inflated ->
                // The ad is bound, and its taps routed to the toolbar, as the stub inflates.
                inflated.findViewById<AppAdsView>(2131362065)?.let { adView ->
                    adRef.element?.let { adView.setData(it) }
                    adView.onAdClick = { ad -> toolbar.onAdClick?.invoke(ad) }
                }
            }
        }

        // A non-null root means the stub has already been inflated, so the ad view is updated
        // directly and not inflated again.
        val current: View? = component.root
        if (current != null) {
            val currentAd = adRef.element
            // With no home ad left the strip is hidden; a later ad shows it again.
            current.visibility = if (currentAd != null) View.VISIBLE else View.GONE
            if (currentAd != null) {
                val adView = current.findViewById<AppAdsView>(2131362065)
                if (adView != null) adView.setData(currentAd)
            }
        } else {
            stub?.inflate()
        }
    }
}
