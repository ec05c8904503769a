/*
 * Handles three-argument callbacks from the product details and home page screens; the variant
 * decides both the runtime type of the target and what each argument means. Variant 0 opens a map
 * sheet for a map option. It fills in coordinates from the cached choice when p2 says a saved
 * location exists. Variants 1 and 2 cap a quantity view at a new total in two binding types. Every
 * other variant logs analytics and navigates from the home page to a product listing. The result
 * is Unit, except that variants 1 and 2 return null when no total is given.
 */
package app.productdetails

import app.databinding2.ProductDetailsBaseBinding
import app.databinding2.ProductInfoBinding
import app.mapargs.MapFragmentArgs
import app.productscategory.events.ProductsCategoryArgs
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.HomePageModel
import com.elmerio.models.MapLocation

/**
 * Three-argument callback; [variant] selects which action runs on [target].
 */
class ProductDetailsLambda3(
    private val target: Any,
    private val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val productId = p0 as Long?
                val label = p1 as String?
                val hasSavedLocation = p2 as Boolean
                val map = MapFragment()
                val fragment = target as ProductDetailsFragment
                // With a saved location, the coordinates come from the first cached map option.
                // Its value list holds latitude at index 0 and longitude at index 1, as strings;
                // for example ["30.1", "31.2"] gives 30.1 and 31.2. If the list is null or empty,
                // the map gets no arguments at all.
                if (hasSavedLocation) {
                    val mapOption = fragment.product.cachedSelectedOptions.firstOrNull { it.isMap }
                    val location = mapOption?.value as ArrayList<*>?
                    if (!location.isNullOrEmpty()) {
                        // A non-numeric string throws NumberFormatException here.
                        val lat = (location[0] as String).toDouble()
                        val lng = (location[1] as String).toDouble()
                        map.arguments = MapFragmentArgs.createArguments(MapLocation(lat, lng, "", true), label, 10)
                    }
                } else {
                    map.arguments = MapFragmentArgs.createArguments(MapLocation(null, null, "", true), label, 10)
                }
                // The callback keeps the product id and the map sheet itself. The sheet is shown
                // through the parent fragment manager, unlike the child-manager sheets used
                // elsewhere.
                map.callback = OptionSelectionHandler(fragment, productId, map, 0)
                map.show(fragment.parentFragmentManager, "MapFragment")
                Unit
            }

            1 -> {
                // Only p2 is read. A null total leaves the view unchanged and makes the call
                // return null.
                val total = p2 as Int?
                if (total != null) {
                    val binding = target as ProductDetailsBaseBinding

                    binding.quantityView.maxQuantity = total

                    // The maximum is set first, and the current quantity is then capped; for
                    // example, quantity 7 with total 5 becomes 5.
                    if (binding.quantityView.quantity > total) binding.quantityView.quantity = total

                    Unit
                } else {
                    null
                }
            }

            2 -> {
                val total = p2 as Int?
                if (total != null) {
                    val binding = target as ProductInfoBinding

                    binding.quantityView.maxQuantity = total

                    if (binding.quantityView.quantity > total) binding.quantityView.quantity = total

                    Unit
                } else {
                    null
                }
            }

            else -> {
                // In the home page case, p0 is the category id, p1 the show-all type and p2 the
                // title; any of them may be null.
                val categoryId = p0 as String?
                val actionType = p1 as HomePageModel.ShowAllTypes?
                val title = p2 as String?
                val fragment = target as HomePageFragment
                // A detached fragment has a null context, and then neither the analytics event nor
                // the navigation happens.
                if (fragment.context != null) {
                    if (categoryId != null) {
                        // The display-category event is logged only when a category id is present.
                        fragment.analyticsEvents.logDisplayCategory(
                            categoryId,
                            "\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629"
                        )
                    }
                    val words = fragment.languageWords
                    BaseFragment.navigateWithDefaults(
                        fragment,
                        R.id.productScopeFragment,
                        ProductsCategoryArgs.createProductsArgs(
                            title, categoryId, actionType?.name, null, null, words, null, false, null, null, 8044
                        ),
                        null,
                        4
                    )
                }
                Unit
            }
        }
    }
}
