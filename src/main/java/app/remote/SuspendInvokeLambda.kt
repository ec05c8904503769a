package app.remote

/** Loads the home page through the store API. */
class SuspendInvokeLambda(val receiver: StoreRepository) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Returns whatever the API call returns; the declared result type is left untyped, so
        // callers cast it.
        return receiver.storeApi.getHomepage()
    }
}
