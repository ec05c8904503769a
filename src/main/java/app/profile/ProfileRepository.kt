package app.profile

import com.elmerio.models.GiftCardResponse
import com.elmerio.models.ResponseModel
import com.elmerio.models.Wallet
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import app.sources.CartApiSource
import wallet.CacheWrapper

/**
 * The customer's profile and wallet: the remote source for the calls and the cache their results
 * are kept in.
 */
class ProfileRepository internal constructor(
    val cartApiSource: CartApiSource,
    internal val cacheWrapper: CacheWrapper
) {

    /** One page of the wallet: the balance and its transactions, 15 a page. */
    fun getWallet(page: Int): Flow<ResponseModel<Wallet>?> = flow { emit(cartApiSource.cartApi.getWallet(page, 15)) }

    /** Redeems a gift card into the wallet. */
    fun redeemGiftCard(code: String, pin: String): Flow<GiftCardResponse> = flow {
        val body = JsonObject()
        body.addProperty("code", code)
        body.addProperty("pin", pin)
        emit(cartApiSource.cartApi.redeemGiftCard(body))
    }
}
