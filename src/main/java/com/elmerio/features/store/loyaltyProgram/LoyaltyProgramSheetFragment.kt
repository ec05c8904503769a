/*
 * Lists the loyalty prizes and reacts to taps on them. onDataReady starts a cart refresh, which
 * the view model follows with a program load. The resulting LoyaltyProgramSuccess fills the
 * PrizesSectionAdapter, which is only then attached to the list. A CartUpdateEvent is reported to
 * analytics with the count, amount, products and currency taken from the arguments, and the screen
 * then pops itself off the navigation stack.
 */
package com.elmerio.features.store.loyaltyProgram

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import app.data.UiAction
import app.loyalty2.PrizesSectionAdapter
import app.analytics2.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.IconListBindingBase
import app.datastore.CurrencyPrefsWriter as LegacyCurrencySource
import javax.inject.Inject
import helpers.getWord
import loyalty.CartUpdateEvent
import app.loyalty.LoyaltyProgramSuccess
import app.util.StoreSettingsReader
import app.util.isRtlLanguage

@AndroidEntryPoint
class LoyaltyProgramSheetFragment : Hilt_LoyaltyProgramSheetFragment<IconListBindingBase, LoyaltyProgramViewModel>() {

    private val viewModel: LoyaltyProgramViewModel by viewModels()
    override fun createViewModel(): LoyaltyProgramViewModel = viewModel
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IconListBindingBase = IconListBindingBase.inflate(inflater, container, false)
    private val adapter : PrizesSectionAdapter = PrizesSectionAdapter()
    private val currency: String by lazy { arguments?.getString("currency").orEmpty() }
    /**
     * Anything stored under "products" that is not an ArrayList yields null, which the analytics
     * call replaces with an empty list.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val selectedItems by lazy { arguments?.getSerializable("products") as? ArrayList<com.elmerio.models.BaseProduct> }
    /**
     * This is null only when there are no arguments; if the key is simply missing, the Bundle
     * getter returns 0.0 here and 0 for count.
     */
    private val amount by lazy { arguments?.getDouble("amount") }
    private val count by lazy { arguments?.getInt("count") }
    @Inject lateinit var settingsManager : StoreSettingsReader
    @Inject lateinit var dataSource: LegacyCurrencySource
    @Inject lateinit var languageWords : LanguageWords
    @Inject lateinit var analyticsEvents: AnalyticsTracker

    override fun onDataReady() {
        viewModel.refreshCart()
        binding?.icon?.apply{
            setOnClickListener { findNavController().popBackStack() }
            // One of two icon-font glyphs is picked, depending on whether the language reads right
            // to left.
            text = if(isRtlLanguage()) "\uea6c" else "\uea60"
        }
        binding?.exchangeText?.text = languageWords.getWord(
            "exchange_points"
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        adapter.onPrizeActionClicked = { item: LoyaltyProgram.PrizeItem ->
            openExchangeSheet(item)
        }
        // A plain tap only refreshes the cart; in the view model, refreshCart also hands
        // programRequest to launchRequest.
        adapter.onPrizeClicked = { _: LoyaltyProgram.PrizeItem ->
            viewModel.refreshCart()
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when(action) {
            is CartUpdateEvent -> {
                analyticsEvents.trackCartUpdate(
                    count?:0,
                    amount?:0.0,
                    selectedItems?: arrayListOf(),
                    currency
                )
                findNavController().popBackStack()
            }
            is LoyaltyProgramSuccess -> {
                // The data is set before the adapter is attached, so the list never shows an empty
                // adapter.
                adapter.setData(
                    action.loyaltyProgram,
                    currency,
                    languageWords,
                    settingsManager.isSarSymbolEnabled()
                )
                binding?.list?.adapter = adapter
            }
            else -> Unit
        }
    }
}
