/*
 * Renders one fixed top bar through IntercomTopBarKt.IntercomTopBar_LHOAhiI. It passes the
 * intercom_ic_back drawable, the title "TopBar Title", the text "Description" and a_2.n. Other
 * options stay null or 0L, and the trailing integers are 0x180 and 0x1F9.
 */
package io.intercom.android.sdk.ui.component

import F0.a_2

import io.intercom.android.sdk.ui.R
import io.intercom.android.sdk.ui.common.IntercomTopBarState

import t0.l_2
import t0.p_2

internal object ComposableSingletons_IntercomTopBarKt_2 : Function2<l_2, Int, Unit> {
    /**
     * Worked example: for changed = 0x3, 0x3 and 0xB gives 0x3, which is not 0x2, so the bar is
     * drawn without calling z(). For changed = 0x2 or 0x6, the masked value is 0x2, so z() decides
     * between drawing and calling M().
     */
    override fun invoke(composer: l_2, changed: Int) {
        // Draw unless the composer reports that this group can be skipped.
        if (changed and 0xB != 0x2 || !(composer as p_2).z()) {
            IntercomTopBarKt.IntercomTopBar_LHOAhiI(null, IntercomTopBarState(R.drawable.intercom_ic_back, "TopBar Title", "Description"), a_2.n, 0L, 0L, null, null, null, null, composer, 0x180, 0x1F9)
        } else {
            (composer as p_2).M()
        }
    }
}
