package util

import app.util.dpToPx

/** [dp] density-independent pixels in the device's pixels. */
fun getDevicePixels(dp: Float): Int = dp.dpToPx()
