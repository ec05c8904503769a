/*
 * Renders the same fixed top bar with "TopBar Title" and "Description", but it passes no icon and
 * no a_2.n, so those arguments are null. It also uses 0x0 and 0x1FD as the trailing integers.
 */
package io.intercom.android.sdk.ui.component

import io.intercom.android.sdk.ui.common.IntercomTopBarState

import t0.l_2
import t0.p_2

internal object ComposableSingletons_IntercomTopBarKt_3 : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // Draw unless the composer reports that this group can be skipped.
        if (changed and 0xB != 0x2 || !(composer as p_2).z()) {
            IntercomTopBarKt.IntercomTopBar_LHOAhiI(null, IntercomTopBarState(null, "TopBar Title", "Description"), null, 0L, 0L, null, null, null, null, composer, 0x0, 0x1FD)
        } else {
            (composer as p_2).M()
        }
    }
}
