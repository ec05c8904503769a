package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Flow helpers the brand screen's pieces call (ArrangeSortLoader, ListTypeLoader). */
object FlowUtils {
    /** The flow's first value, waiting for it. */
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
}
