/*
 * Fetches loyalty points through the owner's storeApi, returning the untyped result.
 */
package app.remote

class RepositoryFetchLambda(private val owner: StoreRepository) {
    suspend operator fun invoke(): Any? {
        return owner.storeApi.getLoyaltyPoints()
    }
}
