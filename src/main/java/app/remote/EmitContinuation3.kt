@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import app.datastore.CollectorMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resumption state of [CollectorMapper.emit]. */
class EmitContinuation3(
    val receiver: CollectorMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Holds the value or failure delivered on resumption, for emit to read back.
     */
    var holder: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        holder = result
        // The sign bit tells emit that it is being resumed rather than called anew.
        label = label or Int.MIN_VALUE
        // The cast lets emit be re-entered with this continuation; the null argument is ignored on
        // resumption because state lives here.
        @Suppress("UNCHECKED_CAST")
        val emit = receiver::emit as (Any?, Continuation<Any?>) -> Any?
        return emit(null, this)
    }
}
