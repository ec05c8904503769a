/*
 * Turns a successful response into storage writes or UI events, with the branch chosen by the kind
 * fixed at construction. Kind 0 saves ads as JSON, 1 posts a logout, 2 stores language words, 3
 * checks whether a forced update is needed, 4 stamps and saves loyalty points, and any other kind
 * marks the push token as sent. Branches that write storage launch in the view model's scope, so
 * invoke returns before the write ends. The loading functions pass instances to viewModel.request
 * as onSuccess callbacks.
 */
package app.loading

import androidx.lifecycle.viewModelScope
import app.datastore.DataStoreManager
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.models.AppVersion
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Extends Function1 so an instance fits wherever an (Any?) -> Unit callback is expected.
 */
class MainResponseHandler(private val viewModel: MainViewModel, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // A null or differently typed response throws here.
                val ads = data as ResponseListModel<*>
                val models = ads.data

                // A null list writes nothing.
                if (models != null) {
                    viewModel.viewModelScope.launch {
                        val json = viewModel.appAdsDataStore.gson.toJson(models)
                        viewModel.appAdsDataStore.dataStoreManager.saveValue(
                            DataStoreManager.appAds,
                            json
                        )
                    }
                }
            }

            1 -> {
                data as BaseModel
                viewModel.postValue(Logout(false))
            }

            2 -> {
                // The nullable cast lets null data skip the save instead of throwing.
                val customFieldModel = data as LanguageWords?
                viewModel.viewModelScope.launch {
                    customFieldModel?.let { viewModel.languageWordsDataStore.saveLanguageWords(it) }
                }
            }

            3 -> {
                val model = data as ResponseListModel<AppVersion>
                model.data?.firstOrNull()?.let {

                    it.minimum?.let { whereToLogin ->
                        // Versions are compared part by part ("5.1.0" is above "5.0.29"), a missing part as 0
                        val currentInt = "5.0.29".split(".").map { it.toInt() }
                        val whereToLoginInt = whereToLogin.split(".").map { it.toInt() }
                        val differing = (0 until maxOf(currentInt.size, whereToLoginInt.size))
                            .firstOrNull { currentInt.getOrElse(it) { 0 } != whereToLoginInt.getOrElse(it) { 0 } }
                        // Equal versions have no differing index and post false, as does a minimum
                        // of "5.0", because at index 2 the current part 29 is not below 0.
                        viewModel.postValue(ShowForceUpdate(differing != null && currentInt.getOrElse(differing) { 0 } < whereToLoginInt.getOrElse(differing) { 0 }))
                    }

                }
            }

            4 -> {
                val loyaltyPointsModel =
                    (data as ResponseModel<*>).data as LoyaltyPoints?
                loyaltyPointsModel?.let {
                    viewModel.viewModelScope.launch {
                        val dataStore = viewModel.userDataStore
                        // userId is null when no user is stored.
                        loyaltyPointsModel.updatedDate = System.currentTimeMillis()
                        loyaltyPointsModel.userId =
                            dataStore.getUserFlow().first()?.id
                        dataStore.saveLoyaltyPoints(loyaltyPointsModel)
                    }
                }
            }

            else -> {
                data as com.google.gson.JsonObject?

                // Remember that the token was sent so it is not sent again
                viewModel.viewModelScope.launch {
                    val dataStore = viewModel.userDataStore

                    // sendToken reads this same onesignalSent key before it sends the token.
                    viewModel.currentLangShared.dataStoreManager.saveValue(DataStoreManager.onesignalSent, true)
                }
            }
        }
    }
}
