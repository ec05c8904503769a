package com.elmerio.features.store.productOptions

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.elmerio.models.BaseProduct

/**
 * The product options sheet's arguments, under the keys the product bundle packs them with: the
 * product, whether the sheet adds the product from its details screen (false when it edits an item
 * of the cart) and whether it buys the product at once.
 */
data class ProductOptionSheetFragmentArgs(
    val product: BaseProduct,
    val isInCart: Boolean = true,
    val isBuyNow: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = bundleOf(
        "product_details" to product,
        "arg_is_from_product_details" to isInCart,
        "arg_is_quick_buy" to isBuyNow,
    )

    companion object {
        /** Throws when the bundle has no product. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductOptionSheetFragmentArgs {
            bundle.classLoader = ProductOptionSheetFragmentArgs::class.java.classLoader
            val product = BundleCompat.getParcelable(bundle, "product_details", BaseProduct::class.java)
                ?: throw IllegalArgumentException("Argument \"product_details\" is missing")
            return ProductOptionSheetFragmentArgs(
                product,
                bundle.getBoolean("arg_is_from_product_details", true),
                bundle.getBoolean("arg_is_quick_buy", false),
            )
        }
    }
}
