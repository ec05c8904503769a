/*
 * Runs a new FadeOutSequence for owner by passing it to vi.L_2.t together with app.lambdas.L_2.d,
 * suspending until that call finishes, then completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class RunFadeSequence(
    val owner: W.d_2,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RunFadeSequence(owner, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as vi.I_2, p2 as Continuation<*>) as RunFadeSequence).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        if (label == 0) {
            result.getOrThrow()
            val context = app.lambdas.L_2.d
            val infreezable = FadeOutSequence(owner, null)
            // label moves to 1 before the call, so a resume skips straight to rethrowing any
            // failure and returning Unit.
            label = 1
            if (vi.L_2.t(context, infreezable, this) == coroutineSuspended)
                return coroutineSuspended
        } else if (label != 1) {
            // Any label other than 0 or 1 means the state machine was resumed without ever being
            // started.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            result.getOrThrow()
        }
        return Unit
    }
}
