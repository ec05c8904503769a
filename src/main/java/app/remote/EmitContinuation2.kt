/*
 * Continuation for CollectorMapper.emit that holds the resume result and a state label between
 * suspensions; the file-level suppression is what permits extending the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote

import app.datastore.CollectorMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation2(
    val owner: CollectorMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    /**
     * invokeSuspend ORs in the sign bit, so a label of 0 becomes Int.MIN_VALUE and a label of 1
     * becomes Int.MIN_VALUE + 1.
     */
    var label: Int = 0

    // Flags the call as resumed and re-enters the owner's emit.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.emit(null, this as Continuation<*>)
    }

}
