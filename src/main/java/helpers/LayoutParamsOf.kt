package helpers

import android.view.ViewGroup
import app.util.SizeMode

/** Plain layout params of the given size modes. */
fun layoutParamsOf(width: SizeMode, height: SizeMode) = ViewGroup.LayoutParams(width.value, height.value)
