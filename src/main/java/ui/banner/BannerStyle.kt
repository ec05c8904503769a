/*
 * Holds an optional banner image and optional title and body text colour strings, each defaulting
 * to null.
 */
package ui.banner

class BannerStyle(

    val image: String? = null,

    val titleTextColor: String? = null,

    val bodyTextColor: String? = null
)
