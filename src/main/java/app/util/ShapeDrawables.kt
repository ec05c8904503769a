package app.util

/** A rounded rectangle: [color] fill (none when 0) inside a [strokeWidth] border of [strokeColor], as `UiFactory` draws it. */
fun getDrawable(strokeWidth: Int = 0, strokeColor: Int = 0xFFFFFFFF.toInt(), radius: Float = 0f, color: Int = 0) =
    UiFactory.createRoundedDrawable(strokeWidth, strokeColor, radius, color)
