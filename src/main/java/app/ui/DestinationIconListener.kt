/*
 * Updates a header icon glyph each time navigation reaches a new destination, for either the host
 * login screen or the host edit-profile screen as chosen by kind. On that screen's own root
 * destination it shows one fixed glyph. On any other destination it shows a glyph chosen by
 * whether the language is right-to-left.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.util.isRtlLanguage
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.store.hostProfile.HostEditProfileFragment

/**
 * kind picks which screen is served, and the fragment must be the matching type because each
 * branch casts it unconditionally.
 */
class DestinationIconListener(
    private val fragment: BaseFragment<*, *>,
    private val kind: Int
) : NavController.OnDestinationChangedListener {
    /** The edit-profile host's icon (the kind past 0). */
    constructor(fragment: HostEditProfileFragment) : this(fragment, 1)

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (kind) {
            0 -> {
                val loginFragment = fragment as HostLoginFragment

                val landing = destination.id

                if(landing == R.id.loginHostFragment) {
                    val binding = loginFragment.binding
                    // If the binding or icon view is null, the update is skipped.
                    binding?.iconView?.setText("\ueb98")
                }else {
                    val binding = loginFragment.binding
                    binding?.iconView?.setText(if (isRtlLanguage()) "\uea6c" else "\uea60")
                }
            }
            else -> {
                val editProfileFragment = fragment as HostEditProfileFragment

                if(destination.id == R.id.editProfileFragment) {
                    editProfileFragment.binding?.icons?.text = "\ueb98"
                }else {
                    editProfileFragment.binding?.icons?.text = if (isRtlLanguage()) "\uea6c" else "\uea60"
                }
            }
        }

    }
}
