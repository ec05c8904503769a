/*
 * Returns at once when invoked; a reusable no-argument callback that takes no action.
 */
package io.intercom.android.sdk.tickets.create.ui

internal object ComposableSingletonsCreateTicketContentScreenKtClosure2x2 : Function0<Unit> {
    override fun invoke() {
    }
}
