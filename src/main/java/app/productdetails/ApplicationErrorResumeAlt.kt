package app.productdetails

import com.elmerio.domain.responseHandler.ApplicationError
import vi.k_2

/** Error callback that resumes the waiting [continuation] with no value. */
fun resumeWithNullOnApplicationError(continuation: k_2<Any?>): suspend (ApplicationError) -> Unit = {
    continuation.resumeWith(Result.success(null))
}
