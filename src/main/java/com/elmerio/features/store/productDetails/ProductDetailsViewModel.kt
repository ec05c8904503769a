package com.elmerio.features.store.productDetails

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.remote.RefreshableFetchLambda
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.data.ErrorMessageEvent
import app.data.UiAction
import app.productdetails.CommentsLoadedEvent
import app.productdetails.ContinuationResumer
import app.productdetails.resumeOnApplicationError
import app.productdetails.LoadProductCoroutine
import app.productdetails.ProductCommentsResponseHandler
import app.productdetails.ProductDetailsConflictHandler
import app.productdetails.ProductDetailsErrorHandler
import app.productdetails.ProductDetailsResponseHandler
import app.productdetails.ProductDetailsState
import app.productdetails.TrackedProductResponseHandler
import app.productdetails.WishlistErrorHandler
import app.productdetails.WishlistStateChanged
import app.productdetails.WishlistToggleLambda
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.Comment
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ralbeza.Dismissed as SheetDismissEvent
import app.datastore.CartRepository as CartDataStore
import app.datastore.SyncRepository
import app.remote.CartRepository
import app.remote.CategoriesRepository
import app.remote.StoreRepository
import app.util.StoreSettingsReader
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords

/** One picture of the product slider with the picture its thumbnail strip shows. */
data class ProductMedia(val image: BaseProduct.Image?, val thumbnail: BaseProduct.Image?)

/** A size guide: the address of its page and the sizes it lists. */
data class SizeGuide(val url: String?, val categories: List<BaseProduct.SizeGuides>)

/** A value for the screen that is acted on once, by the first whenFound call. */
class OneTimeEvent<T>(private val value: T) {
    private var handled = false

    /** The value, whether or not it was acted on (for a screen that keeps it). */
    fun peek(): T = value

    fun whenFound(block: (T) -> Unit) {
        if (handled) return
        handled = true
        block(value)
    }
}

/**
 * The product screen and its sheets (images, quick order, digital cards), shared at activity scope:
 * the loaded product, its pictures, and the quick order.
 */
