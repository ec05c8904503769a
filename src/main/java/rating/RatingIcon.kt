/*
 * One rating choice: its value, label, and selected and unselected looks.
 */
package rating

data class RatingIcon(
    val value: Int,
    val description: String,
    val selectedState: RatingIconState,
    val unselectedState: RatingIconState
)
