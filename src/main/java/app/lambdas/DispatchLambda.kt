/*
 * Runs one of the when branches picked by kind, reading every input from receiver and argument
 * through unchecked casts, so each kind must be paired with objects of the matching types or a
 * ClassCastException follows. Most kinds follow a few patterns: resolving a view-model factory
 * from a Lazy with a fragment as fallback, building a log message string, or writing a value into
 * a state holder. Kind 9 does a longer calculation over packed offsets and line positions and
 * wraps its answer in K0.c_2. The instance holds nothing besides its three constructor values, so
 * repeated calls always run the same body.
 */
package app.lambdas

import com.elmerio.features.menuTheme.teldeMexSheet.TeldeMexBottomSheetFragment
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.SelectPrizeFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.DalviLinDetailsFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.ratingDetails.subControllers.DeleteReviewSheetFragment
import com.elmerio.features.store.ratingDetails.subControllers.EditReviewSheetFragment
import com.elmerio.features.store.search.AlertDeleteSearchHistorySheetFragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import kotlin.Lazy
import l0.Y1_2
import l0.b2_2
import l0.u1_2
import org.json.JSONArray

// Several lambdas grouped into one class; [kind] selects which body runs.
class DispatchLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : () -> Any? {
    /**
     * Any kind not listed, including negative values and values above 28, falls to the last branch
     * and resolves a factory with a MapFragment receiver.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val newC = receiver as o1.t_2
            val state = argument as t0.a0_2
            val oldC = (state.getValue() as o1.t_2).b
            // newC is stored whenever the call on the two b values returns false; when it returns
            // true, newC is stored only if its c differs from the stored c, so an unchanged pair
            // leaves the state untouched.
            if (i1.v_2.a(newC.b, oldC)) {
                if (newC.c != (state.getValue() as o1.t_2).c) {
                    state.setValue(newC)
                }
            } else {
                state.setValue(newC)
            }
            Unit
        }

        // Wraps ev.e in a new o1.l_2, hands it to owner.u and returns true whatever that call
        // returns.
        1 -> {
            val owner = receiver as app.lambdas.C0_2
            val ev = argument as o1.m_2
            val value = o1.l_2(ev.e)
            owner.u.invoke(value)
            true
        }


        // Kinds 2, 10 to 13 and 23 to 27 only build a message string; as binds tighter than +, so
        // a wrong argument type throws instead of printing.
        2 -> "Core_DeviceAttributeHandler trackDeviceAttribute() : Attribute: " + argument as y9.c_2 + ", shouldIgnore cached value: " + false
        // Reading value forces the Lazy to initialize; if the result offers its own default
        // factory that one is returned, otherwise the fragment receiver's default factory, and
        // every fragment kind below repeats this rule.
        3 -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as DeleteReviewSheetFragment).defaultViewModelProviderFactory
        4 -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as EditReviewSheetFragment).defaultViewModelProviderFactory
        // Returns Unit rather than the call's result, unlike kind 6, which returns whatever S
        // returns.
        5 -> {
            (receiver as io.sentry.android.sqlite.a_2).d.A(argument as String)
            Unit
        }

        6 -> {
            (receiver as io.sentry.android.sqlite.a_2).d.S(argument as a4.f_2)
        }

        7 -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as TeldeMexBottomSheetFragment).defaultViewModelProviderFactory
        8 -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as AlertDeleteSearchHistorySheetFragment).defaultViewModelProviderFactory
        9 -> K0.c_2(
            run {
                // Only the upper 32 bits of h are used later, halved, as the largest allowed
                // horizontal gap.
                val h = ((argument as t0.a0_2).getValue() as u1.k_2).a
                val theLambda = receiver as k0.I_2
                val rangeOrNull = theLambda.g()

                // Each missing input (no range, no text, empty text, no handle, no d() result)
                // ends the calculation with K0.c_2.d.
                if (rangeOrNull == null) {
                    K0.c_2.d
                } else {
                    val substring = theLambda.d?.let { it.a.b as i1.d_2? }
                    if (substring == null || substring.d.length == 0) {
                        K0.c_2.d
                    } else {
                        val handle = theLambda.n.getValue() as app.lambdas.M_2?
                        val when_ = if (handle == null) {
                            -1
                        } else {
                            // A null handle becomes -1, which skips the calculation; otherwise the
                            // switch-map array turns the handle's ordinal into a branch number.
                            k0.L_2.`$SwitchMap$i0$M_2`[handle.ordinal]
                        }
                        if (when_ != -1) {
                            val thePacked = theLambda.i().b
                            // Branches 1 and 2 take the upper 32 bits of the packed long and
                            // branch 3 the lower 32; for 0x0000000500000009 that gives 5 or 9.
                            val value = (when (when_) {
                                1,
                                2 -> {
                                    thePacked shr 32
                                }

                                3 -> {
                                    thePacked and 4294967295L
                                }

                                else -> {
                                    // Reached only if the switch map yields a value other than -1,
                                    // 1, 2 or 3.
                                    throw NoWhenBranchMatchedException()
                                }
                            }).toInt()
                            val and = theLambda.d?.d()
                            if (and == null) {
                                K0.c_2.d
                            } else {
                                val order = theLambda.d?.let { it.a.b as i1.d_2? }
                                if (order == null) {
                                    K0.c_2.d
                                } else {
                                    // Clamped to 0 through the text length, so 12 against a
                                    // 10-character text becomes 10 before it selects a row.
                                    val spec = theLambda.b.b(value).coerceIn(0, order.d.length)
                                    val offset1 = K0.c_2.d(and.d(rangeOrNull.a))
                                    val transformedText1 = and.a
                                    val row = transformedText1.f(spec)
                                    val lineLeft = transformedText1.h(row)
                                    val lineRight = transformedText1.i(row)
                                    // The bounds go through min and max because lineLeft is not
                                    // assumed to be smaller than lineRight.
                                    val coerceIn = offset1.coerceIn(
                                        Math.min(lineLeft, lineRight),
                                        Math.max(lineLeft, lineRight)
                                    )
                                    // Example: if the upper half of h is 40 the limit is 20;
                                    // offset1 130 on a line spanning 10 to 100 clamps to 100, a
                                    // gap of 30, so the result is K0.c_2.d.
                                    if (Math.abs(offset1 - coerceIn) > (h shr 32).toInt() / 2) {
                                        K0.c_2.d
                                    } else {
                                        val lineTop = transformedText1.k(row)
                                        // The second coordinate lies halfway between the row's k
                                        // value and its d value, so 20 and 60 give 40.
                                        B7.b_2.d(
                                            coerceIn,
                                            (transformedText1.d(row) - lineTop) / 2 + lineTop
                                        )
                                    }
                                }
                            }
                        } else {
                            K0.c_2.d
                        }
                    }
                }
            }
        )

        10 -> "Core_BatchHelper createBatchesForDataPoints() : dropping event " + (argument as G9.a_2).b + " due of size limitation"
        11 -> "Core_BatchHelper getIntegratedModuleMeta() : lastIntegratedModulesSyncVersion = " + (argument as G9.b_2).b + ", currentVersion =  " + (argument as G9.b_2).c.c
        12 -> "Core_ReportsHandler addRetryReason() : retryReason: " + argument as JSONArray
        13 -> "Core_SyncHandler scheduleDataSending() : Sync Meta " + argument as G9.e_2
        14 -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as HostBranchesFragment).defaultViewModelProviderFactory
        15 -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as ExchangePointsSheetFragment).defaultViewModelProviderFactory
        16 -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as HowToEarnPointsSheetFragment).defaultViewModelProviderFactory
        17 -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as SelectPrizeFragment).defaultViewModelProviderFactory
        18 -> run {
            val state = receiver as y4.r_2
            val data = argument
            val rawOffset = state.n as l0.z_2
            val offset = state.i().c(data)
            // When c yields NaN the two state holders and B are left alone, but A(data) still runs
            // and its result is the branch's value.
            if (!offset.isNaN()) {
                // Writes offset into j and resets k to 0.0f before B(null) is called.
                val target = rawOffset.a
                (target.j as t0.e0_2).g(offset)
                (target.k as t0.e0_2).g(0.0f)
                state.B(null)
            }
            state.A(data)
        }

        19 -> {
            // The bare cast smart-casts receiver so c can be assigned; any other type throws
            // ClassCastException.
            receiver as u1_2
            receiver.c = argument as u1.b_2
            Unit
        }

        20 -> {
            val entry = argument as l0.E0_2
            val current = entry.a
            val target = receiver as Y1_2
            // Nothing happens when target equals entry.a; otherwise w gets entry.b and a new b2_2
            // of target, then node.b.c runs with the node and null when entry.c and its b are both
            // present.
            if (target != current) {
                hi.k_2.w(entry.b, b2_2(target, 1))
                entry.c?.let { node ->
                    node.b?.c(node, null)
                }
            }
            Unit
        }

        21 -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as HostMenuFragment).defaultViewModelProviderFactory
        22 -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as DalviLinDetailsFragment).defaultViewModelProviderFactory
        23 -> "Core_UserAttributeHandler getEventForCustomAttribute() : " + argument as y9.c_2
        24 -> "Core_UserAttributeHandler processUserUniqueId(): New User is identified with Id: " + argument as String
        25 -> "Core_UserIdentityHandler onUserAttributeTracked() : " + argument as y9.c_2
        26 -> "PushBase_8.4.0_ActionParser actionFromJson() : Not a supported action : " + argument as String
        27 -> "PushBase_8.4.0__PushBaseRepository getLastShownNotificationTag() : Notification Tag: " + argument as String
        28 -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as MenuFragment).defaultViewModelProviderFactory
        else -> ((argument as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (receiver as MapFragment).defaultViewModelProviderFactory
    }
}
