package app.util

import android.content.Context
import com.elmerio.models.OrderProduct

// The order product options sheet formats its values through these String forms of DateFormatter.
internal fun String.formatLongDate() = DateFormatter.formatLongDate(this)
internal fun String.formatAmPmTime() = DateFormatter.formatAmPmTime(this)
internal fun String.formatDateAndTime() = DateFormatter.formatDateAndTime(this)
internal fun String.formatWithPattern(pattern: String, showTime: Boolean) = DateFormatter.formatWithPattern(this, pattern, showTime)

/** A booking's time span as the order shows it (see getOrderTime). */
internal fun OrderProduct.Reservation.formatReservationTime() = getOrderTime(this)

/** The Remix icon [icon] drawn in [color] at [textSize]. */
internal fun Context.getRemixIconFont(icon: Int, color: Int, textSize: Float) = getRemixIconFont(this, icon, color.toLong(), textSize)
