/*
 * Hosts the restaurant screen and routes its actions to cart and branch work. When data is ready,
 * it sends LoadCartAction through its own action handler, tells the activity to show loading, and
 * starts the cart loader and a startup task. Cart work runs in the view model's scope, and branch
 * and startup work runs in the fragment's lifecycle scope.
 */
package com.elmerio.features.veldeVoFragment

import app.data.UiAction
import app.loading.SetLoadingState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.BaseLayoutBinding
import app.datastore.StringFlowProvider
import app.datastore.UserPreferencesRepository
import veldevo.BranchChangedAction
import app.veldeVo.coroutines.BranchInitializer
import app.veldeVo.coroutines.CartAssignCoroutine
import veldevo.LifecycleStartupTask
import veldevo.LoadCartAction
import veldevo.LoadCurrentCartAction
import app.veldeVo.coroutines.RestaurantCartLoader
import javax.inject.Inject
import kotlinx.coroutines.launch
import results.MapReadyAction

@AndroidEntryPoint
class VeldeVoFragment :
    Hilt_VeldeVoFragment<BaseLayoutBinding, MainRestaurantViewModel>() {

    val viewModel by viewModels<MainRestaurantViewModel>()
    override fun createViewModel() = viewModel

    @Inject
    lateinit var userDataStore: UserPreferencesRepository

    @Inject
    lateinit var preferencesDataStore: StringFlowProvider

    override fun onActionReceived(action: UiAction) {
        // The base class handles the action first, then the cases below.
        super.onActionReceived(action)
        when (action) {
            is LoadCartAction -> {
                // Runs in viewModelScope, so it outlives the fragment's view and stops only when
                // the view model is cleared.
                viewModel.viewModelScope.launch(block = CartAssignCoroutine(viewModel, null))
            }
            is LoadCurrentCartAction -> {
                viewModel.loadCurrentCart()
            }
            is BranchChangedAction -> {
                // Runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
                lifecycleScope.launch(block = BranchInitializer(this, null))
            }

            else -> {
                //  do nothing
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BaseLayoutBinding {
        return BaseLayoutBinding.inflate(inflater, container, false)
    }

    override fun onDataReady() {
        // Goes through onActionReceived rather than straight to the view model, so the base class
        // also sees LoadCartAction.
        onActionReceived(LoadCartAction)
        dispatchActionToActivity(SetLoadingState)
        viewModel.viewModelScope.launch(block = RestaurantCartLoader(viewModel, null))
        lifecycleScope.launch(block = LifecycleStartupTask(this, null))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results sent under the key "action" by child fragments reach MapReadyAction only while
        // this fragment is at least started.
        childFragmentManager.setFragmentResultListener("action", this, MapReadyAction(this, 1))
    }

}
