/*
 * Does nothing when called: a shared callback with no arguments and no effect.
 */
package io.intercom.android.sdk.tickets.create.ui

internal object ComposableSingletonsCreateTicketContentScreenKtClosure2x1 : Function0<Unit> {
    override fun invoke() {
    }
}
