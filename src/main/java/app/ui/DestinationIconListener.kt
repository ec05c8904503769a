package app.ui

import android.os.Bundle
import androidx.navigation.F_2
import androidx.navigation.o_2
import androidx.navigation.u_2
import app.util.isRtlLanguage
import com.elmerio.bases.BaseFragment
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.store.hostProfile.HostEditProfileFragment

class DestinationIconListener(
    private val fragment: BaseFragment,
    private val kind: Int
) : o_2 {
    /**
     * Runs on every destination change, so the icon follows back-stack pops as well as forward
     * navigation.
     */
    override fun a(
        controller: u_2,
        destination: F_2,
        arguments: Bundle?
    ) {
        when (kind) {
            0 -> {
                val loginFragment = fragment as HostLoginFragment

                val landing = destination.k

                if(landing == R.id.loginHostFragment) {
                    val binding = loginFragment.binding
                    // The login destination gets its own icon glyph; every other destination gets
                    // a direction glyph.
                    binding?.iconView?.setText("\ueb98")
                }else {
                    val binding = loginFragment.binding
                    // The direction glyph is chosen by text direction so it points the right way
                    // in right-to-left languages.
                    binding?.iconView?.setText(if (isRtlLanguage()) "\uea6c" else "\uea60")
                }
            }
            else -> {
                val editProfileFragment = fragment as HostEditProfileFragment

                // Same rule as kind 0, keyed to the edit profile destination.
                if(destination.k == R.id.editProfileFragment) {
                    editProfileFragment.binding?.icons?.text = "\ueb98"
                }else {
                    editProfileFragment.binding?.icons?.text = if (isRtlLanguage()) "\uea6c" else "\uea60"
                }
            }
        }

    }
}
