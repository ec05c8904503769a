/*
 * Wraps an email input field and, on each edit, reports whether the field has focus and whether
 * its text is a valid address. It also packages the text into an AuthModel on request.
 */
package com.elmerio.views

import app.keyboard.KeyboardUtils
import android.util.Patterns
import viewbinding.EmailBinding
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import com.elmerio.models.AuthModel
import kotlin.jvm.JvmOverloads

class EmailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
) : ConstraintLayout(context, attr, 0) {

    internal var doAfterTextChanged: ((hasFocus : Boolean, isValid : Boolean) ->Unit)? = null
    private var defaultText:String = ""
    /**
     * Each read hides the keyboard as a side effect and takes a fresh snapshot of the text. Null
     * text becomes an empty email.
     */
    internal val data: AuthModel
    get() {
        KeyboardUtils.hideKeyboard(binding.input)
         return AuthModel(
            tabType = AuthModel.TabType.Email,
            email = binding.input.text?.toString() ?: ""
        )
    }

    private val binding: EmailBinding =
        EmailBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.input.doAfterTextChanged {
            doAfterTextChanged?.invoke(binding.input.hasFocus(), isValidEmail())
        }
    }

    fun isValidEmail(): Boolean {
        val email = binding.input.text?.toString() ?: ""
        // Empty text is rejected first; otherwise the whole string must match the platform's
        // EMAIL_ADDRESS pattern.
        return email.isNotEmpty() && !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    internal fun setHint(hint: String) {
        binding.input.setHint(hint)
    }
}
