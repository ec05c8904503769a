/*
 * A single callback type whose behaviour is picked by kind. SettingsItemClickHandler attaches
 * kinds 0 and 1 as the language and currency listeners, and both start a SettingsRefreshCoroutine
 * on the IO dispatcher. Kind 2 sends a menu key to a destination, and the other kinds open a URL
 * taken from a string or a StoreAbout.
 */
package app.settings

import androidx.lifecycle.lifecycleScope
import app.util.openUrl
import com.elmerio.R
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.Currency
import com.elmerio.models.StoreAbout
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.core.os.bundleOf

class SettingsCallbacks(
    private val fragment: SettingsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the type; a value of any other type throws
                // ClassCastException before the refresh starts.
                p1 as SchemaModel.Supported
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { SettingsRefreshCoroutine(fragment, false, "", "").refresh() }
                )
            }
            // A currency with no code is ignored, while a missing symbol is passed on as an empty
            // string.
            1 -> (p1 as Currency).let { selectedCurrency -> selectedCurrency.code?.let { currencyCode ->
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { SettingsRefreshCoroutine(
                        fragment,
                        true,
                        currencyCode,
                        selectedCurrency.symbol.orEmpty()
                    ).refresh() }
                )
            } }
            // Keys not listed here do nothing. Only "orders" passes a title, which comes from the
            // fragment's language words.
            2 -> when (p1 as String) {
                "orders" -> fragment.openFragment(
                    R.id.ordersFragment, args = bundleOf(
                        "arg_title" to fragment.languageWords.common.titles["orders"]
                    )
                )

                "profile" -> fragment.openFragment(R.id.nav_profile_fragment)
                "wish_list" -> fragment.openFragment(R.id.wishListFragment)
                "rating" -> fragment.openFragment(R.id.ratingFragment)
                "loyalty" -> fragment.openFragment(R.id.loyaltyFragment)
                "notifications" -> fragment.openFragment(R.id.notificationFragment)
                "wallet" -> fragment.openFragment(R.id.walletFragment)
            }
            // Kinds 3 and 4 both treat the argument as a link string. When no context is attached,
            // nothing opens.
            3 -> p1.let { link -> fragment.context?.openUrl(link as String) }
            4 -> p1.let { link -> fragment.context?.openUrl(link as String) }
            else -> (p1 as StoreAbout).url?.let { link -> fragment.context?.openUrl(link) }
        }
    }
}
