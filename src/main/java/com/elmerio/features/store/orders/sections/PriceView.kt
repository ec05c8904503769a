/*
 * A bill row that shows a title at the start and an amount at the end, constrained inside one
 * ConstraintLayout. A styled boolean picks bold or regular fonts at creation. bind hides the row
 * or fills the amount from a price, or from a tax when no price is given, and bindAmount chooses
 * the amount's text and colour.
 */
package com.elmerio.features.store.orders.sections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetails
import com.elmerio.models.Price
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.datastore.CurrencyPrefsWriter
import javax.inject.Inject
import app.util.SizeMode
import app.util.applyConstraintSet
import app.util.applyIconFont
import utils.constraintLayoutParams
import app.util.formatCurrency
import app.util.formatDecimal
import app.util.getThemeColor
import app.util.isRtlLanguage
import app.util.setFontTypeface
import app.util.setNormalFont
import app.views.InjectableConstraintLayout

class PriceView(context: Context, attributeSet: AttributeSet) :
 InjectableConstraintLayout(context, attributeSet, 26) {

 @Inject
 lateinit var currencyDataStore: CurrencyPrefsWriter

 @Inject
 lateinit var languageWords: LanguageWords

 /**
  * Read once on first use, so later changes to sarFlowA are not seen by this view.
  */
 private val userCurrencySymbol: String by lazy {
  currencyDataStore.sarFlowA.value
 }


 private val amountView = TextView(context).apply {
  setFontTypeface(FontTypeface.MEDIUM)
  id = View.generateViewId()
  textSize = 14f
  setTextColor(getThemeColor(R.color.text))

  layoutParams = constraintLayoutParams(SizeMode.WRAP, SizeMode.WRAP)
 }
 private val titleView = TextView(context).apply {
  id = View.generateViewId()
  textAlignment = View.TEXT_ALIGNMENT_VIEW_START
  textSize = 14f
  setTextColor(getThemeColor(R.color.text))

  layoutParams = constraintLayoutParams(horizontalMargin = 0, verticalMargin = 0)
 }

 /**
  * Attribute index 0 defaults to false: true makes both texts bold, false gives the amount medium
  * and the title the normal font.
  */
 init {
  val typedArray = context.theme.obtainStyledAttributes(
   attributeSet,
   R.styleable.PriceViewStyleable,
   0,
   0
  )
  typedArray.getBoolean(0, false).run {
   amountView.setFontTypeface(
    when (this) {
     true -> FontTypeface.BOLD
     else -> FontTypeface.MEDIUM
    }
   )

   when (this) {
    true -> {
     titleView.setFontTypeface(FontTypeface.BOLD)

    }
    else -> {
     titleView.setNormalFont()
    }
   }
  }
  // Recycled once the flag is read, before the children are added.
  typedArray.recycle()
  addView(amountView)
  addView(titleView)
  // The amount is pinned top, bottom and end, and the title top, bottom and start.
  applyConstraintSet(amountView.id, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.TOP, 0)
  applyConstraintSet(amountView.id, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM, 0)
  applyConstraintSet(amountView.id, ConstraintSet.PARENT_ID, ConstraintSet.END, ConstraintSet.END, 0)
  applyConstraintSet(titleView.id, ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.TOP, 0)
  applyConstraintSet(titleView.id, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM, 0)
  applyConstraintSet(titleView.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START, 0)
  // The title's end meets the amount's start, so a long title stops before the amount.
  applyConstraintSet(titleView.id, amountView.id, ConstraintSet.END, ConstraintSet.START, 0)
 }


 companion object {
  const val DEFAULT_INDEX = 0
 }

 fun bind(
  price: Price?,
  billName: String,
  tax: OrderDetails.Amounts.Tax? = null,
  showFree: Boolean = false,
  isNegative: Boolean = false,
  priceType: Int = DEFAULT_INDEX,
  isDiscount: Boolean = false,
  showZero: Boolean = false
 ) {
  // An empty title hides the whole row and returns before any amount is bound.
  if (!billName.isNullOrEmpty()) {
   titleView.text = billName
  } else {
   visibility = View.GONE
   return
  }

  // A price takes precedence over tax; if its amount is null, nothing is bound and the row keeps
  // its earlier text and visibility.
  if (price != null) {
   price.amount?.let {
    bindAmount(
     amount = it.toDouble(),
     showFree = showFree,
     isNegative = isNegative,
     isDiscount = isDiscount,
     showZero = showZero
    )
   }
   return
  }
  titleView.text = billName
  // The row goes GONE when tax, its amount or the inner amount is null, since the chain then
  // yields null.
  tax?.run {
   this.amount?.run {
    this.amount?.toDouble()?.let { price ->
     if (priceType == DEFAULT_INDEX) {
      bindAmount(
       amount = price,
       showFree = showFree,
       isNegative = isNegative,
       isDiscount = isDiscount,
       showZero = showZero
      )
     } else {
      // A formatted value containing "-" is shown as is; any other value gets a "+", wrapped in
      // directional marks for RTL so the sign sits correctly.
      if (price.formatDecimal().contains("-"))
       amountView.text =
        "${price.formatDecimal()} ${userCurrencySymbol}"
      else {
       amountView.text =
        if (isRtlLanguage())
         "${price.formatDecimal()}\u202b+\u202c ${userCurrencySymbol}"
        else
         "+${price.formatDecimal()} ${userCurrencySymbol}"
      }
     }
    }
   }
  } ?: kotlin.run {
   visibility = View.GONE
  }
 }

 private fun bindAmount(
  amount: Double,
  showFree: Boolean,
  isNegative: Boolean,
  isDiscount: Boolean,
  showZero: Boolean

 ) {
  // Made visible first, so a row hidden by an earlier bind shows again unless the zero case hides
  // it.
  visibility = View.VISIBLE
  amountView.apply {
   // Cases are checked in order. Zero with showFree shows the free word in green. Zero without
   // showZero hides the row, so 0.0 with both flags false is GONE. A negative amount is red and
   // takes precedence over a discount, which is green.
   when {
    amount == 0.0 && showFree -> {
     text = languageWords.common.elements["free"]
     setTextColor(this@PriceView.getThemeColor(R.color.green))
    }
    amount == 0.0 -> {
     if (showZero) {
      text = amount.formatCurrency(userCurrencySymbol, 0)
      applyIconFont(context)
      setTextColor(getThemeColor(R.color.text))
     } else {
      this@PriceView.visibility = View.GONE
     }
    }
    isNegative || isDiscount -> {
     text = "\u202b-\u202c ${amount.formatCurrency(userCurrencySymbol, 0)}"
     applyIconFont(context)
     setTextColor(
      if (isNegative)
       getThemeColor(R.color.red)
      else
       getThemeColor(R.color.green)
     )
    }
    else -> {
     text = amount.formatCurrency(userCurrencySymbol, 0)
     applyIconFont(context)
     setTextColor(getThemeColor(R.color.text))
    }
   }
  }
 }
}
