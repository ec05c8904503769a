package com.elmerio.features.authentication.hostLoginSheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.datastore.UserPreferencesRepository
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.features.authentication.hostLogin.HostLoginBinding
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
    val loginNavController: NavController
        get() = (childFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController

    override fun onFirstViewCreated() {
        val binding = binding ?: return
        val navHost = NavHostFragment.create(R.xml.login_host_navigation)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        // The first screen shows a close icon, the later ones a back arrow.
        loginNavController.addOnDestinationChangedListener { _, destination, _ ->
            binding.iconView.text = if (destination.id == R.id.loginFragment) "\ueb98" else "\uea60"
        }
        binding.iconView.setOnClickListener {
            if (!loginNavController.popBackStack()) dismiss()
        }
        lifecycleScope.launch {
            // Waits for the stored login the sign-in screens save.
            userDataStore.isLoggedIn().first { it }
            onLoginSuccess?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
