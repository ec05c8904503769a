/*
 * Shows a read-only list of loyalty prizes that arrive as a parcelable list under the argument key
 * "prizes_items". onDataReady reads that list, fills a PrizeListAdapter with the injected words
 * and the SAR symbol setting, and attaches the adapter to the recycler view.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import app.loyalty2.PrizeListAdapter
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import app.databinding2.RecyclerBinding
import javax.inject.Inject
import app.util.StoreSettingsReader
import com.elmerio.features.store.loyaltyProgram.isSarSymbolEnabled

class SelectPrizeFragment : Hilt_SelectPrizeFragment<RecyclerBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var settingsManager: StoreSettingsReader

    private val viewModelDelegate by viewModels<EmptyViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding {
        return RecyclerBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): EmptyViewModel {
        return viewModelDelegate
    }

    override fun onDataReady() {
        arguments?.let { args ->
            val prizes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList("prizes_items", LoyaltyProgram.PrizeItem::class.java)
            } else {
                args.getParcelableArrayList<LoyaltyProgram.PrizeItem>("prizes_items")
            }
            // If the key is missing, nothing is attached and the list stays empty.
            prizes?.let { itemsList ->
                val adapter = PrizeListAdapter()
                // No action callback is set from this screen, so the list is display only.
                adapter.onPrizeActionClicked = null
                adapter.updatePrizes(
                    languageWords,
                    itemsList,
                    settingsManager.isSarSymbolEnabled()
                )
                binding?.recyclerView?.adapter = adapter
            }
        }
    }
}
