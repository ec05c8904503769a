/*
 * Shows a list of store scopes to pick from and confirms the pick through BranchesViewModel. The
 * view model's state flow fills the adapter. A tap in the adapter only records selectedBranch. The
 * button sends that scope's id to the view model and shows a loader until the result returns as an
 * OnScopeChanged action. On success the opener's onBranchSelected gets the chosen scope and the
 * sheet dismisses; if the opener left that callback null, success only closes the sheet. The
 * arguments "cancelable", "shouldShowOnShow" and "scopes" shape the sheet and must be set before
 * it is shown.
 */
package com.elmerio.features.ralbeZaFragment.branches

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.branches.sheet.OnScopeChanged
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreScope
import app.data.UiAction
import common.SheetShowListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ProfileBinding
import app.datastore.CurrencyPrefsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import scopes.ScopesAdapter
import app.util.StoreSettingsReader

@AndroidEntryPoint
class BranchesSheetFragment : Hilt_BranchesSheetFragment<ProfileBinding, BranchesViewModel>() {

    private val viewModel: BranchesViewModel by viewModels()
    /**
     * Lazy, so the arguments are read when the show listener is built; a missing key gives false.
     */
    private val expandOnShow: Boolean by lazy { arguments?.getBoolean("shouldShowOnShow") ?: false }
    lateinit var scopesAdapter: ScopesAdapter
    /**
     * Written only by the adapter's tap handler; while null, the confirm button does nothing.
     */
    var selectedBranch: StoreScope? = null
    var currentBranch: StoreScope? = null
    /**
     * Invoked only after a successful OnScopeChanged, with the scope selected at that moment.
     */
    var onBranchSelected: ((scope: StoreScope) -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var currencyDataStore: CurrencyPrefsRepository
    @Inject
    lateinit var settingsManager: StoreSettingsReader
    private val branchListEnabled by lazy { settingsManager.getStoreSetting().productsSettings?.viewBranchFilter == true }
    private val isLinkedStore by lazy { settingsManager.getStoreSetting().linkedEnabled == true }
    private val branchListLoader by lazy { settingsManager.getMerchantData()?.settings?.get("hero_components") ?: false }

    override fun onFirstViewCreated() {
        // The scopes to choose from (a tap picks one); confirming chooses it with the store. A mandatory sheet stays.
        isCancelable = arguments?.getBoolean("cancelable") ?: true
        scopesAdapter = ScopesAdapter().apply { scopeSelectionHandler = { selectedBranch = it } }
        binding?.listView?.apply { layoutManager = LinearLayoutManager(context); adapter = scopesAdapter }
        binding?.buttonView?.setOnClickListener {
            // With no tap yet there is no id, so the click returns before any loader or request
            // starts.
            val id = selectedBranch?.id ?: return@setOnClickListener
            // The loader stays on until onActionReceived handles OnScopeChanged.
            binding?.buttonView?.setLoading(true, true)
            viewModel.getStoreScopes(id)
        }
        dialog?.setOnShowListener(SheetShowListener(expandOnShow))
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so collection ends when the fragment is
            // destroyed; a null state means not loaded yet and is skipped.
            viewModel.state.collect { scopes ->
                // The scopes the opener hands over (the home's open ones) stand before the store's whole list.
                if (scopes != null) scopesAdapter.submitList(arguments?.getSerializable("scopes") as? List<StoreScope> ?: scopes)
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is OnScopeChanged -> {
                // On failure the sheet stays open with the same selection, so pressing the button
                // again retries that id.
                if (action.success) {
                    selectedBranch?.let { onBranchSelected?.invoke(it) }
                    dismiss()
                }
                // Reached on success and on failure, so the button never stays stuck loading after
                // a reply.
                binding?.buttonView?.setLoading(false, true)
            }
            else -> {}
        }
    }

    override fun createViewModel(): BranchesViewModel = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProfileBinding = ProfileBinding.inflate(inflater, container, false).apply {
        // Gives the layout its texts through data binding.
        words = this@BranchesSheetFragment.languageWords
    }
}
