/*
 * Shows one bill row: a label on the start side and a formatted amount on the end side, drawn over
 * a divider background. The two text views are built in code with generated ids and added in init,
 * where constraints place them. bindPrice then fills them from a Price. When price is null, it
 * fills them from a Tax instead and appends the tax percent to the label.
 */
package com.elmerio.controller.fragments.sub.orderDetails.cells

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.elmerio.batonia.R
import com.elmerio.model.components.order.Price
import com.elmerio.model.components.order.Tax
import helpers.formatPrice
import layout.constrain
import layout.constraintLayoutParams
import views.applyTextStyle

class PriceView(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet) {

    private val amountView = TextView(context).apply {
        id = View.generateViewId()
        applyTextStyle(DEFAULT_VALUE)
        setTextColor(Color.BLACK)
        layoutParams = constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val labelView = TextView(context).apply {
        id = View.generateViewId()
        applyTextStyle(DEFAULT_VALUE)
        textAlignment = TEXT_ALIGNMENT_VIEW_START
        setTextColor(Color.BLACK)
        // Zero width and height together with the constraints in init make the label stretch from
        // the parent's start to the amount's start and fill the row's height.
        layoutParams = constraintLayoutParams(width = 0, height = 0)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        addView(amountView)
        addView(labelView)
        setBackgroundResource(R.drawable.line_divider_without_background)

        // amount sits at the end, the label fills the space from the start up to the amount
        constrain(amountView.id, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.TOP)
        constrain(amountView.id, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM)
        constrain(amountView.id, ConstraintSet.PARENT_ID, ConstraintSet.END, ConstraintSet.END)
        constrain(labelView.id, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.TOP)
        constrain(labelView.id, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM)
        constrain(labelView.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START)
        // Ending the label at the amount's start keeps a long label from running under the amount.
        // This works because amountView's id is generated during field initialization, before init
        // runs.
        constrain(labelView.id, amountView.id, ConstraintSet.END, ConstraintSet.START)
    }

    fun bindPrice(
        price: Price?,
        billName: String,
        tax: Tax?
    ) {
        // The label is set first so the tax branch can append to it. For example, billName "VAT"
        // with percent 15.0 becomes "VAT (% 15.0)".
        labelView.text = billName
        if (price != null) {
            // When amount is null, amountView's text is left unchanged. A non-null amount requires
            // a non-null currency, or the !! throws.
            price.amount?.let { amount ->
                amountView.text = formatPrice(amount.toDouble(), price.currency!!)
            }
        } else {
            labelView.text = "${labelView.text} (% ${tax?.percent ?: 0.0})"
            // In the tax branch, tax, tax.amount and that amount's currency must all be non-null,
            // or the !! throws. Only the inner amount may be null, and then the amount text is
            // left unchanged.
            tax!!.amount!!.amount?.let { amount ->
                amountView.text = formatPrice(amount.toDouble(), tax.amount!!.currency!!)
            }
        }
    }
}
