package app.views.listeners

import com.elmerio.models.AdModel
import com.elmerio.views.CustomToolbarView
import kotlin.jvm.internal.Ref

/**
 * Subscribes to the app ads data store and reveals/populates the
 * ad view inside the toolbar.
 */
suspend fun CustomToolbarView.loadAds() {
    // The Ref is shared with the collector and the inflate listener, so the latest ad reaches the
    // view whichever one runs first.
    val ref = Ref.ObjectRef<AdModel?>()
    // collect suspends for as long as the flow keeps emitting.
    appAdsDataStore.adsFlow().collect(AdFlowCollector(this, ref))
}
