/*
 * Email entry field that inflates its own layout, sets a hint and re-checks the text after every
 * edit. The text watcher is the only writer of validEmail and also tints the check icon, so
 * callers read validEmail instead of validating again. The flag starts false and changes only when
 * the user edits the field.
 */
package com.elmerio.view.authentication.commonViews

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import apputils.AppUtils
import com.elmerio.batonia.R
import com.elmerio.model.LanguageWords
import com.elmerio.widgets.ElmerioEditText
import com.elmerio.widgets.ElmerioIcons
import ui.BaseInputView

class AuthEmailInput(context: Context, attrs: AttributeSet?) : BaseInputView(context, attrs) {

    var etInput: ElmerioEditText
    var checkIcon: ElmerioIcons
    lateinit var languageWords: LanguageWords
    /**
     * Stays false until afterTextChanged first runs, so an untouched field counts as invalid.
     */
    internal var validEmail = false

    init {
        inflate(context, R.layout.view_email_input,this)
        layoutParams = AppUtils.createLayoutParams(1, 2)
        etInput = findViewById<ElmerioEditText>(R.id.email_edit_text)!!
        checkIcon = findViewById<ElmerioIcons>(R.id.check_icon)!!
        etInput.hint= "your@email.com"
        etInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // A null Editable leaves both validEmail and the icon colour as they were.
                p0?.let {
                    val email = it.toString()
                    // matches() needs the whole string to fit the platform email pattern, so text
                    // with a trailing space fails. An empty field fails before the pattern is
                    // tried.
                    validEmail = if (email.isNotEmpty() &&
                        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                    ){
                        checkIcon.setTextColor(Color.parseColor("#41b555"))
                        true
                    }
                    else{
                        checkIcon.setTextColor(Color.GRAY)
                        false
                    }
                }
            }
        })
    }
}
