/*
 * Turns callback results into coroutine resumption. Each instance holds a continuation and a kind
 * number. invoke picks a branch by kind and casts its argument to what that branch expects. It
 * then either resumes the continuation with a value drawn from that argument or cancels it with a
 * Throwable. The loader passes instances as the success callback of a request, so a waiting
 * suspendCancellableCoroutine receives the data, and every branch returns Unit.
 */
package app.productdetails

import com.elmerio.models.CustomFieldModel
import com.elmerio.models.LegacyProduct
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.toBaseProductList
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Both fields stay untyped until a branch casts them, so a continuation or argument of another
 * type throws ClassCastException at that cast.
 */
class ContinuationResumer(
    private var continuation: Any? = null,
    private val kind: Int = 9
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val response = p1 as ResponseListModel<*>
                response.data
                (continuation as CancellableContinuation<Any?>).resume(response.data)
                return Unit
            }

            1 -> {
                val response = p1 as ResponseListModel<*>
                // Kind 1 converts the legacy list to base products, and null data stays null
                // through the safe call.
                val list = (response.data as ArrayList<LegacyProduct>?)?.toBaseProductList()
                (continuation as CancellableContinuation<Any?>).resume(list)
                return Unit
            }

            2 -> {
                val list = p1 as ArrayList<*>
                (continuation as CancellableContinuation<Any?>).resume(list)
                return Unit
            }

            3 -> {
                val response = p1 as ResponseListModel<*>
                val data = response.data
                (continuation as CancellableContinuation<Any?>).resume(data)
                return Unit
            }

            4 -> {
                val response = p1 as ResponseListModel<*>
                val data = response.data
                // Only the first element is read, so an empty or null list resumes with null.
                val sections = data?.let { it.firstOrNull() as CustomFieldModel? }
                    ?.sections
                (continuation as CancellableContinuation<Any?>).resume(sections)
                return Unit
            }

            5 -> {
                val response = p1 as ResponseModel<*>
                val data = response.data
                (continuation as CancellableContinuation<Any?>).resume(data)
                return Unit
            }

            6 -> {
                val error = p1 as Throwable
                (continuation as CancellableContinuation<Any?>).cancel(error)
                return Unit
            }

            7 -> {
                val response = p1 as ResponseModel<*>
                val result = Unit
                val c = continuation as CancellableContinuation<Any?>
                // This resume overload takes a cancellation handler. If the continuation is
                // cancelled before the value is delivered, the handler (a kind 6 resumer on the
                // same continuation) receives the cause as its Throwable.
                c.resume(
                    result,
                    ContinuationResumer(
                        continuation = c,
                        kind = 6
                    ) as Function1<Throwable?, Unit>
                )
                return result
            }

            8 -> {
                val error = p1 as Throwable
                (continuation as CancellableContinuation<Any?>).cancel(error)
                return Unit
            }

            else -> {
                // The default kind expects a Boolean for a library holder that exists nowhere here; nothing makes this kind.
                val value = p1 as Boolean
                return Unit
            }
        }
    }
}
