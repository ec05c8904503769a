/*
 * Hosts a nested navigation graph and sends it straight to the edit-profile screen, passing on
 * whether a phone update was requested. Results that child screens post under the "action" key are
 * relayed unchanged to the parent fragment manager. A DestinationIconListener is added to the
 * nested NavController each time the view is created and removed when the view is destroyed.
 */
package com.elmerio.features.store.hostProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.FragmentHostBinding
import app.ui.DestinationIconListener

@AndroidEntryPoint
class HostEditProfileFragment :
    Hilt_HostEditProfileFragment<FragmentHostBinding, EmptyViewModel>() {
    /**
     * This is false when there are no arguments or the key is absent; it is forwarded as-is to the
     * edit-profile destination.
     */
    private val isUpdatePhone by lazy { arguments?.getBoolean("is_update_phone",false)?:false }
    private val viewModel: EmptyViewModel by viewModels()
    /**
     * The fragment instance outlives its view on the back stack, and savedInstanceState is then
     * null, so this flag stops the redirect from running again when the view is recreated.
     */
    private var editProfileOpened = false
    private var destinationIconListener: DestinationIconListener? = null
    override fun createViewModel(): EmptyViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // forwards the actions of the nested screens to the parent
        childFragmentManager.setFragmentResultListener("action", this) { requestKey, result ->
            parentFragmentManager.setFragmentResult(requestKey, result)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nav = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        if (savedInstanceState == null && !editProfileOpened) {
            editProfileOpened = true
            // The graph's start destination is popped first, so it does not stay on the back stack
            // beneath edit profile.
            nav.navController.popBackStack()
            nav.navController.navigate(
                R.id.elmerioEditProfileFragment, bundleOf(
                    "arg_title" to "",
                    "is_update_phone" to isUpdatePhone
                )
            )
        }
        val listener = DestinationIconListener(this)
        destinationIconListener = listener
        (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.addOnDestinationChangedListener(listener)
        binding?.icons?.setOnClickListener{
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Each onViewCreated adds a new listener, so removing it here keeps listeners from piling up
     * on the NavController. The safe cast lets teardown finish if the nested host is not found.
     */
    override fun onDestroyView() {
        destinationIconListener?.let {
            (childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController?.removeOnDestinationChangedListener(it)
        }
        destinationIconListener = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHostBinding =
        FragmentHostBinding.inflate(inflater, container, false)
}
