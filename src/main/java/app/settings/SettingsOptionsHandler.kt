/*
 * Handles taps inside the settings options sheet, with kind choosing the action. Kind 0 opens a
 * contact link and prefers settingsValue over url. A WhatsApp link closes the sheet and is handed
 * to the activity as a deep_linking fragment result, while other links open directly. Any other
 * kind opens a web page fragment for the item's id.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.util.openUrl
import com.elmerio.R
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.DeepLinking
import com.elmerio.models.StoreAbout
import androidx.core.os.bundleOf

class SettingsOptionsHandler(
    private val optionsFragment: SettingsOptionsSheetFragment,
    private val settingsFragment: SettingsFragment,
    private val kind: Int
) : Function1<Any?, Unit?> {

    override fun invoke(p1: Any?): Unit? {
        val it = settingsFragment
        return when (kind) {
            0 -> {
                val about = p1 as StoreAbout
                if (about.type == StoreAbout.ContactType.Whatsapp) {
                    with(optionsFragment) { dismissAllowingStateLoss() }
                    // This intent is not started here; it only turns the link into a URI, and the
                    // URI's string form goes into the DeepLinking payload.
                    val i = Intent(Intent.ACTION_VIEW)
                    val link = about.settingsValue ?: about.url
                    i.data = link?.let(Uri::parse)
                    // The result is posted on the activity's fragment manager, so a listener
                    // registered there under "deep_linking" receives it. If the fragment has no
                    // activity, nothing is sent.
                    it.activity?.supportFragmentManager?.setFragmentResult(
                        "deep_linking",
                        bundleOf(
                            Pair(
                                "deep_linking",
                                DeepLinking(
                                    DeepLinking.DeepLinkType.ExternalPage,
                                    0L,
                                    i.dataString.toString(),
                                    null,
                                    true
                                )
                            )
                        )
                    )
                } else (about.settingsValue ?: about.url)?.let { link -> it.context?.openUrl(link) }
            }

            else -> {
                val about = p1 as StoreAbout
                // When id is null the whole block is skipped and the sheet stays open; a null name
                // becomes an empty title.
                about.id?.let { id ->
                    with(optionsFragment) { dismissAllowingStateLoss() }
                    it.openFragment(
                        R.id.webFragment, args = Bundle().apply {
                            putString("arg_title", about.name ?: "")
                            putString("page_id", id)
                        }
                    )
                }
            }
        }
    }
}
