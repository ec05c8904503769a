/*
 * Calls the owner's auth service to verify an account, passing the auth type's lowercased name and
 * parameters built from the model.
 */
package app.remote

import com.elmerio.models.AuthModel

class AuthRequestLambda(
    private val owner: AuthRepository,
    private val authModel: AuthModel,
) {
    suspend operator fun invoke(): Any = owner.authService.verifyAccount(
        authModel.authType.name.lowercase(),
        AuthRepository.buildAuthParams(authModel, null)
    )
}
