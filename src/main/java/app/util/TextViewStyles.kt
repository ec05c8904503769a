package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.elmerio.models.appArchitecture.enums.FontTypeface
import java.util.Locale

/**
 * Adds a red asterisk (required indicator) at the end of [TextView]
 * text.
 */
fun TextView.addRequiredMarker() {
    // Captured before appending, so the red span covers exactly the two appended characters " *".
    val index = text.length
    append(" *")
    // The cast below relies on append leaving the TextView with a spannable (editable) buffer.
    val redAst = text.length

    (text as Spannable).setSpan(
        ForegroundColorSpan(Color.RED),
        index, redAst,
        0
    )
}

/**
 * Sets theme-aware text color based on light/dark mode.
 */
fun TextView.applyThemeTextColor() {
    setTextColor(if (AppStyleConfig.lightTheme) AppStyleConfig.accentLightColor else Color.WHITE)
}

/**
 * Sets the typeface using the app's font family name.
 */
fun TextView.setFontTypeface(typeface: FontTypeface) {
    this.typeface = UiFactory.loadTypeface(this.context, AppStyleConfig.fontName, typeface)
}

/**
 * Sets the typeface to normal using the app's font family name.
 */
fun TextView.setNormalFont() {
    setFontTypeface(FontTypeface.NORMAL)
}

/**
 * Sets a compound drawable with locale-aware direction.
 * Places [drawable] on the right for Arabic, on the left otherwise.
 */
fun TextView.setDrawableByLocale(drawable: Drawable) {
    // Only the language code is checked, so every Arabic region places the drawable at the end
    // (right).
    if (Locale.getDefault().language == "ar") {
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }
}

/**
 * Scans the TextView hint text for the icon character (\ue975)
 * and applies the sallaicons typeface to every occurrence.
 */
fun TextView.applyIconFontToHint(context: Context) {
    val hint = this.hint.toString()
    val spannable = SpannableString(hint)
    val searchStr = "\ue975"
    val fontName = "sallaicons.ttf"
    // Scans the hint for the icon character; if there is no hint, the search runs on its string
    // form.
    var index = hint.indexOf(searchStr)
    while (index != -1) {
        val end = index + searchStr.length
        // A typeface is loaded from assets again for each occurrence found.
        val tf = Typeface.create(
            Typeface.createFromAsset(context.assets, "fonts/$fontName"),
            Typeface.NORMAL
        )
        spannable.setSpan(TypefaceSpan(tf), index, end, 0)
        // Searching resumes after the match, so each occurrence gets one span and the loop always
        // ends.
        index = hint.indexOf(searchStr, end)
    }
    this.hint = spannable
}

/**
 * Applies input length filter, max lines, and ellipsis truncation
 * in a single call.
 */
fun TextView.setTruncated(maxLength: Int = -1, maxLines: Int) {
    // -1 means no length limit. A limit replaces every existing input filter instead of adding to
    // them.
    if (maxLength != -1) filters = arrayOf(InputFilter.LengthFilter(maxLength))
    this.maxLines = maxLines
    ellipsize = TextUtils.TruncateAt.END
}

/**
 * Sets [fullText] and colors the first occurrence of [text] with [color].
 * If [text] is not found the text color is left unchanged.
 */
fun TextView.highlightText(fullText: String, text: String, @ColorInt color: Int) {
    // The SPANNABLE buffer type is what makes the cast on the next line valid.
    this.setText(fullText, TextView.BufferType.SPANNABLE)
    val spannable = this.text as Spannable
    // Only the first occurrence is colored. An empty text matches at 0 and yields a zero-length
    // span.
    val start = fullText.indexOf(text)
    if (start != -1) {
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            start + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Scales the first occurrence of customText, e.g. 1.5f draws it at 150% size. If it is absent, the
 * text is left untouched.
 */
fun TextView.setRelativeSizeForText(customText: String, relativeProportion: Float) {
    val clickableTextStart = this.text.toString().indexOf(customText)
    val clickableTextEnd = clickableTextStart + customText.length
    val spannable = SpannableString(this.text)
    if (clickableTextStart != -1) {
        spannable.setSpan(RelativeSizeSpan(relativeProportion), clickableTextStart, clickableTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = spannable
    }
}

/**
 * Applies the sallaicons typeface to every icon character (\ue975) in the text.
 */
fun TextView.applyIconFont(context: Context) {
    val original = this.text.toString()
    val spannable = SpannableString(original)
    val searchStr = "\ue975"
    val fontName = "sallaicons.ttf"
    // Same scan as for the hint, applied to the text. Existing spans are dropped because only the
    // string is copied.
    var index = original.indexOf(searchStr)
    while (index != -1) {
        val end = index + searchStr.length
        val tf = Typeface.create(
            Typeface.createFromAsset(context.assets, "fonts/$fontName"),
            Typeface.NORMAL
        )
        spannable.setSpan(TypefaceSpan(tf), index, end, 0)
        index = original.indexOf(searchStr, end)
    }
    this.text = spannable
}

/**
 * Underlines only the first occurrence of customText. The text is reassigned even when customText
 * is not found.
 */
fun TextView.underlineText(
    customText: String,
){
    val spannable = SpannableString(this.text)
    var clickableTextStart = this.text.indexOf(customText)
    val clickableTextEnd = clickableTextStart + customText.length
    if (clickableTextStart != -1) {
        spannable.setSpan(UnderlineSpan(), clickableTextStart, clickableTextEnd, 0)
    }
    this.text = spannable
}
