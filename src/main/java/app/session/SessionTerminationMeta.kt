package app.session

import inapp.TestInAppMeta

/**
 * Why a session ended, together with the test in-app it belongs to.
 */
data class SessionTerminationMeta(
    val sessionTerminationType: SessionEndReason,
    val testInAppMeta: TestInAppMeta,
)
