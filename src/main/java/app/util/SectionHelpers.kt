package app.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.elmerio.models.BaseProduct

/* The helpers the product screen's section list calls, in the forms it calls them; each hands on to the app's own. */

/** [amount] with the store's currency, as the product screen shows prices. */
fun formatCurrency(amount: Double, currencySymbol: String): String = amount.formatCurrency(currencySymbol, 4)

/** The plural form of [word] for [count]. */
fun getPluralizedText(word: String?, count: Int?): String = word.getPluralizedText(count)

/** A rounded rectangle of [color]. */
fun createRoundedDrawable(cornerRadius: Float, color: Int) = UiFactory.createRoundedDrawable(radius = cornerRadius, fillColor = color)

/** A colour given as "#RRGGBB" or "#AARRGGBB"; black when there is none or it can't be read. */
fun colorFromHex(hex: String?): Int = runCatching { Color.parseColor(hex) }.getOrDefault(Color.BLACK)

/** The colour resource [id] in this view's theme. */
fun View.getColorFromRes(id: Int): Int = helpers.colorOf(this, id)

/** The price the instalment offers split. */
fun installmentAmount(product: BaseProduct): Double = getProductPrice(product)

/** Shows [content] as the store's HTML, laid out right to left when [isRtl]. */
fun WebView.loadHtml(content: String, isRtl: Boolean?) = loadHtmlContent(content, isRtl)

/** The web view's direction for the language in use. */
fun webViewStyle(): Boolean = isRtlLanguage()

/** Puts [drawable] at the text's start. */
fun TextView.setStartDrawable(drawable: Drawable) = setDrawableByLocale(drawable)

/** [value] in [unit] as pixels. */
fun toPx(value: Float, unit: DimensionUnit): Float = applyDimensionUnit(value, unit)
