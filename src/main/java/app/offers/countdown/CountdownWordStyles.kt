package app.offers.countdown

import android.widget.TextView
import app.util.highlightText
import app.util.setFontWeightForText
import app.util.setRelativeSizeForText
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView

// The countdown's unit words come from the language words and may be missing; a missing word
// leaves the text unstyled.

internal fun TextView.highlightText(fullText: String, text: String?, color: Int) {
    if (text != null) highlightText(fullText, text, color)
}

internal fun TextView.setRelativeSizeForText(customText: String?, relativeProportion: Float) {
    if (customText != null) setRelativeSizeForText(customText, relativeProportion)
}

internal fun ElmerioTextView.setFontWeightForText(customText: String?, fontWeight: FontTypeface) {
    if (customText != null) setFontWeightForText(customText, fontWeight)
}
