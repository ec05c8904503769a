package com.elmerio.models.appArchitecture.enums

/**
 * The weight a text view asks for; UiFactory.loadTypeface picks the matching file of the app's
 * font family.
 */
enum class FontTypeface {
    NORMAL,
    MEDIUM,
    BOLD
}
