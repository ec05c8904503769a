package com.elmerio.features.authentication.hostLogin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.datastore.LocalDataRepository
import app.datastore.UserPreferencesRepository
import app.loading.Logout
import app.loading.onLoginSuccess
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.authentication.logoutDialog.LogoutConfirmationBottomSheetFragment
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The login host the activity opens for a screen that needs a signed-in customer: its container
 * runs the sign-in screens (form, code, registration). It closes once the customer is signed in;
 * opened while signed in, it asks to confirm signing out.
 */
@AndroidEntryPoint
class HostLoginFragment : Hilt_HostLoginFragment<HostLoginBinding, EmptyViewModel>() {

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var localDataRepository: LocalDataRepository

    val viewModel: EmptyViewModel by viewModels()

    override fun createViewModel(): EmptyViewModel = viewModel

    /** Whether a customer is signed in, as the stored login says. */
    val loggedIn = MutableStateFlow(false)

    /** The sign-out confirmation, while it is shown. */
    var logoutDialog: LogoutConfirmationBottomSheetFragment? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HostLoginBinding =
        HostLoginBinding.inflate(inflater, container, false)

    /** The sign-in screens' own navigation. */
    val loginNavController: NavController get() = loginNavController(childFragmentManager)

    override fun onDataReady() {
        val binding = binding ?: return
        binding.hostSignInScreens(childFragmentManager) { findNavController().popBackStack() }
        val userDataStore = UserPreferencesRepository(localDataRepository.dataStoreManager)
        lifecycleScope.launch {
            var first = true
            userDataStore.isLoggedIn().collect { signedIn ->
                loggedIn.value = signedIn
                when {
                    // Opened while signed in: the customer is asked to sign out.
                    first && signedIn -> showLogoutDialog()
                    // Signed in through the screens: the activity tells the screens, and the host has done its job.
                    signedIn -> {
                        (activity as? MainActivity)?.onLoginSuccess()
                        findNavController().popBackStack()
                    }
                }
                first = false
            }
        }
    }

    fun showLogoutDialog() {
        val sheet = LogoutConfirmationBottomSheetFragment()
        sheet.listener = {
            dispatchActionToActivity(Logout(appData.themeType == AppData.ThemeType.Menu))
        }
        // Staying signed in leaves the host too, back where the customer was.
        sheet.stayListener = { findNavController().popBackStack() }
        logoutDialog = sheet
        sheet.show(childFragmentManager, "LogoutConfirmationBottomSheetFragment")
    }
}

/** The sign-in screens' own navigation, in the container of a host's [HostLoginBinding]. */
fun loginNavController(fm: FragmentManager): NavController =
    (fm.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController

/**
 * Runs the sign-in screens in this host's container: the first screen shows a close icon, the later
 * ones a back arrow; the icon goes back a screen, and on the first one runs [close].
 */
fun HostLoginBinding.hostSignInScreens(fm: FragmentManager, close: () -> Unit) {
    val navHost = NavHostFragment.create(R.xml.login_host_navigation)
    fm.beginTransaction()
        .replace(R.id.fragmentContainer, navHost)
        .setPrimaryNavigationFragment(navHost)
        .commitNow()
    val screens = loginNavController(fm)
    screens.addOnDestinationChangedListener { _, destination, _ ->
        iconView.text = if (destination.id == R.id.loginFragment) "\ueb98" else "\uea60"
    }
    iconView.setOnClickListener { if (!screens.popBackStack()) close() }
}
