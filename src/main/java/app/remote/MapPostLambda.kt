package app.remote

/**
 * Lambda that captures [branch], [query], [latitude], and [longitude] for
 * deferred supplier invocation. Builds the location params and forwards
 * to [BranchRepository]'s API.
 */
class MapPostLambda(
    private val branch: BranchRepository,
    private val query: String,
    private val latitude: Double,
    private val longitude: Double,
    ) : ViewModelCallback<postBranchesModelResponse> {
    /**
     * The coordinates and query go through buildLocationParams on every call, so each invocation
     * sends a fresh request.
     */
    override suspend fun invoke(): postBranchesModelResponse = branch.branchesApi.addLocationAddress(
            branch.buildLocationParams(
                query = query,
                lat = latitude,
                lng = longitude,
            ),
        )
}
