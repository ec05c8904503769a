/*
 * Runs zero-argument actions for the product details screen, choosing the branch by the id fixed
 * at construction. Most branches act on ProductDetailsFragment, its binding or its view model and
 * return Unit. Id 9 returns a Boolean read from the fragment's arguments, and any id outside 0 to
 * 9 returns the current currency as a String. Callers must therefore interpret the result
 * according to the id they used. Sheets opened here receive their own callback objects, which are
 * also selected by a numeric id.
 */
package app.productdetails

import app.adapters.ProductDetailsSection
import app.bindings.ViewBindingAdapters
import androidx.core.os.bundleOf
import app.databinding2.BaseReviewBinding
import app.markers.MarkerType
import app.product.details.ProductDetailsViewHolder
import app.util.AppStyleConfig
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.ProductTagsBottomSheetFragment
import com.elmerio.models.appArchitecture.ComponentsStyle

/** No-argument callbacks of the product details screen; [id] selects which one runs. */
class ProductDetailsCallback(
    @JvmField val fragment: ProductDetailsFragment,
    @JvmField val id: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The value of the when is the function's result, which is why every branch ends in an
        // explicit Unit or a value.
        return when (id) {
            0 -> {
                fragment.showLoading()
                Unit
            }
            1 -> {
                ViewBindingAdapters.findNavController(fragment).navigateUp()
                Unit
            }
            2 -> {
                val sheet = AllCommentsSheetFragment()
                val productId = fragment.argProductsDetails.id
                val type = MarkerType.Product
                val product = fragment.argProductsDetails
                sheet.arguments = bundleOf(
                    Pair("type", type),
                    Pair("itemId", productId),
                    Pair("product_details", product)
                )
                // CommentsSheetCallbacks with selector 0 is attached before show, so it is already
                // in place by the time the sheet can be dismissed.
                sheet.dismissCallback = CommentsSheetCallbacks(0, sheet, fragment)
                sheet.show(fragment.parentFragmentManager, "AllCommentsSheetFragment")
                Unit
            }
            3 -> {
                fragment.showProductOptionSheet(false, false)
                Unit
            }
            4 -> {
                // A null or empty list counts as not loaded and takes the fetch path instead of
                // showing items.
                val loadedItems = fragment.createViewModel().loadedItems.value as Collection<*>?
                if (loadedItems != null && !loadedItems.isEmpty()) {
                    fragment.onActionReceived(ActionBarType.ShowItems)
                } else {
                    // Nothing cached yet: load the items for this product first.
                    val viewModel = fragment.createViewModel()
                    val productId = fragment.argProductsDetails.id
                    // The fetch by product id is handled by ProductDetailsResultHandler with
                    // selector 8; this branch itself does not show the items once they arrive.
                    viewModel.launchRequest(
                        viewModel.repository.fetchItems(productId),
                        ProductDetailsResultHandler(viewModel, 8)
                    )
                }
                Unit
            }
            5 -> {
                val tags = fragment.argProductsDetails.tags
                // No sheet opens when tags is null or empty.
                if (tags != null && !tags.isEmpty()) {
                    // Tag clicks are routed to ProductDetailsHandlers with selector 13.
                    val onTagClick = ProductDetailsHandlers(fragment, 13)
                    val tagsBottomSheet = ProductTagsBottomSheetFragment()
                    tagsBottomSheet.tags = tags
                    tagsBottomSheet.tagClickListener = onTagClick
                    tagsBottomSheet.show(fragment.childFragmentManager, null)
                }
                Unit
            }
            6 -> {
                // DefaultDesign targets the comments section; every other style targets the
                // description section.
                val currentProductDetailsSection =
                    if (AppStyleConfig.productDetails.type == ComponentsStyle.ProductDetailsType.DefaultDesign)
                        ProductDetailsSection.ProductComments
                    else
                        ProductDetailsSection.ProductDescription
                val section = fragment.adapter.positionOf(currentProductDetailsSection)
                // When positionOf returns null, the section is not placed and nothing scrolls or
                // collapses.
                if (section != null) {
                    val position = section.toInt()
                    (fragment.binding as BaseReviewBinding?)?.recyclerView?.smoothScrollToPosition(position)
                    (fragment.binding as BaseReviewBinding?)?.toolbarLayout?.appBarLayout?.setExpanded(false)
                    // The holder is looked up right after the smooth scroll starts, so it is null
                    // unless that row is already laid out, and in that case no tab changes.
                    val holder = (fragment.binding as BaseReviewBinding?)?.recyclerView?.findViewHolderForAdapterPosition(position)
                    if (holder is ProductDetailsViewHolder) {
                        val product = holder.currentProduct
                        if (product != null) {
                            val comments = product.comments
                            // && binds tighter than ||, so a tab is selected when the product has
                            // at least one comment or the holder is editable; for example, no
                            // comments on an editable holder still selects a tab.
                            if (comments != null && !comments.isEmpty() || holder.isEditable) {
                                val description = holder.currentProduct!!.description
                                // Second tab when there is a description, otherwise the first one.
                                val tabIndex = if (description == null || description.length == 0) 0 else 1
                                holder.binding.tabLayout.getTabAt(tabIndex)?.select()
                            }
                        }
                    }
                }
                Unit
            }
            7 -> {
                fragment.checkLoginAndNavigate()
                Unit
            }
            // All four paddings of the toolbar content are cleared, but only when the binding,
            // toolbar layout and content all exist.
            8 -> {
                (fragment.binding as BaseReviewBinding?)?.toolbarLayout?.toolbarContent?.setPadding(0, 0, 0, 0)
                Unit
            }
            9 -> {
                val arguments = fragment.arguments
                // A missing arguments bundle and a missing key both give false, because getBoolean
                // defaults to false.
                arguments?.getBoolean("is_digital_cards") ?: false
            }
            else -> fragment.currencyDataStore.settings.currency.value as String
        }
    }
}
