/*
 * Handles clicks on the settings screen, switching on kind. Kind 0 takes a request key and a
 * Bundle, like a result handler, and fetches the settings again. Any other kind takes a StoreAbout
 * item and acts on its id: it shares the app, opens the store rating page, shows an options sheet,
 * or opens the language or currency sheet, which reports back through SettingsCallbacks.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.language.LanguageWordResolver
import app.util.shareLink
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.StoreAbout
import androidx.core.os.bundleOf

class SettingsItemClickHandler(
    private val fragment: SettingsFragment, private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val it = fragment
        when (kind) {
            // The casts require a String and a Bundle; arguments of the wrong type throw before
            // fetchSettings runs.
            0 -> { val requestKey = p1 as String
                val result = p2 as Bundle
                it.fetchSettings()}
            else -> {
                val about = p1 as StoreAbout
                val contactType = p2 as StoreAbout.ContactType

                // Ids that are not matched here are ignored.
                when (about.id) {
                    "share_app" -> it.context?.run {
                        // One slash joins the base and the path: a base ending in '/' gets "app"
                        // and any other base gets "/app", so both "host/" and "host" become
                        // "host/app".
                        val link =
                            "${it.getAppData().baseURL}${if (it.getAppData().baseURL?.last() == '/') "app" else "/app"}"
                        shareLink(link, LanguageWordResolver.getWord(it.languageWords, "share") as String?)
                    }

                    "rate_us" -> {
                        it.context.let { ctx ->
                            val uri =
                                Uri.parse("market://details?id=" + ctx?.packageName) //For get App Rate Link
                            val rateIntent = Intent(Intent.ACTION_VIEW, uri)
                            // On devices with no app that handles market links, this throws
                            // ActivityNotFoundException; catching it means the tap simply does
                            // nothing.
                            try {
                                ctx?.startActivity(rateIntent)
                            } catch (e: ActivityNotFoundException) {
                                // Do Nothing
                            }
                        }
                    }

                    "contact_us" -> {
                        // The type is set on the shared item before it is shown, so the options
                        // sheet receives it already tagged as contact links.
                        about.type = StoreAbout.ContactType.ContactLinks
                        it.showSettingsOptions(about)
                    }

                    "intro_pages" -> {
                        about.type = StoreAbout.ContactType.Pages
                        it.showSettingsOptions(about)
                    }

                    "language" -> {
                        SelectLanguageSheetFragment().apply {
                            this.arguments = bundleOf(
                                Pair("from_settings", true),
                                Pair("language_list", it.menuItems)
                            )
                            // Kind 0 in SettingsCallbacks casts the chosen value to
                            // SchemaModel.Supported and then refreshes the settings.
                            languageSelectedListener = SettingsCallbacks(it, 0)
                        }.show(it.childFragmentManager, "SelectLanguageSheetFragment")
                    }

                    "currency" -> {
                        SelectCurrencySheetFragment().apply {
                            this.arguments = bundleOf(
                                Pair("currency_list", it.footerItems)
                            )
                            // Kind 1 in SettingsCallbacks reads the chosen Currency's code and
                            // symbol before refreshing.
                            adapter = SettingsCallbacks(it, 1)
                        }.show(it.childFragmentManager, "SelectCurrencySheetFragment")
                    }
                }
            }
        }
    }
}
