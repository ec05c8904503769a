package app.productdetails

import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Wraps a waiting continuation so that an error ends the wait instead of leaving it suspended.
 */
class ContinuationResumer2(private val continuation: CancellableContinuation<Any?>) {
    // On failure the waiting caller is resumed without a result.
    operator fun invoke(errorState: ApplicationError) {
        continuation.resume(null)
    }
}
