package tabs

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.util.UiFactory
import app.util.dpToPx
import app.util.getPrimaryColor

/**
 * One tab of the older TabView's strip (com.elmerio.view.tapView): a centred label sharing the strip's
 * width; select() paints it white on the app colour, and the strip repaints the others black on grey.
 */
class TabItem(context: Context) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        val padding = dpToPx(8f)
        setPadding(padding, padding, padding, padding)
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
    }

    fun select() {
        setTextColor(Color.WHITE)
        background = UiFactory.createRoundedDrawable(radius = dpToPx(8f).toFloat(), fillColor = getPrimaryColor())
    }
}
