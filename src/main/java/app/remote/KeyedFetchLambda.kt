package app.remote

/**
 * Lambda that captures [source] and [key] for deferred supplier invocation.
 * Each call forwards to [StoreRepository]'s API and returns the response.
 */
class KeyedFetchLambda(
    private val source: StoreRepository,
    private val key: String,
    ) : ViewModelCallback<postPreviewModelResponse> {
    /**
     * The key is passed unchanged; no check is made here for an empty value.
     */
    override suspend fun invoke(): postPreviewModelResponse = source.storeApi.verifyPreview(key)
}
