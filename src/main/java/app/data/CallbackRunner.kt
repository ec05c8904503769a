/*
 * Wraps an optional callback as a flow-collector action; a null callback makes it a no-op.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector

class CallbackRunner<T>(private val callback: (() -> Unit)?) :
    suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<T>
    ) {
        callback?.invoke()
    }
}
