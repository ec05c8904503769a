/*
 * Suspend lambda that returns the auth service's fetch result when invoked.
 */
package app.remote

class ServiceCallLambda(
    private val holder: AuthRepository,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return holder.authService.fetch()
    }
}
