/*
 * Phone number entry that pairs a country-code picker with a number field. Tapping the code label
 * or the arrow opens the picker dialog. A CountryChangeHandler receives country changes. After
 * each edit, the text watcher asks the picker whether the full number is valid, stores the answer
 * in validMobile and tints the check icon. getData hands countryIso, countryKey and the national
 * digits to argOnClickSubmit. This class never updates countryIso or countryKey itself after their
 * SA and +966 starting values.
 */
package com.elmerio.view.commonViews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import apputils.AppUtils
import com.hbb20.CountryCodePicker
import com.elmerio.batonia.R
import app.util.AppStyleConfig
import com.elmerio.widgets.ElmerioEditText
import com.elmerio.widgets.ElmerioIcons
import com.elmerio.widgets.ElmerioTextView
import pickerlisteners.CountryChangeHandler
import viewutils.ViewUtils

class MobileInputView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    View.OnClickListener {


    internal var validMobile = false
    internal var argOnClickSubmit: ((String, String, String) -> Unit)? = null
    internal var countryIso = "SA"
    internal var countryKey = "+966"
    internal val countryPicker: CountryCodePicker

    internal var countryCodeText: ElmerioTextView? = null
    private var mobileInput: ElmerioEditText? = null
    private var arrowIcon: ElmerioIcons? = null
    private var checkIcon: ElmerioIcons? = null

    init {
        // The picker is built in code rather than taken from the layout. Its dialog font file is
        // AppStyleConfig.fontName plus "-Regular.ttf", loaded from the fonts folder in assets.
        countryPicker = CountryCodePicker(context).apply {
            setDialogBackgroundColor(Color.WHITE)
            val fontName = AppStyleConfig.fontName + "-Regular.ttf"
            val dialogTypeface = Typeface.createFromAsset(context.assets, "fonts/$fontName")
            setDialogTypeFace(Typeface.create(dialogTypeface, Typeface.NORMAL))
        }
        inflate(context, R.layout.view_mobile_input, this)
        layoutParams =  AppUtils.createLayoutParams(1, 2)
        countryCodeText = findViewById(R.id.country_code)
        mobileInput = findViewById(R.id.et_mobile)
        arrowIcon = findViewById(R.id.icon_arrow_down)
        checkIcon = findViewById(R.id.check_icon)
        mobileInput?.background = null
        countryCodeText?.setOnClickListener(this)
        arrowIcon?.setOnClickListener(this)
        // The picker starts on code 966 and name code SA, and the dialog lists SA and then US
        // first.
        countryPicker.setCountryForPhoneCode(966)
        countryPicker.setDefaultCountryUsingNameCode("SA")
        countryPicker.setCountryPreference("SA,US")
        countryPicker.setOnCountryChangeListener(CountryChangeHandler(this))
        // Links the picker to the number field so isValidFullNumber and getFullNumber read the digits
        // typed here.
        countryPicker.registerCarrierNumberEditText(mobileInput)

        mobileInput?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                this@MobileInputView.apply {
                    // Validity depends on both the typed digits and the selected country, but it
                    // is only recomputed when the text changes.
                    if (countryPicker.isValidFullNumber() ) {
                        validMobile = true
                        checkIcon?.setTextColor(ViewUtils.getColor(R.color.green, this))
                    }
                    else {
                        validMobile = false
                        checkIcon?.setTextColor(Color.GRAY)
                    }
                }
            }
        })
    }

    override fun onClick(view: View?) {
        countryPicker.launchCountrySelectionDialog()
    }

    /**
     * Does nothing when argOnClickSubmit has not been assigned.
     */
    internal fun getData() {
        argOnClickSubmit?.invoke(countryIso, countryKey, getMobileNo())
    }

    /**
     * The picker's full number has no plus sign, so code 966 with digits 501234567 gives
     * "+966501234567".
     */
    fun getFullMobileNo() = "+" + countryPicker.getFullNumber()

    /**
     * Removes as many leading characters as the selected code has. For example, with code "966"
     * and full number "966501234567", three characters go, leaving "501234567". A null from either
     * picker call becomes an empty string first.
     */
    fun getMobileNo(): String {
        val mobileNo = countryPicker.getFullNumber() ?: ""
        val countryKey = countryPicker.getSelectedCountryCode() ?: ""
        return mobileNo.substring(countryKey.length)
    }

}
