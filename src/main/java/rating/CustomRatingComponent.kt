/*
 * Pairs a style with a map of rating icons and prints both in toString, the style through the
 * superclass.
 */
package rating

import app.styles.ConfigHolder
import io.sentry.Z0_2
import java.util.HashMap

class CustomRatingComponent(style: ConfigHolder, val ratingIcons: HashMap<*, *>) : Z0_2(null, style) {
    override fun toString(): String {
        return "CustomRatingComponent{" +
                "style=" + super.toString() + "," +
                "ratingIcons=" + ratingIcons +
                "}"
    }
}
