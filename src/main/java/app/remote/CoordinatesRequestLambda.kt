/*
 * Captures a branch repository, product id, optional new address and coordinates so that a branch
 * location update can run later as a suspend call that returns raw JSON. Invoking it builds the
 * request parameters through the repository, then sends them with the product id to the branches
 * API.
 */
package app.remote

import com.google.gson.JsonObject

class CoordinatesRequestLambda(
    repository: BranchRepository,
    productId: Long,
    newAddress: String?,
    latitude: Double,
    longitude: Double
) :
    suspend () -> JsonObject {
    private val `$this`: BranchRepository = repository
    private val `$productId`: Long = productId
    private val `$newAddress`: String? = newAddress
    private val `$latitude`: Double = latitude
    private val longitude: Double = longitude

    override suspend fun invoke(): JsonObject {
        val params = this.`$this`.buildLocationParams(
            newAddress = this.`$newAddress`,
            latitude = this.`$latitude`,
            longitude = this.longitude
        )
        // The page argument is fixed at 1. The parameters built just above are passed positionally
        // as the last argument.
        return this.`$this`.branchesApi.updateLocationAddress(
            productId = this.`$productId`,
            page = 1,
            params
        )
    }
}
