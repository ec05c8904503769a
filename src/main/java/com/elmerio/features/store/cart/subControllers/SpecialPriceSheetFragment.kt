/*
 * Shows a bottom sheet that offers to ask for a special price. The action button calls
 * askAboutSpecialPrice on a fragment-scoped CartViewModel, and cancel dismisses the sheet. The
 * illustration is drawn in the theme's primary color.
 */
package com.elmerio.features.store.cart.subControllers

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import databinding.SpecialPriceSheetBinding
import androidx.core.content.res.ResourcesCompat
import app.util.getPrimaryColor
import app.util.setOnClick
import com.elmerio.R
import javax.inject.Inject

@AndroidEntryPoint
class SpecialPriceSheetFragment : Hilt_SpecialPriceSheetFragment<SpecialPriceSheetBinding, CartViewModel>() {
    val viewModel by viewModels<CartViewModel>()
    override fun createViewModel() = viewModel

    @JvmField
    internal var onConfirm: (() -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    override fun onFirstViewCreated() {
        binding?.let {
            it.actionButton.setOnClickListener {
                viewModel.askAboutSpecialPrice()
            }

            it.btnCancel.setOnClick {
                dismiss()
            }

            val context = requireContext()
            val primaryColor = getPrimaryColor()
            // getDrawable can return null; then no tint is applied and the image is set to
            // nothing.
            val pinDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.cart_special_price, context.theme)
            // SRC_IN keeps the drawable's shape and transparency but draws every visible pixel in
            // primaryColor.
            pinDrawable?.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN)
            it.image.setImageDrawable(pinDrawable)
        }
    }

    /**
     * Putting languageWords on the binding lets the layout read its own text, so it must be
     * injected before the view is inflated.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SpecialPriceSheetBinding = SpecialPriceSheetBinding.inflate(inflater, container, false).also { ui ->
        ui.languageWords = languageWords
    }
}
