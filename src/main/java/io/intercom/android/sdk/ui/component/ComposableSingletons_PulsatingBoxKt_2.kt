package io.intercom.android.sdk.ui.component

import t0.l_2
import t0.p_2

internal object ComposableSingletons_PulsatingBoxKt_2 : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // Draw unless the composer reports that this group can be skipped.
        if (changed and 0xB != 0x2 || !(composer as p_2).z()) {
            // Passes lambda_1 as content, so lambda_1 must be initialised before this runs; 1.5f
            // is passed as the pulse parameter.
            PulsatingBoxKt.PulsatingBox_FU0evQE(null, 1.5f, 0L, null, true, ComposableSingletons_PulsatingBoxKt.lambda_1, composer, 0x36030, 0xD)
        } else {
            (composer as p_2).M()
        }
    }
}
