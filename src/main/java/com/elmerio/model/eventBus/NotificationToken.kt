/*
 * Wraps a single token string in its own type so it can be passed as a distinct event.
 */
package com.elmerio.model.eventBus

class NotificationToken(
    val token: String
)
