package com.elmerio.features.store.productOptions.subControllers

import ui.categories.CategoryClickListener
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.listeners.ClickDispatcher
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ColorPickerBinding
import app.product.options.ScrollTouchListener
import options.ArgumentProvider
import options.ColorListener
import app.gifting.SwitchingTextWatcher

/** Bottom sheet for picking a custom colour from the colour picker palette. */
@AndroidEntryPoint
class SelectColorBottomSheetFragment :
    Hilt_SelectColorBottomSheetFragment<ColorPickerBinding, EmptyViewModel>() {

    var onColorSelected: ((color: String) -> Unit)? = null
    private val viewModel: EmptyViewModel by viewModels()
    private val color: String? by lazy(ArgumentProvider(this, 0))
    private val title: String by lazy(ArgumentProvider(this, 1))
    lateinit var languageWords: LanguageWords

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onFirstViewCreated() {
        applyShowListener()
        binding?.apply {
            labelText.text = title
            if (!color.isNullOrEmpty())
                // Only parsed when non-empty; Color.parseColor throws IllegalArgumentException on
                // a string it cannot read, so the argument must be a valid colour string such as
                // "#RRGGBB".
                colorPicker.setInitialColor(Color.parseColor(color))
            colorPicker.setColorListener(ColorListener(this))
            // Sliders are attached after the listener is set, so slider changes also reach the
            // colour listener.
            colorPicker.attachAlphaSlider(alphaSlideBar)
            colorPicker.attachBrightnessSlider(brightnessSlideBar)
            // The hex field's watcher is wired after the initial colour is set on the picker.
            etHexaColor.addTextChangedListener(SwitchingTextWatcher(this, 7))
            // The two click listeners get different owners, the fragment and the binding, each
            // with its own action code.
            second.setOnClickListener(ClickDispatcher(this@SelectColorBottomSheetFragment, 14))
            first.setOnClickListener(ClickDispatcher(this, 15))
            confirmButton.setOnClickListener(CategoryClickListener(7, this, this@SelectColorBottomSheetFragment))
            // The picker gets its own touch handling so that dragging on it can be told apart from
            // scrolling the sheet.
            colorPicker.setOnTouchListener(ScrollTouchListener(1))
        }
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ColorPickerBinding =
        ColorPickerBinding.inflate(inflater, viewGroup, false).also {
            // languageWords is lateinit, so it must be injected before the binding is created or
            // this access throws.
            it.languageWords = languageWords
        }
}
