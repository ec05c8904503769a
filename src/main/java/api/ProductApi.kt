/*
 * Declares the product catalogue service: listings, search, details, offers, favorites, brands,
 * comments, gifts, cart booking and checkout calls. Each method maps one HTTP request, with
 * Retrofit filling path segments, query keys or a body from the arguments. Callers own any paging
 * state and pass page and per_page on each call.
 */
package api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service for product, brand, comment and gift endpoints; every call suspends and returns
 * the raw JsonObject tree, so callers parse fields themselves.
 */
interface ProductApi {
    /**
     * Retrofit drops a query parameter whose value is null, so a null sortBy sends no sort_by key
     * and leaves ordering to the server; the same holds for every nullable query argument here.
     */
    @GET("products/most-sales")
    suspend fun getMostSoldProducts(@Query("sort_by") sortBy: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    @GET("products/latest")
    suspend fun getLatestProducts(@Query("sort_by") sortBy: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    @GET("products/options")
    suspend fun getProductOptions(@QueryMap params: HashMap<String, Any>): JsonObject

    /**
     * Only one id goes out under the array-style key ids[]. Type and sort are always sent.
     */
    @GET("comments")
    suspend fun getComments(@Query("ids[]") commentId: Long, @Query("type") type: String, @Query("page") page: Int, @Query("per_page") perPage: Int, @Query("sort") sort: String): JsonObject

    @GET("brands/{brand_id}")
    suspend fun getBrand(@Path("brand_id") brandId: String, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    @GET("offers/product/{product_id}")
    suspend fun getProductOffers(@Path("product_id") productId: Long): JsonObject

    /**
     * JvmSuppressWildcards keeps the map's value type as plain Any in the JVM signature. Without
     * it Kotlin emits a wildcard, and Retrofit rejects wildcard parameter types. The maps typed
     * with Long or HashMap need no annotation. Page, perPage and limit are nullable, so each one
     * is omitted when null.
     */
    @GET("products")
    suspend fun getProducts(@QueryMap params: Map<String, @JvmSuppressWildcards Any>, @Query("source") source: String, @Query("page") page: Int?, @Query("per_page") perPage: Int?, @Query("limit") limit: Int?): JsonObject

    @GET("products/search")
    suspend fun searchProducts(@Query("query") query: String, @Query("sort_by") sortBy: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    @GET("products/{product_id}/details")
    suspend fun getProductDetails(@Path("product_id") productId: Long): JsonObject

    @GET("products/offers")
    suspend fun getOffers(@Query("sort_by") sortBy: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    @GET("products/maybe-you-like/{product_id}")
    suspend fun getRecommendedProducts(@Path("product_id") productId: Long): JsonObject

    /**
     * Removing and adding a favorite use the same path and differ only by the DELETE and POST
     * methods.
     */
    @DELETE("products/favorites/{product_id}")
    suspend fun removeFavorite(@Path("product_id") productId: Long): JsonObject

    @POST("products/favorites/{product_id}")
    suspend fun addFavorite(@Path("product_id") productId: Long): JsonObject

    /**
     * Three methods call the brands endpoint, each with different query keys: this one with a map
     * of ids plus source and limit, searchBrands with keyword paging, and getBrandsBySource with a
     * repeated source_value[] list.
     */
    @GET("brands")
    suspend fun getBrands(@QueryMap params: Map<String, Long>, @Query("source") source: String, @Query("limit") limit: Int): JsonObject

    /**
     * The HashMap body is serialized by the configured converter, so its keys become the JSON
     * field names.
     */
    @POST("products/{product_id}/comments")
    suspend fun addProductComment(@Path("product_id") productId: Long, @Body body: HashMap<String, String>): JsonObject

    @GET("products/category/{category_id}")
    suspend fun getCategoryProducts(@Path("category_id") categoryId: String, @Query("sort_by") sortBy: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    /**
     * Submitting and reading gift details share one path. POST carries the gift data and GET
     * returns the current gift info.
     */
    @POST("products/{product_id}/buy-as-gift")
    suspend fun submitBuyAsGift(@Path("product_id") productId: Long, @Body body: HashMap<String, Any>): JsonObject

    @GET("products/{product_id}/buy-as-gift")
    suspend fun getBuyAsGiftInfo(@Path("product_id") productId: Long): JsonObject

    /**
     * With a null cartId the cart_id query key is left out of the request entirely.
     */
    @GET("cart/booking/product/{product_id}")
    suspend fun getCartBookingProduct(@Path("product_id") productId: Long, @Query("cart_id") cartId: Long?): JsonObject

    @POST("products/{product_id}/availability-notify")
    suspend fun notifyAvailability(@Path("product_id") productId: Long, @Body body: HashMap<String, Any>): JsonObject

    @POST("checkout/quick-checkout")
    suspend fun quickCheckout(@Body body: HashMap<String, Any>): JsonObject

    @GET("products/{product_id}/size-guides")
    suspend fun getSizeGuides(@Path("product_id") productId: Long): JsonObject

    /**
     * Each MultipartBody.Part in the list goes out as its own part of a single multipart request.
     */
    @Multipart
    @POST("products/buy-as-gift/image")
    suspend fun uploadGiftImage(@Part images: List<MultipartBody.Part>): JsonObject

    @GET("metadata/values")
    suspend fun getMetadataValues(@QueryMap ids: Map<String, Long>, @Query("type") type: String, @Query("placement") placement: String?): JsonObject

    @GET("rating/summary/{product_id}")
    suspend fun getRatingSummary(@Path("product_id") productId: Long): JsonObject

    @GET("brands")
    suspend fun searchBrands(@Query("keyword") keyword: String, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject

    /**
     * Unlike the other calls, the like and unlike endpoints return JsonArray rather than JsonObject.
     */
    @PUT("rating/{comment_id}/like")
    suspend fun likeRating(@Path("comment_id") commentId: Long): JsonArray

    @PUT("rating/{comment_id}/unlike")
    suspend fun unlikeRating(@Path("comment_id") commentId: Long): JsonArray

    /**
     * Both cart_id and product_id are substituted into the path. Options such as quantity travel
     * in the body.
     */
    @POST("cart/{cart_id}/item/{product_id}/add")
    suspend fun addToCart(@Path("cart_id") cartId: Long, @Path("product_id") productId: Long, @Body body: HashMap<String, Any>): JsonObject

    @POST("checkout/mini")
    suspend fun buyNow(@Body body: HashMap<String, Any>): JsonObject

    /**
     * Retrofit repeats source_value[] once for each list element, so ids [3, 7] become
     * source_value[]=3&source_value[]=7.
     */
    @GET("brands")
    suspend fun getBrandsBySource(@Query("source") source: String, @Query("source_value[]") ids: List<Long>, @Query("limit") limit: Int): JsonObject

    /**
     * The fixed source and source_value[] keys are sent together with any extra filter pairs from
     * params.
     */
    @GET("products")
    suspend fun getProductsBySource(@Query("source") source: String, @Query("source_value[]") values: List<String>, @QueryMap params: Map<String, String>): JsonObject

}
