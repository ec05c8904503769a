/*
 * Updates the debugger screen's views from the one argument of a callback. An integer fixed at
 * construction decides what type the argument is cast to and which views it touches. Code 1 and
 * code 2 set id texts, code 0 switches layouts for a DebuggerStatus, and any other code fills in
 * the log level and the time window from a DebuggerLogConfig. An argument of the wrong type makes
 * the cast throw ClassCastException.
 */
package debugger.ui

import android.view.View
import com.moengage.sdk.debugger.MoEDebuggerActivity
import com.moengage.sdk.debugger.R
import app.config.DebuggerLogConfig
import debugger.DebuggerStatus
import app.logging2.LogLevels
import java.util.Calendar
import java.util.Locale
import java.text.SimpleDateFormat

internal class DebuggerStateUpdater(
    val activity: MoEDebuggerActivity,
    val updateType: Int,
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (updateType) {
            1 -> {
                // The non-null cast throws on null, unlike the nullable cast in the next branch.
                data as String
                activity.deviceIdView.text = data
            }
            2 -> {
                // A null unique id shows the not-available string instead.
                data as String?
                activity.uniqueIdView.text = data ?: activity.resources.getString(R.string.moe_logs_export_not_available)
            }
            0 -> {
                data as DebuggerStatus

                // The three outcomes are mutually exclusive. UNKNOWN shows only the progress bar,
                // FAILED shows only the error message, and every other status shows only the info
                // section.
                if (data == DebuggerStatus.UNKNOWN) {
                    activity.progressBarView.visibility = View.VISIBLE
                    activity.errorMessageView.visibility = View.GONE
                    activity.infoSectionView.visibility = View.GONE
                } else if (data == DebuggerStatus.FAILED) {
                    activity.progressBarView.visibility = View.GONE
                    activity.errorMessageView.visibility = View.VISIBLE
                    activity.infoSectionView.visibility = View.GONE
                } else {
                    activity.progressBarView.visibility = View.GONE
                    activity.errorMessageView.visibility = View.GONE
                    activity.infoSectionView.visibility = View.VISIBLE
                    // ENABLED shows the stop and extend controls and hides start. Any other
                    // non-failed, non-unknown status shows only start.
                    if (data == DebuggerStatus.ENABLED) {
                        activity.startDebuggerView.visibility = View.GONE
                        activity.stopDebuggerView.visibility = View.VISIBLE
                        activity.extendDebuggerTimeView.visibility = View.VISIBLE
                    } else {
                        activity.startDebuggerView.visibility = View.VISIBLE
                        activity.stopDebuggerView.visibility = View.GONE
                        activity.extendDebuggerTimeView.visibility = View.GONE
                    }
                }
            }
            else -> {
                data as DebuggerLogConfig
                if (data.isLoggingEnabled) {
                    activity.logLevelView.text = LogLevels.nameByLevel[data.logLevel]
                    // The start time is shown as two hours before the expiry time
                    activity.startTimeView.text =
                        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
                            .format(
                                Calendar.getInstance()
                                    .apply {
                                        // Subtracting 2 * 3,600,000 ms from an expiry time of
                                        // 14:00 gives a shown start time of 12:00. Both times are
                                        // formatted in the device's default time zone.
                                        timeInMillis =
                                            data.expiryTime - 2 * 3_600_000L
                                    }.time,
                            )
                    // The pattern uses HH, a 24-hour clock, so 14:00
                    // prints as 14:00.
                    activity.endTimeView.text =
                        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
                            .format(
                                Calendar.getInstance()
                                    .apply {
                                        timeInMillis = data.expiryTime
                                    }.time,
                            )
                } else {
                    // When logging is off, the level shown comes from the activity rather than the
                    // config, and both time fields show the not-available string.
                    activity.logLevelView.text = LogLevels.nameByLevel[activity.logLevel]
                    activity.startTimeView.text = activity.resources.getString(R.string.moe_logs_export_not_available)
                    activity.endTimeView.text = activity.resources.getString(R.string.moe_logs_export_not_available)
                }
            }
        }
    }
}
