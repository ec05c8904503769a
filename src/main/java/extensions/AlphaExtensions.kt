package extensions

import android.graphics.Color
import android.view.View
import kotlin.math.roundToInt

/** [color] with its alpha scaled by [factor] (0.1 keeps a tenth of it); red, green and blue stay. */
fun adjustAlpha(factor: Float, color: Int): Int =
    Color.argb((Color.alpha(color) * factor).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))

/** Runs [action] when the view (an icon or a text used as a button) is tapped. */
fun View.onImageClickListener(action: () -> Unit) = setOnClickListener { action() }
