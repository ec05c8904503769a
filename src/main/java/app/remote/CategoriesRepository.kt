package app.remote

import api.ProductApi
import app.analytics2.AnalyticsTracker
import app.data.CustomFieldMapper
import app.datastore.CurrencyPrefsWriter
import app.datastore.StoreCategoryCache
import app.datastore.SyncRepository
import app.storage.JsonCache
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.data.ResponseListPagingSource
import com.elmerio.models.Comment
import com.elmerio.models.Brand
import com.elmerio.models.BuyAsGiftResponseModel
import okhttp3.MultipartBody
import com.elmerio.models.BrandDetails
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductsCategory
import com.elmerio.models.RatingSummary
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Product lists of the store: categories, offers, search and brands, 15 products a page.
 */
class CategoriesRepository(
    @JvmField val productApi: ProductApi,
    @JvmField val analyticsEvents: AnalyticsTracker,
    @JvmField val cache: JsonCache,
    @JvmField val categoriesDataStore: StoreCategoryCache,
    @JvmField val languageWords: LanguageWords,
    @JvmField val currencyDataStore: CurrencyPrefsWriter,
    @JvmField val cartDataStore: app.datastore.CartRepository,
    @JvmField val likedProductsDataStore: SyncRepository,
) : CustomFieldMapper() {

    fun getOffers(page: Int, sortBy: String): Flow<ProductsCategory?> =
        toFlow(null, null) { PagedFetchLambda(this, sortBy, page).invoke() as JsonElement }

    fun getCategoryProducts(page: Int, categoryId: String, sortBy: String): Flow<ProductsCategory?> =
        toFlow(null, null) { FetchWithParamsLambda(this, categoryId, sortBy, page).invoke() }

    fun searchProducts(query: String, sortBy: String?, page: Int): Flow<ProductsCategory?> =
        toFlow(null, null) { ProductPageLambda(this, query, sortBy, page).invoke() as JsonElement }

    fun searchBrandsFLow(pageNumber: Int, text: String): Flow<ResponseListModel<Brand>?> =
        toFlow(null, null) { productApi.searchBrands(text, pageNumber, 15) }

    /** One page of the user's wishlist; the cursor of the next page is sent when known. */
    fun wishlistPage(page: Int, cursor: String?): Flow<ResponseListModel<Product>?> =
        toFlow(null, null) { WishlistPageFetcher(page, cursor, this).invoke() as JsonElement }

    fun getProductDetails(productId: Long): Flow<ResponseModel<ProductDetails>?> =
        toFlow(null, null) { FetchProductLambda(this, productId).invoke() }

    /** The rating summary of a product. */
    fun getProductReviews(productId: Long): Flow<ResponseModel<RatingSummary>?> =
        toFlow(null, null) { productApi.getRatingSummary(productId) }

    /** Products the user may also like, shown under a product. */
    fun getRelatedProducts(productId: Long): Flow<ResponseListModel<com.elmerio.models.LegacyProduct>?> =
        toFlow(null, null) { productApi.getRecommendedProducts(productId) }

    /** The comments on a product or blog article ([type] "products" or "blogs"), 15 a page. */
    @Suppress("UNCHECKED_CAST")
    fun getComments(type: String, sort: String, id: Long): Flow<PagingData<Comment>> = Pager(PagingConfig(pageSize = 15)) {
        ResponseListPagingSource(CommentListResponseType().type) { page, perPage ->
            productApi.getComments(id, type, page, perPage, sort)
        }
    }.flow as Flow<PagingData<Comment>>

    /** Writes a comment on the product [productId]; the store answers whether it is published or waits for review. */
    fun addProductComment(productId: Long, comment: String): Flow<ResponseModel<JsonObject>?> =
        toFlow(null, null) { productApi.addProductComment(productId, hashMapOf("comment" to comment)) }

    /** Orders products at once for a guest (checkout/quick-checkout); the response carries the order. */
    fun quickCheckout(body: HashMap<String, Any>): Flow<ResponseModel<Any>?> =
        toFlow(null, null) { productApi.quickCheckout(body) }

    /** One page of a brand with its products. */
    fun fetchPage(pageNumber: Int, brandId: String): Flow<BrandDetails?> =
        toFlow(null, null) { productApi.getBrand(brandId, pageNumber, 15) }

    /**
     * Adds [quantity] of the product with its [options] to the stored cart, answered with the cart;
     * with [isBuyNow] it is bought at once instead (mini checkout), answered with the checkout step.
     */
    fun addToCart(productId: Long, isBuyNow: Boolean, quantity: Int = 1, options: List<Any>? = null, notes: String? = null): Flow<ResponseModel<JsonObject>?> =
        toFlow(null, null) {
            val body = hashMapOf<String, Any>("quantity" to quantity)
            options?.let { body["options"] = it }
            notes?.let { body["notes"] = it }
            if (isBuyNow) productApi.buyNow(body.apply { put("product_id", productId) })
            else productApi.addToCart(cartDataStore.cartItemsFlow().first(), productId, body)
        }

    /**
     * One page (15 products) of the products of [source] ("categories", "tags", "offers", "latest",
     * "most_sales", "selected" ...) for [values], sorted by [sortBy], with the filter params given.
     */
    fun getProducts(source: String, values: List<String>, sortBy: String?, page: Int, filters: Map<String, String>? = null): Flow<ProductsCategory?> =
        toFlow(null, null) {
            val params = hashMapOf("page" to page.toString(), "per_page" to "15")
            sortBy?.let { params["sort_by"] = it }
            filters?.let { params.putAll(it) }
            productApi.getProductsBySource(source, values, params)
        }

    /** The size guides of a product. */
    fun getSizeGuides(productId: Long): Flow<ResponseModel<JsonArray>?> =
        toFlow(null, null) { RequestInvoker(this, productId).invoke() }

    /** The offers of a product at its [price], as a plain list (the product screen's offers section). */
    fun getProductOffers(productId: Long, price: Double?, fromCache: Boolean): Flow<ArrayList<OfferModel>?> =
        getProductOffers(productId).map { it?.data }

    /** The custom-field sections of a product, as its details carry them. */
    fun getCustomFields(productId: Long): Flow<ResponseListModel<com.elmerio.models.CustomFieldModel>?> =
        getProductDetails(productId).map { ResponseListModel(arrayListOf(com.elmerio.models.CustomFieldModel(productId, it?.data?.customFields))) }

    /** The metafields (metadata values) of a product. */
    fun getMetafields(productId: Long): Flow<ResponseListModel<JsonObject>?> =
        toFlow(null, null) { productApi.getMetadataValues(mapOf("product_id" to productId), "product", null) }

    /** The offers of a product. */
    fun getProductOffers(productId: Long): Flow<ResponseModel<ArrayList<OfferModel>>?> =
        toFlow(null, null) { productApi.getProductOffers(productId) }

    /** The booking product [productId] for the stored cart; its url is the page where a date is picked. */
    fun getBookingProduct(productId: Long): Flow<ResponseModel<JsonObject>?> =
        toFlow(null, null) { productApi.getCartBookingProduct(productId, cartDataStore.cartItemsFlow().first()) }

    /** Buys the product as a gift with the gift's details in [body]; the answer redirects to the checkout. */
    fun buyAsGift(productId: Long, body: HashMap<String, Any>): Flow<BuyAsGiftResponseModel<JsonObject>?> =
        toFlow(null, null) { productApi.submitBuyAsGift(productId, body) }

    /** Uploads the picture sent with a gift; the answer holds its url. */
    fun uploadGiftImage(parts: List<MultipartBody.Part>): Flow<ResponseModel<JsonObject>?> =
        toFlow(null, null) { productApi.uploadGiftImage(parts) }

    /** The brands with the given ids. */
    fun getBrandsByIds(ids: List<Long>): Flow<ResponseListModel<Brand>?> =
        toFlow(null, null) { productApi.getBrandsBySource("selected", ids, ids.size) }

    /** Adds the product to the user's wishlist. */
    fun addToWishlist(productId: Long): Flow<ResponseModel<JsonObject>?> =
        toFlow(null, null) { productApi.addFavorite(productId) }

    /** Asks to be told when the sold-out product is back, by the contact fields filled in. */
    fun sendAvailabilityNotifications(productId: Long, phone: com.elmerio.models.AuthModel, email: String): Flow<ResponseModel<JsonObject>?> =
        toFlow(null, null) { NotifyProductLambda(this, productId, phone.countryCode, phone.mobile, email, 0L).invoke() as JsonElement }
}
