/*
 * Pairs an icon string with its style token for one state.
 */
package rating

import app.styles.ProductTypeToken2

data class RatingIconState(val style: ProductTypeToken2, val icon: String)
