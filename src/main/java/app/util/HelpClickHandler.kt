/*
 * Acts as a (View) -> Unit click handler for a help button. A fabButtonType of 0 opens the first
 * section straight away; any other value shows a bottom sheet listing every section.
 */
package app.util

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.elmerio.features.ralbeZaFragment.helpButtons.HelpButtonsSheetFragment
import com.elmerio.models.SettingsModel

class HelpClickHandler(
    private val fragment: Fragment,
    private val sectionList: ArrayList<SettingsModel.FabSectionUI>,
    private val fabButtonType: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (fabButtonType) {
            // Opens the first section directly
            0 -> {
                // requireActivity throws if the fragment is not attached at click time, and
                // first() throws on an empty sectionList.
                val activity = fragment.requireActivity()
                openFabSection(activity, sectionList.first())
            }

            // Shows all sections in a bottom sheet
            else -> {
                val sheet = HelpButtonsSheetFragment()
                sheet.arguments = bundleOf("sections" to sectionList)
                // The sheet is shown through childFragmentManager, so the fragment manages it
                // rather than its activity.
                sheet.show(fragment.childFragmentManager, "HelpButtonsSheetFragment")
            }
        }
    }
}
