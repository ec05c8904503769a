/*
 * Lazily builds the task handler's log lines about one job, with the job's tag inside the text.
 * Kinds 0 and 1 say that execute() added the job to the queue or could not add it. Kind 2 says
 * that onJobComplete() removed it. Kind 3 and any other kind say that submit() added it or could
 * not add it.
 */
package task

import kotlin.jvm.internal.Lambda
import taskhandler.QueuedTaskHandler

internal class TaskHandlerLogMessage(
    private val handler: QueuedTaskHandler,
    private val job: Job,
    private val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                "Core_TaskHandlerImpl execute() : Job with" +
                    " tag ${job.tag} added to queue"
            }

            1 -> {
                "Core_TaskHandlerImpl execute() : Job with" +
                    " tag ${job.tag} cannot be added to queue"
            }

            2 -> {
                "Core_TaskHandlerImpl onJobComplete() : Job " +
                    "with tag ${job.tag} removed from the queue"
            }

            3 -> {
                "Core_TaskHandlerImpl submit() : Job with " +
                    "tag ${job.tag} added to queue"
            }

            else -> {
                "Core_TaskHandlerImpl submit() : Job with " +
                    "tag ${job.tag} cannot be added to queue"
            }
        }
}
