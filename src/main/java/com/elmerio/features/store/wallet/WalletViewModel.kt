package com.elmerio.features.store.wallet

import app.data.UiAction
import app.wallet.ActivateGiftCardUseCase
import app.wallet.GetWalletDataUseCase
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.wallet.subControllers.ActionActivateGiftCard
import com.elmerio.models.BaseModel
import wallet2.OnActivateGiftCardSuccess
import wallet2.OnWalletDataSuccess

/** The customer's wallet: its balance and transactions, page by page, and gift card redeeming. */
class WalletViewModel(
    val walletDataUseCase: GetWalletDataUseCase,
    val giftCardUseCase: ActivateGiftCardUseCase,
) : BaseViewModel() {

    /** Requests ask for the page held here; each answer replaces it. */
    var pagination = BaseModel.Pagination()

    fun fetchWalletPage() {
        collectFlow(walletDataUseCase(pagination.currentPage)) { response ->
            pagination = response?.pagination ?: BaseModel.Pagination()
            // A response with no data still updates pagination but sends no action.
            response?.data?.let { sendAction(OnWalletDataSuccess(it)) }
        }
    }

    fun doAction(action: UiAction) {
        when (action) {
            is ActionActivateGiftCard -> request(
                giftCardUseCase(action.code, action.pin),
                { sendAction(OnActivateGiftCardSuccess(it)) },
                onStart = { if (action.showLoader) showLoading(true) },
            )
        }
    }
}
