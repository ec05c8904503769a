package app.views.listeners

import android.view.View
import com.elmerio.views.PhoneNumberView

/**
 * View click delegates that open the country code picker dialog
 * of a [PhoneNumberView].
 */
class PhoneNumberClickHandler(private val view: PhoneNumberView, private val kind: Int) : (View) -> Unit {
    /**
     * Both kinds open the country code picker in the same way.
     */
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                view.countryCodePicker.launchCountrySelectionDialog()
                return
            }
            else -> {
                view.countryCodePicker.launchCountrySelectionDialog()
                return
            }
        }
    }
}
