/*
 * Click handler for a branch details sheet that dials one of the branch's two numbers. Mode 0
 * opens a tel: URI built from the phone field, and any other mode uses the telephone field. If the
 * fragment has no context, the click does nothing.
 */
package app.menu.branch

import android.view.View
import app.util.openUrl
import com.elmerio.features.menuTheme.branchDetailsSheet.BranchDetailsSheetFragment
import com.elmerio.models.Branch
import kotlin.jvm.functions.Function1

class BranchPhoneClickListener(
    val fragment: BranchDetailsSheetFragment,
    val contacts: Branch.Contacts,
    val mode: Int,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                fragment.context?.openUrl("tel:${contacts.phone}")
            }
            else -> {
                fragment.context?.openUrl("tel:${contacts.telephone}")
            }
        }
    }
}
