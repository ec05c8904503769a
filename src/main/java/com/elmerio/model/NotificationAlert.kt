/*
 * Carries a notification's title and body, an optional id and type, and a foreground flag; the
 * nested class is Serializable too, so the outer object can be serialized.
 */
package com.elmerio.model

import java.io.Serializable

data class NotificationAlert(
    val title: String?,
    val body: String?,
    var additionalData: AdditionalData? = null,
    var isForeground: Boolean = false
) : Serializable {

    data class AdditionalData(
        val id: Long?,
        val type: String?
    ) : Serializable
}
