/*
 * Requests gift card data for the given page and type, and routes success through
 * WalletResultHandler with kind 0.
 */
package wallet2

import com.elmerio.features.store.wallet.WalletViewModel

suspend fun WalletViewModel.fetchWalletTransactions(
    pageUrl: String?,
    type: String,
) {
    val flow = giftCardUseCase.invoke(pageUrl.orEmpty(), type)
    collectFlow(flow, onSuccess = WalletResultHandler(this, 0))
}
