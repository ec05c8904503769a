package app.ui.lambda

import android.view.View
import com.elmerio.R
import com.elmerio.features.store.profile.ProfileFragment

/**
 * The profile screen's buttons: kind 0 saves the profile (a changed hide-name choice is sent
 * first, and its success saves the rest), any other kind opens the delete-account sheet.
 */
class ProfileClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> if (fragment.isSubmitting) fragment.createViewModel().updateHiddenName(fragment.hiddenNameChecked) else fragment.saveProfile()
            else -> fragment.navigate(R.id.deleteAccountSheetFragment)
        }
    }
}
