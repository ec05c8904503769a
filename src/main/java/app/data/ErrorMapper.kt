/*
 * Converts a flow error to ApplicationError and passes it to the optional block. Other throwables
 * are wrapped with their toString text and type ThrowableIsNotApplicationError. A null block drops
 * the error.
 */
package app.data

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import kotlinx.coroutines.flow.FlowCollector

class ErrorMapper<T>(private val block: (suspend (ApplicationError) -> Unit)?) :
    suspend (FlowCollector<T>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<T>,
        error: Throwable
    ) {
        val applicationError = if (error is ApplicationError) error else ApplicationError(
            errorMessage = error.toString(),
            errorType = ErrorType.ThrowableIsNotApplicationError
        )
        block?.invoke(applicationError)
    }
}
