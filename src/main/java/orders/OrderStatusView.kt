/*
 * Draws an order's status as a row with a small oval dot before a text label, both centred
 * vertically. Setting title, titleColor or iconColor writes straight through to the label or the
 * dot.
 */
package orders

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The status badge of an order row: a round dot in [iconColor] before the status [title] in
 * [titleColor].
 */
class OrderStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val dot = View(context)
    private val label = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 8 dp in pixels: at a density of 2.0 the dot is 16 px square, with an 8 px gap before the
        // label.
        val size = (8 * resources.displayMetrics.density).toInt()
        addView(dot, LayoutParams(size, size).apply { marginEnd = size / 2 })
        addView(label)
        // iconColor's setter casts this background to GradientDrawable, so it must stay one.
        dot.background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
    }

    var title: String?
        get() = label.text?.toString()
        set(value) { label.text = value }

    var titleColor: Int = 0
        set(value) { field = value; label.setTextColor(value) }

    var iconColor: Int = 0
        set(value) { field = value; (dot.background as GradientDrawable).setColor(value) }
}
