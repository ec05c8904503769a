/*
 * Retrofit declarations for cart work: creating or fetching a cart, adding, updating and removing
 * items, coupons, loyalty points, gift options, image uploads, offers, wallet and checkout. Every
 * cart-scoped path carries a cart id, typed Any in most methods and Long in the two buy-as-gift
 * methods. Most calls return raw JSON objects, while gift card redemption and the wallet return
 * typed models.
 */
package api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonObject
import com.elmerio.models.GiftCardResponse
import com.elmerio.models.ResponseModel
import com.elmerio.models.Wallet
import okhttp3.MultipartBody

interface CartApi {
    //CART
    @POST("cart/{cart_id}/item/{product_id}/add")
    suspend fun addCartItem(
        @Path("cart_id") cartId: Any,
        @Path("product_id") productId: Long,
        @Body body: HashMap<String, Any>
    ): JsonObject
    
    @POST("cart/{cart}/item/{product_id}/quick-add")
    suspend fun quickAddCartItem(
        @Path("cart") cartId: Any,
        @Path("product_id") productId: Long,
        @Body body: HashMap<String, Any>
    ): JsonObject
    
    @GET("cart/generate")
    suspend fun generateCart(): JsonObject
    
    /**
     * Both values are appended as query parameters, giving cart/latest?source=...&callerName=....
     */
    @GET("cart/latest")
    suspend fun getLatestCart(@Query("source") source: String, @Query("callerName") callerName: String): JsonObject
    
    @DELETE("cart/{cart_id}/item/{item_id}")
    suspend fun deleteCartItem(@Path("cart_id") cartId: Any, @Path("item_id") itemId: Long): JsonObject
    
    /**
     * merge is sent in the query string as true or false.
     */
    @GET("cart/{cart_id}/assign")
    suspend fun assignCart(@Path("cart_id") cartId: Any, @Query("merge") merge: Boolean): JsonObject
    
    @retrofit2.http.PUT("cart/{cart_id}/item/{item_id}")
    suspend fun updateCartItem(
        @Path("cart_id") cartId: Any,
        @Path("item_id") itemId: Long,
        @Body bodyData: HashMap<String, Any>
    ): JsonObject
    
    @GET("cart/{cart}/status")
    suspend fun getCartStatus(@Path("cart") cartId: Any, @Query("validate_cart") validate: Boolean): JsonObject
    
    /**
     * The coupon body is a string-to-string map, unlike the Any-valued maps the other calls take.
     */
    @POST("cart/{cart_id}/coupon")
    suspend fun addCartCoupon(@Path("cart_id") cartId: Any, @Body body: HashMap<String, String>): JsonObject
    
    /**
     * PUT on the same coupon path as addCartCoupon, sent with no body.
     */
    @retrofit2.http.PUT("cart/{cart_id}/coupon")
    suspend fun updateCartCoupon(@Path("cart_id") cartId: Any): JsonObject
    
    /**
     * This POST and the PUT below share one path, and both take a prebuilt JsonObject body instead
     * of a map.
     */
    @POST("cart/{cart_id}/exchange_loyalty_point")
    suspend fun exchangeLoyaltyPoints(@Path("cart_id") cartId: Any, @Body body: JsonObject): JsonObject
    
    @retrofit2.http.PUT("cart/{cart_id}/exchange_loyalty_point")
    suspend fun updateLoyaltyPoints(@Path("cart_id") cartId: Any, @Body body: JsonObject): JsonObject
    
    @GET("loyalty")
    suspend fun getLoyalty(): JsonObject
    
    @POST("cart/{cart_id}/price-quote")
    suspend fun getPriceQuote(@Path("cart_id") cartId: Any): JsonObject
    
    /**
     * Uploads here and in uploadCartImage have the same shape and differ only in the final path
     * segment, option-image versus image.
     */
    @Multipart
    @POST("cart/{cart}/option-image")
    suspend fun uploadOptionImage(
        @Path("cart") cartId: Any,
        @Part bodyRequest: List<MultipartBody.Part>
    ): JsonObject
    
    @GET("cart/{cart_id}/buy-as-gift")
    suspend fun getBuyAsGift(@Path("cart_id") cartId: Long): JsonObject
    
    @POST("cart/{cart_id}/buy-as-gift")
    suspend fun setBuyAsGift(@Path("cart_id") cartId: Long, @Body bodyRequest: HashMap<String, Any>): JsonObject
    
    @Multipart
    @POST("cart/{cart}/image")
    suspend fun uploadCartImage(
        @Path("cart") cartId: Any,
        @Part bodyRequest: List<MultipartBody.Part>
    ): JsonObject
    
    @POST("gift-cards/wallet/redeem")
    suspend fun redeemGiftCard(@Body body: JsonObject): GiftCardResponse
    
    /**
     * Paged wallet read; for example page 2 with perPage 20 sends page=2&per_page=20.
     */
    @GET("balance/wallet")
    suspend fun getWallet(@Query("page") page: Int, @Query("per_page") perPage: Int): ResponseModel<Wallet>
    
    @GET("cart/{cart}")
    suspend fun getCart(@Path("cart") cartId: Any): JsonObject
    
    @GET("offers/cart/{cart_id}")
    suspend fun getCartOffers(@Path("cart_id") cartId: Any): JsonObject
    
    /**
     * Unlike the other cart calls, this path carries no cart id.
     */
    @POST("checkout/mini")
    suspend fun miniCheckout(@Body body: HashMap<String, Any>): JsonObject
}
