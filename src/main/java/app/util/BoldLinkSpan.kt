/*
 * A clickable text span that runs the given listener when tapped and draws its text underlined, in
 * a gray color and the app's bold typeface.
 */
package app.util

import app.views.listeners.OrderOptionMoreClickListener
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface

class BoldLinkSpan(val callback: OrderOptionMoreClickListener, val context: Context) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        callback.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // ClickableSpan's own drawing sets the link color and underline first. The color set after
        // it replaces that link color, so this call must stay first.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = context.getColor(R.color.text_gray_400)
        ds.typeface = UiFactory.loadTypeface(context = context , fontTypeface = FontTypeface.BOLD)
    }
}
