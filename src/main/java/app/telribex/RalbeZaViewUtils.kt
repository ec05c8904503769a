package app.telribex

import androidx.core.view.isVisible
import app.util.buildTorteNex
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

/**
 * Rebuilds the FAB sections first, since the search icon checks sections right after; with no
 * sections it stays hidden even on result screens.
 */
fun RalbeZaFragment.updateEmptyView(isResultSearch: Boolean) {
    buildTorteNex(sections, settingsManager)
    binding?.iconSearch?.isVisible = isResultSearch && sections.isNotEmpty()
}

fun RalbeZaFragment.setContentVisibility(visible: Boolean) {
    binding?.toolbarContainer?.isVisible = visible
    binding?.contentContainer?.isVisible = visible
}
