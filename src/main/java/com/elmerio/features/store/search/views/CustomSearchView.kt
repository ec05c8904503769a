/*
 * A search box view: it takes the app data and word list from its injected component, inflates its
 * layout into itself, and styles the container and the QR button with the app bar icon color when
 * one is set. Typing goes through a text watcher and key presses through a key listener, and both
 * are given this view. The screen is told what happens through the callback properties.
 * setCallbacks turns the box into a tap target, and setSearchText fills it from code. The
 * injection block must stay above the binding and styling block, because Kotlin runs initializers
 * in declaration order and the styling reads appData and languageWords.
 */
package com.elmerio.features.store.search.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import basewidgets.InjectedViewBase
import androidx.databinding.DataBindingUtil
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import app.util.ActivityEntryPoint
import app.util.AppComponent
import app.util.DimensionUnit
import helpers.colorOf
import app.util.dpToPx
import helpers.onDebouncedClick
import helpers.roundedDrawable
import app.util.applyDimensionUnit
import kotlin.jvm.internal.Ref
import app.databinding2.BaseCheckoutBinding2
import searchview.CustomSearchViewInjector
import searchview.SearchKeyListener
import brands.CustomSearchTextWatcher
import com.elmerio.R

class CustomSearchView(context: Context, attrs: AttributeSet?) : InjectedViewBase(context, attrs, 5, 0) {

    var searchCallback: Function0<Unit>? = null
    var onTextChanged: ((String) -> Unit)? = null
    var searchStateListener: ((Boolean) -> Unit)? = null
    var onQrCodeClicked: Function0<Unit>? = null
    var listener: ((Any?) -> Any?)? = null
    var ignoreNextChange: Boolean = false

    lateinit var appData: AppData
    lateinit var languageWords: LanguageWords

    init {
        // Field injection from the generated component, done once
        if (!injected) {
            injected = true
            val component = ((generatedComponent() as CustomSearchViewInjector) as ActivityEntryPoint).component
            languageWords = component.languageWords()
            appData = component.provideAppData()
        }
    }

    val binding: BaseCheckoutBinding2 =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_custom_search, this, true) as BaseCheckoutBinding2

    var lastQuery: String = ""

    init {
        // Skipped when the app bar or its icon color is absent, which leaves the layout's own
        // backgrounds in place. The color value is converted with toInt before use.
        appData.appBar?.iconsColor?.let { colorValue ->
            val color = colorValue.toInt()
            val cornerRadius = applyDimensionUnit(4f, DimensionUnit.DP)
            binding.searchContainer.background = roundedDrawable(dpToPx(1.5f), color, cornerRadius, 0, 24)
            val iconDrawable = roundedDrawable(
                dpToPx(1.5f),
                color,
                applyDimensionUnit(4f, DimensionUnit.DP),
                0,
                24
            )
            iconDrawable.let { binding.btnQrCode.background = it }
            binding.btnQrCode.setTextColor(color)
        }
        binding.etSearch.hint = languageWords.blocks.header["search_placeholder"]
        binding.btnClearSearch.onDebouncedClick { binding.etSearch.setText("") }
        binding.btnQrCode.onDebouncedClick { onQrCodeClicked?.invoke() }
        // An empty holder shared with the watcher, so that a CountDownTimer it keeps can outlive a
        // single text change.
        val textWatcher = Ref.ObjectRef<CountDownTimer?>()
        binding.etSearch.addTextChangedListener(CustomSearchTextWatcher(this, binding.etSearch, textWatcher))
        binding.etSearch.setOnKeyListener(SearchKeyListener(binding.etSearch, this))
    }

    /**
     * Makes the fake layout visible so that a tap on it runs onSearchClicked. It also redraws the
     * container stroke with the color from colorOf, which replaces any app bar color set in init.
     */
    fun setCallbacks(onQrCodeClicked: Function0<Unit>, onSearchClicked: Function0<Unit>) {
        this.onQrCodeClicked = onQrCodeClicked
        binding.fakeLayout.onDebouncedClick { onSearchClicked() }
        binding.fakeLayout.visibility = View.VISIBLE
        val cornerRadius = applyDimensionUnit(4f, DimensionUnit.DP)
        val strokeColor = colorOf(this, 2131099825)
        val strokeWidth = dpToPx(1.5f)
        binding.searchContainer.background = roundedDrawable(strokeWidth, strokeColor, cornerRadius, 0, 24)
    }

    fun setSearchText(text: String) {
        // Set before setText so that the change this call causes can be told apart from typing.
        ignoreNextChange = true
        // The watcher's bookkeeping for typed text, which the flag skips: the field then stands as after typing.
        lastQuery = text
        binding.btnClearSearch.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        binding.etSearch.setText(text)
        // Focus is dropped, and the listeners are called directly with the search state and the
        // text.
        binding.etSearch.clearFocus()
        searchStateListener?.invoke(true)
        onTextChanged?.invoke(text)
    }

    /** Shows the loading spinner while a search runs. */
    fun showProgress(isShow: Boolean) {
        binding.progressBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
