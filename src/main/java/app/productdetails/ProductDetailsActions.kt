/*
 * Dispatches two-argument events from the product details screen to ProductDetailsFragment, with
 * the id given at construction fixing which branch runs. Each branch casts first and second to the
 * types it expects. It then reloads product data, opens a sheet, launches the child result
 * launcher, navigates, or dispatches an action to the parent. The object keeps no state beyond the
 * fragment and id, so callers must pair each id with arguments of the matching types and order.
 */
package app.productdetails

import androidx.core.os.bundleOf
import app.ralbeza.AddBookingProductToCart
import app.ralbeza.OpenNotifyMeSheet
import app.ralbeza.PostQuickAddToCart
import app.productscategory.createProductsArgs
import app.sheets.SheetCallbacks
import app.util.getAcceptedMimeTypes
import com.elmerio.R
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.ProductOption

/** Two-argument callbacks of the product details screen; [id] selects which one runs. */
class ProductDetailsActions(
    @JvmField val fragment: ProductDetailsFragment,
    @JvmField val id: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * The suppression covers the cast to ArrayList<ProductOption.OptionValue> in branch 2, whose
     * element type cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        // Ids 0, 5 and 7 all call requestProductData, but 7 takes the product id first and the
        // flag second while 0 and 5 take the flag first; any id outside 0 to 7 runs the cart
        // branch.
        when (id) {
            0 -> {
                // These casts are to non-nullable types, so a null or differently typed argument
                // throws here and requestProductData is never reached.
                val skipCache = first as Boolean
                val productId = second as Long
                fragment.requestProductData(productId, skipCache)
            }
            1 -> {
                val productId = first as Long
                val notifyMeDetails = second as BaseProduct.AvailabilityNotify
                fragment.dispatchActionToParent(OpenNotifyMeSheet(productId, notifyMeDetails), false)
            }
            2 -> {
                val productId = first as Long?
                val resultOptions = second as ArrayList<ProductOption.OptionValue>?
                fragment.productId = productId ?: 0L
                val optionNames = ArrayList<String>()
                if (resultOptions != null) {
                    // Option values with a null name are dropped, so values named "A", null and
                    // "B" give ["A", "B"], and a null list gives an empty one.
                    for (optionValue in resultOptions) {
                        val name = optionValue.name
                        if (name != null) {
                            optionNames.add(name)
                        }
                    }
                }
                // The launcher receives whatever getAcceptedMimeTypes returns for the collected
                // names.
                fragment.childResultLauncher.launch(getAcceptedMimeTypes(optionNames))
            }
            3 -> {
                val productId = first as Long?
                val optionName = second as String?
                val selectColorBottomSheetFragment = SelectColorBottomSheetFragment()
                // The currently cached color choice, if any, preselects the sheet.
                val selectedOption = fragment.argProductsDetails.cachedSelectedOptions.firstOrNull { it.isColor }
                // The bundle carries the cached color's valueName, which is null when no cached
                // option has isColor, and the option name passed as second.
                selectColorBottomSheetFragment.arguments = bundleOf(
                    Pair("hex_color", selectedOption?.valueName),
                    Pair("name", optionName)
                )
                // Selection is handled by a SheetCallbacks built from the fragment, the product id
                // and this sheet, with selector 1.
                selectColorBottomSheetFragment.onColorSelected =
                    SheetCallbacks(fragment, productId, selectColorBottomSheetFragment, 1)
                // This sheet goes on the parent fragment manager, unlike the zoom sheet in branch
                // 6, which uses the child manager.
                selectColorBottomSheetFragment.show(fragment.parentFragmentManager, "SelectColorFragment")
            }
            4 -> {
                val items = first as ArrayList<*>?
                val str = second as String?
                if (fragment.context != null && items != null) {
                    // Navigation happens only while the fragment has a context and items is
                    // non-null; otherwise the event is silently ignored.
                    fragment.navigateWithDefaults(
                        R.id.productsCategoryFragment,
                        createProductsArgs(str, null, null, null, null, fragment.languageWords, items, false, null, null)
                    )
                }
            }
            5 -> {
                val skipCache = first as Boolean
                val productId = second as Long
                fragment.requestProductData(productId, skipCache)
            }
            6 -> {
                val images = first as ArrayList<*>
                val position = second as Int
                val imageSliderFragment = ImageSliderZoomSheetFragment()
                // The zoom sheet opens at the tapped position with auto-scroll turned off.
                imageSliderFragment.arguments = bundleOf(
                    Pair("position", position),
                    Pair("auto_scroll", false)
                )
                imageSliderFragment.show(fragment.childFragmentManager, "ImageSliderZoomActivity")
                // The images are handed to the view model returned by createViewModel only after
                // show has been called.
                fragment.createViewModel().setProductImages(images)
            }
            7 -> {
                val productId = first as Long
                val skipCache = second as Boolean
                fragment.requestProductData(productId, skipCache)
            }
            else -> {
                // Only the exact type "booking" adds a booking product; any other value, including
                // null, posts a quick add with false.
                val productId = first as Long
                val type = second as String?
                if (type == "booking") {
                    fragment.dispatchActionToParent(AddBookingProductToCart(productId), false)
                } else {
                    fragment.dispatchActionToParent(PostQuickAddToCart(productId, false), false)
                }
            }
        }
    }
}
