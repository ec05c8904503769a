/*
 * Shows a bold language label over a white spinner of supported languages and reports when the
 * user picks one whose ISO code differs from the injected current language. setData fills the
 * adapter's own languages list, attaches this view as the selection listener and preselects the
 * current language. onItemSelected reads that same list by position. The injected AppData only
 * decides the spinner's padding by theme type.
 */
package com.elmerio.controller.fragments.main.settings.settingsView.extensionView.itemLanguageView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmerio.batonia.R
import com.elmerio.model.AppSetting
import com.elmerio.model.LanguageWords
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.appArchitecture.SchemaModel
import common.AppUtils
import javax.inject.Inject
import languageviews.BaseItemLanguageView
import languageviews.LanguageAdapter
import utils.ViewUtils
import words.StringUtils

class ItemLanguageView(
    context: Context,
    attrs: AttributeSet?
) : BaseItemLanguageView(context, attrs),
    AdapterView.OnItemSelectedListener {

    // Injected by the base class constructor, so they are ready in init.
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appSetting: AppSetting

    @Inject
    lateinit var currentLang: SchemaModel.Supported

    @Inject
    lateinit var appData: AppData

    /**
     * Set by the owner; while it is null, a changed selection is not reported anywhere.
     */
    internal var argOnSelectLanguage: ((SchemaModel.Supported) -> Unit)? = null
    private val spinner: Spinner
    /**
     * Holds the language list itself: setData writes into adapter.languages and onItemSelected
     * reads from it, so there is no second list to keep in step.
     */
    private val adapter: LanguageAdapter = LanguageAdapter(context)

    init {
        val label = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.dimmed_text))
            textSize = 16f
            text = StringUtils.getWord("language", languageWords.common.titles)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            layoutParams = AppUtils.createFrameLayoutParams(
                2,
                2,
                gravity = Gravity.RIGHT or Gravity.BOTTOM
            )
            includeFontPadding = false
            ViewUtils.setTextBold(this, 0)
            val horizontal = ViewUtils.dpToPx(this, 16f)
            setPadding(horizontal, ViewUtils.dpToPx(this, 6f), horizontal, ViewUtils.dpToPx(this, 12f))
        }

        spinner = Spinner(context).apply {
            adapter = this@ItemLanguageView.adapter
            setBackgroundColor(Color.WHITE)
            layoutParams = AppUtils.createLinearLayoutParams(1, height = ViewUtils.dpToPx(this, 50f), weight = 0f)
            // With the menu theme the spinner gets only 8 dp at its left edge; any other theme
            // gets 4 dp on the left and 16 dp on the right.
            if (appData.themeType == AppData.ThemeType.menu) setPadding(ViewUtils.dpToPx(this, 8f), 0, 0, 0) else setPadding(ViewUtils.dpToPx(this, 4f), 0, ViewUtils.dpToPx(this, 16f), 0)
        }
        orientation = VERTICAL
        addView(label)
        addView(spinner)
        layoutParams = AppUtils.createFrameLayoutParams(1, 2)
    }

    // Reports only a language that differs from the current one.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // getOrNull turns a position outside the list into null, so such an event is dropped
        // instead of throwing.
        val selectedLang = adapter.languages.getOrNull(position)
        if (selectedLang != null && selectedLang.isoCode != currentLang.isoCode) {
            argOnSelectLanguage?.invoke(selectedLang)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * A null list leaves the spinner and its items unchanged.
     */
    internal fun setData(data: ArrayList<SchemaModel.Supported>?) {
        data?.let {
            adapter.languages.clear()
            adapter.languages.addAll(it)
            adapter.notifyDataSetChanged()
            // Languages are matched by isoCode, not by identity. With current "en" and data [fr,
            // en], index 1 is selected, and its event is ignored because the codes match.
            spinner.onItemSelectedListener = this
            // This is -1 when no entry has the current language's ISO code, and then no
            // selection is set.
            val index = it.indexOfFirst { it.isoCode == currentLang.isoCode }
            if (index >= 0) spinner.setSelection(index)
        }
    }
}
