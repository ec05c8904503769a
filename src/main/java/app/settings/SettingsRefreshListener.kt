/*
 * Serves both as a fragment-result listener, which fetches the settings again, and as the
 * swipe-to-refresh listener. A pull fetches the settings with a response handler and refreshes the
 * wallet. It launches the wallet coroutine only when the store has the customer-wallet feature,
 * and then launches a fragment refresh coroutine.
 */
package app.settings

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.SettingsModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SettingsRefreshListener(private val it: SettingsFragment) :
    FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = it.fetchSettings()

    override fun onRefresh() {
        it.createViewModel().apply {
            BaseViewModel.request(
                viewModel = this,
                observe = baseRepository.fetchData(true),
                responseHandler = SettingsResponseHandler(this, 0)
            )
        }

        it.createViewModel().refreshWallet(true)
        // Refresh user wallet
        if (it.getSettingsManager().getStoreFeatures().contains(SettingsModel.Store.Feature.CUSTOMER_WALLET.value))
            // This is launched in the view model's scope, so it is cancelled when that view model
            // is cleared, not when the fragment's lifecycle ends.
            it.createViewModel()
                .let { model -> model.viewModelScope.launch(block = WalletRefreshCoroutine(model)) }

        it.lifecycleScope.launch(block = FragmentRefreshCoroutine(it))
    }
}
