package timers

/**
 * Told when a ToastCountdownTimer in callback mode runs out.
 */
interface ToastCallback {
    fun onTimerFinished()
}
