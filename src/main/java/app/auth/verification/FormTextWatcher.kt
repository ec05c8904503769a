/*
 * Provides one TextWatcher for five unrelated input fields, chosen by the constructor used. Each
 * constructor stores a kind tag and puts the objects that branch needs in primary and secondary,
 * and the callbacks cast them back by kind. A PIN field submits a verification code at four
 * characters, and an OTP field in the mobile-number update sheet sends the update request at four
 * characters. A product-option field forwards its trimmed text to the view holder's adapter, and a
 * menu search field runs or resets a search. The phone-form branch works only in onTextChanged,
 * switching the selected country when the number's prefix changes.
 */
package app.auth.verification

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callbacks2.CallbackHandler
import app.databinding2.EmptyListBinding
import app.databinding2.OtpVerificationBinding
import app.databinding2.PinVerificationBinding
import app.product.options.TextInputViewHolder
import app.search.products.SearchResultsLoader
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.models.ProductOption
import countrypicker.PhoneNumberForm
import kotlinx.coroutines.launch
import extensions.hideKeyboard
import phoneutil.PhoneNumbers

class FormTextWatcher : TextWatcher {
    /**
     * Selects the branch and is fixed at construction: 0 PIN, 1 phone form, 2 OTP sheet, 3 product
     * option, 4 menu search; afterTextChanged treats any value above 3 as search.
     */
    val kind: Int
    /**
     * Is mutable because kind 1 starts it null and then stores the last text it processed there,
     * so it can skip callbacks that repeat the same text.
     */
    var primary: Any? = null
    val secondary: Any?

    constructor(binding: PinVerificationBinding, fragment: VerificationFragment) {
        this.kind = 0
        this.primary = binding
        this.secondary = fragment
    }

    /**
     * Leaves primary null, so the first onTextChanged call can never match a previous text.
     */
    constructor(form: PhoneNumberForm) {
        this.kind = 1
        this.secondary = form
    }

    constructor(binding: OtpVerificationBinding, fragment: ForceUpdateMobileNumberSheetFragment) {
        this.kind = 2
        this.primary = binding
        this.secondary = fragment
    }

    constructor(viewHolder: TextInputViewHolder, option: ProductOption) {
        this.kind = 3
        this.primary = viewHolder
        this.secondary = option
    }

    constructor(fragment: MenuSearchFragment, binding: EmptyListBinding) {
        this.kind = 4
        this.primary = fragment
        this.secondary = binding
    }

    override fun afterTextChanged(currentText: Editable?) {
        when (this.kind) {
            0 -> {
                val binding = this.primary as PinVerificationBinding
                val pinView = binding.pinView
                // Enables the button only at exactly four characters, so deleting a digit disables
                // it again.
                binding.submitButton.setButtonEnabled(pinView.length() == 4)
                if (pinView.length() == 4) {
                    pinView.hideKeyboard()
                    val fragment = this.secondary as VerificationFragment
                    // Stores the code on the fragment's auth model before sending that same model;
                    // the last argument is the fragment's tab value cast to Boolean.
                    fragment.getAuthModel().setCode(currentText.toString())
                    fragment.createViewModel().sendVerificationCode(fragment.getAuthModel(), fragment.tabLazy.value as Boolean)
                }
            }
            1 -> {
            }
            2 -> {
                if (currentText.toString().length == 4) {
                    val binding = this.primary as OtpVerificationBinding
                    val pinView = binding.pinView
                    pinView.hideKeyboard()
                    // Takes the auth model from the sheet's phone field, so the request carries
                    // the number entered there plus the typed code.
                    val authModel = binding.phoneField.data
                    authModel.setCode(currentText.toString())
                    val fragment = this.secondary as ForceUpdateMobileNumberSheetFragment
                    val viewModel = fragment.viewModel.value as ForceUpdateMobileNumberViewModel
                    BaseViewModel.launchRequest(viewModel, viewModel.authRepository.updateMobileNumber(authModel), CallbackHandler(viewModel, 5), null, null, 13)
                }
            }
            3 -> {
                val onTextChanged = (this.primary as TextInputViewHolder).textAdapter
                if (onTextChanged != null) {
                    // Sends nothing when the view holder has no adapter; the option id tells the
                    // receiver which field changed.
                    onTextChanged.invoke(currentText?.trim().toString(), (this.secondary as ProductOption).id)
                }
            }
            else -> {
                if (currentText != null) {
                    val fragment = this.primary as MenuSearchFragment
                    // Resets pagination to page 1 on every change, so a new query or a cleared
                    // field starts from the first page.
                    fragment.createViewModel().pagination.setCurrentPage(1)
                    val binding = this.secondary as EmptyListBinding
                    if (currentText.length > 0) {
                        fragment.createViewModel().search(currentText.toString())
                        binding.rvProducts.visibility = View.VISIBLE
                        binding.emptyState.visibility = View.GONE
                    } else {
                        // Runs no search when the field is empty and instead launches
                        // SearchResultsLoader in the fragment's lifecycle scope, tying that work
                        // to the fragment's lifecycle.
                        fragment.lifecycleScope.launch(block = SearchResultsLoader(fragment, binding, null))
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.kind) {
            1 -> {
                val owner = this.secondary as PhoneNumberForm
                // Returns without recording the text when no country is selected.
                val currentCountryData = PhoneNumberForm.selectedCountryOf(owner) ?: return
                val last = this.primary as String?
                if (last != null && last.equals(text.toString())) {
                    return
                }
                // Does not record the text when auto-detect is off either, so primary keeps the
                // last value seen while detection was on.
                if (!owner.isCountryAutoDetect) {
                    return
                }
                val countryRules = owner.countryRules
                if (countryRules != null) {
                    val inputString = owner.getEditText_registeredCarrierNumber().text.toString()
                    // Checks the length twice, because the raw text may be long enough while its
                    // normalized form is shorter than the prefix.
                    if (inputString.length >= countryRules.prefixLength) {
                        val cleanedPhoneNumber = PhoneNumbers.normalize(inputString)
                        if (cleanedPhoneNumber.length >= countryRules.prefixLength) {
                            val prefix = cleanedPhoneNumber.substring(0, countryRules.prefixLength)
                            // Looks up a country only when the prefix differs from lastPrefix, so
                            // digits typed after the prefix cause no new lookup.
                            if (!prefix.equals(owner.lastPrefix)) {
                                val newCountryData = countryRules.findCountry(owner.defaultCountry, owner.getLanguageToApply(), prefix)
                                if (!newCountryData.equals(currentCountryData)) {
                                    // Flags the change and saves the selection end before
                                    // setSelectedCountry only when the found country differs;
                                    // lastPrefix is updated even when the country stays the same.
                                    owner.countryChanged = true
                                    owner.selectionEnd = Selection.getSelectionEnd(text)
                                    owner.setSelectedCountry(newCountryData)
                                }
                                owner.lastPrefix = prefix
                            }
                        }
                    }
                }
                // Records the text only when a country is selected and auto-detect is on.
                this.primary = text.toString()
            }
            else -> {

            }
        }
    }
}
