/*
 * Turns a successful flow result into a view-model update and serves as the onSuccess callback for
 * both wallet fetch functions. The branch is fixed by kind at construction, so each result must
 * have the type that its branch casts to.
 */
package wallet2

import com.elmerio.features.store.wallet.WalletViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.GiftCardResponse
import com.elmerio.models.ResponseModel
import com.elmerio.models.Wallet

// kind 0 handles a gift card activation result, any other kind a wallet page result
internal class WalletResultHandler(
    private val viewModel: WalletViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val response = result as GiftCardResponse
                viewModel.sendAction(OnActivateGiftCardSuccess(response))
            }
            else -> {
                val walletResponse = result as ResponseModel<Wallet>
                // Server pagination takes priority. If it is absent, one is built from the
                // transactions; for example, a null currentPage gives page 1, which
                // fetchWalletPage requests next.
                viewModel.pagination = walletResponse.pagination
                    ?: BaseModel.Pagination(
                        currentPage = walletResponse.data?.transactions?.currentPage ?: 1,
                        next = walletResponse.data?.transactions?.nextPageUrl
                    )

                // Pagination is updated even when data is null, and in that case no action is
                // sent.
                walletResponse.data?.let { wallet ->
                    viewModel.sendAction(OnWalletDataSuccess(wallet))
                }
            }
        }
    }
}
