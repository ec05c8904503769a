package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsFragment

// Supplies the activity's ViewModel store, creation extras or factory, depending on kind.
class ProductDetailsOwnerProvider(
    val fragment: ProductDetailsFragment,
    val kind: Int,
) : Function0<Any> {
    /**
     * Any kind other than 0 or 1 falls through to the factory, so an out-of-range kind never
     * throws here.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
