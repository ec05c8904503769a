/*
 * Runs the job's runnable and then passes the job to onComplete, the same for every kind; if the
 * runnable throws, onComplete is skipped.
 */
package task

internal class JobRunnable(
    private val job: Job,
    private val onComplete: (Job) -> Unit,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                job.runnable.run()
                onComplete(job)
            }

            else -> {
                job.runnable.run()
                onComplete(job)
            }
        }
    }
}
