/*
 * Lazily supplies one fragment input per kind. Kind 0 reads the StoreCategory argument and falls
 * back to an empty StoreCategory, so it never yields null. Kind 1 reads the ProductsCategory
 * argument and yields null when there are no arguments or no such entry. Kind 2 reads the
 * position, and any other kind returns the SharedViewModel.
 */
package app.menutheme.products

import android.os.Build
import androidx.lifecycle.ViewModelProvider
import com.elmerio.features.menuTheme.menu.SharedViewModel
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.models.ProductsCategory
import com.elmerio.models.StoreCategory

internal class SharedViewModelProvider(
    private val fragment: ProductsListRestaurantFragment,
    private val kind: Int
) : () -> Any? {

    @Suppress("DEPRECATION")
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                fragment.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("arg_object", StoreCategory::class.java)
                    } else {
                        bundle.getParcelable<StoreCategory>("arg_object")
                    }
                } ?: StoreCategory()
            }

            1 -> {
                fragment.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("arg_products_category", ProductsCategory::class.java)
                    } else {
                        bundle.getParcelable<ProductsCategory>("arg_products_category")
                    }
                }
            }

            2 -> {
                // Bundle.getInt already gives 0 for a missing key, so the fallback to 0 only
                // applies when the fragment has no arguments at all.
                fragment.arguments?.let { bundle ->
                    bundle.getInt("arg_position")
                } ?: 0
            }

            else -> {
                // The owner is the activity, so every fragment in that activity that asks here
                // receives the same SharedViewModel instance.
                ViewModelProvider(fragment.requireActivity())[SharedViewModel::class.java]
            }
        }
}
