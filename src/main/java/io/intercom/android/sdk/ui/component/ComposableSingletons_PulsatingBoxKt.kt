/*
 * Holds two function values built once through d_2. lambda_2 wraps the object whose invoke passes
 * lambda_1 to PulsatingBoxKt.PulsatingBox_FU0evQE, along with 1.5f and true.
 */
package io.intercom.android.sdk.ui.component

import B0.d_2

import b0.t_2

import t0.l_2

internal object ComposableSingletons_PulsatingBoxKt {
    internal val lambda_1: Function3<t_2, l_2, Int, Unit> =
        d_2(ComposableSingletons_PulsatingBoxKt_1, false, -188171614) as Function3<t_2, l_2, Int, Unit>

    internal val lambda_2: Function2<l_2, Int, Unit> =
        d_2(ComposableSingletons_PulsatingBoxKt_2, false, -579145229) as Function2<l_2, Int, Unit>
}
