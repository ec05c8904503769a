package com.elmerio.features.store.productDetails.subControllers.imageSliderZoom

import app.databinding2.BaseIndicatorBinding

// The zoom sheet's names for the views of the pager indicator layout it inflates.
val BaseIndicatorBinding.btnClose get() = leftIndicator
val BaseIndicatorBinding.indicator get() = pageIndicator
val BaseIndicatorBinding.rvImages get() = gridList
val BaseIndicatorBinding.rvThumbnails get() = linearList
