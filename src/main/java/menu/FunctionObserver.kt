/*
 * Wraps a one-argument function as a LiveData Observer and forwards each value to it.
 */
package menu

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter for a [Function1] instance.
 */
internal class FunctionObserver<T>(private val function: Function1<T, Any?>, private val kind: Int) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers around one function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        function == other.functionDelegate
    } else {
        false
    }

    override fun hashCode(): Int = function.hashCode()
}
