/*
 * Lazily supplies the log prefix for the async handler: kind 0 names execute(), and any other kind
 * names submit().
 */
package task

import taskhandler.AsyncHandler
import kotlin.jvm.internal.Lambda

internal class AsyncHandlerLogMessage(
    private val handler: AsyncHandler,
    private val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                "Core_AsyncHandler execute() : "
            }

            else -> {
                "Core_AsyncHandler submit() : "
            }
        }
}
