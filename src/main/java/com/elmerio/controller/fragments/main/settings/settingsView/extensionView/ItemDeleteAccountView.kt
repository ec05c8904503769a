package com.elmerio.controller.fragments.main.settings.settingsView.extensionView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.elmerio.batonia.R
import com.elmerio.model.LanguageWords
import com.elmerio.widgets.ElmerioIcons
import com.elmerio.widgets.ElmerioTextView
import accountviews.BaseItemDeleteAccountView
import common.AppUtils
import javax.inject.Inject
import utils.ViewUtils
import words.StringUtils

class ItemDeleteAccountView(
    context: Context,
    attrs: AttributeSet?
) : BaseItemDeleteAccountView(context, attrs) {

    // Injected by the base class constructor, so it is ready in init.
    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Inflating into this view adds the layout's children directly, so the lookups below find them
     * without a separate root.
     */
    init {
        View.inflate(context, R.layout.view_logout, this)

        layoutParams = AppUtils.createLayoutParams(1, 2)

        // The layout editor preview does not run injection, so the injected words must not be read
        // there.
        if (!isInEditMode) {
            findViewById<ElmerioTextView>(R.id.tv_title).text =
                StringUtils.getWord("delete_customer", languageWords.pages.customers)
            // The icon glyph comes from the icon font used by ElmerioIcons, so its text is a single
            // font code point rather than readable text.
            findViewById<ElmerioIcons>(R.id.tv_icon).text = "\uF041"
            findViewById<ElmerioIcons>(R.id.tv_icon).setTextColor(ViewUtils.getColor(R.color.dimmed_text, this))
        }
    }
}
