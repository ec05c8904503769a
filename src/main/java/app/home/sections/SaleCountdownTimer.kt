/*
 * Drives the labels of a countdown row and ticks once per second. On each tick it subtracts
 * endTime from the remaining time and splits the result into days, hours, minutes and seconds. It
 * writes each unit with its translated word and hides the larger units once they reach zero. It
 * writes straight into the holder's binding, and the holder's timer field is where the running
 * instance is kept.
 */
package app.home.sections

import android.os.CountDownTimer
import android.view.View
import com.elmerio.models.LanguageWords
import helpers.getWord
import app.util.setRelativeSizeForText
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES

class SaleCountdownTimer(
    durationInMillis: Long,
    val endTime: Long,
    val holder: CountdownHolder,
    val words: LanguageWords
) : CountDownTimer(durationInMillis, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // What is shown is the remaining time minus endTime, not the remaining time alone.
        val difference = millisUntilFinished - endTime
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = difference


        val days: Long = MILLISECONDS.toDays(difference)
        // Each unit is its total count minus the whole larger units already counted. For example,
        // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        val hours: Long =
            MILLISECONDS.toHours(difference) - DAYS.toHours(MILLISECONDS.toDays(difference))
        val minutes: Long =
            MILLISECONDS.toMinutes(difference) - HOURS.toMinutes(MILLISECONDS.toHours(difference))
        val seconds: Long =
            MILLISECONDS.toSeconds(difference) - MINUTES.toSeconds(
                MILLISECONDS.toMinutes(
                    difference
                )
            )

        holder.binding.labelEight.apply {
            text = String.format(
                Locale.ENGLISH,
                "$seconds\n${words.getWord("second")}"
            )
            // After the text is set, the unit word from the checkout page words is passed to
            // setRelativeSizeForText with 0.8.
            setRelativeSizeForText(words.pages.checkout["second"], 0.8f)
        }

        holder.binding.labelSix.apply {
            text = String.format(
                Locale.ENGLISH,
                "$minutes\n${words.getWord("minute")}"
            )
            setRelativeSizeForText(words.pages.checkout["minute"], 0.8f)
        }

        holder.binding.labelFive.apply {
            text = String.format(
                Locale.ENGLISH,
                "$hours\n${words.getWord("hour")}"
            )
            setRelativeSizeForText(words.pages.checkout["hour"], 0.8f)
        }
        holder.binding.labelOne.apply {
            text = String.format(
                Locale.ENGLISH,
                "$days\n${words.getWord("day")}"
            )
            setRelativeSizeForText(words.pages.checkout["day"], 0.8f)
        }
        // Zero units cascade. Zero days hides labelOne and labelTwo, then zero hours hides
        // labelFive and labelThree, then zero minutes hides labelSix and labelFour; the seconds
        // label is never hidden. Labels are only hidden here and are never made visible again.
        if (days == 0L) {
            holder.binding.labelOne.visibility = View.GONE
            holder.binding.labelTwo.visibility = View.GONE

            if (hours == 0L) {
                holder.binding.labelFive.visibility = View.GONE
                holder.binding.labelThree.visibility = View.GONE

                if (minutes == 0L) {
                    holder.binding.labelSix.visibility = View.GONE
                    holder.binding.labelFour.visibility = View.GONE
                }
            }
        }


    }

    override fun onFinish() {

    }

}
