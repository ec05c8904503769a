/*
 * Lazily supplies the task handler's method-name prefixes for log lines that carry no job: kind 0
 * is execute(), 1 is executeRunnable(), 2 is submit(), and 3 or any other kind is
 * submitRunnable().
 */
package task

import kotlin.jvm.internal.Lambda
import taskhandler.QueuedTaskHandler

internal class TaskHandlerSimpleLogMessage(
    private val handler: QueuedTaskHandler,
    private val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                "Core_TaskHandlerImpl execute() : "
            }

            1 -> {
                "Core_TaskHandlerImpl executeRunnable() : "
            }

            2 -> {
                "Core_TaskHandlerImpl submit() : "
            }

            else -> {
                "Core_TaskHandlerImpl submitRunnable() : "
            }
        }
}
