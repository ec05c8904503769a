/*
 * Draws the inner content by passing j_2.d, taken through d_2.g with 100 and then a_2.b with
 * L0.t_2.e and M_2.a, to b0.p_2.a. Worked example: changed = 0x10 masks with 0x51 to 0x10, so z()
 * decides whether M() runs instead. Changed = 0x11 masks to 0x11, so it always draws.
 */
package io.intercom.android.sdk.ui.component

import F0.j_2

import L0.M_2

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.d_2

import b0.t_2

import t0.l_2
import t0.p_2

internal object ComposableSingletons_PulsatingBoxKt_1 : Function3<t_2, l_2, Int, Unit> {
    override fun invoke(scope: t_2, composer: l_2, changed: Int) {
        // Draw unless the composer reports that this group can be skipped.
        if (changed and 0x51 == 0x10 && (composer as p_2).z()) {
            (composer as p_2).M()
        } else {
            b0.p_2.a(a_2.b(d_2.g(j_2.d, 100), L0.t_2.e, M_2.a), composer, 0x6)
        }
    }
}
