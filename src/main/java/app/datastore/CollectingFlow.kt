/*
 * Collects from `sources` in one of five ways picked by `kind`, and `sources` must be the type
 * that branch casts it to, or collection throws a ClassCastException.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

// Several small flows sharing one class; `kind` selects which one this instance is.
internal class CollectingFlow(
    private val sources: Any?,
    private val kind: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val mapped = sources as ModuloMappedFlow
                mapped.collect(CollectorMapper(collector, 10))
            }
            1 -> {
                val flows = sources as Array<Flow<Any?>>
                // combine first emits an Array of each flow's latest value once every flow has
                // emitted, then again whenever any one of them emits.
                combine<Any?, Any?>(*flows) { values -> values }
                    .collect(collector)
            }
            2 -> {
                for (value in sources as Array<*>) {
                    collector.emit(value)
                }
            }
            3 -> {
                collector.emit(sources)
            }
            else -> {
                (sources as Flow<Any?>).collect(CollectorMapper(collector, 24))
            }
        }
    }
}
