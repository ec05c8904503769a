/*
 * Loads the wallet page at pagination's current page. Success goes to WalletResultHandler's wallet
 * branch and errors to onWalletPageError.
 */
package wallet2

import com.elmerio.features.store.wallet.WalletViewModel

internal suspend fun WalletViewModel.fetchWalletPage() {
    collectFlow(
        walletDataUseCase.invoke(true, pagination.currentPage),
        onSuccess = WalletResultHandler(this, 1),
        onError = { onWalletPageError() },
    )
}
