package app.store.ui

import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import kotlin.jvm.internal.Lambda

// Supplies the hosting activity's view model store, creation extras or factory, depending on `kind`.
class SizeGuideOwnerProvider(
    val fragment: SizeGuideSheetFragment,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * Kinds 0 and 1 give the activity's store and creation extras; any other value gives its
     * factory, so the view model is scoped to the activity and shared with it.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
}
