/*
 * Shows a colour picker in a bottom sheet, titled from the "name" argument and seeded from
 * "hex_color", and passes a "#"-prefixed hex string to onColorSelected when confirmed. The picker
 * and the hex field are linked one way through the field: picker changes rewrite the field, and
 * each field edit repaints the preview tile. Confirming reads the field, not the picker, so
 * whatever text is in the field decides the result.
 */
package com.elmerio.features.store.productOptions.subControllers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.widget.doAfterTextChanged
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ColorPickerBinding
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

/** Bottom sheet for picking a custom colour from the colour picker palette. */
@AndroidEntryPoint
class SelectColorBottomSheetFragment :
    Hilt_SelectColorBottomSheetFragment<ColorPickerBinding, EmptyViewModel>() {

    var onColorSelected: ((color: String) -> Unit)? = null
    private val viewModel: EmptyViewModel by viewModels()
    private val color: String? by lazy { arguments?.getString("hex_color") }
    private val title: String by lazy { arguments?.getString("name").orEmpty() }
    lateinit var languageWords: LanguageWords

    override fun createViewModel(): EmptyViewModel = viewModel

    override fun onFirstViewCreated() {
        applyShowListener()
        binding?.apply {
            labelText.text = title
            if (!color.isNullOrEmpty())
                // Skipped when the argument is absent or empty, so the picker keeps its own
                // starting colour.
                colorPicker.setInitialColor(Color.parseColor(color))
            // Writing the hex code into the field fires the doAfterTextChanged handler below, so
            // the preview tile follows the picker.
            colorPicker.setColorListener(ColorEnvelopeListener { envelope, _ -> hexInput.setText(envelope.hexCode) })
            colorPicker.attachAlphaSlider(alphaSlideBar)
            colorPicker.attachBrightnessSlider(brightnessSlideBar)
            // The field holds the hex digits without '#', so one is prefixed. Text that does not
            // parse is caught by runCatching and leaves the tile unchanged.
            hexInput.doAfterTextChanged { hex -> runCatching { Color.parseColor("#$hex") }.onSuccess { alphaTileView.setPaintColor(it) } }
            secondIcon.setOnClickListener { dismissAllowingStateLoss() }
            firstIcon.setOnClickListener { colorPicker.setInitialColor(Color.WHITE) }
            confirmButton.setOnClickListener {
                val picked = "#" + hexInput.text
                // No callback is made when the text does not parse.
                if (runCatching { Color.parseColor(picked) }.isSuccess) onColorSelected?.invoke(picked)
            }
            // Keeps ancestor views from intercepting the gesture, so a drag on the palette moves
            // the selector rather than the sheet. Returning false leaves the touch to the picker.
            colorPicker.setOnTouchListener { view, _ -> view.parent?.requestDisallowInterceptTouchEvent(true); false }
        }
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ColorPickerBinding =
        ColorPickerBinding.inflate(inflater, viewGroup, false).also {
            // languageWords is lateinit and must be assigned before the view is created, or this
            // read throws.
            it.mLanguageWords = languageWords
        }
}
