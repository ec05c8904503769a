/*
 * A cart bar with a total title, an add-to-cart primaryButton and a notify-me icon button, each
 * click forwarded to a nullable callback. updateAvailabilityButtons moves between three states
 * from the availability flag and the product's availabilityNotify feature. While the button shows
 * the "out_of_stock" word, the label it had before is kept in addToCartLabel and restored when the
 * product is available again. setTranslations supplies the words used for that text; until it is
 * called, a default LanguageWords is used.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import app.util.getPrimaryColor
import app.databinding2.CartTotalsBinding
import helpers.getWord
import app.icons.IconFontType
import resolvers.LanguageWordResolver

class CartTotalViewHorizontal(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    internal var onAddToCart: (() -> Unit)? = null
    internal var onNotifyMe: (() -> Unit)? = null


    val binding: CartTotalsBinding
    private var translations: LanguageWords = LanguageWords()

    init {
        val inflater = LayoutInflater.from(context)
        binding = CartTotalsBinding.inflate(inflater, this, true)

        // Both callbacks are read at click time, so they can be assigned after the view is built.
        binding.primaryButton.apply {
            setIconFontType(IconFontType.REMIX_ICONS)
            setOnClickListener { onAddToCart?.invoke() }
        }

        binding.firstIconText.apply {
            setIconFontType(IconFontType.REMIX_ICONS)
            setTitleColor(getPrimaryColor())
            setIconColor(getPrimaryColor())
            setIcon("\uef92")
            setOnClickListener { onNotifyMe?.invoke() }
        }
    }

    /**
     * These initializers must stay below init: binding is assigned there, and this captures the
     * button's inflated label as the one to restore.
     */
    private var addToCartLabel = binding.primaryButton.text
    /**
     * True only while the button shows the out-of-stock text; it guards the saved label.
     */
    private var showsOutOfStock = false

    fun updateAvailabilityButtons(product: BaseProduct, isAvailable: Boolean) {
        val addToCartButton = binding.primaryButton
        val notifyMeButton = binding.firstIconText
        // True only when features is non-null and its availabilityNotify is non-null.
        val hasNotification = product.features?.availabilityNotify != null

        // Available: button shown and enabled, notify hidden, label restored. Unavailable with
        // notify: button hidden and disabled, notify shown. Unavailable without notify: button
        // shown but disabled with the "out_of_stock" word.
        when {
            isAvailable -> {
                addToCartButton.visibility = View.VISIBLE
                addToCartButton.setButtonEnabled(true)
                notifyMeButton.visibility = View.GONE
                if (showsOutOfStock) {
                    addToCartButton.text = addToCartLabel
                    showsOutOfStock = false
                }
            }

            else -> {
                addToCartButton.setButtonEnabled(false)
                addToCartButton.visibility = if (hasNotification) View.GONE else View.VISIBLE
                notifyMeButton.visibility = if (hasNotification) View.VISIBLE else View.GONE

                if (!hasNotification) {
                    // Saving the label only on the first switch keeps repeated calls from storing
                    // the out-of-stock text as the label to restore.
                    if (!showsOutOfStock) {
                        addToCartLabel = addToCartButton.text
                        showsOutOfStock = true
                    }
                    addToCartButton.text = translations.getWord("out_of_stock")
                }
            }
        }
    }

    internal fun setTotal(total: String) {
        val titleText = binding.titleText
        LanguageWordResolver.applyText(titleText, total, "getContext(...)", titleText)
    }

    internal fun setTranslations(languageWords: LanguageWords) {
        translations = languageWords
        // The same words are handed to the binding for its layout expressions.
        binding.languageWords = languageWords
        // Joins the cart page's "item_options" entry and the "ran_out" word with a space.
        binding.secondIconText.text = "${(languageWords.pages.cart)["item_options"]} ${languageWords.getWord("ran_out")}"
    }

}
