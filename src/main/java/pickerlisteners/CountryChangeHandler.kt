package pickerlisteners

import com.elmerio.view.commonViews.MobileInputView
import com.hbb20.CountryCodePicker

/**
 * Keeps a MobileInputView's country and dialing code in step with the country picked.
 */
class CountryChangeHandler(private val view: MobileInputView) : CountryCodePicker.OnCountryChangeListener {
    override fun onCountrySelected() {
        view.countryIso = view.countryPicker.selectedCountryNameCode
        view.countryKey = "+" + view.countryPicker.selectedCountryCode
        view.countryCodeText?.text = view.countryKey
    }
}
