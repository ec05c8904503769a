package app.productdetails.media

import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment

/**
 * Supplies activity-scoped ViewModel parts, so the sheet shares ViewModels with its host activity.
 */
class ViewModelOwnerLambda(
    private val fragment: ImageSliderZoomSheetFragment,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        // When the mode is 0, return the ViewModelStore
        // When the mode is 1, return the DefaultViewModelCreationExtras
        return when (mode) {
            // requireActivity throws if the fragment is not attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
