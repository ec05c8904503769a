/*
 * A sign-in tab strip that offers an email tab, a mobile tab, or both, depending on the auth
 * settings. The owner assigns settings and languageWords, and the tabs get their localized labels
 * and are added once both are present. A tap on a tab reports the new AuthType through
 * argOnSwitchType, then calls updateTabStyles to move the white rounded highlight and the dark
 * text color to the tapped tab. The email tab starts with the selected look and the mobile tab
 * with the unselected look.
 */
package com.elmerio.controller.fragments.auth.signIn.views

import app.util.UiFactory
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmerio.batonia.R
import com.elmerio.model.AppSetting
import com.elmerio.model.LanguageWords
import app.util.dpToPx
import app.util.dpToPxFloat
import extensions.textSize
import layout.linearParams
import localization.stringFor
import widgets.BaseTabView

class TabContainer(context: Context, attrs: AttributeSet?) : BaseTabView(context, attrs) {

    companion object {
        const val DEFAULT_TAB = 0
    }

    // Set by the owner; the tabs are added once both this and languageWords are set, in either
    // order.
    var settings: AppSetting? = null
        set(value) { field = value; addTabs() }
    /**
     * Like settings, each assignment retries addTabs, so the owner can set the two values in
     * either order.
     */
    var languageWords: LanguageWords? = null
        set(value) { field = value; addTabs() }

    /**
     * Built with the same background and text color that updateTabStyles gives a selected tab, so
     * email looks selected before any tap.
     */
    internal val emailView = TextView(context).apply {
        gravity = Gravity.CENTER
        includeFontPadding = false
        setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
        textSize = 14f
        textSize(1)
        // rounded white background of the selected tab
        background = UiFactory.createRoundedDrawable(radius = dpToPxFloat(8f), fillColor = Color.WHITE)
        // With a weight of 0.5 each, two tabs share the strip evenly, and a single tab takes its
        // 0.5 share.
        layoutParams = linearParams(height = 1, weight = 0.5f).apply {
            val margin = dpToPx(3f)
            setMargins(margin, margin, margin, margin)
        }
    }

    /**
     * Built with the unselected look: gray text and no background.
     */
    internal val mobileView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.gray_A1))
        textSize = 14f
        includeFontPadding = false
        textSize(1)
        layoutParams = linearParams(height = 1, weight = 0.5f).apply {
            val margin = dpToPx(3f)
            setMargins(margin, margin, margin, margin)
        }
    }

    /**
     * Keeps addTabs from adding a view twice. Android throws IllegalStateException when a view
     * that already has a parent is added again.
     */
    private var tabsAdded = false

    init {
        gravity = Gravity.CENTER

        // The callback runs before the restyle. A null callback still lets the restyle happen.
        emailView.setOnClickListener {
            if (!emailView.isSelected) {
                argOnSwitchType?.invoke(AuthType.Email)
                updateTabStyles(emailView, mobileView)
            }
        }
        mobileView.setOnClickListener {
            if (!mobileView.isSelected) {
                argOnSwitchType?.invoke(AuthType.Mobile)
                updateTabStyles(mobileView, emailView)
            }
        }

        layoutParams = linearParams(width = 1, height = 2)
    }

    /**
     * Returns until both settings and languageWords are non-null, then sets tabsAdded before
     * adding anything. A later reassignment therefore never re-adds or re-filters the tabs, even
     * when the first settings produced no tab.
     */
    private fun addTabs() {
        val settings = settings ?: return
        val languageWords = languageWords ?: return
        if (tabsAdded) return
        tabsAdded = true
        emailView.text = stringFor("email", languageWords.common.elements)
        mobileView.text = stringFor("mobile", languageWords.common.elements)

        // The email tab is added when mobile is explicitly disallowed or email is explicitly
        // allowed. If auth is null, neither tab is added.
        if (settings.auth?.mobileAllowed == false) {
            addView(emailView)
        } else if (settings.auth?.emailAllowed == true) {
            addView(emailView)
        }

        // Worked cases: mobileAllowed=true with emailAllowed=true adds email, then mobile.
        // mobileAllowed=true with emailAllowed=false adds only mobile. mobileAllowed=false adds
        // only email, whatever emailAllowed says. mobileAllowed=null with emailAllowed=true adds
        // only email.
        if (settings.auth?.mobileAllowed == true) {
            addView(mobileView)
        }
    }

    /**
     * Set by the owner and called with the tapped tab's type.
     */
    internal var argOnSwitchType: ((authType: AuthType) -> Unit)? = null

    /**
     * Gives the selected view a new white rounded drawable with an 8dp radius and the default text
     * color. The other view gets gray text and no background. These are the same values used when
     * the two tabs are built.
     */
    fun updateTabStyles(selectedView: TextView, unselectedView: TextView) {
        selectedView.background = UiFactory.createRoundedDrawable(radius = dpToPxFloat(8f), fillColor = Color.WHITE)
        selectedView.setTextColor(ContextCompat.getColor(context, R.color.default_text_color))

        unselectedView.setTextColor(ContextCompat.getColor(context, R.color.gray_A1))
        unselectedView.background = null
    }

    /**
     * Also read by the verification fragments to choose which fields and request process numbers
     * to send.
     */
    enum class AuthType {
        Email,
        Mobile
    }
}
