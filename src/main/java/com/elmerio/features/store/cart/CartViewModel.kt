package com.elmerio.features.store.cart

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CartLatestType
import com.elmerio.models.GenerateCart
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.first
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datastore.CartRepository
import app.datastore.UserPreferencesRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.remote.CartRepository as CartRemoteRepository
import app.remote.CategoriesRepository
import app.remote.StoreRepository
import app.blogs.BaseNavigationAction
import app.cart.ApplyCartUpdate
import app.cart.CartItemsFailed
import app.cart.ValidateCartOptionsLambda
import app.cart.CartItemsLoaded
import app.cart.ProductOffersLoaded
import app.cart.OnOffersSuccess
import app.cart.CouponAddFailed
import app.cart.PostAddCouponSuccess
import com.elmerio.models.ResponseModel
import app.cart.OnOrderOptionDateRedirect
import app.cart.OnOrderOptionsUpdateFailed
import app.cart.RequestSpecialPriceSuccess
import app.ralbeza.NavigateToCheckout
import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.CartModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.SelectedOption
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.parcelize.Parcelize

/** The order options of the cart were saved. */
@Parcelize
object OnOrderOptionsUpdated : BaseNavigationAction()

@HiltViewModel
class CartViewModel @Inject constructor(
    val cartDataStore: CartRepository,
    val userDataStore: UserPreferencesRepository,
    val cartRepository: CartRemoteRepository,
    val productsRepository: CategoriesRepository,
    private val storeRepository: StoreRepository
) : BaseViewModel(), CoroutineScope {
    /**
     * The ViewModel is its own CoroutineScope on the IO dispatcher, so bare launch calls here run
     * off the main thread and are cancelled when the ViewModel is cleared.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /** The stored cart, or the latest one the store answers with. */
    val cartDetails = MutableLiveData<GenerateCart?>()

    fun loadAll() {
        launch {
            // A null cart model sends nothing, so observers keep whatever they last showed.
            cartDataStore.cartFlow().first()?.let { cartModel ->
                cartDetails.postValue(cartModel)
            }
        }
    }

    fun loadLatestCart(type: CartLatestType) {
        launchFlow(
            flow = cartRepository.getLatestCart(type),
            onError = { loadAll() },
            onSuccess = { cartDetails.postValue(it?.data) }
        )
    }


    /** The last cart loaded, in full. */
    var completeCartResponse: CartModel? = null

    /** The items of the last cart loaded. */
    var cartItems: ArrayList<ProductDetails> = arrayListOf()

    /** The products whose offer the user chose in the offers sheet. */
    val selectedOffers = HashSet<Long>()

    /** The request, with the failure handed to [onError]. */
    fun <T> handleRequest(flow: Flow<T>, onSuccess: (T) -> Unit, onError: (ApplicationError) -> Unit): Job =
        request(flow, onSuccess, { onError(it) })

    /** The request, the failure handed to [onError] (without one, shown as an error). */
    fun <T> handle(flow: Flow<T>, onSuccess: (T) -> Unit, onError: ((ApplicationError) -> Unit)? = null): Job =
        if (onError == null) request(flow, onSuccess) else handleRequest(flow, onSuccess, onError)

    private fun keepCart(cart: CartModel) {
        completeCartResponse = cart
        cartItems = cart.items ?: arrayListOf()
        launch { cartDataStore.updateCartCount(cart.cartItemsCount, false) }
    }

    /** Loads the stored cart; the screen gets CartItemsLoaded, or CartItemsFailed. */
    fun loadCartItem() {
        request(cartRepository.getCart(), { response ->
            val cart = response?.data ?: return@request
            keepCart(cart)
            // The cart's offers come first: the screen lists them with the items it then shows.
            request(cartRepository.getCartOffers(), { offers ->
                sendAction(ProductOffersLoaded(offers?.data ?: arrayListOf()))
                sendAction(CartItemsLoaded(cart, false))
            }, onError = { sendAction(CartItemsLoaded(cart, false)) })
        }, onError = { error ->
            sendAction(CartItemsFailed(error.errorMessage ?: ""))
            sendAction(ShowErrorMessageEvent(error))
        })
    }

    /** A cart answer: kept, and given to the screen as a cart update. */
    fun onCartLoaded(response: ResponseModel<CartModel>?) {
        val cart = response?.data ?: return
        keepCart(cart)
        sendAction(CartItemsLoaded(cart, true))
    }

    /** The latest cart of the given source, the same way as loadLatestCart. */
    fun fetchLatestCart(type: CartLatestType) = loadLatestCart(type)

    /** Brings the cart's totals up to date, before the checkout for one. */
    fun refreshCart() = loadCartTotals()

    /** Applies a coupon; the screen gets PostAddCouponSuccess, or CouponAddFailed. */
    fun applyCoupon(coupon: String) {
        request(cartRepository.addCoupon(coupon), { response ->
            response?.data?.let { cart ->
                keepCart(cart)
                sendAction(PostAddCouponSuccess(cart, coupon))
            }
        }, onError = { error ->
            sendAction(CouponAddFailed(error, coupon))
            sendAction(ShowErrorMessageEvent(error))
        })
    }

    /** Saves the quantity, note and options of a cart item; the screen gets the updated cart. */
    fun applyCartUpdate(itemId: Long, quantity: Int, note: String, options: ArrayList<*>) {
        launch(block = ApplyCartUpdate(this, itemId, quantity, note, options))
    }

    /** Loads the stored cart again to keep its totals and the cart count up to date. */
    fun loadCartTotals() {
        request(cartRepository.getCart(), { response -> response?.data?.let { keepCart(it) } }, onError = null)
    }

    /**
     * Saves the order options chosen for each cart item (the options of the item by its id); the
     * screen gets OnOrderOptionsUpdated, or OnOrderOptionsUpdateFailed.
     */
    fun updateOrderOptions(selectedOptions: HashMap<Long, MutableList<SelectedOption>>) {
        val byItem = HashMap(selectedOptions.mapValues { ArrayList(it.value) })
        // The sheet hands over no earlier choices, so each item with a chosen value is sent.
        launch { ValidateCartOptionsLambda(byItem, this@CartViewModel, arrayListOf()).run { invoke() } }
    }

    /**
     * A date option of the cart: gets the page of the booking product where the date is picked;
     * the screen gets OnOrderOptionDateRedirect.
     */
    fun getOrderOptionDate(selectedOption: SelectedOption?, optionName: String?) {
        val productId = (selectedOption?.value as? Number)?.toLong() ?: selectedOption?.id ?: return
        request(productsRepository.getBookingProduct(productId), { response ->
            val url = response?.data?.get("url")?.takeUnless { it.isJsonNull }?.asString
            sendAction(OnOrderOptionDateRedirect(url, optionName ?: ""))
        }, onError = { error ->
            sendAction(OnOrderOptionsUpdateFailed)
            sendAction(ShowErrorMessageEvent(error))
        })
    }

    /** A date was picked on the booking page: the cart is loaded again with it. */
    fun onOrderOptionDateSelected(action: OnOrderOptionDateRedirect) = loadCartItem()

    /** Asks the store for a special price on the cart; the screen gets RequestSpecialPriceSuccess. */
    fun askAboutSpecialPrice() {
        request(cartRepository.requestPriceQuote(), { quote ->
            showLoading(false)
            quote?.let { sendAction(RequestSpecialPriceSuccess(it)) }
        }, onStart = { showLoading(true) })
    }

    private fun addOffer(offerId: Long, quantity: Int, productIds: List<Long>) = flow {
        for (id in productIds) {
            emit(cartRepository.addCartItem(id, hashMapOf("quantity" to quantity, "offer_id" to offerId)).first())
        }
    }

    /** Adds the products of an offer that needs no price quote to the cart, then loads the cart. */
    fun planOffer(productId: Long, offerId: Long, quantity: Int, productIds: List<Long>) = postNewOffers(productId, offerId, quantity, productIds)

    /** Adds the products of the offer [offerId] of [productId] to the cart, then loads the cart. */
    fun postNewOffers(productId: Long, offerId: Long, quantity: Int, productIds: List<Long>) {
        request(addOffer(offerId, quantity, productIds).onCompletion { if (it == null) loadCartItem() }, { response ->
            showLoading(false)
            response?.data?.let { keepCart(it) }
        }, onStart = { showLoading(true) })
    }

    /** Adds the products of a countdown offer to the cart and asks for a price quote of the cart. */
    fun postOfferPriceQuote(showLoader: Boolean, productId: Long, offerId: Long, quantity: Int, productIds: List<Long>) {
        request(addOffer(offerId, quantity, productIds).onCompletion { if (it == null) askAboutSpecialPrice() }, { response ->
            response?.data?.let { keepCart(it) }
        }, onStart = { if (showLoader) showLoading(true) })
    }

    /** Shows the offer [offerId] of [productId]; the screen gets OnOffersSuccess with it. */
    fun showOfferPriceQuote(productId: Long, offerId: Long) {
        request(productsRepository.getProductOffers(productId), { response ->
            sendAction(OnOffersSuccess(response?.data?.filterTo(arrayListOf()) { it.id == offerId }))
        })
    }

    /** Marks the offer of [productId] chosen or not. */
    fun selectOffer(productId: Long, selected: Boolean) {
        if (selected) selectedOffers.add(productId) else selectedOffers.remove(productId)
    }

    /** Takes the item [itemId] off the stored cart; the screen gets the updated cart. */
    fun removeCartItem(itemId: Long) {
        val removal = cartRepository.toFlow<ResponseModel<CartModel>>(null, null) {
            cartRepository.cartApi.deleteCartItem(cartDataStore.cartItemsFlow().first(), itemId)
        }
        request(removal, { onCartLoaded(it) })
    }

    /**
     * The checkout of the stored cart: the store checks its items and answers with the next step;
     * the screen gets NavigateToCheckout with the checkout page, which opens the payment sheet.
     */
    fun checkout() {
        launch {
            val cartId = cartDataStore.cartItemsFlow().first()
            request(cartRepository.getCartStatus(cartId, true), { response ->
                response?.data?.nextStep?.url?.let { sendAction(NavigateToCheckout(it, true)) }
            })
        }
    }

}
