/*
 * A bar view built from ButtonItemBinding: its button forwards clicks to onAddToCart,
 * showSavedAmount fills priceView with a translated saving line whose amount is bold, and setTotal
 * writes the total into subtitleView. priceView gets a rounded background stroked in a lightened
 * error color once, in init. Translations are read from the translations property each time
 * showSavedAmount runs.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.elmerio.R
import com.elmerio.models.LanguageWords
import helpers.getWord
import app.util.DimensionUnit
import app.util.StoreSettingsReader
import app.util.applyDimensionUnit
import app.util.applyIconFont
import app.util.UiFactory
import app.util.formatCurrency
import app.util.getThemeColor
import app.util.lightenColor
import app.databinding2.ButtonItemBinding
import app.datastore.UserPreferencesRepository
import app.views.InjectableConstraintLayout
import javax.inject.Inject
import resolvers.LanguageWordResolver

class CartTotalView(context: Context, attributeSet: AttributeSet? = null) :
    InjectableConstraintLayout(context, attributeSet, 3) {
    /**
     * Read at click time, so it may be set after construction; while null, clicks do nothing.
     */
    internal var onAddToCart: (() -> Unit)? = null
    internal var onSpecialPrice: (() -> Unit)? = null

    @Inject
    lateinit var userDataStore: UserPreferencesRepository

    @Inject
    lateinit var settingsManager: StoreSettingsReader

    var translations: LanguageWords = LanguageWords()


    val binding: ButtonItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ButtonItemBinding.inflate(inflater, this, true)
        // Binds the LanguageWords instance held at construction; assigning a new translations
        // object later changes what showSavedAmount reads but does not rebind words.
        binding.words = translations

        binding.button.setOnClickListener { onAddToCart?.invoke() }
        // The theme error color passed through lightenColor(0.7f) becomes the stroke of a
        // 4dp-radius rounded drawable.
        val bgColor = getThemeColor(this, R.color.errorColor).lightenColor(0.7f)
        val bgState = UiFactory.createRoundedDrawable(
            radius = 4.0f.applyDimensionUnit(DimensionUnit.DP), strokeColor = bgColor,
        )
        binding.priceView.background = bgState
    }

    /**
     * isShow only sets visibility; the text is rebuilt either way, so a hidden view still holds
     * the latest amount.
     */
    fun showSavedAmount(savedAmount: Double, currency: String, isShow: Boolean) {
        val priceView = binding.priceView
        priceView.visibility = if (isShow) View.VISIBLE else View.GONE
        val text = "${translations.getWord("you_saved")} "
        val price = savedAmount.formatCurrency(currency, 0)
        val spannable = SpannableStringBuilder().append(text)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Example: if the "you_saved" word is "You saved", the prefix is "You saved " with 10
        // characters, so start is 10 and the bold span covers "- " plus the formatted price to the
        // end.
        val start = spannable.length
        spannable.append("- $price")
        // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start bold and text added at its
        // end plain.
        spannable.setSpan(boldSpan, start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        priceView.text = spannable
        priceView.applyIconFont(priceView.context)
    }

    internal fun setTotal(total: String) {
        val subtitleView = binding.subtitleView
        LanguageWordResolver.applyText(subtitleView, total, "getContext(...)", subtitleView)
    }
}
