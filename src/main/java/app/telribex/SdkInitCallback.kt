package app.telribex

import app.util.bindFabButton
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.SettingsModel

/**
 * Runs once a chat SDK is ready, by [kind]: 1 Intercom, 2 Zendesk. Its section goes first among the help
 * button's sections (once), and the button is bound again.
 */
class SdkInitCallback(private val fragment: RalbeZaFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val sections = fragment.torteNex
        val section = if (kind == 1) SettingsModel.FabSection.Intercom() else SettingsModel.FabSection.Zendesk()
        if (section !in sections) sections.add(0, section)
        fragment.binding?.iconSearch?.let { fragment.bindFabButton(sections, it) }
    }
}
