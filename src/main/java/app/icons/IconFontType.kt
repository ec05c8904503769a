package app.icons

/**
 * The icon font an icon view draws its glyphs with: sallaicons.ttf, remixicon.ttf or awesome.ttf.
 */
enum class IconFontType {
    ELMERIO_ICONS,
    REMIX_ICONS,
    FONT_AWESOME
}
