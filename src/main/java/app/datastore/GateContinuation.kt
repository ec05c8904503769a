/*
 * Holds the values of a suspended SyncRepository.addId call: an owner, a SyncRequest, an offset, a
 * result and a state. Resuming it calls back into addId.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import app.sync.SyncRequest
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GateContinuation(
    @JvmField val outer: SyncRepository,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    @JvmField
    var owner: SyncRepository? = null
    @JvmField
    var request: SyncRequest? = null
    @JvmField
    var offset: Long = 0L
    @JvmField
    var result: Any? = null
    @JvmField
    var state: Int = 0

    override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data.value
        // The highest bit of state is set before addId is entered again with 0L and this
        // continuation.
        state = state or Int.MIN_VALUE
        return outer.addId(0L, this)
    }
}
