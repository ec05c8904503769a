/*
 * Holds three function values, each built once when this object is first used. Each is built by
 * passing one of the sibling function objects, false and a fixed integer to d_2, then casting the
 * result back to that object's function type.
 */
package io.intercom.android.sdk.ui.component

import B0.d_2

import b0.g0_2

import t0.l_2

internal object ComposableSingletons_IntercomTopBarKt {
    internal val lambda_1: Function3<g0_2, l_2, Int, Unit> =
        d_2(ComposableSingletons_IntercomTopBarKt_1, false, 1662493287) as Function3<g0_2, l_2, Int, Unit>

    internal val lambda_2: Function2<l_2, Int, Unit> =
        d_2(ComposableSingletons_IntercomTopBarKt_2, false, 1581505149) as Function2<l_2, Int, Unit>

    internal val lambda_3: Function2<l_2, Int, Unit> =
        d_2(ComposableSingletons_IntercomTopBarKt_3, false, 697934641) as Function2<l_2, Int, Unit>
}
