package com.elmerio.features.mainActivity

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEventReporter
import android.widget.Toast
import app.data.ShowErrorMessage
import app.data.UiAction
import app.datastore.AdRepository
import app.datastore.DataStoreManager
import app.datastore.FavoritesRepository
import app.datastore.IdRepository
import app.datastore.SyncRepository
import app.datastore.UserPreferencesRepository
import app.loading.HiltBaseActivity
import app.loading.Logout
import androidx.fragment.app.FragmentManager
import app.util.isMenuTheme
import com.elmerio.features.store.profile.subControllers.BackProfileEvent
import com.elmerio.features.store.qrCode.BackButtonEvent
import com.elmerio.features.store.profile.subControllers.DeleteAccountEvent
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import app.loading.MainActivityResultHandler
import app.loading.NavigationEvent
import app.loading.OpenEditProfileScreen
import androidx.navigation.Navigation
import com.elmerio.R
import app.loading.ShowForceUpdate
import app.loading.SetLoadingState
import app.loading.loadUser
import app.loading.MainResponseHandler
import android.os.Bundle
import app.deeplink.parseDeepLink
import features.appPreview.AppPreviewAction
import app.loading.performLogout
import app.loading.syncLanguage
import loading.LoadingLanguages
import app.util.StoreSettingsReader
import com.elmerio.features.forceUpdate.ForceUpdateSheetFragment
import com.elmerio.models.DeepLinking
import com.elmerio.models.NotificationAlert
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The launcher activity: one container that hosts the app's navigation, and the place screens send
 * their actions, deep links and notifications to.
 */
class MainActivity : HiltBaseActivity() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var settingsManager: StoreSettingsReader

    @Inject
    lateinit var userDataStore: UserPreferencesRepository

    @Inject
    lateinit var likedBlogsDataStore: IdRepository

    @Inject
    lateinit var likedCommentsDataStore: FavoritesRepository

    @Inject
    lateinit var likedProductsDataStore: SyncRepository

    @Inject
    lateinit var moEngageTracker: AnalyticsEventReporter

    @Inject
    lateinit var appAdsDataStore: AdRepository

    val viewModel: MainViewModel by viewModels()

    /** The notification permission the push setup waits for. */
    val permissions: Array<String> = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MainActivityResultHandler(this))

    /**
     * Carries out an action a screen or the view model sent to the activity; actions it has no part
     * in are left to the screens.
     */
    fun handleAction(action: UiAction) {
        when (action) {
            is Logout -> lifecycleScope.launch { performLogout(action) }
            // The screens hand their errors to the activity, which shows the store's message.
            is ShowErrorMessage -> action.error?.errorMessage?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
            // A screen that needs a logged-in user sends the user to the login tab.
            NavigationEvent -> Navigation.findNavController(this, R.id.navHostFragment).navigate(R.id.loginHostFragment)
            // The profile's change links: the edit-profile host, on the e-mail or on the phone.
            is OpenEditProfileScreen -> Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(R.id.hostEditProfileFragment, bundleOf("is_update_phone" to action.isUpdatePhone))
            is ShowForceUpdate -> if (action.showForceUpdate) {
                ForceUpdateSheetFragment().show(supportFragmentManager, ForceUpdateSheetFragment::class.java.name)
            }
            // Sent by the splash screen once the store settings are saved.
            LoadingLanguages -> viewModel.launch { syncLanguage(viewModel) }
            // The delete-account sheet's answers close it; on confirm the store deletes the account
            // and the customer is logged out.
            DeleteAccountEvent, BackProfileEvent -> {
                sheets(supportFragmentManager).forEach { it.dismiss() }
                if (action == DeleteAccountEvent) viewModel.request(viewModel.authRepository.deleteAccount(), {
                    lifecycleScope.launch { performLogout(Logout(isMenuTheme())) }
                })
            }
            // The QR screen's close button.
            BackButtonEvent -> onBackPressedDispatcher.onBackPressed()
            // The tab host is up: pushes need the notification permission (its answer registers
            // the push click listener), the app's version is checked against the store's minimum, and the store's ads are asked for.
            SetLoadingState -> {
                permissionLauncher.launch(permissions)
                viewModel.launch { loadUser(viewModel) }
                viewModel.request(viewModel.storeRepository.getAppAds(), MainResponseHandler(viewModel, 0), null)
            }
            // The app preview's code screen, over the start.
            AppPreviewAction -> Navigation.findNavController(this, R.id.navHostFragment).navigate(R.id.appPreviewQrCodeFragment)
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model's actions (the version check's answer) are carried out here.
        lifecycleScope.launch { for (action in viewModel.actions) handleAction(action as UiAction) }
    }

    /** A link reaching the running app (singleTask) opens its screen as the start's link does. */
    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (settingsManager.settings?.maintenance != true) parseDeepLink(intent)?.let {
            supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to it))
        }
    }

    private fun sheets(fm: FragmentManager): List<DeleteAccountSheetFragment> =
        fm.fragments.filterIsInstance<DeleteAccountSheetFragment>() + fm.fragments.flatMap { sheets(it.childFragmentManager) }

    companion object {
        /**
         * Opens what a notification links to: its type and id go to the screens as a deep link,
         * the same way a link the app was started with does.
         */
        @JvmStatic
        fun openNotification(activity: MainActivity, notificationAlert: NotificationAlert) {
            val data = notificationAlert.additionalData ?: return
            val type = data.type ?: return
            val deepLinking = DeepLinking(type, data.id ?: 0L)
            activity.supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to deepLinking))
        }
    }
}
