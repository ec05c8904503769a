package com.elmerio.features.authentication.hostLoginSheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.datastore.UserPreferencesRepository
import app.loading.onLoginSuccess
import com.elmerio.bases.EmptyViewModel
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.authentication.hostLogin.HostLoginBinding
import com.elmerio.features.authentication.hostLogin.hostSignInScreens
import com.elmerio.features.authentication.hostLogin.loginNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The sign-in screens (form, code, registration) in a sheet, for a guest on a screen that needs a
 * customer, e.g. the cart's checkout: once the customer is signed in, [onLoginSuccess] lets the
 * screen go on and the sheet closes.
 */
@AndroidEntryPoint
class HostLoginSheetFragment : Hilt_HostLoginSheetFragment<HostLoginBinding, EmptyViewModel>() {

    lateinit var userDataStore: UserPreferencesRepository

    /** Run once the guest has signed in through the sheet. */
    var onLoginSuccess: (() -> Unit)? = null

    val viewModel: EmptyViewModel by viewModels()

    override fun createViewModel(): EmptyViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HostLoginBinding =
        HostLoginBinding.inflate(inflater, container, false)

    /** The sign-in screens' own navigation. */
    val loginNavController: NavController get() = loginNavController(childFragmentManager)

    override fun onFirstViewCreated() {
        val binding = binding ?: return
        binding.hostSignInScreens(childFragmentManager) { dismiss() }
        lifecycleScope.launch {
            // Waits for the stored login the sign-in screens save.
            userDataStore.isLoggedIn().first { it }
            onLoginSuccess?.invoke()
            (activity as? MainActivity)?.onLoginSuccess()
            dismissAllowingStateLoss()
        }
    }
}
