package api

import Vi.a_2
import Vi.b_2
import Vi.f_2
import Vi.l_2
import Vi.o_2
import Vi.q_2
import Vi.s_2
import Vi.t_2
import com.google.gson.p_2
import com.elmerio.models.GiftCardResponse
import com.elmerio.models.ResponseModel
import com.elmerio.models.Wallet
import okhttp3.MultipartBody

/**
 * Cart ids are typed Any and formatted into the path, so both numeric and string ids work.
 */
interface CartApi {
    //CART
    @o_2("cart/{cart_id}/item/{product_id}/add")
    suspend fun addCartItem(
        @s_2("cart_id") cartId: Any,
        @s_2("product_id") productId: Long,
        @a_2 body: HashMap<String, Any>
    ): p_2
    
    /**
     * Same path shape as addCartItem but with the quick-add action.
     */
    @o_2("cart/{cart}/item/{product_id}/quick-add")
    suspend fun quickAddCartItem(
        @s_2("cart") cartId: Any,
        @s_2("product_id") productId: Long,
        @a_2 body: HashMap<String, Any>
    ): p_2
    
    @f_2("cart/generate")
    suspend fun generateCart(): p_2
    
    /**
     * Both query values are always sent, since neither is nullable.
     */
    @f_2("cart/latest")
    suspend fun getLatestCart(@t_2("source") source: String, @t_2("callerName") callerName: String): p_2
    
    @b_2("cart/{cart_id}/item/{item_id}")
    suspend fun deleteCartItem(@s_2("cart_id") cartId: Any, @s_2("item_id") itemId: Long): p_2
    
    /**
     * merge is sent as a query value "true" or "false".
     */
    @f_2("cart/{cart_id}/assign")
    suspend fun assignCart(@s_2("cart_id") cartId: Any, @t_2("merge") merge: Boolean): p_2
    
    @Vi.p_2("cart/{cart_id}/item/{item_id}")
    suspend fun updateCartItem(
        @s_2("cart_id") cartId: Any,
        @s_2("item_id") itemId: Long,
        @a_2 bodyData: HashMap<String, Any>
    ): p_2
    
    @f_2("cart/{cart}/status")
    suspend fun getCartStatus(@s_2("cart") cartId: Any, @t_2("validate_cart") validate: Boolean): p_2
    
    @o_2("cart/{cart_id}/coupon")
    suspend fun addCartCoupon(@s_2("cart_id") cartId: Any, @a_2 body: HashMap<String, String>): p_2
    
    /**
     * No body is sent; the request only hits the coupon path.
     */
    @Vi.p_2("cart/{cart_id}/coupon")
    suspend fun updateCartCoupon(@s_2("cart_id") cartId: Any): p_2
    
    /**
     * Loyalty endpoints take a prebuilt JSON body rather than a map.
     */
    @o_2("cart/{cart_id}/exchange_loyalty_point")
    suspend fun exchangeLoyaltyPoints(@s_2("cart_id") cartId: Any, @a_2 body: p_2): p_2
    
    @Vi.p_2("cart/{cart_id}/exchange_loyalty_point")
    suspend fun updateLoyaltyPoints(@s_2("cart_id") cartId: Any, @a_2 body: p_2): p_2
    
    @f_2("loyalty")
    suspend fun getLoyalty(): p_2
    
    @o_2("cart/{cart_id}/price-quote")
    suspend fun getPriceQuote(@s_2("cart_id") cartId: Any): p_2
    
    /**
     * Multipart upload; parts must be built by the caller.
     */
    @l_2
    @o_2("cart/{cart}/option-image")
    suspend fun uploadOptionImage(
        @s_2("cart") cartId: Any,
        @q_2 bodyRequest: List<MultipartBody.Part>
    ): p_2
    
    /**
     * Unlike most cart calls, the buy-as-gift ones require a numeric cart id.
     */
    @f_2("cart/{cart_id}/buy-as-gift")
    suspend fun getBuyAsGift(@s_2("cart_id") cartId: Long): p_2
    
    @o_2("cart/{cart_id}/buy-as-gift")
    suspend fun setBuyAsGift(@s_2("cart_id") cartId: Long, @a_2 bodyRequest: HashMap<String, Any>): p_2
    
    @l_2
    @o_2("cart/{cart}/image")
    suspend fun uploadCartImage(
        @s_2("cart") cartId: Any,
        @q_2 bodyRequest: List<MultipartBody.Part>
    ): p_2
    
    /**
     * Unlike the raw-JSON calls, this one returns a typed model.
     */
    @o_2("gift-cards/wallet/redeem")
    suspend fun redeemGiftCard(@a_2 body: p_2): GiftCardResponse
    
    /**
     * page and perPage control wallet pagination and are both required.
     */
    @f_2("balance/wallet")
    suspend fun getWallet(@t_2("page") page: Int, @t_2("per_page") perPage: Int): ResponseModel<Wallet>
    
    @f_2("cart/{cart}")
    suspend fun getCart(@s_2("cart") cartId: Any): p_2
    
    @f_2("offers/cart/{cart_id}")
    suspend fun getCartOffers(@s_2("cart_id") cartId: Any): p_2
    
    @o_2("checkout/mini")
    suspend fun miniCheckout(@a_2 body: HashMap<String, Any>): p_2
}
