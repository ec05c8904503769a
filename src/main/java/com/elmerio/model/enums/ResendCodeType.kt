/*
 * Selects the channel for resending a code: a text message or a voice call.
 */
package com.elmerio.model.enums

enum class ResendCodeType {
    sms,
    voice
}
