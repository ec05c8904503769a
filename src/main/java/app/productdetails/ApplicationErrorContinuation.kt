package app.productdetails

import app.coroutines.PendingContinuation
import com.elmerio.domain.responseHandler.ApplicationError

/**
 * Error handler that resumes the waiting [continuation] with a null result.
 */
class ApplicationErrorContinuation(
    private val continuation: PendingContinuation
) : suspend (ApplicationError) -> Unit {

    override suspend fun invoke(error: ApplicationError) {
        // An error does not propagate; the caller resumes with a null result and must handle null.
        continuation.resumeWith(Result.success(null))
    }
}
