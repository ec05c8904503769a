/*
 * Shows PermissionDeniedDialog with fixed English texts: the title "Permission Denied", a message
 * saying audio permission is needed for voice input, and the button labels "OPEN SETTINGS" and
 * "DISMISS". It also passes two separate no-op callback objects. When the masked changed bits
 * equal 0x2 and z() is true, it calls M() instead of showing the dialog.
 */
package io.intercom.android.sdk.ui.component

import t0.l_2
import t0.p_2

internal object ComposableSingletons_PermissionDeniedDialogKt_1 : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // Draw unless the composer reports that this group can be skipped.
        if (changed and 0xB != 0x2 || !(composer as p_2).z()) {
            PermissionDeniedDialogKt.PermissionDeniedDialog(null, "Permission Denied", "Audio permission is required to use voice input. Please enable it in the app settings.", "OPEN SETTINGS", "DISMISS", ComposableSingletonsPermissionDeniedDialogKtClosure1x1, ComposableSingletonsPermissionDeniedDialogKtClosure1x2, composer, 0x1B6DB0, 0x1)
        } else {
            (composer as p_2).M()
        }
    }
}
