package app.remote

import com.elmerio.models.AuthModel

class RegisterUserLambda(
    private val owner: AuthRepository,
    private val model: AuthModel,
    private val firstName: String,
    private val lastName: String,
) {
    /**
     * The country's name code goes as country_code and its dialing key as country_key; a missing
     * code is sent as an empty string.
     */
    suspend operator fun invoke(): Any? {
        val body = hashMapOf<String, Any>(
            "phone" to model.mobile,
            "country_code" to model.countryCode,
            "country_key" to model.countryKey,
            "code" to (model.code ?: ""),
            "first_name" to firstName,
            "last_name" to lastName,
        )
        // Email is added only when non-empty, so blank emails are never sent.
        if (model.email.isNotEmpty()) body["email"] = model.email
        // Any tab other than Mobile is reported as email verification.
        body["verified_by"] = if (model.authType == AuthModel.TabType.Mobile) "phone" else "email"
        return owner.authService.register(body)
    }
}
