package extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import com.elmerio.models.appArchitecture.enums.FontTypeface

/**
 * Sets [typeface] on the first occurrence of [target] in the text shown, keeping the spans the text
 * already has (a colour set by highlightText stays).
 */
fun TextView.setSpan(target: String, typeface: FontTypeface) {
    val spannable = SpannableString(text ?: return)
    val start = spannable.indexOf(target)
    if (start == -1 || target.isEmpty()) return
    val style = if (typeface == FontTypeface.NORMAL) Typeface.NORMAL else Typeface.BOLD
    spannable.setSpan(StyleSpan(style), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannable, TextView.BufferType.SPANNABLE)
}
