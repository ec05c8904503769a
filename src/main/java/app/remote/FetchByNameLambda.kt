/*
 * Registers a notification by name through the store API and returns the raw reply.
 */
package app.remote

class FetchByNameLambda(
    private val service: ServiceHolder,
    private val name: String,
) {
    suspend operator fun invoke(): Any = service.storeApi.registerNotification(name)
}
