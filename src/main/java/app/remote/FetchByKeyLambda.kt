/*
 * Suspending call that fetches translations for the stored key from the store API.
 */
package app.remote

internal class FetchByKeyLambda(
    private val repository: StoreRepository,
    private val key: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.storeApi.getTranslations(key)
}
