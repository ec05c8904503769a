package com.elmerio.features.store.productDetails

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.models.BaseProduct
import helpers.getWord

/**
 * The product screen's links to its sheets, each shown over the screen (on its child manager):
 * the pictures full size, the full description, the size guide (for a product that has one) and the quick order (when
 * the store allows quick buying of the product).
 */
fun ProductDetailsFragment.bindSheetLinks() {
    binding?.apply {
        moreDetailsText.text = languageWords.getWord("detials")
        moreDetailsText.setOnClickListener { openMoreDetails() }
        // The guide arrives once with the product (kept for the screen's later views); each sheet opened is handed it anew.
        // The view model is shared: another product's guide, shown on coming back, is not this one's.
        viewModel.onSizeGuideLoaded.observe(this@bindSheetLinks) { event -> if (viewModel.product.value?.id == productId) sizeGuide = event.peek() }
    }
}

/** The quick order of the product (the quick checkout section's button). */
fun ProductDetailsFragment.openQuickOrder() {
    QuickOrderSheetFragment().apply {
        arguments = bundleOf("product" to argProductsDetails)
        // Once the order is placed the sheet closes.
        uiActionDispatcher = { dismissAllowingStateLoss() }
    }.show(childFragmentManager, "QuickOrderSheetFragment")
}

/** The product's full details (the link and the description's "read more"); a signed-in customer's come with buy now (ProductDetailsExtraSheets). */
fun ProductDetailsFragment.openMoreDetails() {
    if (openDigitalDetailsIfSignedIn()) return
    MoreProductDetailsSheetFragment().apply {
        arguments = bundleOf("arg_product_details" to argProductsDetails, "arg_is_from_product_de" to true)
    }.show(childFragmentManager, "MoreProductDetailsSheetFragment")
}

/** The product's size guide (the link and the description's size guide row). */
fun ProductDetailsFragment.openSizeGuide() {
    sizeGuide?.let { viewModel.onSizeGuideLoaded.value = OneTimeEvent(it) }
    SizeGuideSheetFragment().show(childFragmentManager, "SizeGuideSheetFragment")
}

/** A tapped picture opens the pictures full size, with their thumbnails. */
fun ProductDetailsFragment.openImagesZoom() {
    ImageSliderZoomSheetFragment().show(childFragmentManager, "ImageSliderZoomSheetFragment")
}
