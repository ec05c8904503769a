package com.elmerio.model

import com.elmerio.controller.fragments.auth.signIn.views.TabContainer
import java.io.Serializable

/**
 * Holds the authentication data entered by the user.
 */
data class AuthModel(
    var authType: TabContainer.AuthType = TabContainer.AuthType.Mobile,
    var code: String = "",
    var mobile: String = "",
    var countryKey: String = "+966",
    var email: String = "",
    var countryCode: String = "SA"
) : Serializable
