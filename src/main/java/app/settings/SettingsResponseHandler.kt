/*
 * Handles untyped responses, and the branch number decides how each response is cast and handled.
 * Branch 0 is a store-about list, 1 is loyalty points, 2 is a user and any other value is a
 * wallet. A response of the wrong type for its branch throws on the cast.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.User
import com.elmerio.models.Wallet
import kotlinx.coroutines.launch

class SettingsResponseHandler(
    private val viewModel: SettingsViewModel,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (branch) {
            // A null list becomes an empty one, so the state always carries a list.
            0 -> viewModel.updateState(StoreAboutSuccess((response as ResponseListModel<StoreAbout>).data ?: arrayListOf()))

            1 -> {
                (response as ResponseModel<LoyaltyPoints>).data?.let {
                    viewModel.viewModelScope.launch {
                        LoyaltyPointsSaver(it, viewModel).run()
                    }
                }
            }

            2 -> {
                (response as ResponseModel<User>).data?.let {
                    viewModel.viewModelScope.launch {
                        UserSaver(viewModel, it).run()
                    }
                }
            }

            else -> {
                (response as ResponseModel<Wallet>).data?.let {
                    // Wallet state is set only when data is present.
                    viewModel.updateState(WalletDataSuccess(it))
                }
            }
        }
    }
}
