package app.settings

import app.data.UiAction
import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.User
import com.elmerio.models.Wallet
import kotlinx.parcelize.Parcelize

/** The store's about sections, as [SettingsResponseHandler] hands them to the settings screen. */
@Parcelize
class StoreAboutSuccess(val data: ArrayList<StoreAbout>) : UiAction()

/** The customer's wallet, as [SettingsResponseHandler] hands it to the settings screen. */
@Parcelize
class WalletDataSuccess(val wallet: Wallet) : UiAction()

/** Keeps the user [SettingsResponseHandler] received as the signed-in user. */
class UserSaver(private val viewModel: SettingsViewModel, private val user: User) {
    suspend fun run() = viewModel.userDataStore.saveUser(user)
}
