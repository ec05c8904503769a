/*
 * Supplies, only when invoked, the fixed text saying the module was not found, and the shared
 * instance lets every caller pass the same object to a logger.
 */
package garbeto

import kotlin.jvm.internal.Lambda

internal class GarbeToMissingLogMessage(
    instance: Int
) : Lambda<Any>(instance), () -> Any {

    override fun invoke(): Any =
        "PushBase_8.4.0_GarbeToManager loadHandler() : GarbeTo module not found."

    companion object {
        @JvmField
        val instance: GarbeToMissingLogMessage = GarbeToMissingLogMessage(0)
    }
}
