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
import app.settings.SettingsCallbacks
import app.settings.SettingsContactsUpdate
import app.settings.SettingsFlagUpdate
import app.settings.SettingsLanguageLoad
import app.settings.SettingsRefreshCheck
import app.settings.StoreAboutSuccess
import app.settings.WalletDataSuccess
import app.util.StoreSettingsReader
import app.util.formatCurrency
import com.elmerio.R
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.settings.sections.LoginView
import com.elmerio.models.Currency
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import com.elmerio.models.appArchitecture.SchemaModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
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

    private val settingsViewModel: SettingsViewModel by viewModels()
    override fun createViewModel() = settingsViewModel

    /** The members the settings pieces (app/settings) read the screen's stores and model through. */
    fun getViewModel() = settingsViewModel
    fun getSettingsManager() = storeSettingsReader
    fun getUserDataStore() = userPreferencesRepository
    val schemaDataStore get() = schemaPrefsRepository
    val currencyDataStore get() = currencyPrefsWriter
    val cartDataStore get() = cartRepository
    val introImagesDataStore get() = localDataRepository
    val languageWordsDataStore get() = languageWordsRepository
    val languageDataStore get() = appStateRepository
    val categoriesDataStore get() = storeCategoryCache
    val paymentMethodsDataStore get() = paymentMethodsSaver
    val userDataStore @JvmName("userDataStoreValue") get() = userPreferencesRepository
    val settingsDataStore get() = settingsRepository
    val likedBlogsDataStore get() = idRepository
    val likedCommentsDataStore get() = favoritesRepository

    /** The store's languages (menu), currencies (footer) and about pages, as the pieces load them. */
    var menuItems: ArrayList<SchemaModel.Supported> = arrayListOf()
    var footerItems: ArrayList<Currency> = arrayListOf()
    var storeAboutSections: ArrayList<StoreAbout> = arrayListOf()
    val settingsAdapter = SettingsAdapter()

    /** The rows as the list shows them: a title and what a tap on it does. */
    val rows: List<Pair<String, () -> Unit>> get() = settingsAdapter.rows()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val login = LoginView(inflater.context, null)
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = settingsAdapter
        }
        root.addView(login)
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return SettingsBinding(root, login, list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A view made again (back from the sign-in host) shows the rows for the customer as now.
        if (isInitialized) lifecycleScope.launch { SettingsFlagUpdate(this@SettingsFragment).run(); showLoginCard() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDataReady() {
        binding?.loginView?.setOnClickListener { dispatchActionToActivity(NavigationEvent) }
        fetchSettings()
    }

    /** Loads what the rows show: the languages and currencies, the user's state and wallet, the loyalty points when due, the about pages. */
    fun fetchSettings() {
        lifecycleScope.launch {
            SettingsLanguageLoad(this@SettingsFragment).run()
            SettingsFlagUpdate(this@SettingsFragment).run()
            showLoginCard()
            SettingsRefreshCheck(this@SettingsFragment).run()
            settingsViewModel.loadStoreAbout()
        }
    }

    /**
     * The login card is for visitors, with its welcome title and message (as the store-about adapter's
     * login row shows it); it goes once the rows are shown again after a sign-in.
     */
    private fun showLoginCard() {
        binding?.loginView?.visibility = if (settingsAdapter.isLoggedIn) View.GONE else View.VISIBLE
        binding?.loginView?.titleView?.visibility = View.VISIBLE
        binding?.loginView?.messageView?.visibility = View.VISIBLE
    }

    /** The store's word for [key] in [words] (its titles unless given), else the key itself. */
    private fun word(key: String, words: Map<String, String> = languageWords.common.titles) = words[key].takeUnless { it.isNullOrEmpty() } ?: key

    fun openFragment(id: Int, args: Bundle? = null) = navigate(id, args)

    /**
     * The language sheet; a pick goes through SettingsCallbacks (kind 0), whose SettingsRefreshCoroutine
     * keeps the stores and then calls [showThemeDialog].
     */
    fun showLanguages() {
        SelectLanguageSheetFragment().apply {
            arguments = bundleOf("from_settings" to true, "language_list" to menuItems)
            languageSelectedListener = SettingsCallbacks(this@SettingsFragment, 0)
        }.show(childFragmentManager, "SelectLanguageSheetFragment")
    }

    /** The currency sheet; the sheet keeps the currency picked. */
    fun showCurrencies() = SettingsCurrencySheetFragment().show(childFragmentManager, "SettingsCurrencySheetFragment")

    /** After a new language is kept: the app goes back to the splash, which applies it. */
    fun showThemeDialog() {
        activity?.let { Navigation.findNavController(it, R.id.navHostFragment) }
            ?.navigate(R.id.splashEntry, null, navOptions { popUpTo(R.id.start_navigation) { inclusive = true } })
    }

    override fun onActionReceived(action: UiAction) {
        when (action) {
            is StoreAboutSuccess -> lifecycleScope.launch {
                SettingsContactsUpdate(this@SettingsFragment, action).run()
                // The customer may have signed in while the pages were asked for: the rows follow.
                SettingsFlagUpdate(this@SettingsFragment).run()
                showLoginCard()
            }
            is WalletDataSuccess -> {
                settingsAdapter.price = action.wallet.balance
                settingsAdapter.currencySymbol = currencyDataStore.userCurrency.symbolFlow.value
                settingsAdapter.notifyDataSetChanged()
            }
            else -> super.onActionReceived(action)
        }
    }

    /**
     * The settings rows, from what the settings pieces fill in (SettingsLanguageLoad, SettingsFlagUpdate,
     * SettingsContactsUpdate); a change shows once the adapter is notified. The orders row comes first;
     * a signed-in user's account rows follow, then the language (when the store has more than one),
     * the currency (likewise, with the store's currencies on), the store's about sections with their
     * links (a Pages section's rows open in the app's page screen), and a signed-in user's logout row.
     */
    inner class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var isLoggedIn = false
        var hasLoyaltyProgram = false
        var canExchange = false
        var showWallet = false
        var settings: StoreSettingsReader? = null
        var currencySymbol = ""
        var languageWords = LanguageWords()
        var price = 0.0
        val contactItems: ArrayList<SchemaModel.Supported> = arrayListOf()
        val aboutSections: ArrayList<Currency> = arrayListOf()
        // Three blank entries come before the about sections (SettingsContactsUpdate).
        val storeAboutItems: ArrayList<StoreAbout> = arrayListOf()

        fun rows(): List<Pair<String, () -> Unit>> {
            val rows = ArrayList<Pair<String, () -> Unit>>()
            val open = SettingsCallbacks(this@SettingsFragment, 2)
            rows.add(word("orders") to { open("orders") })
            if (isLoggedIn) {
                // The titles' keys as the store names them (the row keys the callbacks take differ for two).
                listOf("profile", "wish_list", "rating", "loyalty", "notifications").filter { it != "loyalty" || hasLoyaltyProgram }.forEach { key ->
                    rows.add(word(mapOf("wish_list" to "wishlist", "loyalty" to "loyalty_program")[key] ?: key) to { open(key) }) }
                if (showWallet) rows.add("${word("wallet_balance", languageWords.pages.wallet)}  ${price.formatCurrency(currencySymbol)}" to { open("wallet") })
            }
            if (contactItems.size > 1) rows.add(word("language") to { showLanguages() })
            if (storeSettingsReader.getStoreSetting().currenciesEnabled == true && aboutSections.size > 1) rows.add(word("currency") to { showCurrencies() })
            storeAboutItems.drop(3).flatMap { section -> listOf(section to false) + section.items.orEmpty().map { it to (section.type == StoreAbout.ContactType.Pages) } }
                .forEach { (about, page) -> rows.add((about.name ?: "") to {
                    if (page) openFragment(R.id.pageInfoFragment, bundleOf("page_id" to about.id, "arg_title" to about.name))
                    else SettingsCallbacks(this@SettingsFragment, 5)(about) }) }
            // Signing out goes through the login host, which asks a signed-in customer to confirm it.
            if (isLoggedIn) rows.add(word("logout", languageWords.blocks.header) to { dispatchActionToActivity(NavigationEvent) })
            return rows
        }

        override fun getItemCount() = rows().size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(40, 30, 40, 30) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows()[position].first
            holder.itemView.setOnClickListener { rows()[holder.bindingAdapterPosition].second() }
        }
    }
}
