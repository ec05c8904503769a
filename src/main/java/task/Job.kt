package task

/**
 * A tagged unit of work queued by the task handler.
 *
 */
class Job(
    val tag: String,
    val isPersistent: Boolean,
    val runnable: Runnable
)
