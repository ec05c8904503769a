package app.remote

import api.CartApi
import api.ProductApi
import app.data.CustomFieldMapper
import app.datastore.UserPreferencesRepository
import com.elmerio.models.CartLatestType
import com.elmerio.models.BuyAsGiftResponseModel
import com.elmerio.models.CartModel
import com.elmerio.models.GenerateCart
import com.elmerio.models.ResponseModel
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.elmerio.models.CartStatus
import com.elmerio.models.OfferModel
import com.elmerio.models.RequestPriceQuote
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Remote cart calls; the id of the current cart comes from the cart data store.
 */
class CartRepository(
    @JvmField val cartApi: CartApi,
    @JvmField val productApi: ProductApi,
    @JvmField val cartDataStore: app.datastore.CartRepository,
    @JvmField val userDataStore: UserPreferencesRepository,
) : CustomFieldMapper() {

    /** The stored cart with its items. */
    fun getCart(): Flow<ResponseModel<CartModel>?> =
        toFlow(null, null) { cartApi.getCart(cartDataStore.cartItemsFlow().first()) }

    /** Gives the guest cart [cartId] to the signed-in user, merged with the user's own cart. */
    fun assignCart(cartId: Long): Flow<ResponseModel<GenerateCart>?> =
        toFlow(null, null) { cartApi.assignCart(cartId, true) }

    /** The latest cart of the user for the given source. */
    fun getLatestCart(type: CartLatestType): Flow<ResponseModel<GenerateCart>?> =
        toFlow(null, null) { CartLatestLambda(this, type).invoke() as JsonElement }

    /** The tab host's cart pieces' name for [getLatestCart]. */
    fun getCartLatest(type: CartLatestType): Flow<ResponseModel<GenerateCart>?> = getLatestCart(type)

    /** The id of the latest cart of the given source (a new one for [CartLatestType.NEW_CART]). */
    fun latest(type: CartLatestType): Flow<Long?> = getLatestCart(type).map { it?.data?.cartId }

    /** A new cart from the store; the store always makes a fresh one, so [cartId] is not sent. */
    fun generateCart(cartId: Long? = null): Flow<ResponseModel<GenerateCart>?> =
        toFlow(null, null) { cartApi.generateCart() }

    /** Whether the cart [cartId] is still open, and its next step; [validate] checks its items too. */
    fun getCartStatus(cartId: Long, validate: Boolean): Flow<ResponseModel<CartStatus>?> =
        toFlow(null, null) { cartApi.getCartStatus(cartId, validate) }

    /** Buys the product at once (mini checkout), one piece unless [body] says; the answer holds the checkout url. */
    fun buyNow(productId: Long, body: HashMap<String, Any> = hashMapOf("quantity" to 1)): Flow<ResponseModel<CartStatus.NextStep>?> =
        toFlow(null, null) { cartApi.miniCheckout(HashMap(body).apply { put("product_id", productId) }) }

    /** Adds one piece of a product without options to the stored cart. */
    fun quickAdd(productId: Long): Flow<ResponseModel<CartModel>?> =
        toFlow(null, null) { cartApi.quickAddCartItem(cartDataStore.cartItemsFlow().first(), productId, hashMapOf("quantity" to 1)) }

    /** Adds the product to the stored cart with the given body (quantity, options, notes, offer). */
    fun addCartItem(productId: Long, body: HashMap<String, Any>): Flow<ResponseModel<CartModel>?> =
        toFlow(null, null) { cartApi.addCartItem(cartDataStore.cartItemsFlow().first(), productId, body) }

    /** Changes one item of the stored cart (quantity, options or notes in [body]). */
    fun updateCartItem(itemId: Long, body: HashMap<String, Any>): Flow<ResponseModel<CartModel>?> =
        toFlow(null, null) { cartApi.updateCartItem(cartDataStore.cartItemsFlow().first(), itemId, body) }

    /** Changes one item's quantity, notes and options (the cart pieces' form of [updateCartItem]). */
    fun updateCartItem(itemId: Long, quantity: Int, notes: String, options: ArrayList<*>): Flow<ResponseModel<CartModel>?> =
        updateCartItem(itemId, hashMapOf("quantity" to quantity, "notes" to notes, "options" to options))

    /** Sets the chosen values of an order option's item, each option sent as its id and value. */
    fun updateItemOptions(itemId: Long, quantity: Int, notes: String, options: List<com.elmerio.models.SelectedOption>): Flow<ResponseModel<CartModel>?> =
        updateCartItem(itemId, hashMapOf("quantity" to quantity, "notes" to notes, "options" to options.map { hashMapOf("id" to it.id, "value" to it.value) }))

    /** Asks the store for a price quote of the stored cart; the quote is built from the answer's message. */
    fun requestPriceQuote(): Flow<RequestPriceQuote?> =
        toFlow<ResponseModel<JsonObject>>(null, null) { cartApi.getPriceQuote(cartDataStore.cartItemsFlow().first()) }
            .map { it?.let { r -> RequestPriceQuote(r.message ?: "", r.data?.get("order_id")?.asLong ?: 0L) } }

    /** The offers that apply to the products of the stored cart. */
    fun getCartOffers(): Flow<ResponseModel<ArrayList<OfferModel>>?> =
        toFlow(null, null) { cartApi.getCartOffers(cartDataStore.cartItemsFlow().first()) }

    /** Applies the coupon [code] to the stored cart; the answer is the cart with it. */
    fun addCoupon(code: String): Flow<ResponseModel<CartModel>?> =
        toFlow(null, null) { cartApi.addCartCoupon(cartDataStore.cartItemsFlow().first(), hashMapOf("coupon" to code)) }

    /**
     * Sends the stored cart as a gift with the gift's details in [body]; the answer, read as [T] (a
     * [BuyAsGiftResponseModel], or the whole JsonObject), redirects to the checkout.
     */
    inline fun <reified T> sendGift(body: HashMap<String, Any>): Flow<T?> =
        toFlow(null, null) { cartApi.setBuyAsGift(cartDataStore.cartItemsFlow().first(), body) }

    /** Uploads the image [file] onto the cart line [itemId]; the answer holds the stored file. */
    fun uploadCartImage(itemId: Long, file: java.io.File): Flow<ResponseModel<JsonObject>?> =
        toFlow(null, null) {
            cartApi.uploadCartImage(cartDataStore.cartItemsFlow().first(), listOf(
                MultipartBody.Part.createFormData("cart_item_id", itemId.toString()),
                MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            ))
        }

    /** Uploads the files of a product option; the answer holds the stored file's url. */
    fun uploadOptionImage(parts: List<MultipartBody.Part>): Flow<ResponseModel<JsonObject>?> =
        toFlow(null, null) { cartApi.uploadOptionImage(cartDataStore.cartItemsFlow().first(), parts) }
}
