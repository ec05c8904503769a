package com.elmerio.features.store.wallet

import app.data.UiAction
import app.wallet.ActivateGiftCardUseCase
import app.wallet.GetWalletDataUseCase
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.wallet.subControllers.ActionActivateGiftCard
import com.elmerio.models.BaseModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import wallet2.fetchWalletPage as fetchPage
import wallet2.fetchWalletTransactions

/** The customer's wallet: its balance and transactions, page by page, and gift card redeeming. */
class WalletViewModel(
    val walletDataUseCase: GetWalletDataUseCase,
    val giftCardUseCase: ActivateGiftCardUseCase,
) : BaseViewModel() {

    /** Requests ask for the page held here; each answer replaces it. */
    var pagination = BaseModel.Pagination()

    fun fetchWalletPage() {
        viewModelScope.launch { fetchPage() }
    }

    /** A page that fails to load ends the loading. */
    fun onWalletPageError() = showLoading(false)

    fun doAction(action: UiAction) {
        when (action) {
            is ActionActivateGiftCard -> {
                if (action.showLoader) showLoading(true)
                viewModelScope.launch { fetchWalletTransactions(action.code, action.pin) }
            }
        }
    }
}
