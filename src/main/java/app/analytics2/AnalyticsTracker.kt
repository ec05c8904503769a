/*
 * Sends shopping, search and navigation events to several analytics services: Firebase, AppsFlyer,
 * Adjust, WebEngage, OneSignal and MoEngage. Each public method builds a separate payload for each
 * service from the same inputs, with that service's own key names and its own defaults for missing
 * product fields. Some sends depend on the service's state: AppsFlyer is skipped while its SDK is
 * stopped, Adjust while it is not ready, and the OneSignal tag while OneSignal is not initialized.
 * The class keeps no mutable state of its own, and its methods can be called in any order.
 */
package app.analytics2

import com.moengage.core.Properties
import android.content.Context
import android.os.Bundle
import analytics.AnalyticsProvider
import app.analytics.AdjustEventTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventReporter
import app.analytics.OneSignalUserSync
import app.analytics.WebEngageUserSync
import com.onesignal.OneSignal
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.elmerio.models.BaseProduct
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import task.Job
import holder.AnalyticsHolder

/**
 * One instance is shared by injection across the app and wraps the injected per-service trackers.
 * The Firebase, WebEngage and MoEngage trackers are public, so callers can also reach them
 * directly.
 */
@Singleton
class AnalyticsTracker @Inject constructor(
    val firebaseAnalytics: FirebaseAnalytics,
    private val adjustTracker: AdjustEventTracker,
    val webEngageTracker: WebEngageUserSync,
    private val oneSignalTracker: OneSignalUserSync,
    val moEngageTracker: AnalyticsEventReporter
) {
    /**
     * Sends the WebEngage event only when categoryName is non-empty, with a null id sent as 0. The
     * MoEngage event is sent in every case, including when the name is null or empty.
     */
    fun trackCategoryView(categoryId: Long?, categoryName: String?) {
        if (!categoryName.isNullOrEmpty()) {
            webEngageTracker.trackWebEngageEvent(
                AnalyticsEvent.CategoryViewed,
                mapOf(
                    "Category Id" to (categoryId ?: 0L),
                    "Category Name" to categoryName
                )
            )
        }

        moEngageTracker.trackEvent(
            AnalyticsEvent.ViewListing,
            Properties().apply {
                addAttribute("category_name", categoryName)
                addAttribute("category_id", categoryId.toString())
            })
    }

    /**
     * Logs a custom Firebase event that carries the category id and the screen or feature that
     * opened it as string parameters.
     */
    fun logDisplayCategory(categoryId: String, source: String) {
        val bundle = Bundle().apply {
            putString("category_id", categoryId)
            putString("source", source)
        }
        firebaseAnalytics.logEvent("display_category", bundle)
    }

    /**
     * Logs the given name to Firebase as is, with no parameters.
     */
    fun logFirebaseEvent(event: String) {
        firebaseAnalytics.logEvent(event, Bundle())
    }

    /**
     * Reports a single add-to-cart to up to six services in this order: Firebase, AppsFlyer,
     * Adjust, WebEngage, OneSignal and MoEngage. A failure thrown by one send stops the sends
     * after it.
     */
    fun trackAddToCart(context: Context?, product: BaseProduct, currency: String) {
        // A null sku, name or regular price leaves that key out of the bundle. Currency is always
        // put.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
            product.sku?.let { putString(FirebaseAnalytics.Param.ITEM_ID, it) }
            product.name?.let { putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
            product.regularPrice?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
            putString(
                FirebaseAnalytics.Param.CURRENCY,
                currency
            )
        })

        // The regular price is cut to an Int before it is sent, so 19.99 becomes 19. The event has
        // no price key when regularPrice is null.
        if (!AppsFlyerLib.getInstance().isStopped) {
            val params = HashMap<String, Any>()
            product.regularPrice?.let { params[AFInAppEventParameterName.PRICE] = it.toInt() }
            params[AFInAppEventParameterName.CONTENT_ID] = product.id
            params[AFInAppEventParameterName.CURRENCY] = currency
            AppsFlyerLib.getInstance().logEvent(
                context,
                AFInAppEventType.ADD_TO_CART,
                params
            )
        }

        // Adjust
        if (adjustTracker.isAdjustReady()) {
            // Adjust receives only strings. A null regularPrice is sent as the text "null",
            // because Kotlin's toString on a null value gives that text.
            adjustTracker.trackEvent(
                AnalyticsEvent.AddToCart,
                mapOf(
                    "price" to product.regularPrice.toString(),
                    "contentId" to product.id.toString(),
                    "currency" to currency
                )
            )
        }

        // Missing prices count as 0. For example, price 50.0 and salePrice 40.0 give 10.0, while
        // price 50.0 with no salePrice gives 50.0.
        val discount = (product.price ?: 0.0) - (product.salePrice ?: 0.0)
        // All image URLs are joined with commas, so images a.jpg and b.jpg give "a.jpg,b.jpg". A
        // null or empty list gives "". The result is a nullable String, which is why it is passed
        // through toString for the "Image" value.
        val imageUrls = if (product.images?.isNotEmpty() == true) {
            product.images?.map { it.url }?.joinToString(",")
        } else {
            ""
        }
        // WebEngage
        webEngageTracker.trackWebEngageEvent(
            AnalyticsEvent.AddedToCart,
            mapOf(
                "Currency" to currency,
                "Discount" to discount,
                "Image" to imageUrls.toString(),
                "Price" to (product.price ?: 0.0),
                "Product Id" to product.id.toString(),
                "Product Name" to (product.name ?: ""),
                "Product Url" to (product.url ?: ""),
                "Quantity" to product.selectedProductQuantity
            ).mapValues { it.value as Any }
        )

        // The tag's value is the wall-clock time of this call in epoch milliseconds, written as
        // text.
        if(OneSignal.isInitialized){
            val timestamp = System.currentTimeMillis().toString()
            oneSignalTracker.addTag(
                key = "ADD_TO_CART",
                value = timestamp
            )
        }

        // MoEngage
        moEngageTracker.trackEvent(
            AnalyticsEvent.AddToBasket,
            Properties().apply {
                // MoEngage gets an empty string for each missing text field and 0.0 for each
                // missing price.
                addAttribute("product_name", product.name ?: "")
                addAttribute("product_id", product.id)
                addAttribute("product_sku", product.sku ?: "")
                addAttribute("product_url", product.url ?: "")
                addAttribute("Currency", currency)
                addAttribute("Quantity", product.selectedProductQuantity)
                // The image comes from the product's single image first, then from the first entry
                // in images, and is "" when neither is present.
                addAttribute("Product_image", product.image ?: product.images?.firstOrNull()?.url ?: "")
                addAttribute("price", product.regularPrice ?: 0.0)
                addAttribute("sale_price", product.salePrice ?: 0.0)
            }
        )
    }

    /** The like of a product cell, logged as [trackAddToWishlist] and [trackRemoveFromWishlist]. */
    fun logProductLiked(context: Context?, product: BaseProduct, currency: String) = trackAddToWishlist(context, product, currency)
    /**
     * Takes no Context, because removing from the wishlist sends no AppsFlyer event.
     */
    fun logProductUnliked(product: BaseProduct, currency: String) = trackRemoveFromWishlist(product, currency)

    /**
     * Follows the same steps as trackAddToCart, with these differences: it uses the wishlist event
     * types, sets no OneSignal tag, sends salePrice to WebEngage as "Retail Price" in place of
     * "Quantity", and leaves quantity out of the MoEngage payload.
     */
    fun trackAddToWishlist(context: Context?, product: BaseProduct, currency: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, Bundle().apply {
            product.sku?.let { putString(FirebaseAnalytics.Param.ITEM_ID, it) }
            product.name?.let { putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
            product.regularPrice?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
            putString(
                FirebaseAnalytics.Param.CURRENCY,
                currency
            )
        })

        // Applies the same Int cut to the price and the same stopped check as the add-to-cart
        // AppsFlyer send.
        if (!AppsFlyerLib.getInstance().isStopped) {
            val params = HashMap<String, Any>()
            product.regularPrice?.let { params[AFInAppEventParameterName.PRICE] = it.toInt() }
            params[AFInAppEventParameterName.CONTENT_ID] = product.id
            params[AFInAppEventParameterName.CURRENCY] = currency
            AppsFlyerLib.getInstance().logEvent(
                context,
                AFInAppEventType.ADD_TO_WISH_LIST,
                params
            )
        }

        // Adjust
        if (adjustTracker.isAdjustReady()) {
            // As with add-to-cart, a null regularPrice reaches Adjust as the text "null".
            adjustTracker.trackEvent(
                AnalyticsEvent.AddToWishList,
                mapOf(
                    "price" to product.regularPrice.toString(),
                    "contentId" to product.id.toString(),
                    "currency" to currency
                )
            )
        }

        // Uses the same discount formula as trackAddToCart: price minus salePrice, with missing
        // values taken as 0.
        val discount = (product.price ?: 0.0) - (product.salePrice ?: 0.0)
        // Builds the same comma-joined URL string as trackAddToCart, or "" when there are no
        // images.
        val imageUrls = if (product.images?.isNotEmpty() == true) {
            product.images?.map { it.url }?.joinToString(",")
        } else {
            ""
        }
        // WebEngage
        webEngageTracker.trackWebEngageEvent(
            AnalyticsEvent.AddedToWishlist,
            mapOf(
                "Currency" to currency,
                "Discount" to discount,
                "Image" to imageUrls.toString(),
                "Price" to (product.price ?: 0.0),
                "Product Id" to product.id.toString(),
                "Product Name" to (product.name ?: ""),
                "Product Url" to (product.url ?: ""),
                "Retail Price" to (product.salePrice ?: 0.0),
            ).mapValues { it.value as Any }
        )

        // MoEngage
        moEngageTracker.trackEvent(
            AnalyticsEvent.AddToWishlist,
            Properties().apply {
                addAttribute("product_name", product.name ?: "")
                addAttribute("product_id", product.id)
                addAttribute("product_sku", product.sku ?: "")
                addAttribute("product_url", product.url ?: "")
                addAttribute("Currency", currency)
                addAttribute("Product_image", product.image ?: product.images?.firstOrNull()?.url ?: "")
                addAttribute("price", product.regularPrice ?: 0.0)
                addAttribute("sale_price", product.salePrice ?: 0.0)
            }
        )
    }

    /**
     * Only WebEngage and MoEngage receive the cart update. WebEngage gets just the count and the
     * total, and the products list is read only for MoEngage.
     */
    fun trackCartUpdate(
        cartCount: Int, cartTotal: Double, products: ArrayList<BaseProduct>,
        currency: String
    ) {
        // WebEngage
        webEngageTracker.trackWebEngageEvent(
            AnalyticsEvent.CartUpdated,
            mapOf(
                "No. Of Products" to cartCount,
                "Total Amount" to cartTotal
            )
        )

        // MoEngage
        moEngageTracker.trackEvent(
            AnalyticsEvent.CartUpdate,
            Properties().apply {
                // The three JSON arrays are parallel: index i in each array describes products[i].
                // A null name or sku becomes "" so the arrays keep the same length.
                addAttribute("product_name", JSONArray(products.map { it.name ?: "" }))
                addAttribute("product_id", JSONArray(products.map { it.id }))
                addAttribute("product_sku", JSONArray(products.map { it.sku ?: "" }))
                addAttribute("currency", currency)
                addAttribute("quantity", cartCount)
                addAttribute("value", cartTotal)
                // MoEngage receives the cart total twice, under both "value" and "price".
                addAttribute("price", cartTotal)
            })
    }

    /**
     * The same clickType string is sent to Firebase, WebEngage and MoEngage, under each service's
     * own key.
     */
    fun trackHomeComponentClick(clickType: String) {
        val bundle = Bundle().apply {
            putString("click_type", clickType)
        }
        firebaseAnalytics.logEvent("click_home_component", bundle)

        webEngageTracker.trackWebEngageEvent(
            AnalyticsEvent.HomeComponentClicked,
            mapOf("Name" to clickType)
        )

        moEngageTracker.trackEvent(
            AnalyticsEvent.HomeComponentClick,
            Properties().apply {
                addAttribute("name", clickType)
            })
    }

    /**
     * Sends only the WebEngage and MoEngage halves of trackAddToWishlist, with the same field
     * values and fallbacks.
     */
    fun trackRemoveFromWishlist(product: BaseProduct, currency: String) {
        // Missing price or salePrice counts as 0, the same as in the add methods.
        val discount = (product.price ?: 0.0) - (product.salePrice ?: 0.0)
        val imageUrls = if (product.images?.isNotEmpty() == true) {
            product.images?.map { it.url }?.joinToString(",")
        } else {
            ""
        }
        // WebEngage
        webEngageTracker.trackWebEngageEvent(
            AnalyticsEvent.RemovedFromWishlist,
            mapOf(
                "Currency" to currency,
                "Discount" to discount,
                "Image" to imageUrls.toString(),
                "Price" to (product.price ?: 0.0),
                "Product Id" to product.id.toString(),
                "Product Name" to (product.name ?: ""),
                "Product Url" to (product.url ?: ""),
                "Retail Price" to (product.salePrice ?: 0.0),
            ).mapValues { it.value as Any }
        )

        // MoEngage
        moEngageTracker.trackEvent(
            AnalyticsEvent.RemoveFromWishlist,
            Properties().apply {
                // Uses the same empty-string and 0.0 defaults as the add-to-wishlist MoEngage
                // payload.
                addAttribute("product_name", product.name ?: "")
                addAttribute("product_id", product.id)
                addAttribute("product_sku", product.sku ?: "")
                addAttribute("product_url", product.url ?: "")
                addAttribute("Currency", currency)
                addAttribute("Product_image", product.image ?: product.images?.firstOrNull()?.url ?: "")
                addAttribute("price", product.regularPrice ?: 0.0)
                addAttribute("sale_price", product.salePrice ?: 0.0)
            }
        )
    }

    /**
     * Reports one screen to Firebase, then to WebEngage, then to MoEngage. The first two are
     * called directly, and the MoEngage event is queued.
     */
    fun trackScreenView(
        className: String,
        screenName: String
    ) {
        // Logs the screen as a plain "screen_view" event with the screen name and class as
        // parameters.
        firebaseAnalytics.logEvent("screen_view", Bundle().apply {
            putString("screen_name", screenName)
            putString("screen_class", className)
        })

        // Skipped when the WebEngage analytics object is null.
        webEngageTracker.webEngageAnalytics?.screenNavigated(screenName)

        // MoEngage
        val params = Properties().apply {
            addAttribute("screen_name", screenName)
        }
        // Takes the context from the MoEngage tracker, because the queued job needs one and this
        // method has no context parameter.
        val context = moEngageTracker.context
        // The event is dropped while no SDK instance is available
        val sdkInstance = AnalyticsHolder.sdkInstance ?: return
        // Instead of going through moEngageTracker.trackEvent, the event is queued on the SDK
        // instance's task handler and sent under the literal name "screen".
        sdkInstance.taskHandler.execute(
            Job("TRACK_EVENT", false) { AnalyticsProvider.forInstance(sdkInstance).trackEvent(context, "screen", params) }
        )
    }

    /**
     * Sends the search to AppsFlyer, Adjust, WebEngage and MoEngage, but not to Firebase. The
     * fragment context is used only for the AppsFlyer call.
     */
    fun trackSearch(searchText: String, context: FragmentContextWrapper?) {
        if (!AppsFlyerLib.getInstance().isStopped) {
            // Built as a map of nullable values, which AppsFlyer's logEvent accepts as is.
            val params = hashMapOf<String, Any?>(AFInAppEventParameterName.SEARCH_STRING to searchText)
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.SEARCH, params)
        }

        if (adjustTracker.isAdjustReady()) {
            adjustTracker.trackEvent(
                AnalyticsEvent.Search,
                mapOf("SearchQuery" to searchText)
            )
        }

        webEngageTracker.trackWebEngageEvent(
            AnalyticsEvent.ProductSearched,
            mapOf("Search Keyword" to searchText)
        )

        moEngageTracker.trackEvent(
            AnalyticsEvent.ProductSearch,
            Properties().apply {
                addAttribute("search_keyword", searchText)
            }
        )
    }

    /** A product opened from a list: Firebase's view_item with the product's sku, name, price and currency. */
    fun logViewItem(product: BaseProduct, currency: String) {
        // A null sku, name or price leaves that key out of the bundle, while currency is always
        // set.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
            product.sku?.let { putString(FirebaseAnalytics.Param.ITEM_ID, it) }
            product.name?.let { putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
            product.regularPrice?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
        })
    }

    /** The screens' short name for trackScreenView. */
    fun screenView(className: String, screenName: String) = trackScreenView(className, screenName)
}
