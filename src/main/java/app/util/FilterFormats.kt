package app.util

import android.content.Context
import android.widget.TextView

/** An amount written with the currency as [Double.formatCurrency] writes it ([flags] as there). */
fun formatCurrency(amount: Number, currency: String, flags: Int): String = amount.toDouble().formatCurrency(currency, flags)

/** [TextView.applyIconFont] for [view]. */
fun applyIconFont(view: TextView, context: Context) = view.applyIconFont(context)

/** [TextView.applyIconFontToHint] for [view]. */
fun applyIconFontToHint(view: TextView, context: Context) = view.applyIconFontToHint(context)
