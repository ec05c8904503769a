/*
 * Holds one function value, built once on first use by passing
 * ComposableSingletons_PermissionDeniedDialogKt_1, false and a fixed integer to d_2.
 */
package io.intercom.android.sdk.ui.component

import B0.d_2

import t0.l_2

internal object ComposableSingletons_PermissionDeniedDialogKt {
    internal val lambda_1: Function2<l_2, Int, Unit> =
        d_2(ComposableSingletons_PermissionDeniedDialogKt_1, false, -593234401) as Function2<l_2, Int, Unit>
}
