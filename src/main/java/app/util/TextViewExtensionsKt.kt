/*
 * Helpers that style part of a text view's text and build localized loyalty point labels. The two
 * span helpers find the first occurrence of a substring in the view's current text and wrap that
 * range in spans on a new SpannableString. formatPointsLabel picks one of three label shapes from
 * a loyalty point item's flags and condition type.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView

import java.util.Locale

import helpers.getWord
import helpers.translate

/**
 * Uses [ListenerClickableSpan] for custom click action.
 */
fun ElmerioTextView.setClickableText(
    customText: String,
    @ColorInt clickableTextColor: Int,
    onClickListener: View.OnClickListener
) {
    val spannable = SpannableString(this.text)
    // Only the first match is styled, and indexOf returns -1 when there is none. Example: "Accept
    // terms" with "terms" gives start 7 and end 12.
    val clickableTextStart = this.text.indexOf(customText)
    val clickableTextEnd = clickableTextStart + customText.length
    if (clickableTextStart != -1) {
        spannable.setSpan(ListenerClickableSpan(onClickListener), clickableTextStart, clickableTextEnd, 0)
        spannable.setSpan(
            ForegroundColorSpan(clickableTextColor),
            clickableTextStart, clickableTextEnd,
            0
        )
    }
    // The text is reassigned and LinkMovementMethod is installed even without a match. The
    // movement method is what lets ListenerClickableSpan receive taps.
    this.text = spannable
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setLinkTextColor(clickableTextColor)
}

fun ElmerioTextView.setFontWeightForText(customText: String, fontWeight: FontTypeface) {
    val clickableTextStart = this.text.toString().indexOf(customText)
    val clickableTextEnd = clickableTextStart + customText.length
    val spannable = SpannableString(this.text)
    // The typeface is loaded before the match check, so it is loaded even when the substring is
    // absent.
    val tf = UiFactory.loadTypeface(this.context, fontTypeface = fontWeight)
    // Unlike setClickableText, the text is replaced only on a match.
    if (clickableTextStart != -1) {
        spannable.setSpan(TypefaceSpan(tf), clickableTextStart, clickableTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = spannable
    }
}

/**
 * Builds the points label of a loyalty item; customizable items with
 * multiple conditions get a "starting price" prefix.
 */
fun formatPointsLabel(item: LoyaltyProgram.Point, userCurrencySymbol: String, languageWords: LanguageWords): String {

    // The prefixed forms need all three conditions. Any other item shows its raw points value
    // rather than correctPoints.
    return if (
        item.conditionItem != null &&
        item.isCustomizable &&
        item.hasMultipleConditions
    ) {

        val prefix = languageWords.translate("starting_price")+"  "
        val isTotalOrderCondition = item.conditionType == "total_order"

        if (isTotalOrderCondition) {

            // Example: with symbol "$" and correctPoints 10, this gives the translated prefix,
            // then "1 $ = 10" and the point word.
            prefix +
                    "1 " +
                    userCurrencySymbol +
                    " = " +
                    item.correctPoints +
                    " " +
                    languageWords.getWord("point")
        }
        else {

            // Condition types other than "total_order" drop the currency ratio and show only the
            // prefixed points.
            prefix +
                    item.correctPoints +
                    " " +
                    languageWords.getWord("point")
        }
    }
    else {

        "${item.points} ${languageWords.getWord("point")}"
    }
}


