/*
 * A confirmation sheet for exchanging points for one prize. It reads the prize from the
 * "prizeItem" argument, builds the question from localized words and the prize's point cost, and
 * shows the prize name in parentheses. The cancel button only closes the dialog. The exchange
 * button closes it and then calls sheetAction, so if a caller never sets sheetAction, the sheet
 * just closes.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.features.store.loyaltyProgram.isSarSymbolEnabled
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.TextsAndIconsBinding
import app.util.StoreSettingsReader
import app.util.applyIconFont
import app.util.darkenColor
import app.util.getPrimaryColor
import javax.inject.Inject
import helpers.getWord as resolve

@AndroidEntryPoint
class ExchangePointsSheetFragment: Hilt_ExchangePointsSheetFragment<TextsAndIconsBinding, EmptyViewModel>() {
    val viewModel by viewModels<EmptyViewModel>()
    override fun createViewModel() = viewModel

    @Inject lateinit var languageWords: LanguageWords

    @Inject lateinit var settingsManager: StoreSettingsReader

    var sheetAction: (() -> Unit)? = null
    /**
     * Read once, on first use; missing arguments or a missing "prizeItem" entry throw at that
     * point.
     */
    private val prizeItem by lazy {
        requireArguments().getParcelable<LoyaltyProgram.PrizeItem?>("prizeItem")!!
    }
    override fun onFirstViewCreated() {

        binding?.apply {

            // A cost of 50 gives the resolved "are_you_sure_to_exchange" word, then " (50) ", then
            // the resolved "point" and "for" words with a space between them.
            val alertStr = StringBuilder()
                    .append(languageWords.resolve("are_you_sure_to_exchange"))
                    .append(" (")
                    .append(prizeItem.costPoints)
                    .append(") ")
                    .append(languageWords.resolve("point"))
                    .append(" ")
                    .append(languageWords.resolve("for"))
                    .toString()

            descTV.text = alertStr

            // A null prize name still yields the text "()".
            val prizeName = "(${prizeItem.getPrizeName(settingsManager.isSarSymbolEnabled()) ?: ""})"

            prizeNameTV.apply {
                text = prizeName
                applyIconFont(context)
            }
            confirmBtn.setTextColor(getPrimaryColor().darkenColor(0.6f))
            cancelBtn.setOnClickListener { dialog?.cancel() }
            exchangeBtn.setOnClickListener { dialog?.cancel(); sheetAction?.invoke() }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextsAndIconsBinding {
        return TextsAndIconsBinding.inflate(inflater, container, false).apply {
            // Gives the layout's own bindings the same LanguageWords instance that this fragment
            // uses.
            mWords = languageWords
        }

    }
}
