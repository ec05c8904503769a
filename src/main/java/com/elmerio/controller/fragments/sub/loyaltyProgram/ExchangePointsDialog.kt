/*
 * Asks the user to confirm spending points on one prize: the title is built from localized words
 * around the prize cost, the prize name is shown in parentheses, Confirm runs the caller's
 * callback and then closes, and Cancel only closes. The callback is a plain field set by the
 * caller after construction, so a dialog recreated by the system starts with no callback.
 */
package com.elmerio.controller.fragments.sub.loyaltyProgram

import com.elmerio.bases.NewBaseDialogFragment
import com.elmerio.model.LoyaltyProgram
import com.elmerio.utils.BaseViewModel
import databinding.DialogExchangePointsBinding
import androidx.viewbinding.ViewBinding

class ExchangePointsDialog(val prize: LoyaltyProgram.PrizeItem) : NewBaseDialogFragment() {

    // Used by the system when it recreates the dialog; the prize is then empty and confirming has no action.
    constructor() : this(LoyaltyProgram.PrizeItem())

    var onExchangeConfirmed: (() -> Unit)? = null

    override fun createBinding(): ViewBinding? {
        return DialogExchangePointsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@ExchangePointsDialog
            words = languageWords
        }
    }

    override fun onDialogReady() {
        val binding = binding as DialogExchangePointsBinding
        // Each word is looked up by key in the loyaltyProgram page map, and a missing key
        // concatenates as the text "null"; for a cost of 50 the result reads
        // "<are_you_sure_to_exchange> (50) <point> <for>".
        binding.tvTitle.text = ((languageWords.pages.loyaltyProgram as HashMap<*, *>)["are_you_sure_to_exchange"] as String?) + " " + "(${prize.costPoints}) " + ((languageWords.pages.loyaltyProgram as HashMap<*, *>)["point"] as String?) + " " + ((languageWords.pages.loyaltyProgram as HashMap<*, *>)["for"] as String?)
        binding.tvName.text = "(".plus(prize.name).plus(")")


        binding.btnConfirm.setOnClickListener {
            // The dialog closes even when no callback was set.
            onExchangeConfirmed?.invoke()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }


    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java
}
