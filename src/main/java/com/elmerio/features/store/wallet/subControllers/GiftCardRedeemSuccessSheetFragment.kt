/*
 * Shows a confirmation sheet once a gift card has been redeemed. On first view creation it puts
 * the amount from the "AMOUNT" argument into the title and sets the subtitle and button text from
 * the injected word tables. It also tints a success icon with the primary color and closes the
 * sheet when the button is tapped. The layout comes from createBinding and a fragment-scoped
 * EmptyViewModel comes from createViewModel, and both are handed to the Hilt-generated base class.
 */
package com.elmerio.features.store.wallet.subControllers

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.CardButtonBinding
import androidx.core.content.res.ResourcesCompat
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import util.*
import app.util.getPrimaryColor

@AndroidEntryPoint
class GiftCardRedeemSuccessSheetFragment :
    Hilt_GiftCardRedeemSuccessSheetFragment<CardButtonBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read once, on first access in onFirstViewCreated. requireArguments throws if the sheet was
     * created without an arguments bundle, while a missing "AMOUNT" key only yields an empty
     * string.
     */
    private val amount by lazy {
        requireArguments().getString("AMOUNT").orEmpty()
    }


    override fun onFirstViewCreated() {
        binding?.apply {
            // Both texts come from the "gift" page map; a missing entry gives an empty text.
            subtitleView.text = languageWords.pages.gift["activated"]
            // Fills the {value} placeholder with the amount, so a template "{value} added" with
            // amount "50" becomes "50 added". With no amount the placeholder is simply removed.
            titleView.text = languageWords.pages.gift["success"].replace("{value}", amount)
            val context = requireContext()
            val tint = getPrimaryColor()
            // Success icon tinted with the primary color
            val icon = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_success_circle, context.theme)
            // SRC_IN keeps the drawable's shape (its alpha) and paints it entirely in the tint. If
            // the resource cannot be loaded the icon is null and the image view is cleared.
            icon?.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
            imageView.setImageDrawable(icon)
            val buttonText =
                languageWords.pages.offer["continue_shopping"]
            button.apply {
                text = buttonText.orEmpty()
                setOnClickListener {
                   dismiss()
                }
            }

        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardButtonBinding {
        return CardButtonBinding.inflate(inflater, container, false).apply {
            // The card layout binds no words; onFirstViewCreated sets its texts.
        }
    }

    private val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel(): EmptyViewModel = viewModel
}
