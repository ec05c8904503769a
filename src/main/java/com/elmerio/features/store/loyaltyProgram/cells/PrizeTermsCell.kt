/*
 * A full-width row that shows one prize's amount, formatted as currency with the given symbol,
 * along with its title and a separator that can be hidden; callers fill it through bind.
 */
package com.elmerio.features.store.loyaltyProgram.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import databinding.PrizeTermsBinding
import app.util.SizeMode
import app.util.applyIconFont
import app.util.formatCurrency
import helpers.layoutParamsOf

class PrizeTermsCell(context: Context, attributeSet: AttributeSet): ConstraintLayout(context, attributeSet) {
    var binding: PrizeTermsBinding

    init {
        // Inflates without attaching, then adds the root itself, so the inflated layout becomes a
        // child of this view.
        binding = PrizeTermsBinding.inflate(LayoutInflater.from(context), this, false).apply {
            addView(root)
        }
        layoutParams = layoutParamsOf(SizeMode.FILL, SizeMode.WRAP)
    }

    fun bind(amount: String, title: String, userCurrencySymbol: String, showSeparator: Boolean) {
        binding.amountView.apply {
            // amount must parse as a number: "12.5" becomes 12.5 before formatting, while a
            // non-numeric string throws NumberFormatException.
            text = amount.toDouble().formatCurrency(userCurrencySymbol)
            applyIconFont(context)
        }
        binding.titleView.apply {
            text = title
        }
        binding.separator.apply {
            // isInvisible keeps the separator's space, so the row's height is the same whether or
            // not it shows.
            isInvisible = !showSeparator
        }
    }
}
