package app.remote

/**
 * Lambda that fetches the classifications from [StoreRepository]'s API.
 */
class SuspendFetchLambda2(
    private val source: StoreRepository,
    ) : ViewModelCallback<classificationsModelResponse> {
    /**
     * Each invocation issues a fresh request; no result is cached here.
     */
    override suspend fun invoke(): classificationsModelResponse = source.storeApi.getClassifications()
}
