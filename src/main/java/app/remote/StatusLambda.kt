/*
 * Fetches the current user from AuthRepository's auth service.
 */
package app.remote

// ── StatusLambda: calls authService.getUser() ────────────────────

class StatusLambda(private val repository: AuthRepository) {
    suspend operator fun invoke() = repository.authService.getUser()
}
