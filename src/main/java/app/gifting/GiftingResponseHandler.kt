/*
 * Turns a successful gifting response into a view-model event, with kind picking both the expected
 * response type and the event posted.
 */
package app.gifting

import com.google.gson.JsonObject
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel
import com.elmerio.models.BuyAsGiftResponseModel
import com.elmerio.models.ResponseModel

/**
 * Handles the accepted gifting responses using an integer-backed dispatch.
 */
class GiftingResponseHandler(
    val viewModel: GiftingSystemViewModel,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Casts to generic types can't be checked at runtime, so a wrong type parameter surfaces only
     * when data is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val response = value as ResponseModel<JsonObject>
                val payload = response.data
                if (payload != null && payload.has("url")) {
                    viewModel.postEvent(GiftingImageSelected(payload.get("url")?.asString))
                }
            }
            1 -> {
                val response = value as BuyAsGiftResponseModel<*>
                viewModel.postEvent(BuyAsGiftSuccess(response.redirect))
            }
            else -> {
                val response = value as JsonObject
                // Gson's get returns null for an absent key, so the response must contain
                // redirect.
                viewModel.postEvent(GiftingOrderSuccess(response["redirect"].asString))
            }
        }
    }
}
