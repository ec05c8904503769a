/*
 * Applies a new option selection, quantity, SKU total and previous price to the fragment's product
 * arguments, copies them onto the adapter's product, then refreshes the affected rows. The info
 * row is redrawn through the adapter. The description row's visible view holder is rebound
 * directly, matched to the configured details layout. Last, when callOnQuantityChangeCallback is
 * set, the fragment's addToCart is called with true.
 */
package app.productdetails

import app.adapters.ProductDetailsSection
import app.databinding2.BaseReviewBinding
import app.product.details.ClassicDescriptionViewHolder
import app.product.details.MinimalDescriptionViewHolder
import app.product.details.ModernDescriptionViewHolder
import app.util.AppStyleConfig
import app.util.getProductPrice
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.ComponentsStyle

class ProductOptionsUpdater(
    private val productDetailsFragment: ProductDetailsFragment,
    private val callOnQuantityChangeCallback: Boolean
) {
    operator fun invoke(
        selectedOptions1: ArrayList<ProductOption>,
        selectedProductQuantity: Int,
        skuTotal: String?,
        previousPrice: String?
    ) {
        productDetailsFragment.argProductsDetails.previousPrice = previousPrice
        productDetailsFragment.argProductsDetails.skuTotal = skuTotal
        productDetailsFragment.argProductsDetails.selectedOptions = selectedOptions1
        productDetailsFragment.argProductsDetails.selectedProductQuantity = selectedProductQuantity
        // The cached list is cleared and refilled in place, so it keeps the same list object while
        // its contents follow the new selection.
        productDetailsFragment.argProductsDetails.cachedSelectedOptions.clear()
        productDetailsFragment.argProductsDetails.cachedSelectedOptions.addAll(selectedOptions1)
        val product = productDetailsFragment.argProductsDetails
        val holderList = (productDetailsFragment.binding as BaseReviewBinding?)?.reviewList
        val adapter = productDetailsFragment.adapter
        adapter.product.selectedOptions = product.selectedOptions
        // From here the adapter's product refers to the same cached list as the arguments, so
        // later changes to either show in both.
        adapter.product.cachedSelectedOptions = product.cachedSelectedOptions
        adapter.product.selectedProductQuantity = product.selectedProductQuantity
        adapter.product.previousPrice = product.previousPrice
        adapter.product.skuTotal = product.skuTotal
        val sections = adapter.sections
        val infoIndex = sections.indexOf(ProductDetailsSection.ProductInfo)
        // indexOf gives -1 when the section is absent from the adapter, and then that row is not
        // redrawn.
        if (infoIndex != -1) {
            adapter.notifyItemChanged(infoIndex)
        }
        val adapterProduct = adapter.product
        val descriptionIndex = sections.indexOf(ProductDetailsSection.ProductDescription)
        if (descriptionIndex != -1) {
            // The description holder is refreshed in place according to the configured layout.
            when (AppStyleConfig.productDetails.type) {
                // With no layout type configured, the description row is left as it is.
                null -> {}
                ComponentsStyle.ProductDetailsType.Classic -> {
                    // The holder is null when the binding or row is not available or the holder
                    // belongs to another layout, and in each case the rebind and price callback
                    // are skipped.
                    val holder = holderList?.findViewHolderForAdapterPosition(descriptionIndex) as? ClassicDescriptionViewHolder
                    if (holder != null) {
                        holder.bind(adapterProduct)
                        holder.onPriceChanged?.invoke(adapterProduct.getProductPrice())
                    }
                }
                ComponentsStyle.ProductDetailsType.Modern -> {
                    val holder = holderList?.findViewHolderForAdapterPosition(descriptionIndex) as? ModernDescriptionViewHolder
                    if (holder != null) {
                        holder.bind(adapterProduct, adapter.languageWords)
                        holder.onPriceChanged?.invoke(adapterProduct.getProductPrice())
                    }
                }
                ComponentsStyle.ProductDetailsType.Minimal -> {
                    val holder = holderList?.findViewHolderForAdapterPosition(descriptionIndex) as? MinimalDescriptionViewHolder
                    // The Minimal holder is only rebound, and no price callback is invoked for it.
                    holder?.bind(adapterProduct)
                }
            }
        }
        if (callOnQuantityChangeCallback) {
            productDetailsFragment.addToCart(true)
        }
    }
}
