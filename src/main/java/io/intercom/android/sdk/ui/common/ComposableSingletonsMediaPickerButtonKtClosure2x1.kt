/*
 * Returns at once when invoked; a reusable no-argument callback that takes no action.
 */
package io.intercom.android.sdk.ui.common

internal object ComposableSingletonsMediaPickerButtonKtClosure2x1 : Function0<Unit> {
    override fun invoke() {
    }
}
