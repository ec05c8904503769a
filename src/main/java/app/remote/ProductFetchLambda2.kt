package app.remote

// ── Calls getBuyAsGiftInfo() and returns the raw JSON ──

class ProductFetchLambda2(private val repository: CategoriesRepository, private val productId: Long) {
    /**
     * Returns the raw getBuyAsGiftInfo response; ParseAndEmitLambda parses it.
     */
    suspend operator fun invoke() = repository.productApi.getBuyAsGiftInfo(productId)
}
