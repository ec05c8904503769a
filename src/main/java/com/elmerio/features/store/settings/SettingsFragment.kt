package com.elmerio.features.store.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.data.UiAction
import app.datastore.AppStateRepository
import app.datastore.CartRepository
import app.datastore.CurrencyPrefsWriter
import app.datastore.FavoritesRepository
import app.datastore.IdRepository
import app.datastore.LanguageWordsRepository
import app.datastore.LocalDataRepository
import app.datastore.PaymentMethodsSaver
import app.datastore.SchemaPrefsRepository
import app.datastore.SettingsRepository
import app.datastore.StoreCategoryCache
import app.datastore.UserPreferencesRepository
import app.loading.NavigationEvent
import app.settings.GetStoreAboutSuccess
import app.settings.OnWalletDataSuccess
import app.util.StoreSettingsReader
import app.util.openUrl
import com.elmerio.R
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.settings.sections.LoginView
import com.elmerio.models.LanguageWords
import com.elmerio.models.SettingsModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.appArchitecture.SchemaModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The settings screen's views: the visitor's login card above the list of rows. */
class SettingsBinding(private val rootView: LinearLayout, val loginView: LoginView, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * The account tab: the login card for visitors, the account rows (orders, profile, wish list,
 * loyalty, notifications, wallet) for a signed-in user, the language and currency choices, the
 * store's about pages with their links and, for a signed-in user, the logout row. A row opens its
 * screen in the tab's graph; a new language goes through the splash again, which applies it.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsBinding, SettingsViewModel>() {
    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var localDataRepository: LocalDataRepository
    @Inject lateinit var storeSettingsReader: StoreSettingsReader
    @Inject lateinit var storeCategoryCache: StoreCategoryCache
    @Inject lateinit var userPreferencesRepository: UserPreferencesRepository
    @Inject lateinit var currencyPrefsWriter: CurrencyPrefsWriter
    @Inject lateinit var cartRepository: CartRepository
    @Inject lateinit var appStateRepository: AppStateRepository
    @Inject lateinit var idRepository: IdRepository
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var languageWordsRepository: LanguageWordsRepository
    @Inject lateinit var paymentMethodsSaver: PaymentMethodsSaver
    @Inject lateinit var schemaPrefsRepository: SchemaPrefsRepository
    @Inject lateinit var favoritesRepository: FavoritesRepository

    val viewModel: SettingsViewModel by viewModels()
    override fun createViewModel() = viewModel

    /** The store's languages (menu) and about pages (footer), as the rows show them. */
    var menuItems: ArrayList<SchemaModel.Supported> = arrayListOf()
    var storeAboutSections: ArrayList<StoreAbout> = arrayListOf()
    val rows = ArrayList<Pair<String, () -> Unit>>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val login = LoginView(inflater.context, null)
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = RowsAdapter()
        }
        root.addView(login)
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return SettingsBinding(root, login, list)
    }

    override fun onDataReady() {
        binding?.loginView?.setOnClickListener { dispatchActionToActivity(NavigationEvent) }
        fetchSettings()
    }

    /** Loads what the rows show: the languages, the user's state, the about pages and the wallet. */
    fun fetchSettings() {
        lifecycleScope.launch {
            menuItems = schemaPrefsRepository.cachedSiteLanguages().first()?.supported ?: arrayListOf()
            val loggedIn = userPreferencesRepository.isLoggedIn().first()
            showRows(loggedIn)
            viewModel.loadStoreAbout()
            if (loggedIn && hasWallet()) viewModel.loadWallet()
        }
    }

    private fun hasWallet() =
        storeSettingsReader.settings?.store?.features?.contains(SettingsModel.Store.Feature.CUSTOMER_WALLET.value) == true

    private fun word(key: String) = languageWords.common.titles[key].takeUnless { it.isNullOrEmpty() } ?: key

    private fun showRows(loggedIn: Boolean) {
        // The login card is for visitors; it follows the rows when they are shown again after a sign-in.
        binding?.loginView?.visibility = if (loggedIn) View.GONE else View.VISIBLE
        rows.clear()
        rows.add(word("orders") to { openFragment(R.id.ordersFragment, bundleOf("arg_title" to word("orders"))) })
        if (loggedIn) {
            rows.add(word("profile") to { openFragment(R.id.nav_profile_fragment) })
            rows.add(word("wish_list") to { openFragment(R.id.wishListFragment) })
            rows.add(word("rating") to { openFragment(R.id.ratingFragment) })
            rows.add(word("loyalty") to { openFragment(R.id.loyaltyFragment) })
            rows.add(word("notifications") to { openFragment(R.id.notificationFragment) })
            if (hasWallet()) rows.add(word("wallet") to { openFragment(R.id.walletFragment) })
        }
        if (menuItems.size > 1) rows.add(word("language") to { showLanguages() })
        rows.add(word("currency") to { showCurrencies() })
        // A section's links (the contact ones: e-mail, phone ...) follow it as rows of their own;
        // the store's pages (a Pages section's rows) open in the app's page screen.
        storeAboutSections.flatMap { section -> listOf(section to false) + section.items.orEmpty().map { it to (section.type == StoreAbout.ContactType.Pages) } }
            .forEach { (about, page) -> rows.add((about.name ?: "") to {
                if (page) openFragment(R.id.pageInfoFragment, bundleOf("page_id" to about.id, "arg_title" to about.name))
                else about.url?.let { context?.openUrl(it) }; Unit }) }
        // Signing out goes through the login host, which asks a signed-in customer to confirm it.
        if (loggedIn) rows.add(word("logout") to { dispatchActionToActivity(NavigationEvent) })
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun openFragment(id: Int, args: Bundle? = null) = navigate(id, args)

    /** The language sheet; the new language is applied by the splash, which the app goes back to. */
    fun showLanguages() {
        SelectLanguageSheetFragment().apply {
            arguments = bundleOf("from_settings" to true, "language_list" to menuItems)
            languageSelectedListener = { this@SettingsFragment.applyLanguage() }
        }.show(childFragmentManager, "SelectLanguageSheetFragment")
    }

    /** The currency sheet; the sheet keeps the currency picked. */
    fun showCurrencies() = SettingsCurrencySheetFragment().show(childFragmentManager, "SettingsCurrencySheetFragment")

    private fun applyLanguage() {
        lifecycleScope.launch {
            appStateRepository.saveFirstTimeFlag(true)
            activity?.let { Navigation.findNavController(it, R.id.navHostFragment) }
                ?.navigate(R.id.splashEntry, null, navOptions { popUpTo(R.id.start_navigation) { inclusive = true } })
        }
    }

    override fun onActionReceived(action: UiAction) {
        when (action) {
            is GetStoreAboutSuccess -> {
                storeAboutSections = action.storeAboutList
                lifecycleScope.launch { showRows(userPreferencesRepository.isLoggedIn().first()) }
            }
            is OnWalletDataSuccess -> {
                val index = rows.indexOfFirst { it.first == word("wallet") }
                if (index >= 0) {
                    rows[index] = "${word("wallet")}  ${action.wallet.balance}" to rows[index].second
                    binding?.recyclerView?.adapter?.notifyItemChanged(index)
                }
            }
            else -> super.onActionReceived(action)
        }
    }

    inner class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(40, 30, 40, 30) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position].first
            holder.itemView.setOnClickListener { rows[holder.bindingAdapterPosition].second() }
        }
    }
}
