package com.elmerio.features.store.productDetails

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.core.view.isVisible
import com.elmerio.features.store.productDetails.subControllers.APP_PRODUCT_DETAILS_FRAGMENT_ACTION
import com.elmerio.features.store.productDetails.subControllers.DigitalProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.SettingsModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The product screen's links to its other sheets, shown over the screen (on its child manager): the
 * products a product group consists of, and the page of an instalment provider (tapped in the description
 * section). A signed-in customer's details sheet answers with an action: buy now, the full description or the size guide.
 */
fun ProductDetailsFragment.bindExtraSheetLinks() {
    binding?.apply {
        productGroupText.text = languageWords.pages.orders["sub_products"]
        productGroupText.setOnClickListener {
            val products = argProductsDetails.consistedProducts ?: return@setOnClickListener
            ProductGroupSheetFragment().apply {
                arguments = bundleOf("consisted_products" to products, "is_from_cart" to false)
            }.show(childFragmentManager, "ProductGroupSheetFragment")
        }
        // Registered once with the screen itself, not its first view: it answers on each view the screen makes.
        childFragmentManager.setFragmentResultListener(APP_PRODUCT_DETAILS_FRAGMENT_ACTION, this@bindExtraSheetLinks) { _, result ->
            when (result.getString("action")) {
                "buy_now" -> buyNow()
                "show_size_guides" -> openSizeGuide()
                "show_description" -> MoreProductDetailsSheetFragment().apply {
                    arguments = bundleOf("arg_product_details" to argProductsDetails, "arg_is_from_product_de" to true)
                }.show(childFragmentManager, "MoreProductDetailsSheetFragment")
            }
        }
    }
}

/** The page of the instalment provider [installment] for the product (the list and the description's instalments). */
fun ProductDetailsFragment.openInstallment(installment: SettingsModel.Store.Settings.Installment) {
    InstallmentsBottomSheetFragment().apply {
        arguments = bundleOf("installment_name" to installment.name, "product_id" to argProductsDetails.id)
    }.show(childFragmentManager, "InstallmentsBottomSheetFragment")
}

/** Shows the links the loaded [product] has. */
fun ProductDetailsFragment.updateExtraSheetLinks(product: BaseProduct) {
    binding?.apply {
        productGroupText.isVisible = !product.consistedProducts.isNullOrEmpty()
    }
}

/** Opens the product's full details (description, sizes, custom fields, branches, buy now) for a signed-in customer; false for a guest. */
fun ProductDetailsFragment.openDigitalDetailsIfSignedIn(): Boolean {
    if (!runBlocking { userDataStore.isLoggedIn().first() }) return false
    DigitalProductDetailsSheetFragment().show(childFragmentManager, "DigitalProductDetailsSheetFragment")
    return true
}
