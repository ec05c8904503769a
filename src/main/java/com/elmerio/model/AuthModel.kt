package com.elmerio.model

import com.elmerio.model.enums.AuthType
import java.io.Serializable

/**
 * Holds the authentication data entered by the user.
 */
data class AuthModel(
    var authType: AuthType = AuthType.Mobile,
    var code: String = "",
    var mobile: String = "",
    var countryKey: String = "+966",
    var email: String = "",
    var countryCode: String = "SA"
) : Serializable
