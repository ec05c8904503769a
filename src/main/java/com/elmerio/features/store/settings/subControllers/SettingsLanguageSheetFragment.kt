/*
 * A bottom sheet lists the store's languages. Tapping one closes the sheet and calls
 * redirectLocalization with the chosen StoreLanguage. Filling the list is handed to a
 * LanguageListLoader launched on the fragment's lifecycleScope, so the loading is cancelled if the
 * fragment is destroyed. The list and adapter are internal so that the loader can reach them.
 */
package com.elmerio.features.store.settings.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreLanguage
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ListSectionBinding
import app.datastore.AppStateRepository
import app.ui.bridge.LanguageListLoader
import javax.inject.Inject
import kotlinx.coroutines.launch
import storesettings.LanguageAdapter

@AndroidEntryPoint
class SettingsLanguageSheetFragment :
    Hilt_SettingsLanguageSheetFragment<ListSectionBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var store: AppStateRepository

    private val viewModel: EmptyViewModel by viewModels()

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Kept as a Lazy object rather than a delegated property, so the loader receives the Lazy
     * itself. A null AboutOut or listing yields an empty list before getLanguagesByLang runs.
     */
    internal val listLazy: Lazy<ArrayList<StoreLanguage>> = lazy {
        store.AboutOut?.listing?.storeLanguages.orEmpty().getLanguagesByLang()
    }

    internal val adapter: LanguageAdapter = LanguageAdapter()

    override fun onFirstViewCreated() {
        binding?.run {
            list.adapter = adapter
            list.setItemViewCacheSize(10)
            list.setHasFixedSize(true)
            title.text = languageWords.common.titles["language"]
            adapter.setOnBindListener { item: Any, _: Int ->
                dismissAllowingStateLoss()
                // A safe cast: any item that is not a StoreLanguage only closes the sheet.
                val storeLanguage = (item as? StoreLanguage)
                storeLanguage?.let {
                    redirectLocalization(it)
                }
            }
            // The loader hands the lazy list and the current language to the adapter.
            lifecycleScope.launch { LanguageListLoader(this@SettingsLanguageSheetFragment).load() }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        val settingsBinding = ListSectionBinding.inflate(layoutInflater, viewGroup, false)
        return settingsBinding
    }
}
