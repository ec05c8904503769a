package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The scope a scoped task (the product load's LoadProductCoroutine) runs in. */
typealias TaskScope = CoroutineScope

/** Runs a task in a child scope of its own and answers the task's result once all its children are done. */
object ScopeRunner {
    suspend fun runScoped(task: suspend (CoroutineScope) -> Any?): Any? = coroutineScope { task(this) }
}
