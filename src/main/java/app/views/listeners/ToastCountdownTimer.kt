package app.views.listeners

import android.os.CountDownTimer
import com.elmerio.views.CustomToast
import timers.ToastCallback

/**
 * CountDownTimer with two modes:
 *  - kind=0: ticks every 50 ms and updates a CustomToast progress bar based on elapsed time
 *  - kind=1: ticks every second and notifies a callback once the duration is over
 */
class ToastCountdownTimer private constructor(
    private val kind: Int,
    private val target: Any,
    millis: Long,
    interval: Long,
) : CountDownTimer(millis, interval) {
    /**
     * Toast mode ticks every 50 ms so the progress bar moves smoothly.
     */
    constructor(toast: CustomToast, duration: Long) : this(0, toast, duration, 50)
    constructor(durationMs: Long, callback: ToastCallback) : this(1, callback, durationMs, 1000)

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                val toast = target as CustomToast
                val duration = toast.durationMillis
                // Elapsed fraction as a percentage. With duration 3000 and 1500 left, this gives
                // 50. A duration of 0 gives NaN, which toInt turns into 0.
                val progress = (((duration - millisUntilFinished).toFloat() / duration).toDouble() * 100).toInt()
                toast.viewBinding.progressBar.progress = progress
                return
            }
            else -> return
        }
    }

    private fun resetProgress() {}
    private fun updateRemaining(millisUntilFinished: Long) {}

    override fun onFinish() {
        when (kind) {
            // Toast mode does nothing on finish; the bar keeps the last tick's value.
            0 -> {}
            else -> (target as ToastCallback).onTimerFinished()
        }
    }
}
