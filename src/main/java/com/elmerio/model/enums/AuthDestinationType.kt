/*
 * Lists where an authentication flow can lead next: the verification code step, registration, or
 * nowhere.
 */
package com.elmerio.model.enums

enum class AuthDestinationType {
    VerificationCode,
    Register,
    None
}
