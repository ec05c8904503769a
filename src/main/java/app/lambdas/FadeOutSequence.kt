/*
 * Suspends through two steps on owner: first e is called with 1.0f, then, once that finishes,
 * W.d_2.c is called with owner, 0.0f and i0.k0_2.a. label records which step is pending, so each
 * resume continues after the last completed call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class FadeOutSequence(
    val owner: W.d_2,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FadeOutSequence(owner, completion as Continuation<Any?>)

    /**
     * Each invoke builds a fresh instance whose label starts at 0; p1 is only cast and never used.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as vi.I_2, p2 as Continuation<*>) as FadeOutSequence).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val sa = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val s = 1.0f
                label = 1
                // label is set before the call so a resume after suspension enters branch 1,
                // rethrows any failure, then falls through to the second step.
                if (owner.e(s, this) == sa) return sa
            }

            1 -> result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val animationSpec = i0.k0_2.a
        val s1 = 0.0f
        label = 2
        if (W.d_2.c(
                owner,
                s1,
                animationSpec,
                null,
                this,
                12
            ) == sa
        ) return sa

        return Unit
    }
}
