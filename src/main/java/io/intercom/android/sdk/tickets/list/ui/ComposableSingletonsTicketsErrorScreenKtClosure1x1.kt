/*
 * Does nothing when called: a shared callback with no arguments and no effect.
 */
package io.intercom.android.sdk.tickets.list.ui

internal object ComposableSingletonsTicketsErrorScreenKtClosure1x1 : Function0<Unit> {
    override fun invoke() {
    }
}
