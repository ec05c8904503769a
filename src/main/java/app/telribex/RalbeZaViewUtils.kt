package app.telribex

import androidx.core.view.isVisible
import app.util.buildTorteNex
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.SettingsModel

/**
 * Rebuilds the FAB sections first, since the search icon checks sections right after; with no
 * sections it stays hidden even on result screens.
 */
fun RalbeZaFragment.updateEmptyView(isResultSearch: Boolean) {
    // The store's sections are built anew (a chat SDK's own section stays), so the list doesn't grow.
    sections.retainAll { it is SettingsModel.FabSection.Intercom || it is SettingsModel.FabSection.Zendesk }
    buildTorteNex(sections, settingsManager)
    binding?.iconSearch?.isVisible = isResultSearch && sections.isNotEmpty()
}

fun RalbeZaFragment.setContentVisibility(visible: Boolean) {
    binding?.toolbarContainer?.isVisible = visible
    binding?.contentContainer?.isVisible = visible
}
