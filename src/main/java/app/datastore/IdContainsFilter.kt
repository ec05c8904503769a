/*
 * Sits between an upstream flow of id lists and the `upstream` collector, and replaces each list
 * with a Boolean.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector

// Emits whether each received id list contains the given id.
internal class IdContainsFilter(
    private val upstream: FlowCollector<Any?>,
    private val id: Long,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every kind gives the same result, but kinds 0 and 1 need an ArrayList while any other
        // kind accepts any List.
        when (kind) {
            0 -> upstream.emit((value as ArrayList<Long>).contains(id))
            1 -> upstream.emit((value as ArrayList<Long>).contains(id))
            else -> upstream.emit((value as List<Long>).contains(id))
        }
    }
}