class ProductDetailsViewModel(
    val productsRepository: CategoriesRepository,
    val cartRepository: CartRepository,
    val storeRepository: StoreRepository,
    val cartDataStore: CartDataStore,
    val languageWords: LanguageWords,
    val settingsManager: StoreSettingsReader,
    val likedProductsDataStore: SyncRepository,
) : BaseViewModel() {

    val product = MutableLiveData<BaseProduct?>()

    /** The product's pictures; a picture without an address has no thumbnail. */
    val imagesFlow = MutableLiveData<List<ProductMedia>>()

    // The names the pieces in app/productdetails call this view model's parts by.
    val storeSettings get() = settingsManager
    val categoriesRepository get() = productsRepository
    val productRepository get() = productsRepository
    val metaFieldsUseCase get() = productsRepository
    val syncRepository get() = likedProductsDataStore

    /** The request, with its answer given to [onSuccess] and a failure to [onError]. */
    fun <T> handleRequest(flow: Flow<T>, onSuccess: (Any?) -> Any?, onError: suspend (ApplicationError) -> Unit, onStart: (() -> Unit)? = null): Job =
        request(flow, { onSuccess(it) }, onError, onStart)

    fun <T> sendRequest(flow: Flow<T>, onSuccess: (Any?) -> Any?, onError: suspend (ApplicationError) -> Unit): Job =
        handleRequest(flow, onSuccess, onError)

    /** A message or error for the screen to show. */
    fun emitEvent(event: UiAction) = postMessageEvent(event)

    /** A state for the screen. */
    fun emitState(state: UiAction) {
        // A failed wishlist change shows the like as it was.
        if (state is WishlistStateChanged) isFavorite.value = state.liked
        // A comment the store already has (409): the product's comments load again.
        if (state is CommentsLoadedEvent) loadProduct(state.productId)
        setState(state)
    }

    /**
     * Loads the product's details; the answer goes on to its sections (comments, rating summary, offers ...)
     * through ProductCommentsResponseHandler and loadProductCoroutine. A product the store doesn't have closes
     * the screen (ProductDetailsErrorHandler).
     */
    fun loadProduct(productId: Long, keepSelection: Boolean = false, forceRefresh: Boolean = false) {
        handleRequest(
            productsRepository.getProductDetails(productId).map { ResponseModel(it?.data?.toBaseProduct()) },
            ProductCommentsResponseHandler(this, productId, keepSelection, forceRefresh),
            { showLoading(false); ProductDetailsErrorHandler(this).invoke(it) },
            onStart = { showLoading(true) },
        )
    }

    /** Loads the product's sections into [product] (LoadProductCoroutine, ProductDetailsLoader) and shows it. */
    suspend fun loadProductCoroutine(productId: Long, product: BaseProduct = BaseProduct(productId), fromCache: Boolean = false, skipBranchOffers: Boolean = false) =
        coroutineScope { LoadProductCoroutine(productId, this@ProductDetailsViewModel, product, fromCache, skipBranchOffers).invoke(this) }

    /** The product's comments (first page), or null when the store doesn't answer. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadProductComments(productId: Long): ArrayList<Comment>? = suspendCancellableCoroutine<Any?> { continuation ->
        sendRequest(storeRepository.loadComments("products", productId, true), ContinuationResumer(continuation, 0), resumeOnApplicationError(continuation))
    } as ArrayList<Comment>?

    /** The loaded product: shown with its pictures, and its size guide loaded when it has one. */
    fun updateState(state: ProductDetailsState) {
        val loaded = state.product
        showLoading(false)
        product.value = loaded
        imagesFlow.value = loaded.images.orEmpty().map { ProductMedia(it, if (it.url != null) it else null) }
        if (loaded.hasSizeGuide == true) loadSizeGuide(loaded.id)
    }

    /** The product's size guide once loaded, for the size guide sheet to open. */
    val onSizeGuideLoaded = MutableLiveData<OneTimeEvent<SizeGuide>>()

    private fun loadSizeGuide(productId: Long) {
        request(productsRepository.getSizeGuides(productId), { response ->
            val guides = response?.data?.map { it.asJsonObject } ?: return@request
            if (guides.isEmpty()) return@request
            val url = guides.first().get("url")?.takeUnless { it.isJsonNull }?.asString
            val sizes = guides.map { guide ->
                BaseProduct.SizeGuides(guide.get("name")?.takeUnless { it.isJsonNull }?.asString, guide.get("content")?.takeUnless { it.isJsonNull }?.asString)
            }
            onSizeGuideLoaded.value = OneTimeEvent(SizeGuide(url, sizes))
        }, onError = null)
    }

    /** The pictures are shown full screen by the images sheet; nothing is loaded for it. */
    fun onImageClicked() {
        product.value?.let { imagesFlow.value = imagesFlow.value.orEmpty() }
    }

    /**
     * Orders the product at once for a guest, with the quantity and options chosen on the product screen, the name, phone and
     * email typed in and whether the terms box is ticked ([agreement]); once the order is placed the sheet is told
     * to close, and a refusal shows with the send button working again.
     */
    fun openQuickPage(product: BaseProduct, customerName: String, phone: String, email: String, agreement: Boolean) {
        val body = hashMapOf<String, Any>(
            "full_name" to customerName,
            "full_phone" to phone,
            "email" to email,
            "product_ids" to listOf(product.id ?: 0L),
            "quantity" to product.selectedProductQuantity,
            "options" to chosenOptions(product),
            "agreement" to agreement,
        )
        request(productsRepository.quickCheckout(body), { response ->
            showLoading(false)
            postMessageEvent(ErrorMessageEvent(response?.message))
            sendAction(SheetDismissEvent)
        }, { showError(it, true) }, onStart = { showLoading(true) })
    }

    /** The product's chosen options as buy now and the quick order send them. */
    private fun chosenOptions(product: BaseProduct) = product.selectedOptions.map { hashMapOf("id" to it.id, "value" to it.value) }

    /** Buys the product at once with its chosen options and quantity; the store answers with the checkout page. */
    fun buyNow(product: BaseProduct) {
        val body = hashMapOf<String, Any>("quantity" to product.selectedProductQuantity, "options" to chosenOptions(product))
        request(cartRepository.buyNow(product.id, body), { response ->
            showLoading(false)
            response?.let { ProductDetailsResponseHandler(this, 0).invoke(it) }
        }, onStart = { showLoading(true) })
    }

    /**
     * Writes the customer's comment on the product; the store's answer (published, or waiting for review)
     * is shown and the product loads again with the comments it now carries.
     */
    fun addComment(productId: Long, text: String) {
        request(productsRepository.addProductComment(productId, text), { response ->
            postMessageEvent(ErrorMessageEvent(response?.message))
            loadProduct(productId)
        }, { ProductDetailsConflictHandler(this, productId).invoke(it) })
    }

    /** A message of the store for the screen to show. */
    fun sendMessage(event: UiAction) = postMessageEvent(event)

    /** A new cart from the store, kept as the app's cart. */
    suspend fun generateCart(id: Long) {
        cartRepository.generateCart(id).first()?.data?.let { cartDataStore.saveCart(it) }
    }

    /** The rows a list request answered with. */
    val listData = MutableLiveData<List<Any?>>()

    /** The cart as the store answered the last add to cart. */
    val cartAfterAdding = MutableLiveData<JsonObject?>()

    /**
     * Adds the product with its chosen options, quantity and notes to the stored cart; the cart's
     * count goes up by the quantity added.
     */
    fun addToCart(product: BaseProduct) {
        val options = product.selectedOptions.map { hashMapOf("id" to it.id, "value" to it.value) }
        request(productsRepository.addToCart(product.id, false, product.selectedProductQuantity, options, product.notes), { response ->
            showLoading(false)
            viewModelScope.launch {
                cartDataStore.updateCartCount(cartDataStore.cartFlow().first()?.count?.plus(product.selectedProductQuantity), true)
            }
            cartAfterAdding.value = response?.data
            // The store's message, the cart badge (ViewEventSignal) and, under the menu theme, the menu's cart.
            response?.let { ProductDetailsResponseHandler(this, 3).invoke(it) }
        }, onStart = { showLoading(true) })
    }

    /** Whether the product is liked (kept on the device and, for a signed-in user, in the wishlist). */
    val isFavorite = MutableLiveData<Boolean>()

    fun loadFavorite(productId: Long) {
        viewModelScope.launch { isFavorite.value = likedProductsDataStore.flowOfIds(productId).first() }
    }

    /**
     * Likes or unlikes the product: kept on the device with the store's word for it (WishlistToggleLambda); for a
     * signed-in user the store's wishlist changes first (TrackedProductResponseHandler), and a failure shows the
     * like as it was (WishlistErrorHandler).
     */
    fun toggleFavorite(productId: Long, signedIn: Boolean) {
        val like = isFavorite.value != true
        isFavorite.value = like
        if (!signedIn) viewModelScope.launch { wishlistToggleLambda(productId, like) }
        else handleRequest(
            flow { emit(RefreshableFetchLambda(like, productsRepository, productId).invoke()) },
            TrackedProductResponseHandler(this, like, productId, 0),
            { WishlistErrorHandler(this, like, productId).invoke(it) },
        )
    }

    suspend fun wishlistToggleLambda(productId: Long, addToWishlist: Boolean) =
        WishlistToggleLambda(this, addToWishlist, productId).run()

    companion object {
        /** The arguments that open the product screen on [productId]. */
        @JvmStatic
        fun buildIntent(productId: Long?): Bundle = bundleOf("product_id" to productId)
    }
}
