/*
 * Accepts an AnswerClickData value and ignores it, so any call through this callback has no
 * effect.
 */
package io.intercom.android.sdk.tickets.create.ui

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData

internal object ComposableSingletonsCreateTicketContentScreenKtClosure3x5 : Function1<AnswerClickData, Unit> {
    override fun invoke(it: AnswerClickData) {
    }
}
