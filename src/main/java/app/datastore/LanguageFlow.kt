/*
 * Routes collection of one upstream flow through a collector picked by the integer kind fixed at
 * construction. Kinds 0 to 6 collect a PreferenceFlow through a DispatchingCollector paired with a
 * repository. Kinds 7 and 8 give DispatchingCollector a transform, and 9 and 10 use their own
 * collector types. Any other kind collects an l0_2 and swallows only its own abort. Upstream and
 * transform are untyped fields cast on each collect, so they must match the kind.
 */
package app.datastore

import app.flow.FlowTransform
import app.remote.HomeSettingsCollector
import app.remote.StoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import yi.L_2
import yi.O_2
import yi.k0_2
import yi.l0_2
import yi.z0_2
import zi.n_2

class LanguageFlow : Flow<Any?> {
    private val upstream: Flow<Any?>
    /**
     * Holds a repository, a function or a transform object depending on kind. A wrong type shows
     * up only as a ClassCastException during collect.
     */
    private val transform: Any?
    private val kind: Int

    constructor(upstream: Flow<*>, transform: Any?, kind: Int) {
        this.upstream = upstream
        this.transform = transform
        this.kind = kind
    }

    constructor(upstream: l0_2, transform: Function2<*, *, *>) {
        this.upstream = upstream
        this.transform = transform
        // Kind 11 matches no numbered branch, so flows built here take the abort-catching path.
        this.kind = 11
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kinds 0 to 6 share one shape and differ only in the dispatch code and the repository
            // type.
            0 -> (upstream as PreferenceFlow).collect(
                DispatchingCollector(
                    SELECTOR_FLOW_COLLECTOR,
                    collector,
                    transform as AdRepository
                )
            )

            1 -> (upstream as PreferenceFlow).collect(
                DispatchingCollector(
                    FLOW_COLLECTOR,
                    collector,
                    transform as StringFlowProvider
                )
            )

            2 -> (upstream as PreferenceFlow).collect(
                DispatchingCollector(
                    OBJECT_FLOW_COLLECTOR,
                    collector,
                    transform as CartRepository
                )
            )

            3 -> (upstream as PreferenceFlow).collect(
                DispatchingCollector(
                    DELEGATING_COLLECTOR,
                    collector,
                    transform as AppStateRepository
                )
            )

            4 -> (upstream as PreferenceFlow).collect(
                DispatchingCollector(
                    EMITTING,
                    collector,
                    transform as LanguageWordsRepository
                )
            )

            5 -> (upstream as PreferenceFlow).collect(
                DispatchingCollector(
                    FETCHING_COLLECTOR,
                    collector,
                    transform as CurrencyPrefsRepository
                )
            )

            6 -> (upstream as PreferenceFlow).collect(
                DispatchingCollector(
                    EMITTING_SAFE,
                    collector,
                    transform as SettingsRepository
                )
            )

            // Only this branch leaves upstream uncast, and its dispatch code is 9, not 7.
            7 -> upstream.collect(DispatchingCollector(TRANSFORM_COLLECTOR, collector, transform as Function2<*, *, *>))
            8 -> (upstream as k0_2).collect(DispatchingCollector(LIST_COLLECTOR, collector, transform as FlowTransform))
            9 -> (upstream as k0_2).collect(HomeSettingsCollector(collector, transform as StoreRepository))
            // A new BooleanRef per collect means each collection starts with the flag false.
            10 -> (upstream as n_2).collect(L_2(Ref.BooleanRef(), collector, transform as z0_2))
            else -> {
                // Built once per collect so the identity check below can tell this collection's
                // abort from another's.
                val whileCollector = O_2(transform as Function2<*, *, *>, collector)
                try {
                    (upstream as l0_2).collect(whileCollector)
                } catch (exception: AbortFlowException) {
                    // Only an abort raised by this collector ends collection quietly.
                    if (exception.owner !== whileCollector) throw exception
                }
            }
        }
    }

    /**
     * Dispatch codes handed to DispatchingCollector. Codes 9 and 10 serve kinds 7 and 8, so a code
     * need not equal its kind.
     */
    companion object {
        private const val SELECTOR_FLOW_COLLECTOR: Int = 0
        private const val FLOW_COLLECTOR: Int = 1
        private const val OBJECT_FLOW_COLLECTOR: Int = 2
        private const val DELEGATING_COLLECTOR: Int = 3
        private const val EMITTING: Int = 4
        private const val FETCHING_COLLECTOR: Int = 5
        private const val EMITTING_SAFE: Int = 6
        private const val TRANSFORM_COLLECTOR: Int = 9
        private const val LIST_COLLECTOR: Int = 10
    }
}
