/*
 * Builds a centered, vertical login block in code: a welcome line above a rounded login button,
 * both labeled from the injected LanguageWords. The two child views are built by property
 * initializers, which run in declaration order before init. Init then only sets the container's
 * own layout and padding and adds them. The order of the addView calls decides which child sits on
 * top. The welcome text starts hidden, and nothing here shows it or gives the button a click
 * action.
 */
package com.elmerio.controller.fragments.main.settings.settingsView.extensionView

import app.util.UiFactory
import accountviews.BaseLoginView
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.elmerio.batonia.R
import com.elmerio.model.LanguageWords
import com.elmerio.widgets.ElmerioTextView
import common.AppUtils
import javax.inject.Inject
import utils.ViewUtils

class LoginView(
    context: Context, attrs: AttributeSet?
) : BaseLoginView(context, attrs) {

    // Injected by the base class constructor, so it is ready for the property initializers.
    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Starts GONE, so until something makes it visible it takes no space and the button is the
     * only visible child.
     */
    private val welcomeText: ElmerioTextView = ElmerioTextView(context, null).apply {
        text = languageWords.mobileApp.strings["welcome_visitor"]
        ViewUtils.disableAllCaps(this)
        setTextColor(context.getColor(R.color.black))
        textSize = 16f
        includeFontPadding = false
        visibility = View.GONE
        gravity = Gravity.CENTER
        val horizontal = ViewUtils.dpToPx(this, 32f)
        val vertical = ViewUtils.dpToPx(this, 8f)
        setPadding(horizontal, vertical, horizontal, vertical)
        layoutParams = AppUtils.createFrameLayoutParams(2, 2, gravity = Gravity.CENTER)
    }

    private val loginBtn: ElmerioTextView = ElmerioTextView(context, null).apply {
        text = languageWords.blocks.header["login"]
        ViewUtils.disableAllCaps(this)
        includeFontPadding = false
        // Rounded fill with an 8 dp corner radius in the app's primary color; the 32 dp side and 8
        // dp top and bottom padding set the button's size around its label.
        background = UiFactory.createRoundedDrawable(radius = ViewUtils.dpToPxFloat(this, 8f), fillColor = ViewUtils.getPrimaryColor())
        gravity = Gravity.CENTER
        val horizontal = ViewUtils.dpToPx(this, 32f)
        val vertical = ViewUtils.dpToPx(this, 8f)
        setPadding(horizontal, vertical, horizontal, vertical)
        layoutParams = AppUtils.createFrameLayoutParams(2, 2, gravity = Gravity.CENTER)
    }

    init {
        orientation = VERTICAL
        layoutParams = AppUtils.createFrameLayoutParams(1, 2, gravity = Gravity.CENTER)
        setPadding(0, ViewUtils.dpToPx(this, 16f), 0, ViewUtils.dpToPx(this, 28f))
        this.gravity = Gravity.CENTER
        addView(welcomeText)
        addView(loginBtn)
    }
}
