package com.elmerio.features.store.productOptions

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.remote.CartRepository
import android.content.Context
import android.content.Intent
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import app.data.ErrorMessageEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.productoptions2.ProductOptionResponseHandler
import app.ralbeza.OpenNotifyMeSheet
import app.cart.OnOffersSuccess
import com.elmerio.domain.responseHandler.ApplicationError
import app.util.FileUtils
import app.util.createImageMultipart
import com.elmerio.models.BaseProduct
import com.elmerio.models.Branch
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ProductOptionsViewModel @Inject constructor(private val cartRepository: CartRepository) : BaseViewModel() {

    /** The colour value chosen for each colour option (customify category id to option value id). */
    val selectedColors = HashMap<String, String>()

    /** The location chosen for each location option, as "lat,lng". */
    val selectedLocations = HashMap<Long, String>()

    /**
     * Adds the product with the chosen options to the cart (the screen gets the new cart), or with
     * [isBuyNow] buys it at once (the screen gets the checkout url).
     */
    fun addToCart(productId: Long, quantity: Int, options: ArrayList<SelectedOption>, isBuyNow: Boolean) =
        sendToCart(productId, quantity, options, null, isBuyNow)

    /**
     * Sends the options chosen in the quick edit of a cart line (the cart's option chip opens the
     * sheet with that line, whose id is the cart item's), with its notes, to that line.
     */
    fun submitOptions(itemId: Long, quantity: Int, notes: String, options: ArrayList<SelectedOption>) =
        sendToCart(itemId, quantity, options, notes.ifEmpty { null }, false, isUpdate = true)

    private fun sendToCart(productId: Long, quantity: Int, options: ArrayList<SelectedOption>, notes: String?, isBuyNow: Boolean, isUpdate: Boolean = false) {
        val body = hashMapOf<String, Any>("quantity" to quantity, "options" to options.map { hashMapOf("id" to it.id, "value" to it.value) })
        notes?.let { body["notes"] = it }
        // The answers go to ProductOptionResponseHandler: kind 2 a quick buy's checkout url, kind 4 the cart.
        if (isBuyNow) request(cartRepository.buyNow(productId, body), { response ->
            sendAction(ShowLoaderEvent(false))
            response?.let(ProductOptionResponseHandler(this, 2))
        }, onError = ::onRequestFailed, onStart = ::onRequestStarted)
        else request(if (isUpdate) cartRepository.updateCartItem(productId, body) else cartRepository.addCartItem(productId, body), { response ->
            sendAction(ShowLoaderEvent(false))
            response?.let(ProductOptionResponseHandler(this, 4))
        }, onError = ::onRequestFailed, onStart = ::onRequestStarted)
    }

    private fun onRequestStarted() = sendAction(ShowLoaderEvent(true))

    private suspend fun onRequestFailed(error: ApplicationError) {
        sendAction(ShowLoaderEvent(false))
        sendError(ErrorMessageEvent(error.errorMessage))
    }

    /**
     * The add button of the sheet: a product opened as in the cart is added with what it holds
     * (or bought at once); a cart line opened from its option chip has its options submitted.
     */
    fun handleAddToCartOrBuyNow(product: BaseProduct, isBuyNow: Boolean, isInStock: Boolean) {
        if (isInStock) addToCart(product.id, product.selectedProductQuantity, product.selectedOptions, isBuyNow)
        else submitOptions(product.id, product.selectedProductQuantity, product.notes ?: "", product.selectedOptions)
    }

    /** Opens the notify-me sheet for the product [productId]. */
    fun handleNotifyMeClick(productId: Long) {
        sendAction(OpenNotifyMeSheet(productId, null, null))
    }

    /** Uploads the picked image of an image option; the screen gets its url. */
    fun uploadOptionImage(context: Context, requestId: Long, data: Intent) {
        val uri = data.data ?: return
        viewModelScope.launch {
            val file = withContext(Dispatchers.IO) { FileUtils.copyUriToFile(context, uri) }
            upload(createImageMultipart(file, file.name, null).parts, 0)
        }
    }

    /** Uploads the picked file of a file option; the screen gets its url. */
    fun uploadOptionFile(context: Context, requestId: Long, data: Intent) {
        val uri = data.data ?: return
        viewModelScope.launch {
            val file = withContext(Dispatchers.IO) { FileUtils.copyUriToFile(context, uri) }
            uploadFile(file, file.name, requestId)
        }
    }

    /** Uploads [file] (sent as [name]) for the option request [requestId]; the screen gets its url. */
    fun uploadFile(file: File, name: String, requestId: Long) {
        upload(createImageMultipart(file, name, NO_PROGRESS).parts, 1)
    }

    /** Uploads [file] with the parts already built by the caller (with its progress) for the option request [requestId]. */
    fun uploadCartFile(file: File, name: String, requestId: Long, body: okhttp3.MultipartBody) {
        upload(body.parts, 1)
    }

    /** The answer goes to ProductOptionResponseHandler: kind 0 an image option's file, kind 1 a file option's. */
    private fun upload(parts: List<okhttp3.MultipartBody.Part>, kind: Int) {
        request(cartRepository.uploadOptionImage(parts), { response ->
            sendAction(ShowLoaderEvent(false))
            response?.let(ProductOptionResponseHandler(this, kind))
        }, onError = ::onRequestFailed, onStart = ::onRequestStarted)
    }

    /** Whether the picked file is no bigger than [maxSize] megabytes. */
    fun isFileUploadable(context: Context, data: Intent, maxSize: Long): Boolean {
        val uri = data.data ?: return false
        val size = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst()) it.getLong(0) else null
        } ?: return false
        return size <= maxSize * 1024 * 1024
    }

    /**
     * Keeps the location picked for a location option as "lat,lng"; picking the one already kept
     * clears it.
     */
    fun toggleLocationSelection(location: Branch.Location, optionsView: Any?, option: ProductOption, itemBinding: Any?) {
        val id = option.id ?: return
        val value = "${location.lat},${location.lng}"
        if (selectedLocations[id] == value) selectedLocations.remove(id) else selectedLocations[id] = value
    }

    /** Chooses the colour [optionValueId] of the colour option [categoryId]; choosing it again clears it. */
    fun toggleSelectedColor(categoryId: String, optionValueId: String) {
        if (selectedColors[categoryId] == optionValueId) selectedColors.remove(categoryId)
        else selectedColors[categoryId] = optionValueId
    }

    /** The coupon icon of the sheet: the offers that apply to the cart are shown. */
    fun onCouponClicked() {
        request(cartRepository.getCartOffers(), { response -> sendAction(OnOffersSuccess(response?.data)) })
    }

    /** Shows the error or message action on the screen. */
    fun sendError(action: UiAction) = postMessageEvent(action)

    private companion object {
        /** Uploads whose progress is not shown. */
        val NO_PROGRESS: (Any) -> Unit = {}
    }
}
