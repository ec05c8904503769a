/*
 * Adds an application error to a shared list and then resumes a waiting coroutine with Unit.
 */
package app.cart

import com.elmerio.domain.responseHandler.ApplicationError
import java.util.ArrayList
import kotlinx.coroutines.CancellableContinuation

class CollectErrorsAction(
    private val errors: ArrayList<ApplicationError>,
    private val continuation: CancellableContinuation<Unit>
) {
    suspend operator fun invoke(error: ApplicationError) {
        // Locking on the list itself keeps concurrent adds from clashing.
        synchronized(errors) { errors.add(error) }
        continuation.resume(Unit) { _ -> }
    }
}
