/*
 * A bottom sheet lists the currencies for the current language and marks the one in use. Picking
 * one closes the sheet at once. Then, on the activity's scope, it stores the currency code and its
 * symbol, resets the stored home-page cache value to "0" and posts a "refresh_products" fragment
 * result for the screen underneath. The list is built lazily on first view, and the current
 * currency is read from sarFlowB's present value.
 */
package com.elmerio.features.store.settings.subControllers

import androidx.datastore.preferences.core.stringPreferencesKey
import app.storage.CacheKey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ListSectionBinding as CardBinding
import app.datastore.CurrencyPrefsWriter
import javax.inject.Inject
import kotlinx.coroutines.launch
import lists.SingleLineAdapter

@AndroidEntryPoint
class SettingsCurrencySheetFragment :
    Hilt_SettingsCurrencySheetFragment<CardBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var currencyDataStore: CurrencyPrefsWriter

    private val viewModel: EmptyViewModel by viewModels()

    override fun createViewModel(): EmptyViewModel {
        return viewModel
    }

    /**
     * Built once, on first access in onFirstViewCreated, after injection has filled languageWords.
     * A null result gives an empty sheet.
     */
    private val currencyList: ArrayList<String>? by lazy {
        getCurrencyListByLanguage(lang = languageWords.common.elements["rs"])
    }

    private val adapter: SingleLineAdapter = SingleLineAdapter()

    override fun onFirstViewCreated() {
        binding?.run {
            list.adapter = adapter
            list.setItemViewCacheSize(10)
            list.setHasFixedSize(true)
            title.text = languageWords.common.titles["currency"]
            // The item is cast to String. An item of any other type would throw ClassCastException
            // inside the coroutine.
            adapter.setOnBindListener { item: Any, _: Int ->
                dismissAllowingStateLoss()
                // The choice is saved on the activity's scope: the sheet's own ends as it closes.
                // Its code goes with the requests and its symbol with the prices shown.
                val host = requireActivity()
                requireActivity().lifecycleScope.launch {
                    // The code is written first, then the symbol, then the cache reset, and the
                    // refresh result is posted last.
                    currencyDataStore.clearCurrencyKey(item as String)
                    currencyDataStore.clearCurrencyKeyB(currencySymbol(item))
                    // The home's kept answer holds the old currency's prices: it is asked for anew.
                    currencyDataStore.dataStoreManager.saveValue(stringPreferencesKey(CacheKey.HomePage.key), "0")
                    // The home shown reloads its prices in the picked currency.
                    host.supportFragmentManager.setFragmentResult("refresh_products", android.os.Bundle())
                }
            }
            val data = currencyList ?: ArrayList()
            // Read synchronously from the flow's current value, with no collecting, and handed to
            // the adapter along with the list.
            val currency = currencyDataStore.sarFlowB.value
            adapter.clearAndAddItems(data, currency)
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): CardBinding {
        return CardBinding.inflate(layoutInflater, viewGroup, false)
    }
}
