package app.productdetails

import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.coroutines.CancellableContinuation

/** Error callback that resumes the waiting [continuation] with no value. */
fun resumeWithNullOnApplicationError(continuation: CancellableContinuation<Any?>): suspend (ApplicationError) -> Unit = {
    continuation.resumeWith(Result.success(null))
}
