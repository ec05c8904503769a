package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import com.elmerio.bases.BaseViewModel
import app.remote.CartRepository
import app.remote.CategoriesRepository
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.gifting.GiftingResponseHandler
import app.util.FileUtils
import app.util.createImageMultipart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the category and cart repositories for the gifting flow.
 */
class GiftingSystemViewModel(
    val productsRepository: CategoriesRepository,
    val cartRepository: CartRepository
) : BaseViewModel() {

    /** The gift's details as the store takes them; empty values are left out. */
    private fun giftBody(
        message: String, senderName: String, receiverName: String, countryCode: String?, mobile: String?,
        deliverAt: String, imageUrl: String?, phoneNumber: String?, country: String, quantity: Int, cityId: Long,
    ): HashMap<String, Any> = hashMapOf<String, Any?>(
        "gift_text" to message, "sender_name" to senderName, "receiver_name" to receiverName,
        "country_code" to countryCode, "mobile" to mobile, "deliver_at" to deliverAt.ifEmpty { null },
        "image_url" to imageUrl, "phone" to phoneNumber, "country" to country, "quantity" to quantity,
        "city_id" to cityId.takeIf { it != 0L },
    ).filterValues { it != null }.mapValuesTo(HashMap()) { it.value!! }

    /** Buys the product [productId] as a gift; the screen gets OnBuyAsGiftSuccess with the checkout address (GiftingResponseHandler kind 1). */
    fun buyAsGift(
        productId: Long, message: String, senderName: String, receiverName: String, countryCode: String?, mobile: String?,
        deliverAt: String, imageUrl: String?, phoneNumber: String?, country: String, quantity: Int, cityId: Long,
    ) {
        val body = giftBody(message, senderName, receiverName, countryCode, mobile, deliverAt, imageUrl, phoneNumber, country, quantity, cityId)
        request(productsRepository.buyAsGift(productId, body), { response ->
            showLoading(false)
            GiftingResponseHandler(this, 1)(response)
        }, onStart = { showLoading(true) })
    }

    /** Sends the cart as a gift; the screen gets OnGiftingOrderSuccess with the checkout address (GiftingResponseHandler kind 2). */
    fun sendGift(
        message: String, senderName: String, receiverName: String, countryCode: String?, mobile: String?,
        deliverAt: String, imageUrl: String?, phoneNumber: String?, country: String, quantity: Int, cityId: Long,
    ) {
        val body = giftBody(message, senderName, receiverName, countryCode, mobile, deliverAt, imageUrl, phoneNumber, country, quantity, cityId)
        request(cartRepository.sendGift<com.google.gson.JsonObject>(body), { response ->
            showLoading(false)
            GiftingResponseHandler(this, 2)(response)
        }, onStart = { showLoading(true) })
    }

    /**
     * Uploads the picked picture of the gift, read through [context]; the screen gets
     * OnGiftingImageSelected with its url (GiftingResponseHandler kind 0).
     */
    fun uploadImage(context: Context, uri: Uri?) {
        uri ?: return
        viewModelScope.launch {
            val file = withContext(Dispatchers.IO) { FileUtils.copyUriToFile(context, uri) }
            request(productsRepository.uploadGiftImage(createImageMultipart(file, file.name, null).parts), GiftingResponseHandler(this@GiftingSystemViewModel, 0))
        }
    }
}
