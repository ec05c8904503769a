/*
 * Holds two sheet openers called by ProductActionHandler and the remove-row click listener. Each
 * opener fills a bottom sheet fragment from the product, then shows it through the fragment
 * manager of the activity reached from the badge view's context. The sheet silently never appears
 * when that context has no FragmentActivity. The listener's action 0 first hands the product id to
 * the holder's optionTitles callback, then sends removal events to Firebase, WebEngage and
 * MoEngage, but only when the holder has an optionMapViewTracker.
 */
package app.cart.product

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsEvent
import com.moengage.core.Properties
import app.util.convertSelectedOptions
import app.util.findActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.models.BaseProduct

internal fun openWriteNote(holder: ProductOptionsViewHolder, product: BaseProduct) {
    WriteNoteSheetFragment().apply {
        productId = product.id
        // A null quantity opens the note sheet at 1.
        quantity = product.quantity ?: 1
        notes = product.notes ?: ""
        selectedOptions = convertSelectedOptions(
            product.copySelectedOption(product.selectedOptions),
            product.options ?: arrayListOf()
        )
        // The note sheet reports through the same holder callback that action 3 uses, so quantity
        // and note edits share one update path.
        callback = holder.optionImage
    }.also {
        (holder.binding.optionBadge.context.findActivity() as? FragmentActivity)?.supportFragmentManager?.let { manager ->
            it.show(manager, "ProductOption")
        }
    }
}

internal fun openUploadImage(holder: ProductOptionsViewHolder, product: BaseProduct) {
    UploadImagesSheetFragment().apply {
        // Only the first uploaded file is preloaded. A null or empty list leaves the sheet with no
        // images.
        product.uploadedFiles?.getOrNull(0)?.let { images.add(it) }
        productId = product.id
        // Both image callbacks rebind the whole row, so the holder's bind signature must match
        // both fragment properties.
        onImageStateChanged = holder::bind
        onImageStatusChanged = holder::bind
    }.also {
        (holder.binding.optionBadge.context.findActivity() as? FragmentActivity)?.supportFragmentManager?.let { manager ->
            it.show(manager, "ProductOption")
        }
    }
}


/**
 * Action 0 removes the product and reports the removal; any other action passes the product to the holder's item click.
 */
class ProductRemoveClickListener(
    private val product: BaseProduct,
    private val holder: ProductOptionsViewHolder,
    private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action != 0) {
            holder.onItemClick?.invoke(product)
            return
        }

        // This callback runs even without a tracker, so the removal itself never depends on
        // analytics being set up.
        holder.optionTitles?.invoke(product.id)
        // WebEngage's Discount below is price minus salePrice with nulls as 0. For example, price
        // 10.0 and salePrice 7.5 give 2.5, and a null salePrice reports the full price.
        holder.optionMapViewTracker?.apply {

            val strCurrency: String = holder.currency
            // Null quantity or prices are left out of the item bundle rather than sent as zero.
            val bundle = Bundle().apply {

                putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
                product.quantity?.let {
                    putInt(FirebaseAnalytics.Param.QUANTITY, it)
                }
                product.price?.let {
                    putDouble(FirebaseAnalytics.Param.VALUE, it)
                }
                product.regularPrice?.let {
                    putDouble(FirebaseAnalytics.Param.PRICE, it)
                }

                putString(
                    FirebaseAnalytics.Param.CURRENCY,
                    strCurrency
                )

            }

            // The single item is nested as a Bundle under ITEMS instead of a list of items.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, Bundle().apply {
                putBundle(FirebaseAnalytics.Param.ITEMS, bundle)
            })

            //region Analytics
            webEngageTracker.trackWebEngageEvent(
                AnalyticsEvent.RemovedFromCart, mapOf(
                    "Currency" to strCurrency,
                    "Discount" to (product.price ?: 0.0) - (product.salePrice ?: 0.0),
                    "Image" to (if (!product.images.isNullOrEmpty()) product.images?.map { it.url }?.joinToString(",") else ""),
                    "Price" to (product.price ?: 0.0),
                    "Product Id" to product.id.toString(),
                    "Product Name" to (product.name ?: ""),
                    "Product Url" to (product.url ?: ""),
                    "Quantity" to  product.selectedProductQuantity,
                    "Retail Price" to (product.salePrice ?: 0.0),
                    "SKU Id" to (product.sku ?: ""),
                ).mapValues { it.value as Any }
            )
            //endregion
            //region MoeEngage
            moEngageTracker.trackEvent(
                AnalyticsEvent.RemovedFromBasket,
                Properties().apply {
                    // Properties.put takes the value first and the key second.
                    put(product.name ?: "", "product_name")
                    // The id goes in with its own type here, whereas the WebEngage map converts it
                    // to a string.
                    put(product.id, "product_id")
                    put(product.sku ?: "", "product_sku")
                    put(product.url ?: "", "product_url")
                    put(strCurrency, "Currency")
                    put(product.selectedProductQuantity, "Quantity")

                    // The image falls back to the first images URL, then to an empty string.
                    put(product.image ?: product.images?.getOrNull(0)?.url ?: "", "Product_image")
                    // MoEngage's price is regularPrice, while Firebase VALUE uses price and
                    // WebEngage Price uses price too.
                    put(product.regularPrice ?: 0.0, "price")
                    put(product.salePrice ?: 0.0, "sale_price")
                }
            )
            //endregion
        }
    }
}
