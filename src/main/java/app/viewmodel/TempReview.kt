/*
 * Holds one review draft, and every field defaults to zero or empty.
 */
package app.viewmodel

data class TempReview(
    val rating: Float = 0f,
    val content: String = "",
    val images: ArrayList<String> = arrayListOf(),
    val id: Long = 0,
)
