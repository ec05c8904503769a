/*
 * Fills a MoreMenuView with one section: the account section when loggedIn is true, otherwise a
 * general settings section built from the language, currency and contact lists passed in. load
 * builds the section, installs a click handler for that same section, shows or hides the title and
 * list, and sets the title. It then launches on the view's scope to hand the items to the adapter
 * along with the current currency and language.
 */
package app.menu

import androidx.core.view.isVisible
import app.ralbeza.RalbeZaClickHandler
import com.elmerio.models.StoreAbout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SectionsLoader(
    private val loggedIn: Boolean,
    private val view: MoreMenuView,
    private val languages: ArrayList<StoreAbout>?,
    private val currencies: ArrayList<StoreAbout>?,
    private val contacts: ArrayList<StoreAbout>?
) {

    suspend fun load() {
        val section = if (loggedIn) {
            view.buildAccountSection()
        } else {
            buildAboutSection()
        }

        // The handler is built from the same section whose items are shown, and it is installed
        // before the adapter receives those items.
        view.adapter.clickHandler = RalbeZaClickHandler(view, loggedIn, section = section)

        // A null or empty item list hides both the title and the list.
        val hasItems = !section.items.isNullOrEmpty()
        view.titleView.isVisible = hasItems
        view.recyclerView.isVisible = hasItems

        // A null section name leaves whatever text the title already had.
        section.name?.let { view.titleView.text = it }
        section.items?.let { items ->
            view.scope.launch {
                val adapter = view.adapter
                // Both currency values are read once as snapshots, so later changes are not pushed
                // to the adapter by this code.
                val userCurrencySymbol = view.currencyDataStore.userCurrencySymbol.value
                val currency = view.currencyDataStore.currency.value
                val currentLanguage = view.languageDataStore.currentLanguageFlow().first()
                adapter.updateItems(
                    newList = items,
                    userCurrencySymbol = userCurrencySymbol,
                    currency = currency,
                    currentIsoCode = currentLanguage.isoCode ?: "",
                    languageWords = view.languageWords
                )
            }
        }
    }

    /**
     * Always ends with the share and rate-us rows, so this section is never empty and stays
     * visible. The language row needs more than one language. The currency row needs a non-null
     * list, currenciesEnabled exactly true, and more than one currency. For example, languages
     * [en, ar] with currencies [USD] yields language, share and rate us, plus any contact rows.
     */
    private fun buildAboutSection(): StoreAbout {
        val section = StoreAbout()
        val items = arrayListOf<StoreAbout>()

        section.name = view.languageWords.common.elements["general_settings"]

        // Only the first contact entry of each type counts, and a missing list or entry becomes an
        // empty list, which just drops that row.
        val selectedPages = contacts?.firstOrNull { it.type == StoreAbout.ContactType.ContactLinks }?.items ?: arrayListOf()
        val introductoryPages = contacts?.firstOrNull { it.type == StoreAbout.ContactType.Pages }?.items ?: arrayListOf()

        if (languages != null && languages.size > 1) {
            items.add(
                StoreAbout(
                    id = "language",
                    itemId = -6,
                    hexIcon = 61990,
                    title = view.languageWords.common.titles["language"],
                    languages = languages,
                    isCard = true
                )
            )
        }

        if (currencies != null && view.settingsManager.settings?.store?.storeSettings?.currenciesEnabled == true && currencies.size > 1) {
            items.add(
                StoreAbout(
                    id = "currency",
                    itemId = -7,
                    hexIcon = 60653,
                    title = view.languageWords.common.titles["currency"],
                    prefixIcon = true,
                    currencies = currencies
                )
            )
        }

        // Only whether contact links exist is checked; the links themselves are not attached to
        // this row.
        if (selectedPages.isNotEmpty()) items.add(
            StoreAbout(
                id = "contact_us",
                itemId = -8,
                hexIcon = 61420,
                title = view.languageWords.blocks.footer["social"]
            )
        )
        if (introductoryPages.isNotEmpty()) items.add(
            StoreAbout(
                id = "intro_pages",
                itemId = -9,
                hexIcon = 60653,
                title = view.languageWords.common.titles["profile_pages"]
            )
        )
        items.add(
            StoreAbout(
                id = "share_app",
                itemId = -10,
                hexIcon = 61684,
                title = "${view.languageWords.common.elements["share"]} ${view.languageWords.common.elements["app"]}"
            )
        )

        items.add(
            StoreAbout(
                id = "rate_us",
                itemId = -11,
                hexIcon = 61835,
                title = view.languageWords.mobileApp.strings["rate_us"]
            )
        )

        section.items = items

        return section
    }
}
