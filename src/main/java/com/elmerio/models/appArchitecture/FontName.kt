/*
 * Groups font family names and icon font file names as string constants. The family names have no
 * extension, while the icon fonts are given as .ttf file names.
 */
package com.elmerio.models.appArchitecture

object FontName {
    const val PING = "PingARLT"
    const val DUBAIW23 = "DubaiW23"
    const val GULF = "Gulf"
    const val ALAWWAL = "Al-Awwal"
    const val ESTEDAD = "Estedad"
    const val ELMERIO_ICONS = "sallaicons.ttf"
    const val REMIX_ICONS = "remixicon.ttf"
    const val AWESOME_ICONS = "awesome.ttf"
    const val AMAZON = "Samim"
    const val ICOMOON = "icomoon.ttf"
    const val SAUDI = "Saudi"
}
