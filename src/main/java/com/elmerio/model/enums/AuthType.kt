/*
 * Distinguishes the two identifiers a user can authenticate with: email or mobile number.
 */
package com.elmerio.model.enums

enum class AuthType {
    Email,
    Mobile
}
