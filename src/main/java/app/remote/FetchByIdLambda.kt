/*
 * Suspending call that puts the id under the key "id" in a fresh map and passes that map to
 * decodeId.
 */
package app.remote

internal class FetchByIdLambda(
    private val repository: StoreRepository,
    private val id: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val map = HashMap<String, String>()
        map["id"] = id
        return repository.storeApi.decodeId(map)
    }
}
