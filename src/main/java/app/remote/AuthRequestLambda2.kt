/*
 * Calls the auth service's sendVerification with the model's lowercased auth type name and
 * parameters built from the model.
 */
package app.remote

import com.elmerio.models.AuthModel

class AuthRequestLambda2(private val repository: AuthRepository, private val authModel: AuthModel) {
    suspend fun invoke(): Any? {
        return repository.authService.sendVerification(
            authModel.authType.name.lowercase(),
            AuthRepository.buildAuthParams(authModel, null)
        )
    }
}
