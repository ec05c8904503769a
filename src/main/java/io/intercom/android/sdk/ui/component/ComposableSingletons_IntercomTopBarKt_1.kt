package io.intercom.android.sdk.ui.component

import b0.g0_2

import t0.l_2
import t0.p_2

/**
 * Emits no content; the scope is never read, so the same instance works for every caller.
 */
internal object ComposableSingletons_IntercomTopBarKt_1 : Function3<g0_2, l_2, Int, Unit> {
    override fun invoke(scope: g0_2, composer: l_2, changed: Int) {
        // Nothing to draw; only honour a skip request from the composer.
        if (changed and 0x51 == 0x10 && (composer as p_2).z()) {
            (composer as p_2).M()
        }
    }
}
