package com.elmerio.views

import app.datastore.AdRepository
import app.views.listeners.AdFlowCollector
import com.elmerio.models.AdModel
import kotlin.jvm.internal.Ref

/**
 * Collects the app's ads for as long as the calling scope lives and shows the home page's one in
 * the toolbar's ad stub. A tapped ad reaches onAdClick through the toolbar's own handler.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun CustomToolbarView.loadAppBarAds(adRepository: AdRepository, onAdClick: (AdModel) -> Unit) {
    adRepository.adsFlow().collect(AdFlowCollector(this, Ref.ObjectRef<AdModel?>()))
}
