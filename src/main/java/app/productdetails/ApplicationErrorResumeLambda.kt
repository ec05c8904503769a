/*
 * Suspending error handler that resumes the waiting continuation with null for every
 * ApplicationError, so the suspended caller sees null.
 */
package app.productdetails

import com.elmerio.domain.responseHandler.ApplicationError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ApplicationErrorResumeLambda<T>(val resultSink: CancellableContinuation<T?>):
    suspend (ApplicationError) -> Unit {
    override suspend fun invoke(error: ApplicationError) {
        resultSink.resume(null)
    }
}
