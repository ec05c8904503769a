/*
 * A bottom sheet shows the store's name in its header and, below it, option rows built from two
 * SettingsOptionsHandler instances. The close icon dismisses the sheet. Tapping a NewOptionsOut
 * row first opens its deep link, if there is one, and then dismisses the sheet. The store details
 * are parsed lazily from PlayerPrefs JSON, and their name and logo are replaced by the login
 * details for the current sub-language when those details exist.
 */
package com.elmerio.features.store.settings.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ListWithHeaderBinding
import javax.inject.Inject
import options.MultiViewTypeAdapterHandler
import app.settings.SettingsOptionsHandler

@AndroidEntryPoint
class SettingsOptionsSheetFragment :
    Hilt_SettingsOptionsSheetFragment<ListWithHeaderBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var primaryOptions: SettingsOptionsHandler

    @Inject
    lateinit var secondaryOptions: SettingsOptionsHandler

    private val viewModel: EmptyViewModel by viewModels()

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Built on first use in onFirstViewCreated from both injected handlers. A null result falls
     * back to an empty list.
     */
    private val optionItems by lazy {
        SettingsDispatcher.createSettingsOptions(
            primaryOptions = primaryOptions,
            secondaryOptions = secondaryOptions
        )
    }

    /**
     * The result is null when no JSON is stored or the parse returns null. The name is replaced
     * only if storeName is set. The logo is replaced only when the login logo for the language is
     * a valid URL; otherwise the parsed logo is kept.
     */
    private val storeAbout by lazy {
        val lang = PlayerPrefs.currentSubLanguage
        PlayerPrefs.storeAboutJSON?.stringToModel<StoreAbout>()?.apply {
            val mobileAppOption = mobileAppData.getLoginDetails()
            mobileAppOption?.let { loginDetails ->
                storeName?.let { name = it.extractValue(lang) }
                logo = if (loginDetails.logo.extractValue(lang).isValidUrl()) {
                    loginDetails.logo.extractValue(lang)
                } else {
                    logo
                }
            }
        }
    }
    private val adapter: MultiViewTypeAdapterHandler<Any> = MultiViewTypeAdapterHandler()

    override fun onFirstViewCreated() {
        binding?.run {
            itemsList.adapter = adapter
            itemsList.setItemViewCacheSize(5)
            itemsList.setHasFixedSize(true)
            // A null store or name turns into the text "null" through toString.
            headerText.text = storeAbout?.name.toString()
            icon.setOnClickListener {
                dismissAllowingStateLoss()
            }
            val data = optionItems ?: ArrayList()
            adapter.clearAndAdd(data, languageWords)
            // Items that are not NewOptionsOut are ignored and leave the sheet open. For the
            // others, navigation runs before dismissal, while requireContext still has a host.
            adapter.setOnBindListener { item: Any, _: Int ->
                if (item is NewOptionsOut) {
                    item.deepLink?.let {
                        NavigationHelper.navigate(
                            link = it,
                            context = requireContext()
                        )
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        val settingsBinding = ListWithHeaderBinding.inflate(layoutInflater, viewGroup, false)
        return settingsBinding
    }
}
