/*
 * Suspending error handler that resumes the waiting continuation with null for every
 * ApplicationError and ignores the error's contents.
 */
package app.productdetails

import com.elmerio.domain.responseHandler.ApplicationError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ApplicationErrorResumeCallback<T>(val resultSink: CancellableContinuation<T?>): suspend (ApplicationError) -> Unit {
    override suspend fun invoke(error: ApplicationError) {
        resultSink.resume(null)
    }
}
