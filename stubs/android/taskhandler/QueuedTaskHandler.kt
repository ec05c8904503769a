// Stand-in for MoEngage core's TaskHandlerImpl; MoEngage is not on Maven Central.
package taskhandler

import java.util.concurrent.Executors
import task.Job

class QueuedTaskHandler {
    private val executor = Executors.newSingleThreadExecutor()

    /** Runs the job's runnable on the handler's own thread. */
    fun execute(job: Job): Boolean {
        executor.execute(job.runnable)
        return true
    }
}
