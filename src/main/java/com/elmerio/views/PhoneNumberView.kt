/*
 * Wraps a phone-number form field around a CountryCodePicker that is created in code and never
 * added to the layout, using it for the country dialog, flag, dialing code and number validation.
 * The first init block builds the picker before the binding is inflated, and the second wires the
 * text watcher, auto-detection, click listeners and the picker's country listener. Every country
 * change goes through updateCountryInfo into countryIso, countryKey and the title, and getData
 * reads those fields. applyDefaultCountry reads settingsManager, so it must run after injection.
 */
package com.elmerio.views

import com.hbb20.CountryCodePicker
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding2.FormFieldBinding
import app.keyboard.KeyboardUtils
import app.util.AppStyleConfig
import app.util.StoreSettingsReader
import app.util.UiFactory
import app.util.setOnClick
import com.elmerio.models.AuthModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class PhoneNumberView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @Inject
    lateinit var settingsManager: StoreSettingsReader
    // Its "SA" initializer runs before the first init block, which uses it as the picker's default
    // country, and updateCountryInfo later overwrites it with the picker's selection.
    internal var countryIso: String = "SA"
    internal var countryKey: String = "+966"
    private var phoneNumber: String = ""
    internal val countryCodePicker: CountryCodePicker

    init {
        countryCodePicker = CountryCodePicker(context).apply {
            setDialogBackgroundColor(Color.WHITE)
            setDialogTypeFace(UiFactory.loadTypeface(context))
            // A phone with no SIM (or network, or locale) country starts from the view's country.
            setDefaultCountryUsingNameCode(this@PhoneNumberView.countryIso)
        }
    }

    private val binding: FormFieldBinding? = FormFieldBinding.inflate(LayoutInflater.from(context), this, true)

    // For a selected code "966", countryKey becomes "+966" while the title shows "966" without the
    // plus sign.
    fun updateCountryInfo() {
        countryIso = countryCodePicker.selectedCountryNameCode
        countryKey = "+" + countryCodePicker.selectedCountryCode
        binding?.titleView?.text = "%s".format(countryCodePicker.selectedCountryCode)
    }

    fun setupClickListeners() {
        binding?.titleView?.setOnClick {
            countryCodePicker.launchCountrySelectionDialog()
        }
        binding?.iconsView?.setOnClick {
            countryCodePicker.launchCountrySelectionDialog()
        }
    }


    // Called after each text change, including changes from the phoneNum setter, with whether the
    // field is non-empty and whether the picker judges the full number valid.
    internal var doAfterTextChanged: ((Boolean, Boolean) -> Unit)? = null

    init {
        binding?.inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                phoneNumber = s?.toString().orEmpty()
                doAfterTextChanged?.invoke(phoneNumber.isNotEmpty(), countryCodePicker.isValidFullNumber)
            }
        })

        countryCodePicker.setAutoDetectedCountry(true)
        countryCodePicker.setCountryAutoDetectionPref(CountryCodePicker.AutoDetectionPref.SIM_NETWORK_LOCALE)
        // Runs after detection is configured, so the fields hold the detected country instead of
        // the default.
        updateCountryInfo()
        setupClickListeners()

        countryCodePicker.registerCarrierNumberEditText(binding?.inputView)
        countryCodePicker.setOnCountryChangeListener {
            updateCountryInfo()
            binding?.imageView?.setImageResource(countryCodePicker.selectedCountryFlagResourceId)
        }

        binding?.imageView?.setImageResource(countryCodePicker.selectedCountryFlagResourceId)
    }

    // Uses the store's first configured country. Null (no settings or no countries) and "all"
    // restore auto-detection and the dialog, and an empty string changes nothing. Any other code,
    // such as "eg" uppercased to "EG", fixes the picker to that country and removes the click
    // listeners so the dialog cannot open.
    fun applyDefaultCountry() {
        val settings = settingsManager.settings
        val firstCountry = settings?.store?.storeSettings?.authSettings?.countries?.firstOrNull()
        val autoDetectionPref =
            CountryCodePicker.AutoDetectionPref.SIM_NETWORK_LOCALE

        when {
            firstCountry == null -> {
                countryCodePicker.setAutoDetectedCountry(true)
                countryCodePicker.setCountryAutoDetectionPref(autoDetectionPref)
                updateCountryInfo()
                setupClickListeners()
            }

            firstCountry.isEmpty() -> {
                // An empty country code leaves the current selection unchanged.
            }

            firstCountry == "all" -> {
                countryCodePicker.setAutoDetectedCountry(true)
                countryCodePicker.setCountryAutoDetectionPref(autoDetectionPref)
                updateCountryInfo()
                setupClickListeners()
            }

            else -> {
                countryCodePicker.setAutoDetectedCountry(false)
                countryCodePicker.setDefaultCountryUsingNameCode(firstCountry.uppercase(Locale.ROOT))
                countryCodePicker.setCountryPreference(firstCountry.uppercase(Locale.ROOT))
                countryCodePicker.setCountryForNameCode(firstCountry.uppercase(Locale.ROOT))
                // This branch refreshes only the flag itself and does not call updateCountryInfo.
                binding?.imageView?.setImageResource(countryCodePicker.selectedCountryFlagResourceId)
                binding?.titleView?.setOnClickListener(null)
                binding?.iconsView?.setOnClickListener(null)
            }
        }
    }


    internal fun getData(): AuthModel {
        binding?.inputView?.let { KeyboardUtils.hideKeyboard(it) }
        return AuthModel(AuthModel.TabType.Mobile, phoneNum = phoneNum, country_key = countryKey, country_iso = countryIso, mobile_number = getFullMobileNo())
    }

    // fullNumber holds the dialing code and carrier digits without a plus, so "966" and
    // "501234567" give "+966501234567".
    fun getFullMobileNo(): String {
        return "+" + countryCodePicker.fullNumber
    }

    fun getNumber(): String {
        return binding?.inputView?.text.toString()
    }

    // The getter drops as many leading characters as the dialing code has, so "966501234567" with
    // code "966" yields "501234567". The setter writes the input, which fires the text watcher.
    internal var phoneNum: String
        get() {
            return (countryCodePicker.fullNumber ?: "")
                .substring((countryCodePicker.selectedCountryCode ?: "").length)
        }
        set(phone) {
            binding?.inputView?.setText(phone)
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
