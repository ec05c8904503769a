/*
 * Records which contact detail was verified: the email address or the phone number.
 */
package com.elmerio.model.enums

enum class VerifiedMethod {
    email,
    phone
}
