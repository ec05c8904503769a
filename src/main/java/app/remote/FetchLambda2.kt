/*
 * Fetches the store's about information from the store API when invoked.
 */
package app.remote

class FetchLambda2(private val repo: StoreRepository) {
    suspend operator fun invoke() = repo.storeApi.getStoreAbout()
}
