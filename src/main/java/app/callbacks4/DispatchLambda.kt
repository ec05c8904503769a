/*
 * Bundles many unrelated nullary callbacks in one class: kind chooses a branch, which casts target
 * to the type that branch needs and returns a value, a log string, a map or Unit. A target of the
 * wrong type fails with ClassCastException only when invoke runs, not at construction.
 */
package app.callbacks4

import androidx.lifecycle.p0_2
import com.moengage.inapp.internal.activity.MoEInAppActivity
import com.elmerio.features.splash.SplashFragment
import com.elmerio.features.store.allComments.AllCommentsFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsLanguageSheetFragment
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import java.math.BigInteger
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

// Shared nullary callback; [kind] selects which captured behaviour runs on [target].
class DispatchLambda(
    val target: Any,
    val kind: Int,
) : () -> Any? {

    /**
     * Stores mode with kind 11; source is not kept.
     */
    constructor(mode: Ga.g_2, source: Ua.c_2) : this(mode, 11)

    /**
     * Stores environment with kind 10; handler is not kept.
     */
    constructor(handler: z8.a_2, environment: ha.a_2) : this(environment, 10)

    /**
     * Kinds outside 0 to 28 reach else, which casts target to the cancel-order sheet.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> target as OrderDetailsFragment
        // Kinds 1, 17, 19, 21, 23 and 28 call a nested DispatchLambda and cast its result.
        1 -> (target as DispatchLambda).invoke() as p0_2
        2 -> {
            val span = target as s1.b_2
            // Null when the value equals c or when f returns true for it; otherwise the value goes
            // to d.b.
            if (span.f.value.a != K0.f_2.c) {
                val sizeState = span.f
                if (!K0.f_2.f(sizeState.value.a)) {
                    span.d.b(sizeState.value.a)
                } else {
                    null
                }
            } else {
                null
            }
        }

        3 -> {
            val map = HashMap<Any, LinkedHashSet<Any>>()
            val list = target as t0.l0_2
            val count = list.a.size
            for (index in 0 until count) {
                val entry = list.a[index]
                // Entries with a non-null b are keyed by the (a, b) pair, so entries with the same
                // a split by b; each set keeps insertion order and drops duplicates.
                val key: Any = entry.b?.let { t0.N_2(entry.a, it) } ?: entry.a
                map.getOrPut(key) { LinkedHashSet() }.add(entry)
            }
            map
        }

        4 -> {
            val recomposer = target as t0.A0_2
            // The awaiter lookup and the shutdown check share the lock on b.
            val continuation = synchronized(recomposer.b) {
                val awaiter = recomposer.s()
                if (recomposer.r.value <= t0.t0_2.ShuttingDown) {
                    throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume").apply {
                        initCause(recomposer.d)
                    }
                }
                awaiter
            }
            // Resumed after the lock is released, so the continuation does not run under it; a
            // null result skips resuming.
            continuation?.resume(Unit)
            Unit
        }

        5 -> (target as t5.b_2).e.h.value
        6 -> {
            val holder = target as t5.f_2
            (p5.e_2.b(holder.f, holder.g) as p5.k_2).c().map { t5.d_2(it as p5.k_2) }
        }

        7 -> {
            val holder = target as t5.g_2
            // First element whose b() reports ContextSpecific, Constructed and number 3, or null.
            val match = holder.e.c().firstOrNull { element ->
                element.b().a == r5.b_2.ContextSpecific &&
                    element.b().b == r5.c_2.Constructed &&
                    element.b().c == BigInteger.valueOf(3)
            }
            match as? t5.f_2
        }

        8 -> {
            // One is added after conversion, so 2 becomes 3.
            val holder = target as t5.i
            (p5.e_2.b(holder.f, holder.g) as p5.d_2).h.value.toInt() + 1
        }

        9 -> "Core_EnvironmentHandler clearCachedData() : "
        10 -> "Core_EnvironmentHandler setupEnvironment() : Saved Environment: ${target as ha.a_2}"
        11 -> {
            // Ordinals 0 and 1 throw; others return Unit.
            when ((target as Ga.g_2).ordinal) {
                0 -> throw NullPointerException()
                1 -> throw NullPointerException()
            }
            Unit
        }

        12 -> "InApp_8.7.1_Utils loadImage () : will load bitmap. borderRadius: ${target as Ca.d_2}"
        13 -> {
            // c and d are scaled by 1000 since Date takes milliseconds: c = 5 gives Date(5000).
            val state = target as Ca.m_2
            "InApp_8.7.1_Utils logCurrentInAppState() : \n Global Delay: ${state.b}" +
                "\n Last campaign show at: ${fa.h_2.b(Date(state.c * 1000))}" +
                "\n Current Time: ${fa.h_2.b(Date(state.d * 1000))}"
        }

        14 -> "InApp_8.7.1_Utils onSelfHandledAvailable() : Payload: ${target as Ca.t_2}"
        15 -> "InApp_8.7.1_ViewBuilder getSuitableInApp() : Not active campaigns passed, no suitable campaign."
        16 -> target as SplashFragment
        17 -> (target as DispatchLambda).invoke() as p0_2
        18 -> target as SettingsCurrencySheetFragment
        19 -> (target as DispatchLambda).invoke() as p0_2
        20 -> target as SettingsLanguageSheetFragment
        21 -> (target as DispatchLambda).invoke() as p0_2
        22 -> target as SettingsOptionsSheetFragment
        23 -> (target as DispatchLambda).invoke() as p0_2
        // Null-filled array as long as the target, e.g. size 4 gives four nulls.
        24 -> arrayOfNulls<u4.c_2>((target as Array<*>).size)
        // True for any throwable except NoClassDefFoundError and its subclasses.
        25 -> (target as Throwable) !is NoClassDefFoundError
        26 -> "${(target as MoEInAppActivity).d} onDestroy() : Destroying activity."
        27 -> target as AllCommentsFragment
        28 -> (target as DispatchLambda).invoke() as p0_2
        else -> target as CancelOrderSheetFragment
    }

}
