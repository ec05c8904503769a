package helpers

import app.util.lightenColor

/** A light tint of this colour (nine tenths of the way to white), as the selectable cards use behind their check. */
fun Int.lighten(): Int = lightenColor(0.9f)
