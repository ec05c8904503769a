/*
 * Shows the time left on an offer, updated once per second. Each tick splits the remaining time
 * into days, hours, minutes and seconds, and writes each into its own text view of the holder,
 * followed by a unit word from the holder's checkout words. The unit word is then found again by
 * the same lookup and styled with a highlight color, 0.6 relative size and normal weight. Leading
 * units that reach zero are hidden together with their separator views.
 */
package app.offers.countdown

import android.os.CountDownTimer
import android.view.View
import app.util.getThemeColor
import app.util.highlightText
import app.util.setFontWeightForText
import app.util.setRelativeSizeForText
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.offerComponents.OfferHeader
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * endTime is the total duration given to CountDownTimer, with a 1000 ms interval; currentTime is
 * subtracted on every tick.
 */
class OfferCountdownTimer(endTime: Long,private val currentTime:Long,private val holder:OfferHeader) : CountDownTimer(endTime, 1000) {
    override fun onTick(millisUntilFinished: Long) {

        // Example: 90,061,000 ms left with currentTime 0 gives 1 day, 1 hour, 1 minute and 1
        // second.
        val mills: Long = millisUntilFinished - currentTime
        val cal: Calendar = Calendar.getInstance()
        cal.timeInMillis = mills

        val days= java.util.concurrent.TimeUnit.MILLISECONDS.toDays(mills)
        // Each unit subtracts what the next larger unit already covers, so hours stay 0 to 23 and
        // minutes and seconds stay 0 to 59; days have no cap.
        val hours = TimeUnit.MILLISECONDS.toHours(mills) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(mills))
        val minutes = TimeUnit.MILLISECONDS.toMinutes(mills) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mills))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(mills) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mills))

        // Single digits get a leading zero, so 5 shows as "05".
        val day = if (days < 10) "0$days" else days.toString()
        val hour = if (hours < 10) "0$hours" else hours.toString()
        val min = if (minutes < 10) "0$minutes" else minutes.toString()
        val sec = if (seconds < 10) "0$seconds" else seconds.toString()
        holder.tvSecond.setText(
            String.format(
                Locale.ENGLISH,
                ("$sec " + holder.languageWords.pages.checkout["second"])
            )
        )
        // 2131099797 为高亮所用的颜色资源 id
        holder.tvSecond.highlightText("${holder.tvSecond.text}",
            holder.languageWords.pages.checkout["second"] as String?,holder.getThemeColor(2131099797))
        holder.tvSecond.setRelativeSizeForText(
            holder.languageWords.pages.checkout["second"] as String?,
            0.6f
        )
        holder.tvSecond.setFontWeightForText(holder.languageWords.pages.checkout["second"] as String?, FontTypeface.NORMAL)

        // Minutes, hours and days repeat the seconds steps with the "minute", "hour" and "day"
        // keys.
        holder.tvMinutes.setText(
            String.format(
                Locale.ENGLISH,
                ("$min " + holder.languageWords.pages.checkout["minute"])
            )
        )
        holder.tvMinutes.highlightText("${holder.tvMinutes.text}",
            holder.languageWords.pages.checkout["minute"] as String?,holder.getThemeColor(2131099797))
        holder.tvMinutes.setRelativeSizeForText(
            holder.languageWords.pages.checkout["minute"] as String?,
            0.6f
        )
        holder.tvMinutes.setFontWeightForText(holder.languageWords.pages.checkout["minute"] as String?, FontTypeface.NORMAL)

        holder.tvHours.setText(
            String.format(
                Locale.ENGLISH,
                ("$hour " + holder.languageWords.pages.checkout["hour"])
            ))
        holder.tvHours.highlightText("${holder.tvHours.text}",
            holder.languageWords.pages.checkout["hour"] as String?,holder.getThemeColor(2131099797))
        holder.tvHours.setRelativeSizeForText(
            holder.languageWords.pages.checkout["hour"] as String?,
            0.6f
        )
        holder.tvHours.setFontWeightForText(holder.languageWords.pages.checkout["hour"] as String?, FontTypeface.NORMAL)

        holder.tvDays.setText(
            String.format(
                Locale.ENGLISH,
                ("$day " + holder.languageWords.pages.checkout["day"])
            )
        )
        holder.tvDays.highlightText("${holder.tvDays.text}",
            holder.languageWords.pages.checkout["day"] as String?,holder.getThemeColor(2131099797))
        holder.tvDays.setRelativeSizeForText(
            holder.languageWords.pages.checkout["day"] as String?,
            0.6f
        )
        holder.tvDays.setFontWeightForText(holder.languageWords.pages.checkout["day"] as String?, FontTypeface.NORMAL)
        // Only a run of leading zero units is hidden: with 0 days, 0 hours and 5 minutes, days and
        // hours go but minutes stay. Seconds are never hidden, and nothing here makes the views
        // visible again.
        if (days == 0L){
            holder.tvDays.visibility = View.GONE
            holder.tvDotesDays.visibility = View.GONE

            if (hours == 0L){
                holder.tvHours.visibility = View.GONE
                holder.tvDotesHours.visibility = View.GONE

                if (minutes == 0L){
                    holder.tvMinutes.visibility = View.GONE
                    holder.tvDotesMinutes.visibility = View.GONE
                }
            }
        }
    }

    override fun onFinish() {
    }
}
