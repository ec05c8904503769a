/*
 * Invoking it does nothing, so it fills a no-argument callback slot without side effects.
 */
package io.intercom.android.sdk.tickets.create.ui

internal object ComposableSingletonsCreateTicketContentScreenKtClosure2x3 : Function0<Unit> {
    override fun invoke() {
    }
}
